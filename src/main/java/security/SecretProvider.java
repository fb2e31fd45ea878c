package security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's signing secrets for the server and the shop. They are not in the sources: they come
 * from the application's meta-data (app_secret_key, app_salt, app_secret); a missing one is "".
 */
public final class SecretProvider {

    private SecretProvider() {
    }

    public static String getSecretKey(Context context) {
        return read(context, "app_secret_key");
    }

    public static String getSalt(Context context) {
        return read(context, "app_salt");
    }

    public static String getAppSecret(Context context) {
        return read(context, "app_secret");
    }

    private static String read(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            String value = data != null ? data.getString(name) : null;
            return value != null ? value : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
