/*
 * Copies the "postName" string extra from the launching intent into
 * UpdateUserPostActivity.postName when inject is called on that activity.
 */
package com.zenlavex.user.ui.user.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateUserPostActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateUserPostActivity substitute = (UpdateUserPostActivity)target;
    // The extras bundle is checked for null first; when extras are missing or lack the key, the
    // field keeps its current value.
    substitute.postName = substitute.getIntent().getExtras() == null ? substitute.postName : substitute.getIntent().getExtras().getString("postName", substitute.postName);
  }
}
