/*
 * Fills a WorkCommentListActivity's workId and publish fields from its launching Intent, after
 * looking up the SerializationService through ARouter; a missing extra leaves that field at its
 * current value.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkCommentListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkCommentListActivity substitute = (WorkCommentListActivity)target;
    // The extras Bundle is checked for null first because getString is called on the Bundle
    // itself; when the key is absent, the current workId is passed back as the default.
    substitute.workId = substitute.getIntent().getExtras() == null ? substitute.workId : substitute.getIntent().getExtras().getString("workId", substitute.workId);
    // getBooleanExtra falls back to the current publish value, which is false unless already set.
    substitute.publish = substitute.getIntent().getBooleanExtra("publish", substitute.publish);
  }
}
