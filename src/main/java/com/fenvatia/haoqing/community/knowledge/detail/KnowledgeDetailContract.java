/*
 * Defines the presenter and view contracts for the knowledge detail screen. The presenter takes
 * user intents, such as loading the article, recommendations and paged comments, sending, replying
 * to, deleting, reporting and liking comments, and liking or collecting the article. The view
 * receives the results through its callbacks, such as showDetailUi, showMoreCommentUi,
 * commendSucc, delectCommentSucc and zanCommentSucc. It also provides getKnowledgeId and
 * getAppContext to the presenter. Both zanComment on the presenter and zanCommentSucc on the view
 * carry the row index, so a like result can be tied back to a row.
 */
package com.fenvatia.haoqing.community.knowledge.detail;

import android.content.Context;

import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import java.util.List;

public class KnowledgeDetailContract {

    public interface KnowledgeDetailPresenter extends BasePresenter2 {

        void zanKnowledge(String knowledgId, int type);

        void collectOrCancel(String knowledId);

        void replyComment(String content, CommentBean replyTo, String knowledgId);

        void loadKnowledgeDetail();

        void sendComment(String content);

        void deleteComment(CommentBean commentBean);

        void loadMoreComments(String type, final int page);

        void reportComment(CommentBean comment);

        void getCommentDetail(String commentId);

        CommentBean getCurrentComment();

        void zanComment(CommentBean comment, int index);

        void loadRecommendKnowledge();

        int getPage();
    }

    public interface KnowledgeDetailView {
        void showDetailUi(KnowledgeBean knowledgeBean);

        void showToast(String msg);

        void showShareParam(HtmlShareInfoBean shareBean);

        void showLoading(boolean show);

        Context getAppContext();

        void showMoreCommentUi(List<CommentBean> comments, int total);

        void showErroDialog(String content, boolean isCommend);

        void delectCommentSucc(CommentBean comment);

        void collectOrCancelSucc(int collect);

        void commendSucc(CommentBean comment, boolean isNeedChild);

        String getKnowledgeId();

        void zanCommentSucc(CommentBean comment, int index);

        void showLoadMoreStatu(BBSLoadingLayout.LoadStatus loadMore);

        void showRecmmendKnowledge(List<KnowledgeBean> datas);

        void zanOrCancelSucc(int idx);

        void showNoComment();
    }
}
