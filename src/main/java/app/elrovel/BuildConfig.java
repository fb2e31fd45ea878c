package app.elrovel;

public final class BuildConfig {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String EXPORT_PACKAGE = "com.fenvatia.haoqing.gardania.export";
    public static final boolean LOG_ENABLED = false;
    public static final boolean TEST_ENABLED = false;
}
