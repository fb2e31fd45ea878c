package event;

/**
 * App-wide events posted on the EventBus.
 */
public final class AppEvents {
    private AppEvents() {
    }

    /** Posted (sticky) after login with the server's current time, in seconds. */
    public static class LoginStatusEvent {
        public final int serverTime;
        public final boolean isInit;

        public LoginStatusEvent(int serverTime, boolean isInit) {
            this.serverTime = serverTime;
            this.isInit = isInit;
        }
    }

    /** Posted (sticky) to show (true) or hide the health-ask card of the community header. */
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
