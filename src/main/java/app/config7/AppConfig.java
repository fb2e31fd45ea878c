/*
 * Holds compile-time constants read elsewhere: a package name, a build type string, switches for
 * debug, logging and testing, and two API credential strings.
 */
package app.config7;

public final class AppConfig {
    public static final boolean debugMode = false;

    public static final String packageName = "com.fenvatia.haoqing.taldalix.export";

    public static final String buildType = "release";

    public static final boolean logEnabled = false;

    public static final boolean testEnabled = false;

    public static final String apiKey = "YOUR_API_KEY";

    public static final String apiSecret = "YOUR_API_SECRET";
}
