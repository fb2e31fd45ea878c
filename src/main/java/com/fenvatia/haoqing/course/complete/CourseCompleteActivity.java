/*
 * Shows the result screen after a course ends: course stats, the user's avatar, the finish badge,
 * recommended courses, medal progress, and actions to share or publish. It is started through one
 * of two goActivity overloads. With fromType 0 it carries a course number and train id and asks
 * the presenter for the page. With fromType 1 it carries a CourseRecordBean that showInfoUi
 * renders at once, and the presenter is then driven through the contract callbacks this class
 * implements. onCreate must run bindViews before init, because init and every later step write to
 * the bound view fields. courseFromType values 1007, 1024 and 1008 switch the screen into a
 * training-plan mode, where leaving advances CydeTorManager, and EventBus carries publish and
 * medal-refresh updates.
 */
package com.fenvatia.haoqing.course.complete;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.haoqing.course.databinding.ActivityCourseCompleteBinding;
import com.fenvatia.haoqing.course.detail.CourseDetailActivity;
import com.fenvatia.haoqing.course.exclusive.CourseExclusiveUtil;
import com.fenvatia.haoqing.course.export.view.CourseFeedbackView;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.PublishTypeEnum;
import com.fenvatia.haoqing.medal.export.bean.MedalBean;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentBean;
import com.fenvatia.haoqing.ui.activity.community.bean.ShareContentDetailBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;
import com.fenvatia.haoqing.ui.activity.cydetor.view.ToastUtils;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.CustomScrollView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.utils.common.EnumDateFormatter;

import app.util2.ClickInterceptListener;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common2.AssetPathUtil;

import medal3.MedalService;
import medal3.ServiceLocatorKt;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.ViewClickKt;

import app.locator.HistoryLocator;
import app.locator.SportTextUtils;
import app.locator.Wrappers;

import app.community2.CommunityRouter;

import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.util7.ViewUtil;

import app.util2.ShareImageUtil;

import app.analytics.CourseAnalytics;
import course.router.CourseHelper;
import app.share.ShareHolders;
import app.logging.FileLogger;
import app.music.MusicController;
import app.image.AppImageManager;
import app.log2.CourseLogger;
import app.train.CydeTorManager;
import analytics2.SensorsTracker;
import model.holders.DataModels;

/**
 * Registered with ARouter under this path, but init still reads the same intent extras that the
 * goActivity overloads put in, so a caller using the route must supply them too.
 */
@Route(path = "/coursemodule/activity/coursecomplete")
public class CourseCompleteActivity extends BaseMVPViewBindingActivity<CourseCompleteContract.Presenter, ActivityCourseCompleteBinding> implements CourseCompleteContract.CourseCompleteView {

    /**
     * Assigned in createPresenter; init calls presenter.init() as its very first step, so
     * createPresenter must have run before onCreate reaches init.
     */
    public CourseCompletePresenter presenter;


    /**
     * The view fields below are plain aliases of binding children, filled once by bindViews and
     * used by the callbacks that the presenter triggers later.
     */
    public TextView courseName;
    public TextView actionNum;
    public TextView duration;
    public TextView burn;
    public LinearLayout recommendLayout;
    public LinearLayout courseListLayout;
    public LinearLayout closeLayout;
    public TextView closeText;
    public TextView completeNum;
    public TextView finishText;
    public ImageView finishIcon;
    public ImageDraweeView courseCover;
    public ImageDraweeView userCover;
    public TextView userName;
    public TextView completeTime;
    public ImageView closeButton;
    public FrameLayout titleBar;
    public Group actionInfoGroup;
    public TextView burnUnit;
    public Group recommendGroup;
    public TextView trainAllCompleteText;
    public TextView trainNextText;
    public TextView trainCompleteText;
    public View titleLine;
    public CustomScrollView scrollView;
    public TextView publishText;

    public View shareLayout;
    public View publishLayout;

    public TextView footerText;
    public TextView footDotLeft;
    public TextView footDotRight;
    public LinearLayout feelingLayout;
    public CourseFeedbackView feedbackView;

    public LinearLayout sportMedalLayout;

    public LinearLayout medalListLayout;

    public CustomLottieView courseCompleteLottie;
    public CustomLottieView flowerLottie;

    public View flowerBg;
    /**
     * The player objects, unlike the Lottie views above, exist only after showInfoUi runs for a
     * record screen outside the plan modes, so they may stay null and onDestroy checks them.
     */
    public LottieAnimPlayer flowerAnimation;
    public LottieAnimPlayer courseCompleteAnimation;
    public ViewGroup shareRootView;
    /**
     * Comes from the "courseNO" extra for fromType 0, or from the record for fromType 1, where it
     * is also posted on EventBus.
     */
    public String courseNo;  //课程No
    /**
     * Stays null until a record arrives through the intent or through showInfoUi; the share,
     * publish, feedback and event handlers all test it before use.
     */
    public CourseRecordBean courseRecord;
    public int trainId;

    /**
     * Is 0 or 1, matching the two goActivity overloads; a missing extra also reads as 0.
     */
    public int fromType = 0;
    public boolean fromRecord;
    /**
     * A new player is built on each playRhythmAudio call, and its listener releases it on error or
     * when playback completes.
     */
    public MediaPlayerControl mediaPlayer;
    /**
     * Empty or null means nothing is published yet; it decides both the publish label and whether
     * a publish click creates a moment or opens the existing one.
     */
    public String momentsCode;

    /**
     * Holds the share-picture path, created lazily by the first share or publish click and then
     * reused; onDestroy deletes that file.
     */
    public String audioPath;

    public int courseFromType;//跳转是从哪个页面过来的

    /**
     * Read in init and read again in finishWithShare, so a change made by completeCurrentCourse in
     * between is picked up on exit.
     */
    public boolean isTrainComplete;


    /**
     * Only copies references; it must run before init, because init sets typefaces and the scroll
     * listener on these fields.
     */
    private void bindViews() {
        scrollView = binding.scrollView;
        titleBar = binding.clTitleBar;
        titleLine = binding.titleLine;

        courseName = binding.tvCourseName;
        actionNum = binding.tvActionNum;
        duration = binding.tvDuration;

        burn = binding.tvBurn;

        recommendLayout = binding.llRecommend;
        courseListLayout = binding.llCourseList;
        closeLayout = binding.llCloseButton;
        closeText = binding.tvClose;
        completeNum = binding.tvCompleteNum;
        finishText = binding.tvIsFinish;
        finishIcon = binding.ivFinish;
        courseCover = binding.ivCourseCover;
        userCover = binding.ivUserCover;
        userName = binding.tvUserName;
        completeTime = binding.tvCompleteTime;
        closeButton = binding.closeButton;
        publishText = binding.tvPublish;

        actionInfoGroup = binding.groupActionInfo;
        burnUnit = binding.tvBurnUnit;
        recommendGroup = binding.groupRecommendCourse;

        trainAllCompleteText = binding.tvTrainCourseAllComplete;
        trainNextText = binding.tvTrainCourseNext;
        trainCompleteText = binding.tvTrainCourseComplete;

        shareLayout = binding.layoutShare;
        publishLayout = binding.layoutPublish;

        footerText = binding.tvFooter;
        footDotLeft = binding.tvFootDotLeft;
        footDotRight = binding.tvFootDotRight;

        feelingLayout = binding.llChoiceFeeling;
        feedbackView = binding.feedbackView;

        sportMedalLayout = binding.llSportMedal;
        medalListLayout = binding.llMedalList;

        courseCompleteLottie = binding.ltCourseComplete;

        flowerLottie = binding.flowerLayout;
        flowerBg = binding.flowerBg;

        shareRootView = binding.shareLayoutRoot;
    }

    /**
     * Opens the screen with fromType 0, with no record yet, so the page is built later from the
     * presenter's requestPage response.
     */
    public static void goActivity(Context context, String courseNo, int trainId) {
        Intent intent = new Intent(context, CourseCompleteActivity.class);
        intent.putExtra("courseNO", courseNo);
        intent.putExtra("train_id", trainId);
        intent.putExtra("fromType", 0);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with fromType 1. The record travels as a Serializable extra under
     * "course_recore", which must match the key read back in init.
     */
    public static void goActivity(Context context, int courseFromType, CourseRecordBean recordBean) {
        Intent intent = new Intent(context, CourseCompleteActivity.class);
        intent.putExtra("course_recore", recordBean);
        intent.putExtra("fromType", 1);
        intent.putExtra("course_from_Type", courseFromType);
        context.startActivity(intent);
    }



    /**
     * Reads the intent, starts the presenter work for the chosen fromType and installs the
     * title-bar fade; updateViewVisibility, which runs next, depends on isTrainComplete being set
     * here.
     */
    private void init() {
        presenter.init();
        courseFromType = getIntent().getIntExtra("course_from_Type", 0);

        isTrainComplete = CydeTorManager.getInstance().isCurrentCourseComplete();
        FileLogger.logDebug("courseFromType " + courseFromType);
        FileLogger.logError("==========isTrainCOmplete" + isTrainComplete);
        CourseLogger.INSTANCE.info("===========课程训练完成 fromType = " + courseFromType + " 运动计划是否训练完成 = " + isTrainComplete);
        fromType = getIntent().getIntExtra("fromType", 0);
        // fromRecord is true only for fromType 1, and it gates the feeling layout, the completion
        // animations, loadRecords and their cleanup in onDestroy.
        fromRecord = fromType == 1;
        if (fromType == 0) {
            courseNo = getIntent().getStringExtra("courseNO");
            trainId = getIntent().getIntExtra("train_id", 0);
            // In this path courseRecord is still null, so share and publish clicks do nothing
            // until the presenter supplies a record through showInfoUi.
            presenter.requestPage(trainId);
            closeLayout.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.GONE);
        } else {
            // The extra is required here: if it is missing, the cast yields null and the next line
            // throws NullPointerException.
            courseRecord = (CourseRecordBean) getIntent().getSerializableExtra("course_recore");
            courseNo = courseRecord.getCourseNo();
            // Progress is updated and course info opened before the UI is drawn from the same
            // record.
            presenter.updateRecordProgress(courseRecord,courseFromType);
            presenter.openCourseInfo(courseRecord);
            showInfoUi(courseRecord);
            closeLayout.setVisibility(View.GONE);
            closeText.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new Wrappers.StringHolderAlt(courseNo));
            EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
            // The rhythm asset plays only when getIsFinish() equals 1, while showInfoUi shows the
            // finish badge for any non-zero value.
            if(courseRecord.getIsFinish() ==1){
                playRhythmAudio(205);
            }
        }

        StatusBarUtils.setFullScreenTransparent(this, false);
        Typeface typeface = FontCache.getRegularTypeface(this);
        actionNum.setTypeface(typeface);
        duration.setTypeface(typeface);
        burn.setTypeface(typeface);

        // The title bar fades from transparent to opaque white over the first 30dp of scroll; on a
        // 3x density screen endY is 90px, so a scrollY of 45 gives progress 0.5, a bar halfway to
        // opaque white.
        float endY = DensityUtils.dpToPx(this, 30);
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        scrollView.setOnScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float progress = 0;
            // At the top or on overscroll, the bar is fully transparent, the status bar uses its
            // dark-content-off mode, the back icon is common_nav_back_3 and the divider is hidden.
            if (scrollY <= 0) {
                progress = 0;
                StatusBarUtils.setLightStatusBarMode(this, false);
                closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3);
                titleLine.setVisibility(View.INVISIBLE);
            } else if (scrollY >= endY) {
                progress = 1;
                StatusBarUtils.setLightStatusBarMode(this, true);
                closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2);
                titleLine.setVisibility(View.VISIBLE);
            } else {
                progress = (float) scrollY / endY;
                StatusBarUtils.setLightStatusBarMode(this, false);
                titleLine.setVisibility(View.INVISIBLE);
            }
            // ArgbEvaluator returns an Object, so the boxed ARGB value is cast back to int before
            // it is applied.
            int color = (int) argbEvaluator.evaluate(progress, 0, 0xFFFFFFFF);
            titleBar.setBackgroundColor(color);
        });

    }

    /**
     * Reads the plan state again and posts a CountHolder with the current day's start date only
     * when this course is complete, a current day exists and all courses are complete. The
     * activity finishes in every case.
     */
    private void finishWithShare() {
        CourseEveryDayBean bean = CydeTorManager.getInstance().getCurrentDay();
        boolean isAllComplete = CydeTorManager.getInstance().isAllCoursesComplete();
        isTrainComplete = CydeTorManager.getInstance().isCurrentCourseComplete();
        if (isTrainComplete && bean != null && isAllComplete) {
            EventBus.getDefault().post(new ShareHolders.CountHolder(bean.getStartDate()));
        }
        finish();
    }



    /**
     * Reached from the back press, both plan buttons and the end of the completion animation, so
     * it can run more than once for one screen.
     */
    private void trackCourseAction() {
        ServiceLocatorKt.resolve(MedalService.DEFAULT).unlockMedals(3, 7);
    }



    /**
     * Runs after init, so on the fromType 1 path courseRecord is already set and the exclusive
     * check happens here; otherwise showInfoUi performs it when the record arrives.
     */
    private void setupButtons() {
        int userId = UserInfoUtil.getInstance().getStoredUId();
        VisitorInterceptType visitorInterceptType;
        //游客用户
        if (userId == 199999999) {
            visitorInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            footerText.setVisibility(View.INVISIBLE);
            footDotLeft.setVisibility(View.INVISIBLE);
            footDotRight.setVisibility(View.INVISIBLE);
        } else {
            visitorInterceptType = VisitorInterceptType.NOT_INTERCEPT;
            footerText.setVisibility(View.VISIBLE);
            footDotLeft.setVisibility(View.VISIBLE);
            footDotRight.setVisibility(View.VISIBLE);
        }

        // The picture path is created on the first click only, and later clicks and the publish
        // button reuse the same file.
        shareLayout.setOnClickListener(new ClickInterceptListener(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                if (courseRecord != null) {
                    if (audioPath == null) {
                        audioPath = ShareImageUtil.createHQCommunityPicPath(CourseCompleteActivity.this);
                    }
                    presenter.shareCourseRecord(courseRecord, audioPath);
                }
            }
        });
        if (courseRecord != null) {
            checkExclusiveType(courseRecord.getType());
        }
        publishLayout.setOnClickListener(new ClickInterceptListener(visitorInterceptType) {
            @Override
            public void onValidClick(View v) {
                if (courseRecord != null) {
                    // With no moments code the record is published through the presenter;
                    // otherwise the click opens the moment already published.
                    if (StringUtil.isNullOrEmpty(momentsCode)) {
                        if (audioPath == null) {
                            audioPath = ShareImageUtil.createHQCommunityPicPath(CourseCompleteActivity.this);
                        }
                        presenter.shareRecordToFeed(courseRecord, audioPath);
                    } else {
                        CommunityRouter.openMomentDetail(CourseCompleteActivity.this, momentsCode);
                    }
                }
            }
        });
        // Hiding feelingLayout on the first score keeps the same layout from sending a second
        // score. The lambda returns null because it implements a Kotlin function type that returns
        // Unit.
        feedbackView.setFeedbackListener(score -> {
            feelingLayout.setVisibility(View.GONE);
            shareFeedbackScore(score);
            ToastUtils.showToast(getString(com.fenvatia.haoqing.course.R.string.sport_plan_thank_feedback),
                    false);
            return null;
        });
    }


    /**
     * 根据条件控制视图层级显示
     */
    private void updateViewVisibility() {
        // In the three plan modes, feedback, sharing and publishing are hidden and only the
        // complete button shows. If the current day exists and the course is complete, it is
        // marked complete before showTrainUI chooses the final buttons.
        if (courseFromType == 1007 || courseFromType == 1024 || courseFromType == 1008) {
            ViewUtil.hideViews(feelingLayout, publishLayout, shareLayout, trainNextText, trainAllCompleteText);
            ViewUtil.showViews(trainCompleteText);
            CourseEveryDayBean bean = CydeTorManager.getInstance().getCurrentDay();
            if (bean != null && isTrainComplete) {
                FileLogger.logError("========已完成运动计划进入判断下一个");
                CydeTorManager.getInstance().completeCurrentCourse();
                showTrainUI(bean);
            }
        }

        // 1019 joins the plan modes only in hiding recommendations; the same four values also skip
        // the animation block in showInfoUi.
        if (courseFromType == 1007 || courseFromType == 1019 || courseFromType == 1024 || courseFromType == 1008) {
            ViewUtil.hideViews(recommendGroup);
        }

    }

    /**
     * Only records analytics: the course type name and the record name go into a ShareModuleBean,
     * and path is handed on unchanged, even when the caller gives a resource string rather than a
     * file path.
     */
    private void shareCourseRecord(CourseRecordBean recordBean, String path) {
        if (recordBean == null) return;
        String category = CourseHelper.getCourseTypeName(recordBean.getType());
        ShareModuleBean bean = new ShareModuleBean(17, category, recordBean.getName());
        SensorsTracker.getInstance().trackShare(bean, path);
    }

    private void shareFeedbackScore(int score) {
        // An empty course name is sent when no record is loaded yet.
        SensorsTracker.getInstance().trackCourseFeedback(String.valueOf(score), courseRecord == null ? "" : courseRecord.getName());
    }

    private void updateShareText() {
        if (StringUtil.isNullOrEmpty(momentsCode)) {
            publishText.setText(getString(com.fenvatia.haoqing.course.R.string.health_sign_in_success_send_dynamic));
        } else {
            publishText.setText(getString(com.fenvatia.haoqing.course.R.string.course_complete_jump_dynamic));
        }
    }

    /**
     * 判断exclusiveHQCourse显示
     */
    public void checkExclusiveType(int type) {
        // The null check lets this public method be called before bindViews has filled
        // publishLayout; exclusive course types never show the publish button.
        if (publishLayout != null && CourseExclusiveUtil.isExclusiveType(type)) {
            publishLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ViewGroup getShareRootView() {
        return shareRootView;
    }

    @Override
    public void onBackPressed() {
        trackCourseAction();
        if (courseFromType == 1007 || courseFromType == 1024 || courseFromType == 1008) {
            if (CydeTorManager.getInstance().getNextCourse() != null) {
                CydeTorManager.getInstance().notifyNextCourse();
                finish();
            } else {
                finishWithShare();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: views are bound, then init reads the intent, then visibility rules and
        // listeners use the state init set.
        bindViews();
        init();
        updateViewVisibility();
        setupButtons();
        bindClickListeners();
    }


    private void bindClickListeners() {
        // One throttled listener with a 1000ms window serves the complete button, the next button
        // and the medal entry, and dispatches by view id.
        ViewClickKt.setThrottledClickListeners(new View[]{binding.tvTrainCourseComplete, binding.tvTrainCourseNext, binding.llMedalAll}, 1000L, views -> {
            if (views.getId() == com.fenvatia.haoqing.course.R.id.tv_train_course_complete) {
                trackCourseAction();
                // The complete button runs the same exit as a back press that finds no next
                // course.
                finishWithShare();
            } else if (views.getId() == com.fenvatia.haoqing.course.R.id.tv_train_course_next) {
                trackCourseAction();
                // The next button announces the next course only when one exists, but it finishes
                // the screen either way.
                if (CydeTorManager.getInstance().getNextCourse() != null) {
                    CydeTorManager.getInstance().notifyNextCourse();
                }
                finish();
            } else if (views.getId() == com.fenvatia.haoqing.course.R.id.ll_medal_all) {
                ServiceLocatorKt.resolve(MedalService.DEFAULT).showShareDialog(this, UserInfoUtil.getInstance().getCurrentUser().getUserId(), 0, "普通课程");
            }
            return null;
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before teardown stops MAIN-thread events from reaching a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // 删除分享临时图
        if (audioPath != null) {
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
        }


        // Animations are stopped only on record screens outside the plan modes. 1019 passes this
        // test but never created players, which is why both players are null-checked.
        if (fromRecord) {
            if (courseFromType != 1007 && courseFromType != 1024 && courseFromType != 1008) {
                feedbackView.stopAnimations();
                if (courseCompleteAnimation != null) {
                    courseCompleteAnimation.resetAnimation();
                }
                if (flowerAnimation != null) {
                    flowerAnimation.resetAnimation();
                }
            }
        }

        super.onDestroy();
    }

    /**
     * The local audioPath holds the asset path and shadows the share-picture field, which stays
     * unchanged. The application context keeps the player from holding the activity.
     */
    public void playRhythmAudio(int resId) {
        String audioPath = AssetPathUtil.getAssetsPath(getContext().getApplicationContext(), resId);
        mediaPlayer = new MediaPlayerControl(getContext().getApplicationContext());
        mediaPlayer.setListener(new MediaPlayerControl.PlayerListener() {
            @Override
            public void onPrepared2(int cueid) {
            }

            @Override
            public void onPlayStart(int cueid) {
            }

            @Override
            public void onError2(Exception e) {
                mediaPlayer.finalize();
            }

            @Override
            public void onLoadingComplete(Map<String, Long> completeTimeMap, int cueid) {
            }

            @Override
            public void onPlayComplete(int cueid) {
                mediaPlayer.finalize();
            }
        }).playAsset(audioPath);
    }


    /**
     * A medal refresh event reloads the records on the main thread, and showSportMedal then
     * rebuilds the medal rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWaitReceive(events.MedalEvents.RefreshWaitReceiveEvent waitReceiveEvent) {
        if (waitReceiveEvent != null) {
            presenter.loadRecords();
        }
    }

    @Override
    public void shareHQCommunity(String momentsCode) {
        EventBus.getDefault().postSticky(new ShareHolders.StringHolder(momentsCode));
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.setType(2);
        ShareContentDetailBean shareContentDetailBean = new ShareContentDetailBean();
        shareContentDetailBean.setCount(courseRecord.getCompleteCount());
        shareContentDetailBean.setCourseName(courseRecord.getName());
        shareContentDetailBean.setCourseNo(courseRecord.getCourseNo());
        shareContentDetailBean.setUrl("haoqing://course/detail?aid=" + courseRecord.getCourseNo());
        shareContentBean.setData(shareContentDetailBean);
        CommunityRouter.openMomentPublishWithExt(this, "", "", JSON.toJSONString(shareContentBean), 2, PublishTypeEnum.COURSE);
    }

    @Override
    public void showInfoUi(CourseRecordBean courseRecordBean) {
        int userId = UserInfoUtil.getInstance().getStoredUId();
        //游客用户
        if (userId == 199999999) {
            userName.setText(com.fenvatia.haoqing.base.common.R.string.visitor_def_name);
            userCover.setPlaceholderRes(com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar).setFailureImageRes(com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar).setImageResourceId(com.fenvatia.haoqing.base.view.R.drawable.ic_visitor_default_avatar);

        } else {
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            userName.setText(userBase.getRealName());
            String headUrl = StringUtil.isNullOrEmpty(userBase.getAvatarUrl()) ? "" : userBase.getAvatarUrl();
            // A sex value of 1 selects the setting_male_bg placeholder, and any other value
            // selects setting_female_bg; an empty avatar URL is passed as "".
            if (userBase.getSex() == Short.valueOf("1").shortValue()) {
                AppImageManager.getInstance().displayImage(headUrl, userCover, com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg,
                        com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
            } else {
                AppImageManager.getInstance().displayImage(headUrl, userCover,
                        com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg, com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
            }
        }
        // The field is assigned before the null test, so a null record clears courseRecord, which
        // stops share and publish, while the user header stays filled.
        courseRecord = courseRecordBean;
        if (courseRecord == null) {
            return;
        }
        momentsCode = courseRecord.getMomentsCode();
        courseCover.loadImageResized(courseRecord.getImgUrl(), DensityUtils.getScreenWidth(getContext()));
        // The start time is in seconds; the long literal makes the millisecond product long
        // arithmetic.
        Date date = new Date(courseRecord.getStartTime() * 1000L);
        completeTime.setText(DateUtils2.format2(date, EnumDateFormatter.DATE_TIME_MM_STR));

        // Types 2 and 5 hide the action count and centre the burn value and its unit; other types
        // show the count and right-align both.
        if (courseRecord.getType() == 2 || courseRecord.getType() == 5) {
            actionInfoGroup.setVisibility(View.GONE);
            burn.setGravity(Gravity.CENTER);
            burnUnit.setGravity(Gravity.CENTER);
        } else {
            actionInfoGroup.setVisibility(View.VISIBLE);
            actionNum.setText("" + courseRecordBean.getCompleteActionCount());
            burn.setGravity(Gravity.END);
            burnUnit.setGravity(Gravity.END);
        }

        courseName.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.complete) + " " + courseRecordBean.getName());

        duration.setText(com.fenvatia.utils.common.DateUtils2.formatDuration(courseRecordBean.getDuration()));
        burn.setText("" + courseRecordBean.getBurn());
        completeNum.setText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.course_complete_num, courseRecordBean.getCompleteCount()));
        // Only 0 hides the finish badge; any other value shows both the text and the icon.
        if (courseRecordBean.getIsFinish() == 0) {
            finishText.setVisibility(View.INVISIBLE);
            finishIcon.setVisibility(View.GONE);
        } else {
            finishText.setVisibility(View.VISIBLE);
            finishIcon.setVisibility(View.VISIBLE);
        }

        updateShareText();
        // Plan modes and 1019 skip the feeling layout, the animations and shareToCommunity; the
        // animations and loadRecords also need fromRecord.
        if (courseFromType != 1007 && courseFromType != 1019 && courseFromType != 1024 && courseFromType != 1008) {
            if (fromRecord) {
                feelingLayout.setVisibility(View.VISIBLE);
                // The flower animation and the completion animation start together. flowerBg is
                // shown when the completion animation starts and hidden when it ends, and the
                // feedback animation and medal unlock then run.
                flowerAnimation = new LottieAnimPlayer(flowerLottie).playVelroNoCompleted().showAnimation();
                courseCompleteAnimation = new LottieAnimPlayer(courseCompleteLottie).playCourseComplete()
                        .addAnimatorListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                flowerBg.setVisibility(View.GONE);
                                feedbackView.playSimpleAnimation();
                                trackCourseAction();
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                flowerBg.setVisibility(View.VISIBLE);
                            }
                        }).showAnimation();
                presenter.loadRecords();
            }
            // This runs for both fromType values once a record arrives, while loadRecords above
            // runs only for fromType 1.
            presenter.shareToCommunity(courseRecordBean.getCourseNo());
        }
        // Runs again here because, on the fromType 0 path, setupButtons ran before any record
        // existed.
        checkExclusiveType(courseRecord.getType());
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
    public void showRecmmendCourse(List<CourseBean> list) {
        if (list != null && list.size() > 0) {
            recommendGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                CourseBean bean = list.get(i);
                if (bean == null) continue;
                View view = LayoutInflater.from(this).inflate(com.fenvatia.haoqing.base.view.R.layout.course_detail_course_item, courseListLayout, false);
                ImageDraweeView courseCover = view.findViewById(com.fenvatia.haoqing.course.R.id.iv_cover);
                TextView txt = view.findViewById(com.fenvatia.haoqing.course.R.id.tv_course_name);
                TextView info = view.findViewById(com.fenvatia.haoqing.course.R.id.tv_course_info);
                courseCover.loadImageResized(bean.getImgUrl(), DensityUtils.dpToPx(this, 136));
                txt.setText(bean.getName());
                info.setText(SportTextUtils.describeRun(this, bean.getDuration(), bean.getLevel(), bean.getBurn()));
                // The index is copied into an effectively final local so the click lambda can
                // capture it.
                int finalI = i;
                // A click tracks the course with its index as a non-exposure event, opens its
                // detail page with source 1013 and closes this screen.
                view.setOnClickListener(v -> {
                    CourseAnalytics.trackCourseSensor(bean, finalI, false);
                    CourseDetailActivity.goActivity(this, bean.getCourseNo(), 1013);
                    finish();
                });
                CourseAnalytics.trackCourseSensor(bean, i, true);
                courseListLayout.addView(view);
            }
        }

    }

    @Override
    public void showSportMedal(List<MedalBean> beans) {
        if (beans == null || beans.isEmpty()) {
            return;
        }
        medalListLayout.removeAllViews();
        sportMedalLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < beans.size(); i++) {
            MedalBean bean = beans.get(i);
            if (bean == null) continue;
            View view = LayoutInflater.from(this).inflate(com.fenvatia.haoqing.course.R.layout.item_course_record_medal, medalListLayout, false);
            ImageDraweeView courseCover = view.findViewById(com.fenvatia.haoqing.course.R.id.iv_medal_cover);
            TextView txtName = view.findViewById(com.fenvatia.haoqing.course.R.id.tv_medal_name);
            TextView level = view.findViewById(com.fenvatia.haoqing.course.R.id.tv_medal_level);
            TextView tvProgress = view.findViewById(com.fenvatia.haoqing.course.R.id.tv_medal_progress);
            ProgressBar pbProgress = view.findViewById(com.fenvatia.haoqing.course.R.id.pb_medal_progress);
            courseCover.setPlaceholderRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default).setFailureImageRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default).loadImageResized(bean.getImg(), DensityUtils.dpToPx(this, 66));
            txtName.setText(bean.getName());
            level.setText(String.valueOf(bean.getLevel()));
            String content = bean.getAcquireDesc();
            if (!TextUtils.isEmpty(content)) {
                // Every digit in the description is joined into one string and replaced with
                // step/threshold. "Finish 10 courses" with step 3 and threshold 10 becomes "Finish
                // 3/10 courses", while "Run 5 km 3 times" gives "53", which is not in the text, so
                // it stays unchanged.
                Pattern pattern = Pattern.compile("[^0-9]");
                Matcher matcher = pattern.matcher(content);
                String digits = matcher.replaceAll("");
                String progressText = bean.getCurrentStep() + "/" + bean.getThreshold();
                if (!TextUtils.isEmpty(digits)) {
                    content = content.replace(digits, progressText);
                }
                tvProgress.setText(content);
            }

            // The bar uses the threshold as its maximum, so a step of 3 against a threshold of 10
            // fills 30%.
            pbProgress.setMax(bean.getThreshold());
            pbProgress.setProgress(bean.getCurrentStep());
            view.setOnClickListener(v -> {
                if (bean != null) {
                    ServiceLocatorKt.resolve(MedalService.DEFAULT).showMedalDialog(this, bean, bean.getCategory(), UserInfoUtil.getInstance().getCurrentUser().getUserId(), 3);
                    SensorsTracker.getInstance().trackMedalClick(bean.getName(), "普通课程");
                }
            });
            medalListLayout.addView(view);
        }
    }

    @Override
    public void showTrainReport(int trainId) {
        // The training plan's report page.
        com.fenvatia.haoqing.ui.activity.cydetor.report.NewTrainReportActivity.start(this, trainId);
    }

    @Override
    public void showTrainUI(CourseEveryDayBean bean) {
        if (bean == null) {
            ViewUtil.showViews(trainCompleteText);
            return;
        } else if (CydeTorManager.getInstance().getNextCourse() != null && courseRecord != null) {
            ViewUtil.showViews(trainNextText);
            ViewUtil.hideViews(trainCompleteText, trainAllCompleteText);
            return;
        }
        ViewUtil.showViews(trainCompleteText, trainAllCompleteText);
        if (bean.isToday()) {
            trainAllCompleteText.setText(getString(com.fenvatia.haoqing.base.view.R.string.train_course_today_complete_course));
        } else {
            trainAllCompleteText.setText(getString(com.fenvatia.haoqing.base.view.R.string.train_course_day_complete_course));
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCourseShareDynamicEvent(Wrappers.StringHolder stringHolder) {
        // Share status and analytics update only when a record exists and the text is non-null.
        // momentsCode always takes the text, even null, so the label reverts to the publish
        // wording.
        if (courseRecord != null && stringHolder.text != null) {
            presenter.updateCourseShareStatus(courseRecord.getStartTime(), stringHolder.text);
            shareCourseRecord(courseRecord, getString(com.fenvatia.haoqing.base.view.R.string.ym_share_hq_community));
        }
        momentsCode = stringHolder.text;
        updateShareText();
    }

    @Override
    public CourseCompleteContract.Presenter createPresenter() {
        presenter = new CourseCompletePresenter(this);
        return presenter;
    }
}
