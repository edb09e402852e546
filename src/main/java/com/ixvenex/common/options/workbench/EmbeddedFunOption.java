/*
 * Holds the identity and placement of one embedded function cell: the funId and obaIfWinId that
 * pick what to show, an optional title, a grid position given by row and column with rowSpan and
 * colSpan, a width and height, and a flag marking the cell as a separator. Every setter assigns
 * its value with no check, so nulls, negatives and zero spans are stored as given. MainPageOption
 * keeps a list of these, and Jackson fills them through the getter and setter pairs while ignoring
 * unknown properties.
 */
package com.ixvenex.common.options.workbench;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/// <summary>
/// 嵌入功能项
/// </summary>
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmbeddedFunOption implements Serializable {

    /**
     * Changing this constant makes previously Java-serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 7513277167920584935L;

    /// <summary>
    /// 功能标题
    /// </summary>
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    private String title = "";

    /// <summary>
    /// 是否显示标题
    /// </summary>
    public boolean getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean value) {
        showTitle = value;
    }

    private boolean showTitle = false;

    /// <summary>
    /// 功能ID
    /// </summary>
    public String getFunId() {
        return funId;
    }

    public void setFunId(String value) {
        funId = value;
    }

    private String funId = "";

    /// <summary>
    /// OBA入口配置标识
    /// </summary>
    public String getObaIfWinId() {
        return obaIfWinId;
    }

    public void setObaIfWinId(String value) {
        obaIfWinId = value;
    }

    private String obaIfWinId = "";

    /// <summary>
    /// 行
    /// </summary>
    public int getRow() {
        return row;
    }

    public void setRow(int value) {
        row = value;
    }

    /**
     * Row and column start at 0 and both spans start at 1, so a fresh cell sits at row 0, column 0
     * and covers one row and one column.
     */
    private int row = 0;

    ///<summary>
    /// 列
    ///</summary>
    public int getColumn() {
        return column;
    }

    public void setColumn(int value) {
        column = value;
    }

    private int column = 0;

    ///<summary>
    /// 所占几行
    ///</summary>
    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int value) {
        rowSpan = value;
    }

    private int rowSpan = 1;

    ///<summary>
    /// 所占几列
    ///</summary>
    public int getColSpan() {
        return colSpan;
    }

    public void setColSpan(int value) {
        colSpan = value;
    }

    private int colSpan = 1;

    ///<summary>
    /// 宽度
    ///</summary>
    public double getWidth() {
        return width;
    }

    public void setWidth(double value) {
        width = value;
    }

    /**
     * Width and height have no initializer, so they start at 0.0 until set.
     */
    private double width;

    ///<summary>
    /// 高度
    ///</summary>
    public double getHeight() {
        return height;
    }

    public void setHeight(double value) {
        height = value;
    }

    private double height;

    ///<summary>
    /// 是否是分隔符
    ///</summary>
    public boolean getIsSpliter() {
        return isSpliter;
    }

    public void setIsSpliter(boolean value) {
        isSpliter = value;
    }

    /**
     * Starts false, as an uninitialized boolean field.
     */
    private boolean isSpliter;
}
