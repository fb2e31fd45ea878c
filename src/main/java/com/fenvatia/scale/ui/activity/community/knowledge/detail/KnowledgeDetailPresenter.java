/*
 * Drives a knowledge-article detail screen: it loads the article, a paged comment list,
 * recommended articles and a single comment's detail, and it sends collect, like, reply, delete
 * and share requests, passing each result back to the view. Each method subscribes to an
 * observable from CommunityApi and forwards data to the view only when the response and its
 * payload are non-null. The loaded article and the accumulated comments are kept as state so that
 * shareArticle can serialize them later, and sharing does nothing until loadKnowledgeDetail has
 * succeeded. Comment paging relies on pageIndex, which loadComments advances after each non-empty
 * page, and getCommentDetail chains into loadComments once its comment arrives.
 */
package com.fenvatia.scale.ui.activity.community.knowledge.detail;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.FDJsonUtil;
import com.fenvatia.scale.common.HttpExceptionHelper;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.haoqing.common.HttpResultError;
import app.util7.ResourceUtils;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.scale.ui.activity.community.CommunityEvent;
import com.fenvatia.scale.ui.activity.community.bean.CommentBean;
import com.fenvatia.scale.ui.activity.community.bean.CommentChildBean;
import com.fenvatia.scale.ui.activity.community.bean.CommunityShareMomentBean;
import com.fenvatia.scale.ui.activity.community.bean.CommunityShareUploadBean;
import com.fenvatia.scale.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.scale.ui.activity.community.knowledge.bean.KnowledgeBean;
import com.fenvatia.scale.ui.activity.community.view.BBSLoadingLayout;
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareBean;
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import toast.ToastUtil;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class KnowledgeDetailPresenter implements KnowledgeDetailContract.Presenter {

    /**
     * Created once in the constructor; every request in this presenter goes through this instance.
     */
    private final CommunityApi requestService;
    private final KnowledgeDetailContract.View2 view;
    /**
     * Next comment page to request, starting at 1; only a successful non-empty page advances it.
     */
    private int pageIndex;
    /**
     * Top-level comments loaded so far, in load order; deleteComment removes entries and
     * shareArticle reads them.
     */
    private List<CommentBean> comments;
    /**
     * Server-reported total from the most recent comment page, or 0 when that response had no
     * "total" key; it can exceed comments.size() while pages remain unloaded.
     */
    private int commentCount;
    /**
     * Stays null until loadKnowledgeDetail succeeds, and shareArticle returns early while it is
     * null.
     */
    private KnowledgeBean knowledgeBean;
    /**
     * Set only by getCommentDetail and read back through getCurrentComment.
     */
    private CommentBean commentDetail;

    public KnowledgeDetailPresenter(KnowledgeDetailContract.View2 view) {
        this.view = view;
        requestService = new CommunityApi();
        pageIndex = 1;
        comments = new ArrayList<>();
    }

    @Override
    public CommentBean getCurrentComment() {
        return commentDetail;
    }

    /**
     * Stores the article before showing it, so a later shareArticle call has content to upload.
     */
    @Override
    public void loadKnowledgeDetail(String id) {
        requestService.getKnowledgeDetail(id).subscribe(new HttpResponseObserver<HttpResponse<KnowledgeBean>>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse<KnowledgeBean> response) {
                super.onNext(response);
                if (response != null && response.getData() != null) {
                    knowledgeBean = response.getData();
                    view.showDetailUi(response.getData());
                }
            }

            // Does not call the base onError; it hides loading and picks a message itself, and
            // getCommentDetail repeats the same branching.
            @Override
            public void onError(Throwable throwable) {
                view.showLoading(false);
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper
                        .toResponseThrowable(view.getAppContext(), throwable);
                if (throwable instanceof HttpResultError) {
                    HttpResultError resultError = (HttpResultError) throwable;
                    // Error code 1331 gets a dialog built from getMessage() instead of a toast.
                    if (resultError.getCode() == 1331) {
                        view.showErroDialog(resultError.getMessage(), true);
                    } else {
                        // The server's own message is preferred, with the helper's converted
                        // message used when it is empty.
                        if (StringUtils.isNotEmpty(resultError.getMsg())) {
                            ToastUtil.showToast(resultError.getMsg(), view.getAppContext());
                        } else {
                            ToastUtil.showToast(responseThrowable.getMsg(), view.getAppContext());
                        }
                    }
                } else {
                    ToastUtil.showToast(responseThrowable.getMsg(), view.getAppContext());
                }
            }
        });
    }

    /**
     * On success the bean is removed with List.remove(Object), which matches by equals, and only
     * then is the view told.
     */
    @Override
    public void deleteComment(final CommentBean bean) {
        requestService.deleteComment(bean.getId()).subscribe(new HttpResponseObserver<HttpResponse>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (response != null && response.getResult() != null) {
                    comments.remove(bean);
                    view.delectCommentSucc(bean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void loadComments() {
        // The first page shows no load-more spinner, so a fresh load or refresh does not display
        // the footer state.
        if (pageIndex != 1) {
            view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADING);
        }
        requestService.getCommentList(view.getKnowledgeId(), pageIndex).subscribe(new HttpResponseObserver<HttpResponse<JSONObject>>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                if (response != null && response.getData() != null) {
                    JSONObject json = response.getData();
                    // A response without a "rows" key changes nothing, so pageIndex stays the same
                    // and the same page is requested again next time.
                    if (json.containsKey("rows")) {
                        JSONArray rows = json.getJSONArray("rows");
                        // An empty page means "no comments" when it is the first page, and "no
                        // more" otherwise; either way pageIndex is not advanced.
                        if (rows == null || rows.size() == 0) {
                            if (pageIndex == 1) {
                                view.showNoComment();
                                return;
                            } else {
                                view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNOMORE);
                                return;
                            }
                        }
                        // This local list shadows the field, which is why the field is reached
                        // through KnowledgeDetailPresenter.this below.
                        List<CommentBean> comments = FDJsonUtil.parseList(rows.toJSONString(), CommentBean.class);
                        int total = 0;
                        if (json.containsKey("total")) {
                            total = json.getInteger("total");
                        }
                        // Loaded pages accumulate: the first page starts the list afresh and later
                        // pages are appended. shareArticle therefore sees the comments in load
                        // order.
                        if (pageIndex == 1) {
                            KnowledgeDetailPresenter.this.comments.clear();
                        }
                        KnowledgeDetailPresenter.this.comments.addAll(comments);
                        commentCount = total;
                        // The view receives only the newly loaded page, not the accumulated list.
                        // Example with total 23 and page size 10: pages 1, 2 and 3 yield 10, 20
                        // and then 23 stored comments, pageIndex becomes 4, and page 4 comes back
                        // empty, giving LOADNOMORE.
                        view.showMoreCommentUi(comments, total);
                        pageIndex++;
                    }
                }
            }

            // Any failure, including one on the first page, sets the footer to LOADFAIL while
            // pageIndex stays put, so a retry asks for the same page.
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADFAIL);
            }
        });
    }

    /**
     * i is passed to the server as-is and echoed to the view; the event treats i == 1 as collected
     * and any other value as cancelled.
     */
    @Override
    public void collectOrCancel(String knowledgeId, final int i) {
        requestService.collectKnowledge(knowledgeId, i).subscribe(new HttpResponseObserver<HttpResponse>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (response != null && response.getResult() != null) {
                    view.collectOrCancelSucc(i);
                    // Broadcast on the default EventBus together with the view's knowledge id
                    // after the server accepts the change.
                    EventBus.getDefault().post(new CommunityEvent.KnowledgeCollectEvent(i == 1, view.getKnowledgeId()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void shareArticle() {
        if (knowledgeBean == null) {
            return;
        }
        final HtmlShareInfoBean shareInfoBean = new HtmlShareInfoBean();
        final String title = knowledgeBean.getTitle();
        shareInfoBean.setShareTitle(title);
        shareInfoBean.setShareContent(ResourceUtils.getString(R.string.share_article_default_content));
        shareInfoBean.setShareIcon(knowledgeBean.getThumbnail());

        // the shared page carries at most the first 10 loaded comments
        CommunityShareMomentBean shareComment = new CommunityShareMomentBean<CommentBean>();
        // The total is the server count, not the number shared: with 25 comments loaded and a
        // total of 40, the upload carries 10 comments and a total of 40.
        shareComment.setTotal(commentCount);
        if (comments == null || comments.isEmpty()) {
            shareComment.setData(new ArrayList<CommentBean>());
        } else {
            if (comments.size() > 10) {
                // subList returns a view backed by comments, but it is serialized to JSON
                // immediately below, before any later change to the list.
                shareComment.setData(comments.subList(0, 10));
            } else {
                shareComment.setData(comments);
            }
        }
        CommunityShareUploadBean communityShareUploadBean = new CommunityShareUploadBean<>();
        communityShareUploadBean.setDetail(knowledgeBean);
        communityShareUploadBean.setSubDetail(shareComment);
        Logger.d("======分享文章=");

        // The whole upload bean, holding the article and the comment subset, is sent as one JSON
        // string tagged as an article share, using the application context rather than the view's.
        requestService.uploadShareData(JSON.toJSONString(communityShareUploadBean), HtmlShareTypeEnum.ARTICLE).subscribe(new HttpResponseObserver<HttpResponse<HtmlShareBean>>(MainApplication.mContext) {
            @Override
            protected void onRequestStart() {
                super.onRequestStart();
                view.showLoading(true);
            }

            @Override
            public void onNext(HttpResponse<HtmlShareBean> response) {
                super.onNext(response);
                view.showLoading(false);
                if (response.getData() != null) {
                    String url = response.getData().getShareUrl();
                    // The text for the Sina share is the title followed directly by the URL with
                    // no separator.
                    shareInfoBean.setShareSinaText(title + url);
                    shareInfoBean.setShareUrl(url);
                    view.showShareParam(shareInfoBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLoading(false);
            }
        });

    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Uses a plain Observer, so none of HttpResponseObserver's handling applies; subscription and
     * completion are ignored.
     */
    @Override
    public void getCommentDetail(String commentId) {
        requestService.getCommentDetail(commentId).subscribe(new Observer<HttpResponse<CommentBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(HttpResponse<CommentBean> response) {
                if (response != null && response.getData() != null) {
                    // The comment is stored before loadComments runs, so by the time the comment
                    // list arrives getCurrentComment already returns it; if this request fails, no
                    // comments are loaded.
                    commentDetail = response.getData();
                    loadComments();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showLoading(false);
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper
                        .toResponseThrowable(view.getAppContext(), throwable);
                if (throwable instanceof HttpResultError) {
                    HttpResultError resultError = (HttpResultError) throwable;
                    if (resultError.getCode() == 1331) {
                        view.showErroDialog(resultError.getMessage(), true);
                    } else {
                        if (StringUtils.isNotEmpty(resultError.getMsg())) {
                            ToastUtil.showToast(resultError.getMsg(), view.getAppContext());
                        } else {
                            ToastUtil.showToast(responseThrowable.getMsg(), view.getAppContext());
                        }
                    }
                } else {
                    ToastUtil.showToast(responseThrowable.getMsg(), view.getAppContext());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Failures are dropped silently, and the view is called only when "rows" holds at least one
     * item.
     */
    @Override
    public void loadRecommendKnowledge(String id) {
        requestService.getRecommendKnowledge(id).subscribe(new Observer<HttpResponse<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                if (response != null && response.getData() != null) {
                    JSONObject json = response.getData();
                    if (json.containsKey("rows")) {
                        JSONArray rows = json.getJSONArray("rows");
                        if (rows != null && rows.size() > 0) {
                            List<KnowledgeBean> beans = JSON.parseArray(rows.toJSONString(), KnowledgeBean.class);
                            view.showRecmmendKnowledge(beans);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void replyComment(String knowledgeId, final CommentBean comment, String text) {
        // A null comment means a top-level comment on the article, sent with an empty parent id;
        // otherwise it is a reply to that comment.
        String parentId = comment != null ? comment.getId() : "";
        requestService.addComment(knowledgeId, parentId, text)
                .subscribe(new HttpResponseObserver<HttpResponse<CommentChildBean>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<CommentChildBean> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            // The integral task is completed only when there is a top Activity
                            // that is not finishing.
                            Activity topActivity = ActivityStack.getInstance().getTopActivity();
                            if (topActivity != null && !topActivity.isFinishing()) {
                                IntegralTaskHelper.completeTask(topActivity, EnumIntegralTask.TASK_DAILY_DYNAMIC_MOMENT_2);
                            }
                            CommentChildBean childBean = response.getData();
                            // A new top-level comment is copied from the returned child bean into
                            // a fresh CommentBean with no sub-comments and reported with false; it
                            // is not added to the comments field here.
                            if (comment == null) {
                                CommentBean bean = new CommentBean();
                                bean.setTotalSubComment(0);
                                bean.setNickname(childBean.getNickname());
                                bean.setCreateTime(childBean.getCreateTime());
                                bean.setId(childBean.getId());
                                bean.setUserId(childBean.getUserId());
                                bean.setComment(childBean.getComment());
                                bean.setAvatarUrl(childBean.getAvatarUrl());
                                bean.setSex(childBean.getSex());
                                bean.setWearMedalIcons(childBean.getWearMedalIcons());
                                view.commendSucc(bean, false);
                            } else {
                                // The new reply goes first, ahead of the existing sub-comments:
                                // with 3 existing replies and a total of 3, the comment ends up
                                // with 4 listed replies, the new one at the front, and a total of
                                // 4.
                                List<CommentChildBean> childComment;
                                if (comment.getSubCommentList() == null) {
                                    childComment = new ArrayList<>();
                                    childComment.add(childBean);
                                } else {
                                    childComment = new ArrayList<>();
                                    childComment.add(childBean);
                                    childComment.addAll(comment.getSubCommentList());
                                }
                                comment.setTotalSubComment(comment.getTotalSubComment() + 1);
                                comment.setSubCommentList(childComment);
                                view.commendSucc(comment, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Toggles the like: only an isZan of exactly 1 is sent as 0 and any other value as 1. The bean
     * is changed only after the server accepts, so with isZan 0 and a count of 5 it becomes isZan
     * 1 with a count of 6.
     */
    @Override
    public void zanComment(final CommentBean bean, final int position) {

        final int isZan = bean.getIsZan() == 1 ? 0 : 1;
        requestService.zanComment(bean.getId(), isZan).subscribe(new HttpResponseObserver<HttpResponse>(view.getAppContext()) {

            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (response != null && response.getResult() != null) {
                    bean.setIsZan(isZan);
                    if (isZan == 1) {
                        bean.setZanCount(bean.getZanCount() + 1);
                    } else {
                        bean.setZanCount(bean.getZanCount() - 1);
                    }
                    view.zanCommentSucc(bean, position);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Unlike zanComment, the caller chooses type and nothing local is toggled; the view only gets
     * type echoed back on success.
     */
    @Override
    public void zanKnowledge(String knowledgeId, final int type) {
        requestService.zanKnowledge(knowledgeId, type).subscribe(new HttpResponseObserver<HttpResponse>(view.getAppContext()) {

            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (response != null && response.getResult() != null) {
                    view.zanOrCancelSucc(type);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
