/*
 * Fetches a topic's detail, comment pages, likes and recommendations through one HTTP manager,
 * sending every request with the first argument 291, and passes the results to the view contract.
 * The order matters. The detail result makes the view build its adapter, then comments are
 * requested, and the comment callback requests likes and recommendations. Recommendations need tag
 * and user ids that come from that adapter. The page counter and the article are the state shared
 * between calls, and onDestroy clears every request sent with 291.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.detail;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.scale.yunmaihttpsdk.CacheType;
import com.fenvatia.scale.service.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.event.CourseEventHolder;
import com.fenvatia.scale.common.log.LogUtil;
import com.fenvatia.scale.logic.bean.weightcard.CardLikeBean;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentEventBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.module.event.EventManager;
import com.fenvatia.scale.ui.activity.main.bbs.topics.detail.TopicsDetailContract.TopicsDetailView;
import com.fenvatia.scale.ui.base.MVPView;
import com.fenvatia.scale.ui.base.MvpPresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;

import java.io.IOException;
import java.util.ArrayList;

public class TopicsDetailPresenter implements MvpPresenter {
    private Context context;
    private TopicsDetailView view;
    private String topicId;
    /**
     * Next comment page to request, starting at 1; it rises only after a successful non-null
     * comment result, so a failed page is requested again.
     */
    private int page = 1;
    /**
     * Sent as the page size; a shorter page ends paging.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Null until the detail arrives; the activity reads it for sharing.
     */
    private CardsDetailBean article;

    private HttpCallback<ArrayList<CardcommentBean>> commentsCallback = new HttpCallback<ArrayList<CardcommentBean>>() {
        @Override
        protected void onResult(ArrayList<CardcommentBean> data, HttpResponse2 response) {
            // page still holds the number just requested, so likes and recommendations reload
            // after pages 1 and 2 but not after page 3. This runs before the response is checked,
            // so a failed result also triggers them.
            if (page <= 2) { // 前两页时加载点赞和推荐
                loadLikes(topicId);
                loadRecommend(topicId);
            }
            if (response != null && response.getResponseCode() == ResponseCode.Succeed) {
                if (response.getErrorCode() == 0) {
                    if (data != null) {
                        // The view gets the page just loaded, and the counter moves on after that.
                        view.addCommentData(data, page);
                        page++;
                        // page is 3 or more only after the second page or a later one arrives, so
                        // the first page never scrolls.
                        if (page > 2)
                            view.rvSmoothScroll(50);
                        // A page of 12 (fewer than 20), or an empty one, turns pulling off; a full
                        // 20 allows pulling from the end.
                        if(data.size() < PAGE_SIZE){
                            view.rvSetMode(PullToRefreshBase.Mode.DISABLED);
                        }else {
                            view.rvSetMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                    }
                }
                // Called only for a Succeed response code, whatever the error code; onError
                // signals completion separately.
                view.rvRefreshComplete();
            }
        }

        @Override
        protected void onError(IOException e) {
            super.onError(e);
            // Only a failure of the first page still loads likes and recommendations; the page
            // number does not advance.
            if(page <= 1) { // 只有第一次请求时
                loadLikes(topicId);
                loadRecommend(topicId);
            }
            view.rvRefreshComplete();
        }
    };

    private HttpCallback<ArrayList<CardsDetailBean>> recommendCallback = new HttpCallback<ArrayList<CardsDetailBean>>() {
        @Override
        protected void onResult(ArrayList<CardsDetailBean> data, HttpResponse2 response) {
            if (response != null && response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0) {
                if (data != null) {
                    view.refreshRecommend(data);
                }
            }
            // Runs whether or not data arrived, so the spinner hides even on failure.
            view.stopLoading();
        }
    };

    private HttpCallback<ArrayList<CardLikeBean>> likesCallback = new HttpCallback<ArrayList<CardLikeBean>>() {
        @Override
        protected void onResult(ArrayList<CardLikeBean> data, HttpResponse2 response) {
            if (response != null && response.getResponseCode() == ResponseCode.Succeed && response.getErrorCode() == 0) {
                if (data != null) {
                    view.refreshLikesData(data);
                }
            }
            view.stopLoading();
        }
    };

    private HttpCallback detailCallback = new HttpCallback() {
        @Override
        protected void onResult(Object data, HttpResponse2 response) {
            if (data != null) {
                // The raw callback delivers an Object, which is cast to the detail type.
                article = (CardsDetailBean) data;
                view.addNewData(article);
                // Comments are requested only after addNewData has built the adapter, which the
                // comment and recommendation steps use.
                loadComments(topicId);
                view.stopLoading();
            } else {
                view.stopLoading();
                view.displayRequestArticleFail();
            }
        }

        @Override
        protected void onError(IOException e) {
            super.onError(e);
            view.stopLoading();
            view.displayRequestArticleFail();
        }
    };


    public TopicsDetailPresenter(Context context, MVPView view) {
        this.context = context;
        // The view must be a TopicsDetailView, or this cast throws, and getExtraId must already
        // return the id.
        this.view =  (TopicsDetailView) view;
        topicId = this.view.getExtraId();
        this.view.setPresenter(this);
    }

    private void loadLikes(String id) {
        AppOkHttpManager.getInstance().send(291, likesCallback, 526,
                new String[]{id, "1", "10"});
    }

    private void loadRecommend(String id) {
        // Both ids are 0 while the adapter does not exist, and the request is skipped if either
        // one is 0; a cached reply is allowed.
        int tagId = view.getAdapterTagId();
        int userId = view.getAdapterPasteUserId();
        if (tagId != 0 && userId != 0) {
            AppOkHttpManager.getInstance().send(291, recommendCallback, 705,
                    new String[]{id + "", tagId + "", userId + ""}, CacheType.fromcached_network);
        }
    }

    public CardsDetailBean getArticle() {
        return article;
    }

    public void loadComments(String id) {
        // The current page is sent, and the network is always forced.
        AppOkHttpManager.getInstance().send(291, commentsCallback,
                508, new String[]{"2", id, String.valueOf(page), String.valueOf(PAGE_SIZE)}, CacheType.forcenetwork);
    }

    public void loadDetail(String id) {
        // When offline, only the cache is read, so a detail seen before can still appear.
        if (NetworkUtil.isNetworkAvailable(context)) {
            AppOkHttpManager.getInstance().send(291, detailCallback, 701, new String[]{id}, CacheType.forcenetwork);
        } else {
            AppOkHttpManager.getInstance().send(291, detailCallback, 701, new String[]{id}, CacheType.forcecache);
        }
    }

    /**
     * Runs on a lifecycle's ON_DESTROY while this presenter observes that lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        AppOkHttpManager.getInstance().clear(291);
    }

    public void deleteComment(CourseEventHolder.DeleteReplyEvent<CardcommentBean> event) {
        final CardcommentBean comment = event.data;
        AppOkHttpManager.getInstance().send(291, new HttpCallback() {
            @Override
            protected void onResult(Object data, HttpResponse2 response) {
                // Success also requires the response's action id to match the 507 sent; the view
                // then removes the comment, and the returned event is posted.
                if (response != null && response.getResponseCode() == ResponseCode.Succeed && response.getActionId() == 507 && response.getErrorCode() == 0) {
                    LogUtil.d("kim topicsDetail", " 删除评论 ");
                    CommentEventBean commentEvent = view.removeComment(comment);
                    EventManager.getInstance().post(commentEvent);
                }
            }
        }, 507,
                new String[]{String.valueOf(2), String.valueOf(event.data.getId()), String.valueOf(event.data.getObjectId()), String.valueOf(event.getType())});
    }
}
