/*
 * Fills JobTransferPeoplePickerFragment's workflow field when ARouter injection runs, reading the
 * serializable value stored in its arguments under "workflow_data".
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobTransferPeoplePickerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobTransferPeoplePickerFragment substitute = (JobTransferPeoplePickerFragment)target;
    // getArguments() is null for a fragment started without arguments, so this line then throws; a
    // bundle without the key leaves mWorkFlowData null.
    substitute.mWorkFlowData = (WorkFlowModel)substitute.getArguments().getSerializable("workflow_data");
  }
}
