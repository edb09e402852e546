/*
 * Copies the fragment's launch arguments into its fields: the serializable "workflow_data" becomes
 * mWorkFlowData and the string "user_id" becomes mUserId. ARouter's inject call runs this, so
 * those fields hold argument values only after that call.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.model.WorkFlowModel;

public class JobAppointPeoplePickerFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JobAppointPeoplePickerFragment substitute = (JobAppointPeoplePickerFragment)target;
        substitute.mWorkFlowData = (WorkFlowModel)substitute.getArguments().getSerializable("workflow_data");
        substitute.mUserId = substitute.getArguments().getString("user_id");
    }
}
