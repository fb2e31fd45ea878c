package app.config8;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.fenvatia.haoqing.lib.ad";
    public static final String BUILD_TYPE = "release";
    public static final boolean LOG_ENABLED = false;
    public static final boolean TEST_ENABLED = false;
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String SDK_ID = "YOUR_SDK_ID";
}
