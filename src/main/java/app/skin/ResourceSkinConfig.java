package app.skin;

/**
 * Values fixed at compile time; DEBUG and both feature flags are false in this build.
 */
public final class ResourceSkinConfig {
    public static final String APPLICATION_ID = "com.fenvatia.haoqing.resource.skin";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean FEATURE_ENABLED = false;
    public static final boolean EXTRA_FEATURE_ENABLED = false;
    public static final String KEY_PRIMARY = "YOUR_PRIMARY_KEY";
    public static final String KEY_SECONDARY = "YOUR_SECONDARY_KEY";
}
