/*
 * Copies the launching intent's "cart_ids" string extra into OrderSureDelegate.cart_ids during
 * ARouter injection, keeping the field's current value when the intent has no extras or lacks that
 * key.
 */
package com.qualeza.latte.ec.index;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSureDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSureDelegate substitute = (OrderSureDelegate)target;
    substitute.cart_ids = substitute.getIntent().getExtras() == null ? substitute.cart_ids : substitute.getIntent().getExtras().getString("cart_ids", substitute.cart_ids);
  }
}
