/*
 * Copies the fragment's "workflow_data" and "state" argument entries into its two routed fields;
 * ARouter runs inject with a JobDetailFragment as the target.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.enums.StateEnum;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobDetailFragment substitute = (JobDetailFragment)target;
    // getArguments() must be non-null here, so the fragment needs its arguments set before
    // injection; a value of the wrong type fails the cast.
    substitute.mWorkFlowData = (WorkFlowModel)substitute.getArguments().getSerializable("workflow_data");
    substitute.mState = (StateEnum)substitute.getArguments().getSerializable("state");
  }
}
