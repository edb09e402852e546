/*
 * Injects route arguments into a JobGoBackNodePickerFragment. It casts the target and copies the
 * workflow_id, info_id and go_no strings from the fragment's arguments Bundle into workflowID,
 * infoId and goNo. A key missing from the Bundle yields null, which replaces the field's
 * empty-string default.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobGoBackNodePickerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobGoBackNodePickerFragment substitute = (JobGoBackNodePickerFragment)target;
    substitute.workflowID = substitute.getArguments().getString("workflow_id");
    substitute.infoId = substitute.getArguments().getString("info_id");
    substitute.goNo = substitute.getArguments().getString("go_no");
  }
}
