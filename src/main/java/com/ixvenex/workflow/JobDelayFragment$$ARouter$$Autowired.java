/*
 * On inject, reads the serializable workflow_data argument into the delay screen's mWorkFlowData.
 * The fragment must have arguments set, and the cast requires the stored object to be a
 * WorkFlowModel.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobDelayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobDelayFragment substitute = (JobDelayFragment)target;
    substitute.mWorkFlowData = (WorkFlowModel) substitute.getArguments().getSerializable("workflow_data");
  }
}
