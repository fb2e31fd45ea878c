/*
 * A singleton Key with no content, for callers that need a Key that adds nothing; toString gives a
 * fixed name for logs.
 */
package cache.signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import option.Key;

public final class EmptySignature implements  Key {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    /**
     * Leaves the digest untouched, so hashing with this key gives the same bytes as hashing
     * without it.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

}
