package com.fenvatia.scale.common;

import android.content.Context;

/**
 * Whether the hot group holds a new message (older-version helper, written from its caller: the message list
 * MyMessageFragment clears the flag once the messages are shown). A SharedPreferences store.
 */
public class MessagePreferences {

    private static final String SP_NAME = "message_preferences";
    private static final String KEY_HAS_NEW_MESSAGE = "has_new_message";
    private static final MessagePreferences INSTANCE = new MessagePreferences();

    private MessagePreferences() {
    }

    public static MessagePreferences getInstance() {
        return INSTANCE;
    }

    public void setHasNewMessage(Context context, boolean hasNewMessage) {
        if (context == null) {
            return;
        }
        context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_HAS_NEW_MESSAGE, hasNewMessage).apply();
    }
}
