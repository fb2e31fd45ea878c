package app.callback;

/**
 * App-lock hooks bound through Hilt (AppMaintenanceImpl): stop the lock service, pass today's
 * remaining calories, and re-evaluate whether the lock service must run.
 */
public interface ViewCallback {
    /** Marker for the locator's resolve(); NO_OP is its only value. */
    final class Empty {
        private Empty() {
        }
    }

    Empty NO_OP = new Empty();

    /** Stops the app-lock service. */
    void onStart();

    /** Stores today's remaining calories. */
    void onItemClick(int value);

    /** Starts or stops the app-lock service as the lock settings now require. */
    void onStop();
}
