/*
 * Fills JobAbolitionFragment's mWorkFlowData from its arguments bundle under the key workflow_data
 * when ARouter.inject is called on the fragment.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobAbolitionFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobAbolitionFragment substitute = (JobAbolitionFragment)target;
    // The fragment must have arguments set, or getArguments() returns null and this line throws.
    // The stored value must be a WorkFlowModel for the cast to succeed.
    substitute.mWorkFlowData = (WorkFlowModel) substitute.getArguments().getSerializable("workflow_data");
  }
}
