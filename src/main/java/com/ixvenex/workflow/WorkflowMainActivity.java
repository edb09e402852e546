package com.ixvenex.workflow;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvenex.common.constants.RouteConstants;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

/**
 * 流程处理: the screen the messages tab opens. It holds the workflow fragments, which start one another
 * inside it, beginning with the stage list; leaving the stage list closes it.
 */
@Route(path = RouteConstants.Workflow.Main.ROUTE_PATH)
public class WorkflowMainActivity extends QMUIFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startFragment(new JobStageListFragment());
        }
    }
}
