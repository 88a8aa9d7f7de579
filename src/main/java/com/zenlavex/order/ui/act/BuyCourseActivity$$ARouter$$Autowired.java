/*
 * Copies the subjectId, courseId, playType and from extras of the launching Intent into a
 * BuyCourseActivity, so each field keeps its declared default when its extra is absent.
 */
package com.zenlavex.order.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyCourseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyCourseActivity substitute = (BuyCourseActivity)target;
    substitute.subjectId = substitute.getIntent().getIntExtra("subjectId", substitute.subjectId);
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    substitute.playType = substitute.getIntent().getIntExtra("playType", substitute.playType);
    // The string extra is read only when an extras Bundle exists, because getExtras can return
    // null, while getIntExtra takes the default directly.
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
  }
}
