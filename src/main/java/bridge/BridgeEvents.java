package bridge;

/**
 * EventBus events about the device bridge. BridgeConnectedEvent says a fascia gun was connected:
 * its bridge number (mac) and whether the waiting course should start by itself.
 */
public final class BridgeEvents {

    private BridgeEvents() {
    }

    public static class BridgeConnectedEvent {
        private final String bridgeNo;
        private final boolean autoStart;

        public BridgeConnectedEvent(String bridgeNo, boolean autoStart) {
            this.bridgeNo = bridgeNo;
            this.autoStart = autoStart;
        }

        public String getBridgeNo() {
            return bridgeNo;
        }

        public boolean isAutoStart() {
            return autoStart;
        }
    }

    /** The state of a bridge connection: whether the device is connected and whether the attempt has finished. */
    public static class State {
        private final boolean connected;
        private final boolean finished;

        public State(boolean connected, boolean finished) {
            this.connected = connected;
            this.finished = finished;
        }

        public boolean isConnected() {
            return connected;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
