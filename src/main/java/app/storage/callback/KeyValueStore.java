package app.storage.callback;

import annotations2.NonNull2;

/**
 * String key-value store; keys, values and the value returned by get are all declared non-null.
 */
public interface KeyValueStore {
    void put(@NonNull2 String key, @NonNull2 String value);

    @NonNull2
    String get(@NonNull2 String key);
}
