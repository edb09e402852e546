package com.zhihu.matisse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;

import java.util.Map;

public abstract class BaseFragment extends QMUIFragment {
  View mView;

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
  private Object mLoadingLayerManagerLock = new Object();

  protected abstract View onCreateContentView();

  protected void notifyEffect(String viewCode, Map<String, Object> data) {
    notifyEffect(new MapEffect(data));
  }

  protected void notifyEffectAndPopBackStack(String viewCode, Map<String, Object> data) {
    notifyEffect(viewCode, data);
    popBackStack();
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
