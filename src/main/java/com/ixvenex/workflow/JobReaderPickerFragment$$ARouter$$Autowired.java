/*
 * Copies the "workflow_id" and "node_id" route arguments from a JobReaderPickerFragment's argument
 * bundle into its workflowID and nodeID fields when ARouter injects into that fragment.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobReaderPickerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobReaderPickerFragment substitute = (JobReaderPickerFragment)target;
    // The fragment needs an arguments bundle, or this line throws. A missing key leaves its field
    // null, and that value is sent as is with the reader-list request.
    substitute.workflowID = substitute.getArguments().getString("workflow_id");
    substitute.nodeID = substitute.getArguments().getString("node_id");
  }
}
