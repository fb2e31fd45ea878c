/*
 * Shows one forum topic: it loads the topic detail, then a page of comments, then related topics,
 * and lets the user comment, share, report or delete. Loading is a callback chain: detailCallback
 * builds a fresh TopicsDetailAdapter and calls loadReplies, commentListCallback appends a page and
 * calls loadRelated, and relatedCallback fills the last section and ends the pull-to-refresh
 * animation. Comment events from the event bus reach this screen only while it is resumed, because
 * it registers in onResume and unregisters in onPause. The adapter stays null until the detail
 * arrives, so every method that touches it depends on that first response.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.TypeReference;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse;
import com.fenvatia.scale.R;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.Analytics;
import com.fenvatia.scale.common.ResourceUtil;
import toast.ToastUtil;
import com.fenvatia.scale.common.UIUtil;
import com.fenvatia.scale.common.UrlConstants;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.KeyboardUtil;
import logging.Logger;
import com.fenvatia.scale.common.eventbus.BbsEvents;
import com.fenvatia.scale.common.eventbus.EventDispatcher;
import com.fenvatia.scale.component.ShareDialog;
import com.fenvatia.scale.component.ActionSheetDialog;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.ReplyView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;

public class TopicsDetailActivity extends FenvatiaBaseActivity implements View.OnClickListener, ReplyView.OnCommentListener {

    private static final int PAGE_SIZE = 20;

    private static final String EXTRA_ID = "id";
    private final String TAG = "TopicsDetailActivity";
    /**
     * Page number sent by loadReplies. It starts at 1 and grows by one after each non-null page,
     * and the first-page scroll in commentListCallback relies on that starting value.
     */
    int pageNo = 1;

    /**
     * Last loaded topic. It is null until detailCallback succeeds, so showMoreDialog and share do
     * nothing before then.
     */
    CardsDetailBean detailBean;

    PullToRefreshRecyclerView recyclerView;

    TopicsDetailAdapter adapter;

    ReplyView replyView;

    private ImageView menuIcon;
    private ImageView shareIcon;

    private RotationLoadingView loadingView;

    ActionSheetDialog moreDialog;
    /**
     * Topic id from the launching intent, or -1 when the extra is absent; it is sent with every
     * request this screen makes.
     */
    private int topicId;

    /**
     * Comment whose action request is in flight. Only one is held, so a second action before the
     * first response replaces it, and both callbacks then report the newer one.
     */
    CardcommentBean pendingComment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topics_detail);
        // Order matters: the views must exist before loadDetail, because its callback hides
        // loadingView and attaches the adapter to recyclerView.
        topicId = getIntent().getIntExtra(EXTRA_ID, -1);
        initViews();
        loadDetail();
        Analytics.onEvent("c_wordgroup_detailpage");
    }

    /**
     * Opens the screen for a topic id. FLAG_ACTIVITY_NEW_TASK lets callers start it from a
     * non-Activity context such as the application.
     */
    public static void goActivity(Context context, int id) {
        Intent intent = new Intent(context, TopicsDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initViews() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // A one-column staggered grid gives a plain vertical list whose rows can differ in height.
        recyclerView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Pull-to-refresh starts in DISABLED mode, so the refresh listener set below runs only
        // after a different mode is set.
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);

        menuIcon = (ImageView) findViewById(R.id.imgMenu);
        shareIcon = (ImageView) findViewById(R.id.share_iv);

        // The menu icon is wired to onClick but left hidden; the share icon is the visible action
        // in the title bar.
        menuIcon.setVisibility(View.GONE);
        shareIcon.setVisibility(View.VISIBLE);
        findViewById(R.id.imgSave).setVisibility(View.VISIBLE);
        findViewById(R.id.imgFinish).setVisibility(View.GONE);
        menuIcon.setImageResource(R.drawable.topics_menu);
        menuIcon.setOnClickListener(this);

        shareIcon.setImageResource(R.drawable.topics_share_icon);
        shareIcon.setOnClickListener(this);

        replyView = (ReplyView) findViewById(R.id.commentFl);
        // loadingView and the refresh listener are set up only when the layout has a reply view,
        // yet showContent later reads both replyView and loadingView without a null check.
        if (null != replyView) {
            // Binds the reply box to this topic, passing the id as a string and this activity as
            // its OnCommentListener, which receives commentSuccess and commentFailure.
            replyView.init(0x12f, topicId + "", this);
            loadingView = (RotationLoadingView) findViewById(R.id.loadingView_topics_detail);
            loadingView.setVisibility(View.VISIBLE);
            recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
                @Override
                public void onRefresh(PullToRefreshBase refreshView) {
                    // A refresh reloads the replies and the related topics but not the topic
                    // detail itself.
                    loadComments();
                    loadRelated();
                }
            });
        }
    }

    /**
     * Handles a tap on a comment. After 500 ms the list scrolls so that the tapped row's center
     * lands in the middle of the list, and the comment becomes the reply target. Example: top
     * 1200, height 200 and list height 1600 give 1200 + 100 - 800 = 500 px downward.
     */
    public void onEvent(final BbsEvents.CommentClickEvent ol) {
        if (ol.location != null) {
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.getRecyclerView().smoothScrollBy(0, ol.location.top + ol.location.height / 2 - recyclerView.getRecyclerView().getHeight() / 2);

                }
            }, 500);
            replyView.setClickCommentBean((CardcommentBean) ol.data);
        }

        // The keyboard is requested now and again after 200 ms, so a first request that does not
        // take effect is followed by a second.
        KeyboardUtil.showSoftInput(replyView);
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput(replyView);
            }
        }, 200);
    }

    /**
     * Sends a comment action with the fixed first parameter 2, the comment id, its card id and the
     * action code. Events with null data are ignored, and the comment is kept in pendingComment
     * for commentPostCallback.
     */
    public void onEvent(BbsEvents.CommentActionEvent<CardcommentBean> ol) {
        if (ol.data != null) {
            pendingComment = ol.data;
            AppOkHttpManager.getInstance().send(50, commentPostCallback, 0x1fb, new String[]{"" + 2,
                    "" + ol.data.getId(), "" + ol.data.getCardId(), "" + ol.getAction()});
        }
    }

    /**
     * Handles the topic detail. A null body hides the loader and shows the failure view. Otherwise
     * the content becomes visible, a new adapter is bound, and the first comment page is
     * requested.
     */
    private HttpCallback detailCallback = new HttpCallback<CardsDetailBean>(CardsDetailBean.class) {

        @Override
        public void onSuccess(int flag, HttpResponse response, CardsDetailBean data) {
            super.onSuccess(flag, response, data);
            if (data != null) {
                showContent();
            } else {
                loadingView.setVisibility(View.GONE);
                failStatus();
                return;
            }
            bindDetail(data);
            loadReplies();
        }

        @Override
        public void onFailure(int flag, String message) {
            super.onFailure(flag, message);
            failStatus();
        }
    };

    private void loadDetail(){

        // When online it forces a network fetch; when offline it asks for the cached copy, so a
        // topic fetched before can still appear without a connection.
        if(NetworkUtil.isNetworkAvailable(this)){
            AppOkHttpManager.getInstance().send(0x123, detailCallback, 0x2bd, new String[]{"" + topicId}, com.scale.yunmaihttpsdk.CacheType.forcenetwork);
        }else{
            AppOkHttpManager.getInstance().send(0x123, detailCallback, 0x2bd, new String[]{"" + topicId}, com.scale.yunmaihttpsdk.CacheType.forcecache);
        }

    }

    /**
     * Appends a page of comments. On the first page, once the adapter holds more than 4 items, it
     * scrolls 570 dp down; a null page sets pull-to-refresh to DISABLED. pageNo grows only after a
     * non-null page, but every success, null or not, goes on to loadRelated.
     */
    private HttpCallback<ArrayList<CardcommentBean>> commentListCallback = new HttpCallback<ArrayList<CardcommentBean>>(new TypeReference<ArrayList<CardcommentBean>>() {
    }) {
        @Override
        public void onSuccess(int flag, HttpResponse response, ArrayList<CardcommentBean> data) {
            if (data != null) {
                adapter.addComments(data);
                adapter.notifyDataSetChanged();
                if (pageNo == 1 && adapter.getItemCount() > 4) {
                    recyclerView.getRecyclerView().smoothScrollBy(0, UIUtil.dip2px(TopicsDetailActivity.this, 570));
                }
                // Example: at 20 or more adapter items, pull-to-refresh is set to DISABLED.
                if (adapter.getItemCount() >= 20) {
                    recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                pageNo++;
            } else {
                recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            loadRelated();

        }

        @Override
        public void onFailure(int flag, String message) {
            super.onFailure(flag, message);
        }
    };

    /**
     * Requests page 1 with 10 items through replyListCallback, which hands the list to setReplies
     * rather than appending it.
     */
    final void loadComments() {
        AppOkHttpManager.getInstance().send(0x123, replyListCallback, 0x20e, new String[]{"" + topicId, "1", "10"});
    }

    /**
     * Result of a request sent by the CommentActionEvent handler. Both outcomes receive whatever
     * pendingComment holds when the response arrives.
     */
    private HttpCallback commentPostCallback = new HttpCallback<String>() {
        @Override
        public void onSuccess(int flag, HttpResponse response, String data) {
            super.onSuccess(flag, response, data);
            Logger.info("评论..." + response.getResultStatus());
            commentSuccess(pendingComment);
        }

        @Override
        public void onFailure(int flag, String message) {
            super.onFailure(flag, message);
            commentFailure(pendingComment);
        }
    };

    /**
     * Passes the reply list to setReplies and redraws; a null list leaves the adapter as it is.
     */
    private HttpCallback<ArrayList<com.fenvatia.scale.logic.bean.weightcard.TopicsReplyBean>> replyListCallback = new HttpCallback<ArrayList<com.fenvatia.scale.logic.bean.weightcard.TopicsReplyBean>>(new TypeReference<ArrayList<com.fenvatia.scale.logic.bean.weightcard.TopicsReplyBean>>() {
    }) {
        @Override
        public void onSuccess(int flag, HttpResponse response, ArrayList<com.fenvatia.scale.logic.bean.weightcard.TopicsReplyBean> data) {
            if (data != null) {
                adapter.setReplies(data);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int flag, String message) {
            super.onFailure(flag, message);
        }
    };


    /**
     * Related topics callback. The refresh animation is stopped on both success and failure, so a
     * pull never stays in the refreshing state.
     */
    private HttpCallback<ArrayList<CardsDetailBean>> relatedCallback = new HttpCallback<ArrayList<CardsDetailBean>>(new TypeReference<ArrayList<CardsDetailBean>>() {
    }) {

        @Override
        public void onSuccess(int flag, HttpResponse response, ArrayList<CardsDetailBean> data) {
            recyclerView.onRefreshComplete();

            if (data != null) {
                adapter.setRelatedTopics(data);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(int flag, String message) {
            super.onFailure(flag, message);
            recyclerView.onRefreshComplete();
        }
    };

    /**
     * Sends nothing until the adapter exists and reports a non-zero category id and a non-zero tag
     * id. A call before the detail has loaded, or for a topic without both ids, is therefore a
     * no-op. The request uses the cache type fromcached_network.
     */
    final void loadRelated() {
        if (adapter == null || adapter.getCategoryId() == 0 || adapter.getTagId() == 0) {
            return;
        }
        AppOkHttpManager.getInstance().send(291, relatedCallback, 0x2c1,
                new String[]{topicId + "",
                adapter.getCategoryId() + "", adapter.getTagId() + ""}, CacheType.fromcached_network);
    }

    /**
     * Shows the failure view. The reply box and menu icon are hidden only when the reply view
     * exists.
     */
    public void failStatus(){
        findViewById(R.id.fail_status_view).setVisibility(View.VISIBLE);
        if(replyView != null){
            replyView.setVisibility(View.GONE);
            menuIcon.setVisibility(View.GONE);
        }

    }

    final void showContent() {
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.getRecyclerView().setVisibility(View.VISIBLE);
        replyView.setVisibility(View.VISIBLE);
    }

    /**
     * A new adapter is created for each detail response, so anything shown before is dropped, and
     * loadReplies then refills the comments.
     */
    private void bindDetail(CardsDetailBean data) {
        detailBean = data;
        adapter = new TopicsDetailAdapter(this);
        recyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setDetail(detailBean);
    }


    /**
     * Requests page pageNo, with 20 comments per page, from the network only; commentListCallback
     * handles the answer.
     */
    final void loadReplies() {
        AppOkHttpManager.getInstance().send(50, commentListCallback, 0x1fc, new String[]{"2", "" + topicId, "" + pageNo, "20"}, CacheType.forcenetwork);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd("TopicsDetailActivity");
        // After unregistering, comment events posted while another screen is on top are not
        // handled here.
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventDispatcher.getInstance().register(this);
        Analytics.onPageStart("TopicsDetailActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null){
            // adapter is null if the detail never loaded, hence the check.
            adapter.release();
        }
    }

    /**
     * On ACTION_DOWN the soft keyboard is hidden when the touch falls outside the reply box, and
     * the event then dispatches normally. Other actions go to the window's view tree first and
     * fall back to the default dispatch when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean superdefault = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 点击回复框以外的区域时收起输入框
            if (isShouldHideInput(event)) {
                setReplyVisible(false);
            }
            superdefault = super.dispatchTouchEvent(event);
        } else {
            if (getWindow().superDispatchTouchEvent(event)) {
                superdefault = true;
            } else {
                superdefault = super.dispatchTouchEvent(event);
            }
        }
        return superdefault;
    }

    /**
     * Tests only the vertical position against the reply view's window bounds, using strict
     * limits. Example: top 1700 and height 120 give bottom 1820; y 1750 returns false and keeps
     * the keyboard, while y 900, or exactly 1700, returns true.
     */
    public boolean isShouldHideInput(MotionEvent event) {
        int[] leftTop = {0, 0};
        replyView.getLocationInWindow(leftTop);
        int top = leftTop[1];
        int bottom = top + replyView.getHeight();
        if ((event.getY() > top) && (event.getY() < bottom)) {
            // 点击的是输入框区域，保留点击EditText的事件
            return false;
        } else {
            return true;
        }
    }

    private void setReplyVisible(boolean boole) {
        replyView.setSoftInputVisible(boole);
    }


    /**
     * Runs when a comment post succeeds: the comment is added, the count is raised by one, and the
     * whole list is redrawn. The value returned by addCommentCount does two things: a value of 1
     * scrolls to the last position, and the value is published through CardChangeManager as the
     * card's comment count, with liked set to false.
     */
    @Override
    public void commentSuccess(CardcommentBean bean) {
        Logger.info("评论成功   " + bean);

        adapter.addComment(bean);
        int position = adapter.addCommentCount(1);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (position == 1) {
            recyclerView.getRecyclerView().smoothScrollToPosition(adapter.getItemCount());
        }

        com.fenvatia.scale.logic.bean.weightcard.CardChangeBean caopcb = new com.fenvatia.scale.logic.bean.weightcard.CardChangeBean();
        caopcb.setCardId(bean.getCardId());
        caopcb.setLiked(false);
        caopcb.setCommentCount(position);
        com.fenvatia.scale.logic.card.CardChangeManager.getInstance().notifyChanged(caopcb);


    }

    @Override
    public void commentFailure(CardcommentBean bean) {
        Logger.info("评论失败   ");
    }

    /**
     * Builds a one-item sheet. The topic's author sees delete and everyone else sees report;
     * nothing happens until the detail has loaded.
     */
    public void showMoreDialog() {
        if (detailBean != null) {
            String shareStr = "";
            if (detailBean.getUserId() == UserManager.getInstance().getUserId()) {
                shareStr = getString(R.string.delete);
            } else {
                shareStr = getString(R.string.report_share);
            }

            moreDialog = new ActionSheetDialog.Builder(ActivityStack.getInstance().getCurrentActivity())
                    .addItem(shareStr)
                    .setCancelable(false)
                    .setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(ActionSheetDialog dialog) {
                            // The author check is repeated at click time. Non-authors send a
                            // report with the topic id and the author's id, and the author gets a
                            // confirmation dialog before any delete.
                            if (detailBean.getUserId() != UserManager.getInstance().getUserId()) {
                                AppOkHttpManager.getInstance().send(291, reportCallback, 0x12e, new String[]{"" + topicId, "" + detailBean.getUserId()});
                            } else {
                                showDeleteDialog();

                            }

                        }

                    })
                    .setOnCancelListener(new ActionSheetDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(ActionSheetDialog dialog) {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imgMenu) {
            showMoreDialog();

        } else if (v.getId() == R.id.share_iv) {

            share();
        }
    }

    /**
     * Shares only when there is a live current activity and the detail has loaded. The share text
     * joins the prefix string, title, link and suffix with no separators, and the link is
     * TOPICS_SHARE_URL plus ?id= and the topic id.
     */
    private void share() {
        Activity mContext = ActivityStack.getInstance().getCurrentActivity();
        if (mContext == null || mContext.isFinishing() || detailBean == null) {
            return;
        }
        String shareurl = UrlConstants.TOPICS_SHARE_URL + "?id=" +topicId;
        String title = detailBean.getTitle();
        String singleShareImgUrl = ResourceUtil.getImageUrl(detailBean.getImgUrl());
        String content = getString(R.string.share_topics_title) + title + shareurl + this.getString(R.string.share_topics_more);

        com.fenvatia.scale.logic.share.ShareInfo shareInfo = new com.fenvatia.scale.logic.share.ShareInfo(mContext, shareurl, detailBean.getId(),
                title, singleShareImgUrl, content);
        ShareDialog.Builder shareBuilder = new ShareDialog.Builder(mContext, shareInfo);
        shareBuilder.setShareType(5);
        shareBuilder.enabled = false;
        shareBuilder.show();
        Analytics.onEvent("c_wordgroup_detailpage_share");
    }

    /**
     * On a true result it broadcasts a delete TopicsChangeEvent carrying the topic id and its list
     * position, then closes this screen. A false result leaves the screen open with no message.
     */
    HttpCallback<Boolean> deleteCallback = new HttpCallback<Boolean>(new TypeReference<Boolean>() {
    }) {
        @Override
        public void onSuccess(int flag, HttpResponse response, Boolean data) {

            if (data) {
                EventDispatcher.getInstance().post(new com.fenvatia.scale.logic.bean.weightcard.bus.TopicsChangeEvent(com.fenvatia.scale.logic.bean.weightcard.bus.TopicsChangeEvent.TOPICS_DELETE, detailBean.getId(), detailBean.getAdapterPositon()));
                finish();
            }

        }

        @Override
        public void onFailure(int flag, String message) {
            super.onFailure(flag, message);
            ToastUtil.show(ActivityStack.getInstance().getCurrentActivity(), getString(R.string.deletefail) + "", true);
        }
    };

    /**
     * Report result: success and failure each show a toast on the current activity.
     */
    HttpCallback reportCallback = new HttpCallback() {
        @Override
        public void onSuccess(int msgtag, HttpResponse response, Object obj) {
            Logger.info("举报成功........." + response.getResultStatus());
            ToastUtil.show(ActivityStack.getInstance().getCurrentActivity(), getString(R.string.report_success) + "", true);
        }

        @Override
        public void onFailure(int msgtag, String message) {
            super.onFailure(msgtag, message);
            Logger.info("举报失败.........." + message);
            ToastUtil.show(ActivityStack.getInstance().getCurrentActivity(), getString(R.string.basicChangeErro) + "", true);
        }

    };

    /**
     * Asks for confirmation first. Only the OK button sends the delete request, using the id from
     * the loaded detail.
     */
    final void showDeleteDialog() {
        String msg = getString(R.string.isdeltopics);
        String btnOK = getResources().getString(R.string.btnYes);
        String btnNO = getResources().getString(R.string.btnCancel);
        com.fenvatia.scale.component.ConfirmDialog dialog = new com.fenvatia.scale.component.ConfirmDialog(this, "", msg);
        dialog.setPositiveButton(btnOK, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                AppOkHttpManager.getInstance().send(50, deleteCallback, 0x1fd, new String[]{"" + detailBean.getId()});

                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(btnNO, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
