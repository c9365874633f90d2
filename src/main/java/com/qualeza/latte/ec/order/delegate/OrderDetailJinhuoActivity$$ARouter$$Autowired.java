package com.qualeza.latte.ec.order.delegate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailJinhuoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailJinhuoActivity substitute = (OrderDetailJinhuoActivity)target;
        // The order id must arrive as a String extra "id". With no extras, orderId keeps its empty
        // default. type keeps its current value when absent.
        substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("id", substitute.orderId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);

  }
}
