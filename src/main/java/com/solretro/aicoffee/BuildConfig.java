package com.solretro.aicoffee;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solretro.gocofe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gocofe";
  public static final int VERSION_CODE = 1000080;
  public static final String VERSION_NAME = "1.0.0";
}
