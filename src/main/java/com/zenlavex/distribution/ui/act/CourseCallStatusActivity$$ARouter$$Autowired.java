/*
 * Copies the "courseId" and "freeDay" int extras of the target CourseCallStatusActivity's launch
 * intent into its fields. When an extra is absent, the field keeps its current value. The
 * serialization service it looks up is stored but not used for these two int fields.
 */
package com.zenlavex.distribution.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseCallStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseCallStatusActivity substitute = (CourseCallStatusActivity)target;
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    substitute.freeDay = substitute.getIntent().getIntExtra("freeDay", substitute.freeDay);
  }
}
