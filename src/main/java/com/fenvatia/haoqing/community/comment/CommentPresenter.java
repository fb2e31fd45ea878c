/*
 * Sends comment actions for one comment thread to the repository and reports each result back to
 * the view. Every network method picks between two sets of repository calls: one when
 * view.getFromType() returns 1, another for any other value. Paging depends on the shared page
 * field. loadComments requests the current page and advances it only after a non-empty page is
 * shown, and loadPage overwrites it. Likes, replies and deletes reach the view only in onNext, and
 * only when the response carries a non-null result or data.
 */
package com.fenvatia.haoqing.community.comment;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.lib.application.BaseApplication;

import java.util.List;

import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import toast.AppToast;
import io.reactivex.disposables.Disposable;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.StringUtil;

public class CommentPresenter implements CommentContract.CommentPresenter {
    public final CommentContract.CommentView view;
    public final CommunityRepository model;
    /**
     * One-based number of the next sub-comment page to request; it starts at 1.
     */
    public int page;


    public CommentPresenter(CommentContract.CommentView view) {
        this.view = view;
        this.model = new CommunityRepository();
        this.page = 1;
    }


    @Override
    public void zanComment(final CommentBean commentBean) {
        // Toggles the like state. A current value of 1 requests 0, and any other value requests 1.
        // For example, 0 becomes 1, and the count then goes from 5 to 6.
        int isZan = commentBean.getIsZan() == 1 ? 0 : 1;

        Observable<HttpResponse>  observable2 = null;
        if (view.getFromType() == 1){
            observable2 = model.likeMomentComment(commentBean.getId(), isZan);
        }else{
            observable2 = model.likeComment(commentBean.getId(), isZan);
        }
        final int finalIsZan = isZan;
        observable2.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // The bean changes only after the server returns a non-null result. A failed or
                // empty reply leaves the like flag and the count as they were.
                if (response != null && response.getResult() != null) {
                    commentBean.setIsZan(finalIsZan);
                    if (finalIsZan == 1) {
                        commentBean.setZanCount(commentBean.getZanCount() + 1);
                    } else {
                        commentBean.setZanCount(commentBean.getZanCount() - 1);
                    }
                    view.zanCommentSucc(commentBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void reportComment(CommentChildBean commentBean) {
        // The initial 3 is overwritten in both branches: type 3 for fromType 1 and 4 otherwise.
        int type = 3;
        if (view.getFromType() == 1){
            type = 3;
        }else{
            type = 4;
        }
        // No observer is attached here, so this method neither waits for nor reports the outcome.
        model.reportShare(BaseApplication.mContext,commentBean.getId(), type);
    }

    @Override
    public void loadComments() {
        Observable<HttpResponse<JSONObject>> observe = null;
        if (view.getFromType() == 1){
            // Requests the current value of page; the field is not changed until a non-empty
            // result is handled.
            observe  = model.loadMomentCommendSubList(view.getCommentId(), page);
        }else{
            observe  = model.loadKnowledgeSubCommendList(view.getCommentId(), page);
        }
        observe .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getAppContext()) {
                        @Override
                        public void onNext(HttpResponse<JSONObject> response) {
                            super.onNext(response);
                            // The pull-to-refresh indicator is stopped on success and on error
                            // alike.
                            view.getRefreshRecyclerView().onRefreshComplete();
                            if (response != null && response.getData() != null) {
                                JSONObject jsonObject = response.getData();

                                // A reply without "rows" returns early, and page stays the same.
                                if (!jsonObject.containsKey("rows")) {
                                    return;
                                }
                                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                                if (jsonArray == null || jsonArray.size() == 0) {
                                    // With no rows, the toast appears only on the first page. Page
                                    // is not advanced, so the next call asks for the same page
                                    // again.
                                    if (page == 1) {
                                        view.showToast(view.getAppContext().getString(R.string.hotgroup_no_newest_cards));
                                    }
                                    return;
                                }

                                // The rows array is serialized again and parsed into typed beans.
                                List<CommentChildBean> list = JSON.parseArray(jsonArray.toJSONString(), CommentChildBean.class);

                                int count = 0;
                                // When "total" is absent, the count passed to the view stays 0.
                                if (jsonObject.containsKey("total")) {
                                    count = jsonObject.getInteger("total");
                                }

                                view.showMoreCommentUi(list, count);


                                // Advances only after a non-empty page is shown. For example,
                                // loading page 1 with rows sets page to 2.
                                page++;
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            view.getRefreshRecyclerView().onRefreshComplete();
                        }
                    });
    }

    @Override
    public void loadPage(int page) {
        // Only sets the page number and starts no request; the next loadComments uses it.
        this.page = page;
    }


    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void loadCommentDetail(String communityId, String commentId) {

        // Loading is shown here and hidden in both onNext and onError. onComplete does nothing.
        view.showLoading(true);
        Observable<HttpResponse<CommentBean>>  observable2 = null;
        if (view.getFromType() == 1){
            observable2 = model.loadCommentDetail(commentId);
        }else{
            observable2 = model.loadKnowCommentDetail(commentId);
        }

        observable2.subscribe(new HttpObserver<HttpResponse<CommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<CommentBean> response) {

                view.showLoading(false);
                if (response != null && response.getData() != null) {
                    view.showCommentDetailAndChild(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                // The fallback message is computed first so that either error branch can toast it.
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.handleException(view.getAppContext(), e);

                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    // Code 1331 shows a dialog with getMessage and skips the toast. Other
                    // HttpResultError codes toast getMsg when it has a value and otherwise the
                    // fallback. Non-HttpResultError errors always toast the fallback.
                    if (error.getCode() == 1331) {
                        view.showErroDialog(error.getMessage(), true);
                        return;
                    }else{
                        if (StringUtil.hasValue(error.getMsg())) {
                            AppToast.INSTANCE.makeShortToast(error.getMsg());
                        } else {
                            AppToast.INSTANCE.makeShortToast(responseThrowable.getMsg());
                        }
                    }
                }else{
                    AppToast.INSTANCE.makeShortToast(responseThrowable.getMsg());
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void sendComment(String comunityId, String commentId, String message) {

        Observable<HttpResponse<CommentChildBean>>  observable2 = null;
        if (view.getFromType() == 1){
            observable2 = model.sendMomentComment(comunityId, commentId, message);
        }else{
            observable2 = model.sendComment2(comunityId, commentId, message);
        }
        observable2.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CommentChildBean>>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse<CommentChildBean> response) {
                super.onNext(response);

                // Nothing happens unless the reply carries data. The view is told about the new
                // reply before the task dialog is considered.
                if (response != null && response.getData() != null) {
                    CommentChildBean commentChildBean = response.getData();
                    view.commendSucc(commentChildBean);

                    // With no top activity, the dialog is skipped and the reply still counts as
                    // sent.
                    Activity act = ActivityStack.getInstance().getTopActivity();
                    if (act != null) {
                        // The listener is resolved from the service locator on each successful
                        // send.
                        IntegralTaskListener listener = ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion);
                        listener.showTaskDialog(act, EnumIntegralTaskV2.TASK_UNLOCK_DAILY_DYNAMIC_MOMENT, true);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }


    @Override
    public void deleteComment(final CommentChildBean commentBean) {
        Observable<HttpResponse>  observable2 = null;
        if (view.getFromType() == 1){
            observable2 = model.deleteMomentComment(commentBean.getId());
        }else{
            observable2 = model.deleteComment(commentBean.getId());
        }
        observable2.subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // The view removes the comment only when the server returns a non-null result.
                if (response != null && response.getResult() != null) {
                    view.delectCommentSucc(commentBean);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

}
