/*
 * Fills SpecialCourseActivity's routed fields from its launch intent: the "from" string and the
 * "courseId" int, each keeping the field's current value when the extra is absent.
 */
package com.zenlavex.course.ui.special;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialCourseActivity substitute = (SpecialCourseActivity)target;
    // With no extras bundle at all, fromSource stays unchanged instead of reading from a null
    // bundle.
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
    substitute.targetCourseId = substitute.getIntent().getIntExtra("courseId", substitute.targetCourseId);
  }
}
