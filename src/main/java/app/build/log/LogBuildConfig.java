/*
 * Compile-time constants for the log module's release build: debug, logging and crash reporting
 * are all off, along with its own application id, app key and app secret.
 */
package app.build.log;

public final class LogBuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.fenvatia.haoqing.log";

    /**
     * Debug or release.
     */
    public static final String BUILD_TYPE = "release";

    public static final boolean LOG_ENABLED = false;

    public static final boolean CRASH_REPORT_ENABLED = false;

    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String APP_SECRET = "YOUR_APP_SECRET";
}
