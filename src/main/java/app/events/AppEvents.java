package app.events;

/** EventBus events of the app module. */
public final class AppEvents {

    private AppEvents() {
    }

    /** Posted when the user closes the GPS dialog with its close button, GPS still off. */
    public static class Marker {
    }
}
