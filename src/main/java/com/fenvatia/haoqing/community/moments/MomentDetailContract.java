/*
 * Pairs the presenter and view contracts for the moment detail screen. The view supplies a context
 * and the code of the moment being shown, and it receives each result through its own callback.
 * The presenter issues the loads and the actions on comments and on the moment. Comment paging is
 * shared state that callers read and reset through getPage and setPage.
 */
package com.fenvatia.haoqing.community.moments;

import android.content.Context;

import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

/**
 * 動態詳情MVP接口
 */
public class MomentDetailContract {
    //Presenter
    public interface MomentDetailPresenter extends BasePresenter2 {

        /**
         * In the implementation shown, this is set only by a successful getCommentDetail, and it
         * stays null before that.
         */
        CommentBean getSelectedComment();

        /**
         * Setting 1 makes the next successful comment load replace the held comments instead of
         * appending to them.
         */
        void setPage(int page);

        /**
         * Returns the page the next loadComments call will request, which is already one past the
         * last non-empty page received.
         */
        int getPage();

        //删除评论
        void deleteComment(CommentBean commentBean);

        //查詢更多评论
        void loadComments(String momentCode);

        //查詢評論詳情
        void getCommentDetail(String commentId);

        //查詢動態詳情
        void loadMomentDetail(String momentCode);

        //举报评论
        void reportComment(CommentBean commentBean);

        //评论动态
        void replyComment(String momentCode, CommentBean commentBean, String trim);

        //点赞/取消赞评论
        void zanComment(CommentBean bean, int position);

        //点赞/取消赞动态
        void zanMoment(String momentCode, int isLike);

        //分享动态
        void shareMoment();
    }

    //view
    public interface MomentDetailView {
        /**
         * Context the presenter passes to its error-toast observers and to HttpExceptionHelper.
         */
        Context getAppContext();

        void showToast(String msg);

        //当前查看的详情
        String getMomentCode();

        //删除评论到UI
        void delectCommentSucc(CommentBean commentId);

        //顯示加載樣式
        void showLoadMoreStatu(BBSLoadingLayout.LoadStatus loadStatus);

        //顯示動態詳情
        void showDetailUi(MomentBean momentBean);

        //多條評論
        void showMoreCommentUi(List<CommentBean> commentBeanList, int total, int page);

        //点赞/取消赞评论
        void zanCommentSucc(CommentBean commentBean, int position);

        //评论
        void commendSucc(CommentBean commentBean, boolean isSub);

        //點贊/取消动态
        void zanOrCancelSucc(int isLike);

        //分享参数
        void showShareParam(HtmlShareInfoBean shareInfoBean);

        //显示加载界面
        void showLoading(boolean show);

        //显示提示语
        void showErroDialog(String msg, boolean showCloseMoment);

        //显示是否有评论UI
        void showNoComment();

        /**
         * Progress dialog shown while a share link is created, kept apart from showLoading, which
         * covers the detail load.
         */
        void showLoadingDialog(boolean show);
    }
}
