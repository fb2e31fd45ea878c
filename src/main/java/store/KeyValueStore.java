/*
 * Contract for string storage addressed either by a string key or by an int id. Keys and stored
 * values may be null, while both load methods promise a non-null string.
 */
package store;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {

    void saveValue(@Nullable String key, @Nullable String v);

    @NotNull
    String loadValue(@Nullable String key);

    @NotNull
    String getStringById(int id);

    void setStringById(int id, @Nullable String str);
}
