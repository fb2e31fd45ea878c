package events;

/**
 * EventBus events of the main screen's tabs.
 */
public final class HomeTabEvents {

    private HomeTabEvents() {
    }

    /** Asks the tab host to show the page at position. */
    public static class OpenTabEvent {
        public final int position;

        public OpenTabEvent(int position) {
            this.position = position;
        }
    }

    /** Posted when a tab page becomes visible (true) or hidden (false). */
    public static class PageVisibleEvent {
        public final boolean visible;

        public PageVisibleEvent(boolean visible) {
            this.visible = visible;
        }
    }
}
