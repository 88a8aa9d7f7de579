/*
 * Copies the "desc" launch extra into UpdateUserDesActivity.description. The field keeps its ""
 * default when there are no extras or the key is missing.
 */
package com.zenlavex.user.ui.user.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateUserDesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateUserDesActivity substitute = (UpdateUserDesActivity)target;
    // getExtras() is checked for null before getString is called on the Bundle.
    substitute.description = substitute.getIntent().getExtras() == null ? substitute.description : substitute.getIntent().getExtras().getString("desc", substitute.description);
  }
}
