/*
 * Compile-time settings for the rope module: a release build with debugging, logging and mocking
 * off, its resource package, and app credentials.
 */
package app.rope.config;

public final class RopeConfig {
    public static final boolean debugMode = false;
    public static final String ropePackage = "com.fenvatia.haoqing.rope.res";
    public static final String buildType = "release";
    public static final boolean logEnabled = false;
    public static final boolean mockEnabled = false;
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET";
}
