/*
 * Holds the settings of one column of an OBADBO: its id, data type, length, sort order, group
 * name, auto-value settings, formula, default value, edit SQL and flags such as primary key and
 * required. The values are set and read only through plain getters and setters; OBADBOValidator
 * reads getColId and isPrimaryKey from each column to build the WHERE parts of its UPDATE
 * statements. The only link back to the owning DBO is set by the one-argument constructor, and no
 * setter replaces it afterwards.
 */
package com.ixvenex.oba.component.data.dbo.column;

import com.ixvenex.obacon.control.OBADBO;

import org.json.JSONArray;
import org.json.JSONObject;

public class OBADBOColumn
{
    private String colId;
    private String dataType;
    /**
     * Column length as a long; the capitalised name is kept by setLength and getLength.
     */
    private long Length;


    /**
     * Stored as a String, not a number, with "-1" as the starting value; nothing in this class
     * converts it.
     */
    private String orderOrder="-1";
    /**
     * Starts as "A"; any other value is stored as given by setOrderType.
     */
    private String orderType="A";
    private String ColumnGroupName;

    /**
     * Both auto-value strings start as empty strings rather than null, so callers can compare them
     * without a null check; autoValueTime has no initial value and stays null until set.
     */
    private String autoNoId=""; 
    private String autoValueSql="";
    private String autoValueTime;
    /**
     * Starts as "None"; setAutoValueType accepts any string.
     */
    private String autoValueType="None";

    private String colExp;//字段计算公式
    
    /**
     * Typed as Object so a default of any type can be stored; it is returned unchanged.
     */
    private Object defaultValue;

    private String editExpressSql;
    private boolean editIsDataValidate;

    private boolean isDwrColumn;
    /**
     * Both required-value flags start false, so a column is optional until setNeedValue or
     * setNeedValueRed is called.
     */
    private boolean isNeedValue=false;
    private boolean isNeedValueRed=false;
    /**
     * OBADBOValidator.spellWhereSql keeps only columns with this flag set, so these columns alone
     * identify a row in the swap updates.
     */
    private boolean isPrimaryKey;

    /**
     * Starts as an empty string, not null.
     */
    private String headerText="";
    private boolean isExtendField=false;

    /**
     * Owning DBO; the two-argument constructor does not assign it, so getDbo returns null for
     * columns built that way.
     */
    private OBADBO dbo;
    
    /**
     * The only constructor that records the owning DBO; every other field keeps its initial value.
     */
    public OBADBOColumn(OBADBO dbo)
    {
        this.dbo =dbo;
    }
    public OBADBOColumn(OBADBO obadbo, JSONObject source)
    {
    }

    public void setPropertys() {

    }

    public void setBeforeLinkEventPropertys(JSONArray beforeLinkEventArray) {

    }

    public void setAfterLinkEventPropertys(JSONArray afterLinkEventArray) {

    }

    public String getColId() {
        return colId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public long getLength() {
        return Length;
    }

    public void setLength(long length) {
        Length = length;
    }


    public String getOrderOrder() {
        return orderOrder;
    }

    public void setOrderOrder(String orderOrder) {
        this.orderOrder = orderOrder;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getColumnGroupName() {
        return ColumnGroupName;
    }

    public void setColumnGroupName(String columnGroupName) {
        ColumnGroupName = columnGroupName;
    }

    public String getAutoNoId() {
        return autoNoId;
    }

    public void setAutoNoId(String autoNoId) {
        this.autoNoId = autoNoId;
    }

    public String getAutoValueSql() {
        return autoValueSql;
    }

    public void setAutoValueSql(String autoValueSql) {
        this.autoValueSql = autoValueSql;
    }

    public String getAutoValueTime() {
        return autoValueTime;
    }

    public void setAutoValueTime(String autoValueTime) {
        this.autoValueTime = autoValueTime;
    }

    public String getAutoValueType() {
        return autoValueType;
    }

    public void setAutoValueType(String autoValueType) {
        this.autoValueType = autoValueType;
    }

    public String getColExp() {
        return colExp;
    }

    public void setColExp(String colExp) {
        this.colExp = colExp;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getEditExpressSql() {
        return editExpressSql;
    }

    public void setEditExpressSql(String editExpressSql) {
        this.editExpressSql = editExpressSql;
    }

    public boolean isEditIsDataValidate() {
        return editIsDataValidate;
    }

    public void setEditIsDataValidate(boolean editIsDataValidate) {
        this.editIsDataValidate = editIsDataValidate;
    }

    public boolean isDwrColumn() {
        return isDwrColumn;
    }

    public void setDwrColumn(boolean dwrColumn) {
        isDwrColumn = dwrColumn;
    }

    public boolean isNeedValue() {
        return isNeedValue;
    }

    public boolean isNeedValueRed() {
        return isNeedValueRed;
    }

    public void setNeedValue(boolean needValue) {
        isNeedValue = needValue;
    }

    public void setNeedValueRed(boolean needValueRed) {
        isNeedValueRed = needValueRed;
    }

    public boolean isPrimaryKey() {
        return isPrimaryKey;
    }

    public void setPrimaryKey(boolean primaryKey) {
        isPrimaryKey = primaryKey;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Uses the get prefix and takes a parameter named bisExtendField, unlike the other boolean
     * accessors, so callers must use getIsExtendField and setIsExtendField.
     */
    public boolean getIsExtendField() {
        return isExtendField;
    }

    public void setIsExtendField(boolean bisExtendField) {
        isExtendField = bisExtendField;
    }

    public OBADBO getDbo() {
        return dbo;
    }
}
