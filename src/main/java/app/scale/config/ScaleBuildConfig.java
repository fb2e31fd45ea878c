package app.scale.config;

/**
 * Values fixed at compile time; DEBUG and both feature flags are false in this build.
 */
public final class ScaleBuildConfig {
    public static final String APPLICATION_ID = "com.fenvatia.haoqing.scale";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean FEATURE_ENABLED = false;
    public static final boolean EXTRA_FEATURE_ENABLED = false;
    public static final String KEY_PRIMARY = "YOUR_PRIMARY_KEY";
    public static final String KEY_SECONDARY = "YOUR_SECONDARY_KEY";
}
