package app.prefs;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * One preference file read and written through a single object (SharedPrefsStore stages writes on one editor until
 * apply or commit). Declared nowhere in the sources: the members SharedPrefsStore implements.
 */
public interface PreferencesApi {
    void apply();

    SharedPreferences.Editor clear();

    boolean commit();

    boolean contains(String key);

    Map<String, ?> getAll();

    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    String getString(String key, String defValue);

    SharedPreferences.Editor putBoolean(String key, boolean value);

    SharedPreferences.Editor putFloat(String key, float value);

    SharedPreferences.Editor putInt(String key, int value);

    SharedPreferences.Editor putLong(String key, long value);

    SharedPreferences.Editor putString(String key, String value);

    SharedPreferences.Editor putStringSet(String key, Set<String> values);

    void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    SharedPreferences.Editor remove(String key);

    void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
}
