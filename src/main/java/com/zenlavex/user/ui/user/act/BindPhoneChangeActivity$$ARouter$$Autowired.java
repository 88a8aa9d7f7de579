/*
 * Copies the launching intent's "phone" and "from" string extras into BindPhoneChangeActivity's
 * oldPhone and fromPage fields. Each field keeps its current value when the intent carries no
 * extras, or when the key is absent or maps to null.
 */
package com.zenlavex.user.ui.user.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindPhoneChangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BindPhoneChangeActivity, or this cast throws ClassCastException; extras
    // are null-checked before each read.
    BindPhoneChangeActivity substitute = (BindPhoneChangeActivity)target;
    substitute.oldPhone = substitute.getIntent().getExtras() == null ? substitute.oldPhone : substitute.getIntent().getExtras().getString("phone", substitute.oldPhone);
    substitute.fromPage = substitute.getIntent().getExtras() == null ? substitute.fromPage : substitute.getIntent().getExtras().getString("from", substitute.fromPage);
  }
}
