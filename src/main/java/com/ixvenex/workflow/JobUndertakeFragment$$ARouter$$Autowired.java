/*
 * Fills JobUndertakeFragment's workflow field from the fragment's arguments under "workflow_data"
 * when ARouter injection runs.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobUndertakeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobUndertakeFragment substitute = (JobUndertakeFragment)target;
    // Throws when the fragment has no arguments; a missing key leaves the field null.
    substitute.mWorkFlowData = (WorkFlowModel)substitute.getArguments().getSerializable("workflow_data");
  }
}
