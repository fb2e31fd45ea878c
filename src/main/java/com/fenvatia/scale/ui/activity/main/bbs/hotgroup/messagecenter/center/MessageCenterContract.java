package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.center;

import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessage;
import com.fenvatia.haoqing.ui.activity.main.bbs.hotgroup.messagecenter.data.models.SystemMessageSummary;
import com.fenvatia.scale.common.recycler.callback.SourceCallbacks;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.CommentMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.FansMessageSummary;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.messagecenter.data.models.LikeMessageSummary;

import java.util.List;

/**
 * The message center's overview and its presenter (older-version helper, written from MessageCenterFragment, which
 * implements the view, and MessageCenterActivity, which builds the presenter): the summaries of the system, like,
 * fans and comment messages and a pageable list of system notices.
 */
public interface MessageCenterContract {

    interface MessageCenterPresenterContract {
        /** Loads the summaries and the first page of notices into the view. */
        void start();
    }

    interface MessageCenterViewContract {

        void setPresenter(MessageCenterPresenterContract presenter);

        void firstFillAdapter(SystemMessageSummary systemMessageSummary, LikeMessageSummary likeMessageSummary,
                              FansMessageSummary fansMessageSummary, List<SystemMessage> systemMessageList,
                              CommentMessageSummary commentMessageSummary, boolean canLoadMore,
                              SourceCallbacks.SummaryResultListener sourceCallback);

        void notifyAllSystemNoticeChange();

        void setAdapterCanLoadMore(boolean canLoadMore);

        void addSystemNoticeList(List<SystemMessage> systemMessageList);

        void updateAdapterSystemSummary(SystemMessageSummary messageSummary);

        void updateAdapterLikeSummary(LikeMessageSummary likeSummary);

        void updateAdapterFansSummary(FansMessageSummary fansSummary);

        void updateAdapterCommentMessageSummary(CommentMessageSummary commentSummary);

        void updateAdapterSystemNoticeSummary(List<SystemMessage> messages);

        void setAdapterLoading(boolean isLoading);

        List<SystemMessage> getAdapterSources();

        void setIgnoreAllSystemNoticeBtnEnable(boolean enable);
    }
}
