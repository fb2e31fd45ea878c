/*
 * Build-variant flags and push-service settings, kept as compile-time constants, so Java inlines
 * them into any code that reads them.
 */
package config2;

public final class AppConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_MOCK = false;
    public static final boolean IS_TEST = false;

    public static final String PUSH_PACKAGE = "com.fenvatia.haoqing.messagepush.export";
    public static final String PUSH_KEY = "YOUR_PUSH_KEY";
    public static final String PUSH_SECRET = "YOUR_PUSH_SECRET";
}
