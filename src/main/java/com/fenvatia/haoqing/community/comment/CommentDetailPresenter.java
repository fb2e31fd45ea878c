/*
 * Loads one comment with its child replies and lets the user page through replies, delete, report,
 * post and like them. Every request picks between two endpoint families from view.getFromType(): 1
 * selects the moment calls and any other value selects the knowledge calls. Each response goes
 * back to the view through a matching callback. pageIndex is the only shared state. It starts at
 * 1, loadMoreComments sends it and advances it after each non-empty page, and the view can read it
 * or reset it through the getter and setter.
 */
package com.fenvatia.haoqing.community.comment;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.biz.config.EnumIntegralTask;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.integral.export.IntegralExports;
import com.fenvatia.haoqing.integral.export.IntegralReportExtKt;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.StringUtils;

import toast.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CommentDetailPresenter implements CommentDetailContract.Presenter {
    private final CommentDetailContract.View2 view;
    private final CommunityRepository api;
    /**
     * Next reply page to request; it changes only when a non-empty page arrives or through
     * setPageIndex.
     */
    private int pageIndex;

    /**
     * The presenter builds its own repository rather than receiving one, and paging starts at page
     * 1.
     */
    public CommentDetailPresenter(CommentDetailContract.View2 view2) {
        this.view = view2;
        this.api = new CommunityRepository();
        this.pageIndex = 1;
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public void loadCommentDetail(final String targetId, String commentId) {
        this.view.showLoading(true);
        Observable<HttpResponse<CommentBean>> observable;
        // A fromType of 1 means the moment endpoint; any other value falls through to the
        // knowledge endpoint.
        if (view.getFromType() == 1) {
            observable = api.loadCommentDetail(commentId);
        } else {
            observable = api.loadKnowCommentDetail(commentId);
        }
        observable.subscribe(new Observer<HttpResponse<CommentBean>>() {

            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(HttpResponse<CommentBean> httpResponse) {
                // Loading is hidden before the null check, so the spinner also clears when the
                // response carries no data.
                CommentDetailPresenter.this.view.showLoading(false);
                if (!(httpResponse == null || httpResponse.getData() == null)) {
                    CommentDetailPresenter.this.view.showCommentDetailAndChild(httpResponse.getData());
                }
            }

            public void onError(Throwable throwable) {
                CommentDetailPresenter.this.view.showLoading(false);
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(CommentDetailPresenter.this.view.getAppContext(), throwable);
                // There are four outcomes here. Non-server errors toast the text produced by
                // HttpExceptionHelper. Code 1331 opens the error dialog with the throwable's
                // message. Other server errors toast their own msg when it is non-empty, and
                // otherwise fall back to the helper's text.
                if (!(throwable instanceof HttpResultError)) {
                    ToastHelper.Companion.showToast(responseThrowable.getMsg());
                } else if (((HttpResultError) throwable).getCode() == 1331) {
                    CommentDetailPresenter.this.view.showErroDialog(((HttpResultError) throwable).getMessage(), true);
                } else if (StringUtils.isNotEmpty(((HttpResultError) throwable).getMsg())) {
                    ToastHelper.Companion.showToast(((HttpResultError) throwable).getMsg());
                } else {
                    ToastHelper.Companion.showToast(responseThrowable.getMsg());
                }
            }

            @Override // io.reactivex.Observer
            public void onComplete() {

            }
        });
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public int getPageIndex() {
        return this.pageIndex;
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public void loadMoreComments() {
        Observable<HttpResponse<JSONObject>> observable;
        if (view.getFromType() == 1) {
            // The comment id comes from the view, not from an argument, and the page sent is the
            // current pageIndex.
            observable = api.loadMomentCommendSubList(view.getCommentId(), this.pageIndex);
        } else {
            observable = api.loadKnowledgeSubCommendList(view.getCommentId(), this.pageIndex);
        }
        observable.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getAppContext()) {

            public void onNext(HttpResponse<JSONObject> httpResponse) {
                super.onNext(httpResponse);
                // Refresh is completed before any checks, so the pull spinner stops even when the
                // payload is unusable.
                CommentDetailPresenter.this.view.getRefreshRecyclerView().onRefreshComplete();
                if (httpResponse != null && httpResponse.getData() != null) {
                    JSONObject data = httpResponse.getData();
                    // Without a "rows" key nothing is shown and pageIndex stays put.
                    if (data.containsKey("rows")) {
                        JSONArray jsonArray = data.getJSONArray("rows");
                        // An empty page leaves pageIndex unchanged, so the next pull asks for the
                        // same page again. Only on page 1 does the user get the "no newest" toast.
                        if (jsonArray == null || jsonArray.size() == 0) {
                            if (CommentDetailPresenter.this.pageIndex == 1) {
                                CommentDetailPresenter.this.view.showToast(CommentDetailPresenter.this.view.getAppContext().getString(R.string.hotgroup_no_newest_cards));
                                return;
                            }
                            return;
                        }
                        // The rows are serialized back to text and parsed again into
                        // CommentChildBean instances.
                        List list = JSON.parseArray(jsonArray.toJSONString(), CommentChildBean.class);
                        int total = 0;
                        // total defaults to 0 when the key is absent.
                        if (data.containsKey("total")) {
                            total = data.getInteger("total").intValue();
                        }
                        CommentDetailPresenter.this.view.showMoreCommentUi(list, total);
                        // The page advances only after a non-empty page has been handed to the
                        // view. For example, showing page 1 makes the next call request page 2.
                        CommentDetailPresenter.this.pageIndex++;
                    }
                }
            }

            public void onError(Throwable throwable) {
                super.onError(throwable);
                CommentDetailPresenter.this.view.getRefreshRecyclerView().onRefreshComplete();
            }
        });
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public void deleteComment(final CommentChildBean commentChildBean) {
        Observable<HttpResponse> observable;
        if (view.getFromType() == 1) {
            observable = api.deleteMomentComment(commentChildBean.getId());
        } else {
            observable = api.deleteComment(commentChildBean.getId());
        }
        // Success here means a non-null result. The same bean that was passed in, captured as
        // final, is then handed back for removal.
        observable.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(this.view.getAppContext()) {

            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse != null && httpResponse.getResult() != null) {
                    CommentDetailPresenter.this.view.delectCommentSucc(commentChildBean);
                }
            }

            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public void setPageIndex(int pageIndex) {
        // Lets the view rewind paging, for example to 1 before reloading the reply list.
        this.pageIndex = pageIndex;
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public void reportComment(CommentChildBean commentChildBean) {
        int type;
        // The report type is 3 for moments and 4 otherwise. The call runs with the application
        // context and reports nothing back to the view.
        if (this.view.getFromType() == 1) {
            type = 3;
        } else {
            type = 4;
        }
        this.api.reportShare(BaseApplication.mContext, commentChildBean.getId(), type);
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public void addComment(String targetId, String commentId, String content) {
        Observable<HttpResponse<CommentChildBean>> observable;
        if (view.getFromType() == 1) {
            // The repository takes content before commentId, which is the reverse of this method's
            // parameter order.
            observable = api.sendMomentComment(targetId, content, commentId);
        } else {
            observable = api.sendComment2(targetId, content, commentId);
        }
        observable.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CommentChildBean>>(this.view.getAppContext()) {

            public void onNext(HttpResponse<CommentChildBean> httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse != null && httpResponse.getData() != null) {
                    CommentChildBean data = httpResponse.getData();
                    CommentDetailPresenter.this.view.commendSucc(data);
                    // Integral tasks are reported only after the view has the new reply, and only
                    // when the activity stack has a top activity.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (activity != null) {
                        IntegralExports.Companion companion = IntegralExports.Companion;
                        IntegralReportExtKt.getInstance(companion).reportTask(activity, EnumIntegralTask.TASK_DAILY_DYNAMIC_MOMENT_2, true);
                        IntegralReportExtKt.getInstance(companion).reportTaskV2(activity, EnumIntegralTaskV2.TASK_UNLOCK_DAILY_DYNAMIC_MOMENT, true);
                    }
                }
            }

            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override // com.fenvatia.haoqing.community.comment.CommentDetailContract.Presenter
    public void zanComment(CommentBean commentBean) {
        int zanState;
        Observable<HttpResponse> observable;
        // This toggles the like: an isZan of 1 becomes 0, and any other value becomes 1.
        if (commentBean.getIsZan() == 1) {
            zanState = 0;
        } else {
            zanState = 1;
        }
        if (this.view.getFromType() == 1) {
            observable = this.api.likeMomentComment(commentBean.getId(), zanState);
        } else {
            observable = this.api.likeComment(commentBean.getId(), zanState);
        }
        // The new state is copied into a final local so the anonymous observer can read it.
        final int newZanState = zanState;
        observable.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(this.view.getAppContext()) {

            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse != null && httpResponse.getResult() != null) {
                    // The bean is changed only after the server confirms. For example, isZan 0
                    // with count 5 sends 1, and on success the bean becomes isZan 1 with count 6.
                    commentBean.setIsZan(newZanState);
                    if (newZanState == 1) {
                        commentBean.setZanCount(commentBean.getZanCount() + 1);
                    } else {
                        commentBean.setZanCount(commentBean.getZanCount() - 1);
                    }
                    CommentDetailPresenter.this.view.zanCommentSucc(commentBean);
                }
            }

            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }
}
