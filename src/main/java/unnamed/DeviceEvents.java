package unnamed;

/**
 * EventBus events of the old scale bind flow. Plain holders.
 */
public class DeviceEvents {

    /** A scale was bound; first tells no device was bound before. */
    public static class BindEvent {
        private boolean first;

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
