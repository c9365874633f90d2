/*
 * Copies route extras from the activity intent into GoodDelegate's goods_id, sku_id and infoData
 * fields when inject is called with that activity. An absent int or string extra keeps the field's
 * current value, and infoData is rebuilt from a string extra by the SerializationService that
 * ARouter returns.
 */
package com.qualeza.latte.ec.index;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.ec.index.bean.InfoData;

public class GoodDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodDelegate substitute = (GoodDelegate)target;
    substitute.goods_id = substitute.getIntent().getIntExtra("goods_id", substitute.goods_id);
    // The bundle is checked first because getString is called on it directly; with no bundle, or
    // no "sku_id" key, the existing sku_id stays.
    substitute.sku_id = substitute.getIntent().getExtras() == null ? substitute.sku_id : substitute.getIntent().getExtras().getString("sku_id", substitute.sku_id);
    if (null != serializationService) {
      // Without the service, infoData keeps whatever value it already had.
      substitute.infoData = serializationService.parseObject(substitute.getIntent().getStringExtra("infoData"), new TypeWrapper<InfoData>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'infoData' in class 'GoodDelegate' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
