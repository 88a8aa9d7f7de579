/*
 * Copies the "from" extra from the launching intent into MemberExperienceActivity.fromSource when
 * ARouter injects that activity.
 */
package com.zenlavex.distribution.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberExperienceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberExperienceActivity substitute = (MemberExperienceActivity)target;
    // Without extras or without that key, the field keeps the value it already has, which is null
    // unless something set it earlier.
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
  }
}
