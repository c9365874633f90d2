/*
 * Injects values into a FlutterBottomActivity from the extras of the intent that started it.
 */
package com.tormevel.yrg.flutter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

/**
 * Fills FlutterBottomActivity's page and param fields from the launching intent. */
public class FlutterBottomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service through ARouter on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FlutterBottomActivity substitute = (FlutterBottomActivity)target;
    // If the intent has no extras, page keeps its current value. If the extras lack "page",
    // getString returns that same value as the default.
    substitute.page = substitute.getIntent().getExtras() == null ? substitute.page : substitute.getIntent().getExtras().getString("page", substitute.page);
    // Set to null when the intent has no "param" extra.
    substitute.param = (HashMap) substitute.getIntent().getSerializableExtra("param");
  }
}
