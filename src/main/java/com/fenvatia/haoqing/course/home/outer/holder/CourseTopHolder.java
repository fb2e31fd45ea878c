/*
 * Fills the header block of the course home page. It shows today's trainer avatars and count,
 * horizontal lists of special topics and recommended courses, and links for recent plays, more
 * topics, more recommendations and an optional sleep meditation entry. Each bind casts the item to
 * a CourseHomeTopBean, registers the holder on EventBus and rebuilds the layout managers and
 * adapters; recycle unregisters it. While it is registered, view-count events update the matching
 * topic row in place. Recent plays and sleep meditation clicks pass a visitor login check, while
 * the two "more" links are throttled by ClickUtils.
 */
package com.fenvatia.haoqing.course.home.outer.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.course.adapter.CourseRecommendAdapter;
import com.fenvatia.haoqing.course.adapter.CourseTopicsAdapter;
import com.fenvatia.haoqing.course.bean.CourseHomeItem;
import com.fenvatia.haoqing.course.bean.CourseHomeTopBean;
import com.fenvatia.haoqing.course.bean.CourseRecommendBean;
import com.fenvatia.haoqing.course.bean.CourseSpecialTopicsBean;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.course.bean.TrainingGuyBean;
import com.fenvatia.haoqing.course.topics.list.TopicsListActivity;
import com.fenvatia.haoqing.course.recent.CourseRecentPlayActivity;
import com.fenvatia.haoqing.course.recommend.RecommendCourseActivity;
import com.fenvatia.haoqing.course.today.CourseTodayTrainingActivity;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import app.routing.WebViewNavigator;
import com.fenvatia.haoqing.community.publish.topic.detail.VisitorInterceptClickListener;
import com.fenvatia.utils.common.NumberUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import flags.AppFlags;


import app.compose.stability.PlayerEvents;

public class CourseTopHolder extends AbstCourseHolder<CourseHomeItem> implements View.OnClickListener {

    LinearLayout recentLayout;
    TextView trainingNumView;
    ImageDraweeView trainingUser1View;
    ImageDraweeView trainingUser2View;
    RelativeLayout trainingLayout;
    RecyclerView specialCourseView;
    RecyclerView recommendView;
    LinearLayout highQualityMoreView;
    View sleepMeditationView;

    /**
     * Refreshed on each bind from the current user id, so a login change takes effect at the next
     * bind.
     */
    VisitorInterceptType interceptType;

    /**
     * Kept so the EventBus handler can find and refresh topic rows; it stays null until the first
     * bind that has data.
     */
    private CourseTopicsAdapter topicsAdapter;

    private CourseHomeTopBean topData;

    public CourseTopHolder(@NonNull View v) {
        super(v);
        recentLayout = v.findViewById(R.id.fl_lately);
        trainingNumView = v.findViewById(R.id.guys_training_num_tv);
        trainingUser1View = v.findViewById(R.id.guys_training_user_1_img);
        trainingUser2View = v.findViewById(R.id.guys_training_user_2_img);
        trainingLayout = v.findViewById(R.id.guys_training_layout);
        specialCourseView = v.findViewById(R.id.special_course_rv);
        recommendView = v.findViewById(R.id.course_recommend_rv);
        highQualityMoreView = v.findViewById(R.id.high_quality_course_more);
        highQualityMoreView.setOnClickListener(this);
        v.findViewById(R.id.special_course_more).setOnClickListener(this);
        sleepMeditationView = v.findViewById(R.id.layout_sleep_meditation);
        // The sleep meditation entry is shown or hidden once, from a flag read at construction;
        // rebinding does not change it.
        sleepMeditationView.setVisibility(AppFlags.sleepMeditationEnabled ? View.VISIBLE : View.GONE);
    }

    // the visitor account has to confirm a login before going on
    private void updateInterceptType() {
        if (UserManager.getInstance().getUserId() == 199999999) {
            interceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
        } else {
            interceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
    }

    @Override
    public void bind(CourseHomeItem item) {

        topData = (CourseHomeTopBean) item.getDataSource();

        // With no top data the holder neither registers for events nor replaces its lists or
        // listeners, so it keeps whatever a previous bind showed.
        if (topData == null) {
            return;
        }

        updateInterceptType();

        // The check is needed because EventBus throws on a second registration of the same
        // subscriber, and one holder may be bound many times before recycle unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        specialCourseView.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recommendView.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        showTodayTrainers(topData.getTodayTrains());
        showSpecialTopics(topData.getSpecialTopics());
        showRecommendCourses(topData.getGoodRecommend());
        // One listener serves both entries and branches on the clicked view's id; it is built with
        // this bind's intercept type, so it is replaced on each bind.
        VisitorInterceptClickListener click = new VisitorInterceptClickListener(interceptType) {
            @Override
            public void onValidClick(View v) {

                if (v.getId() == R.id.fl_lately) {
                    float height = UserManager.getDimensions(context)[0];
                    CourseRecentPlayActivity.start(ActivityStack.getInstance().getCurrentActivity(), height);
                } else if (v.getId() == R.id.layout_sleep_meditation) {
                    WebViewNavigator.openMainWithType(context, "https://sq.company.example/yogaNidra?hideNavbar=1&hideTitle=1", 39);
                }
            }
        };
        recentLayout.setOnClickListener(click);
        sleepMeditationView.setOnClickListener(click);
    }

    @Override
    public void recycle() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showRecommendCourses(List<CourseRecommendBean> datas) {
        // A null list keeps the previous adapter; otherwise a fresh adapter replaces it on each
        // bind.
        if (datas == null) {
            return;
        }
        CourseRecommendAdapter adapter = new CourseRecommendAdapter(itemView.getContext());
        adapter.addItems(datas);
        recommendView.setAdapter(adapter);
    }

    public void showSpecialTopics(List<CourseSpecialTopicsBean> datas) {
        // A new adapter is built on each call and stored in topicsAdapter, so later view-count
        // events search the newest topic list.
        topicsAdapter = new CourseTopicsAdapter(itemView.getContext());
        topicsAdapter.addTopics(datas);
        specialCourseView.setAdapter(topicsAdapter);
    }

    public void showTodayTrainers(@NonNull TodayTrainUserBean data) {
        // The block is shown only when the count is at least 2 and the list holds at least 2
        // users; for example, a count of 5 with one user listed still hides it. INVISIBLE keeps
        // the block's space in the layout.
        if (data.getTodayTrainUserCount() < 2 || data.getTrainUsers() == null || data.getTrainUsers().size() < 2) {
            trainingLayout.setVisibility(View.INVISIBLE);
            return;
        }

        // Only the first two users are shown: the first with the female placeholder and the second
        // with the male placeholder.
        TrainingGuyBean guy1 = data.getTrainUsers().get(0);
        TrainingGuyBean guy2 = data.getTrainUsers().get(1);

        // A null entry in either of the two slots hides the block as well.
        if (guy1 == null || guy2 == null) {
            trainingLayout.setVisibility(View.INVISIBLE);
            return;
        }

        trainingLayout.setVisibility(View.VISIBLE);
        trainingUser1View.setPlaceholderRes(R.drawable.setting_female_bg);
        trainingUser1View.loadImage(guy1.getAvatarUrl());
        trainingUser2View.setPlaceholderRes(R.drawable.setting_male_bg);
        trainingUser2View.loadImage(guy2.getAvatarUrl());
        // The raw count goes through NumberUtils.formatCount before it fills the string resource's
        // format slot.
        trainingNumView.setText(String.format(context.getString(R.string.course_guys_training_num),
                NumberUtils.formatCount(data.getTodayTrainUserCount())));
        trainingLayout.setOnClickListener(this::onTrainingClick);
    }

    @SensorsDataInstrumented
    private void onTrainingClick(View v) {
        CourseTodayTrainingActivity.to(itemView.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();

        // A click refused by ClickUtils still reaches the analytics tracker but opens nothing.
        if (!ClickUtils.canClick(viewId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (viewId == R.id.high_quality_course_more) {
            RecommendCourseActivity.startFromType(context, 0);
        } else if (viewId == R.id.special_course_more) {
            TopicsListActivity.gotoActivity(context);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Delivered on the main thread, because notifyItemChanged touches the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trackTopicCourseViewEvent(PlayerEvents.ViewNumEvent event) {
        if (event == null || topicsAdapter == null) {
            return;
        }
        int topicId = event.topicId;
        int traningCout = event.viewNum;
        // Finds the first topic whose id matches the event and passes the new view count as the
        // notifyItemChanged payload; an id with no match changes nothing.
        for (int i = 0; i < topicsAdapter.getTopics().size(); i++) {
            if (topicId == topicsAdapter.getTopics().get(i).getTopicId()) {
                topicsAdapter.notifyItemChanged(i, traningCout);
                break;
            }
        }
    }
}
