/*
 * Pairs an icon file id with its decoded Android Bitmap; both are set once in the constructor and
 * are only read afterwards.
 */
package com.ixvenex.common.javabeans.function;

import android.graphics.Bitmap;

/**
 * 功能图标数据
 *
 */
public class FunctionIcon {
    //图标编号
    private String iconFileId;
    //图标内容
    private Bitmap iconContent = null;

    //构造函数
    public FunctionIcon(String iconId,Bitmap iconContext){
        this.iconFileId = iconId;
        this.iconContent = iconContext;
    }

    /**获取图标编号*/
    public String getIconFileId(){return this.iconFileId;}

    /**获取图标内容*/
    public Bitmap getIconContent(){return this.iconContent;}

}
