/*
 * Fills a JobEndorsementFragment's workflow data from its arguments bundle: inject casts the
 * target and reads the Serializable stored under "workflow_data" into mWorkFlowData.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobEndorsementFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobEndorsementFragment substitute = (JobEndorsementFragment)target;
    // getArguments() is used without a check, so the fragment must be given an arguments bundle
    // before inject runs.
    substitute.mWorkFlowData = (com.ixvenex.workflow.model.WorkFlowModel)substitute.getArguments().getSerializable("workflow_data");
  }
}
