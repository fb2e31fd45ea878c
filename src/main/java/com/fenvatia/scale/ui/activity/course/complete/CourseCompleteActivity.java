/*
 * Shows the summary page for a finished course. It is opened in one of two modes: from a training
 * record, where it gets only a course number and train id and asks the presenter to load the
 * record, or straight after a session, where a serialized CourseRecordBean is shown at once and
 * reported. onCreate binds views, then runs init, then applyTypeVisibility, then bindActions. The
 * presenter fills the page through the View2 callbacks. The share and publish click handlers, the
 * ShareDynamicEvent subscriber and onDestroy share courseRecord, momentsCode and shareImagePath.
 * For courseFromType 1007, the share and feedback controls give way to buttons that either start
 * the next plan course or finish the page.
 */
package com.fenvatia.scale.ui.activity.course.complete;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.imageselector.tool.DateUtil;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.AudioPlayer;
import com.fenvatia.scale.common.CourseTrackUtil;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.InputMethodUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.databinding.ActivityCourseCompleteBinding;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.lib.util.VisitorInterceptor;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.logic.bean.VisitorInterceptType;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.share.PublishTypeEnum;
import com.fenvatia.scale.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.scale.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.scale.ui.activity.community.moments.MomentsDetailActivity;
import com.fenvatia.scale.ui.activity.community.publish.PublishMomentActivity;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.course.bean.CourseBean;
import com.fenvatia.scale.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity;
import com.fenvatia.scale.ui.activity.course.exclusive.CourseExclusiveUtil;
import com.fenvatia.scale.ui.activity.course.play.RhythmAudioHelper;
import com.fenvatia.scale.ui.activity.cydetor.CydeTorManager;
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.scale.ui.activity.cydetor.notify.TrainNotifyHelper;
import com.fenvatia.scale.ui.activity.cydetor.view.CourseFeedbackView;
import toast.ToastUtil;
import com.fenvatia.scale.ui.activity.medal.bean.MedalBean;
import com.fenvatia.scale.ui.activity.medal.ui.MedalDetailActivity;
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker;
import com.fenvatia.scale.ui.activity.medal.utils.MedalSpecialChecker;
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.scale.ui.view.CustomScrollView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.EnumDateFormatter;
import com.fenvatia.utils.common.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.BleEvent;
import unnamed.EventMessages;
import logging.Logger;
import unnamed.MedalEvents;
import colorutil.SkinManager;

/**
 * Implements the View2 callbacks. createPresenter builds the presenter, and it is also kept in the
 * typed presenter field so the activity can call CourseCompletePresenter methods on it.
 */
public class CourseCompleteActivity extends BaseMVPViewBindingActivity<CourseCompleteContract.Presenter,
        ActivityCourseCompleteBinding> implements CourseCompleteContract.View2 {

    /**
     * The two values the goActivity overloads write into the "fromType" extra. init treats a
     * missing extra as FROM_TYPE_RECORD.
     */
    public static final int FROM_TYPE_RECORD = 0;
    public static final int FROM_TYPE_PLAY = 1;
    
    CustomScrollView scrollView;
    FrameLayout titleBarLayout;
    View titleLine;
    TextView courseNameText;              // 完成 xxxx 课程
    TextView actionNumText;               // 动作个数
    TextView durationText;                // 训练时长
    TextView burnText;                    // 燃烧消耗
    LinearLayout recommendLayout;
    LinearLayout courseListLayout;
    LinearLayout closeButtonLayout;
    TextView closeText;

    TextView completeNumText;
    TextView isFinishText;             // 是否完成课程
    ImageView finishImage;
    ImageDraweeView courseCoverImage;
    ImageDraweeView userCoverImage;
    TextView userNameText;
    TextView completeTimeText;         // 训练完成时间      
    ImageView navCloseImage;
    TextView publishText;             // 分享到动态
    Group actionInfoGroup;
    TextView burnUnitText;           // 燃烧消耗单位
    Group recommendCourseGroup;
    TextView trainAllCompleteText;
    TextView trainNextText;
    TextView trainCompleteText;

    /**
     * In record mode this comes from the "courseNO" extra; in play mode it comes from the record
     * and is posted in TrainCompleteEvent.
     */
    private String courseNo;
    private int trainId;
    /**
     * Stays null until showInfoUi receives a record. In record mode that depends on the presenter,
     * so the share, publish, feedback-tracking and share-event paths all check for null.
     */
    private CourseRecordBean courseRecord;
    /**
     * Replaced by a new player on every playRhythmAudio call; its own listener finalizes it when
     * playback completes or fails.
     */
    private AudioPlayer audioPlayer;
    /**
     * Null or empty means the course has no published moment yet. Set from the record and from
     * ShareDynamicEvent, it decides both the publish label and what the publish button does.
     */
    private String momentsCode;
    /**
     * Fetched lazily on the first share or publish click and reused after that; onDestroy deletes
     * the file at this path.
     */
    private String shareImagePath;

    private int fromType = FROM_TYPE_RECORD;    // 从哪里打开页面：0 训练记录，1 训练结束页

    View shareLayout;
    View publishLayout;
    TextView footerText;  // 底部标记文字
    TextView footerDotLeftText;
    TextView footerDotRightText;
    LinearLayout feelingLayout;
    CourseFeedbackView feedbackView;
    LinearLayout sportMedalLayout, medalListLayout;
    CustomLottieView completeLottieView, flowerLayout;
    View flowerBgView;
    ViewGroup shareRootLayout;

    /**
     * Derived from fromType in init. It gates the celebration animations, the feeling row, medal
     * loading and the animation release in onDestroy.
     */
    private boolean fromPlay;           // 是否是从训练结束页跳转过来
    /**
     * A snapshot of CydeTorManager.isTrainComplete() taken in init; finishAndNotifyTrain reads it
     * again before deciding whether to post.
     */
    private boolean trainComplete;
    /**
     * Created only in showInfoUi's play branch, so both stay null in record mode and for
     * courseFromType 1007 or 1019.
     */
    private LottieAnimHelper flowerAnim, completeAnim;
    private CourseCompletePresenter presenter;

    /**
     * Read from "course_from_Type", defaulting to 0. Only the play overload of goActivity sets it.
     * The values 1007 and 1019 switch whole sections of the page.
     */
    private int courseFromType; // 来自课程的类型

    /**
     * Opens the page for an existing record. The activity then fetches the record itself through
     * presenter.loadCourseInfo(trainId).
     */
    public static void goActivity(Context context, String courseNo, int trainId) {
        Intent intent = new Intent(context, CourseCompleteActivity.class);
        intent.putExtra("courseNO", courseNo);
        intent.putExtra("train_id", trainId);
        intent.putExtra("fromType", FROM_TYPE_RECORD);  // 从外面进来的
        context.startActivity(intent);
    }

    /**
     * Opens the page right after a session. The record travels as a Serializable under
     * "course_recore", and init reads it back under exactly that key.
     */
    public static void goActivity(Context context, int courseFromType, CourseRecordBean courseRecord) {
        Intent intent = new Intent(context, CourseCompleteActivity.class);
        intent.putExtra("course_recore", courseRecord);
        intent.putExtra("fromType", FROM_TYPE_PLAY);   // 从训练完毕进来的
        intent.putExtra("course_from_Type", courseFromType);
        context.startActivity(intent);
    }

    /**
     * Asks CydeTorManager again instead of trusting the init snapshot. TrainDayCompleteEvent
     * carries the day's start date and is posted only when the plan is complete, a today course
     * exists and isToday is true. The page finishes in every case.
     */
    private void finishAndNotifyTrain() {
        CourseEveryDayBean courseDay = CydeTorManager.getInstance().getTodayCourse();
        boolean isToday = CydeTorManager.getInstance().isToday();
        trainComplete = CydeTorManager.getInstance().isTrainComplete();
        if (trainComplete && courseDay != null && isToday) {
            EventBus.getDefault().post(new BleEvent.TrainDayCompleteEvent(courseDay.getStartDate()));
        }
        finish();
    }

    private void triggerMedalCheck() {
        // Runs from the complete-animation end, both plan buttons and back press, always with the
        // arguments 3 and 7.
        new MedalChecker().check(3, 7);
    }

    /**
     * Reads the intent extras and splits into record mode or play mode, then sets fonts and the
     * scroll-driven title bar. It must run after bindViews, because both branches write to view
     * fields.
     */
    private void init() {
        presenter.init();

        // Read before the branch because the play branch passes it to reportCourseComplete and
        // compares it with 1007.
        courseFromType = getIntent().getIntExtra("course_from_Type", 0);
        trainComplete = CydeTorManager.getInstance().isTrainComplete();
        Logger.info("courseFromType " + courseFromType);
        Logger.debug("==========isTrainCOmplete" + trainComplete);
        fromType = getIntent().getIntExtra("fromType", FROM_TYPE_RECORD);
        fromPlay = fromType == FROM_TYPE_PLAY;

        if (fromType == FROM_TYPE_RECORD) {
            // 从外面进来的
            courseNo = getIntent().getStringExtra("courseNO");
            trainId = getIntent().getIntExtra("train_id", 0);
            // No CourseRecordBean exists yet in this mode; courseRecord stays null until
            // showInfoUi is called with one. The close button layout replaces the close text here.
            presenter.loadCourseInfo(trainId);
            closeButtonLayout.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.GONE);
        } else {
            // 从训练结束界面来的
            courseRecord = (CourseRecordBean) getIntent().getSerializableExtra("course_recore");
            courseNo = courseRecord.getCourseNo();
            AnalyticsTracker.track("s_course_finish_show", courseRecord.getName(), courseRecord.getLevel());
            presenter.reportCourseComplete(courseRecord, courseFromType);
            // Course feedback is saved only for courseFromType 1007, and only while the init
            // snapshot says the plan is not yet complete.
            if (courseFromType == 1007 && !trainComplete) {
                Logger.debug("===========运动计划完成 上报");
                presenter.saveCourseFeedback(courseRecord);
            }
            // Called directly so that courseRecord, momentsCode and the animations exist before
            // applyTypeVisibility and bindActions run.
            showInfoUi(courseRecord);
            closeButtonLayout.setVisibility(View.GONE);
            closeText.setVisibility(View.VISIBLE);

            // Posted every time the page opens in play mode, never in record mode.
            EventBus.getDefault().post(new CourseEvents.TrainCompleteEvent(courseNo));
            EventBus.getDefault().post(new EventMessages.HabitPunchedEvent());

            // 完成课程后播放提示音
            if (courseRecord.getIsFinish() == 1) {
                // Plays raw resource 205, and only when the record's getIsFinish() equals 1.
                playRhythmAudio(205);
            }
        }

        StatusBarUtil.initStatusBar(this, false);
        Typeface typeface = FontUtils.getTypeface(this);
        actionNumText.setTypeface(typeface);
        durationText.setTypeface(typeface);
        burnText.setTypeface(typeface);

        // The title bar fades from transparent to white over the first 30dp of scroll. For
        // example, at density 3 this is 90px: scrollY 45 gives fraction 0.5 and a background about
        // half opaque between 0x00000000 and 0xffffffff.
        float maxPullDistance = DensityUtil2.dpToPx(30);
        ArgbEvaluator evaluator = new ArgbEvaluator();
        scrollView.setOnScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float fraction;
            // At the top: fully transparent, light status-bar text, back icon common_nav_back_3,
            // divider hidden.
            if (scrollY <= 0) {
                fraction = 0f;

                StatusBarUtil.setDarkStatusBarText(CourseCompleteActivity.this, false);
                navCloseImage.setImageResource(R.drawable.common_nav_back_3);
                titleLine.setVisibility(View.INVISIBLE);
            } else if (scrollY >= maxPullDistance) {
                fraction = 1f;

                StatusBarUtil.setDarkStatusBarText(CourseCompleteActivity.this, true);
                navCloseImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.drawable.common_nav_back_1));
                titleLine.setVisibility(View.VISIBLE);
            } else {
                fraction = scrollY / maxPullDistance;

                StatusBarUtil.setDarkStatusBarText(CourseCompleteActivity.this, false);
                titleLine.setVisibility(View.INVISIBLE);
            }

            // 计算渐变的颜色
            int currentColor = (int) evaluator.evaluate(fraction, 0x00000000, 0xffffffff);
            titleBarLayout.setBackgroundColor(currentColor);
        });
    }

    /**
     * Copies the view-binding children into the named fields. The three plain click listeners all
     * go to onClickEvent, which tells them apart by view id.
     */
    private void bindViews() {
        scrollView = binding.scrollView;
        titleBarLayout = binding.clTitleBar;
        titleLine = binding.titleLine;
        courseNameText = binding.tvCourseName;
        actionNumText = binding.tvActionNum;
        durationText = binding.tvDuration;
        burnText = binding.tvBurn;
        recommendLayout = binding.llRecommend;
        courseListLayout = binding.llCourseList;
        closeButtonLayout = binding.llCloseButton;
        closeText = binding.tvClose;

        completeNumText = binding.tvCompleteNum;
        isFinishText = binding.tvIsFinish;
        finishImage = binding.ivFinish;
        courseCoverImage = binding.ivCourseCover;
        userCoverImage = binding.ivUserCover;
        userNameText = binding.tvUserName;
        completeTimeText = binding.tvCompleteTime;
        navCloseImage = binding.closeButton;
        publishText = binding.tvPublish;
        actionInfoGroup = binding.groupActionInfo;
        burnUnitText = binding.tvBurnUnit;
        recommendCourseGroup = binding.groupRecommendCourse;
        trainAllCompleteText = binding.tvTrainCourseAllComplete;
        trainNextText = binding.tvTrainCourseNext;
        trainCompleteText = binding.tvTrainCourseComplete;
        shareLayout = binding.layoutShare;
        publishLayout = binding.layoutPublish;
        footerText = binding.tvFooter;
        footerDotLeftText = binding.tvFootDotLeft;
        footerDotRightText = binding.tvFootDotRight;
        feelingLayout = binding.llChoiceFeeling;
        feedbackView = binding.feedbackView;
        sportMedalLayout = binding.llSportMedal;
        medalListLayout = binding.llMedalList;
        completeLottieView = binding.ltCourseComplete;
        flowerLayout = binding.flowerLayout;
        flowerBgView = binding.flowerBg;
        shareRootLayout = binding.shareLayoutRoot;

        binding.llMedalAll.setOnClickListener(this::onClickEvent);
        trainCompleteText.setOnClickListener(this::onClickEvent);
        trainNextText.setOnClickListener(this::onClickEvent);
    }

    /**
     * When the user id equals 199999999, the share and publish clicks get LOGIN_CONFIRM_INTERCEPT
     * and the footer texts are hidden; otherwise they get NOT_INTERCEPT and the footer is shown.
     */
    private void bindActions() {
        VisitorInterceptType visitorInterceptType;
        if (UserManager.getInstance().getUserId() == 199999999) {
            visitorInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            footerText.setVisibility(View.INVISIBLE);
            footerDotLeftText.setVisibility(View.INVISIBLE);
            footerDotRightText.setVisibility(View.INVISIBLE);
        } else {
            visitorInterceptType = VisitorInterceptType.NOT_INTERCEPT;
            footerText.setVisibility(View.VISIBLE);
            footerDotLeftText.setVisibility(View.VISIBLE);
            footerDotRightText.setVisibility(View.VISIBLE);
        }

        shareLayout.setOnClickListener(new VisitorInterceptor(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                // Does nothing until a record is known. The share image path is obtained once and
                // reused for later shares.
                if (courseRecord != null) {
                    if (shareImagePath == null) {
                        shareImagePath = FileUtils.getShareImagePath(CourseCompleteActivity.this);
                    }
                    presenter.shareCourseImage(courseRecord, shareImagePath);
                }
            }
        });

        // In play mode the record is already set, so exclusive course types lose the publish
        // button. In record mode, showInfoUi applies the same check later.
        if (courseRecord != null) {
            checkExclusiveType(courseRecord.getType());
        }
        publishLayout.setOnClickListener(new VisitorInterceptor(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                if (courseRecord != null) {
                    // With no moment code, a share image is generated and the presenter publishes
                    // to the community. Once a code exists, the same button opens that moment's
                    // detail page instead.
                    if (StringUtils.isEmpty(momentsCode)) {
                        if (shareImagePath == null) {
                            shareImagePath = FileUtils.getShareImagePath(CourseCompleteActivity.this);
                        }
                        presenter.shareToHqCommunity(courseRecord, shareImagePath);
                    } else {
                        MomentsDetailActivity.to(CourseCompleteActivity.this, momentsCode);
                    }
                }
            }
        });

        // Any feedback level hides the feeling row, tracks the level and shows a thank-you toast.
        feedbackView.setFeedbackListener(level -> {
            feelingLayout.setVisibility(View.GONE);
            trackFeedback(level);
            ToastUtil.show(getString(R.string.sport_plan_thank_feedback), false);
            return null;
        });
    }

    /**
     * Builds the share-module bean with module id 17, the category name for the course type and
     * the course name. It does nothing when no record is known.
     */
    private void trackShareCourse(CourseRecordBean courseRecord, String shareType) {
        if (courseRecord == null) {
            return;
        }

        String categoryName = CourseUtils.getCategoryName(courseRecord.getType());
        ShareModuleBean shareModuleBean = new ShareModuleBean(17, categoryName, courseRecord.getName());
        SensorsTracker.getInstance().trackShare(shareModuleBean, shareType);
    }

    private void trackFeedback(int feel) {
        // Sends the feeling level as a string, with an empty course name when no record has been
        // loaded.
        SensorsTracker.getInstance().trackCourseFeedback(String.valueOf(feel), courseRecord == null ? "" : courseRecord.getName());
    }

    /**
     * Called after showInfoUi and after each ShareDynamicEvent, so the label always matches the
     * current momentsCode.
     */
    private void updateShareText() {
        if (StringUtils.isEmpty(momentsCode)) {
            publishText.setText(getString(R.string.health_sign_in_success_send_dynamic));
        } else {
            publishText.setText(getString(R.string.course_complete_jump_dynamic));
        }
    }

    /**
     * Only ever hides publishLayout and never shows it again. The null check covers calls made
     * before bindViews has run.
     */
    public void checkExclusiveType(int courseType) {
        if (publishLayout != null) {
            if (CourseExclusiveUtil.isExclusive(courseType)) {
                publishLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs after init, so its hides override anything showInfoUi made visible there. For
     * courseFromType 1007, the feeling, share and publish controls give way to the plan buttons.
     */
    private void applyTypeVisibility() {
        // 结束或计划全天训练
        if (courseFromType == 1007) {
            InputMethodUtils.hideViews(feelingLayout, publishLayout, shareLayout, trainNextText, trainAllCompleteText);
            InputMethodUtils.showViews(trainCompleteText);
            // Only when a today course exists and the init snapshot says the plan is complete are
            // the train status updated and the plan buttons recomputed by showTrainUI.
            CourseEveryDayBean courseDay = CydeTorManager.getInstance().getTodayCourse();
            // 获取并修改训练计划状态
            if (courseDay != null && trainComplete) {
                Logger.debug("========已完成运动计划进入判断下一个");
                CydeTorManager.getInstance().updateTrainStatus();
                showTrainUI(courseDay);
            }
        }

        // Both 1007 and 1019 hide the recommendation group; showInfoUi also skips loading
        // recommendations for them.
        if (courseFromType == 1007 ||
                courseFromType == 1019) {
            InputMethodUtils.hideViews(recommendCourseGroup);
        }
    }

    // 注册EventBus
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration is guarded, so a repeated register cannot throw.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // bindViews fills the view fields that init writes to. applyTypeVisibility needs
        // courseFromType and trainComplete from init. bindActions comes last so its
        // checkExclusiveType sees a play-mode record.
        bindViews();
        init();
        applyTypeVisibility();
        bindActions();
    }

    //onDestroy 反注册EventBus
    @Override
    public void onDestroy() {
        //反注册EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Removes the share image generated for this page, if one was created; the result of
        // delete is ignored.
        if (shareImagePath != null) {
            File file = new File(shareImagePath);
            if (file.exists()) {
                file.delete();
            }
        }

        // The helpers exist only in play mode outside 1007. The null checks cover 1019, where
        // showInfoUi creates no helpers.
        if (fromPlay && courseFromType != 1007) {
            feedbackView.releaseAnimations();
            if (completeAnim != null) {
                completeAnim.release();
            }
            if (flowerAnim != null) {
                flowerAnim.release();
            }
        }
        super.onDestroy();
    }

    /**
     * Resolves the raw resource to a file path through RhythmAudioHelper, using the application
     * context. Each call creates a new player; only the completion and error callbacks do
     * anything, and both finalize it.
     */
    public void playRhythmAudio(int rawRes) {
        String rhythmPath = RhythmAudioHelper.getAudioPath(getContext().getApplicationContext(), rawRes);
        audioPlayer = new AudioPlayer(getContext().getApplicationContext());
        audioPlayer.setListener(new AudioPlayer.AudioPlayerListener() {

            @Override
            public void onPlayStart(int arg0) {

            }

            @Override
            public void onLoadingStart(int arg0) {

            }

            @Override
            public void onLoadingComplete(Map<String, Long> map, int arg0) {

            }

            @Override
            public void onPlayComplete(int arg0) {
                audioPlayer.finalize();
            }

            @Override
            public void onError(Exception arg0) {
                audioPlayer.finalize();
            }

        }).play(rhythmPath);
    }

    /**
     * Reloads the medal list on the main thread whenever a RefreshWaitReceiveEvent arrives,
     * including in record mode, where medals are otherwise never loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWaitReceive(MedalEvents.RefreshWaitReceiveEvent event) {
        if (event != null) {
            presenter.loadSportMedals();
        }
    }

    @Override
    public ViewGroup getShareRootView() {
        return shareRootLayout;
    }

    /**
     * Fills the user header first, then returns early if the record is null. A non-null record
     * becomes courseRecord and sets momentsCode, so later clicks and events use it.
     */
    @Override
    public void showInfoUi(CourseRecordBean courseRecord) {
        // The same user id 199999999 that bindActions checks swaps in the visitor name and visitor
        // avatar resources.
        if (UserManager.getInstance().getUserId() == 199999999) {
            userNameText.setText(R.string.visitor_def_name);
            userCoverImage.setPlaceholder(R.drawable.ic_visitor_default_avatar)
                    .setErrorImage(R.drawable.ic_visitor_default_avatar)
                    .loadResource(R.drawable.ic_visitor_default_avatar);
        } else {
            UserBase user = UserManager.getInstance().getUser();
            userNameText.setText(user.getRealName());

            String icon;
            if (StringUtils.isEmpty(user.getAvatarUrl())) {
                icon = "";
            } else {
                icon = user.getAvatarUrl();
            }
            // Short.valueOf("1").shortValue() is 1, so sex 1 picks the male placeholder and any
            // other value the female one.
            boolean isMale = user.getSex() == Short.valueOf("1").shortValue();
            if (isMale) {
                AppImageManager.getInstance().displayImage(icon, userCoverImage, R.drawable.setting_male_bg, R.drawable.setting_male_bg);
            } else {
                AppImageManager.getInstance().displayImage(icon, userCoverImage, R.drawable.setting_female_bg, R.drawable.setting_female_bg);
            }
        }

        this.courseRecord = courseRecord;
        if (courseRecord == null) {
            return;
        }

        momentsCode = courseRecord.getMomentsCode();

        courseCoverImage.loadImage(courseRecord.getImgUrl(), DensityUtil.getScreenWidth(getContext()));
        // getStartTime() is multiplied by 1000 before building the Date, so it is treated as
        // seconds; a value of 90 becomes 90000 ms.
        completeTimeText.setText(DateUtils2.format(new Date(courseRecord.getStartTime() * 1000L), EnumDateFormatter.DATE_TIME_MM_STR));

        // Course types 2 and 5 hide the action-count group and centre the burn figures; all other
        // types show the completed-action count with end alignment.
        if (courseRecord.getType() == 2 || courseRecord.getType() == 5) {
            actionInfoGroup.setVisibility(View.GONE);
            burnText.setGravity(Gravity.CENTER);
            burnUnitText.setGravity(Gravity.CENTER);
        } else {
            actionInfoGroup.setVisibility(View.VISIBLE);
            actionNumText.setText(courseRecord.getCompleteActionCount() + "");
            burnText.setGravity(Gravity.END);
            burnUnitText.setGravity(Gravity.END);
        }
        courseNameText.setText(getResources().getString(R.string.complete)
                + " " + courseRecord.getName());
        // The duration is treated as seconds as well; a duration of 125 is passed on as 125000 ms.
        durationText.setText(DateUtil.formatDuration(courseRecord.getDuration() * 1000L));
        burnText.setText(courseRecord.getBurn() + "");
        completeNumText.setText(getResources().getString(R.string.course_complete_num, courseRecord.getCompleteCount()));
        // Only isFinish 0 hides the finished label and image; any other value shows them.
        if (courseRecord.getIsFinish() == 0) {
            isFinishText.setVisibility(View.INVISIBLE);
            finishImage.setVisibility(View.GONE);
        } else {
            isFinishText.setVisibility(View.VISIBLE);
            finishImage.setVisibility(View.VISIBLE);
        }

        updateShareText();

        // Courses from 1007 or 1019 get no feeling row, animations, medals or recommendations from
        // this method.
        if (courseFromType != 1007 &&
                courseFromType != 1019) {
            // Play mode starts the flower animation immediately. The complete animation shows the
            // flower background while it runs; at its end it hides the background, stops the
            // feedback view's simple animation and runs the medal check.
            if (fromPlay) {
                feelingLayout.setVisibility(View.VISIBLE);
                flowerAnim = new LottieAnimHelper(flowerLayout).useFlowerAnimation().start();
                completeAnim = new LottieAnimHelper(completeLottieView).useCompleteAnimation().addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        flowerBgView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        flowerBgView.setVisibility(View.GONE);
                        feedbackView.stopSimpleAnimation();
                        triggerMedalCheck();
                    }
                }).start();
                // Medals are loaded only in play mode here; refreshWaitReceive can load them later
                // in any mode.
                presenter.loadSportMedals();
            }
            // Recommendations are requested for both record and play mode, keyed by the record's
            // course number.
            presenter.loadRecommendCourses(courseRecord.getCourseNo());
        }

        checkExclusiveType(courseRecord.getType());
    }

    @Override
    public void shareHQCommunity(String imagePath) {
        // Posted as a sticky event, so a subscriber registered afterwards, such as the publish
        // screen, still receives the image path.
        EventBus.getDefault().postSticky(new BleEvent.ShareImageEvent(imagePath));

        // Content type 2 describes a course share: completion count, name, course number and a
        // deep link built from the course number.
        ShareContentBean bean = new ShareContentBean();
        bean.setType(2);
        ShareContentDetailBean data = new ShareContentDetailBean();
        data.setCount(courseRecord.getCompleteCount());
        data.setCourseName(courseRecord.getName());
        data.setCourseNo(courseRecord.getCourseNo());
        data.setUrl("exampleapp://course/detail?aid=" + courseRecord.getCourseNo());
        bean.setData(data);

        // The content is serialized with JSON.toJSONString and passed with two empty strings, type
        // 2 and PublishTypeEnum.COURSE.
        PublishMomentActivity.goActivity(this, "", "",
                JSON.toJSONString(bean),
                2, PublishTypeEnum.COURSE);
    }

    @Override
    public CourseCompleteContract.Presenter createPresenter() {
        presenter = new CourseCompletePresenter(this);
        return presenter;
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showRecmmendCourse(List<CourseBean> data) {
        // Appends one inflated item per non-null course to courseListLayout and makes the
        // recommendation section visible. A null or empty list leaves the section as it was.
        if (data != null && data.size() > 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                CourseBean courseBean = data.get(i);
                if (courseBean != null) {
                    View courseItem = LayoutInflater.from(this).inflate(R.layout.course_detail_course_item, courseListLayout, false);
                    ImageDraweeView coverImage = courseItem.findViewById(R.id.iv_cover);
                    TextView courseName = courseItem.findViewById(R.id.tv_course_name);
                    TextView trainLength = courseItem.findViewById(R.id.tv_course_info);

                    coverImage.loadImage(courseBean.getImgUrl(), DensityUtil2.dpToPx(136));
                    courseName.setText(courseBean.getName());
                    trainLength.setText(CourseUtils.getCourseInfo(this, courseBean.getDuration(), courseBean.getLevel(), courseBean.getBurn()));

                    // Positions count null entries too: for [A, null, B], B is tracked at position
                    // 2. The copy is needed because the lambda can only capture an effectively
                    // final value.
                    int finalI = i;
                    courseItem.setOnClickListener(v -> {
                        CourseTrackUtil.trackCourse(courseBean, finalI, false);
                        // Opening a recommended course uses source 1013 and also finishes this
                        // page.
                        CourseDetailActivity.goActivity(this, courseBean.getCourseNo(), 1013);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Each item is tracked as an impression (true) when added, and as a click
                    // (false) when tapped.
                    CourseTrackUtil.trackCourse(courseBean, i, true);
                    courseListLayout.addView(courseItem);
                }
            }
        }
    }

    @Override
    public void showSportMedal(List<MedalBean> data) {
        // Null or empty data leaves the medal section hidden. Otherwise the list is cleared first,
        // so each reload replaces the items instead of adding to them.
        if (data == null || data.isEmpty()) {
            return;
        }
        medalListLayout.removeAllViews();
        sportMedalLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            MedalBean bean = data.get(i);
            if (bean != null) {
                View medalItem = LayoutInflater.from(this).inflate(R.layout.item_course_record_medal, medalListLayout, false);
                ImageDraweeView medalImage = medalItem.findViewById(R.id.iv_medal_cover);
                TextView medalName = medalItem.findViewById(R.id.tv_medal_name);
                TextView medalLevel = medalItem.findViewById(R.id.tv_medal_level);
                TextView medalProgress = medalItem.findViewById(R.id.tv_medal_progress);
                ProgressBar progressBar = medalItem.findViewById(R.id.pb_medal_progress);

                medalImage.setPlaceholder(R.drawable.hotgroup_img_default).setErrorImage(R.drawable.hotgroup_img_default)
                        .loadImage(bean.getImg(), DensityUtil2.dpToPx(66));
                medalName.setText(bean.getName());
                medalLevel.setText(String.valueOf(bean.getLevel()));

                // 将描述中的数字替换为“当前进度/目标值”
                String text = bean.getAcquireDesc();
                if (!TextUtils.isEmpty(text)) {
                    // All non-digits are stripped, and the digit run left over is replaced in the
                    // text. For example, "Finish 10 courses" leaves "10", and with step 3 of 10 it
                    // reads "Finish 3/10 courses". "7 days 30 min" leaves "730", which is not in
                    // the text, so it stays unchanged.
                    Pattern p = Pattern.compile("[^0-9]");
                    Matcher m = p.matcher(text);
                    String resultString = m.replaceAll("");
                    String replaceStr = bean.getCurrentStep() + "/" + bean.getThreshold();
                    if (!TextUtils.isEmpty(resultString)) {
                        text = text.replace(resultString, replaceStr);
                    }
                    medalProgress.setText(text);
                }

                // The threshold sets the bar's maximum and the current step its progress.
                progressBar.setMax(bean.getThreshold());
                progressBar.setProgress(bean.getCurrentStep());

                // Opens the medal detail with its category, the current user id and source 3, then
                // tracks the medal name.
                medalItem.setOnClickListener(v -> {
                    if (bean != null) {
                        MedalDetailActivity.start(this, bean, bean.getCategory(), UserManager.getInstance().getUser().getUserId(), 3);

                        SensorsTracker.getInstance().trackMedalClick(bean.getName(), "普通课程");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                medalListLayout.addView(medalItem);
            }
        }
    }

    // 运动计划结束,课程已全部完成跳转运动计划报告
    @Override
    public void showTrainReport(int trainId) {
        // Ignores trainId and opens the plan report through TrainNotifyHelper.
        TrainNotifyHelper.openReport(this);
    }

    @Override
    public void showTrainUI(CourseEveryDayBean everyDayBean) {
        // Without a plan day, only the complete button is shown.
        if (everyDayBean == null) {
            InputMethodUtils.showViews(trainCompleteText);
            return;
        }

        // When a next plan course exists and a record is loaded, only the next button shows.
        // Otherwise the complete and all-complete texts show, worded for today or for a past day.
        boolean noComplete = CydeTorManager.getInstance().getNextCourse() != null;
        if (noComplete && courseRecord != null) {
            InputMethodUtils.showViews(trainNextText);
            InputMethodUtils.hideViews(trainCompleteText, trainAllCompleteText);
        } else {
            InputMethodUtils.showViews(trainCompleteText, trainAllCompleteText);
            if (everyDayBean.isToday()) {
                trainAllCompleteText.setText(getString(R.string.train_course_today_complete_course));
            } else {
                trainAllCompleteText.setText(getString(R.string.train_course_day_complete_course));
            }
        }
    }

    @SensorsDataInstrumented
    public void onClickEvent(View v) {
        // The complete button runs the medal check and finishAndNotifyTrain. The next button runs
        // the medal check, starts the next course if there is one, and finishes. The medal-all row
        // opens the medal list with 0 and the ordinary-course label.
        int id = v.getId();
        if (id == R.id.tv_train_course_complete) {
            triggerMedalCheck();
            finishAndNotifyTrain();
        } else if (id == R.id.tv_train_course_next) {
            //立即结束
            triggerMedalCheck();
            if (CydeTorManager.getInstance().getNextCourse() != null) {
                CydeTorManager.getInstance().startNextCourse();
            }
            finish();
        } else if (id == R.id.ll_medal_all) {
            MedalSpecialChecker.showMedalList(this, UserManager.getInstance().getUser().getUserId(), 0,
                    "普通课程");
        }
        // Every click routed here is reported to the auto-track helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        // The medal check runs on every back press, before any branch.
        triggerMedalCheck();
        // For 1007, back never reaches super. It starts the next plan course and finishes, or,
        // when no next course exists, goes through finishAndNotifyTrain.
        if (courseFromType == 1007) {
            if (CydeTorManager.getInstance().getNextCourse() != null) {
                CydeTorManager.getInstance().startNextCourse();
                finish();
            } else {
                finishAndNotifyTrain();
            }
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCourseShareDynamicEvent(CourseEvents.ShareDynamicEvent shareEvent) {
        // Share status is updated, keyed by the record's start time, and the share is tracked only
        // when both a record and a moment code are present.
        if (courseRecord != null && shareEvent.momentsCode != null) {
            presenter.updateCourseShareStatus(courseRecord.getStartTime(), shareEvent.momentsCode);
            trackShareCourse(courseRecord, getString(R.string.ym_share_hq_community));
        }
        // The code is stored even when null, and the label is refreshed, so an event without a
        // code puts the button back to its publish wording.
        this.momentsCode = shareEvent.momentsCode;
        updateShareText();
    }
}
