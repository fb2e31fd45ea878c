package cn.zallazo.admin;

public abstract class NullGuard {

    // Fails with ClassCastException for any non-null object
    public static void ensureNull(Object obj) {
        if (obj != null) {
            // Unchecked, so callers need no throws clause to use this.
            throw new ClassCastException();
        }
    }
}
