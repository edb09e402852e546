/*
 * Copies the fragment's arguments into its fields: the serializable under "workflow_data" becomes
 * mWorkFlowData and the boolean under "select_type" becomes mSelectType.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobUrgentTypePickerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on every call but is not used by the two assignments
    // below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobUrgentTypePickerFragment substitute = (JobUrgentTypePickerFragment)target;
    substitute.mWorkFlowData = (WorkFlowModel) substitute.getArguments().getSerializable("workflow_data");
    // A missing "select_type" key reads as false, so the picker then sends the urgent request
    // instead of just returning a choice.
    substitute.mSelectType = substitute.getArguments().getBoolean("select_type");
  }
}
