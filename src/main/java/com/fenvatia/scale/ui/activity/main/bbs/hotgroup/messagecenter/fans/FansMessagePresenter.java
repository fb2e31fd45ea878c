package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.fans;

import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListPresenter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessage;

/**
 * The fans messages list's presenter (older-version helper, written from FansMessageActivity and FansMessageFragment):
 * the message center list of FansMessage. The sources give the list no request, so it reads the repository only.
 */
public class FansMessagePresenter extends MessageListPresenter<FansMessage> {

    public FansMessagePresenter(int from, FansMessageFragment view, MessageRepository repository,
                                AppOkHttpManager httpManager) {
        super(from, view, repository, FansMessage.class);
    }
}
