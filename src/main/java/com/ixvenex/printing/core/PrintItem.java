/*
 * Holds the layout of one printed field, built from a DataRow: its type, field names, position,
 * format mode, list order, and the width, line count and line-break characters for both its label
 * and its data. The constructor reads the text columns through nvl with an empty-string fallback
 * and parses the numeric columns from their text. It reads the two line-break counts and the
 * rotation only when their columns are not empty, leaving them at 0 otherwise. Lombok's @Data adds
 * equals, hashCode and toString over these fields.
 */
package com.ixvenex.printing.core;

import com.ixvenex.common.data.datatable.DataRow;

import lombok.Data;

@Data
public class PrintItem {
    private String printType = "";
    public void setPrintType(String printType){
        this.printType = printType;
    }
    public String getPrintType(){
        return this.printType;
    }
    private String fieldName = "";
    public void setFieldName(String fieldName){
        this.fieldName = fieldName;
    }
    public String getFieldName() {
        return fieldName;
    }
    private String fieldCName = "";
    public void setFieldCName(String fieldCName){
        this.fieldCName = fieldCName;
    }
    public String getFieldCName(){
        return this.fieldCName;
    }
    private String printPos = "";
    public void setPrintPos(String printPos){
        this.printPos = printPos;
    }
    public String getPrintPos(){
        return this.printPos;
    }
    private String fmMode = "";
    public void setFmMode(String fmMode){
        this.fmMode = fmMode;
    }
    public String getFmMode(){
        return this.fmMode;
    }
    /**
     * Integer.MIN_VALUE and NaN on these layout fields are only starting values; the constructor
     * always overwrites them from the row.
     */
    private int listOrder = Integer.MIN_VALUE;
    public void setListOrder(int listOrder){
        this.listOrder = listOrder;
    }
    public int getListOrder(){
        return this.listOrder;
    }
    private float labelWidth = Float.NaN;
    public void setLabelWidth(float labelWidth){
        this.labelWidth = labelWidth;
    }
    public float getLabelWidth(){
        return this.labelWidth;
    }
    private int labelLines = Integer.MIN_VALUE;
    public void setLabelLines(int labelLines){
        this.labelLines = labelLines;
    }
    public int getLabelLines(){
        return this.labelLines;
    }
    private String labelNewLineChars = "";
    public void setLabelNewLineChars(String labelNewLineChars){
        this.labelNewLineChars = labelNewLineChars;
    }
    public String getLabelNewLineChars(){
        return this.labelNewLineChars;
    }
    private float dataWidth = Float.NaN;
    public void setDataWidth(float dataWidth){
        this.dataWidth = dataWidth;
    }
    public float getDataWidth(){
        return this.dataWidth;
    }
    private int dataLines = Integer.MIN_VALUE;
    public void setDataLines(int dataLines){
        this.dataLines = dataLines;
    }
    public int getDataLines(){
        return this.dataLines;
    }
    private String dataNewLineChars = "";

    public void setDataNewLineChars(String dataNewLineChars){
        this.dataNewLineChars = dataNewLineChars;
    }

    public String getDataNewLineChars(){
        return this.dataNewLineChars;
    }

    /**
     * Stays 0 when the row's LabelNLCNum column is empty, as dataNLCNum does for DataNLCNum.
     */
    private int labelNLCNum = 0;
    public void setLabelNLCNum(int labelNLCNum){
        this.labelNLCNum = labelNLCNum;
    }
    public int getLabelNLCNum(){
        return this.labelNLCNum;
    }
    private int dataNLCNum = 0;
    public void setDataNLCNum(int dataNLCNum){
        this.dataNLCNum = dataNLCNum;
    }
    public int getDataNLCNum(){
        return this.dataNLCNum;
    }
    private int rAngle = 0;
    public int getRAngle(){
        return this.rAngle;
    }
    public void setRAngle(int rAngle){
        this.rAngle = rAngle;
    }

    public PrintItem(DataRow drDetail){
        printType = drDetail.nvl("PrintType", "");
        fieldName = drDetail.nvl("FieldName", "");
        fieldCName = drDetail.nvl("FieldCName", "");
        printPos = drDetail.nvl("PrintPos", "");
        fmMode = drDetail.nvl("FMMode", "");
        labelNewLineChars = drDetail.nvl("LabelNLCS", "");
        dataNewLineChars = drDetail.nvl("DataNLCS", "");
        // Integer.parseInt accepts only whole-number text: 3 gives 3, while 3.0 or an empty value
        // throws NumberFormatException. The width columns go through Float.valueOf and accept
        // fractions such as 2.5.
        listOrder = Integer.parseInt(drDetail.get("ListOrder").toString());
        labelWidth = Float.valueOf(drDetail.get("LabelWide").toString());
        labelLines = Integer.parseInt(drDetail.get("LabelLines").toString());
        dataWidth = Float.valueOf(drDetail.get("DataWide").toString());
        dataLines = Integer.parseInt(drDetail.get("DataLines").toString());
        // The count is parsed only when the column does not compare equal to the empty string, so
        // an empty column leaves the field at its initial 0.
        if(!drDetail.eq("LabelNLCNum","")){
            labelNLCNum = Integer.parseInt(drDetail.get("LabelNLCNum").toString());
        }
        if(!drDetail.eq("DataNLCNum","")){
            dataNLCNum = Integer.parseInt(drDetail.get("DataNLCNum").toString());
        }
        // Unlike the counts above, the angle is reset to 0 explicitly on an empty column rather
        // than relying on the initializer.
        if(!drDetail.eq("RAngle","")){
            rAngle = Integer.parseInt(drDetail.get("RAngle").toString());
        }else{
            rAngle = 0;
        }
    }
    /**
     * Releases nothing, since every field is a string or a primitive, unlike PrintHeadItem's
     * Dispose, which drops its draw data.
     */
    public void Dispose() {
    }
}
