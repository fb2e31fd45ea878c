/*
 * Holds compile-time constants for a release build: the debug, test-environment and mock flags are
 * all false, alongside the application id, build type and two key strings.
 */
package app.weight.sync;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenvatia.haoqing.oblanor.export";
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_TEST_ENV = false;
    public static final boolean IS_MOCK_ENABLED = false;
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
