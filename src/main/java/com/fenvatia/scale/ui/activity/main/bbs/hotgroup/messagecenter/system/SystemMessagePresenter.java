package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.system;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageCenterPresenter;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.MessageDataSource;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;

import java.util.List;

/**
 * The system notices list's presenter (older-version helper, written from SystemMessageActivity and
 * SystemMessageFragment): opened as new notices ("from" 100) it shows the user's unread notices and marks them read;
 * as the history (101) all of them, 20 a page, the next page when the list is scrolled to its end. Clearing the
 * history deletes them. The notices are the repository's system message table (its own user, read and time columns);
 * the sources give the list no request, so the client it is handed is not asked.
 */
public class SystemMessagePresenter implements MessageCenterPresenter, MessageDataSource.MessageLoadCallback {

    private static final int FROM_NEW = 100;
    private static final int PAGE_SIZE = 20;

    private final int from;
    private final MessageRepository repository;
    private SystemMessageFragment view;
    private int shown;

    public SystemMessagePresenter(int from, SystemMessageFragment view, MessageRepository repository,
                                  AppOkHttpManager httpManager) {
        this.from = from;
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    private int userId() {
        return UserManager.getInstance().getUserId();
    }

    public void start() {
        if (view == null) {
            return;
        }
        boolean newOnly = from == FROM_NEW;
        List<SystemMessage> messages = repository.loadSystemMessages(userId(), newOnly, 0,
                newOnly ? Long.MAX_VALUE : PAGE_SIZE);
        shown = messages.size();
        if (messages.isEmpty()) {
            view.showNoMessagesTips();
            return;
        }
        view.hideNoMessageTips();
        view.firstFillAdapter(messages, !newOnly && messages.size() == PAGE_SIZE, this);
        if (newOnly) {
            repository.markSystemMessagesRead(messages);
        }
    }

    @Override
    public void onLoadMore() {
        if (view == null) {
            return;
        }
        view.setAdapterLoading(true);
        List<SystemMessage> messages = repository.loadSystemMessages(userId(), false, shown, PAGE_SIZE);
        shown += messages.size();
        view.appendMessageListToAdapter(messages);
        view.setAdapterCanLoadMore(messages.size() == PAGE_SIZE);
        view.setAdapterLoading(false);
    }

    public void clearAllMessages() {
        repository.clearSystemMessages(userId());
        shown = 0;
        if (view != null) {
            view.refresh();
        }
    }

    public void destroy() {
        view = null;
    }
}
