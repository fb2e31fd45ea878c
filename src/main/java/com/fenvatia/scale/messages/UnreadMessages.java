package com.fenvatia.scale.messages;

/**
 * The count of the hot group's unread messages (older-version helper, written from its caller: the message list
 * MyMessageFragment sets it to 0 once the messages are shown and reported read).
 */
public class UnreadMessages {

    private static int count;

    private UnreadMessages() {
    }

    public static synchronized void setCount(int unreadCount) {
        count = unreadCount;
    }
}
