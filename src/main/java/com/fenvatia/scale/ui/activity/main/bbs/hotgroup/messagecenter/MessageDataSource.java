package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;

import java.util.List;

/**
 * Where the message center's lists read their messages (older-version helper, written from its callers: the list
 * presenters read a page of one kind of message, all or only the unread ones, and clear a user's history; the list
 * adapters ask for the next page through the callback when scrolled to the end).
 */
public interface MessageDataSource {

    /** Asks for the page after the shown ones. */
    interface MessageLoadCallback {
        void onLoadMore();
    }

    /** A page of the user's messages of the given kind, newest first; unreadOnly leaves out those read. */
    <T extends Message> List<T> loadMessages(Class<T> type, int userId, boolean unreadOnly, long offset, long limit);

    /** Marks the messages read. */
    <T extends Message> void markRead(Class<T> type, List<T> messages);

    /** Deletes the user's messages of the given kind. */
    <T extends Message> void clearMessages(Class<T> type, int userId);
}
