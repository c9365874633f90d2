/*
 * Copies the "status" int extra and the "data" string extra from the launching intent into
 * ShopInfoApplyStatusActivity. Each field keeps its current value when the extra is absent.
 */
package com.qualeza.latte.ec.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopInfoApplyStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopInfoApplyStatusActivity substitute = (ShopInfoApplyStatusActivity)target;
    // A missing extra leaves status at its default of 0, which is STATUS_INIT.
    substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
    // getExtras() can be null, so in that case data keeps its default empty string.
    substitute.data = substitute.getIntent().getExtras() == null ? substitute.data : substitute.getIntent().getExtras().getString("data", substitute.data);
  }
}
