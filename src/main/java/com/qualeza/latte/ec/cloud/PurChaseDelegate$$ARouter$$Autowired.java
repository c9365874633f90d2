/*
 * Copies routing extras into PurChaseDelegate: cart_ids as a string, and cart_type and is_complete
 * as ints. Each field keeps its current value when its key is missing.
 */
package com.qualeza.latte.ec.cloud;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurChaseDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurChaseDelegate substitute = (PurChaseDelegate)target;
    // Only the string read checks for null extras; getIntExtra already returns the supplied
    // default when the extras are absent.
    substitute.cart_ids = substitute.getIntent().getExtras() == null ? substitute.cart_ids : substitute.getIntent().getExtras().getString("cart_ids", substitute.cart_ids);
    substitute.cart_type = substitute.getIntent().getIntExtra("cart_type", substitute.cart_type);
    substitute.is_complete = substitute.getIntent().getIntExtra("is_complete", substitute.is_complete);
  }
}
