package app;

import app.locator.SessionManagerServiceKt;
import app.session.SessionManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's sign-in state: logout drops the signed-in user and tells the registered screens
 * (main list, roof card, trend card) that the user is no longer logged in.
 */
public class AppManager {

    /** Told each time the sign-in state changes. */
    public interface Listener {
        void onChanged(boolean isLogin);
    }

    private static final AppManager INSTANCE = new AppManager();

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Ends the session (SessionManager.logout), then notifies the listeners. */
    public void logout() {
        SessionManagerServiceKt.getSessionManager(SessionManager.SessionDefaults).logout();
        for (Listener listener : listeners) {
            listener.onChanged(false);
        }
    }
}
