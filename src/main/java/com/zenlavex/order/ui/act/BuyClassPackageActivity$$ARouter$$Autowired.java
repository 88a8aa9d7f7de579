/*
 * Fills the activity's routed fields from its launching Intent: the ClassPackage extra is read as
 * a Serializable and cast to ClassPackageEntity, and from is read from the extras Bundle.
 */
package com.zenlavex.order.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;

public class BuyClassPackageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyClassPackageActivity substitute = (BuyClassPackageActivity)target;
    substitute.classPackage = (ClassPackageEntity) substitute.getIntent().getSerializableExtra("ClassPackage");
    // from keeps its current value when the Intent has no extras or no "from" key, since getString
    // falls back to the given default.
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
  }
}
