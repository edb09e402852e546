/*
 * Fetches a function's short SVG icon on a background thread, using only its icon resource id. On
 * the main thread it reports the node, the target ImageView and the icon through the callback's
 * short-icon method. The ImageView is only passed through.
 */
package com.ixvenex.common.task;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.ixvenex.common.callback.LoadFunctionIconCallBack;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.oba.api.ResourceRequest;

/**
 * 加载功能的短图标
 */
public class LoadShortFunctionIconFromNetTask  extends AsyncTask<Void, Void, Void> {
    private ImageView functionIconView;
    private FunctionNode functionNode;
    private FunctionIcon functionIcon = null;

    private LoadFunctionIconCallBack loadFunctionIconCallBack;

    public LoadShortFunctionIconFromNetTask(FunctionNode functionNode, ImageView functionIconView, LoadFunctionIconCallBack loadFunctionIconCallBack) {
        this.functionIconView = functionIconView;
        this.functionNode = functionNode;
        this.loadFunctionIconCallBack = loadFunctionIconCallBack;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Any failure leaves functionIcon null. The callback is still invoked and must handle a
        // null icon.
        try {
            functionIcon = new FunctionIcon(functionNode.getIconResId(), ResourceRequest.getShortFunIconSvg(functionNode.getIconResId()));
        } catch (Exception ex) {

        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        loadFunctionIconCallBack.onLoadShortFunctionIconCallBack(functionNode, functionIconView, functionIcon);
    }
}
