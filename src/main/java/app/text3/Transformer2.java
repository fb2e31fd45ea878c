/*
 * Converts a non-null element string, given a repository string that may be null, into a non-null
 * CharSequence.
 */
package app.text3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Transformer2 {
    @NonNull
    CharSequence transform(@Nullable String repository, @NonNull String element);
}
