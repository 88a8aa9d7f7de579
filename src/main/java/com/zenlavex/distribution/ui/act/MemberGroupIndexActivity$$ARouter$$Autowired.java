/*
 * Generated ARouter injector: inject copies the "from" string extra into
 * MemberGroupIndexActivity.from and keeps the field's current value when there are no extras or no
 * such key.
 */
package com.zenlavex.distribution.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberGroupIndexActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberGroupIndexActivity substitute = (MemberGroupIndexActivity)target;
    // The null check on the extras Bundle keeps getString from being called when the intent
    // carries no extras.
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("from", substitute.from);
  }
}
