/*
 * A cache Key built from a string, a modification time and an orientation. All three feed both the
 * digest and equality, so changing any one of them gives a different key.
 */
package cache.signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import option.Key;

public class SignatureKey implements Key {

    @NonNull
    public final String stringKey;

    public final long modifiedTime;

    public final int orientation;

    public SignatureKey(@Nullable String stringKey, long modifiedTime, int orientation) {
        // Null is stored as "", so a key built with null equals one built with an empty string.
        this.stringKey = stringKey == null ? "" : stringKey;
        this.modifiedTime = modifiedTime;
        this.orientation = orientation;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // The 12 bytes hold the 8-byte long followed by the 4-byte int, in ByteBuffer's big-endian
        // order, and the string bytes come after them. Reordering these steps changes every
        // digest.
        messageDigest.update(
                ByteBuffer.allocate(12).putLong(modifiedTime).putInt(orientation).array());
        messageDigest.update(stringKey.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SignatureKey that = (SignatureKey) o;
        if (modifiedTime != that.modifiedTime) {
            return false;
        }
        if (orientation != that.orientation) {
            return false;
        }
        return stringKey.equals(that.stringKey);
    }

    @Override
    public int hashCode() {
        int hash = stringKey.hashCode();
        // The long's high 32 bits are folded into the low ones before the int cast, as
        // Long.hashCode does.
        hash = 31 * hash + (int) (modifiedTime ^ (modifiedTime >>> 32));
        hash = 31 * hash + orientation;
        return hash;
    }

}
