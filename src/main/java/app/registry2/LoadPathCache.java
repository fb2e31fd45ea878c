/*
 * Caches a LoadPath for each data, resource and transcode class triple, and stores EMPTY_PATH when
 * the path is null so that a miss is remembered too. getPath borrows the spare key through
 * obtainKey, reads the map under its lock and hands the key back. Callers use isEmptyPath to tell
 * a cached miss from an uncached one, because getPath returns null only when nothing was stored.
 */
package app.registry2;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.core.MultiClassKey;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import transcode.NoOpTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    public static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new NoOpTranscoder(), null)), null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getPath(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);

        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }

        // Hand the key back so it can be reused by the next lookup.
        keyRef.set(key);

        return result;
    }

    public final MultiClassKey obtainKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Taking the key with getAndSet(null) means a concurrent lookup allocates its own key
        // rather than changing this one.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.setAll(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    public void putPath(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            @Nullable LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(
                            dataClass, resourceClass, transcodeClass), path == null ? EMPTY_PATH : path);
        }
    }
}
