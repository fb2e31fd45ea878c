/*
 * Wraps any non-null object as a cache Key. The digest receives the bytes of its toString in
 * Key.CHARSET, and equality and hash come from the wrapped object, so two keys wrapping "42" are
 * equal.
 */
package cache.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import app.core.Preconditions2;
import option.Key;

public final class ObjectKey implements Key {

    public final Object wrappedObject;

    public ObjectKey(@NonNull Object object) {
        // Null is rejected at construction, so the other methods never see a null wrappedObject.
        wrappedObject = Preconditions2.checkNotNull(object);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        messageDigest.update(wrappedObject.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return wrappedObject.equals(other.wrappedObject);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrappedObject.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + wrappedObject  + '}';
    }

}
