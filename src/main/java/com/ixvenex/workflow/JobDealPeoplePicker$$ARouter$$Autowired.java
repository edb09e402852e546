/*
 * Copies the picker's three string arguments, the workflow, node and user ids, from the fragment's
 * arguments bundle into its fields when ARouter injects it. The fragment must already hold its
 * arguments before inject is called.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobDealPeoplePicker$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobDealPeoplePicker substitute = (JobDealPeoplePicker)target;
    // A key missing from the bundle sets the field to null, which replaces the fragment's
    // empty-string default.
    substitute.workflowID = substitute.getArguments().getString("workflow_id");
    substitute.nodeID = substitute.getArguments().getString("node_id");
    substitute.mUserId = substitute.getArguments().getString("user_id");
  }
}
