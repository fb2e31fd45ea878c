/*
 * Compile-time constants for the course export module's build: package name, build type, debug,
 * test and log flags, and app credential strings. Callers get these values inlined, so changing
 * one requires those callers to be recompiled.
 */
package course.router;

public final class CourseBuildConfig {

    public static final String PACKAGE_NAME = "com.fenvatia.haoqing.course.export";

    public static final boolean IS_DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final boolean IS_TEST = false;

    public static final boolean IS_LOG = false;

    public static final String APP_KEY = "YOUR_APP_KEY";

    public static final String APP_SECRET = "YOUR_APP_SECRET";

}
