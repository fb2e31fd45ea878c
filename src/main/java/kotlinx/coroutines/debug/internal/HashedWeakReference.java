/*
 * Wraps a weak reference and stores the referent's hash code at construction, so the hash stays
 * readable after the collector clears the referent; a null referent gets hash 0.
 */
package kotlinx.coroutines.debug.internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.JvmField;
import androidx.annotation.Nullable;

public final class HashedWeakReference<T> extends WeakReference<T> {
    @JvmField
    public final int hash;

    public HashedWeakReference(T referent, @Nullable ReferenceQueue<T> referenceQueue) {
        super(referent, referenceQueue);
        this.hash = referent != null ? referent.hashCode() : 0;
    }
}
