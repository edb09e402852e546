/*
 * A base QMUI fragment. Subclasses supply their root view through onCreateContentView, and
 * onCreateView then makes every nested EditText focusable in touch mode. After the view exists,
 * onViewCreated calls the empty initEvents hook. Subclasses can also send a MapEffect tagged with
 * a route path, optionally popping the back stack afterwards. They can show or hide a loading
 * layer through one manager per fragment, created on first use.
 */
package com.ixvenex.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixvenex.common.constants.RouteConstants;
import com.ixvenex.common.widget.LoadingLayerManager;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;

import java.util.Map;

public abstract class BaseFragment extends QMUIFragment {
  View mView;

  @Override
  protected View onCreateView() {
    mView = onCreateContentView();
    // Only a ViewGroup root is walked; a single-view root is returned untouched.
    if (mView != null && mView instanceof ViewGroup) {
      focusableSubEditTexts((ViewGroup) mView);
    }
    return mView;
  }

  @Override
  protected void onViewCreated(View rootView) {
    super.onViewCreated(rootView);
    initEvents();
  }
  /**
   * Guards the lazy creation below so that concurrent callers share one manager instead of each
   * building their own.
   */
  private Object mLoadingLayerManagerLock = new Object();
  private LoadingLayerManager mLoadingLayerManager;

  protected abstract View onCreateContentView();

  /**
   * The receivers pick the effect by its "__route_path__", which is viewCode.
   */
  protected void notifyEffect(String viewCode, Map<String, Object> data) {
    // Writes into the caller's map, overwriting any value already stored under the route-path key.
    data.put(RouteConstants.INOUT_PARAM_ROUTE_PATH, viewCode);
    notifyEffect(new MapEffect(data));
  }

  protected void notifyEffectAndPopBackStack(String viewCode, Map<String, Object> data) {
    notifyEffect(viewCode, data);
    // The effect is sent before the fragment pops, while it is still on the stack.
    popBackStack();
  }

  private LoadingLayerManager getLoadingLayerManager() {
    synchronized (mLoadingLayerManagerLock) {
      if (mLoadingLayerManager == null) {
        // Built from the hosting activity on the first call; every later call reuses this
        // instance.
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
   * Depth-first recursion through every descendant, so an EditText nested at any depth is reached,
   * not just direct children.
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

  /**
   * Called once from onViewCreated after the superclass setup; subclasses override it to attach
   * listeners.
   */
  protected void initEvents() {

  }
}
