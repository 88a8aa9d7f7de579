/*
 * Copies the "unionid" extra from the launch intent of a SetPhonePwdActivity into its unionId
 * field whenever ARouter injects it.
 */
package com.zenlavex.user.ui.user.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPhonePwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPhonePwdActivity substitute = (SetPhonePwdActivity)target;
    // If there is no extras bundle or no "unionid" key, the field keeps its current value instead
    // of becoming null.
    substitute.unionId = substitute.getIntent().getExtras() == null ? substitute.unionId : substitute.getIntent().getExtras().getString("unionid", substitute.unionId);
  }
}
