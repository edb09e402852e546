package com.ixvenex.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvenex.common.widget.LoadingLayerManager;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's fragments: the content view comes from onCreateContentView, effects carry the
 * sender's route under "__route_path__", and a loading layer is shared by the fragment's tasks.
 */
public abstract class BaseFragment extends QMUIFragment {
    private static final String ROUTE_PATH_KEY = "__route_path__";

    View mView;

    private final Object mLoadingLayerManagerLock = new Object();
    private LoadingLayerManager mLoadingLayerManager;

    /**
     * Only a ViewGroup root is walked; a null or single-view root is returned unchanged.
     */
    @Override
    protected View onCreateView() {
        mView = onCreateContentView();
        if (mView != null && mView instanceof ViewGroup) {
            focusableSubEditTexts((ViewGroup) mView);
        }
        return mView;
    }

    /**
     * initEvents runs after super.onViewCreated, so overrides already have the created view.
     */
    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        initEvents();
    }

    protected abstract View onCreateContentView();

    /**
     * Sends data to the fragments of this activity; the receivers pick it by data's "__route_path__",
     * which is viewCode.
     */
    protected void notifyEffect(String viewCode, Map<String, Object> data) {
        Map<String, Object> values = new HashMap<>();
        if (data != null) {
            values.putAll(data);
        }
        values.put(ROUTE_PATH_KEY, viewCode);
        notifyEffect(new MapEffect(values));
    }

    protected void notifyEffectAndPopBackStack(String viewCode, Map<String, Object> data) {
        notifyEffect(viewCode, data);
        popBackStack();
    }

    private LoadingLayerManager getLoadingLayerManager() {
        synchronized (mLoadingLayerManagerLock) {
            if (mLoadingLayerManager == null) {
                mLoadingLayerManager = new LoadingLayerManager(getActivity());
            }
            return mLoadingLayerManager;
        }
    }

    /**
     * Shows the loading layer for holder; it stays until every holder has called hideLoadingLayer.
     */
    public void showLoadingLayer(Object holder) {
        getLoadingLayerManager().show(holder);
    }

    public void showLoadingLayer(Object holder, String text) {
        getLoadingLayerManager().show(holder, text);
    }

    public void hideLoadingLayer(Object holder) {
        getLoadingLayerManager().hide(holder);
    }

    /**
     * Recurses into nested groups, so every EditText at any depth becomes focusable on touch.
     */
    public static void focusableSubEditTexts(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View subView = container.getChildAt(i);

            if (subView instanceof ViewGroup) {
                focusableSubEditTexts((ViewGroup) subView);
            } else if (subView instanceof EditText) {
                subView.setFocusableInTouchMode(true);
            }
        }
    }

    protected void initEvents() {

    }
}
