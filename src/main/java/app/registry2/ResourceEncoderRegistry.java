/*
 * Holds ResourceEncoders in a priority list and returns the first one whose resource class is the
 * requested class or a supertype of it. prepend places an entry ahead of all earlier ones and
 * append places it after them, and every method is synchronized on the registry.
 */
package app.registry2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import option.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    public final List<ResourceEntry<?>> entries = new ArrayList<>();

    public synchronized <Z> void append(
            @NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(new ResourceEntry<>(resourceClass, encoder));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public synchronized <Z> ResourceEncoder<Z> getEncoder(@NonNull Class<Z> resourceClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ResourceEntry<?> entry = entries.get(i);
            if (entry.handles(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        // Null when no registered resource class is assignable from the requested one.
        return null;
    }

    public synchronized <Z> void prepend(
            @NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        entries.add(0, new ResourceEntry<>(resourceClass, encoder));
    }

    public static final class ResourceEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEntry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> resourceClass) {
            // Example: an entry for Object covers any class, so one appended for Object catches
            // every request that no earlier entry handled.
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
