/*
 * Gives typed access to the views of the wf_job_detail layout and to the WorkFlowModel bound to
 * it. The static factories either inflate that layout or bind a view that already exists, and both
 * return an instance of a concrete subclass. The subclass implements setWorkflowData, which stores
 * the model that getWorkflowData later returns.
 */
package com.ixvenex.workflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.workflow.R;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Every view field is final and is assigned once in the constructor from views the caller has
 * already found.
 */
public abstract class WfJobDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivRelated0;

  @NonNull
  public final ImageView ivRelated1;

  @NonNull
  public final ImageView ivRelated2;

  @NonNull
  public final ImageView ivRelated3;

  @NonNull
  public final ImageView ivSuspension;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llRelated;

  @NonNull
  public final LinearLayout llRelated0;

  @NonNull
  public final LinearLayout llRelated1;

  @NonNull
  public final LinearLayout llRelated2;

  @NonNull
  public final LinearLayout llRelated3;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvRelated0;

  @NonNull
  public final TextView tvRelated1;

  @NonNull
  public final TextView tvRelated2;

  @NonNull
  public final TextView tvRelated3;

  @NonNull
  public final ScrollView workflowInfo;

  @Bindable
  protected WorkFlowModel mWorkflowData;

  /**
   * The caller must pass the views in this exact parameter order, because each parameter is stored
   * in the field of the same name. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected WfJobDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout, ImageView ivRelated0, ImageView ivRelated1, ImageView ivRelated2,
      ImageView ivRelated3, ImageView ivSuspension, ImageView ivTop, LinearLayout llFooter,
      LinearLayout llRelated, LinearLayout llRelated0, LinearLayout llRelated1,
      LinearLayout llRelated2, LinearLayout llRelated3, RelativeLayout rlTop,
      QMUITopBarLayout topbar, TextView tvRelated0, TextView tvRelated1, TextView tvRelated2,
      TextView tvRelated3, ScrollView workflowInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.ivRelated0 = ivRelated0;
    this.ivRelated1 = ivRelated1;
    this.ivRelated2 = ivRelated2;
    this.ivRelated3 = ivRelated3;
    this.ivSuspension = ivSuspension;
    this.ivTop = ivTop;
    this.llFooter = llFooter;
    this.llRelated = llRelated;
    this.llRelated0 = llRelated0;
    this.llRelated1 = llRelated1;
    this.llRelated2 = llRelated2;
    this.llRelated3 = llRelated3;
    this.rlTop = rlTop;
    this.topbar = topbar;
    this.tvRelated0 = tvRelated0;
    this.tvRelated1 = tvRelated1;
    this.tvRelated2 = tvRelated2;
    this.tvRelated3 = tvRelated3;
    this.workflowInfo = workflowInfo;
  }

  /**
   * Implemented by the subclass, which is expected to store the model in mWorkflowData and refresh
   * the views that depend on it.
   */
  public abstract void setWorkflowData(@Nullable WorkFlowModel workflowData);

  @Nullable
  public WorkFlowModel getWorkflowData() {
    return mWorkflowData;
  }

  @NonNull
  public static WfJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component, as set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WfJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is used only
    // for layout parameters.
    return ViewDataBinding.<WfJobDetailBinding>inflateInternal(inflater, R.layout.wf_job_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WfJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by passing null and false through the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WfJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WfJobDetailBinding>inflateInternal(inflater, R.layout.wf_job_detail, null, false, component);
  }

  public static WfJobDetailBinding bind(@NonNull View view) {
    // Wraps a view that already holds the wf_job_detail layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WfJobDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID, which makes the library return a binding of this class for
    // that view.
    return (WfJobDetailBinding)bind(component, view, R.layout.wf_job_detail);
  }
}
