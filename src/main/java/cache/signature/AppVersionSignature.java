/*
 * Builds a cache Key from the app's versionCode and keeps one Key per package name in a concurrent
 * map. On a miss, getSignature calls createSignature. That method reads PackageInfo, turns it into
 * a version string and wraps the string in an ObjectKey. clearCache empties the map, so the next
 * call builds a new key.
 */
package cache.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import option.Key;

/**
 *  App版本号签名
 */
public final class AppVersionSignature {

    public static final String VERSION_KEY = "AppVersionSignature";
    public static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged and null is returned, and getVersionString handles the null.
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return packageInfo;
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo packageInfo) {
        // The ternary mixes an int and a String, so String.valueOf receives an Object; versionCode
        // 42 gives "42". Without PackageInfo a random UUID string is used instead, and
        // getSignature caches it until clearCache runs.
        return String.valueOf( packageInfo != null ? packageInfo.versionCode :  UUID.randomUUID().toString());
    }

    @NonNull
    public static Key getSignature(@NonNull  Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads may both miss and each build a key. putIfAbsent keeps whichever was
            // stored first, and both callers return that one.
            Key currentResult = signatureCache.putIfAbsent(packageName, result);
            if (currentResult != null) {
                result = currentResult;
            }
        }
        return result;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionCode = getVersionString(packageInfo);
        return new ObjectKey(versionCode);
    }

    @VisibleForTesting
    public static void clearCache() {
        signatureCache.clear();
    }

}
