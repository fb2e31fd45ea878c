package unnamed;

/**
 * Result of a database query run off the main thread.
 */
public interface DbQueryCallback {
    void onResult(Object result);
}
