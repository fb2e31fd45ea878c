package app.buildconfig;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.fenvatia.haoqing.pet";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String appKey = "YOUR_APP_KEY";

  public static final String appSecret = "YOUR_APP_SECRET";

  public static final boolean FLAG_D = false;

  public static final boolean FLAG_E = false;
}
