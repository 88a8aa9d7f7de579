/*
 * Copies intent extras into MemberLivesActivity's from and type fields, and keeps a field's
 * current value when its extra is absent.
 */
package com.zenlavex.member.ui.memberlive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberLivesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberLivesActivity substitute = (MemberLivesActivity)target;
    // The extras bundle is checked for null before reading the string. If the bundle is null, from
    // stays as it was.
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
