/*
 * Compile-time settings for the push module: a release build with debugging, logging and mocking
 * off, its package name, and app credentials.
 */
package app.push.config;

public final class PushConfig {
    public static final boolean debugMode = false;
    public static final String pushPackage = "com.fenvatia.haoqing.push.export";
    public static final String buildType = "release";
    public static final boolean logEnabled = false;
    public static final boolean mockEnabled = false;
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET";
}
