/*
 * Shows one community topic as a single-column list of its article, likes, recommendations and
 * paged comments, with a reply bar below it. The topic id comes from the intent, and the presenter
 * is asked to load the detail. The presenter then fills the screen through the view-contract
 * callbacks. The adapter is created only when the detail arrives, so callbacks that use it without
 * a null check rely on the detail loading first. Comment-click and delete events arrive over
 * EventBus only while the activity is resumed, and comment-count changes go out through
 * EventManager as CommentEventBean objects.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.KeyboardUtil;
import com.fenvatia.scale.common.event.CourseEventHolder;
import app.date.DensityUtils;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bean.weightcard.CardLikeBean;
import com.fenvatia.scale.logic.bean.weightcard.CardcommentBean;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.logic.bean.weightcard.CommentEventBean;
import com.fenvatia.scale.logic.share.view.ShareDialog;
import com.fenvatia.scale.module.event.EventManager;
import com.fenvatia.scale.module.share.ShareContent;
import com.fenvatia.scale.module.share.param.ShareParams.ShareContentBuilder;
import unnamed.AnalyticsTracker;
import app.AppManager;
import com.fenvatia.scale.ui.activity.main.bbs.topics.detail.TopicsDetailContract.TopicsDetailView;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ReplyView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopicsDetailActivityV2 extends BaseMVPActivity<TopicsDetailPresenter> implements TopicsDetailView, View.OnClickListener,
        ReplyView.ReplyListener {

    /**
     * Intent extra key for the topic id; both starters store the int id as a String under it.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Read from the intent in onCreate, then passed to the reply view and to presenter requests,
     * and returned through getExtraId.
     */
    private String topicId;
    @BindView(R.id.title)
    CustomTitleView mViewTitle;
    @BindView(R.id.ptrrv)
    PullToRefreshRecyclerView mPtrrv;
    @BindView(R.id.view_reply)
    ReplyView mViewReply;
    @BindView(R.id.view_loading)
    RotationLoadingView mViewLoading;
    @BindView(R.id.ll_fail)
    LinearLayout mLlFail;
    @BindView(R.id.imgSave)
    LinearLayout mLlSave;
    @BindView(R.id.imgFinish)
    ImageView mIvFinish;
    @BindView(R.id.share_iv)
    ImageView mIvShare;

    /**
     * Stays null until addNewData runs; only getAdapterTagId, getAdapterPasteUserId and onDestroy
     * check for null, so the other adapter calls need the detail to have loaded.
     */
    private TopicsDetailAdapter adapter;

    @Override
    public TopicsDetailPresenter createPresenter() {
        // The presenter constructor reads the id through getExtraId and registers itself through
        // setPresenter, so topicId must already be set when this runs.
        return new TopicsDetailPresenter(MainApplication.mContext, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topics_detail_v2;
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as the application,
     * start this screen.
     */
    public static void start(Context context, int topicsID) {
        Intent intent = new Intent(context, TopicsDetailActivityV2.class);
        intent.putExtra(EXTRA_ID, String.valueOf(topicsID));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same extra as start, but the caller gets a result under requestCode, and no new-task flag is
     * added.
     */
    public static void startForResult(Activity activity, int topicsID, int requestCode) {
        Intent intent = new Intent(activity, TopicsDetailActivityV2.class);
        intent.putExtra(EXTRA_ID, String.valueOf(topicsID));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so topicId is already set if the base setup builds the
        // presenter, which reads it.
        topicId = getIntent().getStringExtra(EXTRA_ID);
        super.onCreate(savedInstanceState);

        initView();
        // Starts the chain: detail, then comments, then likes and recommendations; the spinner
        // shown in initView stays until one of those callbacks calls stopLoading.
        mPresenter.loadDetail(topicId);
        AnalyticsTracker.track("c_wordgroup_detailpage");
    }

    private void initView() {
        // In the title bar, the save area is shown, the finish icon is hidden and the share icon
        // is swapped in; only the share icon gets this click listener.
        mLlSave.setVisibility(View.VISIBLE);
        mIvFinish.setVisibility(View.GONE);
        mIvShare.setVisibility(View.VISIBLE);
        mIvShare.setImageResource(R.drawable.topics_share_icon);
        mIvShare.setOnClickListener(this);

        mViewReply.init(303, topicId, this);
        mViewLoading.setVisibility(View.VISIBLE);

        mPtrrv.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // Span count 1 with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, makes a
        // plain vertical list.
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(1, 1);
        mPtrrv.getRecyclerView().setLayoutManager(layoutManager);
        // Pulling starts off; the presenter switches to PULL_FROM_END after a full page of
        // comments arrives.
        mPtrrv.setMode(PullToRefreshBase.Mode.DISABLED);
        mPtrrv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mPtrrv.setRefreshing(true);
                // Loads whatever page the presenter holds next; the presenter advances that number
                // itself.
                mPresenter.loadComments(topicId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }
        });
    }


    @Override
    public void stopLoading() {
        // Called by the detail, likes and recommendation callbacks, so it can run several times;
        // each call only makes views visible again.
        mViewLoading.setVisibility(View.GONE);
        mPtrrv.setVisibility(View.VISIBLE);
        mPtrrv.getRecyclerView().setVisibility(View.VISIBLE);
        mViewReply.setVisibility(View.VISIBLE);
    }

    @Override
    public void share(CardsDetailBean bean) {
        // The dialog is hosted by the app's current foreground activity rather than this one;
        // nothing happens if there is none, if it is finishing, or if the article has not loaded.
        Activity activity = AppManager.getInstance().getCurrentActivity();
        if (activity != null && !activity.isFinishing() && bean != null) {
            // The share link ends with the topic id, and the plain-text content is the title and
            // link between two string resources.
            String url = "https://community.example/share/tribeShare/index.html?id=" + topicId;
            String title = bean.getTitle();
            String desc = StringUtil.format(bean.getShortDesc());
            String content = getString(R.string.share_topics_title) + title + url + getString(R.string.share_topics_more);
            ShareContent shareContent = new ShareContent(new ShareContentBuilder(activity, 1)
                    .setTitle(title)
                    .setImageUrl(bean.getBigImgUrl())
                    .setDescription(desc)
                    .setContent(content)
                    .setUrl(url)
                    .build());
            ShareDialog shareDialog = new ShareDialog(activity, shareContent, 5);
            shareDialog.show();
            AnalyticsTracker.track("c_wordgroup_detailpage_share");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_iv:
                // getArticle returns null until the detail loads, and share then does nothing.
                share(mPresenter.getArticle());
                break;
            default:
                break;
        }
        // Runs for every click, after the switch, whatever the id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getAdapterTagId() {
        // Returns 0 before the adapter exists; the presenter treats 0 as missing and skips the
        // recommendation request.
        return adapter == null ? 0 : adapter.getTagId();
    }

    @Override
    public int getAdapterPasteUserId() {
        return adapter == null ? 0 : adapter.getPasteUserId();
    }

    @Override
    public void rvSmoothScroll(int offset) {
        // The offset is in dp and converted to pixels; the presenter passes 50 after each later
        // comment page.
        mPtrrv.getRecyclerView().smoothScrollBy(0, DensityUtils.dip2px(MainApplication.mContext, offset));
    }

    @Override
    public void rvRefreshComplete() {
        mPtrrv.onRefreshComplete();
    }

    @Override
    public void rvSetMode(PullToRefreshBase.Mode mode) {
        mPtrrv.setMode(mode);
    }

    @Override
    public void displayRequestArticleFail() {
        mLlFail.setVisibility(View.VISIBLE);
        mViewReply.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
    }

    @Override
    public void refreshLikesData(ArrayList<CardLikeBean> list) {
        // Needs the adapter created by addNewData.
        adapter.setLikes(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshRecommend(ArrayList<CardsDetailBean> list) {
        adapter.setRecommend(list);
    }

    @Override
    public String getExtraId() {
        return topicId;
    }

    @Override
    public void addNewData(CardsDetailBean bean) {
        // Each detail result builds and attaches a fresh adapter, replacing any earlier one along
        // with its likes and comments.
        adapter = new TopicsDetailAdapter(this);
        mPtrrv.getRecyclerView().setAdapter(adapter);
        adapter.setDetail(bean);
    }

    @Override
    public void addCommentData(ArrayList<CardcommentBean> list, int page) {
        // The page number is not used here; every page is appended.
        adapter.addComments(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void commentSuccess(CardcommentBean bean) {
        // Adds the comment, raises the count by one and redraws every row; when the new total is
        // 1, meaning the first comment, the list scrolls toward the end.
        adapter.addComment(bean);
        int total = adapter.updateCommentCount(1);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        if (total == 1) {
            mPtrrv.getRecyclerView().smoothScrollToPosition(adapter.getItemCount());
        }

        // Carries the topic object's id, like set to false, and the new comment total.
        CommentEventBean commentEventBean = new CommentEventBean();
        commentEventBean.setObjectId(bean.getObjectId());
        commentEventBean.setLike(false);
        commentEventBean.setCount(total);
        EventManager.getInstance().post(commentEventBean);
    }

    @Override
    public void commentFailure(CardcommentBean bean) {

    }

    @Override
    public CommentEventBean removeComment(CardcommentBean bean) {
        // The comment count drops by one whatever position comes back, but only a position above 0
        // gets a removal animation.
        int position = adapter.removeComment(bean);
        int commentCount = adapter.updateCommentCount(-1);
        if (position > 0) {
            adapter.notifyItemRemoved(position);
        }
        CommentEventBean commentEventBean = new CommentEventBean();
        commentEventBean.setObjectId(bean.getObjectId());
        commentEventBean.setLike(false);
        commentEventBean.setCount(commentCount);
        // Returned rather than posted; the presenter posts it after the server confirms the
        // delete.
        return commentEventBean;
    }

    @Subscribe
    public void onCommentClick(CourseEventHolder.CommentClickEvent event) {
        // With a clicked row, the list scrolls 500 ms later so the row's bottom lines up with the
        // reply bar's top. Example: list at y 200, row top 900 and height 120, reply bar at y 1000
        // gives 200 + 900 − 1000 + 120 = 220 px.
        if (event.view != null) {
            AppManager.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View clickView = event.view;
                    int[] listLocation = KeyboardUtil.getViewLocation(mPtrrv); // 列表的y坐标
                    int[] replyViewLoc = KeyboardUtil.getViewLocation(mViewReply);
                    int all = listLocation[1] + clickView.getTop() - replyViewLoc[1] + clickView.getHeight();
                    mPtrrv.getRecyclerView().smoothScrollBy(0, all);
                }
            }, 500);
            // The target comment is set right away; only the scroll is delayed.
            mViewReply.setClickCommentBean((CardcommentBean) event.data);
        }

        // The keyboard opens for every comment click, even one without a view, and the input takes
        // focus 200 ms later.
        KeyboardUtil.showKeyboard(mViewReply);
        AppManager.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewReply.getEditText().requestFocus();
            }
        }, 200);
    }

    @Subscribe
    public void onDeleteReplayClick(CourseEventHolder.DeleteReplyEvent<CardcommentBean> event) {
        // Events without data are ignored; the list changes only after the presenter's delete
        // request succeeds.
        if (event.data != null) {
            mPresenter.deleteComment(event);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is still null if the detail never loaded.
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits bus events to the time the
        // screen is resumed; the isRegistered checks matter because EventBus throws on a second
        // register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each ACTION_DOWN outside the reply bar's band resets its input with false before
                // normal dispatch.
                if (isOutsideReplyView(mViewReply, event)) {
                    mViewReply.resetInput(false);
                }
                return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window's views first and fall back to the activity's own
        // dispatch when they are not consumed.
        return getWindow().superDispatchTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    /**
     * Only the vertical position is tested, and x is ignored. A bar at y 1700 with height 150
     * counts 1700 < y < 1850 as inside, so both edge values count as outside.
     */
    private boolean isOutsideReplyView(ReplyView view, MotionEvent ev) {
        int[] location = new int[]{0, 0};
        view.getLocationInWindow(location);
        int topMost = location[1];
        int bottomMost = topMost + view.getHeight();
        return !(ev.getY() > topMost && ev.getY() < bottomMost);
    }
}
