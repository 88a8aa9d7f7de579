/*
 * Copies the "index" intent extra into the activity's tabIndex field, keeping the field's current
 * value when the extra is missing; the router's serialization service is looked up first.
 */
package com.zenlavex.course.ui.courselist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AllCourseListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AllCourseListActivity substitute = (AllCourseListActivity)target;
    substitute.tabIndex = substitute.getIntent().getIntExtra("index", substitute.tabIndex);
  }
}
