/*
 * Caches class lists keyed by a triple of classes, and reuses one spare MultiClassKey from keyRef
 * for lookups.
 */
package app.registry2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.core.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    public void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    @Nullable
    public List<Class<?>> getClasses(
            @NonNull Class<?> modelClass, @NonNull Class<?> headerClass, @NonNull Class<?> dataClass) {
        List<Class<?>> classes;
        // getAndSet(null) gives this thread sole use of the spare key. A thread that finds it
        // already taken builds its own key instead of changing a shared one.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, headerClass, dataClass);
        } else {
            key.setAll(modelClass, headerClass, dataClass);
        }

        synchronized (cache) {
            classes = cache.get(key);
        }

        keyRef.set(key);

        return classes;
    }

    public void putClasses(
            @NonNull Class<?> modelClass,
            @NonNull Class<?> headerClass,
            @NonNull Class<?> dataClass,
            @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            // A new key is stored here because the spare lookup key is changed by later calls and
            // would corrupt this map entry.
            cache.put(new MultiClassKey(modelClass, headerClass, dataClass), classes);
        }
    }
}
