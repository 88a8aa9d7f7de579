/*
 * Copies launch-intent extras into the autowired fields of the LoginActivity passed as target,
 * keeping each field's current value when its key is absent.
 */
package com.zenlavex.user.ui.account.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.defaultPwdLogin = substitute.getIntent().getBooleanExtra("DefaultPwdLogin", substitute.defaultPwdLogin);
    // getExtras() is checked for null first, so a launch without extras leaves fromPage and
    // webBackUrl at their initial values; getBooleanExtra needs no such check.
    substitute.fromPage = substitute.getIntent().getExtras() == null ? substitute.fromPage : substitute.getIntent().getExtras().getString("from", substitute.fromPage);
    substitute.webBackUrl = substitute.getIntent().getExtras() == null ? substitute.webBackUrl : substitute.getIntent().getExtras().getString("webBackUrl", substitute.webBackUrl);
  }
}
