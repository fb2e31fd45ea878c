package app.quarovia.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.realsil.sdk.quarovia.core";
  public static final String BUILD_TYPE = "release";
  public static final String ARTIFACT_ID = "rtk-quarovia-core";
  public static final String BASE_PACKAGE = "com.realsil.sdk";
}
