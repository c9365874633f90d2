/*
 * Fills AddressManagerActivity.path from the launching intent's "path" int extra when ARouter
 * injects the activity. If the extra is absent, the field keeps its current value.
 */
package com.qualeza.latte.ec.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressManagerActivity substitute = (AddressManagerActivity)target;
    substitute.path = substitute.getIntent().getIntExtra("path", substitute.path);
  }
}
