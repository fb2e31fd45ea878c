/*
 * All fields are compile-time constants, and Java inlines them into the classes that read them, so
 * changing one means recompiling those classes too.
 */
package app.rope2;

/**
 * Build configuration values for the rope v2 module.
 */
public final class BuildInfo {
    /**
     * DEBUG, LOG_ENABLED and MOCK_ENABLED are all false, matching the release BUILD_TYPE.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.fenvatia.haoqing.dralerex";
    public static final String BUILD_TYPE = "release";
    public static final boolean LOG_ENABLED = false;
    public static final boolean MOCK_ENABLED = false;
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";
}
