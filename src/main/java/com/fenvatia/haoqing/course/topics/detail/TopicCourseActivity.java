/*
 * Topic detail screen, opened through its ARouter path or gotoActivity, that shows a topic header
 * followed by a paged course list in one adapter. init reads the topic id and type from the
 * intent, sets up the list and scrolling, then requests the header and the first course page
 * through the presenter. The view callbacks wrap the incoming data as CourseHomeItem entries,
 * using item type 1 for the header and 99 for course rows. Scrolling fades in the title bar and
 * pauses adapter holders once the list is far enough from the top; onPause also pauses them and
 * onDestroy clears the adapter.
 */
package com.fenvatia.haoqing.course.topics.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.CourseTopCommonBean;
import com.fenvatia.haoqing.course.bean.TopicsCourseListBean;
import com.fenvatia.haoqing.course.bean.TopicsListItemBean;
import com.fenvatia.haoqing.course.databinding.ActivityTopicCourseBinding;
import com.fenvatia.haoqing.course.topics.item.TopicsHomeAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;
import com.fenvatia.utils.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.compose.stability.PlayerEvents;

import org.greenrobot.eventbus.EventBus;

import app.util7.StatusBarUtils;

import display.DensityUtil;

@Route(path = "/coursemodule/activity/topiccourse")
public class TopicCourseActivity extends BaseMVPViewBindingActivity<TopicsDetailPresenter, ActivityTopicCourseBinding>
        implements TopicCourseContract.TopicCourseView {

    /**
     * 0 is the value read when no topic_id extra is given, which init treats as missing.
     */
    public int topicId; // 话题id
    public int topicType;
    public TopicsHomeAdapter adapter;
    /**
     * Next course page to request; it is shared by both course list callbacks.
     */
    public int pageIndex = 1;

    public PullToRefreshRecyclerView refreshView;
    public RelativeLayout titleLayout;
    public ImageView backImage;

    /**
     * Only topic_id is set here, so topicType reads its default of 0.
     */
    public static void gotoActivity(Context context, int topicId) {
        Intent intent = new Intent(context, TopicCourseActivity.class);
        intent.putExtra("topic_id", topicId);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Lets the anonymous scroll listener pass the activity itself to StatusBarUtils, since this
     * inside the listener refers to the listener.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding views are cached before init because init reads all three.
        refreshView = binding.topicCourseScrollView;
        titleLayout = binding.titleLayout;
        backImage = binding.topicCourseBackImg;
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseHolders();
        }
    }

    private void init() {
        // Adds the status bar height to the title bar's height; for example, a 48px bar plus a
        // 24px status bar becomes 72px. The status bar is made transparent right after.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        params.height = params.height + statusBarHeight;
        titleLayout.setLayoutParams(params);
        StatusBarUtils.setStatusBarTransparent(this);
        topicId = getIntent().getIntExtra("topic_id", 0);
        topicType = getIntent().getIntExtra("topic_type", 0);
        // A missing topic id closes the screen.
        if (topicId == 0) {
            finish();
        }
        adapter = new TopicsHomeAdapter(this);
        refreshView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        refreshView.getRecyclerView().setNestedScrollingEnabled(false);
        refreshView.getRecyclerView().setAdapter(adapter);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getCourseList();
            }
        });
        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of -dy, so it goes negative as the list scrolls down, which is why only
            // its absolute value is used below.
            private int scrolledDistance = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //监听滚动的距离
                scrolledDistance -= dy;
                // Scale measures the scrolled distance against 60dp and is capped at 1 further
                // down; for example, 120dp of scrolling gives 2, capped to 1, which makes the
                // title bar fully opaque.
                float scale = Math.abs(scrolledDistance / DensityUtil.dpToPx(60.0F));
                // Holders are paused once the scroll passes 232/360 of the screen width; for
                // example, on a 1080px-wide screen that is 696px.
                if (Math.abs(scrolledDistance) > (232 * ScreenUtils.getScreenWidth(getContext()) / 360) && adapter != null) {
                    adapter.pauseHolders();
                }
                if (scale > 1) scale = 1;
                int color = getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white);
                if (null != titleLayout) {
                    titleLayout.setBackgroundColor(color);
                    // Alpha is 255 times scale, so the back icon and status bar mode switch at
                    // scale 0.3, that is once the bar's alpha reaches about 76 of 255, and switch
                    // back below it.
                    titleLayout.getBackground().setAlpha((int) (255 * scale));
                    if (scale > 0.3) {
                        backImage.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back);
                        StatusBarUtils.setLightStatusBarMode(getActivity(), true);
                    } else {
                        backImage.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_back);
                        StatusBarUtils.setLightStatusBarMode(getActivity(), false);
                    }
                }
            }
        });
        backImage.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Both requests are sent together; each one is skipped if there is no presenter.
        loadTopic();
        getCourseList();
    }

    public final void loadTopic() {
        if (getMPresenter() != null) {
            getMPresenter().loadTopic(topicId, topicType);
        }
    }

    private void getCourseList() {
        if (getMPresenter() != null) {
            getMPresenter().loadCourseList(topicId, pageIndex, topicType);
        }
    }

    @Override
    public TopicsDetailPresenter createPresenter() {
        return new TopicsDetailPresenter(this);
    }

    @Override
    public void refreshTopData(TopicsListItemBean topicsListItemBean) {
        if (adapter != null) {
            List<CourseHomeItem> list = new ArrayList<>();
            CourseHomeItem item = new CourseHomeItem<>();
            item.setDataSource(topicsListItemBean);
            item.setItemType(1);
            list.add(item);
            adapter.addItems(list);
            if (topicsListItemBean != null) {
                // Broadcasts the topic id and its view count on the default EventBus.
                EventBus.getDefault().post(new PlayerEvents.ViewNumEvent(topicId, topicsListItemBean.getViewNum()));
            }
        }
    }

    @Override
    public void refreshCourseList(TopicsCourseListBean bean, boolean isNoNet, boolean isError) {
        // The pull-up indicator is stopped before the early returns, so it stops in every case.
        refreshView.onRefreshComplete();
        // No network returns without a message; an error shows a toast. In both cases pageIndex is
        // kept, so the next pull-up retries the same page.
        if (isNoNet) {
            return;
        }
        if (isError) {
            showToast(com.fenvatia.haoqing.course.R.string.hotgroup_no_newest_cards);
            return;
        }

        List<CourseHomeItem> list = new ArrayList<>();
        for (CourseTopCommonBean row : bean.getRows()) {
            CourseHomeItem item = new CourseHomeItem<>();
            item.setDataSource(row);
            item.setItemType(99);
            list.add(item);
        }
        adapter.addItems(list);
        // One increment per successful page, for example from page 1 to page 2.
        pageIndex++;
    }

    @Override
    public void refreshLesmillsCourseList(List<CourseTopCommonBean> rows, boolean isNoNet, boolean isError) {
        refreshView.onRefreshComplete();
        if (isNoNet) {
            return;
        }
        if (isError) {
            showToast(com.fenvatia.haoqing.course.R.string.hotgroup_no_newest_cards);
            return;
        }

        List<CourseHomeItem> list = new ArrayList<>();
        for (CourseTopCommonBean row : rows) {
            CourseHomeItem item = new CourseHomeItem<>();
            item.setDataSource(row);
            item.setItemType(99);
            list.add(item);
        }
        adapter.addItems(list);
        // Advances the same pageIndex that refreshCourseList uses.
        pageIndex++;
    }
}
