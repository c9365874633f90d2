/*
 * Fills IndexAcPayDelegate.infoData by asking ARouter for the app's SerializationService and
 * having it parse the "infoData" string extra into an AcInfoData.
 */
package com.qualeza.latte.ec.index.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualeza.latte.ec.index.bean.AcInfoData;

/**
 * Parses the "infoData" intent extra (JSON, as Postcard.withObject writes it) into
 * IndexAcPayDelegate.infoData.
 */
public class IndexAcPayDelegate$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndexAcPayDelegate substitute = (IndexAcPayDelegate)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic type to the service. Its result
      // replaces the field even when the extra is missing and null is passed in.
      substitute.infoData = serializationService.parseObject(substitute.getIntent().getStringExtra("infoData"), new TypeWrapper<AcInfoData>(){}.getType());
    } else {
      // Without a SerializationService the field keeps its value and only an error is logged.
      Log.e("ARouter::", "You want automatic inject the field 'infoData' in class 'IndexAcPayDelegate' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
