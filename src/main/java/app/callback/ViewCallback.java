package app.callback;

/**
 * The app-maintenance hooks (AppMaintenanceImpl): pause and resume the app-lock service around a
 * foreground session, and take today's remaining calories. The singleton comes from
 * ReminderLocator.resolve(ViewCallback.NO_OP).
 */
public interface ViewCallback {

    /** The holder callers pass to ReminderLocator.resolve. */
    Empty NO_OP = Empty.INSTANCE;

    /** Stops the app-lock service. */
    void onStart();

    /** Stores today's remaining calories. */
    void onItemClick(int value);

    /** Brings the app-lock service back up to date. */
    void onStop();

    final class Empty {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
