/*
 * Fills a ClassPackageDetailActivity's packageId and classPackage fields from its intent extras
 * keyed "packageId" and "ClassPackage".
 */
package com.zenlavex.course.ui.skill;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;

public class ClassPackageDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClassPackageDetailActivity substitute = (ClassPackageDetailActivity)target;
    // A missing packageId extra keeps the field's current value; a missing ClassPackage extra sets
    // null.
    substitute.packageId = substitute.getIntent().getIntExtra("packageId", substitute.packageId);
    substitute.classPackage = (ClassPackageEntity) substitute.getIntent().getSerializableExtra("ClassPackage");
  }
}
