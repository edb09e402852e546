/*
 * Copies the "workflow_id", "node_id" and "go_no" string arguments into the picker's fields. When
 * a key is absent, Bundle.getString returns null, which replaces the field's empty-string default.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobFlowDirectionPickerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobFlowDirectionPickerFragment substitute = (JobFlowDirectionPickerFragment)target;
    substitute.workflowID = substitute.getArguments().getString("workflow_id");
    substitute.nodeID = substitute.getArguments().getString("node_id");
    substitute.goNo = substitute.getArguments().getString("go_no");
  }
}
