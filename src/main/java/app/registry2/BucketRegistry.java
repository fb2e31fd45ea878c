/*
 * Keeps decoders grouped into named buckets and looks them up by a model class and a resource
 * class. bucketOrder sets the search order across buckets, and each bucket's list sets the order
 * within it, so append gives an entry the lowest priority in its bucket and prepend the highest.
 * Both lookups walk the buckets in bucketOrder and keep each entry whose matches test passes.
 * Every method is synchronized on the registry, so registration and lookup do not interleave.
 */
package app.registry2;

import androidx.annotation.NonNull;

import option.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BucketRegistry {
    public final List<String> bucketOrder = new ArrayList<>();
    public final Map<String, List<BucketEntry<?, ?>>> buckets = new HashMap<>();

    @NonNull
    public final synchronized List<BucketEntry<?, ?>> getOrCreateBucket(@NonNull String bucket) {
        if (!bucketOrder.contains(bucket)) {
            bucketOrder.add(bucket);
        }

        List<BucketEntry<?, ?>> entries = buckets.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            buckets.put(bucket, entries);
        }
        return entries;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getDataClasses(
            @NonNull Class<T> modelClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();

        for (String bucket : bucketOrder) {
            List<BucketEntry<?, ?>> entries = buckets.get(bucket);
            // A bucket named in setBucketOrder but never given an entry has no list yet and is
            // skipped.
            if (entries == null) {
                continue;
            }

            for (BucketEntry<?, ?> entry : entries) {
                if (!entry.matches(modelClass, resourceClass)) {
                    continue;
                }
                // A data class reached through several entries is listed once, at the position of
                // its first match.
                if (!result.contains(entry.dataClass)) {
                    result.add((Class<R>) entry.dataClass);
                }
            }
        }

        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ResourceDecoder<T, R>> getFactories(
            @NonNull Class<T> modelClass, @NonNull Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();

        for (String bucket : bucketOrder) {
            List<BucketEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) {
                continue;
            }

            for (BucketEntry<?, ?> entry : entries) {
                if (!entry.matches(modelClass, resourceClass)) {
                    continue;
                }
                // Unlike getDataClasses, there is no duplicate check: the decoder of each matching
                // entry is returned, in bucket order and then list order.
                result.add((ResourceDecoder<T, R>) entry.factory);
            }
        }

        return result;
    }

    /**
     * Defines the order in which buckets are searched. Buckets missing from the given list are
     * appended to the end in their previous order.
     *
     * @param buckets An ordered list of buckets.
     */
    public synchronized void setBucketOrder(@NonNull List<String> buckets) {
        // Example: the order [a, b, c] with the argument [c, x] becomes [c, x, a, b]. The bucket x
        // is kept even though it has no entries yet.
        List<String> previousBuckets = new ArrayList<>(this.bucketOrder);
        this.bucketOrder.clear();
        this.bucketOrder.addAll(buckets);
        for (String previousBucket : previousBuckets) {
            if (!buckets.contains(previousBucket)) {
                // We append the entries we haven't seen at the end in their previous order.
                this.bucketOrder.add(previousBucket);
            }
        }
    }

    public synchronized <T, R> void append(
            @NonNull String bucket,
            @NonNull ResourceDecoder<T, R> factory,
            @NonNull Class<T> modelClass,
            @NonNull Class<R> dataClass) {
        BucketEntry<T, R> entry = new BucketEntry<>(modelClass, dataClass, factory);
        List<BucketEntry<?, ?>> entries = getOrCreateBucket(bucket);
        entries.add(entry);
    }

    public synchronized <T, R> void prepend(
            @NonNull String bucket,
            @NonNull ResourceDecoder<T, R> factory,
            @NonNull Class<T> modelClass,
            @NonNull Class<R> dataClass) {
        BucketEntry<T, R> entry = new BucketEntry<>(modelClass, dataClass, factory);
        List<BucketEntry<?, ?>> entries = getOrCreateBucket(bucket);
        entries.add(0, entry);
    }

    public static class BucketEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final ResourceDecoder<Model, Data> factory;

        public BucketEntry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> dataClass,
                ResourceDecoder<Model, Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean matches(
                @NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
            // The entry's model class must be the queried class or a supertype of it. The queried
            // data class must be a supertype of the entry's data class, so an entry with String
            // data matches a query for CharSequence.
            return this.modelClass.isAssignableFrom(modelClass)
                    && dataClass.isAssignableFrom(this.dataClass);
        }
    }
}
