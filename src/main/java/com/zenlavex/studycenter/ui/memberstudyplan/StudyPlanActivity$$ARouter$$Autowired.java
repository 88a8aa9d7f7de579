/*
 * Fills StudyPlanActivity's fromSource, planId and state from the intent's "from", "planId" and
 * "state" extras when inject is called. Each field keeps its existing value when its key is
 * missing, and fromSource is also left alone when the intent has no extras bundle.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudyPlanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudyPlanActivity substitute = (StudyPlanActivity)target;
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
    substitute.planId = substitute.getIntent().getIntExtra("planId", substitute.planId);
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
  }
}
