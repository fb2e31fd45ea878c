package com.fenvatia.haoqing.running;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvatia.haoqing.running";
  public static final String BUILD_TYPE = "release";
  public static final boolean IS_TEST_BUILD = false;
  public static final boolean IS_LOG_ENABLED = false;
  public static final String API_KEY = "YOUR_API_KEY";
  public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
