/*
 * Drives a single moment's detail screen. It fetches the moment and pages of its comments through
 * CommunityApi, keeps the loaded moment and an accumulated comment list, and pushes results to the
 * View2 callbacks. Every request except getCommentDetail is observed by a
 * SimpleErrorToastDisposableObserver subclass whose overrides call super before their own
 * handling. The page counter is shared state: loadComments reads it and advances it after each
 * non-empty page, and setPage lets the view reset it. shareMoment needs a successful
 * loadMomentDetail first, since it returns early while the moment is null.
 */
package com.fenvatia.haoqing.community.moments;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.CommunityApi;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.bean.CommunityShareMomentBean;
import com.fenvatia.haoqing.community.bean.CommunityShareUploadBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.integral.export.IntegralExports;
import com.fenvatia.haoqing.integral.export.IntegralReportExtKt;
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.StringUtils;

import toast.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import logging.Logger;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the detail contract; results always flow back through the View2 reference passed to
 * the constructor.
 */
public class MomentsDetailPresenter implements MomentsDetailContract.Presenter {
    private final MomentsDetailContract.View2 view;
    private CommunityApi repository;
    /**
     * Comments collected across loaded pages, in arrival order. It is cleared when page 1 arrives,
     * shrunk by deleteComment and read by shareMoment.
     */
    private List<CommentBean> comments;

    /**
     * One-based number of the next comment page to request; the view can change it through
     * setPage.
     */
    private int page = 1;

    /**
     * Set only by getCommentDetail and exposed through getCurrentComment.
     */
    private CommentBean currentComment;
    /**
     * Null until loadMomentDetail succeeds with data; shareMoment depends on it.
     */
    private MomentBean moment;

    public MomentsDetailPresenter(MomentsDetailContract.View2 view2) {
        this.view = view2;
        repository = new CommunityApi();
        comments = new ArrayList<>();
    }

    @Override
    public void loadMomentDetail(String code) {

        // The loading state is cleared in both onNext and onError, so it does not stay on after a
        // response.
        view.showLoading(true);

        repository.getMomentDetail(code)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<MomentBean>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<MomentBean> moments) {
                        super.onNext(moments);

                        view.showLoading(false);

                        // A response without data still hides loading but leaves the previous
                        // moment and shows nothing.
                        if (moments != null && moments.getData() != null) {
                            moment = moments.getData();
                            view.showDetailUi(moments.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading(false);
                        // The handled exception is computed first so its message can serve as the
                        // fallback toast text below.
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(view.getAppContext(), e);
                        if (e instanceof HttpResultError) {
                            HttpResultError httpResultError = (HttpResultError) e;
                            // Code 1331 goes to an error dialog using getMessage rather than a
                            // toast.
                            if (httpResultError.getCode() == 1331) {
                                view.showErroDialog(httpResultError.getMessage(), true);
                            } else {
                                // A non-empty server msg wins; otherwise the message from
                                // HttpExceptionHelper is shown.
                                if (StringUtils.isNotEmpty(httpResultError.getMsg())) {
                                    ToastHelper.Companion.show(httpResultError.getMsg());
                                } else {
                                    ToastHelper.Companion.show(responseThrowable.getMsg());
                                }
                            }
                        } else {
                            ToastHelper.Companion.show(responseThrowable.getMsg());
                        }
                    }
                });
    }

    @Override
    public void loadComments(String code) {
        // Only later pages show the load-more footer as LOADING; the first page sets no footer
        // status here.
        if(page != 1) {
            view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADING);
        }

        repository.getComments(code, page).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> communityBeanHttpResponse) {
                super.onNext(communityBeanHttpResponse);
                if (communityBeanHttpResponse != null && communityBeanHttpResponse.getData() != null) {
                    JSONObject data = communityBeanHttpResponse.getData();
                    // Without a rows key nothing reaches the view and page is not advanced.
                    if (data.containsKey("rows")) {
                        JSONArray dataArray = data.getJSONArray("rows");

                        // An empty first page means the moment has no comments, while an empty
                        // later page ends paging; page is not advanced, so a repeat call asks for
                        // the same page.
                        if (dataArray == null || dataArray.size() == 0) {
                            if (page == 1) {
                                view.showNoComment();
                            } else {
                                view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNOMORE);
                            }
                        } else {
                            List<CommentBean> newcomments = FDJsonUtil.parseList(dataArray.toJSONString(), CommentBean.class);
                            // Defaults to 0 when the response carries no total.
                            int total = 0;
                            if (data.containsKey("total")) {
                                total = data.getInteger("total");
                            }
                            // The view gets the page number before the increment, e.g. the first
                            // success passes 1 and page then becomes 2.
                            view.showMoreCommentUi(newcomments, total, page);
                            if(comments != null){
                                if(page == 1 ){
                                    // Receiving page 1 replaces the list, so a refresh after
                                    // setPage(1) drops previously loaded comments.
                                    comments.clear();
                                }
                                comments.addAll(newcomments);
                            }
                            // Advanced only after a non-empty page has been handed to the view and
                            // stored.
                            ++page;

                        }

                    }

                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The footer shows LOADFAIL after any error, even on the first page; page stays
                // unchanged so a retry requests the same page.
                view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADFAIL);
            }
        });
    }

    @Override
    public void replyComment(String code, CommentBean comment, String content) {
        // A null comment sends an empty id, posting a top-level comment on the moment instead of a
        // reply.
        String id = comment != null ? comment.getId() : "";
        repository.replyComment(code, id, content)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CommentChildBean>>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse<CommentChildBean> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            // Integral task reporting needs a live activity; it is skipped when
                            // the top activity is null or finishing.
                            Activity topActivity = ActivityStack.getInstance().getTopActivity();

                            if (topActivity != null && !topActivity.isFinishing()) {
                                IntegralExports.Companion integralExports = IntegralExports.Companion;
                                // Both the original and the V2 integral task are reported for the
                                // same reply.
                                IntegralReportExtKt.getReporter(integralExports).reportTask(topActivity, EnumIntegralTask.TASK_DAILY_DYNAMIC_MOMENT_2, true);
                                IntegralReportExtKt.getReporter(integralExports).reportTaskV2(topActivity, EnumIntegralTaskV2.TASK_UNLOCK_DAILY_DYNAMIC_MOMENT, true);
                            }

                            List<CommentChildBean> subComments = null;
                            CommentChildBean data = response.getData();
                            // A top-level comment is rebuilt as a CommentBean from the returned
                            // child data, with zero sub-comments, and passed with false.
                            if(comment == null) {
                                CommentBean bean = new CommentBean();
                                bean.setTotalSubComment(0);
                                bean.setNickname(data.getNickname());
                                bean.setCreateTime(data.getCreateTime());
                                bean.setId(data.getId());
                                bean.setUserId(data.getUserId());
                                bean.setComment(data.getComment());
                                bean.setAvatarUrl(data.getAvatarUrl());
                                bean.setSex(data.getSex());
                                bean.setWearMedalIcons(data.getWearMedalIcons());
                                view.commendSucc(bean, false);
                            }else{
                                // The new reply is placed first, ahead of any existing replies,
                                // and the count grows by one: with 2 listed replies and a total of
                                // 5, the list becomes 3 with the new one first and the total 6.
                                if(comment.getSubCommentList() == null) {
                                    subComments = new ArrayList<>();
                                    subComments.add(data);
                                }else{
                                    subComments = new ArrayList<>();
                                    subComments.add(data);
                                    subComments.addAll(comment.getSubCommentList());
                                }
                                comment.setTotalSubComment(comment.getTotalSubComment() + 1);
                                comment.setSubCommentList(subComments);

                                // The passed comment object itself is mutated before the view is
                                // told, with true marking a reply.
                                view.commendSucc(comment, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void shareMoment() {

        // Without a loaded moment nothing is shared.
        if(moment == null){
            return;
        }

        final HtmlShareInfoBean shareBean = new HtmlShareInfoBean();
        // The title is kept final because the Sina text appended after the upload reuses it.
        final String shareTitle = "来自" + moment.getUserName() + "的好轻动态";
        shareBean.setShareTitle(shareTitle);
        // An empty moment text falls back to a string resource.
        shareBean.setShareContent(StringUtils.isEmpty(moment.getContent()) ? ResourceUtils.getString(R.string.share_moment_default_content) : moment.getContent());

        // Type 2 with a video cover uses the cover as icon; type 1 with images uses the first
        // image; otherwise no icon is set.
        if (moment.getType() == 2 && StringUtils.isNotEmpty(moment.getVideoImgUrl())) {
            shareBean.setShareIcon(moment.getVideoImgUrl());
        } else {
            if(moment.getType() == 1 && moment.getImgUrlList() != null && moment.getImgUrlList().size() > 0){
                shareBean.setShareIcon(moment.getImgUrlList().get(0));
            }
        }

        //分享评论，只分享10条
        CommunityShareMomentBean<CommentBean> commentShareBean = new CommunityShareMomentBean<>();
        // The total is the moment's own comment count, not the number of comments sent.
        commentShareBean.setTotal(moment.getCommentCount());
        if(comments != null && !comments.isEmpty()) {
            // With 25 loaded comments only the first 10 are sent while total still reports
            // commentCount. subList is a view over comments, but the bean is serialized before the
            // request is subscribed.
            if(comments.size() > 10) {
                commentShareBean.setData(comments.subList(0, 10));;
            }else{
                commentShareBean.setData(comments);
            }
        }else{
            commentShareBean.setData(new ArrayList<CommentBean>());
        }

        CommunityShareUploadBean<MomentBean, CommunityShareMomentBean<CommentBean>> uploadBean = new CommunityShareUploadBean<MomentBean, CommunityShareMomentBean<CommentBean>>();
        uploadBean.setDetail(moment);
        uploadBean.setSubDetail(commentShareBean);
        Logger.d("======分享动态=");
        // The moment and its comment subset are posted as one JSON string of type DYNAMIC; this
        // observer gets the context from AppContextHolder rather than from the view.
        repository.shareMoment(JSON.toJSONString(uploadBean), HtmlShareTypeEnum.DYNAMIC)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(AppContextHolder.getContext()) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The loading dialog opens when the request starts and closes in onNext
                        // and onError.
                        view.showLoadingDialog(true);
                    }

                    @Override
                    public void onNext(HttpResponse<HtmlShareBean> httpResponse) {
                        super.onNext(httpResponse);
                        view.showLoadingDialog(false);
                        // Without data the dialog still closes but no share parameters reach the
                        // view.
                        if (httpResponse.getData() != null) {
                            String shareUrl = httpResponse.getData().getShareUrl();
                            // The Sina text is the title immediately followed by the returned URL.
                            shareBean.setShareSinaText(shareTitle + shareUrl);
                            shareBean.setShareUrl(shareUrl);
                            view.showShareParam(shareBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoadingDialog(false);
                    }
                });

    }


    @Override
    public CommentBean getCurrentComment() {
        return currentComment;
    }

    @Override
    public void deleteComment(final CommentBean comment) {
        // The comment must be non-null because its id is read before the request. Success means a
        // non-null result, after which the comment is removed from the local list and the view is
        // told.
        repository.deleteComment(comment.getId())
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        if (response != null && response.getResult() != null) {
                            comments.remove(comment);
                            view.delectCommentSucc(comment);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void getCommentDetail(String commentId) {
        // Uses a plain Observer, so there is no base-class handling. On success it stores the
        // comment and reloads comments for the view's moment code at the current page.
        repository.getCommentDetail(commentId)
                .subscribe(new Observer<HttpResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CommentBean> response) {
                        if (response != null && response.getData() != null) {
                            currentComment = response.getData();
                            loadComments(view.getMomentCode());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here only; the success path leaves hiding it to
                        // whatever loadComments triggers.
                        view.showLoading(false);
                        HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(view.getAppContext(), e);
                        if (e instanceof HttpResultError) {
                            HttpResultError httpResultError = (HttpResultError) e;
                            if (httpResultError.getCode() == 1331) {
                                view.showErroDialog(httpResultError.getMessage(), true);
                            } else {
                                if (StringUtils.isNotEmpty(httpResultError.getMsg())) {
                                    ToastHelper.Companion.show(httpResultError.getMsg());
                                } else {
                                    ToastHelper.Companion.show(responseThrowable.getMsg());
                                }
                            }
                        } else {
                            ToastHelper.Companion.show(responseThrowable.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setPage(int page) {
        // Lets the view reset paging, e.g. to 1 so the next loadComments replaces the list.
        this.page = page;
    }

    @Override
    public void reportComment(CommentBean comment) {
        // No response is observed here. The comment id is dereferenced, so the comment must be
        // non-null.
        repository.reportComment(BaseApplication.mContext, comment.getId(), 3);
    }

    @Override
    public void zanComment(final CommentBean comment, final int position) {
        // Toggles the like state: 1 becomes 0 and any other value becomes 1.
        final int newZanState = comment.getIsZan() == 1 ? 0 : 1;
        repository.zanComment(comment.getId(), newZanState).
                subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        // Local like state and count change only after the server confirms, by
                        // plus one for a like and minus one for an unlike.
                        if (response != null && response.getResult() != null) {
                            comment.setIsZan(newZanState);
                            if (newZanState == 1) {
                                comment.setZanCount(comment.getZanCount() + 1);
                            } else {
                                comment.setZanCount(comment.getZanCount() - 1);
                            }
                            view.zanCommentSucc(comment, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void zanMoment(String code,final int zanState) {
        repository.zanMoment(code, zanState)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                    @Override
                    public void onNext(HttpResponse response) {
                        super.onNext(response);
                        if (response != null && response.getResult() != null) {
                            // The requested state is echoed to the view. The stored moment is not
                            // updated here.
                            view.zanOrCancelSucc(zanState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
