/*
 * Holds compile-time build constants: a release build type with debug, tracking and logging off,
 * two API credential strings, and the global skin package name.
 */
package app.config10;

/**
 * 构建配置常量
 */
public final class AppConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_TRACKING = false;
    public static final boolean ENABLE_LOGGING = false;

    // API 密钥
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String API_SECRET = "YOUR_API_SECRET";

    // 全局skin apk 包名
    public static final String SKIN_PACKAGE_NAME = "com.fenvatia.haoqing.lib.skin";
}
