/*
 * Fills the target page's activity_id from the intent that started it, keeping the field's prior
 * value as the fallback.
 */
package com.qualeza.latte.ec.index.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "activity_id" intent extra into IndexAcDetailDelegate.activity_id.
 */
public class IndexAcDetailDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an IndexAcDetailDelegate, or this cast throws ClassCastException.
    IndexAcDetailDelegate substitute = (IndexAcDetailDelegate)target;
    // With no extras, or no "activity_id" key, the field keeps whatever value it already held.
    substitute.activity_id = substitute.getIntent().getExtras() == null ? substitute.activity_id : substitute.getIntent().getExtras().getString("activity_id", substitute.activity_id);
  }
}
