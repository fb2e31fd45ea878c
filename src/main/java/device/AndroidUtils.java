/*
 * Static helpers read package info, manifest meta-data, Build fields and display metrics. Each
 * package lookup catches NameNotFoundException and falls back to "" or 0. The device id is a
 * random UUID kept in a private preferences file, so it lasts as long as the app's data. Several
 * methods are aliases that forward to one implementation, and the instance's context comes from
 * AppContextHolder.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.util.UUID;

import appcontext.AppContextHolder;

/** The app's and the phone's facts: version, channel, device id, OS and storage rules. */
public final class AndroidUtils {

    private static final AndroidUtils INSTANCE = new AndroidUtils();
    private static final String PREFS = "android_utils";
    private static final String KEY_UUID = "device_uuid";

    private AndroidUtils() {}

    public static AndroidUtils getInstance() { return INSTANCE; }

    public Context getContext() { return AppContextHolder.getContext(); }

    // ---- app

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package fields, which is enough for versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can itself be null, so both a missing package and a missing name yield "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getAppVersion(Context context) { return getVersionName(context); }
    public static String getAppVersionName(Context context) { return getVersionName(context); }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 stands for an unknown version; the deprecated int versionCode field is what the
        // suppression on this method covers.
        return info == null ? 0 : info.versionCode;
    }

    public static int getAppCode(Context context) { return getVersionCode(context); }

    /** The privacy-agreement slot of this app version: its version code. */
    public static int getCurrentSlot(Context context) { return getVersionCode(context); }

    /** The install channel from the manifest meta-data UMENG_CHANNEL; "" when absent. */
    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA, metaData would come back null and the channel would always be
            // "".
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Bundle.get returns the raw value, so a channel written as a number in the manifest
            // still comes out as its string form through String.valueOf.
            Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannelSource(Context context) { return getChannel(context); }

    public static File getCacheDir(Context context) {
        // The external cache is null when shared storage is unavailable, so the internal cache
        // directory is used instead.
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    // ---- device

    /** A random id made on first use and kept for this install. */
    public static synchronized String getDeviceUuid(Context context) {
        // The class lock stops two first calls from each making and storing a different UUID.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk asynchronously, but the new value is already in the in-memory
            // preferences, so later calls in this process read the same id.
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceId(Context context) { return getDeviceUuid(context); }
    public static String getUuid(Context context) { return getDeviceUuid(context); }

    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getModel() { return Build.MODEL; }
    public static String getPhoneModel() { return Build.MODEL; }
    public static String getOsVersion() { return Build.VERSION.RELEASE; }
    public static String getSysVersion() { return Build.VERSION.RELEASE; }
    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

    /** Android version, API level and screen size, e.g. "13(33) 1080x2400". */
    public static String getDeviceDetail(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ") " + dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * The density factor is 1.0 at 160 dpi, so for example 440 dpi gives 2.75.
     */
    public static float getScale(Context context) { return context.getResources().getDisplayMetrics().density; }

    // ---- storage rules

    public static boolean isAndroidQ() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
    /**
     * Both storage checks are the same API 29 (Q) test.
     */
    public static boolean isScopedStorage() { return isAndroidQ(); }

    /** From Android Q on, picture paths handed to the editor are Uri strings. */
    public static boolean needFileUri() { return isAndroidQ(); }
}
