/*
 * Drives a knowledge-article screen. It fetches the article, pages through its comments and loads
 * recommended articles, and it sends collect, like, delete, reply and report requests through
 * CommunityRepository, handing each outcome to the view's callbacks. The fetched article (stored
 * by collectOrCancel) and the comment list and total (filled by loadRecommendKnowledge) are shared
 * state that loadKnowledgeDetail later reads to build a share payload, so that call does nothing
 * until the article has arrived. getCommentDetail stores the fetched comment and then starts a
 * comment page load. Most requests use SimpleErrorToastDisposableObserver and keep its super
 * calls, while the two HttpObserver subscriptions handle errors themselves or drop them.
 */
package com.fenvatia.haoqing.community.knowledge.detail;

import observer.HttpObserver;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.bean.CommunityShareMomentBean;
import com.fenvatia.haoqing.community.bean.CommunityShareUploadBean;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.lib.application.BaseApplication;

import app.logging.FileLogger;
import app.util7.ResourceUtils;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import toast.AppToast;
import io.reactivex.disposables.Disposable;
import appcontext.AppContextHolder;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for a knowledge article page. It keeps the loaded article, the loaded comments
 * and the comment being viewed, and it pushes results to the view. The view is held directly and
 * is expected to outlive the requests started here.
 */
public class KnowledgeDetailPresenter implements KnowledgeDetailContract.KnowledgeDetailPresenter {

    /**
     * Created by the constructor and used by every request below, so each presenter sends its
     * calls through its own repository.
     */
    private final CommunityRepository repository;
    private final KnowledgeDetailContract.KnowledgeDetailView view;
    /**
     * Next comment page to request. It starts at 1 and only moves on after a page that returned
     * rows, and loadRecommendKnowledge uses the value 1 to restart the list and to pick the
     * empty-state callback.
     */
    private int page = 1;
    /**
     * Comments gathered across pages. Page 1 clears it, later pages append, deleteComment removes
     * from it, and its first ten entries go into the share payload.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * The server's overall comment count from the last page response, or 0 when that response had
     * no "total" key; it is written to the share payload instead of comments.size().
     */
    private int totalComments;
    /**
     * Null until collectOrCancel gets a non-null article, and loadKnowledgeDetail returns early
     * while it is null.
     */
    private KnowledgeBean knowledge;
    /**
     * Set only by a successful getCommentDetail and read through getCurrentComment, so it stays
     * null before that.
     */
    private CommentBean currentComment;

    public KnowledgeDetailPresenter(KnowledgeDetailContract.KnowledgeDetailView view) {
        this.view = view;
        this.repository = new CommunityRepository();
    }

    @Override
    public void loadMoreComments(String knowledgeId, int isCollect) {
        // Sends a collect request with knowledgeId and isCollect. After a non-null result the view
        // is told the same isCollect value, and a TextFlag is posted on the default EventBus
        // carrying whether isCollect equals 1 together with the view's own knowledge id, not the
        // knowledgeId argument.
        repository.collectKnowledge(knowledgeId, isCollect)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        // A null response or null result changes nothing: the view is not told and
                        // no event is posted.
                        if (response == null || response.getResult() == null) {
                            return;
                        }
                        view.collectOrCancelSucc(isCollect);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CommunityDataHolder.TextFlag(isCollect == 1, view.getKnowledgeId()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void sendComment(String commentId) {
        // Passes commentId to loadKnowledgeRecommendList and turns the "rows" array of the
        // response into KnowledgeBean objects with fastjson before handing them to the view.
        repository.loadKnowledgeRecommendList(commentId)
                .subscribe(new HttpObserver<HttpResponse<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        JSONObject jsonObject = response.getData();
                        if (jsonObject.containsKey("rows")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            // A missing, null or empty rows array leaves the view uncalled, so
                            // whatever recommendation list it shows stays as it was.
                            if (jsonArray != null && jsonArray.size() > 0) {
                                List<KnowledgeBean> knowledgeBeans = JSON.parseArray(jsonArray.toJSONString(), KnowledgeBean.class);
                                view.showRecmmendKnowledge(knowledgeBeans);
                            }
                        }
                    }

                    // Errors here are dropped: no toast is shown and the view is not told.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadKnowledgeDetail() {
        // Returns without any request or loading state while the article has not been fetched.
        if (knowledge == null) {
            return;
        }

        // Title, default text and thumbnail are filled now. The observer below captures this
        // object and adds the share URL once the server replies.
        HtmlShareInfoBean shareInfoBean = new HtmlShareInfoBean();
        String title = knowledge.getTitle();
        shareInfoBean.setShareTitle(title);
        shareInfoBean.setShareContent(ResourceUtils.getString(R.string.share_article_default_content));
        shareInfoBean.setShareIcon(knowledge.getThumbnail());

        CommunityShareMomentBean<CommentBean> commentShareBean = new CommunityShareMomentBean<>();
        commentShareBean.setTotal(totalComments);
        // With no comments loaded the payload carries an empty list next to the total.
        if (comments == null || comments.isEmpty()) {
            commentShareBean.setData(new ArrayList<CommentBean>());
        } else {
            // Only the first 10 comments are shared. With 25 loaded and a total of 25, the payload
            // carries 10 rows and a total of 25. subList is a view backed by comments, but it is
            // serialized on the next lines before any later page load changes the list.
            if (comments.size() > 10) {
                commentShareBean.setData(comments.subList(0, 10));
            } else {
                commentShareBean.setData(comments);
            }
        }
        CommunityShareUploadBean<KnowledgeBean, CommentBean> uploadShareBean = new CommunityShareUploadBean<>();
        uploadShareBean.setDetail(knowledge);
        uploadShareBean.setSubDetail(commentShareBean);
        FileLogger.logError("======分享文章=");
        // The upload bean is serialized to a JSON string and sent with the ARTICLE share type.
        // This observer takes its context from AppContextHolder, not from the view.
        repository.createHtmlShare(JSON.toJSONString(uploadShareBean), HtmlShareTypeEnum.ARTICLE).
                subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(AppContextHolder.getContext()) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading state is turned on when the subscription starts, before any
                        // reply.
                        view.showLoading(true);
                    }

                    @Override
                    public void onNext(HttpResponse<HtmlShareBean> htmlShareBeanHttpResponse) {
                        super.onNext(htmlShareBeanHttpResponse);
                        // Loading is turned off before the data check, so it is also cleared when
                        // the reply has no data and the view gets no share parameters.
                        view.showLoading(false);
                        if (htmlShareBeanHttpResponse.getData() == null) {
                            return;
                        }
                        String url = htmlShareBeanHttpResponse.getData().getShareUrl();
                        // Title and URL are joined with no separator, so a title "Tea" and a URL
                        // "u" give "Teau".
                        shareInfoBean.setShareSinaText(title + url);
                        shareInfoBean.setShareUrl(url);
                        view.showShareParam(shareInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading(false);
                    }
                });
    }

    @Override
    public CommentBean getCurrentComment() {
        // Null until getCommentDetail has stored a comment.
        return currentComment;
    }

    @Override
    public void deleteComment(CommentBean comment) {
        // Sends the delete by the comment's id. On a non-null result List.remove drops the first
        // element equal to the comment, and the view is told even if no element matched.
        repository.deleteComment(comment.getId())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        if (response == null || response.getResult() == null) {
                            return;
                        }
                        // The view is only told about the deletion after the server returns a
                        // result.
                        comments.remove(comment);
                        view.delectCommentSucc(comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getCommentDetail(String commentId) {
        // Loads one comment by id. On success it stores it as the current comment and then calls
        // loadRecommendKnowledge, which fetches a comment page for the view's knowledge id, so a
        // null reply starts no page load.
        repository.loadKnowCommentDetail(commentId)
                .subscribe(new HttpObserver<HttpResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CommentBean> response) {
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        currentComment = response.getData();

                        loadRecommendKnowledge();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Loading is cleared first. HttpExceptionHelper turns any throwable into a
                        // message that is used when no better one exists.
                        view.showLoading(false);
                        HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view.getAppContext(), ex);

                        if (ex instanceof HttpResultError) {
                            HttpResultError error = (HttpResultError) ex;
                            // An HttpResultError with code 1331 opens the view's error dialog with
                            // the throwable's getMessage(); any other HttpResultError toasts its
                            // getMsg() if that has a value, and everything else toasts the
                            // helper's message.
                            if (error.getCode() == 1331) {
                                view.showErroDialog(error.getMessage(), true);
                            } else if (StringUtil.hasValue(error.getMsg())) {
                                AppToast.INSTANCE.showToast(error.getMsg());
                            } else {
                                AppToast.INSTANCE.showToast(throwable.getMsg());
                            }
                        } else {
                            AppToast.INSTANCE.showToast(throwable.getMsg());
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getPage() {
        // Returns the page the next loadRecommendKnowledge call will request, which is one past
        // the last page that returned rows.
        return page;
    }

    @Override
    public void loadRecommendKnowledge() {
        // Only later pages set the load-more footer to LOADING; the first page shows no footer
        // state here.
        if (page != 1) {
            view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADING);
        }
        // Requests comments for the view's knowledge id at the current page, so the order of page
        // changes in the callbacks decides which page comes next.
        repository.loadKnowledgeCommendList(view.getKnowledgeId(), page)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        super.onNext(response);
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        JSONObject jsonObject = response.getData();

                        // Without a "rows" key nothing happens: the view is not called and page
                        // does not move.
                        if (jsonObject.containsKey("rows")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            // An empty page shows the no-comment state on page 1 and LOADNOMORE
                            // after that. page is not advanced, so another call asks for the same
                            // page again.
                            if (jsonArray == null || jsonArray.size() == 0) {
                                if (page == 1) {
                                    view.showNoComment();
                                } else {
                                    view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNOMORE);
                                }
                                return;
                            }
                            List<CommentBean> records = FDJsonUtil.parseList(jsonArray.toJSONString(), CommentBean.class);
                            int total = 0;
                            // total stays 0 when the key is absent, and that 0 then replaces
                            // totalComments.
                            if (jsonObject.containsKey("total")) {
                                total = jsonObject.getInteger("total");
                            }


                            // The first page starts the list afresh and later pages are appended,
                            // and totalComments holds the server's overall count.
                            if (page == 1) {
                                comments.clear();
                            }
                            comments.addAll(records);
                            totalComments = total;
                            view.showMoreCommentUi(records, total);
                            // Incremented only after the view has the rows. For example, page 1
                            // with 10 rows leaves 10 comments and page 2, and then 5 rows on page
                            // 2 leave 15 comments and page 3.
                            page++;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show LOADFAIL on any page, including page 1, and page is
                        // unchanged, so a retry requests the same page.
                        super.onError(e);
                        view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADFAIL);
                    }
                });
    }

    @Override
    public void collectOrCancel(String commentId) {
        // Fetches the article by the given id. A non-null result is stored in knowledge before the
        // view shows it, which is what lets loadKnowledgeDetail build a share payload afterwards.
        repository.loadKnowledgeDetail(commentId)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<KnowledgeBean>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<KnowledgeBean> response) {
                        super.onNext(response);
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        knowledge = response.getData();
                        view.showDetailUi(response.getData());
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Same error handling as getCommentDetail: the loading state is cleared,
                        // code 1331 opens the dialog, and other errors become a toast.
                        view.showLoading(false);
                        HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view.getAppContext(), ex);
                        if (ex instanceof HttpResultError) {
                            HttpResultError error = (HttpResultError) ex;
                            if (error.getCode() == 1331) {
                                view.showErroDialog(error.getMessage(), true);
                            } else if (StringUtil.hasValue(error.getMsg())) {
                                AppToast.INSTANCE.showToast(error.getMsg());
                            } else {
                                AppToast.INSTANCE.showToast(throwable.getMsg());
                            }
                        } else {
                            AppToast.INSTANCE.showToast(throwable.getMsg());
                        }
                    }
                });
    }

    @Override
    public void reportComment(CommentBean comment) {
        // Sends the report with the application context, the comment id and type 4. No result is
        // observed, so the view gets no callback.
        repository.reportShare(BaseApplication.mContext, comment.getId(), 4);
    }

    @Override
    public void replyComment(String commentId, CommentBean parentComment, String content) {
        // A null parent sends an empty reply id, which the callback below handles as a new
        // top-level comment.
        String replyId = parentComment != null ? parentComment.getId() : "";
        repository.sendComment2(commentId, replyId, content)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CommentChildBean>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<CommentChildBean> response) {
                        super.onNext(response);
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        Activity activity = ActivityStack.getInstance().getCurrentActivity();
                        // The integral task dialog needs a live activity, so it is skipped when
                        // the stack has none or the current one is finishing; the view update
                        // below runs either way.
                        if (activity != null && !activity.isFinishing()) {
                            ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion)
                                    .showTaskDialog(activity, EnumIntegralTaskV2.TASK_UNLOCK_DAILY_DYNAMIC_MOMENT, true);
                        }
                        CommentChildBean childBean = response.getData();
                        List<CommentChildBean> subComments = null;

                        // A top-level reply is copied field by field from the returned child into
                        // a new CommentBean with zero sub-comments and sent to the view with
                        // false. It is not added to comments and totalComments is not changed.
                        if (parentComment == null) {
                            CommentBean commentBean = new CommentBean();
                            commentBean.setTotalSubComment(0);
                            commentBean.setNickname(childBean.getNickname());
                            commentBean.setCreateTime(childBean.getCreateTime());
                            commentBean.setId(childBean.getId());
                            commentBean.setUserId(childBean.getUserId());
                            commentBean.setComment(childBean.getComment());
                            commentBean.setAvatarUrl(childBean.getAvatarUrl());
                            commentBean.setSex(childBean.getSex());
                            commentBean.setWearMedalIcons(childBean.getWearMedalIcons());
                            view.commendSucc(commentBean, false);
                        } else {
                            // A reply to a parent goes first in a new list ahead of the existing
                            // replies, so [a, b] becomes [new, a, b]. The parent's count rises by
                            // one, and the parent object itself is updated and sent to the view
                            // with true.
                            subComments = new ArrayList<>();
                            if (parentComment.getSubCommentList() == null) { //说明是第一条二级留言
                                subComments.add(childBean);
                            } else {
                                subComments = new ArrayList<>();
                                subComments.add(childBean);
                                subComments.addAll(parentComment.getSubCommentList());
                            }
                            parentComment.setTotalSubComment(parentComment.getTotalSubComment() + 1);
                            parentComment.setSubCommentList(subComments);
                            view.commendSucc(parentComment, true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void zanComment(CommentBean comment, int position) {
        // Toggles the like: isZan 1 sends 0, and any other value sends 1.
        int zanValue = comment.getIsZan() == 1 ? 0 : 1;
        repository.likeComment(comment.getId(), zanValue)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        if (response == null || response.getResult() == null) {
                            return;
                        }
                        // Local state changes only after the server returns a result. For example,
                        // isZan 0 with 7 likes sends 1 and leaves isZan 1 with 8 likes.
                        comment.setIsZan(zanValue);
                        if (zanValue == 1) {
                            comment.setZanCount(comment.getZanCount() + 1);
                        } else {
                            comment.setZanCount(comment.getZanCount() - 1);
                        }
                        view.zanCommentSucc(comment, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void zanKnowledge(String knowledgeId, int isZan) {
        // Passes isZan to the server unchanged and, on a non-null result, hands the same value
        // back to the view; no presenter state is touched.
        repository.likeKnowledge(knowledgeId, isZan)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        if (response == null || response.getResult() == null) {
                            return;
                        }
                        view.zanOrCancelSucc(isZan);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
