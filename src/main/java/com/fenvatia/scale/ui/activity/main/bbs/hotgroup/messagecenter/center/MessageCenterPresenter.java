package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessageSummary;
import com.fenvatia.scale.common.recycler.callback.SourceCallbacks;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.MessageRepository;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessageSummary;

import java.util.List;

import app.util7.SessionProvider;

/**
 * The message center overview's presenter (older-version helper, written from MessageCenterActivity and
 * MessageCenterFragment): the signed-in user's summaries of the system, like, fans and comment messages and the system
 * notices, 20 a page, from the repository's tables; the summaries are read again when the screen comes back. The
 * sources give the overview no request, so the client and session it is handed are not asked.
 */
public class MessageCenterPresenter implements MessageCenterContract.MessageCenterPresenterContract,
        SourceCallbacks.SummaryResultListener {

    private static final int PAGE_SIZE = 20;

    private final MessageRepository repository;
    private MessageCenterContract.MessageCenterViewContract view;
    private int shownNotices;

    public MessageCenterPresenter(MessageCenterContract.MessageCenterViewContract view, MessageRepository repository,
                                  AppOkHttpManager httpManager, SessionProvider session) {
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    private int userId() {
        return UserManager.getInstance().getUserId();
    }

    @Override
    public void start() {
        if (view == null) {
            return;
        }
        List<SystemMessage> notices = repository.loadSystemMessages(userId(), 0, PAGE_SIZE);
        shownNotices = notices.size();
        view.firstFillAdapter(
                repository.loadSummary(SystemMessageSummary.class, SystemMessageSummary.CURRENT_USER_ID, userId()),
                repository.loadSummary(LikeMessageSummary.class, LikeMessageSummary.CURRENT_USER_ID, userId()),
                repository.loadSummary(FansMessageSummary.class, FansMessageSummary.CURRENT_USER_ID, userId()),
                notices,
                repository.loadSummary(CommentMessageSummary.class, CommentMessageSummary.CURRENT_USER_ID, userId()),
                notices.size() == PAGE_SIZE, this);
    }

    @Override
    public void onLoadMore() {
        if (view == null) {
            return;
        }
        view.setAdapterLoading(true);
        List<SystemMessage> notices = repository.loadSystemMessages(userId(), shownNotices, PAGE_SIZE);
        shownNotices += notices.size();
        view.addSystemNoticeList(notices);
        view.setAdapterCanLoadMore(notices.size() == PAGE_SIZE);
        view.setAdapterLoading(false);
    }

    /** The lists opened from the overview may have read or cleared messages: their summaries are read again. */
    public void onResume() {
        if (view == null) {
            return;
        }
        view.updateAdapterSystemSummary(
                repository.loadSummary(SystemMessageSummary.class, SystemMessageSummary.CURRENT_USER_ID, userId()));
        view.updateAdapterLikeSummary(
                repository.loadSummary(LikeMessageSummary.class, LikeMessageSummary.CURRENT_USER_ID, userId()));
        view.updateAdapterFansSummary(
                repository.loadSummary(FansMessageSummary.class, FansMessageSummary.CURRENT_USER_ID, userId()));
        view.updateAdapterCommentMessageSummary(
                repository.loadSummary(CommentMessageSummary.class, CommentMessageSummary.CURRENT_USER_ID, userId()));
    }

    public void onDestroy() {
        view = null;
    }
}
