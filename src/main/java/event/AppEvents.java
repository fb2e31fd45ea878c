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
}
