package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.comment;

import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListPresenter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessage;

/**
 * The comment messages list's presenter (older-version helper, written from CommentMessageActivity and CommentMessageFragment):
 * the message center list of CommentMessage. The sources give the list no request, so it reads the repository only.
 */
public class CommentMessagePresenter extends MessageListPresenter<CommentMessage> {

    public CommentMessagePresenter(int from, CommentMessageFragment view, MessageRepository repository,
                                AppOkHttpManager httpManager) {
        super(from, view, repository, CommentMessage.class);
    }
}
