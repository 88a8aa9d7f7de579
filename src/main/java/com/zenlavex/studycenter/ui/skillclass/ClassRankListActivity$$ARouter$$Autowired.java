/*
 * Copies the launch intent's int "courseId" extra into the activity. When the extra is absent, the
 * field keeps its current value, which is 0 unless it was set earlier.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClassRankListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassRankListActivity substitute = (ClassRankListActivity)target;
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
  }
}
