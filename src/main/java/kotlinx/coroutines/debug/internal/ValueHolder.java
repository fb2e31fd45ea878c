/*
 * Boxes one possibly-null value in an immutable holder object.
 */
package kotlinx.coroutines.debug.internal;

import kotlin.jvm.JvmField;
import androidx.annotation.Nullable;

public final class ValueHolder {
    @JvmField
    @Nullable
    public final Object value;

    public ValueHolder(@Nullable Object value) {
        this.value = value;
    }
}
