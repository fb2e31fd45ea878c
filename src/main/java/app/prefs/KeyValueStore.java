package app.prefs;

/**
 * Simple interface representing a series of operations related to
 * a key-value tuple based persistence system.
 */
public interface KeyValueStore {

    void remove(String key);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putStr(String key, String value);

    void putBoolean(String key, boolean value);

    void clear();

    /**
     * None of these getters takes a default, so what a missing key yields depends on the
     * implementation.
     */
    String getStr(String key);

    int getInt(String key);

    long getLong(String key);

    boolean getBoolean(String key);

    void commit();

    PreferencesApi getPreferences();
}
