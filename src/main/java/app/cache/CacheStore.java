package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached values CacheFacade reads, kept in shared preferences: one store for the app's values
 * (getInstance) and one for the account's (getAccountInstance). Written from CacheFacade, its only
 * caller; a value never stored reads as null.
 */
public class CacheStore {

    private static CacheStore sInstance;
    private static CacheStore sAccountInstance;

    private final SharedPreferences mPrefs;

    private CacheStore(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static synchronized CacheStore getInstance(Context context) {
        if (sInstance == null && context != null) {
            sInstance = new CacheStore(context.getApplicationContext()
                    .getSharedPreferences("cache_store", Context.MODE_PRIVATE));
        }
        return sInstance;
    }

    public static synchronized CacheStore getAccountInstance(Context context) {
        if (sAccountInstance == null && context != null) {
            sAccountInstance = new CacheStore(context.getApplicationContext()
                    .getSharedPreferences("cache_store_account", Context.MODE_PRIVATE));
        }
        return sAccountInstance;
    }

    /** True once the app's store has been opened. */
    public static synchronized boolean isReady() {
        return sInstance != null;
    }

    /** Whether the store holds every one of the given keys. */
    public boolean containsAll(List<String> keys) {
        for (String key : keys) {
            if (!mPrefs.contains(key)) {
                return false;
            }
        }
        return true;
    }

    /** The given keys that the store holds, in their order. */
    public List<String> filterItems(List<String> keys) {
        List<String> held = new ArrayList<>();
        for (String key : keys) {
            if (mPrefs.contains(key)) {
                held.add(key);
            }
        }
        return held;
    }

    public String getKey() {
        return mPrefs.getString("key", null);
    }

    public String getSummary() {
        return mPrefs.getString("summary", null);
    }

    public String getTitle() {
        return mPrefs.getString("title", null);
    }

    public String getDescription() {
        return mPrefs.getString("description", null);
    }

    public String getUrl() {
        return mPrefs.getString("url", null);
    }

    public String getToken() {
        return mPrefs.getString("token", null);
    }

    public String getUserKey() {
        return mPrefs.getString("user_key", null);
    }

    public String getRegion() {
        return mPrefs.getString("region", null);
    }

    public String getAccountName() {
        return mPrefs.getString("account_name", null);
    }

    public String getAccountToken() {
        return mPrefs.getString("account_token", null);
    }
}
