/*
 * Holds FileEncoders in a priority list and returns the first one whose data class is the
 * requested class or a supertype of it. prepend puts an entry ahead of all others, and append puts
 * it behind them.
 */
package app.registry2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import option.FileEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<Entry2<?>> entries = new ArrayList<>();

    public synchronized <T> void append(@NonNull Class<T> dataClass,
                                        @NonNull FileEncoder<T> encoder) {
        entries.add(new Entry2<>(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <T> FileEncoder<T> getEncoder(@NonNull Class<T> dataClass) {
        for (Entry2<?> entry : entries) {
            if (entry.handles(dataClass)) {
                return (FileEncoder<T>) entry.encoder;
            }
        }
        // No registered class is assignable from the request, so callers must handle null.
        return null;
    }

    public synchronized <T> void prepend(@NonNull Class<T> dataClass,
                                         @NonNull FileEncoder<T> encoder) {
        entries.add(0, new Entry2<>(dataClass, encoder));
    }

    public static final class Entry2<T> {
        public final Class<T> dataClass;
        public final FileEncoder<T> encoder;

        public Entry2(@NonNull Class<T> dataClass, @NonNull FileEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            // An entry registered for Object handles every request, so entries after it are never
            // reached.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
