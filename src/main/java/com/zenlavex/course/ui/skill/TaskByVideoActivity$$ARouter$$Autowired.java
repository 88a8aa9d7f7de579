/*
 * Copies route extras into a TaskByVideoActivity's fields. inject first looks up the serialization
 * service. It then reads the "from", "taskId" and "taskName" strings from the intent's extras
 * bundle. Each field keeps its current value when the bundle is null or the key is absent.
 * "isTeacher" is read with getBooleanExtra, which also falls back to the field's current value.
 */
package com.zenlavex.course.ui.skill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskByVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskByVideoActivity substitute = (TaskByVideoActivity)target;
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("taskId", substitute.taskId);
    substitute.taskName = substitute.getIntent().getExtras() == null ? substitute.taskName : substitute.getIntent().getExtras().getString("taskName", substitute.taskName);
    // getBooleanExtra is read from the intent directly, so no null-bundle check is written here;
    // the current value is the default.
    substitute.isTeacher = substitute.getIntent().getBooleanExtra("isTeacher", substitute.isTeacher);
  }
}
