/*
 * Copies the "name" launch extra into UpdateNickNameActivity.nickName. The field keeps its ""
 * default when there are no extras or the key is missing.
 */
package com.zenlavex.user.ui.user.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateNickNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateNickNameActivity substitute = (UpdateNickNameActivity)target;
    // getExtras() is checked for null before getString is called on the Bundle.
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("name", substitute.nickName);
  }
}
