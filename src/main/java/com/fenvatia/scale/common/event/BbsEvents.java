package com.fenvatia.scale.common.event;

/**
 * Older version's EventBus events named BbsEvents (they stand nowhere else; written from their
 * callers in the hot group's follow feed: each holds what its posters pass and its subscribers read).
 */
public final class BbsEvents {

    private BbsEvents() {
    }

    /** Asks the hot group's lists to load again from their first page (subscribed sticky). */
    public static class RefreshEvent {
    }

    /** Posted by the follow feed: the hot group tab it asks to show. */
    public static class TabEvent {
        private final int position;

        public TabEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
