/*
 * Hands a loaded FunctionIcon back together with the function node and the image view it was
 * loaded for, through one of two separately named methods.
 */
package com.ixvenex.common.callback;

import android.widget.ImageView;

import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;

/** Receives a function icon loaded for an image view. */
public interface LoadFunctionIconCallBack {
    void onLoadFunctionIconCallBack(FunctionNode function, ImageView imageView, FunctionIcon functionIcon);

    void onLoadShortFunctionIconCallBack(FunctionNode function, ImageView imageView, FunctionIcon functionIcon);
}
