/*
 * An x/y point in template units that starts at 0,0 and changes only through setLocation.
 */
package com.ixvenex.printing.core;

/**
 * 打印坐标（模板单位）
 */
public class PrintPoint {
    private double x;
    private double y;

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
