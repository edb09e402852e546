/*
 * Copies the "title" and "state" route arguments from a JobListFragment's argument bundle into its
 * mTitle and mState fields when ARouter injects into that fragment.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.workflow.enums.StateEnum;

public class JobListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JobListFragment substitute = (JobListFragment)target;
    // The fragment needs an arguments bundle: when getArguments() returns null this line throws. A
    // missing "state" key leaves mState null, and onResume then calls getCode() on it.
    substitute.mTitle = substitute.getArguments().getString("title");
    substitute.mState = (StateEnum) substitute.getArguments().getSerializable("state");
  }
}
