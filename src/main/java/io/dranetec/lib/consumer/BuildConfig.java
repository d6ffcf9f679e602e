package io.dranetec.lib.consumer;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "io.dranetec.lib.consumer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.5.0";
  public static final String BASE_URL = "https://app.service.example/api/v1/";
  public static final long POLL_TIMER_DURATION = 2000L;
}
