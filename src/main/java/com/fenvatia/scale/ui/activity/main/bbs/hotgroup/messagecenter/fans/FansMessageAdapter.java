package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.fans;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessage;

/**
 * The new-fans messages, a row each (older-version helper, written from FansMessageFragment): the follower's user id,
 * the only part of the user the message holds.
 */
public class FansMessageAdapter extends MessageListAdapter<FansMessage> {

    @Override
    protected String messageText(FansMessage message) {
        return message.getUsersInfo() == null ? "" : String.valueOf(message.getUsersInfo().getId());
    }
}
