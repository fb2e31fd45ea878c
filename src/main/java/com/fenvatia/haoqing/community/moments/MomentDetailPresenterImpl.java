/*
 * Drives the moment detail screen by calling CommunityRepository and pushing each result back
 * through the view callbacks. Comment pages are fetched with pageNumber, which starts at 1 and
 * advances after each non-empty page. commentList mirrors the comments loaded so far, so deletions
 * and the share payload follow what was fetched. loadMomentDetail stores the moment that
 * shareMoment needs, so sharing does nothing until the detail has loaded, and getCommentDetail
 * stores the selected comment before loading the comment page. Each request is subscribed at once,
 * and most results are handled in SimpleErrorToastDisposableObserver subclasses.
 */
package com.fenvatia.haoqing.community.moments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.HttpExceptionHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.community.CommunityRepository;
import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.bean.CommentBean;
import com.fenvatia.haoqing.community.bean.CommentChildBean;
import com.fenvatia.haoqing.community.bean.CommunityShareMomentBean;
import com.fenvatia.haoqing.community.bean.CommunityShareUploadBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.view.BBSLoadingLayout;
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.Observer;

import android.app.Activity;

import appcontext.AppContextHolder;

import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;

import io.reactivex.disposables.Disposable;

import app.logging.FileLogger;

import com.fenvatia.haoqing.ui.ActivityStack;

import toast.AppToast;

import app.util7.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import app.date.StringUtil;

/**
 * 動態詳情Presenter
 */
public class MomentDetailPresenterImpl implements MomentDetailContract.MomentDetailPresenter {

    //選中評論
    public CommentBean selectedComment;
    //頁碼
    public int pageNumber = 1;

    /**
     * Receives every result, and also supplies the context and the current moment code that
     * requests need.
     */
    public final MomentDetailContract.MomentDetailView view;

    /**
     * Moment from the last successful loadMomentDetail; it is null until then, and shareMoment
     * returns early while it is null.
     */
    public MomentBean moment;

    /**
     * Built per presenter in the constructor; each call returns a stream that this class
     * subscribes to directly.
     */
    public final CommunityRepository communityApi;

    /**
     * Comments loaded across pages, in arrival order. A first-page result clears it and later
     * pages append to it. Deleted comments are removed from it, and its first ten entries go into
     * the share payload.
     */
    public List<CommentBean> commentList;

    /**
     * Creates its own repository and starts with an empty, non-null comment list.
     */
    public MomentDetailPresenterImpl(MomentDetailContract.MomentDetailView view) {
        this.view = view;
        communityApi = new CommunityRepository();
        commentList = new ArrayList<>();
    }

    @Override
    public CommentBean getSelectedComment() {
        return selectedComment;
    }

    /**
     * Resetting to 1 restarts paging, and the next successful loadComments then clears
     * commentList.
     */
    @Override
    public void setPage(int page) {
        this.pageNumber = page;
    }

    @Override
    public int getPage() {
        return pageNumber;
    }

    /**
     * Deletes the comment on the server by its id. Only a response with a non-null result removes
     * the comment from commentList and notifies the view. ArrayList.remove matches by equals, so
     * the local list shrinks only if the passed bean equals one it holds.
     */
    @Override
    public void deleteComment(CommentBean commentBean) {
        communityApi.deleteMomentComment(commentBean.getId())
                   .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                       @Override
                       public void onNext(HttpResponse response) {
                           super.onNext(response);
                           // A null response or result leaves both the list and the view
                           // unchanged.
                           if (response == null || response.getResult() == null) {
                               return;
                           }
                           commentList.remove(commentBean);
                           view.delectCommentSucc(commentBean);
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                       }
                   });
    }

    /**
     * Requests pageNumber for the moment and reports the rows to the view. Example: after pages 1
     * and 2 arrive, pageNumber is 3. If page 3 is empty, the view shows LOADNOMORE and pageNumber
     * stays 3, so a later call asks for page 3 again.
     */
    @Override
    public void loadComments(String momentCode) {
        //加载更多进行loading动画操作
        if (pageNumber != 1) {
            view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADING);
        }
        communityApi.loadMomentCommendList(momentCode, pageNumber)
                   .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(view.getAppContext()) {
                       @Override
                       public void onNext(HttpResponse<JSONObject> response) {
                           super.onNext(response);
                           // A null response or data ends the call with no view update, and the
                           // page is not advanced.
                           if (response == null || response.getData() == null) {
                               return;
                           }

                           JSONObject data = response.getData();
                           // A body without a rows key also ends silently, with no empty state and
                           // no status change.
                           if (!data.containsKey("rows")) {
                               return;
                           }

                           JSONArray jsonArray = data.getJSONArray("rows");
                           // Null rows and empty rows are both treated as the end of the list.
                           if (jsonArray == null || jsonArray.size() == 0) {
                               //如果是第一页 则显示没有评论UI
                               if (pageNumber == 1) {
                                   view.showNoComment();
                               }
                               else {
                                   view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADNOMORE);
                               }
                               return;
                           }

                           // Parsed by writing the array back to a JSON string and reading it as a
                           // list of CommentBean.
                           List<CommentBean> commentBeans =
                                   FDJsonUtil.parseList(jsonArray.toJSONString(), CommentBean.class);

                           // A body without a total key reports 0.
                           int total = data.containsKey("total") ? data.getInteger("total") : 0;
                           // The view is given only this page and its page number, while
                           // commentList below keeps every page.
                           view.showMoreCommentUi(commentBeans, total, pageNumber);

                           if (commentList != null) {
                               // A first-page result replaces the held comments, so a reload
                               // started by setPage(1) drops the old ones.
                               if (pageNumber == 1) {
                                   commentList.clear();
                               }
                               commentList.addAll(commentBeans);
                           }
                           // Advanced only after a non-empty page has been delivered, so the next
                           // call fetches the following page.
                           pageNumber++;
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                           // Failure shows LOADFAIL for any page, including the first, and
                           // pageNumber is unchanged, so a retry repeats the same page.
                           view.showLoadMoreStatu(BBSLoadingLayout.LoadStatus.LOADFAIL);
                       }
                   });
    }

    /**
     * Builds share text from the loaded moment. It then uploads a JSON snapshot of the moment and
     * of at most ten loaded comments to create an HTML share page, and it passes the returned link
     * to the view.
     */
    @Override
    public void shareMoment() {
        if (moment == null) {
            return;
        }

        HtmlShareInfoBean shareInfoBean = new HtmlShareInfoBean();
        // Also used below as the prefix of the setShareSinaText text.
        String title = "来自" + moment.getUserName() + "的好轻动态";
        shareInfoBean.setShareTitle(title);
        // Null or empty content falls back to a string resource.
        String content = StringUtil.isNullOrEmpty(moment.getContent()) ? ResourceUtils.getString(R.string
                .share_moment_default_content) : moment.getContent();
        shareInfoBean.setShareContent(content);
        // Picks the icon by moment type: type 2 uses the video image URL when it has a value, and
        // type 1 uses the first image. Any other type, or missing media, leaves the icon unset.
        if (moment.getType() == 2 && StringUtil.hasValue(moment.getVideoImgUrl())) {
            shareInfoBean.setShareIcon(moment.getVideoImgUrl());
        }
        else if (moment.getType() == 1 && moment.getImgUrlList() != null && moment
                .getImgUrlList()
                .size() > 0) {
            shareInfoBean.setShareIcon(moment.getImgUrlList().get(0));
        }
        CommunityShareMomentBean shareMomentBean = new CommunityShareMomentBean();
        // total carries the moment's own comment count, which can be larger than the number of
        // comments sent.
        shareMomentBean.setTotal(moment.getCommentCount());
        if (commentList == null || commentList.isEmpty()) {
            shareMomentBean.setData(new ArrayList<>());
        }
        else if (commentList.size() > 10) {
            shareMomentBean.setData(commentList.subList(0, 10));
        }
        else {
            shareMomentBean.setData(commentList);
        }
        CommunityShareUploadBean shareUploadBean = new CommunityShareUploadBean();
        shareUploadBean.setDetail(moment);
        shareUploadBean.setSubDetail(shareMomentBean);
        FileLogger.logError("======分享动态=");
        // The error observer here is built with the context from AppContextHolder, not the view's
        // context.
        communityApi.createHtmlShare(JSON.toJSONString(shareUploadBean), HtmlShareTypeEnum.DYNAMIC)
                   .subscribe(
                           new SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(AppContextHolder
                                                                                                       .getContext()) {

                               @Override
                               public void onNext(HttpResponse<HtmlShareBean> baseResultBean) {
                                   super.onNext(baseResultBean);
                                   view.showLoadingDialog(false);
                                   // Without share data the dialog still closes, but the view
                                   // receives no share parameters.
                                   if (baseResultBean.getData() != null) {
                                       String sharelink = baseResultBean.getData().getShareUrl();
                                       // The title is joined directly to the link, with no
                                       // separator.
                                       shareInfoBean.setShareSinaText(title + sharelink);
                                       shareInfoBean.setShareUrl(sharelink);
                                       view.showShareParam(shareInfoBean);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   view.showLoadingDialog(false);
                               }

                               // Opens the dialog when the subscription starts, and both onNext
                               // and onError close it.
                               @Override
                               public void onStart() {
                                   super.onStart();
                                   view.showLoadingDialog(true);
                               }
                           });
    }

    /**
     * Fetches one comment by id, stores it as selectedComment, and then loads the current comment
     * page for the moment the view reports. A null response or null data stops before the comment
     * load. The plain Observer means every error is handled in onError below, in the same way as
     * in loadMomentDetail.
     */
    @Override
    public void getCommentDetail(String commentId) {
        communityApi.loadCommentDetail(commentId).subscribe(new Observer<HttpResponse<CommentBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<CommentBean> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                selectedComment = response.getData();
                loadComments(view.getMomentCode());
            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException(view
                        .getAppContext(), e);
                if (e instanceof HttpResultError) {
                    HttpResultError httpResultError = (HttpResultError) e;
                    // Error code 1331 opens the error dialog with its second argument set to true,
                    // instead of showing a toast.
                    if (httpResultError.getCode() == 1331) {
                        //显示提示框
                        view.showErroDialog(httpResultError.getMessage(), true);
                    }
                    else {
                        // Other result errors show the server's msg when it has a value, and
                        // otherwise show the message that HttpExceptionHelper derived.
                        if (StringUtil.hasValue(httpResultError.getMsg())) {
                            AppToast.INSTANCE.showToast(httpResultError.getMsg());
                        }
                        else {
                            AppToast.INSTANCE.showToast(throwable.getMsg());
                        }
                    }
                }
                else {
                    AppToast.INSTANCE.showToast(throwable.getMsg());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the page loader, fetches the moment, and stores it for sharing before handing it to
     * the view. The loader is hidden on every outcome: in onNext before the null check, and in
     * onError.
     */
    @Override
    public void loadMomentDetail(String momentCode) {
        //顯示loading
        view.showLoading(true);
        communityApi.loadMomentDetail(momentCode)
                   .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<MomentBean>>(view.getAppContext()) {

                       @Override
                       public void onNext(HttpResponse<MomentBean> response) {
                           super.onNext(response);
                           //隐藏loading
                           view.showLoading(false);
                           if (response == null || response.getData() == null) {
                               return;
                           }
                           moment = response.getData();
                           view.showDetailUi(response.getData());
                       }

                       @Override
                       public void onError(Throwable e) {
                           // super.onError is not called, so all error feedback comes from the
                           // branches below.
                           view.showLoading(false);
                           HttpExceptionHelper.ResponseThrowable throwable = HttpExceptionHelper.handleException
                                   (view
                                            .getAppContext(), e);
                           if (e instanceof HttpResultError) {
                               HttpResultError httpResultError = (HttpResultError) e;
                               // As in getCommentDetail, code 1331 opens the dialog, and any other
                               // code shows a toast.
                               if (httpResultError.getCode() == 1331) {
                                   //显示提示框
                                   view.showErroDialog(httpResultError.getMessage(), true);
                               }
                               else {
                                   if (StringUtil.hasValue(httpResultError.getMsg())) {
                                       AppToast.INSTANCE.showToast(httpResultError.getMsg());
                                   }
                                   else {
                                       AppToast.INSTANCE.showToast(throwable.getMsg());
                                   }
                               }
                           }
                           else {
                               AppToast.INSTANCE.showToast(throwable.getMsg());
                           }
                       }
                   });
    }

    /**
     * Passes the application context, the comment id and the constant 3 to the repository. No
     * observer is attached, so the view is told nothing here.
     */
    @Override
    public void reportComment(CommentBean commentBean) {
        communityApi.reportShare(BaseApplication.mContext, commentBean.getId(), 3);
    }

    /**
     * Posts a comment text. With a null parent it comments on the moment and sends an empty parent
     * id; otherwise it replies to that comment. On success it may show the integral task dialog,
     * then gives the view either a new top-level comment or the updated parent.
     */
    @Override
    public void replyComment(String momentCode, CommentBean parentCommentBean, String commentStr) {
        String commentId = parentCommentBean != null ? parentCommentBean.getId() : "";
        communityApi.sendMomentComment(momentCode, commentId, commentStr)
                   .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<CommentChildBean>>(view
                                                                                                             .getAppContext()) {
                       @Override
                       public void onNext(HttpResponse<CommentChildBean> response) {
                           super.onNext(response);
                           if (response == null || response.getData() == null) {
                               return;
                           }
                           // The task dialog needs a live activity, so it is skipped when there is
                           // no top activity or that activity is finishing.
                           Activity activity = ActivityStack.getInstance().getTopActivity();
                           if (activity != null && !activity.isFinishing()) {
                               IntegralTaskListener integralTaskListener = ServiceLocatorKt.resolveInstance
                                       (IntegralTaskListener.Companion);
                               integralTaskListener.showTaskDialog(activity,
                                                                   EnumIntegralTaskV2.TASK_UNLOCK_DAILY_DYNAMIC_MOMENT,
                                                                   true);
                           }
                           CommentChildBean data = response.getData();
                           //评论动态
                           if (parentCommentBean == null) {
                               // A top-level comment is copied field by field from the returned
                               // child bean and starts with zero sub-comments. It goes only to the
                               // view, and commentList is unchanged here.
                               CommentBean momentComment = new CommentBean();
                               momentComment.setTotalSubComment(0);
                               momentComment.setNickname(data.getNickname());
                               momentComment.setCreateTime(data.getCreateTime());
                               momentComment.setId(data.getId());
                               momentComment.setUserId(data.getUserId());
                               momentComment.setComment(data.getComment());
                               momentComment.setAvatarUrl(data.getAvatarUrl());
                               momentComment.setSex(data.getSex());
                               momentComment.setWearMedalIcons(data.getWearMedalIcons());
                               view.commendSucc(momentComment, false);
                           }
                           else {
                               // The new reply is placed first: existing sub-comments [a, b]
                               // become [new, a, b] in a fresh list.
                               List<CommentChildBean> momentChildComment;
                               if (parentCommentBean.getSubCommentList() == null) {
                                   momentChildComment = new ArrayList<>();
                                   momentChildComment.add(data);
                               }
                               else {
                                   momentChildComment = new ArrayList<>();
                                   momentChildComment.add(data);
                                   momentChildComment.addAll(parentCommentBean.getSubCommentList());
                               }
                               //评论评论
                               parentCommentBean.setTotalSubComment(parentCommentBean.getTotalSubComment() + 1);
                               // The parent bean is changed in place, with its count raised by one
                               // and its list replaced, so every holder of that object sees the
                               // change.
                               parentCommentBean.setSubCommentList(momentChildComment);
                               view.commendSucc(parentCommentBean, true);
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                       }
                   });
    }

    /**
     * Toggles a comment's like: an isZan of 1 sends 0, and any other value sends 1. On success the
     * bean's flag and count are changed in place and the view is told the position. Example: isZan
     * 0 with zanCount 4 becomes 1 with 5.
     */
    @Override
    public void zanComment(CommentBean commentBean, int position) {
        int zanStatus = 1;
        if (commentBean.getIsZan() == 1) {
            zanStatus = 0;
        }
        // Copied to a final local so the anonymous observer can read the chosen value.
        final int zans = zanStatus;
        communityApi.likeMomentComment(commentBean.getId(), zanStatus)
                   .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                       @Override
                       public void onNext(HttpResponse response) {
                           super.onNext(response);
                           // The bean changes only after the server returns a non-null result, so
                           // a failed request leaves it as it was.
                           if (response == null || response.getResult() == null) {
                               return;
                           }
                           //点赞成功
                           commentBean.setIsZan(zans);
                           if (zans == 1) {
                               commentBean.setZanCount(commentBean.getZanCount() + 1);
                           }
                           else {
                               commentBean.setZanCount(commentBean.getZanCount() - 1);
                           }
                           view.zanCommentSucc(commentBean, position);
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                       }
                   });
    }

    /**
     * Sends isLike as the caller gave it, without toggling, and passes the same value to the view
     * once the result is non-null.
     */
    @Override
    public void zanMoment(String momentCode, int isLike) {
        communityApi.likeMoment(momentCode, isLike)
                   .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getAppContext()) {
                       @Override
                       public void onNext(HttpResponse response) {
                           super.onNext(response);
                           if (response == null || response.getResult() == null) {
                               return;
                           }
                           //点赞成功
                           view.zanOrCancelSucc(isLike);
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                       }
                   });
    }
}
