package com.tormevel.yrg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mall.example.service";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 211141101;
  public static final String VERSION_NAME = "1.1.0";
  public static final String APP_HOST = "https://api.shop.example";
  public static final String WX_APPID = "YOUR_WX_APP_ID";
  public static final String WX_USRNAME = "YOUR_WX_MINI_PROGRAM_ID";
  public static final String APP_WWX_PAY_TYPE = "0";
  public static final boolean IS_BETA = false;
}
