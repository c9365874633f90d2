/*
 * Copies the goods_id and good_type_re intent extras into the CloudGoodsDelegate passed as target.
 * Each field's current value is the default, so a missing extra leaves that field unchanged.
 */
package com.qualeza.latte.ec.index;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CloudGoodsDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    CloudGoodsDelegate substitute = (CloudGoodsDelegate)target;
    substitute.goods_id = substitute.getIntent().getIntExtra("goods_id", substitute.goods_id);
    substitute.good_type_re = substitute.getIntent().getIntExtra("good_type_re", substitute.good_type_re);
  }
}
