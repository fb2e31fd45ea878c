/*
 * Drives the daily diet-and-exercise record screen: it shows calorie totals, per-meal and
 * per-exercise lists, macro-nutrient progress, a seven-day intake strip and recommended training
 * courses for one selected day. The selected day is held in currDate. Every presenter request
 * reads it, and changing it through the calendar dialog or the week strip leads to new
 * refreshDate/requestHomeData calls. The presenter answers through view callbacks such as
 * showDateUi, showRecentWeekInTake, showRecommendSport and showUsingRecipe, which cache the
 * results in fields like homeBean and recommendSport and redraw the views. EventBus subscriptions
 * registered in initView re-request data after punches, edits or membership changes. onDestroy
 * unregisters them and stops timers, animations and dialogs.
 */
package com.fenvatia.haoqing.health.home;

import app.dialog.BaseDialogFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mealtype.ui.MealTypeDialog;
import mealtype.ui.MealTypeListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.bean.WearOSDietBean;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthDialogs;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.airecognition.HealthAIRecognitionJumpUtil;
import com.fenvatia.haoqing.health.airecognition.meal.MealTypeSource;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthDayNutrientBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.bean.RecentWeekBean;
import com.fenvatia.haoqing.health.bean.RecipeDataBean;
import com.fenvatia.haoqing.health.bean.SportAddBean;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.ActivityHealthPunchHomeBinding;
import com.fenvatia.haoqing.health.dialog.HealthEditStepRecordDialog;
import com.fenvatia.haoqing.health.dialog.PackageAddDialog;
import com.fenvatia.haoqing.health.diet.setmeal.HealthPunchMealDetailActivity;
import com.fenvatia.haoqing.health.diet.setting.HealthCustomSettingActivity;
import com.fenvatia.haoqing.health.home.analysis.HealthDailyAnalysisGuideActivity;
import com.fenvatia.haoqing.health.recipe.RecipeType;
import com.fenvatia.haoqing.health.recipe.bean.HealthHomeUsingRecipeBean;
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean;
import com.fenvatia.haoqing.health.recipe.detail.UsingRecipeDetailActivity;
import com.fenvatia.haoqing.health.recipe.detail.anyingredients.GenerateDishDialog;
import com.fenvatia.haoqing.health.sport.HealthSportAddActivity;
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean;
import com.fenvatia.haoqing.health.view.HealthCaloryProgressView;
import com.fenvatia.haoqing.health.view.HealthDietCalendarView;
import com.fenvatia.haoqing.health.view.NutrientProgressView;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.sensors.ShareModuleBean;
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.dialog.BottomDialog;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.dialog4.AddDietDialog;
import app.dialog4.AddExerciseDialog;
import app.dialog4.DietCalendarDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.locator.GoalLocator;
import app.locator.ReminderLocator;
import app.locator.SportTextUtils;
import rating.RatingService;
import app.locator.Wrappers;

import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;

import app.health4.HealthNavigationKt;
import app.health4.RecipeHolders;
import app.health4.ResultHolders;

import app.date.CalendarUtil;
import app.date.DateUtils2;
import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import app.health.punch.HealthPunchCardSuccessDialog;
import app.health.punch.PunchInputDialog;
import app.health.punch.RecentWeekAdapter;

import app.registry.ServiceRegistry;
import app.storage.AlertFacade;
import event.PlusMemberEvents;
import events.MedalEvents;
import app.share.ShareHolders;
import app.logging.FileLogger;
import app.routing.WebViewNavigator;
import app.ui.overlay.OverlayGuide;
import app.callback.ViewCallback;
import analytics2.SensorsTracker;
import cydetor.route.CydeTorRouter;
import entrypoint.EntryPoints;
import lazy.service.LazyServiceEntryPoint;
import di.cache.AppNavigator;
import di.cache.CacheAccessKt;
import com.fenvatia.haoqing.ui.ActivityStack;
import flags.AppFlags;
import display.DensityUtil;
import logging.DebugLogger;
import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;
import app.weight.sync.BleProvidersKt;
import app.weight.sync.WeightSettings;
import app.calendar3.CalendarCell;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

//记一记首页
@Route(path = "/healthmodule/activity/punchhome")
public class HealthPunchHomeActivity extends BaseMVPViewBindingActivity<HealthHomeContract.HealthHomePresenter, ActivityHealthPunchHomeBinding> implements HealthHomeContract.HealthHomeView, HealthPunchHomeDietAdapter.DietActionListener, HealthPunchHomeSportAdapter.SportActionListener, HealthDietCalendarView.OnCellClickListener {
    public static final int CHANGE_CALORIE_REQUEST_CODE = 1;
    public static final int CHANGE_CALORIE_RESULT_CODE = 2;

    /**
     * View references copied from the binding in onCreate. They must be assigned before initView
     * runs, because initView and the first tab switch write to them straight away.
     */
    private TextView tvTitle;
    private TextView tvSportCalorie;
    private TextView tvFoodCalorie;
    private TextView tvResidueCalorie;
    private TextView tvCalorieTips;
    private TextView tvRecommendCalorieTips;
    private HealthCaloryProgressView calorieProgress;
    private TextView tvReadyDays;
    private ImageView ivUse;
    private RecyclerView recycleDiet;
    private RecyclerView recycleSport;
    private View layoutSportNoData;
    private View layoutDietNoData;
    private FrameLayout flSport;
    private LinearLayout llDiet;
    private RecyclerView rvRecentSevenDays;
    private TextView tvSelectDiet;
    private TextView tvSelectSport;

    //运动打卡
    private LinearLayout llTodayWaitSport;
    private LinearLayout llCourseList;
    private ConstraintLayout moreLayout;
    private TextView sportPunchWaitTitleTips;
    /**
     * Last recommendation delivered by the presenter, kept so that tab switches and date changes
     * can redraw the course section without a new request. It is null until the first response
     * arrives.
     */
    private PunchCardRecommendSportBean recommendSport;

    private NutrientProgressView nutrientCarb;
    private NutrientProgressView nutrientProtein;
    private NutrientProgressView nutrientFat;
    /**
     * Overlay that shows the returning-user animation. Most entry actions (meal, sport,
     * recognition and jump handling) hide it through hideGuide.
     */
    private View guideContentRoot;
    PAGView scaleManImg;
    private TextView tvAnalysis;
    private NestedScrollView nsHealthHome;
    private View llSetting;

    /**
     * Snack-period picker. It is rebuilt only when no sheet is currently showing, and onDestroy
     * dismisses it if it is still open.
     */
    private BottomDialog bottomDialog;

    //打卡引导
    private HealthPunchCardSuccessDialog punchTipDialog;
    /**
     * Shows the analysis-button overlay guide anchored on tvAnalysis. scrollToAnalysisTip posts it
     * 300 ms after starting a 300 ms smooth scroll, so the anchor has settled before the guide is
     * placed. The finishing check keeps it from attaching to a closing screen.
     */
    private final Runnable hideTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }

            GoalLocator.resolve(OverlayGuide.DEFAULT).showOverlay(HealthPunchHomeActivity.this, tvAnalysis);
        }
    };

    private HealthPunchHomeDietAdapter dietAdapter;
    private HealthPunchHomeSportAdapter sportAdapter;
    private UserBase userBase;

    /**
     * Subscription of the most recent delayed hide-loading timer from isShowLoading. onDestroy
     * disposes it so the 350 ms timer cannot hide a dialog after teardown.
     */
    private Disposable disposable = null;

    /**
     * Latest day data from the presenter for currDate. It is null before the first response or
     * when the presenter delivers none. Actions that need it (meal entry, AI recognition) ask
     * loadDateDiet to load first and pass a runnable to finish afterwards.
     */
    private HealthHomeBean homeBean;
    /**
     * Basal metabolic value with a default of 1500 until showDateUi overwrites it from the server
     * data. It is handed to the sport-add screen and the exercise edit dialog.
     */
    private int bmr = 1500;
    //自定义热量
    private int customCalory = 0;
    //推荐方式
    private int recommendIntakeType = 0;
    //运动消耗热量
    private int exerciseCalory = 0;

    /**
     * Meal period that mealDetailRunnable opens. The click handlers use 6, 7 and 8 for breakfast,
     * lunch and dinner and 1006–1008 for the snack periods. jumpToMealType sets it before the
     * runnable can run, including the deferred run after a load.
     */
    private int mealTypeId = 6;
    // 初始显示的标签，0为饮食
    private int type;

    /**
     * Set by refreshHeatRecord after any punch or course report. onDestroy then posts a single
     * RefreshHeatEvent, however many punches happened.
     */
    private boolean refreshHeatFlag = false;                 // 退出页面时是否通知刷新热量记录

    private boolean wechatPushOpen = false;                 // 是否开启微信推送
    private PunchInputDialog inputTypeDialog;
    /**
     * Current food input mode. It starts at 1, is replaced by getInputTypeSetting, and is
     * preselected in PunchInputDialog.
     */
    private int inputType = 1;        // 输入方式
    /**
     * Selected day and the single source of the date for every presenter call, title label,
     * week-strip highlight and today-only rule. It starts from the "customDate" intent extra, or
     * today when that extra is absent.
     */
    private CustomDate currDate;
    private MealTypeDialog mealTypeDialog;                  // 更换时段弹窗

    private HealthPunchSettingPopup settingPopup;           // 设置弹窗
    private boolean needShowPunchTip;                       // 打完卡后是否需要弹出引导弹窗
    /**
     * Set by both the diet punch path (refreshAfterPunch) and the sport punch event. Together with
     * showDietRecordTip it decides whether onDestroy schedules the rating prompt.
     */
    private boolean hasPunchedDiet;                               // 本次是否打过卡
    private boolean showDietRecordTip;                      // 七天达成后是否弹出达标弹窗

    @Override
    public HealthHomeContract.HealthHomePresenter createPresenter() {
        // The presenter receives this activity as its view, and the HealthHomeView callbacks below
        // are how it hands results back.
        return new HealthHomePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is available after super.onCreate, and every view field is copied from it
        // before initView, which depends on them.
        super.onCreate(savedInstanceState);
        tvTitle = getBinding().tvTitle;
        tvSportCalorie = getBinding().tvSportCalorie;
        tvFoodCalorie = getBinding().tvFoodCalorie;
        tvResidueCalorie = getBinding().tvResidueCalorie;
        tvCalorieTips = getBinding().tvCalorieTips;
        tvRecommendCalorieTips = getBinding().tvRecommendCalorieTips;
        calorieProgress = getBinding().calorieProgress;
        tvReadyDays = getBinding().tvReadyDays;
        ivUse = getBinding().ivUse;
        recycleDiet = getBinding().recycleDite;
        recycleSport = getBinding().recycleSport;
        layoutSportNoData = getBinding().layoutSportNoData;
        layoutDietNoData = getBinding().layoutDietNoData;
        flSport = getBinding().flSport;
        llDiet = getBinding().llDiet;
        rvRecentSevenDays = getBinding().rvRecentSevenDays;
        tvSelectDiet = getBinding().tvSelectDiet;
        tvSelectSport = getBinding().tvSelectSport;
        llTodayWaitSport = getBinding().llTodayWaitSport;
        llCourseList = getBinding().llCourseList;
        moreLayout = getBinding().moreLayout;
        sportPunchWaitTitleTips = getBinding().sportPunchWaitTitleTips;
        nutrientCarb = getBinding().nutrientCarb;
        nutrientProtein = getBinding().nutrientProtein;
        nutrientFat = getBinding().nutrientFat;
        guideContentRoot = getBinding().guideContentRoot;
        scaleManImg = getBinding().scaleManImg;
        tvAnalysis = getBinding().tvAnalysis;
        nsHealthHome = getBinding().nsHealthHome;
        llSetting = getBinding().llSetting;

        // Three-color gradient for the empty-diet tip text.
        binding.tvHealthPunchDietEmptyTip.setGradientColors(new int[]{
                Color.parseColor("#5492FF"), Color.parseColor("#04BBCC"), Color.parseColor("#96BAF7")
        });

        // Five stops for the animated border. The first and last share a color, so both ends of
        // the gradient match.
        int[] gradientColors = new int[]{
                Color.parseColor("#13D2B2"),
                Color.parseColor("#5492FF"),
                Color.parseColor("#02D2E6"),
                Color.parseColor("#63B6FF"),
                Color.parseColor("#13D2B2")
        };

        // 颜色节点位置
        float[] positions = new float[]{0f, 0.25f, 0.5f, 0.75f, 1f};
        binding.gradientBorder.setGradient(gradientColors, positions);
        // A 40 dp corner radius converted to pixels for the current density.
        binding.gradientBorder.setCornerRadius(DensityUtils.dpToPx(this, 40f));
        binding.gradientBorder.startAnimation();

        // Every tappable view on the screen routes to onClickEvent, which dispatches on the view
        // id.
        getBinding().titleDate.setOnClickListener(this::onClickEvent);
        getBinding().tvSelectDiet.setOnClickListener(this::onClickEvent);
        getBinding().tvSelectSport.setOnClickListener(this::onClickEvent);
        getBinding().tvAnalysis.setOnClickListener(this::onClickEvent);
        getBinding().llBreakfast.setOnClickListener(this::onClickEvent);
        getBinding().llLunch.setOnClickListener(this::onClickEvent);
        getBinding().llDinner.setOnClickListener(this::onClickEvent);
        getBinding().llSnack.setOnClickListener(this::onClickEvent);
        getBinding().llSport.setOnClickListener(this::onClickEvent);
        getBinding().calorieProgress.setOnClickListener(this::onClickEvent);
        getBinding().nutrientCarb.setOnClickListener(this::onClickEvent);
        getBinding().nutrientProtein.setOnClickListener(this::onClickEvent);
        getBinding().nutrientFat.setOnClickListener(this::onClickEvent);
        getBinding().llShare.setOnClickListener(this::onClickEvent);
        getBinding().tvRecipesDietPlan.setOnClickListener(this::onClickEvent);
        getBinding().moreTv.setOnClickListener(this::onClickEvent);
        getBinding().guideContentRoot.setOnClickListener(this::onClickEvent);
        llSetting.setOnClickListener(this::onClickEvent);
        binding.tvCurrentUsingRecipe.setOnClickListener(this::onClickEvent);
        binding.viewHealthAiRecognitionFood.setOnClickListener(this::onClickEvent);
        binding.tvHealthPunchDietEmptyTip.setOnClickListener(this::onClickEvent);
        binding.gradientBorder.setOnClickListener(this::onClickEvent);

        // The empty weight list is saved and the first-show-health flag set only when it is unset
        // and the weight session is both supported and enabled. The clear below runs every time.
        if (!AlertFacade.isFirstShowHealth() &&
                BleProvidersKt.getSession(WeightSettings.COMPANION).isSupported() &&
                BleProvidersKt.getSession(WeightSettings.COMPANION).isEnabled()) {
            BleProvidersKt.getSession(WeightSettings.COMPANION).saveWeightList(2, new ArrayList<>());
            AlertFacade.setFirstShowHealth(true);
        }

        BleProvidersKt.getSession(WeightSettings.COMPANION).clear();

        // The current user must be loaded before showReturnUserAnimation and the later preference
        // calls, which all key on its user id.
        userBase = UserInfoUtil.getInstance().getCurrentUser();
        initView();
        showReturnUserAnimation();
        updateAnalysisFreeTip();

        // A global flag can ask this screen to open the membership page immediately on creation.
        if (AppFlags.needOpenMember) {
            RepositoryProvider.getRepository(PlusMemberService.DEFAULT).openMemberPage(this, false);
        }
    }

    private void initView() {
        // The presenter is initialized first, so the refresh and request calls at the end of this
        // method find it ready.
        getMPresenter().init();
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
        // The registration check keeps a repeated call from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getIntent().getIntExtra("type", 0);
        // A serialized CustomDate in the intent lets callers open the screen on a given day.
        // Otherwise the screen uses a fresh CustomDate for today.
        if (getIntent() != null && getIntent().getSerializableExtra("customDate") != null) {
            currDate = (CustomDate) getIntent().getSerializableExtra("customDate");
        } else {
            currDate = new CustomDate();
        }

        // currentRecipe is still null here, so this hides the recipe label until showUsingRecipe
        // delivers one.
        updateRecipeVisibility();

        // jumpType (100–106) is stored now and acted on in showDateUi once data arrives.
        // dietAddTabIndex is forwarded to the add-diet screen.
        jumpType = getIntent().getIntExtra("jumpType", 0);
        dietAddTabIndex = getIntent().getIntExtra("dietAddTabIndex", 0);

        tvTitle.setText(com.fenvatia.haoqing.health.HealthCalculationHelper.getDateLabel(this, currDate));

        Typeface typeface = FontCache.getBoldTypeface(this);
        tvResidueCalorie.setTypeface(typeface);
        tvSportCalorie.setTypeface(typeface);
        tvFoodCalorie.setTypeface(typeface);

        // Nested scrolling is turned off because both lists sit inside nsHealthHome, which does
        // the scrolling.
        recycleDiet.setLayoutManager(new LinearLayoutManager(this));
        recycleDiet.setNestedScrollingEnabled(false);
        dietAdapter = new HealthPunchHomeDietAdapter(this);
        dietAdapter.setCallback(this);
        recycleDiet.setAdapter(dietAdapter);

        sportAdapter = new HealthPunchHomeSportAdapter(this);
        recycleSport.setLayoutManager(new LinearLayoutManager(this));
        recycleSport.setNestedScrollingEnabled(false);
        recycleSport.setAdapter(sportAdapter);
        sportAdapter.setSportListener(this);

        // The tab is chosen after the adapters exist and before initRecentWeek. The tab methods
        // set tabMode, which showRecommendSport reads.
        if (type == 0) {
            showDietTab();
        } else {
            showSportTab();
        }
        initRecentWeek();

        // The initial refresh passes true, while every later refresh in this class passes false.
        // The other three requests then load the day data, the course recommendation and the
        // WeChat push state used by the punch-success dialog.
        getMPresenter().refreshDate(currDate, true);
        getMPresenter().requestHomeData();
        getMPresenter().requestRecommendSport();
        getMPresenter().requestWeChatPushStatus();
    }

    /**
     * Each exit path calls trackViewOnClick, as the instrumentation annotation requires. When
     * TouchAreaHelper refuses the id (a repeated tap), only the tracking call runs and nothing
     * else happens.
     */
    @SensorsDataInstrumented
    public void onClickEvent(View view) {
        if (!TouchAreaHelper.tryAcquireDefault(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int clickId = view.getId();
        if (clickId == R.id.tv_recipes_diet_plan) {
            HealthNavigationKt.openRecipeList(this, "其他");

            SensorsTracker.getInstance().trackRecipeListView("记饮食");

        } else if (clickId == R.id.title_date) {
            showCalendarDialog();
        } else if (clickId == R.id.tv_select_sport) {
            showSportTab();
        } else if (clickId == R.id.tv_select_diet) {
            showDietTab();
        } else if (clickId == R.id.tv_analysis) {
            openDailyAnalysis();
        } else if (clickId == R.id.ll_breakfast) {
            // Meal period codes: 6 breakfast, 7 lunch, 8 dinner. jumpToMealType stores the code
            // and opens the add-diet screen for it.
            jumpToMealType(6);
        } else if (clickId == R.id.ll_lunch) {
            jumpToMealType(7);
        } else if (clickId == R.id.ll_dinner) {
            jumpToMealType(8);
        } else if (clickId == R.id.ll_snack) {
            showSnackDialog();
        } else if (clickId == R.id.ll_sport) {
            // Opens exercise entry for the selected day with the current bmr value.
            HealthSportAddActivity.to(HealthPunchHomeActivity.this, currDate,bmr);
            hideGuide();
        } else if (clickId == R.id.calorie_progress) {
            // Calorie and nutrient targets can be edited only while today is selected. Taps on
            // past days do nothing.
            if (isSelectedDateToday()) {
                // 自定义目标
                openCustomSetting();
            }
        } else if (clickId == R.id.nutrient_carb || clickId == R.id.nutrient_protein || clickId == R.id.nutrient_fat) {
            if (isSelectedDateToday()) {
                openCustomSetting();
            }
        } else if (clickId == R.id.ll_share) {
            //分享弹窗
            if (homeBean == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            boolean hasDietData = homeBean.getFoods() != null && homeBean.getFoods().size() > 0;

            boolean hasSportData = homeBean.getExercises() != null && homeBean.getExercises().size() > 0;

            if(hasDietData || hasSportData){
                getMPresenter().loadDateHome(currDate, homeBean);
            } else {
                showToast(getString(R.string.diet_to_share_no_data));
            }

        } else if (clickId == R.id.more_tv) {
            CydeTorRouter.openTrainHome(this);
        } else if (clickId == R.id.guide_content_root) {
            hideGuide();
        } else if (clickId == R.id.ll_setting) {
            showSettingPopup();
        } else if (clickId == R.id.tv_current_using_recipe) {
            // A recipe of the AI-custom type opens only for members. Other users get the renewal
            // dialog, and the method returns before the detail screen opens.
            if (currentRecipe != null) {
                if (currentRecipe.getType() == RecipeType.RECIPE_AI_CUSTOM.getType()) {
                    PlusMemberService.DefaultInstanceHolder holder = PlusMemberService.DEFAULT;
                    if (!RepositoryProvider.getRepository(holder).isVip()) {
                        RepositoryProvider.getRepository(holder).showPlusMemberRenewalDialog(this, HaoqingPlusMemberDialogModule.MODULE_AI_RECIPE, false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                UsingRecipeDetailActivity.start(this, false, currentRecipe.getName(), currentRecipe.getId(), currentRecipe.getType());
            }
        } else if (clickId == R.id.view_health_ai_recognition_food) {
            // Without loaded data, the presenter loads the day's diet first and then runs
            // recognitionRunnable. Otherwise the runnable runs immediately with the cached
            // homeBean.
            if (homeBean == null) {
                getMPresenter().loadDateDiet(currDate, false, recognitionRunnable);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            recognitionRunnable.run();
        } else if (clickId == R.id.tv_health_punch_diet_empty_tip) {
            // Both the empty-tip text and the animated border ask the presenter for the latest
            // generated dish. getLatestSuccess handles the answer.
            getMPresenter().getLatest();
        } else if (clickId == R.id.gradient_border) {
            getMPresenter().getLatest();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }



    private void openCustomSetting() {
        // Passes the current custom calorie target and recommendation type to the settings screen
        // so it opens with the same values.
        HealthCustomSettingActivity.start(this, customCalory, recommendIntakeType);
    }
    /**
     * Opens food recognition for currDate with whatever homeBean holds when it runs. The finishing
     * check matters because it may run later, after an asynchronous load.
     */
    private final Runnable recognitionRunnable= new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            HealthAIRecognitionJumpUtil.openFoodRecognition(currDate, homeBean);
        }
    };



    private void showDietTab() {
        // tabMode is set before showRecommendSport, because that method shows the course and
        // go-train sections only when tabMode is 1.
        tabMode = 0;
        ivUse.setImageResource(R.drawable.health_punch_card_diet_tab);

        llDiet.setVisibility(View.VISIBLE);
        flSport.setVisibility(View.GONE);

        tvSelectDiet.setTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        tvSelectDiet.setTextSize(18);

        tvSelectSport.setTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50));
        tvSelectSport.setTextSize(16);
        showRecommendSport(recommendSport);
    }

    /**
     * 0 means the diet tab is showing and 1 the sport tab. It is written only by showDietTab and
     * showSportTab.
     */
    private int tabMode;

    private void showSportTab() {
        tabMode = 1;
        ivUse.setImageResource(R.drawable.health_punch_card_sport_tab);

        llDiet.setVisibility(View.GONE);
        flSport.setVisibility(View.VISIBLE);

        tvSelectSport.setTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        tvSelectSport.setTextSize(18);

        tvSelectDiet.setTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50));
        tvSelectDiet.setTextSize(16);

        showRecommendSport(recommendSport);
    }

    /**
     * Confirming passes the meal bean and the item index to the presenter's addDietItem. The
     * finishing check runs before show so no window is attached to a closing activity.
     */
    private void showDeleteDietDialog(FoodsTypeBean bean, int index) {
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(this,
                getResources().getString(R.string.health_home_delect_diet_dialog_title),
                getResources().getString(R.string.health_home_delect_diet_dialog_message));
        ymDialogYesNo.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete), (dialog, which) -> {
            getMPresenter().addDietItem(currDate, bean, index);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        ymDialogYesNo.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (HealthPunchHomeActivity.this.isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    /**
     * Batch mode sends null as the image list for the meal period. Single mode first removes the
     * chosen URL from the caller's list and sends what remains. The same string is used as both
     * title and message.
     */
    private void showDeleteImageDialog(FoodsTypeBean bean, boolean isBatchDelect, String value, List<String> list) {
        int titleId = isBatchDelect ? R.string.health_home_delete_all_diet_image_dialog_title : R.string.health_home_delete_single_diet_image_dialog_title;
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(this,
                getResources().getString(titleId),
                getResources().getString(titleId));
        ymDialogYesNo.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete), (dialog, which) -> {
            if (isBatchDelect) {
                getMPresenter().requestRecognitionImages(currDate, bean.getPunchType(), null);
            } else {
                // This mutates the list the adapter passed in, so the caller's list no longer
                // holds the removed URL.
                list.remove(value);
                getMPresenter().requestRecognitionImages(currDate, bean.getPunchType(), list);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        ymDialogYesNo.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (HealthPunchHomeActivity.this.isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    /**
     * Confirming asks the presenter to delete the exercise entry at the given index for currDate.
     */
    private void showDeleteSportDialog(HealthHomeBean.ExercisesTypeBean bean, int index) {
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(this,
                getResources().getString(R.string.health_home_delect_diet_dialog_title));
        ymDialogYesNo.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.delete), (dialog, which) -> {
            getMPresenter().deleteSport(currDate, bean, index);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        ymDialogYesNo.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (HealthPunchHomeActivity.this.isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    /**
     * The confirm action sits in the button set through setBtnNoText, which carries the "sure"
     * label. The setBtnYesText button carries "cancel" and only dismisses.
     */
    private void showChangeConfirmDialog(Runnable runnable) {
        YmDialogYesNo ymDialogYesNo = new YmDialogYesNo(this, getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_fastsigin_change_dialog_message));
        ymDialogYesNo.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            runnable.run();
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        ymDialogYesNo.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (HealthPunchHomeActivity.this.isFinishing()) {
            return;
        }
        ymDialogYesNo.show();
    }

    /**
     * Calendar dialog, created lazily on first use and then reused for every later opening.
     */
    private DietCalendarDialog calendar;


    @Override
    public CustomDate getCurrDate() {
        return currDate;
    }
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Navigation entry points that forward to the routing helpers. The variant that takes a
     * jumpType always opens on today.
     */
    public static void to(Context context, int type) {
        HealthNavigationKt.openPunchHomeByType(context, type);
    }
    public static void to(Context context, CustomDate customDate, int type) {
        HealthNavigationKt.openPunchHomeOnDate(context, type, customDate);
    }

    public static void to(Context context, int type, int jumpType) {
        HealthNavigationKt.openPunchHomeWithJump(context, type, new CustomDate(), jumpType);
    }


    private void showCalendarDialog() {
        // The first call creates the dialog, makes this activity its day listener (which lands in
        // onClick(CustomDate)) and registers it as a lifecycle observer.
        if (calendar == null) {
            calendar = new DietCalendarDialog();
            calendar.setOnDayClickListener(this);
            getLifecycle().addObserver(calendar);
        }

        if (HealthPunchHomeActivity.this.isFinishing() || calendar.isShowing()) {
            return;
        }
        // The dialog is told the current selection each time, because currDate may have changed
        // through the week strip since it was last shown.
        calendar.setSelectedDate(currDate);
        calendar.show(getSupportFragmentManager(), "HealthDietCalendarDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinishMedalEvent(MedalEvents.FinishMedalEvent event) {
        // A medal-finish event closes this screen.
        if (event == null) {
            return;
        }
        finish();
    }

    /**
     * 显示饮食打卡成功的弹窗
     */
    private void showPunchTipDialog(HealthHomeBean homeBean) {
        // The punch-success dialog needs two things: a punch in this session (needShowPunchTip)
        // and a still-pending new-user guide flag for this user.
        boolean isPunchTipPending = ServiceRegistry.getInstance().getPreferences().isNewUserPunchCardGuide(userBase.getUserId());

        if (!needShowPunchTip || !isPunchTipPending) {
            return;
        }

        // The flag is cleared before showing, so the guide appears at most once per user even if
        // showing is then skipped.
        ServiceRegistry.getInstance().getPreferences().setNewUserPunchCardGuide(userBase.getUserId(), false);

        String tag = HealthPunchCardSuccessDialog.class.getSimpleName();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            beginTransaction.remove(prev);
        }

        punchTipDialog = HealthPunchCardSuccessDialog.newInstance(homeBean, wechatPushOpen);
        if (HealthPunchHomeActivity.this.isFinishing()
                || punchTipDialog.isShowing()) {
            return;
        }
        // When the dialog closes, the page scrolls to the analysis button and shows its guide.
        // Exceptions there are caught and only printed, so dismissing cannot crash the screen.
        punchTipDialog.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismissEvent() {
                if (HealthPunchHomeActivity.this.isFinishing()) {
                    return;
                }

                try {
                    scrollToAnalysisTip();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        punchTipDialog.show(getSupportFragmentManager(), tag);
    }

    private void hideGuide() {
        guideContentRoot.setVisibility(View.GONE);
    }

    private int dietAddTabIndex;

    /**
     * 自动滚动到分析按钮并显示引导
     */
    private void scrollToAnalysisTip() {
        // Posting to the view waits for layout, so getLocationOnScreen reports the final position.
        // That screen Y value is then used as the scroll target.
        tvAnalysis.post(() -> {
            int[] location = new int[2];
            tvAnalysis.getLocationOnScreen(location);
            nsHealthHome.smoothScrollTo(0, location[1], 300);
            // Removing any pending guide runnable first keeps a repeated call from showing the
            // overlay twice.
            ActivityStack.getInstance().getHandler().removeCallbacks(hideTipRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(hideTipRunnable, 300);
        });
    }

    private void openDailyAnalysis() {
        // Daily analysis is only for members. After that, it depends on whether the user has a
        // stored target: with none, the target guide opens, otherwise the analysis web page opens
        // with currDate's day-start seconds as the date and page type 18.
        PlusMemberService.DefaultInstanceHolder holder = PlusMemberService.DEFAULT;
        if (!RepositoryProvider.getRepository(holder).isVip()) {
            RepositoryProvider.getRepository(holder).showPlusMemberRenewalDialog(this, HaoqingPlusMemberDialogModule.MODULE_DAILY_ANALYSIS, false);
            return;
        }
        NewTargetDBManager newTargetDBManager = new NewTargetDBManager(BaseApplication.mContext, NewTargetDBManager.ACTION_FIND_BY_USER_ID, new Object[]{UserInfoUtil.getInstance().getStoredUId()});
        NewTargetBean bean = newTargetDBManager.queryLast(NewTargetBean.class);
        if (bean == null) {
            HealthDailyAnalysisGuideActivity.start(this, HealthDailyAnalysisGuideActivity.GUIDE_TYPE_TARGET);

        } else {
            WebViewNavigator.openMainWithType(this, String.format("https://analysis.example/diet-analysis_v4/?date=%1$s&version=4", currDate.toZeoDateUnix()), 18);
        }
    }

    private void updateAnalysisFreeTip() {
        // The free-analysis badge animation is stopped and hidden for non-members and loaded and
        // played for members. The membership-status event calls this again so the badge follows
        // status changes.
        if (!RepositoryProvider.getRepository(PlusMemberService.DEFAULT).isVip()) {
            binding.pagDailyAnalysisFreeTip.setVisibility(View.GONE);
            binding.pagDailyAnalysisFreeTip.stop();
            return;
        }
        binding.pagDailyAnalysisFreeTip.setVisibility(View.VISIBLE);
        binding.pagDailyAnalysisFreeTip.setComposition(PAGFile.Load(getAssets(), "pag/health/pag_health_home_daily_analysis_free_tag.pag"));
        binding.pagDailyAnalysisFreeTip.setRepeatCount(0);
        binding.pagDailyAnalysisFreeTip.play();
    }

    /**
     * 更新一周数据
     */
    private void updateRecentWeekCalory(List<RecentWeekBean> beans) {
        // Server entries are indexed by day-start seconds and then merged into the seven fixed
        // adapter rows. For example, if the server sends only yesterday, yesterday takes its
        // calorie and recommended values, and the other six rows are set to -1. The highlight is
        // recomputed from currDate.
        Map<Integer, RecentWeekBean> map = new HashMap<>();
        for (RecentWeekBean bean : beans) {
            map.put(bean.getDateNum(), bean);
        }

        for (RecentWeekBean bean : recentWeekAdapter.getData()) {
            bean.setSelect(currDate.toZeoDateUnix() == bean.getDateNum());
            if (map.containsKey(bean.getDateNum())) {
                RecentWeekBean orDefault = map.get(bean.getDateNum());
                if (orDefault != null) {
                    bean.setCalory(orDefault.getCalory());
                    bean.setRecommendCalory(orDefault.getRecommendCalory());
                }
            } else {
                bean.setCalory(-1);
            }
        }
        recentWeekAdapter.notifyDataSetChanged();
    }

    private void showReturnUserAnimation() {
        // Runs only when the per-user option is set. It shows the wave animation and then calls
        // setItemFlag(false) for the same user.
        if (ServiceRegistry.getInstance().getPreferences().isOptionSet(userBase.getUserId())) {
            guideContentRoot.setVisibility(View.VISIBLE);
            scaleManImg.setComposition(PAGFile.Load(getAssets(), "pag/scale_man/scale_man_return_user_big_wave.pag"));
            scaleManImg.play();

            ServiceRegistry.getInstance().getPreferences().setItemFlag(userBase.getUserId(), false);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is cleared before the refresh-heat broadcast and the unsubscription.
        super.onDestroy();
        getMPresenter().clear();
        if (refreshHeatFlag) {
            EventBus.getDefault().post(new ResultHolders.RefreshHeatEvent());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // The rating prompt is scheduled 200 ms later through the application-wide ActivityStack
        // handler, since this activity is going away. It runs only if a punch happened in this
        // session and seven or more record days were reached.
        if (hasPunchedDiet && showDietRecordTip) {
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RatingService.getService().showRatingPrompt();
                }
            }, 200);
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        // Animations, pending guide callbacks and open dialogs are stopped here, so nothing keeps
        // running or calls back into the destroyed screen.
        scaleManImg.stop();
        if (punchTipDialog != null && punchTipDialog.isShowing()) {
            punchTipDialog.dismiss();
        }
        ActivityStack.getInstance().getHandler().removeCallbacks(hideTipRunnable);
        binding.pagDailyAnalysisFreeTip.stop();
        SensorsTracker.getInstance().trackFunctionPageExit("记饮食");
        hideEmptyTip();
    }

    @Override
    public void showRecentWeekInTake(List<RecentWeekBean> beans) {
        // Seven-day intake from the presenter is merged into the strip built by
        // fillRecentWeekData.
        updateRecentWeekCalory(beans);
    }

    /**
     * 请求成功后处理页面数据
     */
    public void showDateUi(HealthHomeBean homeBean, boolean isRefresh) {
        // Same as the three-argument version with no follow-up runnable.
        showDateUi(homeBean, isRefresh, null);
    }

    @Override
    public void showDateUi(HealthHomeBean homeBean, boolean isRefresh, Runnable runnable) {
        // homeBean is cached before the null check, so a null response also clears cached data and
        // later actions trigger loadDateDiet. Whatever happens, the runnable runs at the end,
        // letting deferred actions continue.
        this.homeBean = homeBean;
        // In the null case the diet and sport adapters are emptied, analysis is disabled and the
        // sport empty view is shown. layoutDietNoData keeps its previous size.
        if (homeBean == null) {
            // 先显示没数据状态
            recycleDiet.setVisibility(View.GONE);
            layoutSportNoData.setVisibility(View.VISIBLE);
            recycleSport.setVisibility(View.GONE);

            tvAnalysis.setEnabled(false);

            dietAdapter.setData(0, new ArrayList<>(), null);
            sportAdapter.setSportList(new ArrayList<>());

            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        // Broadcasts the day's meal list to other subscribers before the screen is redrawn.
        EventBus.getDefault().post(new ResultHolders.FoodsTypeList(homeBean.getFoods()));
        boolean isToday = DateUtils2.isSameDay(currDate.toZeoDateUnix(), DateUtils2.startOfDaySeconds(new Date()));
        // bmr, customCalory, recommendIntakeType and exerciseCalory are cached for later dialogs
        // and the settings screen.
        bmr = homeBean.getBmr();

        customCalory = homeBean.getCustomCalory();
        recommendIntakeType = homeBean.getRecommendIntakeType();
        exerciseCalory = homeBean.getExerciseCalory();

        //热量
        int eaterCalory = homeBean.getFoodCalory() - exerciseCalory;
        // This is float division, so when customCalory + exerciseCalory is 0 the percent becomes
        // infinity or NaN rather than throwing.
        float percent = (float) homeBean.getFoodCalory() / (float) (customCalory + exerciseCalory);
        int result = eaterCalory - customCalory;
        ReminderLocator.resolve(ViewCallback.NO_OP).onItemClick(result);
        calorieProgress.animateProgress(percent, result);
        String msg;
        // Only a positive result selects tip 1. A zero or negative result selects tip 2. In both
        // cases the number shown is the absolute value.
        if (result > 0) {
            msg = getString(com.fenvatia.haoqing.health.export.R.string.health_sign_in_calories_tips_1);
        } else {
            msg = getString(com.fenvatia.haoqing.health.export.R.string.health_sign_in_calories_tips_2);
        }
        tvResidueCalorie.setText(String.valueOf(Math.abs(result)));
        tvCalorieTips.setText(msg);

        String recommendMsg = getResources().getString(R.string.health_diet_recommend_system_calorie_all_day);

        // Type 3 switches the label to the custom-calorie wording. Type 2 and any other value keep
        // the system wording, formatted with the custom calorie target.
        switch (homeBean.getRecommendIntakeType()) {
            case 2:
                recommendMsg = getResources().getString(R.string.health_diet_recommend_system_calorie_all_day);
                break;
            case 3:
                recommendMsg = getResources().getString(R.string.health_diet_recommend_custom_calorie_all_day);
                break;
        }


        tvRecommendCalorieTips.setText(String.format(recommendMsg, homeBean.getCustomCalory()));
        tvFoodCalorie.setText(String.valueOf(homeBean.getFoodCalory()));
        tvSportCalorie.setText(String.valueOf(exerciseCalory));

        //运动
        List<HealthHomeBean.ExercisesTypeBean> datas = new ArrayList<>();
        // A missing exercise list counts as no sport data.
        if (homeBean.getExercises() != null) {
            datas.addAll(homeBean.getExercises());
        }

        //饮食或运动无都显示无数据状态
        boolean emptyDiet = homeBean.getFoods() == null || homeBean.getFoods().size() == 0;
        boolean emptySport = datas.size() == 0;
        // Recognition photos count as diet content, so a day with photos but no food items still
        // shows the list instead of the tall empty state.
        boolean emptyDietPhoto = homeBean.getPunchImgs() == null || homeBean.getPunchImgs().isEmptyImages();

        //显示空数据引导
        showEmptyTip();

        //饮食
        if (emptyDiet && emptyDietPhoto) {
            layoutDietNoData.getLayoutParams().height = DensityUtils.dpToPx(this, 183f);
            layoutDietNoData.setPadding(
                    layoutDietNoData.getPaddingLeft(),
                    DensityUtils.dpToPx(this, 56f),
                    layoutDietNoData.getPaddingRight(),
                    layoutDietNoData.getPaddingBottom()
            );
            recycleDiet.setVisibility(View.GONE);
        } else {
            layoutDietNoData.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutDietNoData.setPadding(
                    layoutDietNoData.getPaddingLeft(),
                    DensityUtils.dpToPx(this, 20f),
                    layoutDietNoData.getPaddingRight(),
                    DensityUtils.dpToPx(this, 40f)
            );
            recycleDiet.setVisibility(View.VISIBLE);
            dietAdapter.setData(homeBean.getCustomCalory(), homeBean.getFoods(), homeBean.getPunchImgs());

        }
        //运动
        if (emptySport) {
            layoutSportNoData.setVisibility(View.VISIBLE);
            recycleSport.setVisibility(View.GONE);
        } else {
            layoutSportNoData.setVisibility(View.GONE);
            recycleSport.setVisibility(View.VISIBLE);
            sportAdapter.setSportList(datas);
        }

        // Analysis is enabled only if at least one meal period is a normal record. A day made only
        // of fast-card punches keeps it disabled.
        boolean foodClickable = false;
        if (!emptyDiet) {
            List<FoodsTypeBean> foods = homeBean.getFoods();
            for (FoodsTypeBean food : foods) {
                if (!food.isFastCard()) {
                    foodClickable = true;
                    break;
                }
            }
        }
        tvAnalysis.setEnabled(foodClickable);
        //记录天数
        tvReadyDays.setText(String.format(getResources().getString(R.string.health_diet_record_days), homeBean.getDietNum()));

        // Set only when no punch has happened yet in this session and the record count is 7 or
        // more. Nothing resets it, so it stays true for later loads.
        if (!hasPunchedDiet && homeBean.getDietNum() >= 7) {
            // 本次未打卡且累计记录>=7天
            this.showDietRecordTip = true;
        }

        // Jump codes: 100–102 open breakfast, lunch and dinner, 103 the snack picker, 104 exercise
        // entry, 105 food recognition, and 106 analysis when enabled. jumpType is never reset, so
        // every refresh that passes true repeats the jump.
        if (isRefresh) {
            // 根据跳转类型自动打开对应入口
            if (jumpType == 100) {
                jumpToMealType(6);
            } else if (jumpType == 101) {
                jumpToMealType(7);
            } else if (jumpType == 102) {
                jumpToMealType(8);
            } else if (jumpType == 103) {
                showSnackDialog();
            } else if (jumpType == 104) {
                HealthSportAddActivity.to(HealthPunchHomeActivity.this, currDate,bmr);
                hideGuide();
            } else if (jumpType == 105) {
                HealthAIRecognitionJumpUtil.openFoodRecognition(currDate, homeBean);
                hideGuide();
            } else if (jumpType == 106) {
                if (tvAnalysis.isEnabled()) {
                    tvAnalysis.callOnClick();
                    hideGuide();
                }
            }
        }

        HealthDayNutrientBean nutritionLabel = homeBean.getNutritionLabel();
        // Without nutrient data, each bar falls back to 0 of 100 instead of keeping the values
        // from the previous day.
        if (nutritionLabel != null) {
            nutrientCarb.updateProgress(nutritionLabel.getCarbs(), nutritionLabel.getCarbsRecommend());
            nutrientProtein.updateProgress(nutritionLabel.getProtein(), nutritionLabel.getProteinRecommend());
            nutrientFat.updateProgress(nutritionLabel.getFat(), nutritionLabel.getFatRecommend());
        } else {
            nutrientCarb.updateProgress(0, 100);
            nutrientProtein.updateProgress(0, 100);
            nutrientFat.updateProgress(0, 100);
        }

        // This only shows a dialog after a punch in this session and only while the user's guide
        // flag is pending.
        showPunchTipDialog(homeBean);

        // 保存当天热量数据
        if (isSelectedDateToday()) {
            CacheAccessKt.getAppNavigator(AppNavigator.ZendeRaCategoryPresenterApi.INSTANCE).sendHealthCalorieBroadcasts(homeBean.getFoodCalory(), exerciseCalory, customCalory, result, percent, result >= 125);

            FoodsTypeBean breakfastBean = homeBean.getFoodTypeBean(6);
            FoodsTypeBean lunchBean = homeBean.getFoodTypeBean(7);
            FoodsTypeBean dinnerBean = homeBean.getFoodTypeBean(8);
            FoodsTypeBean breakfastSnacks = homeBean.getFoodTypeBean(1006);
            FoodsTypeBean lunchSnacks = homeBean.getFoodTypeBean(1007);
            FoodsTypeBean dinnerSnacks = homeBean.getFoodTypeBean(1008);
            FoodsTypeBean snacks = homeBean.getFoodTypeBean(9);

            // The snack total adds the three snack periods 1006–1008 and period 9. Breakfast,
            // lunch and dinner are passed separately.
            int calory = breakfastSnacks.getIntake() + lunchSnacks.getIntake() + dinnerSnacks.getIntake() + snacks.getIntake();
            AppFlags.dietData = new WearOSDietBean(homeBean.getFoodCalory(), breakfastBean.getIntake(), lunchBean.getIntake(), dinnerBean.getIntake(), calory, System.currentTimeMillis());
            EventBus.getDefault().post(new ShareHolders.WearOSDietUpdateEvent());
        }

        // The per-day calorie cache is written for any selected day, keyed by user id and
        // day-start seconds.
        ServiceRegistry.getInstance().getCache().setHealthCalorie(userBase.getUserId(), currDate.toZeoDateUnix(), homeBean.getFoodCalory(), exerciseCalory, customCalory, result, percent, result >= 125);

        // The follow-up runs last, after all fields and views reflect the new data.
        if (runnable != null) {
            runnable.run();
        }
    }

    private RecipeBean currentRecipe;

    @Override
    public void showUsingRecipe(@Nullable HealthHomeUsingRecipeBean data) {
        // With no recipe, currentRecipe is cleared and the old label text stays, but
        // updateRecipeVisibility hides it.
        if (data == null || data.getRecipe() == null) {
            currentRecipe = null;
        } else {
            currentRecipe = data.getRecipe();
            binding.tvCurrentUsingRecipe.setText(currentRecipe.getName());
        }
        updateRecipeVisibility();
    }

    private void updateRecipeVisibility() {
        // The current-recipe label shows only when today is selected and a recipe is in use.
        final boolean isVisible = isSelectedDateToday() && (currentRecipe != null);
        binding.tvCurrentUsingRecipe.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示推荐的训练课程
     */
    @Override
    public void showRecommendSport(PunchCardRecommendSportBean punchCardRecommendSportBean) {
        // The bean is cached first, so later tab or date changes can redraw from it. If the
        // selected day is not today, both course sections are hidden.
        recommendSport = punchCardRecommendSportBean;

        //选中的不是当天就不显示运动引导
        if (!isSelectedDateToday()) {
            moreLayout.setVisibility(View.GONE);
            llTodayWaitSport.setVisibility(View.GONE);
        } else {
            if (punchCardRecommendSportBean != null) {
                // A user with neither a target-weight plan nor a sport plan sees only the go-train
                // prompt, and only while the sport tab is active.
                if (punchCardRecommendSportBean.getHasTargetWeightPlan() == 0 && punchCardRecommendSportBean.getHasSportPlan() == 0) {
                    //显示去训练引导文案
                    moreLayout.setVisibility(tabMode == 1 ? View.VISIBLE : View.GONE);
                } else {

                    // Plan type 2 and plan type 1 select different headings. Any other type leaves
                    // the previous heading text.
                    if (punchCardRecommendSportBean.getTrainplanType() == 2) {
                        sportPunchWaitTitleTips.setText(com.fenvatia.haoqing.health.export.R.string.punch_home_sport_tips_from_sport_plan);
                    } else if (punchCardRecommendSportBean.getTrainplanType() == 1) {
                        sportPunchWaitTitleTips.setText(com.fenvatia.haoqing.health.export.R.string.punch_home_sport_tips_from_target_plan);
                    }

                    //隐藏去训练引导文案
                    moreLayout.setVisibility(View.GONE);

                    // With no sports, the method returns early and leaves the course list and its
                    // visibility as they were.
                    if (punchCardRecommendSportBean.getSports() == null || punchCardRecommendSportBean.getSports().size() <= 0) {
                        return;
                    }

                    List<Sport> sports = punchCardRecommendSportBean.getSports();
                    // Old cards are removed before inflating, so repeated calls (tab switches,
                    // date changes) do not pile up duplicates.
                    llCourseList.removeAllViews();

                    int sportCount = 0;

                    for (int i = 0; i < sports.size(); i++) {
                        Sport sport = sports.get(i);

                        // Only courses with status 0 get a card. Null entries and other statuses
                        // are skipped but still counted by the loop index.
                        if (sport == null || sport.getStatuss() != 0) {
                            continue;
                        }

                        sportCount++;
                        // 填充要显示的子View
                        View trainItem = LayoutInflater.from(this).inflate(com.fenvatia.haoqing.base.view.R.layout.course_detail_course_item, llCourseList, false);
                        ImageDraweeView iv_cover = trainItem.findViewById(R.id.iv_cover);
                        TextView tv_course_name = trainItem.findViewById(com.fenvatia.scale.R.id.tv_course_name);
                        TextView tv_course_info = trainItem.findViewById(com.fenvatia.scale.R.id.tv_course_info);
                        iv_cover.loadImageResized(sport.getImgUrl(), DensityUtil.dpToPx(136f));
                        tv_course_name.setText(sport.getName());
                        tv_course_info.setText(SportTextUtils.describeRun(HealthPunchHomeActivity.this, sport.getDuration(), sport.getLevel(), sport.getFatBurning()));
                        // The index is the position in the full sports list, including skipped
                        // entries, and it is what the presenter receives with that list.
                        final int index = i;
                        trainItem.setOnClickListener(v -> {
                            getMPresenter().showRecommendSports(sports, sport.getSource(), index, punchCardRecommendSportBean.getSkipJump(), punchCardRecommendSportBean.getTrainplanType());

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        llCourseList.addView(trainItem);
                    }

                    // sportCount counts inflated cards. If every course was filtered out, the
                    // section stays hidden even on the sport tab.
                    if (sportCount > 0 && tabMode == 1) {
                        llTodayWaitSport.setVisibility(View.VISIBLE);
                    } else {
                        llTodayWaitSport.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void saveInputTypeSuccess() {
        showToast(R.string.health_punch_input_setting_success);
    }

    @Override
    public void getInputTypeSetting(int type) {
        // The chosen input mode is kept in the field and saved per user in the health preferences.
        inputType = type;
        HealthPreferences.setFoodInputTypeSetting(userBase.getUserId(), inputType);
    }

    @Override
    public void getLatestSuccess(RecipeDataBean bean) {
        // With no latest dish, the generate-dish dialog opens. Otherwise the dish detail for the
        // returned bean opens.
        if (bean == null) {
            GenerateDishDialog.Companion.newInstance().show(getSupportFragmentManager(), "generateDishDialog");
            return;
        }
        HealthNavigationKt.openGeneratedDishDetail(this, bean);
    }

    @Override
    public void editStepRecordSuccess() {
        // Posting value 200 comes back to OnStepStateRefresh, which reloads today's data.
        EventBus.getDefault().post(new ShareHolders.IntValueHolder(200));
    }

    public void showInputTypeDialog() {

        String tag = PunchInputDialog.class.getSimpleName();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            beginTransaction.remove(prev);
        }

        // The dialog preselects inputType and passes the user's choice to the presenter to save.
        // Returning null satisfies the Kotlin function type.
        inputTypeDialog = PunchInputDialog.newInstance(inputType, integer -> {
            getMPresenter().saveInputTypeSetting(integer);
            return null;
        });

        // 添加 Fragment 到当前宿主的生命周期
        getLifecycle().addObserver(inputTypeDialog);
        if (HealthPunchHomeActivity.this.isFinishing() || inputTypeDialog.isShowing()) {
            return;
        }
        inputTypeDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void refreshHeatRecord() {
        refreshHeatFlag = true;
    }

    @Override
    public void isOpenWeChatPush(boolean open) {
        wechatPushOpen = open;
    }

    private final Runnable mealDetailRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }

            // Without loaded data, an empty meal bean is passed so the add-diet screen still opens
            // for mealTypeId.
            FoodsTypeBean defaultBean = new FoodsTypeBean();
            FoodsTypeBean foodsTypeBean = homeBean != null ? homeBean.getFoodTypeBean(mealTypeId) : defaultBean;
            HealthNavigationKt.openAddDietWithTab(HealthPunchHomeActivity.this, mealTypeId, customCalory, foodsTypeBean, currDate, dietAddTabIndex);
        }
    };

    private void jumpToMealType(int typeId) {
        // mealTypeId must be stored before the runnable runs, because a deferred run after
        // loadDateDiet reads the field, not an argument.
        mealTypeId = typeId;
        hideGuide();

        if (homeBean == null) {
            getMPresenter().loadDateDiet(currDate, false, mealDetailRunnable);
            return;
        }
        mealDetailRunnable.run();
    }

    private void showSnackDialog() {
        // A new sheet is built only when none is showing, so repeated taps do not stack sheets. It
        // offers the three period snacks 1006–1008.
        if (bottomDialog == null || !bottomDialog.isShowing()) {
            bottomDialog = new BottomDialog(this);
            bottomDialog.addView(getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_breakfast_snack), 0, (dialog, which) -> {
                        dialog.dismiss();
                        jumpToMealType(1006);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
            ).addView(getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_lunch_snack), 0, (dialog, which) -> {
                dialog.dismiss();
                jumpToMealType(1007);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }).addView(getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_punch_dinner_snack), 0, (dialog, which) -> {
                dialog.dismiss();
                jumpToMealType(1008);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            if (HealthPunchHomeActivity.this.isFinishing()) {
                return;
            }
            bottomDialog.show();
        }
    }

    @Override
    public void onDelectDiet(int dietPos, int itemPos, FoodsTypeBean bean,FoodAddBean foodAddBean) {
        // Only the item position within the meal is used for the delete confirmation.
        showDeleteDietDialog(bean, itemPos);
    }

    @Override
    public void onChangeDiet(int dietPos, int itemPos, FoodsTypeBean bean,FoodAddBean foodAddBean) {

        // The dialog opens in edit mode for one food item. Saving replaces the item at itemPos,
        // deleting goes through the confirmation, and changing the period opens
        // showMealTypeDialog.
        HealthDialogs.showAddDietDialog(getSupportFragmentManager(),
                foodAddBean,
                true,
                bean.getPunchType(),
                new AddDietDialog.OnFoodAddListener() {
                    @Override
                    public void onFoodAdd(FoodAddBean foodAddBean) {
                        DebugLogger.Companion.debug("tester onChangeDiet bean = " + foodAddBean.toString());

                        // The meal's items are decoded, the edited item is swapped in only when
                        // itemPos is within range, and the whole meal is sent to editDiet. An
                        // out-of-range position drops the edit.
                        List<FoodAddBean> list = bean.getFoodAddBeansByJson();
                        if (list != null &&
                                list.size() > 0 &&
                                itemPos >= 0 &&
                                itemPos < list.size()
                        ) {
                            list.set(itemPos, foodAddBean);
                            bean.setFoodAddBeans(list);
                            getMPresenter().editDiet(currDate, bean);
                        }
                    }
                },
                deletedBean -> showDeleteDietDialog(bean, itemPos),
                new AddDietDialog.OnPunchTypeChangeListener() {
                    @Override
                    public void onPunchTypeChange(FoodAddBean foodAddBean) {
                        showMealTypeDialog(itemPos, bean, foodAddBean);
                    }
                }
        );
    }

    /**
     * 饮食弹窗，修改食物项时的时段切换弹窗
     */
    private void showMealTypeDialog(int foodPos, FoodsTypeBean oldFoodsTypeBean, FoodAddBean foodAddBean) {
        // Moving a food item between meal periods. The item is removed from the old period's list,
        // added to the target period's list, and both lists are serialized and saved in one
        // saveDietRecord call.
        if (isFinishing() || oldFoodsTypeBean == null) {
            return;
        }

        int oldTypeId = oldFoodsTypeBean.getPunchType();
        String tag = MealTypeDialog.class.getSimpleName();

        mealTypeDialog = MealTypeDialog.newInstance(oldTypeId, MealTypeSource.ChangePunchMealType);

        mealTypeDialog.setListener(new MealTypeListener() {
            @Override
            public void onMealTypeSelect(int typeId) {
                // Choosing the same period, or having no loaded data, does nothing.
                if (homeBean == null || typeId == oldTypeId) {
                    return;
                }

                FoodsTypeBean selectFoodsTypeBean = homeBean.getFoodTypeBean(typeId);

                //把旧的FoodAddBean 列表拿出来
                List<FoodAddBean> foodAddBeans = oldFoodsTypeBean.getFoodAddBeansByJson();
                // The removal happens only for a valid position. An invalid position leaves the
                // old list whole, while the item is still added to the target.
                if (foodAddBeans != null && foodAddBeans.size() > 0 && foodPos >= 0 && foodPos < foodAddBeans.size()) {
                    foodAddBeans.remove(foodPos);
                }

                //若FoodAddBean 列表为空，则亦要传输空列表数据
                if (foodAddBeans == null) {
                    foodAddBeans = new ArrayList<>();
                }


                //旧时段的饮食项数据处理
                JSONArray oldDpJson = new JSONArray();
                JSONObject json1;
                for (FoodAddBean dp : foodAddBeans) {
                    json1 = new JSONObject();
                    json1.put("calory", dp.getCalory());
                    json1.put("foodId", dp.getFood().getId());
                    json1.put("quantity", dp.getQuantity());
                    json1.put("unit", dp.getUnit());
                    json1.put("unitId", dp.getUnitId());

                    JSONObject json = new JSONObject();
                    json.put("calory", dp.getFood().getCalory());
                    json.put("id", dp.getFood().getId());
                    json.put("name", dp.getFood().getName());
                    json.put("type", dp.getFood().getType());
                    json.put("unit", dp.getFood().getUnit());
                    json1.put("food", json);
                    oldDpJson.add(json1);
                }


                //把修改的饮食项加入新的时段列表中
                List<FoodAddBean> newFoodsList = selectFoodsTypeBean.isFastCard() ? null : selectFoodsTypeBean.getFoodAddBeansByJson();
                if (newFoodsList == null) {
                    newFoodsList = new ArrayList<>();
                }
                newFoodsList.add(foodAddBean);

                JSONArray newDpJson = new JSONArray();
                JSONObject json2;
                for (FoodAddBean dp : newFoodsList) {
                    json2 = new JSONObject();
                    json2.put("calory", dp.getCalory());
                    json2.put("foodId", dp.getFood().getId());
                    json2.put("quantity", dp.getQuantity());
                    json2.put("unit", dp.getUnit());
                    json2.put("unitId", dp.getUnitId());

                    JSONObject json = new JSONObject();
                    json.put("calory", dp.getFood().getCalory());
                    json.put("id", dp.getFood().getId());
                    json.put("name", dp.getFood().getName());
                    json.put("type", dp.getFood().getType());
                    json.put("unit", dp.getFood().getUnit());
                    json2.put("food", json);
                    newDpJson.add(json2);
                }


                // 选中的时段是快速打卡时，需先弹窗确认再修改
                boolean isSoffCard = selectFoodsTypeBean.isFastCard();

                String oldPunchActionContent = oldDpJson.toJSONString();
                String newPunchActionContent = newDpJson.toJSONString();

                // 旧饮食项的时段不变，新饮食项的时段更换为新的时段的handler
                Runnable changePunchMealTypeHandler = new Runnable() {
                    @Override
                    public void run() {
                        // One call carries both periods: the old type with its reduced list and
                        // the new type with its extended list.
                        getMPresenter().saveDietRecord(currDate, oldFoodsTypeBean.getPunchType(),oldPunchActionContent, typeId,newPunchActionContent);
                    }
                };

                if (isSoffCard) {
                    //是快速打卡时，要弹窗提示确认修改
                    showChangeConfirmDialog(changePunchMealTypeHandler);
                } else {
                    changePunchMealTypeHandler.run();
                }

            }
        });
        // The selection listener is cleared on dismiss.
        mealTypeDialog.setDismissListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismissEvent() {
                mealTypeDialog.clearListener();
            }
        });
        mealTypeDialog.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void isShowLoading(boolean show) {
        // The loading dialog shows at once but hides only after a single 350 ms timer tick on the
        // main thread. The subscription is stored in disposable so onDestroy can cancel it.
        if (show) {
            showLoadDialog(false);
            return;
        }
        Observable.interval(350L, TimeUnit.MILLISECONDS).take(1L).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        // A timer disposed by onDestroy must not hide the dialog. disposable is
                        // assigned in onSubscribe before any tick arrives.
                        if (disposable.isDisposed()) {
                            return;
                        }
                        hideLoadDialog();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }
    @Override
    public void onClickRecognitionImage(FoodsTypeBean foodsTypeBean, int position, String currentImage, List<String> datas) {
        // An empty or null image list opens nothing.
        if(datas == null || datas.isEmpty()){
            return;
        }
        MomentBean momentBean = new MomentBean();
        // The image URLs go to the browser as one JSON array string. Its delete action removes
        // just the current image, and its search action looks up food for that image.
        momentBean.setImgUrl(JSON.toJSONString(datas));
        EntryPoints.getContextEntryPoint(getContext(), LazyServiceEntryPoint.class).getLazyImageService().openImageBrowserWithCallbacks(getContext(), momentBean, position,
                true,
                BrowseViewTypeEnum.FOOD_AI_RECOGNITION,
                () -> showDeleteImageDialog(foodsTypeBean, false, currentImage, datas),
                () -> getMPresenter().searchFood(currentImage));
    }

    @Override
    public void onDeleteRecognitionImage(FoodsTypeBean foodsTypeBean, String currentImage, List<String> datas) {
        // The delete button on the meal row asks to remove all recognition images for that period.
        showDeleteImageDialog(foodsTypeBean, true, currentImage, datas);
    }

    @Override
    public void onAddPackage(FoodsTypeBean foodsTypeBean) {
        showAddFoodDialog(foodsTypeBean);
    }

    private void showAddFoodDialog(FoodsTypeBean bean) {
        String tag = PackageAddDialog.class.getSimpleName();
        // The package dialog opens with the meal's decoded food items as a bottom full-screen
        // dialog.
        PackageAddDialog packageAddDialog = PackageAddDialog.newInstance13(bean.getFoodAddBeansByJson(), 0);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            beginTransaction.remove(prev);
        }

        if (HealthPunchHomeActivity.this.isFinishing()
                || packageAddDialog.isShowing()) {
            return;
        }
        packageAddDialog.setStyle(0, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme);
        packageAddDialog.show(getSupportFragmentManager(), tag);

    }

    //选择运动添加
    @Override
    public void onChangeSport(int itemPos, HealthHomeBean.ExercisesTypeBean bean) {

        // Only the first exercise entry (index 0) of the bean is edited. Saving writes it back
        // into the decoded list and sends the bean to editSport, and deleting goes through the
        // confirmation.
        HealthDialogs.showExerciseDialog(
                getSupportFragmentManager(),
                getApplicationContext(),
                bean.getSportAddBeansByJson().get(0),
                bmr,
                true,
                new AddExerciseDialog.OnConfirmListener() {
                    @Override
                    public void onSportAdded(SportAddBean sportAddBean) {
                        List<SportAddBean> sportList = bean.getSportAddBeansByJson();
                        sportList.set(0, sportAddBean);
                        bean.setSportAddBeans(sportList);
                        getMPresenter().editSport(currDate, bean);
                    }
                },
                new AddExerciseDialog.OnDeleteListener() {
                    @Override
                    public void onSportAdded(SportAddBean sportAddBean) {
                        showDeleteSportDialog(bean, itemPos);
                    }
                });

    }

    //编辑步数记录
    @Override
    public void onEditStepRecord(int position, SportAddBean bean) {
        showEditStepDialog(bean);
    }

    private void showEditStepDialog(SportAddBean bean) {

        // The step dialog opens with the entry's count. The value it returns is passed to
        // requestInputTypeSetting.
        if (bean == null || HealthPunchHomeActivity.this.isFinishing()) {
            return;
        }
        HealthEditStepRecordDialog
                .create(bean.getCount(), (type) -> {
                    getMPresenter().requestInputTypeSetting(type);
                })
                .show(getSupportFragmentManager(), "HealthEditStepRecordDialog");
    }

    //删除运动
    @Override
    public void onDelectSport(int itemPos, HealthHomeBean.ExercisesTypeBean bean) {
        showDeleteSportDialog(bean, itemPos);
    }

    @Override
    public void onMealDetailClick(FoodsTypeBean foodsTypeBean) {
        // Opens the meal detail screen with the custom calorie target for that meal period.
        HealthPunchMealDetailActivity.start(this, customCalory, foodsTypeBean);
    }

    @Override
    public void onClick(View view, CalendarCell calendarCell, HealthCalendarMonthBean.CellState weekCellState) {
    }

    @Override
    public void onClick(CustomDate customDate) {
        //选中新日期
        currDate = customDate;

        if (calendar != null) {
            calendar.dismiss();
        }

        tvTitle.setText(com.fenvatia.haoqing.health.HealthCalculationHelper.getDateLabel(this, customDate));

        //刷新显示
        getMPresenter().refreshDate(currDate, false);
        getMPresenter().requestHomeData();
        showRecommendSport(recommendSport);
        updateRecipeVisibility();
    }

    private boolean isSelectedDateToday() {
        // Both sides are converted to day-start seconds and compared as calendar days, so any time
        // within today counts.
        int nowSelectedDate = currDate.toZeoDateUnix();
        int now = new CustomDate().toZeoDateUnix();
        return DateUtils2.isSameDay(now, nowSelectedDate);
    }

    private RecentWeekAdapter recentWeekAdapter;

    private int jumpType;

    private void initRecentWeek() {
        // The strip is a 7-column grid. A tap moves the highlight, sets currDate from the row's
        // day-start seconds and calls refreshDate. Unlike a calendar pick, it does not call
        // requestHomeData.
        recentWeekAdapter = new RecentWeekAdapter();

        rvRecentSevenDays.setNestedScrollingEnabled(false);
        rvRecentSevenDays.setLayoutManager(new GridLayoutManager(this, 7));
        rvRecentSevenDays.setAdapter(recentWeekAdapter);
        recentWeekAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<RecentWeekBean> myData = recentWeekAdapter.getData();
            for (int i = 0; i < myData.size(); i++) {
                RecentWeekBean weekBean = myData.get(i);
                weekBean.setSelect(i == position);
            }

            recentWeekAdapter.notifyDataSetChanged();
            //选中新日期
            currDate = new CustomDate(new Date(myData.get(position).getDateNum() * 1000L));

            tvTitle.setText(com.fenvatia.haoqing.health.HealthCalculationHelper.getDateLabel(this, currDate));
            getMPresenter().refreshDate(currDate, false);

            showRecommendSport(recommendSport);
            updateRecipeVisibility();
        });
        fillRecentWeekData();
    }

    private void fillRecentWeekData() {
        // Builds the seven rows from six days ago through today, oldest first, each at local
        // midnight. Every calorie starts at -1 until updateRecentWeekCalory fills it in.
        Calendar calendar = CalendarUtil.now();
        Date today = calendar.getTime();

        List<RecentWeekBean> weekData = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            // The calendar is cleared and reset to today on every pass, so each iteration
            // subtracts i days from midnight today rather than building on the previous loop.
            calendar.clear();
            calendar.setTime(today);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            int dateNum = (int) (calendar.getTimeInMillis() / 1000);

            RecentWeekBean weekBean = new RecentWeekBean();
            // The row matching currDate is pre-selected. A currDate outside the last seven days
            // leaves no row highlighted.
            if (currDate.toZeoDateUnix() == dateNum) {
                weekBean.setSelect(true);
            }
            weekBean.setCalory(-1);
            weekBean.setDateNum(dateNum);
            weekData.add(weekBean);

        }
        recentWeekAdapter.setList(weekData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrainCourseComplete(Wrappers.IntValueHolder event) {
        // A finished training course can change the recommendation, so it is requested again.
        getMPresenter().requestRecommendSport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaoqingPlusStatusDataUpdateEvent(PlusMemberEvents.HaoqingPlusStatusEvent event) {
        updateAnalysisFreeTip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trainStatusEvent(Wrappers.Counter event) {
        // Only the completion mode triggers a new recommendation request.
        if (event.getBase() == Wrappers.Counter.MODE_COMPLETE) {
            getMPresenter().requestRecommendSport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseReportSuccess(Wrappers.EmptyHolderAlt event) {
        // A course report affects recommendations and calories, so everything is reloaded and the
        // refresh-heat broadcast is armed for exit.
        getMPresenter().requestRecommendSport();
        getMPresenter().refreshDate(currDate, false);
        getMPresenter().requestHomeData();
        refreshHeatRecord();
    }

    /**
     * This subscriber has no thread mode, so it runs on the posting thread, which is EventBus's
     * default. The event's count is matched against food ids and its flag becomes the favorite
     * value 1 or 0.
     */
    @Subscribe
    public void onDietCollectEvent(HealthDataHolder.IntFlagPair event) {
        if (homeBean == null || homeBean.getFoods() == null) {
            return;
        }

        List<FoodsTypeBean> foods = homeBean.getFoods();
        for (int i = 0; i < foods.size(); i++) {
            FoodsTypeBean foodsTypeBean = foods.get(i);
            List<FoodAddBean> foodList = foodsTypeBean.getFoodAddBeansByJson();
            if (foodList != null) {
                for (int j = 0; j < foodList.size(); j++) {
                    FoodAddBean foodAddBean = foodList.get(j);
                    FoodBean food = foodAddBean.getFood();
                    if (food.getId() == event.getCount()) {
                        food.setIsFavorite(event.getFlag() ? 1 : 0);
                        foodAddBean.setFood(food);
                        foodList.set(j, foodAddBean);
                    }
                }
                foodsTypeBean.setFoodAddBeans(foodList);
                // Each meal's content string is re-serialized from the edited list, keeping the
                // bean's JSON in step with the favorite change before the screen is redrawn
                // without a reload.
                foodsTypeBean.setContent(JSON.toJSONString(foodList, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect));
            }
            foods.set(i, foodsTypeBean);
        }
        homeBean.setFoods(foods);
        showDateUi(homeBean, false);
    }

    @Subscribe
    public void onNutrientRatioChangeEvent(ResultHolders.NutrientRatioChangeEvent event) {
        // A change in nutrient ratio or intake target alters the server figures, so the day is
        // fetched again.
        getMPresenter().refreshDate(currDate, false);
        getMPresenter().requestHomeData();
    }

    @Subscribe
    public void onChangeIntakeEvent(ResultHolders.IntakeChangeEvent event) {
        getMPresenter().refreshDate(currDate, false);
        getMPresenter().requestHomeData();
    }

    @Subscribe
    public void onPunchDietSuccEvent(HealthDataHolder.PunchDietSuccessEvent event) {
        refreshAfterPunch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncFoodPunchEvent(ResultHolders.SyncFoodPunchEvent event) {
        refreshAfterPunch();
    }

    private void refreshAfterPunch() {
        // Marks this session as punched, which enables the success dialog and the rating prompt,
        // then shows the diet-task dialog and reloads the day.
        hasPunchedDiet = true;
        needShowPunchTip = true;
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());

        ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(getContext(), EnumIntegralTaskV2.TASK_RECORD_DIET, true);

        getMPresenter().refreshDate(currDate, false);
        getMPresenter().requestHomeData();
        refreshHeatRecord();
    }

    @Subscribe
    public void onSportCollectEvent(HealthDataHolder.IntFlagState event) {
        // Same in-place favorite update as for foods, matched on exercise id. Entries with a null
        // exercise are skipped.
        if (homeBean == null || homeBean.getExercises() == null) {
            return;
        }

        List<HealthHomeBean.ExercisesTypeBean> exercisesList = homeBean.getExercises();
        for (int i = 0; i < exercisesList.size(); i++) {
            HealthHomeBean.ExercisesTypeBean exercisesTypeBean = exercisesList.get(i);
            List<SportAddBean> list = exercisesTypeBean.getSportAddBeansByJson();
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    SportAddBean sportAddBean = list.get(j);
                    SportBean sportBean = sportAddBean.getExercise();
                    if (sportBean != null && sportBean.getId() == event.getCount()) {
                        sportBean.setIsFavorite(event.getFlag() ? 1 : 0);
                        sportAddBean.setExercise(sportBean);
                        list.set(j, sportAddBean);
                    }
                }
                exercisesTypeBean.setSportAddBeans(list);
                exercisesTypeBean.setContent(JSON.toJSONString(list, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect));
            }
            exercisesList.set(i, exercisesTypeBean);
        }
        homeBean.setExercises(exercisesList);
        showDateUi(homeBean, false);
    }

    @Subscribe
    public void onPunchSportSuccEvent(HealthDataHolder.ExercisesTypeHolder event) {
        // A sport punch sets hasPunchedDiet but not needShowPunchTip, so it can lead to the rating
        // prompt but never to the punch-success dialog.
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());

        ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).showTaskDialog(getContext(), EnumIntegralTaskV2.TASK_RECORD_SPORT, true);
        hasPunchedDiet = true;

        getMPresenter().refreshDate(currDate, false);
        getMPresenter().requestHomeData();
        showToast(R.string.habit_complete_task_dialog_title);

        refreshHeatRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareHQSuccess(ShareHolders.ShareSuccessEvent event) {
        // Only share type 21 is tracked, with the food calorie text currently shown.
        if (event.getType() == 21) {
            String foodCalorie = tvFoodCalorie.getText().toString();
            ShareModuleBean shareModuleBean = new ShareModuleBean(event.getType(), "饮食打卡", StringUtil.defaultIfEmpty(foodCalorie, ""));
            SensorsTracker.getInstance().trackShareToCommunity(shareModuleBean, getString(com.fenvatia.haoqing.base.view.R.string.ym_share_hq_community));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnStepStateRefresh(ShareHolders.IntValueHolder event) {
        // Only the value-200 step refresh counts, and only while today is selected, since steps
        // are recorded for today.
        if (event.getValue() != 200 || isFinishing() || currDate == null) {
            return;
        }
        if (isSelectedDateToday()) {
            FileLogger.debug("step", "4.OnStepStateRefresh OnStepStateRefresh！！");
            getMPresenter().refreshDate(currDate, false);
            getMPresenter().requestHomeData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recipeChangeEvent(RecipeHolders.SelectionState event) {
        // A recipe change affects recommended intake, so only the seven-day strip is requested
        // again.
        getMPresenter().requestRecentWeek();
    }

    private void showEmptyTip() {
        if (isFinishing()) {
            return;
        }
        // The composition is loaded and started only when the animation is not already playing, so
        // repeated loads do not restart it.
        if (!binding.pagHealthPunchDietEmptyTip.isPlaying()) {
            binding.pagHealthPunchDietEmptyTip.setComposition(PAGFile.Load(getAssets(), "pag/health/pag_health_punch_diet_empty_tip.pag"));
            binding.pagHealthPunchDietEmptyTip.setRepeatCount(0);
            binding.pagHealthPunchDietEmptyTip.play();
        }
        binding.pagHealthPunchDietEmptyTip.setVisibility(View.VISIBLE);
    }

    private void hideEmptyTip() {
        // Stops the empty-tip animation if it is playing and hides it. It does nothing once the
        // activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (binding.pagHealthPunchDietEmptyTip.isPlaying()) {
            binding.pagHealthPunchDietEmptyTip.stop();
        }
        binding.pagHealthPunchDietEmptyTip.setVisibility(View.GONE);
    }

    /**
     * 设置弹窗，再次点击时关闭
     */
    private void showSettingPopup() {
        // A fresh popup is created on each call. Its single action opens the input-type dialog,
        // and the popup is dropped below the settings button.
        settingPopup = new HealthPunchSettingPopup(this);
        settingPopup.setOnAction(() -> {
            showInputTypeDialog();
            return null;
        });

        if (settingPopup.isShowing()) {
            settingPopup.dismiss();
        } else {
            settingPopup.showAsDropDown(llSetting, 0, 0);
        }
    }
}
