/*
 * Injects route arguments into a JobHandlerPickerFragment by copying the workflow_id and node_id
 * strings from its arguments Bundle into workflowID and nodeID. A missing key gives null in place
 * of the empty-string default.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobHandlerPickerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobHandlerPickerFragment substitute = (JobHandlerPickerFragment)target;
    substitute.workflowID = substitute.getArguments().getString("workflow_id");
    substitute.nodeID = substitute.getArguments().getString("node_id");
  }
}
