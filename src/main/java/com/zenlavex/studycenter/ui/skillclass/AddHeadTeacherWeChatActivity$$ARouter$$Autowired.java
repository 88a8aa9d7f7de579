/*
 * Copies the launch intent's extras into the target activity's fields before it uses them: the int
 * "courseId", which keeps the field's current value when absent, and the serializable "ClassInfo",
 * cast to ClassInfoEntity.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.studycenter.studyclass.ClassInfoEntity;

public class AddHeadTeacherWeChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddHeadTeacherWeChatActivity substitute = (AddHeadTeacherWeChatActivity)target;
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
    // Left null when the extra is absent, which sends the activity down its server-fetch path.
    substitute.classInfo = (ClassInfoEntity) substitute.getIntent().getSerializableExtra("ClassInfo");
  }
}
