/*
 * Fetches a function's SVG icon on a background thread, using its icon resource id and its base
 * resource id. It then hands the node, the target ImageView and the result to the callback on the
 * main thread. The ImageView is only passed through to the callback.
 */
package com.ixvenex.common.task;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.ixvenex.common.callback.LoadFunctionIconCallBack;
import com.ixvenex.common.javabeans.function.FunctionIcon;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.oba.api.ResourceRequest;

public class LoadFunctionIconFromNetTask extends AsyncTask<Void, Void, Void> {
    private ImageView functionIconView;
    private FunctionNode functionNode;
    private FunctionIcon functionIcon = null;

    private LoadFunctionIconCallBack loadFunctionIconCallBack;

    public LoadFunctionIconFromNetTask(FunctionNode functionNode, ImageView functionIconView, LoadFunctionIconCallBack loadFunctionIconCallBack) {
        this.functionIconView = functionIconView;
        this.functionNode = functionNode;
        this.loadFunctionIconCallBack = loadFunctionIconCallBack;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // If the request throws, functionIcon stays null. The callback still runs and receives
        // null for the icon.
        try {
            functionIcon = new FunctionIcon(functionNode.getIconResId(), ResourceRequest.getFunIconSvg(functionNode.getIconResId(), functionNode.getBaseResId()));
        } catch (Exception ex) {

        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        loadFunctionIconCallBack.onLoadFunctionIconCallBack(functionNode,functionIconView,functionIcon);
    }
}
