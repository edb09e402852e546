/*
 * Fills a JobStartFragment's two @Autowired fields from its arguments when ARouter injects it: the
 * serializable under "workflow_data" becomes mWorkFlowData and the string under "__route_path__"
 * becomes mReferrerRoutePath.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobStartFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobStartFragment substitute = (JobStartFragment)target;
    substitute.mWorkFlowData = (com.ixvenex.workflow.model.WorkFlowModel) substitute.getArguments().getSerializable("workflow_data");
    substitute.mReferrerRoutePath = substitute.getArguments().getString("__route_path__");
  }
}
