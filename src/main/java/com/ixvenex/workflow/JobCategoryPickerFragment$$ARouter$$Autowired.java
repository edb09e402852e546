/*
 * Copies the "category_id" string from the fragment's launch arguments into categoryId. ARouter's
 * inject call on the fragment runs this.
 */
package com.ixvenex.workflow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JobCategoryPickerFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        JobCategoryPickerFragment substitute = (JobCategoryPickerFragment)target;
        substitute.categoryId = substitute.getArguments().getString("category_id");
    }
}
