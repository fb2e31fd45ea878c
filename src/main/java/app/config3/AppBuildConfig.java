/*
 * Compile-time build constants: the application id, a release build type, logging, tracking and
 * debug switched off, and two key strings.
 */
package app.config3;

public final class AppBuildConfig {
    public static final String APPLICATION_ID = "com.fenvatia.haoqing.base.common";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final boolean ENABLE_LOG = false;
    public static final boolean ENABLE_TRACK = false;
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String SECONDARY_KEY = "YOUR_SECONDARY_KEY";
}
