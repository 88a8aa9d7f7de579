/*
 * Copies launch extras from a BackPwdVerificationActivity's intent into its fields when inject is
 * called with that activity, after looking up the serialization service from ARouter. Each field
 * keeps its current value when its key is absent, so field initializers act as defaults.
 */
package com.zenlavex.user.ui.account.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BackPwdVerificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BackPwdVerificationActivity substitute = (BackPwdVerificationActivity)target;
    substitute.backType = substitute.getIntent().getIntExtra("backType", substitute.backType);
    // String extras are read through getExtras, which is null when the intent carries no extras at
    // all; in that case the field is left as it was. The "id" key fills accountId.
    substitute.accountId = substitute.getIntent().getExtras() == null ? substitute.accountId : substitute.getIntent().getExtras().getString("id", substitute.accountId);
    substitute.account = substitute.getIntent().getExtras() == null ? substitute.account : substitute.getIntent().getExtras().getString("account", substitute.account);
    substitute.fromChangePwd = substitute.getIntent().getBooleanExtra("fromChangePwd", substitute.fromChangePwd);
  }
}
