package com.dradafen.xgzh.xgzh;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dradafen.xgzh.xgzh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.1.11";
  public static final boolean FEATURE_FLAG = false;
}
