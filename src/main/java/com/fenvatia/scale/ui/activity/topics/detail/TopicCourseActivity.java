/*
 * Shows one topic's detail: a topic item followed by a paged list of its courses, loaded through a
 * presenter built in init. onCreate sets the layout and runs init, which reads the topic id from
 * the launching intent, sets up the list with pull-from-end paging, and requests the topic and the
 * first course page. The presenter answers through refreshTopData and refreshCourseList, which
 * append items to the adapter. A scroll listener fades the title bar from clear to white, swaps
 * the back icon and status-bar icon styles, and stops adapter playback past a scroll threshold.
 * Playback also stops on pause, and the adapter is cleared on destroy.
 */
package com.fenvatia.scale.ui.activity.topics.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.imageselector.tool.ScreenUtils;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeItem;
import com.fenvatia.scale.ui.activity.course.bean.CourseTopCommonBean;
import com.fenvatia.scale.ui.activity.course.bean.TopicsCourseListBean;
import com.fenvatia.scale.ui.activity.course.bean.TopicsListItemBean;
import com.fenvatia.scale.ui.activity.topics.item.TopicCourseAdapter;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventMessages;

public class TopicCourseActivity extends BaseMVPActivity implements TopicCourseContract.TopicCourseView {

    private static final String TOPIC_ID_KEY = "key_topic_id";  // 详情页面的话题Id

    @BindView(R.id.topic_course_scrollView)
    PullToRefreshRecyclerView scrollView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.topic_course_back_img)
    ImageView backBtn;

    private TopicCourseAdapter courseAdapter;
    private int topicId;
    /**
     * Next course page to request. It starts at 1 and advances only after a page with rows is
     * added, so a failed or empty load asks for the same page on the next pull.
     */
    private int pageIndex = 1;

    private TopicCourseContract.TopicCoursePresenter presenter;

    /**
     * 获取topic详情
     */
    private void loadTopic() {
        if (presenter != null) {
            presenter.getTopicDetail(topicId);
        }
    }

    /**
     * 获取课程列表
     */
    private void getCourseList() {
        if (presenter != null) {
            presenter.getCourseList(topicId, pageIndex);
        }
    }

    /**
     * A topicId of 0 makes init finish the activity, because 0 is also the default for a missing
     * extra.
     */
    public static void gotoActivity(Context context, int topicId) {
        context.startActivity(new Intent(context, TopicCourseActivity.class).putExtra(TOPIC_ID_KEY, topicId));
    }

    private void init() {
        // The presenter is built here, not in createPresenter, which returns null; loadTopic and
        // getCourseList do nothing while it is unset.
        presenter = new TopicCoursePresenterImpl(this);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        // The status bar is made translucent below, so the title bar grows by the status bar
        // height to keep its content clear of it.
        layoutParams.height = layoutParams.height + StatusBarUtil.getStatusBarHeight(this);
        titleLayout.setLayoutParams(layoutParams);

        StatusBarUtil.setTranslucentStatusBar(this);

        topicId = getIntent().getIntExtra(TOPIC_ID_KEY, 0);
        if (topicId == 0) {
            finish();
        }

        courseAdapter = new TopicCourseAdapter(this);
        scrollView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        scrollView.getRecyclerView().setNestedScrollingEnabled(false);
        scrollView.getRecyclerView().setAdapter(courseAdapter);

        // Only a pull at the end of the list loads more; the pull-down callback is empty.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getCourseList();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

        });

        // The title fade and icon switching are only installed on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Running scroll offset. dy is subtracted, so it goes negative as the list moves
                // toward its end.
                int totalDy = 0;

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    totalDy -= dy;
                    // Fade progress: a 30dp scroll toward the end gives 0.5, and 60dp or more is
                    // clamped to 1 below.
                    float alpha = Math.abs(totalDy / (float) DensityUtil2.dpToPx(60f));
                    // Past 232/360 of the screen width (696px on a 1080px-wide screen), adapter
                    // playback is stopped.
                    if (Math.abs(totalDy) > ScreenUtils.getScreenWidth(getContext()) * 232 / 360 && courseAdapter != null) {
                        courseAdapter.stopPlay();
                    }
                    if (alpha > 1f) {
                        alpha = 1f;
                    }
                    int colorWhite = getResources().getColor(R.color.white);
                    if (titleLayout != null) {
                        titleLayout.setBackgroundColor(colorWhite);
                        // White is set on every scroll, then its alpha is scaled: alpha 0.5 gives
                        // 127 out of 255.
                        titleLayout.getBackground().setAlpha((int) (255 * alpha));
                        // Above 0.3 the bar is light enough for the dark back icon and dark
                        // status-bar icons; at or below 0.3 the light ones are used.
                        if (alpha > 0.3) {
                            backBtn.setImageResource(R.drawable.btn_title_b_back);
                            StatusBarUtil.setStatusBarDarkIcons(getActivity(), true);
                        } else {
                            backBtn.setImageResource(R.drawable.btn_title_back);
                            StatusBarUtil.setStatusBarDarkIcons(getActivity(), false);
                        }
                    }
                }
            });
        }

        backBtn.setOnClickListener(v->{
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );

        // Both requests go out together, and each reply appends its own items to the adapter.
        loadTopic();
        getCourseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_course);
        init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (courseAdapter != null) {
            courseAdapter.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (courseAdapter != null) {
            courseAdapter.stopPlay();
        }
    }

    @Override
    public void refreshCourseList(TopicsCourseListBean courseListBean, boolean isError, boolean isNoMore) {
        // The loading indicator is ended first, on every reply, including errors.
        scrollView.onRefreshComplete();
        // On error nothing is added and pageIndex stays the same, so the next pull retries that
        // page.
        if (isError) {

        } else {
            if (isNoMore) {
                showToast(R.string.hotgroup_no_newest_cards);
            } else {
                List<CourseHomeItem> cardList = new ArrayList<>();
                for (CourseTopCommonBean bean : courseListBean.getRows()) {
                    CourseHomeItem<CourseTopCommonBean> item = new CourseHomeItem<>();
                    item.setDataSource(bean);
                    // Type 99 marks a course row; the topic item uses type 1.
                    item.setItemType(99);
                    cardList.add(item);
                }
                courseAdapter.addItems(cardList);
                pageIndex++;
            }
        }
    }

    @Override
    public void refreshTopData(TopicsListItemBean bean) {
        if (courseAdapter == null) {
            return;
        }
        List<CourseHomeItem> cardList = new ArrayList<>();
        CourseHomeItem<TopicsListItemBean> item = new CourseHomeItem<>();
        item.setDataSource(bean);
        item.setItemType(1);
        cardList.add(item);
        courseAdapter.addItems(cardList);
        // The topic item is added even when bean is null; only the view-count event needs bean.
        if (bean != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.TopicCourseViewEvent(topicId, bean.getViewNum()));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_course;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }
}
