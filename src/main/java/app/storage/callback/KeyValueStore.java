/*
 * Callback contract for storing and reading string values by string key.
 */
package app.storage.callback;

import androidx.annotation.NonNull;

public interface KeyValueStore {
    void put(@NonNull String key, @NonNull String value);

    @NonNull
    String get(@NonNull String key);
}
