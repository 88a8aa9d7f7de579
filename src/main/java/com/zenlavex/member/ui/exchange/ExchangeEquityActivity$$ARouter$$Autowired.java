/*
 * Copies the activity's route arguments out of its launch intent: the "from" string, the "type"
 * int and the serialised "Conference" object. A missing "from" or "type" keeps the field's current
 * value, while a missing "Conference" leaves conference null.
 */
package com.zenlavex.member.ui.exchange;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.member.MembersHomeEntity;

public class ExchangeEquityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeEquityActivity substitute = (ExchangeEquityActivity)target;
    // Without any extras bundle, getString is not called and fromSource stays unchanged.
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
    substitute.exchangeType = substitute.getIntent().getIntExtra("type", substitute.exchangeType);
    substitute.conference = (com.zenlavex.common.entity.member.MembersHomeEntity.Conference) substitute.getIntent().getSerializableExtra("Conference");
  }
}
