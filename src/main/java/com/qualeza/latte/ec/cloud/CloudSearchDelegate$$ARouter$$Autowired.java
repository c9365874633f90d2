/*
 * Copies the launching intent's "keywords" string extra into CloudSearchDelegate.keywords. The
 * field keeps its current value when the intent carries no extras or lacks that key.
 */
package com.qualeza.latte.ec.cloud;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudSearchDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CloudSearchDelegate, or this cast throws ClassCastException.
    CloudSearchDelegate substitute = (CloudSearchDelegate)target;
    substitute.keywords = substitute.getIntent().getExtras() == null ? substitute.keywords : substitute.getIntent().getExtras().getString("keywords", substitute.keywords);
  }
}
