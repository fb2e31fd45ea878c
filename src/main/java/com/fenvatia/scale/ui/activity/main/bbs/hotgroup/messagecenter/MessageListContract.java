package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter;

import java.util.List;

/**
 * The view side of a message center list (older-version helper, written from the like, fans and comment lists,
 * which implement it, and their presenters, which drive it).
 */
public interface MessageListContract {

    interface MessageCenterView<T> {

        void setPresenter(MessageCenterPresenter presenter);

        /** The first page; canLoadMore tells whether a further page may follow, asked for through the callback. */
        void firstFillAdapter(List<T> list, boolean canLoadMore, MessageDataSource.MessageLoadCallback callback);

        void showNoMessagesTips();

        void hideNoMessageTips();

        void addMessageListToAdapterHead(List<T> list);

        void appendMessageListToAdapter(List<T> list);

        void setAdapterCanLoadMore(boolean canLoadMore);

        void setAdapterLoading(boolean isLoading);

        /** Empties the list (the history was cleared). */
        void refresh();
    }
}
