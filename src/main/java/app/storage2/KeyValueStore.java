package app.storage2;

/**
 * Each value is addressed by a pair of ints: a map key and a key.
 */
public interface KeyValueStore {
    void putLong(int mapKey, int key, long value);
    void putBoolean(int mapKey, int key, boolean value);
    long getLong(int mapKey, int key);
    boolean getBoolean(int mapKey, int key);
}
