/*
 * Fills a FlowDetailActivity's three string fields from the extras of the intent that started it,
 * using each field's own name as the key. When the extras bundle is null or lacks a key, the field
 * keeps the value it already holds.
 */
package com.qualeza.latte.ec.order.delegate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FlowDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FlowDetailActivity substitute = (FlowDetailActivity)target;
    // getString returns its second argument when the key is absent. So with no "expressCode"
    // extra, the field's initial "" is written back unchanged. The same pattern repeats for the
    // next two fields.
    substitute.expressCode = substitute.getIntent().getExtras() == null ? substitute.expressCode : substitute.getIntent().getExtras().getString("expressCode", substitute.expressCode);
    substitute.logisticsSn = substitute.getIntent().getExtras() == null ? substitute.logisticsSn : substitute.getIntent().getExtras().getString("logisticsSn", substitute.logisticsSn);
    substitute.order_id = substitute.getIntent().getExtras() == null ? substitute.order_id : substitute.getIntent().getExtras().getString("order_id", substitute.order_id);
  }
}
