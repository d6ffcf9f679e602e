package com.elmelia.scholr;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.elmelia.scholr";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "http://192.168.2.65:8080/";
  public static final int DEFAULT_ANIMATION_DURATION = 750;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.0.1";
}
