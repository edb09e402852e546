/*
 * Data binding for the job detail layout. The constructor finds the fixed views by id and twelve
 * text rows by tag, then asks for a first bind. setVariable and setWorkflowData store a
 * WorkFlowModel and request a rebind. executeBindings then copies twelve of the model's fields
 * into the tagged rows, or clears them when no model is set.
 */
package com.ixvenex.workflow.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixvenex.workflow.BR;
import com.ixvenex.workflow.R;
import com.ixvenex.workflow.model.WorkFlowModel;

/**
 * Binding of wf_job_detail: the layout's views, and the detail rows of workflow_info (tagged binding_1 to
 * binding_12) filled from the workflowData variable.
 */
public class WfJobDetailBindingImpl extends WfJobDetailBinding {
    /**
     * Slot i holds the view tagged binding_(i+1). The layout must carry all twelve tags, because
     * executeBindings calls setText on every slot.
     */
    private final TextView[] mBoundViews = new TextView[12];

    public WfJobDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.fl_layout), root.findViewById(R.id.iv_related0),
                root.findViewById(R.id.iv_related1), root.findViewById(R.id.iv_related2),
                root.findViewById(R.id.iv_related3), root.findViewById(R.id.iv_suspension),
                root.findViewById(R.id.iv_top), root.findViewById(R.id.ll_footer),
                root.findViewById(R.id.ll_related), root.findViewById(R.id.ll_related0),
                root.findViewById(R.id.ll_related1), root.findViewById(R.id.ll_related2),
                root.findViewById(R.id.ll_related3), root.findViewById(R.id.rl_top),
                root.findViewById(R.id.topbar), root.findViewById(R.id.tv_related0),
                root.findViewById(R.id.tv_related1), root.findViewById(R.id.tv_related2),
                root.findViewById(R.id.tv_related3), root.findViewById(R.id.workflow_info));
        // Tags are matched exactly, so binding_1 fills slot 0 and binding_12 fills slot 11.
        for (int i = 0; i < mBoundViews.length; i++) {
            mBoundViews[i] = root.findViewWithTag("binding_" + (i + 1));
        }
        // Requests a first bind so that the rows are set, to empty when no data is present, even
        // before any data arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused by returning false. A value for workflowData that is
        // not a WorkFlowModel fails at the cast below.
        if (variableId != BR.workflowData) {
            return false;
        }
        setWorkflowData((WorkFlowModel) variable);
        return true;
    }

    @Override
    public void setWorkflowData(WorkFlowModel workflowData) {
        mWorkflowData = workflowData;
        // Schedules executeBindings instead of running it now, so several quick updates are bound
        // only once.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        WorkFlowModel data = mWorkflowData;
        // The order of the getters has to match the tags: index 6, getNodeName, fills binding_7.
        // With no data the array holds twelve nulls, which clears every row.
        String[] texts = data == null ? new String[mBoundViews.length] : new String[]{
                data.getWorkflowName(), data.getWfInfoId(), data.getTitle(), data.getOutLine(),
                data.getInfoRemark(), data.getUrgentTypeName(), data.getNodeName(), data.getStatusName(),
                data.getUserName(), data.getFromNodeName(), data.getArriveTimeName(), data.getMustEndTimeName()};
        for (int i = 0; i < mBoundViews.length; i++) {
            mBoundViews[i].setText(texts[i]);
        }
    }
}
