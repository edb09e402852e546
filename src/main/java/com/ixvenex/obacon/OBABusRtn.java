/*
 * Carries the value a sub-function sends back to the bus of its parent function when it closes.
 */
package com.ixvenex.obacon;

/**
 * 接口返回值：子功能关闭时写回上级功能总线（vrbID 的 P_VrbID）的值，colID 为空时写整个值。
 */
public class OBABusRtn {
    private String vrbID;
    /**
     * Defaults to empty rather than null, and per the class comment an empty column means the
     * whole value is written.
     */
    private String colID = "";
    private Object value;

    public String getVrbID() {
        return vrbID;
    }

    public void setVrbID(String vrbID) {
        this.vrbID = vrbID;
    }

    public String getColID() {
        return colID;
    }

    public void setColID(String colID) {
        this.colID = colID;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
