/*
 * Stores an auto-link flag (an int, default 0) and a domain string (default empty) in one private
 * preferences file, and writes them with apply. Every accessor goes through getPreferences, which
 * opens the file on first use and caches it in a static field that all callers share.
 */
package app.util7;

import android.content.Context;
import android.content.SharedPreferences;

public class AutoLinkPrefs {

    public static final String PREFS_NAME = "WEBPreferences";

    public static final String KEY_IS_AUTO_LINK = "is_auto_link";
    public static final String KEY_AUTO_LINK_DOMAIN = "auto_link_domain";
    /**
     * Cached on the first getPreferences call, so later calls ignore the context they pass in.
     */
    public static SharedPreferences preferences;

    public static void setAutoLinkEnabled(Context context, int isEnabled) {
        SharedPreferences preferences = getPreferences(context);
        // apply returns before the disk write finishes, but later reads in this process already
        // see the new value.
        preferences.edit().putInt(KEY_IS_AUTO_LINK, isEnabled).apply();
    }

    public static int getAutoLinkEnabled(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getInt(KEY_IS_AUTO_LINK, 0);
    }

    public static void setAutoLinkDomain(Context context, String domain) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putString(KEY_AUTO_LINK_DOMAIN, domain).apply();
    }

    public static String getAutoLinkDomain(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(KEY_AUTO_LINK_DOMAIN, "");
    }

    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

}
