package com.fenvatia.scale.common.eventbus.hotgroup;

/**
 * A comment's request asked of a card detail page (older-version event, written from detail.SignDetailFragment, which
 * sends it as request 507): the comment and the text that goes with it. Nothing in the build posts it.
 */
public class CommentEvent<T> {

    public final T data;
    private final String content;

    public CommentEvent(T data, String content) {
        this.data = data;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
