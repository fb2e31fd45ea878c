package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.Message;

import java.util.List;

/**
 * Drives one message center list (older-version helper, written from the like, fans and comment screens and their
 * lists): opened as new messages ("from" 100) it shows the user's unread messages of its kind and marks them read;
 * opened as the history (101) it shows all of them, 20 a page, the next page when the list is scrolled to its end.
 * Clearing the history deletes them. The messages are the repository's.
 */
public class MessageListPresenter<T extends Message> implements MessageCenterPresenter,
        MessageDataSource.MessageLoadCallback {

    public static final int FROM_NEW = 100;
    private static final int PAGE_SIZE = 20;

    private final int from;
    private final Class<T> type;
    private final MessageDataSource dataSource;
    private MessageListContract.MessageCenterView<T> view;
    private int shown;

    public MessageListPresenter(int from, MessageListContract.MessageCenterView<T> view, MessageDataSource dataSource,
                                Class<T> type) {
        this.from = from;
        this.view = view;
        this.dataSource = dataSource;
        this.type = type;
        view.setPresenter(this);
    }

    private int userId() {
        return UserManager.getInstance().getUserId();
    }

    public void loadData() {
        if (view == null) {
            return;
        }
        boolean newOnly = from == FROM_NEW;
        List<T> messages = dataSource.loadMessages(type, userId(), newOnly, 0, newOnly ? Long.MAX_VALUE : PAGE_SIZE);
        shown = messages.size();
        if (messages.isEmpty()) {
            view.showNoMessagesTips();
            return;
        }
        view.hideNoMessageTips();
        view.firstFillAdapter(messages, !newOnly && messages.size() == PAGE_SIZE, this);
        if (newOnly) {
            dataSource.markRead(type, messages);
        }
    }

    @Override
    public void onLoadMore() {
        if (view == null) {
            return;
        }
        view.setAdapterLoading(true);
        List<T> messages = dataSource.loadMessages(type, userId(), false, shown, PAGE_SIZE);
        shown += messages.size();
        view.appendMessageListToAdapter(messages);
        view.setAdapterCanLoadMore(messages.size() == PAGE_SIZE);
        view.setAdapterLoading(false);
    }

    public void clearHistory() {
        dataSource.clearMessages(type, userId());
        shown = 0;
        if (view != null) {
            view.refresh();
        }
    }

    public void detachView() {
        view = null;
    }
}
