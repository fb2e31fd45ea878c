/*
 * Build-time constants: a package name, debug, logging and stats flags that are all off, a release
 * build type, and an app key and secret as literal strings.
 */
package bodysize.data;

public final class BodySizeConfig {
    // Fields from default config.
    public static final String packageName = "com.fenvatia.haoqing.bodysize";
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final boolean enableLogging = false;
    public static final boolean enableStats = false;
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET";
}
