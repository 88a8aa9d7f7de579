/*
 * Fills MemberDataDiskActivity's entryFrom from the "from" extra of the launching intent when the
 * router injects the activity.
 */
package com.zenlavex.member.ui.other;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberDataDiskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberDataDiskActivity substitute = (MemberDataDiskActivity)target;
    // With no extras, or no "from" key, entryFrom keeps the value it already held.
    substitute.entryFrom = substitute.getIntent().getExtras() == null ? substitute.entryFrom : substitute.getIntent().getExtras().getString("from", substitute.entryFrom);
  }
}
