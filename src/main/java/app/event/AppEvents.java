package app.event;

// App-wide EventBus events posted by the application.
public final class AppEvents {
    private AppEvents() {
    }

    // Posted when the app comes back to the foreground.
    public static class ForegroundEvent {
    }

    // Posted when the app's last activity goes to the background.
    public static class BackgroundEvent {
    }

    // Posted (sticky) to show or hide the health-ask card of the community header.
    public static class HealthAskRefreshEvent {
        private final boolean show;

        public HealthAskRefreshEvent() {
            this(true);
        }

        public HealthAskRefreshEvent(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }
}
