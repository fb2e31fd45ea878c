/*
 * Holds the top section of the course home list. It has a strip showing people training today,
 * with two avatars and a count, plus horizontal lists of special topics and recommended courses.
 * It also links to recent courses, all recommended courses and all topics. bind reads a
 * CourseHomeTopBean, refreshes the visitor check, registers the holder on the default EventBus and
 * fills each part; onRecycle unregisters it. While registered, TopicCourseViewEvent posts arrive
 * on the main thread and update the matching topic row in place.
 */
package com.fenvatia.scale.ui.activity.course.home.outer.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.course.CourseLatelyActivity;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.adapter.CourseRecommendAdapter;
import com.fenvatia.scale.ui.activity.course.adapter.CourseSpecialTopicAdapter;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeItem;
import com.fenvatia.scale.ui.activity.course.bean.CourseHomeTopBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecommendBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseSpecialTopicsBean;
import com.fenvatia.scale.ui.activity.course.bean.TodayTrainUserBean;
import com.fenvatia.scale.ui.activity.course.bean.TrainingGuyBean;
import com.fenvatia.scale.ui.activity.course.recommend.RecommendCourseActivity;
import com.fenvatia.scale.ui.activity.course.today.CourseTodayTrainingActivity;
import com.fenvatia.scale.ui.activity.topics.list.TopicsListActivity;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.NumberUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import unnamed.EventMessages;

public class CourseTopHolder extends BaseCourseHolder<CourseHomeItem> {
    @BindView(R.id.guys_training_user_1_img)
    ImageDraweeView trainingUser1Img;
    @BindView(R.id.guys_training_user_2_img)
    ImageDraweeView trainingUser2Img;
    @BindView(R.id.guys_training_num_tv)
    TextView trainingUserTv;
    @BindView(R.id.guys_training_layout)
    RelativeLayout trainingUserBtn;
    @BindView(R.id.special_course_rv)
    RecyclerView specialTopicRv;
    @BindView(R.id.course_recommend_rv)
    RecyclerView courseRecommendRv;
    @BindView(R.id.high_quality_course_more)
    LinearLayout moreRecommendBtn;
    @BindView(R.id.fl_lately)
    LinearLayout mCourseLatelyLayout;

    /**
     * Set on each bind and captured when the recent-courses listener is created during that bind.
     */
    VisitorInterceptType visitorInterceptType;

    /**
     * Kept in a field so trackTopicCourseViewEvent can find topic rows; it is replaced on every
     * bind.
     */
    private CourseSpecialTopicAdapter specialTopicAdapter;

    /**
     * Holds the last bound data source, assigned before the null check.
     */
    private CourseHomeTopBean topBean;

    public CourseTopHolder(@NonNull @NotNull View itemView) {
        super(itemView);
    }

    /**
     * Runs on each bind, so the type follows the user id current at bind time.
     */
    private void updateVisitorInterceptType() {
        // 199999999 is the id of a visitor who has not logged in
        if (UserManager.getInstance().getUserId() == 199999999) {
            visitorInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            visitorInterceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
    }

    @Override
    public void onRecycle() {
        // The check lets onRecycle run even when bind returned early or never ran, so the holder
        // was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void bind(CourseHomeItem courseHomeItem) {
        topBean = (CourseHomeTopBean) courseHomeItem.getDataSource();
        // A null top bean returns before registering or filling anything, so the views keep what
        // an earlier bind set.
        if (topBean == null) return;
        updateVisitorInterceptType();
        // Registering only when not yet registered lets bind run many times on one holder, since
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        specialTopicRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        courseRecommendRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // getTodayTrains() must be non-null, because bindTodayTrainUsers reads it without a check.
        bindTodayTrainUsers(topBean.getTodayTrains());
        bindSpecialTopics(topBean.getSpecialTopics());
        bindRecommendCourses(topBean.getGoodRecommend());
        // A fresh listener on each bind carries the intercept type computed above into the
        // VisitorInterceptor; the launch code sits in onAllowedClick.
        mCourseLatelyLayout.setOnClickListener(new VisitorInterceptor(visitorInterceptType) {
            @Override
            public void onAllowedClick(View view) {
                // As with search, the first entry of getScreenSize is passed to the recent courses
                // screen.
                float aFloat = CourseUtils.getScreenSize(CourseTopHolder.this.context)[0];
                CourseLatelyActivity.goActivity(ActivityStack.getInstance().getTopActivity(), aFloat);
            }
        });
    }

    /**
     * Both "more" links reach this method through the binding class's debounced listeners.
     */
    @OnClick({R.id.special_course_more, R.id.high_quality_course_more})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.high_quality_course_more) {
            RecommendCourseActivity.startFromType(context, 0);
        } else if (id == R.id.special_course_more) {
            TopicsListActivity.gotoActivity(context);
        }
    }

    public void bindRecommendCourses(List<CourseRecommendBean> beans) {
        // A null list returns early, leaving any adapter from an earlier bind attached.
        if (beans == null) {
            return;
        }
        // This adapter is not kept in a field, because no event updates recommended rows after
        // binding.
        CourseRecommendAdapter recommendAdapter = new CourseRecommendAdapter(itemView.getContext());
        recommendAdapter.setData(beans);
        courseRecommendRv.setAdapter(recommendAdapter);
    }

    public void bindSpecialTopics(List<CourseSpecialTopicsBean> beans) {
        // Replacing the field here means later topic events act on the rows now shown.
        specialTopicAdapter = new CourseSpecialTopicAdapter(itemView.getContext());
        specialTopicAdapter.setData(beans);
        specialTopicRv.setAdapter(specialTopicAdapter);
    }

    public void bindTodayTrainUsers(@NonNull TodayTrainUserBean todayTrainUserBean) {
        // The strip shows only when both the count and the user list reach two. For example, a
        // count of 5 with one user hides it, and INVISIBLE keeps its layout space.
        if (todayTrainUserBean.getTodayTrainUserCount() < 2 || todayTrainUserBean.getTrainUsers() == null
                || todayTrainUserBean.getTrainUsers().size() < 2) {
            trainingUserBtn.setVisibility(View.INVISIBLE);
        } else {
            TrainingGuyBean user1 = todayTrainUserBean.getTrainUsers().get(0);
            TrainingGuyBean user2 = todayTrainUserBean.getTrainUsers().get(1);
            // Null entries in the first two places also hide the strip.
            if (user1 == null || user2 == null) {
                trainingUserBtn.setVisibility(View.INVISIBLE);
            } else {
                trainingUserBtn.setVisibility(View.VISIBLE);
                // Each avatar gets its failure image before its URL is set.
                trainingUser1Img.setFailureImageRes(R.drawable.setting_female_bg);
                trainingUser1Img.setImageUrl(user1.getAvatarUrl());
                trainingUser2Img.setFailureImageRes(R.drawable.setting_male_bg);
                trainingUser2Img.setImageUrl(user2.getAvatarUrl());
                // The count is formatted by NumberUtils.formatNumber and then put into the
                // course_guys_training_num string.
                trainingUserTv.setText(String.format(context.getString(R.string.course_guys_training_num), NumberUtils.formatNumber(todayTrainUserBean.getTodayTrainUserCount())));
                // The listener is set only on the visible path; it opens the today-training screen
                // and reports the click to the analytics helper.
                trainingUserBtn.setOnClickListener(view -> {
                    CourseTodayTrainingActivity.to(itemView.getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trackTopicCourseViewEvent(EventMessages.TopicCourseViewEvent event) {
        // Events that arrive before the first bind, when there is no adapter yet, are ignored.
        if (event == null || specialTopicAdapter == null) {
            return;
        }
        int topicId = event.getTopicId();
        int count = event.getCount();
        // A linear scan that stops at the first row with a matching topic id, passing the count as
        // the change payload. For example, id 7 at index 2 calls notifyItemChanged(2, count).
        for (int index = 0; index < specialTopicAdapter.getData().size(); index++) {
            if (topicId == specialTopicAdapter.getData().get(index).getTopicId()) {
                specialTopicAdapter.notifyItemChanged(index, count);
                return;
            }
        }
    }
}
