/*
 * Fills a JobEndorsementHandleFragment's workflow data from its arguments bundle: inject casts the
 * target and reads the Serializable stored under "workflow_data" into mWorkFlowData, so arguments
 * must already be set.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobEndorsementHandleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobEndorsementHandleFragment substitute = (JobEndorsementHandleFragment)target;
    substitute.mWorkFlowData = (com.ixvenex.workflow.model.WorkFlowModel)substitute.getArguments().getSerializable("workflow_data");
  }
}
