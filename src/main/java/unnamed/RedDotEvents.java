package unnamed;

/**
 * EventBus events of the tab bar's red dot. Plain holders.
 */
public class RedDotEvents {

    /** Show (true) or hide the red dot. */
    public static class ShowRedDot {
        private final boolean show;

        public ShowRedDot(boolean show) {
            this.show = show;
        }

        public boolean isShow() {
            return show;
        }
    }
}
