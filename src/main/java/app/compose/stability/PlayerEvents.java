package app.compose.stability;

/**
 * Bus events of the course players.
 */
public final class PlayerEvents {

    private PlayerEvents() {
    }

    /** A tap on a player's surface. */
    public static class PlayerClickEvent {
    }

    /** A topic's view count changed. */
    public static class ViewNumEvent {
        public final int topicId;
        public final int viewNum;

        public ViewNumEvent(int topicId, int viewNum) {
            this.topicId = topicId;
            this.viewNum = viewNum;
        }
    }
}
