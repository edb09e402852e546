/*
 * Fills JobTransferFragment's mWorkFlowData from the serializable "workflow_data" entry of its
 * arguments bundle when ARouter.inject is called on it. The fragment must have arguments set, and
 * the cast fails if the entry holds another type.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobTransferFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobTransferFragment substitute = (JobTransferFragment)target;
    substitute.mWorkFlowData = (WorkFlowModel)substitute.getArguments().getSerializable("workflow_data");
  }
}
