package appcontext;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The running Application, for code that has no Context at hand: the one the framework's
 * ActivityThread holds.
 */
public final class AppContextHolder {

    /** Read once, when the class is first used (after the application was created). */
    public static final Application application = getApplication();
    public static final Context appContext = application;
    public static final Context context = application;

    private AppContextHolder() {}

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public static Application get() { return getApplication(); }
    public static Application getApp() { return getApplication(); }
    public static Application application() { return getApplication(); }
    public static Application a() { return getApplication(); }
    public static Application instance() { return getApplication(); }
    public static Application current() { return getApplication(); }
    public static Application resolve() { return getApplication(); }
    public static Context getContext() { return getApplication(); }
    public static Context getAppContext() { return getApplication(); }
    public static Context context() { return getApplication(); }

    /** The application context of the given context, or the held one. */
    public static Context resolve(Context context) {
        return context != null ? context.getApplicationContext() : getApplication();
    }

    /** Android 10 and later keep app files in scoped storage. */
    public static boolean isScopedStorage() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }

    public static String getOsVersion() { return Build.VERSION.RELEASE; }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static long getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.getLongVersionCode() : 0L;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
