/*
 * Sets the activity's addRightMore flag from the boolean extra "webIsAddRightMore" of the
 * launching intent when ARouter injects it; without that extra, the field keeps its initial value
 * of true.
 */
package com.zenlavex.user.ui.account.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancelAccountWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelAccountWebActivity substitute = (CancelAccountWebActivity)target;
    substitute.addRightMore = substitute.getIntent().getBooleanExtra("webIsAddRightMore", substitute.addRightMore);
  }
}
