package unnamed;

/**
 * Result of a database query run off the main thread.
 */
public interface QueryCallback {
    void onResult(Object result);
}
