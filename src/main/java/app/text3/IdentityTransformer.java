/*
 * Transformer2 that returns the element unchanged and ignores the repository argument, which may
 * be null.
 */
package app.text3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformer implements Transformer2 {
    @NonNull
    @Override
    public CharSequence transform(@Nullable String repository, @NonNull String element) {
        return element;
    }
}
