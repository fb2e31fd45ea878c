package app.text2;

import androidx.annotation.NonNull;

/**
 * A string store: values saved under a key and read back by it.
 */
public interface StringResolver {

    void save(@NonNull String key, @NonNull String value);

    /** The value saved under key, or "" when there is none. */
    @NonNull
    String resolve(@NonNull String key);
}
