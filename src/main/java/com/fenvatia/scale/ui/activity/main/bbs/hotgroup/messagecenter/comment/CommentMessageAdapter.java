package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.comment;

import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListAdapter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessage;

/**
 * The comment messages, a row each (older-version helper, written from CommentMessageFragment): the comment's text.
 */
public class CommentMessageAdapter extends MessageListAdapter<CommentMessage> {

    @Override
    protected String messageText(CommentMessage message) {
        return message.getContent();
    }
}
