/*
 * Copies the "courseId" and "index" int extras from the target StudentStudyPageActivity's launch
 * intent into its mCourseId and mTabIndex fields, and fetches ARouter's SerializationService
 * before doing so.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudentStudyPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudentStudyPageActivity substitute = (StudentStudyPageActivity)target;
    // The field's current value is the fallback for a missing extra, so a launch without extras
    // leaves both fields at their initial 0.
    substitute.mCourseId = substitute.getIntent().getIntExtra("courseId", substitute.mCourseId);
    substitute.mTabIndex = substitute.getIntent().getIntExtra("index", substitute.mTabIndex);
  }
}
