/*
 * Performs the network calls for the comment detail screen through CommunityApi, choosing moment
 * or knowledge endpoints on each call from view.getFromType(). Results go back through
 * CommentContract.View2: reply pages to showMoreCommentUi, a fetched comment to
 * showCommentDetailAndChild, and send, delete and like successes to their matching callbacks. The
 * only state is the reply page number, which starts at 1, advances after each non-empty page and
 * can be reset with setPage. Most calls use HttpResponseObserver and run its super handlers first;
 * loadCommentDetail uses a plain Observer and handles its errors itself.
 */
package com.fenvatia.scale.ui.activity.community.comment;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpExceptionHelper;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.ui.activity.community.bean.CommentBean;
import com.fenvatia.scale.ui.activity.community.bean.CommentChildBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import toast.ToastUtil;
import com.fenvatia.scale.ui.activity.community.CommunityApi;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.Observable;

import java.util.List;

public class CommentDetailPresenter implements CommentContract.Presenter {
    private final CommunityApi communityService;
    private final CommentContract.View2 view;
    /**
     * Next reply page to request; starts at 1.
     */
    private int page;

    public CommentDetailPresenter(CommentContract.View2 view) {
        this.view = view;
        this.communityService = new CommunityApi();
        page = 1;
    }

    @Override
    public void deleteComment(final CommentChildBean bean) {
        Observable<HttpResponse> observable;
        if (view.getFromType() == CommentDetailActivity.FROM_MOMENT) {
            observable = communityService.deleteMomentComment(bean.getId());
        } else {
            observable = communityService.deleteKnowledgeComment(bean.getId());
        }

        observable.subscribe(new HttpResponseObserver<HttpResponse>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (response != null &&
                        response.getResult() != null) {
                    view.delectCommentSucc(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void loadComments() {
        Observable<HttpResponse<JSONObject>> observable;
        if (view.getFromType() == CommentDetailActivity.FROM_MOMENT) {
            observable = communityService.getMomentCommentReplies(view.getCommentId(), page);
        } else {
            observable = communityService.getKnowledgeCommentReplies(view.getCommentId(), page);
        }
        observable.subscribe(new HttpResponseObserver<HttpResponse<JSONObject>>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse<JSONObject> response) {
                super.onNext(response);
                view.getRefreshRecyclerView().finishRefresh();
                if (response != null &&
                        response.getData() != null) {
                    JSONObject jsonData = response.getData();
                    if (jsonData.containsKey("rows")) {
                        JSONArray jsonArray = jsonData.getJSONArray("rows");
                        if (jsonArray == null ||
                                jsonArray.size() == 0) {
                            if (page == 1) {
                                view.showToast(view.getAppContext().getString(R.string.hotgroup_no_newest_cards));
                            }
                            return;
                        }
                        List<CommentChildBean> cardList = JSON.parseArray(jsonArray.toJSONString(), CommentChildBean.class);
                        int total = 0;
                        if (jsonData.containsKey("total")) {
                            total = jsonData.getInteger("total");
                        }
                        view.showMoreCommentUi(cardList, total);
                        page++;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.getRefreshRecyclerView().finishRefresh();
            }
        });
    }


    @Override
    public void loadCommentDetail(String commentId, String childCommentId) {
        view.showLoading(true);
        Observable<HttpResponse<CommentBean>> observable;
        if (view.getFromType() == CommentDetailActivity.FROM_MOMENT) {
            observable = communityService.getMomentCommentDetail(childCommentId);
        } else {
            observable = communityService.getKnowledgeCommentDetail(childCommentId);
        }
        observable.subscribe(new Observer<HttpResponse<CommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<CommentBean> response) {
                view.showLoading(false);
                if (response != null &&
                        response.getData() != null) {
                    view.showCommentDetailAndChild(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                HttpExceptionHelper.ResponseThrowable responseThrowable = HttpExceptionHelper.toResponseThrowable(view.getAppContext(), e);
                // An HttpResultError with code 1331 shows its message in a dialog that finishes
                // the activity; any other HttpResultError with a non-empty msg toasts that msg,
                // and everything else toasts the message derived by HttpExceptionHelper.
                if ((e instanceof HttpResultError) &&
                        ((HttpResultError) e).getCode() == 1331) {
                    view.showErroDialog(((HttpResultError) e).getMessage(), true);
                } else {
                    if ((e instanceof HttpResultError) &&
                            StringUtils.isNotEmpty(((HttpResultError) e).getMsg())) {
                        ToastUtil.show(((HttpResultError) e).getMsg(), view.getAppContext());
                    } else {
                        ToastUtil.show(responseThrowable.getMsg(), view.getAppContext());
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void sendComment(String knowledgeId, String commentId, String content) {
        Observable<HttpResponse<CommentChildBean>> observable;
        if (view.getFromType() == CommentDetailActivity.FROM_MOMENT) {
            observable = communityService.sendMomentComment(knowledgeId, commentId, content);
        } else {
            observable = communityService.sendKnowledgeComment(knowledgeId, commentId, content);
        }
        observable.subscribe(new HttpResponseObserver<HttpResponse<CommentChildBean>>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse<CommentChildBean> response) {
                super.onNext(response);
                if (response != null &&
                        response.getData() != null) {
                    CommentChildBean comment = response.getData();
                    view.commendSucc(comment);

                    Activity curActivity = ActivityStack.getInstance().currentActivity();
                    if (curActivity != null) {
                        IntegralTaskHelper.addTask(curActivity, EnumIntegralTask.TASK_DAILY_DYNAMIC_MOMENT_2);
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
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void zanComment(final CommentBean comment) {
        final int zanType = comment.getIsZan() == 1 ? 0 : 1;
        Observable<HttpResponse> observable;
        if (view.getFromType() == CommentDetailActivity.FROM_MOMENT) {
            observable = communityService.zanMomentComment(comment.getId(), zanType);
        } else {
            observable = communityService.zanKnowledgeComment(comment.getId(), zanType);
        }
        observable.subscribe(new HttpResponseObserver<HttpResponse>(view.getAppContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (response != null &&
                        response.getResult() != null) {
                    comment.setIsZan(zanType);
                    if (zanType == 1) {
                        comment.setZanCount(comment.getZanCount() + 1);
                    } else {
                        comment.setZanCount(comment.getZanCount() - 1);
                    }
                    view.zanCommentSucc(comment);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
