/*
 * Copies the launch intent's extras into the activity's fields: "courseId" as an int and "from" as
 * a string, each keeping the field's current value when its extra is absent.
 */
package com.zenlavex.course.ui.offline;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OffLineDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OffLineDetailActivity substitute = (OffLineDetailActivity)target;
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    // getExtras() is checked first because it returns null when the intent carries no extras at
    // all.
    substitute.sourcePage = substitute.getIntent().getExtras() == null ? substitute.sourcePage : substitute.getIntent().getExtras().getString("from", substitute.sourcePage);
  }
}
