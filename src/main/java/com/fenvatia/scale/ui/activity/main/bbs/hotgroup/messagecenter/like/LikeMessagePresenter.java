package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.like;

import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListPresenter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessage;

/**
 * The like messages list's presenter (older-version helper, written from LikeMessageActivity and LikeMessageFragment):
 * the message center list of LikeMessage. The sources give the list no request, so it reads the repository only.
 */
public class LikeMessagePresenter extends MessageListPresenter<LikeMessage> {

    public LikeMessagePresenter(int from, LikeMessageFragment view, MessageRepository repository,
                                AppOkHttpManager httpManager) {
        super(from, view, repository, LikeMessage.class);
    }
}
