/*
 * Fills MemberStudyPlansActivity.fromSource from the intent's "from" extra when inject is called
 * on that activity. If the intent has no extras bundle, or the bundle lacks the key, the field
 * keeps the value it already had.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MemberStudyPlansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberStudyPlansActivity substitute = (MemberStudyPlansActivity)target;
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
  }
}
