package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.system;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageListAdapter;

/**
 * The system notices, a row each (older-version helper, written from SystemMessageFragment): the notice's title.
 */
public class SystemMessageAdapter extends MessageListAdapter<SystemMessage> {

    @Override
    protected String messageText(SystemMessage message) {
        return message.getTitle() == null ? "" : message.getTitle();
    }
}
