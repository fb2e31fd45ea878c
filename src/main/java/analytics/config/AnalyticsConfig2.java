/*
 * Build-time constants holding a package name, a debug flag that is off, and a release build type.
 */
package analytics.config;

public final class AnalyticsConfig2 {
    // Fields from default config.
    public static final String packageName = "com.sensorsdata.analytics.advert";
    public static final boolean debug = false;
    public static final String buildType = "release";
}
