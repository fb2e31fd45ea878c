package com.fenvatia.scale.common.event;

/**
 * Older version's EventBus events named CommentEvents (they stand nowhere else; written from their
 * callers, the card detail screens: each holds what its posters pass and its subscribers read).
 */
public final class CommentEvents {

    private CommentEvents() {
    }

    /**
     * Asks the card detail screen to open its comment box: source is the view tapped (null opens the
     * box without a reply target), data the comment replied to.
     */
    public static class ReplyEvent {
        public final Object source;
        public final Object data;

        public ReplyEvent(Object source, Object data) {
            this.source = source;
            this.data = data;
        }
    }
}
