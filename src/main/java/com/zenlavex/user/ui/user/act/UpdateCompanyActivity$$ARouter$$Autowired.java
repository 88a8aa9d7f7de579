/*
 * Copies the "companyName" and "JustEdit" launch extras into UpdateCompanyActivity's fields, and
 * each field keeps its current value when its extra is absent.
 */
package com.zenlavex.user.ui.user.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateCompanyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateCompanyActivity substitute = (UpdateCompanyActivity)target;
    // getExtras() is checked for null before getString is called on the Bundle. With no extras or
    // no "companyName" key, the field keeps its "" initializer.
    substitute.companyName = substitute.getIntent().getExtras() == null ? substitute.companyName : substitute.getIntent().getExtras().getString("companyName", substitute.companyName);
    // getBooleanExtra falls back to the field's current value when the extra is missing.
    substitute.justEdit = substitute.getIntent().getBooleanExtra("JustEdit", substitute.justEdit);
  }
}
