package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.like;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessage;

/**
 * The like messages, a row each (older-version helper, written from LikeMessageFragment): the title of the post
 * that was liked.
 */
public class LikeMessageAdapter extends MessageListAdapter<LikeMessage> {

    @Override
    protected String messageText(LikeMessage message) {
        return message.getPaste() == null ? "" : message.getPaste().getTitle();
    }
}
