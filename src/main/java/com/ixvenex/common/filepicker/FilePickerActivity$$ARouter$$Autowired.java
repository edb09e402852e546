/*
 * Copies the "request_event_id" and "options" intent extras into a FilePickerActivity's fields.
 * The id keeps its current field value when the extra is absent, while a missing options extra
 * leaves mOptions null.
 */
package com.ixvenex.common.filepicker;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FilePickerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FilePickerActivity substitute = (FilePickerActivity)target;
    substitute.mRequestEventId = substitute.getIntent().getLongExtra("request_event_id", substitute.mRequestEventId);
    substitute.mOptions = (FilePickerOptions) substitute.getIntent().getSerializableExtra("options");
  }
}
