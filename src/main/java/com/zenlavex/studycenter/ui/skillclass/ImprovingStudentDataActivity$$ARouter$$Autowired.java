/*
 * Copies the courseId intent extra into the ImprovingStudentDataActivity passed to inject, after
 * fetching the router's SerializationService into a field.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImprovingStudentDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImprovingStudentDataActivity substitute = (ImprovingStudentDataActivity)target;
    // When the intent has no courseId extra, the field keeps the value it already held.
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
  }
}
