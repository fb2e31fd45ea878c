/*
 * Compile-time build flags for the release build type, with debugging, logging and analytics
 * switched off.
 */
package app.di;

public final class BuildInfo {
    public static final boolean DEBUG = false;public static final String BUILD_TYPE = "release";public static final String FLAVOR = "";public static final String VERSION_NAME = "";public static final boolean ENABLE_LOGS = false; public static final boolean ENABLE_ANALYTICS = false;public static final String SERVER_URL = "";
}
