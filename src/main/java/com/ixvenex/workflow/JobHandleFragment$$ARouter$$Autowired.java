/*
 * Fills the fragment's workflow model during ARouter injection: inject casts the target, fetches
 * the serialization service, then reads the Serializable stored under "workflow_data" in the
 * fragment's arguments.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobHandleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobHandleFragment substitute = (JobHandleFragment)target;
    substitute.mWorkFlowData = (WorkFlowModel) substitute.getArguments().getSerializable("workflow_data");
  }
}
