/*
 * Holds one drawing element of a barcode head, filled once from a DataRow in the constructor and
 * then read or changed through accessors. The constructor copies text columns as they are, parses
 * the coordinate, font-size and line-width columns as floats, truncates the order columns to ints,
 * and normalises the optional two-dimensional barcode settings, using -1 for any that are left
 * blank. Accessors not written out here come from Lombok's @Data, which also supplies equals,
 * hashCode and toString over every field; examples are those for the print type, order numbers,
 * draw type, name and value type.
 */
package com.ixvenex.printing.core;

import com.ixvenex.common.data.datatable.DataRow;

import lombok.Data;

import org.apache.commons.lang3.ObjectUtils;

/**
 * 条码头模块
 */
@Data
public class PrintHeadItem {
    //region 字段属性
    private String m_PrintType = "";
    /**
     * 多头打印头次序- 默认0
     */
    private int m_ComplxHeadNo = Integer.MIN_VALUE;
    /**
     * 画图顺序- 默认0
     */
    private int m_No = Integer.MIN_VALUE;
    /**
     * 画图类型
     */
    private String m_DrawType = "";
    /**
     * 项目名称
     */
    private String m_Name = "";
    private String font = "";
    public void setFont(String font){
        this.font = font;
    }
    public String getFont(){
        return this.font;
    }
    /**
     * NaN here, and Integer.MIN_VALUE on the order fields, are only initial values: the
     * constructor, the only way to build an instance, assigns every one of them from the row.
     */
    private float fontSize = Float.NaN;
    public void setFontSize(float fontSize){
        this.fontSize = fontSize;
    }
    public float getFontSize(){
        return this.fontSize;
    }
    private String m_Color = "";
    public void setM_Color(String m_Color){
        this.m_Color = m_Color;
    }
    public String getM_Color(){
        return this.m_Color;
    }
    private float m_LineWide = Float.NaN;
    public void setM_LineWide(float m_LineWide){
        this.m_LineWide = m_LineWide;
    }
    public float getM_LineWide(){
        return this.m_LineWide;
    }
    private float m_X1 = Float.NaN;
    public void setM_X1(float m_X1){
        this.m_X1 = m_X1;
    }
    public float getM_X1(){
        return this.m_X1;
    }
    private float m_Y1 = Float.NaN;
    public void setM_Y1(float m_Y1){
        this.m_Y1 = m_Y1;
    }
    public float getM_Y1(){
        return this.m_Y1;
    }
    private float m_X2 = Float.NaN;
    public void setM_X2(float m_X2){
        this.m_X2 = m_X2;
    }
    public float getM_X2(){
        return this.m_X2;
    }
    private float m_Y2 = Float.NaN;
    public void setM_Y2(float m_Y2){
        this.m_Y2 = m_Y2;
    }
    public float getM_Y2(){
        return this.m_Y2;
    }
    private int rAngle = 0;
    public void setRAngle(int rAngle){
        this.rAngle = rAngle;
    }
    public int getRAngle(){
        return this.rAngle;
    }
    /**
     * Not read from the row, so it stays empty until setM_Remark is called.
     */
    private String m_Remark = "";
    public void setM_Remark(String m_Remark){
        this.m_Remark = m_Remark;
    }
    public String getM_Remark(){
        return this.m_Remark;
    }
    /**
     * 条码数据或图片
     */
    private Object m_DrawData = null;
    public void setM_DrawData(Object m_DrawData){
        this.m_DrawData = m_DrawData;
    }
    public Object getM_DrawData(){
        return this.m_DrawData;
    }

    /**
     * Holds the row's ValType text. Like m_FieldName, it has no hand-written accessors and is
     * reached through the Lombok-generated ones.
     */
    private String m_ValType = "";

    /**
     * Lombok's generated equals asks the other object whether it can equal this one, so two
     * instances compare equal only when each accepts the other's type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrintHeadItem;
    }
    /**
     * The five D2 fields have no initializer. The constructor always sets them, putting -1 in the
     * numeric ones when the row leaves them blank.
     */
    private String _D2ZipType;
    public void set_D2ZipType(String _D2ZipType){
        this._D2ZipType = _D2ZipType;
    }
    public String get_D2ZipType(){
        return this._D2ZipType;
    }
    private int _D2ColNum;
    public void set_D2ColNum(int _D2ColNum){
        this._D2ColNum = _D2ColNum;
    }
    public int get_D2ColNum(){
        return this._D2ColNum;
    }
    private int _D2ErrLevel;
    public void set_D2ErrLevel(int _D2ErrLevel){
        this._D2ErrLevel = _D2ErrLevel;
    }
    public int get_D2ErrLevel(){
        return this._D2ErrLevel;
    }
    private float _D2ModuleWidth;
    public void set_D2ModuleWidth(float _D2ModuleWidth){
        this._D2ModuleWidth = _D2ModuleWidth;
    }
    public float get_D2ModuleWidth(){
        return this._D2ModuleWidth;
    }
    private float _D2LenRatio;
    public void set_D2LenRatio(float _D2LenRatio){
        this._D2LenRatio = _D2LenRatio;
    }
    public float get_D2LenRatio(){
        return this._D2LenRatio;
    }
    private String m_FieldName = "";
    /**
     * Every column read with get(...).toString() must hold a non-null value, and the float columns
     * must parse as numbers, or the constructor throws before finishing.
     */
    public PrintHeadItem(DataRow drHeadDetail){
        m_PrintType = drHeadDetail.get("PrintType").toString();
        // A missing order value becomes 0. A present one is truncated toward zero, so 3.7 gives 3.
        m_ComplxHeadNo = ObjectUtils.defaultIfNull(drHeadDetail.getDouble("ComplxHeadNo"),new Double(0)).intValue();
        m_No = ObjectUtils.defaultIfNull(drHeadDetail.getDouble("No"),new Double(0)).intValue();
        m_DrawType = drHeadDetail.get("DrawType").toString();
        m_Name = drHeadDetail.get("Name").toString();
        m_X1 = Float.valueOf(drHeadDetail.get("X1").toString());
        m_Y1= Float.valueOf(drHeadDetail.get("Y1").toString());
        m_X2 = Float.valueOf(drHeadDetail.get("X2").toString());
        m_Y2 = Float.valueOf(drHeadDetail.get("Y2").toString());
        m_DrawData = drHeadDetail.get("DrawData");
        font = drHeadDetail.get("Font").toString();
        fontSize = Float.valueOf(drHeadDetail.get("FontSize").toString());
        m_Color = drHeadDetail.get("Color").toString();
        m_LineWide = Float.valueOf(drHeadDetail.get("LineWide").toString());
        m_ValType = drHeadDetail.get("ValType").toString();
        m_FieldName = drHeadDetail.get("FieldName").toString();
        // A blank angle means no rotation. Otherwise the double is truncated, so 90.0 gives 90.
        if(drHeadDetail.isNotBlank("RAngle")){
            rAngle = drHeadDetail.getDouble("RAngle").intValue();
        }else{
            rAngle = 0;
        }
        // For example, a column holding X, or an empty one, falls to the default branch and is
        // stored as B. The column is read twice, once for the switch and once for the stored
        // value.
        switch(drHeadDetail.get("D2ZipType").toString()){
            case "T": case "B": case "N":
                //第2维压缩如不是T、B、N,则为B型压缩
                _D2ZipType = drHeadDetail.get("D2ZipType").toString();
                break;
            default:
                _D2ZipType = "B";
                break;
        }
        // -1 marks a blank column, and a present value such as 4.0 is truncated to 4. The error
        // level below follows the same rule.
        if(drHeadDetail.isNotBlank("D2ColNum")){
            _D2ColNum = drHeadDetail.getDouble("D2ColNum").intValue();
        }else{
            _D2ColNum = -1;
        }
        if(drHeadDetail.isNotBlank("D2ErrLevel")){
            _D2ErrLevel = drHeadDetail.getDouble("D2ErrLevel").intValue();
        }else{
            _D2ErrLevel = -1;
        }
        if(drHeadDetail.isNotBlank("D2ModuleWidth")){
            // The value is stored as a float, so fractions such as 2.5 and 0.5 are kept.
            _D2ModuleWidth = drHeadDetail.getDouble("D2ModuleWidth").floatValue();
        }else{
            _D2ModuleWidth = -1;
        }
        if(drHeadDetail.isNotBlank("D2LenRatio")){
            _D2LenRatio = drHeadDetail.getDouble("D2LenRatio").floatValue();
        }else{
            _D2LenRatio = -1;
        }

    }
    /**
     * Drops the reference to the barcode data or image so it can be collected; the other fields
     * are left as they were.
     */
    public void Dispose() {
        m_DrawData = null;
    }
}
