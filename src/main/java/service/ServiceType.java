package service;

import app.logging.FileLogger;
import app.util7.SchemeRouter;

/**
 * The app's task service, per type: started with the main screen, released on sign-out; it opens
 * task links and takes task reports (e.g. "drink_goal_complete"). Its server side is not in the
 * tree, so reports are written to the app log.
 */
public enum ServiceType {
    DEFAULT, DRINK;

    /** One switch for all types: the service runs while the main screen's session lasts. */
    private static boolean started;

    public static ServiceType getService() { return DEFAULT; }

    public static ServiceType getService(ServiceType type) { return type; }

    public void start() { synchronized (ServiceType.class) { started = true; } }

    public void release() { synchronized (ServiceType.class) { started = false; } }

    public boolean isStarted() { synchronized (ServiceType.class) { return started; } }

    /** Opens an app scheme link or web page. */
    public void openLink(String url) {
        if (url != null && !url.isEmpty()) SchemeRouter.handleSchemeUrl(url);
    }

    public void report(String event) {
        if (isStarted()) FileLogger.debug("ServiceType", name() + " report " + event);
    }
}
