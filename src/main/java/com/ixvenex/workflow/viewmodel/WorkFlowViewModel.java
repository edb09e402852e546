package com.ixvenex.workflow.viewmodel;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.ixvenex.workflow.BR;
import com.ixvenex.workflow.model.WorkFlowModel;

/**
 * 数据绑定视图模型: holds the job shown by the detail page and hands it to the page's binding as its
 * workflowData variable.
 */
public class WorkFlowViewModel extends ViewModel {
    private ViewDataBinding mViewDataBinding;

    public WorkFlowViewModel setViewDataBinding(ViewDataBinding viewDataBinding) {
        mViewDataBinding = viewDataBinding;
        return this;
    }

    public WorkFlowViewModel setWorkflowModel(WorkFlowModel workflowModel) {
        mViewDataBinding.setVariable(BR.workflowData, workflowModel);
        return this;
    }

    /**
     * The model's fields were changed in place: the bound views are refreshed from it.
     */
    public void notifyChange() {
        mViewDataBinding.invalidateAll();
    }
}
