/*
 * Copies the two routed extras from the launching Intent into a ScannerActivity's fields when
 * ARouter injects it.
 */
package com.ixvenex.common.scanner;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScannerActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScannerActivity substitute = (ScannerActivity)target;
    // The field's current value is the default, so a missing "request_event_id" leaves the field
    // as it was, which is 0 on a fresh activity.
    substitute.mRequestEventId = substitute.getIntent().getLongExtra("request_event_id", substitute.mRequestEventId);
    substitute.mOptions = (com.ixvenex.common.scanner.ScannerOptions) substitute.getIntent().getSerializableExtra("options");
    // Null options are only logged; injection carries on and nothing is thrown.
    if (null == substitute.mOptions) {
      Log.e("ARouter::", "The field 'mOptions' is null, in class '" + ScannerActivity.class.getName() + "!");
    }
  }
}
