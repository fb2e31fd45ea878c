package app.storage2;

/**
 * Each value is addressed by a pair of ints: a map key and a key.
 */
public interface KeyValueStore {
    void putLong2(int mapKey, int key, long value);
    void putBoolean2(int mapKey, int key, boolean value);
    long getLong3(int mapKey, int key);
    boolean getBoolean3(int mapKey, int key);
}
