/*
 * Copies the "from" and "webBackUrl" intent extras into a DefaultLoginActivity's fromSource and
 * backUrl fields when ARouter injects it. Each field keeps its current value when the intent has
 * no extras bundle or lacks that key.
 */
package com.zenlavex.startschool.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DefaultLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DefaultLoginActivity substitute = (DefaultLoginActivity)target;
    // getString falls back to the field's own value. For example, extras holding only webBackUrl
    // leave fromSource unchanged.
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
    substitute.backUrl = substitute.getIntent().getExtras() == null ? substitute.backUrl : substitute.getIntent().getExtras().getString("webBackUrl", substitute.backUrl);
  }
}
