package com.eldator.topschool;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.eldator.topschool_nbis";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod_nbis";
  public static final int VERSION_CODE = 206;
  public static final String VERSION_NAME = "6.0.6";
}
