/*
 * Activity that shows one topic's detail, identified by an int id extra, as a single-column list
 * with comments and a reply bar. onCreate reads the id, sets up the views and calls loadDetail,
 * which requests the detail from the network when online and from cache when offline. On success,
 * detailCallback builds a fresh adapter with the detail and then requests the first comment page.
 * Comments are sent and targeted through event-bus events, received only between onResume and
 * onPause. Touches outside the reply view hide its input; the toolbar icons open a menu dialog and
 * a share dialog.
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

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.Analytics;
import com.fenvatia.scale.common.KeyboardUtil;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.ResourceUtil;
import com.fenvatia.scale.common.UrlConstants;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.eventbus.BbsEvents;
import com.fenvatia.scale.common.eventbus.EventBus;
import logging.Logger;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.component.MoreMenuDialog;
import com.fenvatia.scale.component.ShareDialog;
import com.fenvatia.scale.logic.bean.weightcard.CardChangeBean;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.ReplyBean;
import com.fenvatia.scale.logic.card.CardChangeManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.share.ShareInfo;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.ReplyView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;

public class KnowledgeListsContentDetailActivity extends FenvatiaBaseActivity implements View.OnClickListener, ReplyView.OnCommentListener {
    private final String tag = "TopicsDetailActivity";

    private ImageView menuView;
    private ImageView shareView;

    private static final String ID_EXTRA = "id";
    /**
     * Page size sent with every loadCommentPage request.
     */
    private static final int PAGE_SIZE = 20;
    private int topicId;
    /**
     * Current comment page, starting at 1, sent by loadCommentPage.
     */
    int page = 1;

    PullToRefreshRecyclerView recyclerView;
    TopicsDetailAdapter adapter;
    ReplyView replyView;
    private RotationLoadingView loadingView;
    CardsDetailBean detailBean;
    /**
     * Set just before a comment request is sent; each new send overwrites it.
     */
    CardcommentBean pendingComment;

    /**
     * NEW_TASK lets this start from a context that is not an activity; the id travels as the int
     * extra that onCreate reads back.
     */
    public static void goActivity(Context context, int topicId) {
        Intent goIntent = new Intent(context, KnowledgeListsContentDetailActivity.class);
        goIntent.putExtra(ID_EXTRA, topicId);
        goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(goIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics_detail);
        // A missing extra gives -1, which is then used unchanged in every request.
        topicId = getIntent().getIntExtra(ID_EXTRA, -1);
        initViews();
        loadDetail();

        Analytics.onEvent("c_wordgroup_detailpage");
    }

    private void initViews() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerview);
        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // A staggered grid with one span behaves as a plain vertical list.
        recyclerView.getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // With the mode DISABLED, a pull gesture does not fire the refresh listener set below
        // unless the mode is changed.
        recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        menuView = (ImageView) findViewById(R.id.imgMenu);
        shareView = (ImageView) findViewById(R.id.share_iv);
        // The menu icon is hidden at start even though it gets a click listener; the share icon is
        // shown.
        menuView.setVisibility(View.GONE);
        shareView.setVisibility(View.VISIBLE);
        findViewById(R.id.imgSave).setVisibility(View.VISIBLE);
        findViewById(R.id.imgFinish).setVisibility(View.GONE);

        menuView.setImageResource(R.drawable.topics_menu);
        menuView.setOnClickListener(this);
        shareView.setImageResource(R.drawable.topics_share_icon);
        shareView.setOnClickListener(this);
        replyView = (ReplyView) findViewById(R.id.commentFl);
        // loadingView and the refresh listener are set up only when the layout provides commentFl.
        if (replyView != null) {
            // The reply view gets 303, the topic id as text, and this activity as its comment
            // listener, whose results reach commentSuccess and commentFailure.
            replyView.init(303, topicId + "", this);
            loadingView = (RotationLoadingView) findViewById(R.id.loadingView_topics_detail);
            loadingView.setVisibility(View.VISIBLE);

            recyclerView.setOnRefreshListener(new PullRefreshListener(this));
        }
    }

    /**
     * When the event names a target, CommentClickRunnable is scheduled for 500 ms and the clicked
     * comment becomes the reply target. In every case the keyboard is shown at once and
     * ReplyInputRunnable runs at 200 ms, so the input step runs before the target step.
     */
    public void onEvent(BbsEvents.CommentClickEvent event) {
        if (event.target != null) {

            ActivityStack.getInstance().postDelayed(new CommentClickRunnable(this, event), 500);

            replyView.setClickCommentBean((CardcommentBean) event.comment);

        }
        KeyboardUtil.showSoftInput(replyView);
        ActivityStack.getInstance().postDelayed(new ReplyInputRunnable(this), 200);
    }

    /**
     * Events without data are ignored. Otherwise the comment is stored and posted with four
     * strings: the literal 2, its content, its card id and the event's reply id.
     */
    public void onEvent(BbsEvents.CommentSendEvent<CardcommentBean> event) {
        if (event.data != null) {
            pendingComment = event.data;
            AppOkHttpManager.getInstance()
                    .send(50, postCommentCallback, 507, new String[]{String.valueOf(2), String.valueOf(event.data.getContent()),
                            String.valueOf(event.data.getCardId()), String.valueOf(event.getReplyId())});
        }
    }

    /**
     * Only the cache policy depends on connectivity: forcenetwork when online, forcecache when
     * offline. Both paths use detailCallback.
     */
    private void loadDetail() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            AppOkHttpManager.getInstance().send(291, detailCallback, 701, new String[]{topicId + ""}, CacheType.forcenetwork);
        } else {
            AppOkHttpManager.getInstance().send(291, detailCallback, 701, new String[]{topicId + ""}, CacheType.forcecache);
        }
    }

    /**
     * Requests replies with the fixed values 1 and 10 after the topic id; it does not use page or
     * PAGE_SIZE.
     */
    final void loadComments() {
        AppOkHttpManager.getInstance()
                .send(291, replyListCallback,
                        526, new String[]{topicId + "", 1 + "", 10 + ""});
    }

    /**
     * Sends nothing until an adapter exists and both its tag id and its type id are nonzero. For
     * example, a detail with tag id 0 never loads more.
     */
    final void loadMoreReplies() {
        if (adapter == null) {
            return;
        }
        if (adapter.getTagId() == 0 || adapter.getTypeId() == 0) {
            return;
        }
        AppOkHttpManager.getInstance()
                .send(291, detailRefreshCallback,
                        705, new String[]{topicId + "", adapter.getTagId() + "", adapter.getTypeId() + ""}, CacheType.fromcached_network);
    }

    // 页面加载出错
    public void failStatus() {
        // The menu is hidden only inside the replyView check, and the loading view is left as it
        // is.
        findViewById(R.id.fail_status_view).setVisibility(View.VISIBLE);
        if (replyView != null) {
            replyView.setVisibility(View.GONE);
            menuView.setVisibility(View.GONE);
        }
    }

    // 页面加载成功
    final void showContent() {
        // Reached from detailCallback through ActivityStack.post.
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.getRecyclerView().setVisibility(View.VISIBLE);
        replyView.setVisibility(View.VISIBLE);
    }

    /**
     * Each successful detail load creates a new adapter and sets it on the list before handing it
     * the data.
     */
    private void bindDetail(CardsDetailBean detailBean) {
        this.detailBean = detailBean;
        adapter = new TopicsDetailAdapter(this);
        recyclerView.getRecyclerView().setAdapter(adapter);
        adapter.setData(this.detailBean);
    }

    private HttpCallback detailCallback = new HttpCallback() {
        @Override
        protected void onSuccess(HttpResponse httpResponse) {
            // Only the visibility change is posted. Stopping the refresh, binding and requesting
            // comments run directly in onSuccess, in that order.
            ActivityStack.getInstance().post(new Runnable() {


                @Override
                public void run() {
                    showContent();
                }
            });
            if (recyclerView != null) {
                recyclerView.onRefreshComplete();
            }
            CardsDetailBean detail = (CardsDetailBean) httpResponse.getData();
            bindDetail(detail);
            loadCommentPage();
        }

        @Override
        protected void onError(HttpResponse response) {
            failStatus();
        }
    };

    // 评论
    private HttpCallback postCommentCallback = new PostCommentCallback(this);

    private HttpCallback<ArrayList<CardcommentBean>> commentsCallback = new CommentListCallback(this);
    private HttpCallback<ArrayList<ReplyBean>> replyListCallback = new ReplyListCallback(this);

    private HttpCallback<ArrayList<CardsDetailBean>> detailRefreshCallback = new DetailRefreshCallback(this);
    HttpCallback<Boolean> flagCallback = new FlagCallback(this);
    HttpCallback statusCallback = new StatusCallback(this);

    /**
     * Always goes to the network with the literal 2, the topic id, page and PAGE_SIZE; on page 1
     * that is 2, id, 1, 20.
     */
    final void loadCommentPage() {
        AppOkHttpManager
                .getInstance().send(50, commentsCallback, 508,
                new String[]{"2", topicId + "", page + "", PAGE_SIZE + ""}, CacheType.forcenetwork);
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(tag);
        // Paired with register in onResume, so bus events fired while the activity is paused are
        // not delivered here.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
        Analytics.onPageStart(tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN it first hides the reply input when the touch falls outside replyView,
        // then dispatches normally. Other actions go to the window first and reach the default
        // dispatch only if the window did not consume them.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(event)) {
                setReplyInputVisible(false);
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Only the vertical extent counts, and both edges count as outside. With replyView at y 1500
     * and height 120, a touch at y 1550 keeps the input, while y 1500 or y 1620 hides it.
     */
    public boolean isShouldHideInput(MotionEvent event) {
        int[] leftTop = {0, 0};
        // 获取输入框当前的location位置
        replyView.getLocationInWindow(leftTop);
        int top = leftTop[1];
        int bottom = top + replyView.getHeight();
        if (event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            return true;
        }
    }

    private void setReplyInputVisible(boolean visible) {
        replyView.setInputVisible(visible);
    }

    @Override
    public void commentSuccess(CardcommentBean commentBean) {
        Logger.info("评论成功   " + commentBean);
        // Adds the comment and bumps the adapter's count by 1, then redraws every item. When the
        // returned count is 1, the list scrolls to the end. That count is then passed to
        // CardChangeManager as a non-like change for this card.
        adapter.addComment(commentBean);
        int ids = adapter.addCommentCount(1);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (ids == 1) {
            recyclerView.getRecyclerView().smoothScrollToPosition(adapter.getItemCount());
        }
        CardChangeBean replyEvent = new CardChangeBean();
        replyEvent.setCardId(commentBean.getCardId());
        replyEvent.setLike(false);
        replyEvent.setCount(ids);
        CardChangeManager.getInstance().notifyCardChanged(replyEvent);
    }

    @Override
    public void commentFailure(CardcommentBean commentBean) {
        Logger.info("评论失败   ");
        return;
    }


    /**
     * Holds the last dialog built by showMoreDialog; each call replaces it.
     */
    MoreMenuDialog moreDialog;

    public void showMoreDialog() {
        // Does nothing until the detail has loaded. The single item uses the delete string when
        // the topic's user id equals the current user's, and the report_share string otherwise.
        if (detailBean != null) {
            String title = detailBean.getUserId() == UserManager.getInstance().getUserId() ? this.getString(R.string.delete) : this.getString(R.string.report_share);
            moreDialog = new MoreMenuDialog.Builder(ActivityStack.getInstance().getCurrentActivity())
                    .setItemText(title)
                    .setCancelable(false)
                    .setOnItemClickListener(new MoreItemClickListener(this))
                    .setOnDismissListener(new MoreDialogDismissListener(this)).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgMenu) {
            showMoreDialog();
        } else if (v.getId() == R.id.share_iv) {
            shareTopic();
        }

    }

    /**
     * Uses the activity on top of ActivityStack and returns if it is missing or finishing; nothing
     * is shared before the detail loads. The URL is TOPICS_SHARE_URL plus ?id= and the topic id,
     * so id 42 gives TOPICS_SHARE_URL?id=42. The same URL is also embedded in the shared text
     * between the two resource strings.
     */
    private void shareTopic() {

        Activity mActivity = ActivityStack.getInstance().getCurrentActivity();
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (detailBean != null) {
            String url = UrlConstants.TOPICS_SHARE_URL + "?id=" + topicId;
            String title = detailBean.getTitle();
            String pic = ResourceUtil.getImageUrl(detailBean.getImage());
            String content = getString(R.string.share_topics_title) + title + url + getString(R.string.share_topics_more);
            ShareInfo shareBean = new ShareInfo(mActivity, url, detailBean.getDescription(), title, pic, content);
            ShareDialog.Builder builder = new ShareDialog.Builder(mActivity,shareBean);
            builder.setShareType(5);
            builder.autoDismiss = false;
            builder.show();

            Analytics.onEvent("c_wordgroup_detailpage_share");

        }
    }

    /**
     * Confirm dialog on this activity with an empty title; DeleteConfirmListener and
     * DeleteCancelListener handle the two buttons.
     */
    final void showDeleteDialog() {
        String content = getString(R.string.isdeltopics);
        String button1 = getResources().getString(R.string.btnYes);
        String button2 = getResources().getString(R.string.btnCancel);
        new ConfirmDialog(this, "", content).setPositiveButton(button1, new DeleteConfirmListener(this)).setNegativeButton(button2, new DeleteCancelListener(this)).show();
    }


}
