/*
 * Assigns OrderDetailsActivity's orderInfo from the launching Intent's serializable extra
 * "OrderInfo", cast to MyOrdersEntity.ListBean, and also looks up the router's
 * SerializationService when inject receives the activity as target.
 */
package com.zenlavex.order.ui.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.entity.order.MyOrdersEntity;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailsActivity substitute = (OrderDetailsActivity)target;
    substitute.orderInfo = (MyOrdersEntity.ListBean) substitute.getIntent().getSerializableExtra("OrderInfo");

  }
}
