package com.fenvatia.haoqing.community.comment;

import android.content.Context;

import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

/**
 * One comment and its replies (CommentDetailPresenter, CommentDetailActivity). fromType 1 is a
 * moment comment, any other value an article comment.
 */
public interface CommentDetailContract {

    interface Presenter extends BasePresenter2 {
        void loadCommentDetail(String targetId, String commentId);

        int getPageIndex();

        void setPageIndex(int pageIndex);

        /** The next page of replies to the view's comment. */
        void loadMoreComments();

        void deleteComment(CommentChildBean commentChildBean);

        void reportComment(CommentChildBean commentChildBean);

        /** A reply on targetId (moment or article) to the comment commentId. */
        void addComment(String targetId, String commentId, String content);

        /** Toggles the like of the comment. */
        void zanComment(CommentBean commentBean);
    }

    interface View2 {
        void showLoading(boolean show);

        int getFromType();

        String getCommentId();

        Context getAppContext();

        PullToRefreshRecyclerView getRefreshRecyclerView();

        void showToast(String message);

        void showErroDialog(String message, boolean finishPage);

        void showCommentDetailAndChild(CommentBean commentBean);

        void showMoreCommentUi(List<CommentChildBean> replies, int total);

        void commendSucc(CommentChildBean reply);

        void delectCommentSucc(CommentChildBean reply);

        void zanCommentSucc(CommentBean commentBean);
    }
}
