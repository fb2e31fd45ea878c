/*
 * Shows the details of one course and starts training it. A presenter does the loading and calls
 * back into the view methods here. init reads the course number, entry type and topic from the
 * intent. showInfoUi stores the CourseInfoBean that the click handlers and later callbacks read,
 * so most actions do nothing until it arrives. Starting goes from the start button to a sport risk
 * check, then a device check, then the presenter's onPlayModeChanged(0). Main-thread EventBus
 * events set the play flags the presenter reads and can finish the screen, and type 3 courses get
 * a dark style with a looping muted background video when one is given.
 */
package com.fenvatia.haoqing.course.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.CourseDetailMoreDialog;
import com.fenvatia.haoqing.course.view.CourseGoodsDialog;
import app.course.CourseTrainingUserDialog;
import app.course.SportRiskDialog;
import app.course.view.CourseLongActionAdapter;
import app.date.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import app.date.StringUtil;
import app.elrovel.GardaNiaController;
import app.elrovel.GardaNiaRouter;
import app.elrovel.GardaNiaServicesKt;
import app.locator.SportTextUtils;
import rating.RatingService;
import com.fenvatia.haoqing.ui.activity.main.appscore.AppScoreDialogType;
import app.logging.FileLogger;
import app.rope.device.RopeDeviceApi;
import app.rope.device.ServiceAccessKt;
import app.share2.ShareLauncher;
import app.ui.ViewClickKt;
import app.util2.ClickInterceptListener;
import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import app.util7.ViewUtil;
import app.community2.CommunityRouter;
import app.analytics.CourseAnalytics;
import analytics2.SensorsTracker;
import anim.AnimatorHelper;
import common.Containers;
import course.adapter.EquipmentAdapter;
import course.download.CourseDownloadManager2;
import course.download.CourseFilterModels;
import course.router.CourseHelper;
import course.router.CourseNavigator;
import device.export.AppConstants;
import device.export.DeviceServicesKt;
import logging.Logger;
import display.DensityUtil;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import appcontext.AppContextHolder;
import com.fenvatia.haoqing.ui.ActivityStack;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.community.export.bean.KnowledgeBean;
import com.fenvatia.haoqing.community.export.knowledge.KnowledgeEnterMode;
import com.fenvatia.haoqing.course.bean.CourseGoodsBean;
import com.fenvatia.haoqing.course.bean.EquipmentBean;
import com.fenvatia.haoqing.course.bean.TodayTrainUserBean;
import com.fenvatia.haoqing.course.bean.TrainingGuyBean;
import com.fenvatia.haoqing.course.databinding.CourseDetailActivityBinding;
import com.fenvatia.haoqing.device.bean.DeviceCommonBean;
import com.fenvatia.haoqing.logic.bean.VisitorInterceptType;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.logic.share.config.YMShareConfig;
import com.fenvatia.haoqing.logic.share.enums.ShareCategoryEnum;
import com.fenvatia.haoqing.member.bean.CourseLesMillsPermissionBean;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageBean;
import com.fenvatia.haoqing.member.bean.VipMemberProductPackageListBean;
import com.fenvatia.haoqing.member.bean.VipMemberStatusBean;
import com.fenvatia.haoqing.member.product.VipLesmillsMemberProductActivity;
import com.fenvatia.haoqing.course.view.CourseQuitFeedbackDialog;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bean.TopicInfoBean;
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean;
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer;
import com.fenvatia.haoqing.ui.activity.target.VideoPlayerListenerAdapter;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route path lets ARouter open this screen by path; the static goActivity overloads reach it
 * through CourseNavigator instead of building an intent here.
 */
@Route(path = "/coursemodule/activity/coursedetail")
public class CourseDetailActivity
        extends BaseMVPViewBindingActivity<CourseActionContract.CourseActionPresenter, CourseDetailActivityBinding>
        implements CourseActionContract.CourseActionView {

    /**
     * Scroll offset in pixels over which the title bar fades from transparent to white, converted
     * from 50dp once when the class loads; at a density of 3 it is 150px.
     */
    private static final float TITLE_BAR_SCROLL_THRESHOLD = DensityUtils.dp2px(AppContextHolder.getContext(), 50.0f);
    /**
     * Shared by the scroll listener to blend from fully transparent (0) at ratio 0 to WHITE_COLOR
     * at ratio 1.
     */
    private static final ArgbEvaluator COLOR_EVALUATOR = new ArgbEvaluator();
    private static final int WHITE_COLOR = ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white);

    /**
     * All three action adapters are created in init and showInfoUi attaches one of them: the
     * long-section adapter for type 2 courses, actionAdapter for other courses when fromType is
     * 1007, and the preview grid otherwise. refreshStartButtonText copies the start text into each
     * of them.
     */
    private CourseActionAdapter actionAdapter;
    private CourseLongActionAdapter longSectionAdapter;
    private CourseActionGridAdapter simpleActionAdapter;
    /**
     * Fills the horizontal equipment row; its items and purchase callback come from
     * showListGroupEquipt.
     */
    private EquipmentAdapter deviceAdapter;

    private String courseNo;
    /**
     * Null until showInfoUi delivers it; the click handlers and callbacks read it, and
     * collectOrCancelSucc updates its favorite flag in place.
     */
    private CourseInfoBean courseInfo;
    private String publishUid;
    /**
     * Entry source from the key_from_type extra, 0 when absent. The value 1007 makes the action
     * list vertical, uses actionAdapter, hides the owner row, preview icon and recommendations,
     * and blocks the ll_action tap.
     */
    private int fromType;
    private TopicInfoBean topicInfo;
    /**
     * Set by the FilterSpacer event and read by the presenter through isRealPlay; completePlay
     * below comes from the FilterToggle event and is read through isCompletePlay.
     */
    private boolean realPlay;
    private boolean completePlay;
    /**
     * Built when the quit feedback dialog submits, then passed to the exit-course tracking call.
     */
    private String[] feedbackData;

    /**
     * Both lists are replaced, not appended to, by showRecmmendCourse and refreshTrainingGuys, and
     * are handed to the presenter when the share icon is tapped; they stay empty if those
     * callbacks never deliver data.
     */
    private List<CourseBean> recommendCourses = new ArrayList<>();
    private List<String> trainingGuyAvatars = new ArrayList<>();

    /**
     * Chosen once in initInterceptListeners from the stored user id and built into the two
     * ClickInterceptListener instances.
     */
    private VisitorInterceptType loginInterceptType;
    private VisitorInterceptType warningInterceptType;
    private ClickInterceptListener startExerciseClickListener;
    private ClickInterceptListener collectClickListener;
    /**
     * Holds only the latest entry animation: each startExerciseEnterAnimation call overwrites it,
     * so cancelStartExerciseAnimation reaches only that one.
     */
    private ObjectAnimator startExerciseAnimator;
    /**
     * The first monthly auto-renew package found by showVipMemberProduct. While it is set, tapping
     * start on a type 5 or 6 course opens the payment dialog instead of the sport risk check;
     * resetMonthlyPurchase clears it.
     */
    private VipMemberProductPackageBean monthlyProduct;

    /**
     * Defaults: fromType 0, no publishUid, no topic.
     */
    public static void goActivity(Context context, String courseNo) {
        goActivity(context, courseNo, 0, null, null);
    }

    public static void goActivity(Context context, String courseNo, int fromType) {
        goActivity(context, courseNo, fromType, null, null);
    }

    public static void goActivity(Context context, String courseNo, int fromType, TopicInfoBean topicInfoBean) {
        goActivity(context, courseNo, fromType, null, topicInfoBean);
    }

    /**
     * Every overload ends here with the full argument set.
     */
    public static void goActivity(Context context, String courseNo, int fromType, String publishUid, TopicInfoBean topicInfoBean) {
        CourseNavigator.INSTANCE.navigateToCourseDetailFull(context, courseNo, fromType, publishUid, topicInfoBean);
    }

    @Override
    public CourseActionContract.CourseActionPresenter createPresenter() {
        // The presenter gets this activity as its view and answers through the CourseActionView
        // methods below.
        return new CourseDetailPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when an object registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the intercept listeners must exist before bindClickListeners uses them,
        // and init reads fromType from the intent before applyTrainModeLayout checks it.
        initInterceptListeners();
        init();
        applyTrainModeLayout();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        // The download manager is released and events are unsubscribed before the presenter is
        // torn down. The video player is released whenever it exists.
        super.onDestroy();
        // Cancels the entry animation if it is mid-run.
        cancelStartExerciseAnimation();
        // The download manager is a shared instance from getInstance, released when this screen is
        // destroyed.
        CourseDownloadManager2.getInstance().release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        getMPresenter().onDestory();
        if (getBinding().courseVideoPlayer != null) {
            stopVideoPlayer(getBinding().courseVideoPlayer);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void coursePlayComplete(CourseFilterModels.FilterToggle courseFilterToggle) {
        if (courseFilterToggle != null) {
            completePlay = courseFilterToggle.enabled;
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnVipLesmillsStatusChangeEvent(Containers.Payload vipStatusChangeEvent) {
        resetMonthlyPurchase();
        getMPresenter().onLoadFinished();
    }

    /**
     * Visitors get a login-confirm interception on the collect icon and a warning interception on
     * the start button; signed-in users get none on either. Both onValidClick bodies ignore taps
     * until courseInfo is loaded.
     */
    private void initInterceptListeners() {
        // 199999999 is the visitor account
        long userId = UserInfoUtil.getInstance().getStoredUId();
        if (userId == 199999999L) {
            loginInterceptType = VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT;
            warningInterceptType = VisitorInterceptType.WARNING_INTERCEPT;
        } else {
            warningInterceptType = VisitorInterceptType.NOT_INTERCEPT;
            loginInterceptType = VisitorInterceptType.NOT_INTERCEPT;
        }
        collectClickListener = new ClickInterceptListener(loginInterceptType) {
            @Override
            public void onValidClick(View view) {
                if (courseInfo != null) {
                    // Passes the current favorite value (1 means favorited) to the presenter; the
                    // answer arrives in collectOrCancelSucc, which flips the icon and stores the
                    // new value.
                    getMPresenter().onProgressChanged(courseInfo.getIsFavorite());
                }
            }
        };
        startExerciseClickListener = new ClickInterceptListener(warningInterceptType) {
            @Override
            public void onValidClick(View view) {
                if (courseInfo != null) {
                    // Enters the chain of risk check, device check and play; the presenter answers
                    // in showSportRiskStatus.
                    getMPresenter().checkSportRiskStatus();
                }
            }
        };
    }

    private void applyTrainModeLayout() {
        // When entered with fromType 1007, the screen drops the owner row, preview icon and both
        // recommendation sections.
        if (fromType == 1007) {
            ViewUtil.hideViews(getBinding().llOwner, getBinding().ivPreview, getBinding().llRecommendCourse, getBinding().llRecommendKnowledge);
        }
    }

    private void bindClickListeners() {
        // All four views share one handler, with clicks throttled to one per 1000 ms; the handler
        // returns null as the callback's Unit result.
        ViewClickKt.setThrottledClickListeners(
                new View[]{getBinding().llAction, getBinding().flStartExercise, getBinding().ivCollect, getBinding().ivRightMore},
                1000L,
                view -> {
                    int id = view.getId();
                    if (id == com.fenvatia.haoqing.course.R.id.ll_action) {
                        // The full action list opens only when the course is loaded, has a section
                        // list, is not type 2 (those use the long-section adapter) and was not
                        // entered with fromType 1007.
                        if (courseInfo != null && courseInfo.getSectionList() != null && courseInfo.getType() != 2 && fromType != 1007) {
                            CourseActionActivity.goActivity(this, courseInfo.getSectionList(), courseInfo.getType());
                        }
                    } else if (id == com.fenvatia.haoqing.course.R.id.fl_start_exercise) {
                        // Type 5 and 6 courses check the current user directly. The visitor id
                        // gets only the login interception. With no monthly package the normal
                        // risk check runs, and with one the payment dialog opens. Other types go
                        // through startExerciseClickListener and its warning interception.
                        if (isTypeFiveCourse() || isTypeSixCourse()) {
                            if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999L) {
                                new LoginInterceptClick(this, VisitorInterceptType.LOGIN_CONFIRM_INTERCEPT).onClick(null);
                            } else if (monthlyProduct == null) {
                                getMPresenter().checkSportRiskStatus();
                            } else {
                                showStartTrainDialog();
                            }
                        } else {
                            startExerciseClickListener.onClick(view);
                        }
                    } else if (id == com.fenvatia.haoqing.course.R.id.iv_collect) {
                        collectClickListener.onClick(view);
                    } else if (id == com.fenvatia.haoqing.course.R.id.iv_right_more) {
                        // The more icon only hands off to the presenter's showLoadDialog.
                        getMPresenter().showLoadDialog();
                    }
                    return null;
                });
    }

    private void resetMonthlyPurchase() {
        // Undoes the purchase bar from showVipMemberProduct. The value 8 is View.GONE and 0 is
        // View.VISIBLE, so the discount label, divider and benefits row hide. The progress bar
        // under the start text shows again, behind a transparent text background.
        monthlyProduct = null;
        getBinding().tvLesmillsSpecialDiscount.setVisibility(8);
        getBinding().bottomLine.setVisibility(8);
        getBinding().llMoreBenefits.setVisibility(8);
        getBinding().pbStartExercise.setVisibility(0);
        getBinding().tvStartExercise.setBackgroundResource(com.fenvatia.haoqing.base.view.R.color.transparent);
    }

    private void init() {
        // Missing string extras read as null and a missing fromType as 0.
        courseNo = getIntent().getStringExtra("courseNO");
        fromType = getIntent().getIntExtra("key_from_type", 0);
        publishUid = getIntent().getStringExtra("course_publish_uid");
        // The topic is present only when the caller passed one; it feeds reportTopicTrack when a
        // FilterEmptyState event arrives.
        if (getIntent().getSerializableExtra("key_topic_info_bean") != null) {
            topicInfo = (TopicInfoBean) getIntent().getSerializableExtra("key_topic_info_bean");
        }

        FileLogger.debug("owen", "CourseDetail actvity:" + fromType);
        // A transparent status bar lets the cover run under it; the scroll listener later switches
        // light status bar mode on and off.
        StatusBarUtils.setStatusBarTransparent(this);

        simpleActionAdapter = new CourseActionGridAdapter(this);
        longSectionAdapter = new CourseLongActionAdapter();
        actionAdapter = new CourseActionAdapter(this);

        // Entries with fromType 1007 list actions vertically; all others scroll horizontally.
        if (fromType == 1007) {
            getBinding().recycleviewAction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            getBinding().recycleviewAction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }

        // The collapsible description needs its width before any text is set: the screen width
        // minus 32dp. On a 1080px screen at density 3 that is 1080 − 96 = 984px, shown in two
        // lines with the more suffix.
        int contentWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 32.0f);
        getBinding().tvCourseDesc.initWidth(contentWidth);
        getBinding().tvCourseDesc.setCloseInNewLine(true);
        getBinding().tvCourseDesc.setMaxLines(2);
        getBinding().tvCourseDesc.setOpenSuffix(getResources().getString(com.fenvatia.haoqing.course.R.string.course_detail_desc_more));
        // Taps on the description open the full detail dialog once the course has loaded and are
        // ignored before.
        getBinding().tvCourseDesc.setOnClickListener(v -> {
            if (courseInfo == null) {
                return;
            }
            CourseDetailMoreDialog.showCourseDetail(this, courseInfo);
        });

        // Progress runs 0–100; refreshStartButtonText and showInfoUi set it to 100, a full bar.
        getBinding().pbStartExercise.setMax(100);
        // Icons start white because the page opens unscrolled over the cover image.
        getBinding().ivCollect.setColorFilter(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        // Tells the presenter the entry type before any course data arrives.
        getMPresenter().onStatusChanged(fromType);

        getBinding().ivShare.setOnClickListener(v -> {
            // When tryAcquireDefault refuses the share view id the tap does nothing. Sharing needs
            // the loaded course; before that a service error toast shows.
            if (!TouchAreaHelper.tryAcquireDefault(com.fenvatia.haoqing.course.R.id.iv_share)) {
                return;
            }
            if (courseInfo != null) {
                getMPresenter().showCourseDetail(courseInfo, trainingGuyAvatars, recommendCourses);
            } else {
                showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn);
            }
        });

        getBinding().rvCourseDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvCourseDevice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every equipment item, the last one included, gets an 8dp gap on its right.
                outRect.right = DensityUtils.dp2px(CourseDetailActivity.this, 8.0f);
            }
        });

        deviceAdapter = new EquipmentAdapter();
        getBinding().rvCourseDevice.setAdapter(deviceAdapter);
    }

    private void bindScrollListener() {
        // Type 3 courses keep the transparent title bar and white icons, so no scroll listener is
        // set for them.
        if (courseInfo != null && courseInfo.getType() == 3) {
            return;
        }

        this.getBinding().scrollView.setOnScrollChangeListener(
                (scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    float ratio;
                    // Three bands. At or above the top the bar is clear, the icons are white and
                    // light status bar mode is off. At or past the threshold the bar is opaque
                    // white with theme-colored icons, a divider line and light mode on. In between
                    // only the ratio changes and the icons keep what the last band set. With a
                    // 150px threshold, scrollY 75 gives ratio 0.5, halfway to white.
                    if (scrollY <= 0) {
                        ratio = 0f;
                        StatusBarUtils.setLightStatusBarMode(this, false);
                        this.getBinding().closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_3);
                        this.getBinding().titleLine.setVisibility(View.INVISIBLE);
                        this.getBinding().ivCollect.setColorFilter(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                        this.getBinding().ivRightMore.setColorFilter(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                        this.getBinding().ivShare.setColorFilter(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
                    } else if (scrollY >= TITLE_BAR_SCROLL_THRESHOLD) {
                        ratio = 1f;
                        StatusBarUtils.setLightStatusBarMode(this, true);
                        this.getBinding().closeButton.setImageResource(com.fenvatia.haoqing.base.view.R.drawable.common_nav_back_2);
                        this.getBinding().ivRightMore.setColorFilter(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                        this.getBinding().titleLine.setVisibility(View.VISIBLE);
                        this.getBinding().ivCollect.setColorFilter(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                        this.getBinding().ivShare.setColorFilter(getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                    } else {
                        ratio = scrollY / TITLE_BAR_SCROLL_THRESHOLD;
                        StatusBarUtils.setLightStatusBarMode(this, false);
                        this.getBinding().titleLine.setVisibility(View.INVISIBLE);
                    }
                    // Ratio 0 yields fully transparent and 1 yields WHITE_COLOR.
                    int backgroundColor = (int) COLOR_EVALUATOR.evaluate(ratio, Integer.valueOf(0), Integer.valueOf(WHITE_COLOR));
                    this.getBinding().clTitleBar.setBackgroundColor(backgroundColor);
                });
    }

    private int getThemeColor(int resId) {
        return androidx.core.content.ContextCompat.getColor(this, resId);
    }

    /**
     * Restyles the screen for type 3 courses only; other types return at once. It must run after
     * courseInfo is stored, because the final playBackgroundVideo reads the background video URL
     * from it.
     */
    private void applyFasciaStyle(int courseType) {
        if (courseType != 3) {
            return;
        }

        // The casts rely on the cover sitting in a ConstraintLayout and the name in a
        // LinearLayout; the cover grows to 500dp and the name is pulled 26dp up over it.
        ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) getBinding().ivCourseCover.getLayoutParams();
        coverParams.height = DensityUtils.dp2px(this, 500.0f);
        getBinding().ivCourseCover.setLayoutParams(coverParams);

        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) getBinding().tvCourseName.getLayoutParams();
        nameParams.topMargin = -DensityUtils.dp2px(this, 26.0f);
        getBinding().tvCourseName.setLayoutParams(nameParams);

        getBinding().ivPreview.setImageResource(com.fenvatia.haoqing.course.R.drawable.ic_fascia_course_right_icon);
        getBinding().pbStartExercise.setProgressDrawable(
                androidx.core.content.ContextCompat.getDrawable(this, com.fenvatia.haoqing.course.R.drawable.fascia_course_detail_download_pb));

        ConstraintSet trainInfoSet = new ConstraintSet();
        trainInfoSet.clone(getBinding().coverLayout);
        // Clearing the bottom constraint first keeps the train info from being centered between
        // top and bottom; it is then pinned top-right, 100dp below the top.
        trainInfoSet.clear(com.fenvatia.haoqing.course.R.id.ll_train_info, ConstraintSet.BOTTOM);
        trainInfoSet.connect(com.fenvatia.haoqing.course.R.id.ll_train_info, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        trainInfoSet.connect(com.fenvatia.haoqing.course.R.id.ll_train_info, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        trainInfoSet.setMargin(com.fenvatia.haoqing.course.R.id.ll_train_info, ConstraintSet.TOP, DensityUtils.dp2px(this, 100.0f));
        trainInfoSet.applyTo(getBinding().coverLayout);

        getBinding().layoutCourseDetail.setBackgroundColor(getThemeColor(com.fenvatia.haoqing.course.R.color.color_222222));
        int dark10 = androidx.core.content.ContextCompat.getColor(this, com.fenvatia.haoqing.course.R.color.color_222222_10);
        int dark80 = androidx.core.content.ContextCompat.getColor(this, com.fenvatia.haoqing.course.R.color.color_222222_80);
        int dark100 = androidx.core.content.ContextCompat.getColor(this, com.fenvatia.haoqing.course.R.color.color_222222);
        // The foreground gradient keeps the top half at the 10% dark color, darkens to 80% at 0.8
        // of the height and becomes solid at the bottom, matching the page background set above.
        getBinding().ivCourseCoverForeground.setColorStops(
                new int[]{dark10, dark10, dark80, dark100},
                new float[]{0.0f, 0.5f, 0.8f, 1.0f});

        getBinding().tvCourseName.setTextColor(getThemeColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        getBinding().tvCourseDuration.setTextColor(getThemeColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        getBinding().tvCourseDurationUnit.setTextColor(getThemeColor(com.fenvatia.haoqing.base.view.R.color.white50));
        // The level is hidden here, which is why showInfoUi leaves the separator off the type 3
        // duration unit.
        ViewUtil.hideViews(getBinding().tvCourseLevel);
        getBinding().tvOwnerName.setTextColor(getThemeColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        getBinding().tvOwnerTag.setTextColor(getThemeColor(com.fenvatia.haoqing.base.view.R.color.white50));
        getBinding().tvActionNum.setTextColor(getThemeColor(com.fenvatia.haoqing.resource.skin.R.color.white60));
        getBinding().tvPreviewTitle.setTextColor(getThemeColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        getBinding().tvRecommendCourseTitle.setTextColor(getThemeColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        getBinding().tvRecommendKnowledgeTitle.setTextColor(getThemeColor(com.fenvatia.haoqing.resource.skin.R.color.white));

        playBackgroundVideo();
    }

    private void startExerciseEnterAnimation() {
        // Slides the start bar up from 82dp below its place to 0 over 500 ms after a 200 ms delay;
        // the bar is made visible when the animation starts, not when it is scheduled.
        startExerciseAnimator = ObjectAnimator.ofFloat(
                getBinding().llStartExercise, "translationY",
                DensityUtils.dp2px(this, 82.0f), 0.0f);
        startExerciseAnimator.setDuration(500L);
        startExerciseAnimator.setStartDelay(200L);
        startExerciseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        startExerciseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getBinding().llStartExercise.setVisibility(View.VISIBLE);
            }
        });
        startExerciseAnimator.start();
    }

    private void cancelStartExerciseAnimation() {
        // Only a running animator is cancelled; a null or idle one is left alone.
        if (startExerciseAnimator != null && startExerciseAnimator.isRunning()) {
            startExerciseAnimator.cancel();
        }
    }

    private void refreshStartButtonText() {
        // The button shows the number of the next session, so a completeCount of 2 gives 3. At 3
        // or more the rating prompt is requested on every refresh.
        int trainCount = 1;
        if (courseInfo != null) {
            trainCount = 1 + courseInfo.getCompleteCount();
        }
        getBinding().tvStartExercise.setText(
                getResources().getString(com.fenvatia.haoqing.course.R.string.course_start_tarin, trainCount + ""));
        if (trainCount >= 3) {
            RatingService.getService().showRatingPrompt(AppScoreDialogType.TYPE_COURSE);
        }
        // The same text goes into each adapter's in-list button, so list entries match the main
        // button.
        if (actionAdapter != null) {
            actionAdapter.setMemoText(getBinding().tvStartExercise.getText().toString());
        }
        if (simpleActionAdapter != null) {
            simpleActionAdapter.setTipText(getBinding().tvStartExercise.getText().toString());
        }
        if (longSectionAdapter != null) {
            longSectionAdapter.setBtnString(getBinding().tvStartExercise.getText().toString());
        }
        getBinding().pbStartExercise.setProgress(100);
    }

    private void playBackgroundVideo() {
        // Needs a non-empty background video URL and the player view; otherwise the static cover
        // stays.
        if (courseInfo == null || !StringUtil.hasValue(courseInfo.getBackgroundVideo())) {
            return;
        }
        if (getBinding().courseVideoPlayer == null) {
            return;
        }
        // Posted to the player's message queue, so playback setup runs on a later main-thread pass
        // instead of inside the current call.
        getBinding().courseVideoPlayer.post(new Runnable() {
            @Override
            public void run() {
                playVideoOnCover(getBinding().courseVideoPlayer, courseInfo.getBackgroundVideo());
            }
        });
    }

    private void playVideoOnCover(TextureVideoPlayer player, String url) {
        if (player == null || url == null) {
            return;
        }
        // Until onStart the cover stays visible over a transparent player. The flow is prepare,
        // then onPrepared starts playback, then onStart cross-fades.
        getBinding().ivCourseCover.setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        player.setAlpha(0.0f);

        Uri videoUri = Uri.parse(url);
        // The video loops with the volume at zero.
        player.setLoop(true);
        player.setVideoMode(1);
        player.setVolume(0.0f);
        player.setOnVideoPlayingListener(new VideoPlayerListenerAdapter() {
            @Override
            public void onStart() {
                // Over 500 ms the cover fades from 1 to 0 while the player rises from 0.5 to 1
                // alpha; the cover ends INVISIBLE, so it keeps its layout space.
                ObjectAnimator coverFadeOut = AnimatorHelper.alphaAnimatorWithListener(
                        getBinding().ivCourseCover, 1.0f, 0.0f, 500,
                        new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                getBinding().ivCourseCover.setVisibility(View.INVISIBLE);
                            }
                        });
                ObjectAnimator playerFadeIn = AnimatorHelper.alphaAnimator(player, 0.5f, 1.0f, 500);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(coverFadeOut, playerFadeIn);
                set.start();
            }

            @Override
            public void onPrepared() {
                player.start();
            }

            @Override
            public void onError() {
                // On error the player is released and hidden, and the cover comes back in its
                // place.
                stopVideoPlayer(player);
                getBinding().ivCourseCover.setVisibility(View.VISIBLE);
            }
        });
        player.prepare(this, videoUri);
    }

    private void pauseVideoPlayer(TextureVideoPlayer player) {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        }
    }

    private void resumeVideoPlayer(TextureVideoPlayer player) {
        if (player == null) {
            return;
        }
        // The cover is shown first, then playBackgroundVideo calls prepare on the URL again
        // instead of calling start on the paused player.
        getBinding().ivCourseCover.setVisibility(View.VISIBLE);
        if (!player.isPlaying()) {
            playBackgroundVideo();
        }
    }

    private void stopVideoPlayer(TextureVideoPlayer player) {
        if (player == null) {
            return;
        }
        // After release the player is GONE, so isShown is false and onResume will not restart it.
        player.release();
        player.setVisibility(View.GONE);
    }

    private boolean isTypeSixCourse() {
        return courseInfo != null && courseInfo.getType() == 6;
    }

    private boolean isTypeFiveCourse() {
        return courseInfo != null && courseInfo.getType() == 5;
    }

    private int getCourseMode() {
        // Mode 2 for type 5 and 6 courses and 1 for every other type; it goes to the presenter's
        // onCountChanged and onCollectChanged.
        if (!isTypeFiveCourse() && !isTypeSixCourse()) {
            return 1;
        }
        return 2;
    }

    private String joinGoodsNames(List<CourseGoodsBean> goodsBeans) {
        // Joins goods names with the "、" separator and none after the last: [A, B, C] gives A、B、C,
        // and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        int count = goodsBeans.size();
        for (CourseGoodsBean bean : goodsBeans) {
            sb.append(bean.getGoodsName());
            if (goodsBeans.indexOf(bean) + 1 < count) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    private void checkDeviceBeforeStart() {
        // Reads courseInfo without a null check, so the course must be loaded before this runs.
        boolean isLesMills = courseInfo.getType() == 4;
        // Type 4 courses, and courses with deviceType 2 and linkageType 1, need the rope device.
        // If it is connected the course starts now; otherwise RopeDeviceApi runs its own flow and
        // starts the course through the callback.
        if ((courseInfo.getDeviceType() == 2 && courseInfo.getLinkageType() == 1) || isLesMills) {
            // The address null check comes first, so isDeviceConnected is never asked about a null
            // address.
            if (RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getAddress() != null
                    && RopeLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(
                    RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getAddress())) {
                getMPresenter().onPlayModeChanged(0);
            } else {
                ServiceAccessKt.getService(RopeDeviceApi.INSTANCE)
                        .startCourse(this, isLesMills, courseInfo, () -> {
                            getMPresenter().onPlayModeChanged(0);
                            return null;
                        });
            }
        } else if (courseInfo.getType() == 3) {
            // Fascia gun courses start at once when connected. If GardaNiaMainActivity is already
            // in the stack, only its connect page for the stored device opens (nothing when the
            // device lookup returns null). Otherwise the fascia service flow starts the course
            // through the callback.
            if (GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).isConnected()) {
                getMPresenter().onPlayModeChanged(0);
            } else if (ActivityStack.getInstance().hasActivity("GardaNiaMainActivity")) {
                String address = GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).getAddress();
                DeviceCommonBean deviceBean = DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(address);
                if (deviceBean != null) {
                    GardaNiaRouter.openConnect(this, deviceBean);
                }
            } else {
                GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE)
                        .startCourse(this, courseInfo, () -> {
                            getMPresenter().onPlayModeChanged(0);
                            return null;
                        });
            }
        } else {
            // Courses that need no device start directly.
            getMPresenter().onPlayModeChanged(0);
        }
    }

    private void showStartTrainDialog() {
        // The dialog goes on the top activity's fragment manager, not necessarily this one, tagged
        // with this class's simple name; when the top activity is not a FragmentActivity nothing
        // is shown.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            FragmentManager fragmentManager = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String tag = CourseDetailActivity.class.getSimpleName();
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            if (existing != null) {
                transaction.remove(existing);
            }
            CourseLesmillsPaymentDialog dialog = CourseLesmillsPaymentDialog.Companion.newInstance(monthlyProduct);
            dialog.show(fragmentManager, tag);
        }
    }

    private void showDeviceCheckDialog() {
        String tag = SportRiskDialog.class.getSimpleName();
        SportRiskDialog dialog = SportRiskDialog.createInstance();
        // Agreeing to the risk terms continues into the device check, the step a prior
        // confirmation goes to directly.
        dialog.setOnAgreeCallback(() -> {
            checkDeviceBeforeStart();
            return null;
        });
        // The dialog observes this activity's lifecycle, and it is not shown while the activity is
        // finishing or while it is already showing.
        getLifecycle().addObserver(dialog);
        if (isFinishing() || dialog.isShowing()) {
            return;
        }
        dialog.show(getSupportFragmentManager(), tag);
    }

    private void reportTopicTrack(TopicInfoBean topicInfoBean) {
        // Topic fields become JSON arrays for the special-course play event, and the topic id is
        // sent as a string.
        JSONArray targets = StringUtil.toJsonArray(topicInfoBean.getCourseTargets());
        JSONArray tags = StringUtil.toJsonArray(topicInfoBean.getCoursePosition());
        JSONArray peoples = StringUtil.toJsonArray(topicInfoBean.getPeoples());
        SensorsTracker.getInstance().trackPlaySpecialCourse(
                topicInfoBean.getTopicId() + "", "topic_classes", topicInfoBean.getTopicName(),
                targets, tags, peoples);
    }

    @Subscribe
    public void onStartTrain(CourseFilterModels.FilterEmptyState filterEmptyState) {
        if (topicInfo != null) {
            reportTopicTrack(topicInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseStartPlay(CourseFilterModels.FilterSpacer filterSpacer) {
        // Marks that playback actually started; the presenter reads it through isRealPlay.
        realPlay = true;
    }

    @Override
    public boolean isCompletePlay() {
        return completePlay;
    }

    @Override
    public void onResume() {
        // Runs on every resume, the first one included. The presenter's onRequestFailed gets the
        // course number, then a visible but idle background video is restarted.
        super.onResume();
        if (getMPresenter() != null) {
            getMPresenter().onRequestFailed(courseNo);
        }
        if (!getBinding().courseVideoPlayer.isPlaying() && getBinding().courseVideoPlayer.isShown()) {
            resumeVideoPlayer(getBinding().courseVideoPlayer);
        }
    }

    @Override
    public void onStop() {
        // Pauses the background video when the screen leaves the foreground; onResume brings it
        // back.
        super.onStop();
        if (getBinding().courseVideoPlayer.isShown() && getBinding().courseVideoPlayer.isPlaying()) {
            pauseVideoPlayer(getBinding().courseVideoPlayer);
        }
    }

    @Override
    public boolean isRealPlay() {
        return realPlay;
    }

    @Override
    public String getCourseNo() {
        return courseNo;
    }

    @Override
    public String getPublishUid() {
        return publishUid;
    }

    @Override
    public CourseInfoBean getInfoBean() {
        return courseInfo;
    }

    /**
     * These presenter-facing accessors hand out this activity, its application context and its
     * state fields.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    public boolean isFinish() {
        return isFinishing();
    }

    @Override
    public androidx.fragment.app.FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void refreshTrainingGuys(@NonNull TodayTrainUserBean todayTrainUserBean) {
        // An empty count or user list changes nothing, so the row keeps its earlier state.
        if (todayTrainUserBean.getTodayTrainUserCount() < 1 || todayTrainUserBean.getTrainUsers().size() < 1) {
            return;
        }
        // A new list replaces the avatars used for sharing; every user's URL is kept, though only
        // the first two are drawn.
        trainingGuyAvatars = new ArrayList<>();
        for (TrainingGuyBean guyBean : todayTrainUserBean.getTrainUsers()) {
            trainingGuyAvatars.add(guyBean.getAvatarUrl());
        }

        TrainingGuyBean firstGuy = todayTrainUserBean.getTrainUsers().get(0);
        getBinding().llTrainingGuys.setVisibility(View.VISIBLE);
        if (firstGuy != null) {
            // The first two avatars get different fallback images, and the second is loaded
            // resized to 30dp.
            getBinding().guysTrainingUser1Img.setFailureImageRes(com.fenvatia.haoqing.base.view.R.drawable.setting_female_bg);
            getBinding().guysTrainingUser1Img.loadImage(firstGuy.getAvatarUrl());
        }

        if (todayTrainUserBean.getTrainUsers().size() >= 2) {
            TrainingGuyBean secondGuy = todayTrainUserBean.getTrainUsers().get(1);
            if (secondGuy != null) {
                getBinding().guysTrainingUser2Img.setFailureImageRes(com.fenvatia.haoqing.base.view.R.drawable.setting_male_bg);
                getBinding().guysTrainingUser2Img.loadImageResized(
                        secondGuy.getAvatarUrl(), DensityUtil.dpToPx(30.0f));
            }
        }

        // The count is formatted by formatCount and placed in the localized template.
        getBinding().todayTrainingUserTv.setText(String.format(
                getContext().getString(com.fenvatia.haoqing.course.R.string.course_guys_training_num),
                NumberUtils.formatCount(todayTrainUserBean.getTodayTrainUserCount())));
        // Tapping the row opens the dialog listing the users from this same result.
        getBinding().llTrainingGuys.setOnClickListener(v -> {
            CourseTrainingUserDialog.showWithTrainUsers(this, todayTrainUserBean);
        });
    }

    @Override
    public void showShareDialog(HtmlShareInfoBean htmlShareInfoBean) {
        // The share URL is logged before the course check.
        Logger.e("====课程 " + htmlShareInfoBean.getShareUrl());
        if (courseInfo == null) {
            return;
        }
        // The share module carries the type title and course name; the title, icon, link and texts
        // come from the HTML share info.
        ShareModuleBean shareModuleBean = new ShareModuleBean(
                34, CourseHelper.getTypeTitle(courseInfo.getType()),
                courseInfo.getName());
        String shareTitle = htmlShareInfoBean.getShareTitle();
        String shareIcon = htmlShareInfoBean.getShareIcon();
        String shareContent = htmlShareInfoBean.getShareContent();
        String shareSinaText = htmlShareInfoBean.getShareSinaText();
        YMShareConfig shareConfig = new YMShareConfig.Builder(
                this, 1, shareModuleBean, ShareCategoryEnum.WEB)
                .withShareTitle(shareTitle)
                .withImageUrl(shareIcon)
                .withJumpUrl(htmlShareInfoBean.getShareUrl())
                .withShareDescription(shareContent)
                .withShareDescriptionInSina(shareSinaText)
                .build();
        // The share sheet is hosted on this activity's fragment manager.
        new ShareLauncher(this, this.getSupportFragmentManager(), shareConfig)
                .showShare();
    }

    @Override
    public void showInfoUi(CourseInfoBean courseInfoBean) {
        if (courseInfoBean == null) {
            return;
        }
        // courseInfo is stored first because applyFasciaStyle, bindScrollListener and the type
        // helpers all read it.
        this.courseInfo = courseInfoBean;
        applyFasciaStyle(courseInfoBean.getType());
        bindScrollListener();

        // Type 3 uses the background image as its cover and the other types use the regular image;
        // both load at screen width.
        String coverUrl = courseInfoBean.getType() == 3
                ? courseInfoBean.getBackgroundUrl()
                : courseInfoBean.getImgUrl();
        getBinding().ivCourseCover.loadImageResized(coverUrl, DensityUtils.getScreenWidth(getContext()));
        getBinding().tvCourseName.setText(courseInfoBean.getName());

        if (courseInfoBean.getMemo() != null) {
            String suffix = getString(com.fenvatia.haoqing.course.R.string.course_detail_desc_more);
            SpannableStringBuilder descBuilder = new SpannableStringBuilder();
            // The description becomes the memo, then "...", then the suffix, and only the suffix
            // gets the accent color, so the span starts at the memo length + 3. With a
            // 10-character memo the suffix starts at index 13.
            descBuilder.append(courseInfoBean.getMemo()).append("...").append(suffix);
            int suffixColorRes;
            int textColorRes;
            // Type 3 uses white on the dark style; other types use the theme and grey colors.
            if (courseInfoBean.getType() != 3) {
                suffixColorRes = com.fenvatia.haoqing.res.common.R.color.theme_text_color;
                textColorRes = com.fenvatia.haoqing.res.common.R.color.color_5D636D;
            } else {
                suffixColorRes = com.fenvatia.haoqing.resource.skin.R.color.white;
                textColorRes = com.fenvatia.haoqing.base.view.R.color.white50;
            }
            descBuilder.setSpan(new ForegroundColorSpan(getThemeColor(suffixColorRes)),
                    courseInfoBean.getMemo().length() + 3, descBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            getBinding().tvCourseDesc.setOpenSuffixColor(getThemeColor(suffixColorRes));
            getBinding().tvCourseDesc.setCloseSuffixColor(getThemeColor(suffixColorRes));
            getBinding().tvCourseDesc.setTextColor(getThemeColor(textColorRes));
            getBinding().tvCourseDesc.setOriginalText(descBuilder);
        }

        // Type 4 courses lose the collect icon, so they cannot be favorited here.
        if (courseInfoBean.getType() == 4) {
            getBinding().ivCollect.setVisibility(View.GONE);
        }

        // Type 5 and 6 hide the action section and the more icon. Type 2 shows long sections, and
        // other types show the preview with an action count.
        if (!isTypeFiveCourse() && !isTypeSixCourse()) {
            if (courseInfoBean.getType() == 2) {
                getBinding().tvPreviewTitle.setText(getString(com.fenvatia.haoqing.course.R.string.course_play_section));
                getBinding().tvActionNum.setVisibility(View.GONE);
                getBinding().ivPreview.setVisibility(View.GONE);
                getBinding().recycleviewAction.setAdapter(longSectionAdapter);
                if (courseInfoBean.getLongSectionList() != null) {
                    longSectionAdapter.setClickListener(() ->
                            startExerciseClickListener.onClick(getBinding().llStartExercise));
                    longSectionAdapter.setList(courseInfoBean.getLongSectionList());
                }
                getBinding().ivRightMore.setVisibility(View.GONE);
            } else {
                getBinding().tvPreviewTitle.setText(getString(com.fenvatia.haoqing.course.R.string.course_preview));
                getBinding().tvActionNum.setVisibility(View.VISIBLE);
                if (fromType == 1007) {
                    getBinding().ivPreview.setVisibility(View.GONE);
                    getBinding().recycleviewAction.setAdapter(actionAdapter);
                    if (courseInfoBean.getType() == 3) {
                        actionAdapter.setSpecialMode(CourseActionAdapter.SpecialMode.TYPE_COURSE_FROM_TRAIN_FASCIA_GUN);
                    }
                    if (courseInfoBean.getSectionList() != null) {
                        actionAdapter.setMemoClickListener(() ->
                                startExerciseClickListener.onClick(getBinding().llStartExercise));
                        actionAdapter.setCourseActions(courseInfoBean.getSectionList());
                    }
                } else {
                    getBinding().ivPreview.setVisibility(View.VISIBLE);
                    getBinding().recycleviewAction.setAdapter(simpleActionAdapter);
                }
                getBinding().ivRightMore.setVisibility(View.VISIBLE);
            }
        } else {
            getBinding().llAction.setVisibility(View.GONE);
            getBinding().ivRightMore.setVisibility(View.GONE);
        }

        getBinding().tvCourseDuration.setTypeface(FontCache.getRegularTypeface(this));
        getBinding().tvCourseLevel.setTypeface(FontCache.getRegularTypeface(this));
        getBinding().trainedUserCountTv.setText(String.format(
                getContext().getString(com.fenvatia.haoqing.course.R.string.course_guys_trained_num),
                NumberUtils.formatCount(courseInfoBean.getTrainsUserCount())));
        getBinding().tvCourseDuration.setText(SportTextUtils.formatMinutes(courseInfoBean.getDuration()) + " ");

        if (courseInfoBean.getType() != 3) {
            // A separator follows the unit only while the level is shown; type 3 hides the level.
            getBinding().tvCourseDurationUnit.setText(getString(com.fenvatia.haoqing.base.view.R.string.minute) + "    |    ");
        } else {
            getBinding().tvCourseDurationUnit.setText(getString(com.fenvatia.haoqing.base.view.R.string.minute));
        }

        getBinding().tvCourseLevel.setText(String.valueOf(courseInfoBean.getLevel()));
        getBinding().ivOwnerAvatar.loadImage(courseInfoBean.getOwnerAvatarUrl());
        getBinding().tvOwnerName.setText(courseInfoBean.getOwnerName());

        // The owner row hides only when both the avatar and the name are empty.
        if (StringUtil.isNullOrEmpty(courseInfoBean.getOwnerAvatarUrl())
                && StringUtil.isNullOrEmpty(courseInfoBean.getOwnerName())) {
            getBinding().llOwner.setVisibility(View.GONE);
        }

        // The divider and tag follow the marker's presence.
        int tagVisibility = StringUtil.isNullOrEmpty(courseInfoBean.getOwnerMarker()) ? View.GONE : View.VISIBLE;
        getBinding().lineOwnerTag.setVisibility(tagVisibility);
        getBinding().tvOwnerTag.setVisibility(tagVisibility);
        getBinding().tvOwnerTag.setText(courseInfoBean.getOwnerMarker());
        getBinding().tvActionNum.setText(
                getResources().getString(com.fenvatia.haoqing.course.R.string.course_action_num, courseInfoBean.getActionSize() + " "));

        // A missing section list is treated as empty. Only entries of type 1 or 2 go into
        // the preview adapter.
        List<CourseActionBean> allSteps = courseInfoBean.getSectionList() != null
                ? courseInfoBean.getSectionList() : new ArrayList<>();
        List<CourseActionBean> splitSteps = new ArrayList<>();
        for (CourseActionBean action : allSteps) {
            if (action.getType() == 1 || action.getType() == 2) {
                splitSteps.add(action);
            }
        }
        // Preview taps act like the start button, including its interception.
        simpleActionAdapter.setPreviewListener(() ->
                startExerciseClickListener.onClick(getBinding().llStartExercise));
        simpleActionAdapter.setActions(splitSteps);
        // The start text depends on completeCount, so it is refreshed for every delivered course.
        refreshStartButtonText();

        getBinding().ivCollect.setImageResource(
                courseInfoBean.getIsFavorite() == 1
                        ? com.fenvatia.haoqing.course.R.drawable.common_nav_save_sellected
                        : com.fenvatia.haoqing.course.R.drawable.common_nav_save_normal);
        getBinding().pbStartExercise.setProgress(100);

        // The detail-view event is tracked only with a course number; a JSON failure is printed
        // and the event is skipped.
        if (StringUtil.hasValue(getCourseNo())) {
            try {
                JSONObject args = new JSONObject();
                args.put("item_type", "course");
                args.put("item_id", getCourseNo());
                args.put("course_name", courseInfoBean.getName());
                args.put("play_mode", CourseHelper.getEnterName(fromType));
                args.put("course_type", CourseHelper.getCourseTypeName(courseInfoBean.getType()));
                SensorsTracker.getInstance().trackWithProperties("CourseDetailView", args);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The content and title bar become visible here, once a course has been delivered.
        getBinding().scrollView.setVisibility(View.VISIBLE);
        getBinding().clTitleBar.setVisibility(View.VISIBLE);

        // Type 5 and 6 courses wait for the membership or permission answers before the start bar
        // appears; other types animate it in now.
        if (isTypeFiveCourse() || isTypeSixCourse()) {
            getMPresenter().onCountChanged(getCourseMode());
        } else {
            startExerciseEnterAnimation();
        }

        // Type 4 and rope-linked courses hide the action list entirely.
        boolean skipActions = (courseInfoBean.getType() == 4)
                || (courseInfoBean.getDeviceType() == 2 && courseInfoBean.getLinkageType() == 1);
        if (skipActions) {
            getBinding().recycleviewAction.setVisibility(View.GONE);
            getBinding().llAction.setVisibility(View.GONE);
        }
        // The presenter's onRefresh runs last, after the whole UI is bound.
        getMPresenter().onRefresh();
    }

    @Override
    public void showCourseNoExistDialog(String msg) {
        // The dialog has one confirm button and cannot be cancelled, so confirming is the only way
        // out, and it finishes the screen.
        YmDialogYesNo dialog = new YmDialogYesNo(this, msg);
        dialog.setBtnNoVisible(false)
                .setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
                    dialog1.dismiss();
                    finish();
                });
        dialog.setCancelable(false);
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void showVipMemberProduct(VipMemberProductPackageListBean response) {
        // Turns the bottom bar into a purchase bar: a white background, a benefits link, a
        // divider, and the purchase background in place of the progress bar.
        getBinding().bottomLine.setVisibility(View.VISIBLE);
        getBinding().llStartExercise.setBackgroundResource(com.fenvatia.haoqing.resource.skin.R.color.white);
        getBinding().llMoreBenefits.setVisibility(View.VISIBLE);
        getBinding().llMoreBenefits.setOnClickListener(view -> {
            VipLesmillsMemberProductActivity.start(this);
        });
        getBinding().pbStartExercise.setVisibility(View.GONE);
        getBinding().tvStartExercise.setBackgroundResource(com.fenvatia.haoqing.member.R.drawable.ic_vip_lesmills_member_buy_bg);
        List<VipMemberProductPackageBean> packages = response.getRows();
        // The first package with timeType 1 and autoRenewStatus 2 wins; its price fills the button
        // and the bar animates in. With no match monthlyProduct keeps its value and no animation
        // starts.
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).getTimeType() == 1 && packages.get(i).getAutoRenewStatus() == 2) {
                monthlyProduct = packages.get(i);
                getBinding().tvStartExercise.setText(getResources().getString(
                        com.fenvatia.haoqing.course.R.string.course_lesmills_purchase_monthly_card, monthlyProduct.getPrice()));
                startExerciseEnterAnimation();
                return;
            }
        }
    }

    @Override
    public void showSyncSmartLoading(String msg, boolean isSyncSmart, boolean isSuccess) {
        // A non-empty message becomes the dialog prefix, and isSyncSmart takes precedence over
        // isSuccess.
        if (StringUtil.hasValue(msg)) {
            setLoadDialogPrefix(msg);
        }
        if (isSyncSmart) {
            showLoadDialog(false);
        } else if (isSuccess) {
            showLoadDialogSuccess(msg);
        } else {
            showLoadDialogFail(msg);
        }
    }

    @Override
    public void showVipStatus(VipMemberStatusBean vipMemberStatusBean) {
        // Status 1 with nowTime not past endTime counts as active, equality included, and the
        // start bar appears; otherwise the presenter's onRetry runs.
        if (vipMemberStatusBean.getStatus() == 1 && vipMemberStatusBean.getNowTime() <= vipMemberStatusBean.getEndTime()) {
            startExerciseEnterAnimation();
        } else {
            getMPresenter().onRetry();
        }
    }

    @Override
    public void showLesMillsPermission(CourseLesMillsPermissionBean response) {
        // With permission, type 5 shows the start bar at once, while type 6 shows the discount
        // label and still calls onCollectChanged. Without permission onCollectChanged runs for
        // either type.
        if (response.getHasPermission() == 1) {
            if (isTypeFiveCourse()) {
                startExerciseEnterAnimation();
            } else if (isTypeSixCourse()) {
                getBinding().tvLesmillsSpecialDiscount.setVisibility(View.VISIBLE);
                getMPresenter().onCollectChanged(getCourseMode());
            }
        } else {
            getMPresenter().onCollectChanged(getCourseMode());
        }
    }

    @Override
    public void showSportRiskStatus(boolean hasConfirmed) {
        // A user who has not confirmed sees the risk dialog first; a confirmed one goes straight
        // to the device check.
        if (!hasConfirmed) {
            showDeviceCheckDialog();
        } else {
            checkDeviceBeforeStart();
        }
    }

    @Override
    public void showSyncSmartLoadingProgress(int progress, int total) {
        showLoadDialogProgress(progress);
    }

    @Override
    public void collectOrCancelSucc(int isCollect) {
        if (courseInfo == null) {
            return;
        }
        // A value of 1 means favorited and anything else means not; storing it in courseInfo makes
        // the next tap send the new value.
        if (isCollect == 1) {
            showToast(com.fenvatia.haoqing.course.R.string.collect_succ);
            getBinding().ivCollect.setImageResource(com.fenvatia.haoqing.course.R.drawable.common_nav_save_sellected);
        } else {
            showToast(com.fenvatia.haoqing.course.R.string.cancle_collect_succ);
            getBinding().ivCollect.setImageResource(com.fenvatia.haoqing.course.R.drawable.common_nav_save_normal);
        }
        courseInfo.setIsFavorite(isCollect);
    }

    @Override
    public void showListGroupEquipt(List<EquipmentBean> equipmentBeans) {
        int deviceCount = equipmentBeans.size();
        // When the course burns calories, an empty EquipmentBean goes first as the heat item and
        // the count grows by one: 2 devices with burn 150 give 3 items. The insert changes the
        // list passed in, and courseInfo must already be loaded.
        if (courseInfo.getBurn() > 0) {
            EquipmentBean heatBean = new EquipmentBean();
            equipmentBeans.add(0, heatBean);
            deviceCount++;
        }
        // A purchase tap opens a goods dialog, and the goods are filled in 200 ms later only if
        // the dialog is still showing and the screen is not finishing.
        deviceAdapter.setDisplayConfig(deviceCount, courseInfo.getBurn(), courseInfo.getType(), goodsList -> {
            List<CourseGoodsBean> buyGoods = new ArrayList<>(goodsList);
            if (isFinishing()) {
                return;
            }
            androidx.fragment.app.FragmentActivity activity = getActivity();
            CourseGoodsDialog dialog = CourseGoodsDialog.newInstance(
                    activity, courseInfo.getName(), courseInfo.getCourseNo(), joinGoodsNames(buyGoods));
            ActivityStack.getInstance().postDelayed(() -> {
                if (!isFinishing() && dialog != null && dialog.isShowing()) {
                    dialog.showGoods(buyGoods);
                }
            }, 200L);
        });
        deviceAdapter.setList(equipmentBeans);
    }

    @Override
    public void showRecmmendCourse(List<CourseBean> courseBeans) {
        // Null or empty input keeps whatever was shown before.
        if (courseBeans == null || courseBeans.size() <= 0) {
            return;
        }
        recommendCourses = courseBeans;
        getBinding().llRecommendCourse.setVisibility(View.VISIBLE);
        // The list is rebuilt from scratch each time; null entries are skipped but keep their
        // index for tracking.
        getBinding().llCourseList.removeAllViews();
        for (int i = 0; i < courseBeans.size(); i++) {
            CourseBean course = courseBeans.get(i);
            if (course == null) {
                continue;
            }
            View courseItem = LayoutInflater.from(this).inflate(
                    com.fenvatia.haoqing.base.view.R.layout.course_detail_course_item, getBinding().llCourseList, false);
            ImageDraweeView cover = courseItem.findViewById(com.fenvatia.haoqing.course.R.id.iv_cover);
            TextView nameTv = courseItem.findViewById(com.fenvatia.haoqing.course.R.id.tv_course_name);
            TextView infoTv = courseItem.findViewById(com.fenvatia.haoqing.course.R.id.tv_course_info);

            // Colors follow the course type only once courseInfo is loaded; otherwise the layout's
            // colors stay.
            if (courseInfo != null) {
                int textColorRes;
                int subTextColorRes;
                if (courseInfo.getType() != 3) {
                    textColorRes = com.fenvatia.haoqing.res.common.R.color.theme_text_color;
                    subTextColorRes = com.fenvatia.haoqing.res.common.R.color.theme_text_color_50;
                } else {
                    textColorRes = com.fenvatia.haoqing.resource.skin.R.color.white;
                    subTextColorRes = com.fenvatia.haoqing.base.view.R.color.white50;
                }
                nameTv.setTextColor(getThemeColor(textColorRes));
                infoTv.setTextColor(getThemeColor(subTextColorRes));
            }

            cover.loadImageResized(course.getImgUrl(), DensityUtils.dp2px(getContext(), 136.0f));
            FileLogger.debug("tubage", "showRecmmendCourse image:" + course.getImgUrl());
            nameTv.setText(course.getName());
            infoTv.setText(SportTextUtils.describeRun(this, course.getDuration(), course.getLevel(), course.getBurn()));
            final int position = i;
            // A tap tracks the click with its position and opens that course with fromType 1001;
            // the exposure is tracked once, when the item is built.
            courseItem.setOnClickListener(v -> {
                CourseAnalytics.trackCourseSensor(course, position, false);
                goActivity(this, course.getCourseNo(), 1001);
            });
            CourseAnalytics.trackCourseSensor(course, i, true);
            getBinding().llCourseList.addView(courseItem);
        }
    }

    @Override
    public void showRecmmendKnowledge(List<KnowledgeBean> knowledgeBeans) {
        if (knowledgeBeans == null || knowledgeBeans.size() <= 0) {
            return;
        }
        getBinding().llRecommendKnowledge.setVisibility(View.VISIBLE);
        // Rebuilt from scratch on each call, like the course list.
        getBinding().llKnowledgeList.removeAllViews();
        for (int i = 0; i < knowledgeBeans.size(); i++) {
            KnowledgeBean knowledge = knowledgeBeans.get(i);
            View knowledgeItem = LayoutInflater.from(this).inflate(
                    com.fenvatia.haoqing.course.R.layout.course_knowledge_item, getBinding().llKnowledgeList, false);
            ImageDraweeView cover = knowledgeItem.findViewById(com.fenvatia.haoqing.course.R.id.iv_cover);
            TextView titleTv = knowledgeItem.findViewById(com.fenvatia.haoqing.course.R.id.tv_title);
            TextView countTv = knowledgeItem.findViewById(com.fenvatia.haoqing.course.R.id.tv_number);

            cover.loadImageResized(knowledge.getImgUrl(), DensityUtils.dp2px(getContext(), 92.0f));
            titleTv.setText(knowledge.getTitle());
            // The line shows the read count and the like count, each through formatCount and
            // joined by a middle dot.
            countTv.setText(NumberUtils.formatCount(knowledge.getBrowseCount()) + " "
                    + getResources().getString(com.fenvatia.haoqing.course.R.string.bbs_read) + " · "
                    + NumberUtils.formatCount(knowledge.getZanCount()) + " "
                    + getResources().getString(com.fenvatia.haoqing.course.R.string.bbs_like));

            // Opens the knowledge detail in recommendation mode.
            knowledgeItem.setOnClickListener(v -> {
                CommunityRouter.openKnowledgeDetail(this, knowledge.getId(),
                        KnowledgeEnterMode.KNOWLEDGE_DETAIL_RECOMMEND);
            });
            getBinding().llKnowledgeList.addView(knowledgeItem);
        }
    }

    @Subscribe
    public void showFeedbackDialog(CourseFilterModels.FilterTagInfo info) {
        // Runs on the posting thread; an event with an empty title is ignored.
        if (!StringUtil.hasValue(info.getTitle())) {
            return;
        }
        CourseQuitFeedbackDialog feedbackDialog = CourseQuitFeedbackDialog.newInstance(
                this, info.getTitle(), info.getOrder(), info.getColor());
        feedbackDialog.setFeedbackListener(new CourseQuitFeedbackDialog.OnFeedbackSubmitListener() {
            @Override
            public void onFeedbackSubmit(String feedbackContent, String categoryCode, String followUp) {
                // A non-empty followUp replaces the free text in feedbackData, and courseInfo must
                // be loaded by the time feedback is submitted.
                feedbackData = new String[]{
                        "course",
                        courseInfo.getCourseNo(),
                        courseInfo.getName(),
                        StringUtil.hasValue(followUp) ? followUp : feedbackContent,
                        info.getCode()
                };
                // Color 3 goes to the fascial feedback event with the followUp or the category
                // code; all other colors go to the exit event with tier, order and count.
                if (info.getColor() == 3) {
                    SensorsTracker.getInstance().trackFascialCourseFeedback(
                            StringUtil.hasValue(followUp) ? followUp : categoryCode);
                } else {
                    SensorsTracker.getInstance().trackExitCourse(
                            info.getTier(), info.getOrder(), info.getCount(), feedbackData);
                }
            }
        });
    }
}
