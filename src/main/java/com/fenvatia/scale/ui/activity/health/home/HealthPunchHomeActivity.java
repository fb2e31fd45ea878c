/*
 * Drives the diet and exercise check-in screen for one selected day: it reads the start tab, day
 * and jump code from the launching intent, asks the presenter for that day's data and draws the
 * calorie summary, the meal and exercise lists, the nutrient bars, a seven-day strip and the
 * planned-course block. The selected day in customDate is shared state that the title calendar,
 * the seven-day strip and each presenter reload all read or change, and homeBean caches the last
 * loaded day so edits, deletes, shares and favourite changes can work on it. Adapter and dialog
 * callbacks route edits and deletions back to the presenter, which reports through the view
 * methods such as showDateUi and showRecentWeekInTake. EventBus is registered in initView and
 * unregistered in onDestroy; check-in events in between set the flags that onDestroy reads to post
 * a heat-record refresh event and to schedule the rating dialog.
 */
package com.fenvatia.scale.ui.activity.health.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.logic.bean.UserBase;
import analytics2.SensorsTracker;
import com.fenvatia.scale.logic.sensors.ShareModuleBean;
import com.fenvatia.scale.logic.shealth.ShealthHelper;
import com.fenvatia.scale.logic.shealth.ShealthManager;
import com.fenvatia.scale.ui.activity.community.view.BottomListDialog;
import com.fenvatia.scale.ui.activity.course.CourseEvents;
import com.fenvatia.scale.ui.activity.course.CourseUtils;
import com.fenvatia.scale.ui.activity.cydetor.home.CydeTorHomeActivity;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.scale.ui.activity.health.HealthCalculationHelper;
import com.fenvatia.scale.ui.activity.health.SportDialogHelper;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthDayNutrientBean;
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean;
import com.fenvatia.scale.ui.activity.health.bean.RecentWeekBean;
import com.fenvatia.scale.ui.activity.health.bean.SportAddBean;
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.activity.health.dialog.HealthAddDietDialog;
import com.fenvatia.scale.ui.activity.health.dialog.HealthAddExerciseDialog;
import com.fenvatia.scale.ui.activity.health.dialog.HealthDeitAddPackageDialog;
import com.fenvatia.scale.ui.activity.health.dialog.HealthDietCalendarDialog;
import com.fenvatia.scale.ui.activity.health.diet.HealthDietAddActivity;
import com.fenvatia.scale.ui.activity.health.sport.HealthSportAddActivity;
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean;
import com.fenvatia.scale.ui.activity.health.view.HealthCaloryProgressView;
import com.fenvatia.scale.ui.activity.health.view.HealthDietCalendarView;
import com.fenvatia.scale.ui.activity.health.view.NutrientProgressView;
import com.fenvatia.scale.ui.activity.main.appscore.AppScoreHelper;
import com.fenvatia.scale.ui.activity.main.recipe.home.RecipeListActivity;
import com.fenvatia.scale.ui.activity.newtarge.bean.PunchCardRecommendSportBean;
import com.fenvatia.scale.ui.activity.newtarge.bean.Sport;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CalendarCell;
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.integral.EnumIntegralTask;
import com.fenvatia.scale.ui.integral.IntegralTaskHelper;
import com.fenvatia.scale.ui.versionguide.diet.GuideHealthHomeAnalyse;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.DateUtils2;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import timber.log.Timber;

import unnamed.AlarmContentStore;
import unnamed.AnalyticsTracker;
import app.registry.ServiceRegistry;
import unnamed.BleEvent;
import unnamed.EventMessages;
import unnamed.GuideHelper;
import unnamed.IoScheduler;
import logging.Logger;
import unnamed.MainScheduler;
import unnamed.MedalEvents;

/**
 * 功能：饮食主页
 */
public class HealthPunchHomeActivity extends BaseMVPActivity<HealthPunchHomeContract.HealthPunchHomeContractPresenter> implements HealthPunchHomeContract.HealthPunchHomeContractView,
        DietPunchAdapter.Listener, SportPunchAdapter.Listener, HealthDietCalendarView.OnCellClickListener {

    /**
     * Used both as the value of the "type" intent extra and as the value of selectedTab; initView
     * opens the diet tab only for DIET_TYPE, so any other extra value, not just SPORT_TYPE, opens
     * the exercise tab.
     */
    public static final int DIET_TYPE = 0; // 饮食
    public static final int SPORT_TYPE = 1;// 运动

    /**
     * onActivityResult reacts only when the request code is 1 and the result code is 2 together;
     * any other pair is ignored.
     */
    public static final int CHANGE_CALORIE_REQUEST_CODE = 1;// 更改打卡热量请求code
    public static final int CHANGE_CALORIE_RESULT_CODE = 2;// 更改打卡热量结果code

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.tv_residue_calorie)
    TextView mResidueCalorieTv;
    @BindView(R.id.calorie_progress)
    HealthCaloryProgressView calorieProgress;
    @BindView(R.id.tv_calorie_tips)
    TextView mCalorieTipsTv;
    @BindView(R.id.tv_recommend_calorie_tips)
    TextView mRecommendCalorieTipsTv;


    @BindView(R.id.tv_sport_calorie)
    TextView mSportCalorieTv;
    @BindView(R.id.tv_food_calorie)
    TextView mDietCalorieTv;
    @BindView(R.id.layout_diet_no_data)
    View mDietNoDateView;
    @BindView(R.id.layout_sport_no_data)
    View mSportNoDateView;
    @BindView(R.id.recycle_dite)
    RecyclerView mDietRecycle;
    @BindView(R.id.recycle_sport)
    RecyclerView mSportRecycle;

    @BindView(R.id.tv_analysis)
    TextView mTvAnalysis;
    @BindView((R.id.tv_ready_days))
    TextView mReadyDaysTv;

    @BindView(R.id.nutrient_carb)
    NutrientProgressView mNutrientCarb;
    @BindView(R.id.nutrient_fat)
    NutrientProgressView mNutrientFat;
    @BindView(R.id.nutrient_protein)
    NutrientProgressView mNutrientProtein;

    @BindView(R.id.rv_recent_seven_days)
    RecyclerView mRecentWeekRv;

    @BindView(R.id.guide_content_root)
    View mGuideContentRoot;
    @BindView(R.id.scaleManImg)
    PAGView mScaleManPag;

    @BindView(R.id.tv_select_diet)
    TextView mTvSelectDiet;
    @BindView(R.id.tv_select_sport)
    TextView mTvSelectSport;
    @BindView(R.id.iv_use)
    ImageView mSelectedIv;
    @BindView(R.id.ll_course_list)
    LinearLayout mLlTodayCourseList;
    @BindView(R.id.ll_today_wait_sport)
    LinearLayout mLlTodayWaitSport;
    @BindView(R.id.more_layout)
    ConstraintLayout mClMoreSport;
    @BindView(R.id.sport_punch_wait_title_tips)
    TextView sportTitleTipsTv;

    @BindView(R.id.fl_diet)
    FrameLayout mDietLayout;

    @BindView(R.id.fl_sport)
    FrameLayout mSportLayout;

    @BindView(R.id.ns_health_home)
    NestedScrollView mScrollHomeView;

    /**
     * Kept so onDestroy can dismiss the guide dialog if it is still showing when the screen
     * closes.
     */
    private HealthPunchCardSuccessGuideFragment punchSuccessGuideFragment;
    private CustomDate customDate;

    private DietPunchAdapter dietAdapter;
    private SportPunchAdapter sportAdapter;
    private RecentWeekAdapter recentWeekAdapter;

    private HealthDietCalendarDialog calendarDialog;
    private HealthHomeBean homeBean;

    /**
     * Start tab taken from the intent; after initView the live tab is tracked in selectedTab
     * instead.
     */
    private int type;
    /**
     * Jump code from the intent; only 100 to 104 trigger an action in handleJumpType, so the
     * default 0 opens the screen without jumping anywhere.
     */
    private int jumpType;
    // 是否存在打卡信息
    private boolean hasPunchedToday;
    // 本次是否完成饮食打卡，用于显示打卡成功引导
    private boolean dietPunchedNow;
    // 饮食记录是否已满7天
    private boolean weekDietRecorded;

    /**
     * Read by showRecommendSport to decide whether the planned-course and more-exercise blocks may
     * be visible; both stay hidden while the diet tab is selected.
     */
    private int selectedTab;

    /**
     * Last recommendation from the presenter, cached so that tab switches and date changes can
     * redraw the planned-course block without another load.
     */
    private PunchCardRecommendSportBean recommendSport;

    /**
     * Posted on the shared ActivityStack handler rather than a view, so it can still fire after
     * this screen starts finishing; the isFinishing check stops the guide from being attached to a
     * closing screen.
     */
    private final Runnable analysisGuideRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            new GuideHealthHomeAnalyse(HealthPunchHomeActivity.this).showGuide(mTvAnalysis);
        }
    };

    /**************************dialog**********************************/
    private BottomListDialog mealTypeDialog;
    private UserBase userBase;
    /**
     * Holds only the most recent delayed hide started by isShowLoading; onDestroy disposes it so
     * hideLoadDialog is not called on a destroyed screen.
     */
    private Disposable loadingDisposable = null;

    /**
     * Default used until the first showDateUi copies the loaded value; it is passed to the
     * exercise add page and the exercise edit dialog.
     */
    private int bmr = 1500;
    /**
     * customCalory is the day's recommended intake and exerciseCalory the burned calories, both
     * copied in showDateUi and reused by the add pages, the analysis entry and the calorie change
     * page.
     */
    int customCalory = 0;
    int exerciseCalory = 0;

    /**
     * Stores the presenter in mPresenter as well as returning it, so the field is usable as soon
     * as initView runs.
     */
    @Override
    public HealthPunchHomeContract.HealthPunchHomeContractPresenter createPresenter() {
        mPresenter = new HealthPunchHomePresenter(this);
        return mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_punch_home;
    }

    /**
     * The shorter overloads fill in a fresh CustomDate and jump code 0; isSelectedToday treats a
     * fresh CustomDate as the current day, so these open today's record with no jump.
     */
    public static void to(Context context, int type) {
        to(context, type, new CustomDate());
    }

    public static void to(Context context, int type, CustomDate customDate) {
        to(context, type, customDate, 0);
    }

    /**
     * Puts the three values under the keys "type", "customDate" and "jumpType" that initView reads
     * back; CustomDate travels as a Serializable extra.
     */
    public static void to(Context context, int type, CustomDate customDate, int jumpType) {
        Intent intent = new Intent(context, HealthPunchHomeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("customDate", customDate);
        intent.putExtra("jumpType", jumpType);
        context.startActivity(intent);
    }

    public static void to(Context context, int type, int jumpType) {
        to(context, type, new CustomDate(), jumpType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full record sync runs at most once, guarded by a stored flag that is set right after
        // it is started and only when ShealthManager reports support and authorisation; the
        // refresh below runs on every open.
        if (!AlarmContentStore.isShealthSynced()
                && ShealthManager.isSupported()
                && ShealthManager.isAuthorized()) {
            ShealthHelper.syncRecords(2, new ArrayList<>());
            AlarmContentStore.setShealthSynced(true);
        }
        ShealthHelper.getInstance().refresh();
        GuideHelper.init(this, 2, false);

        // userBase must be read before showReturnUserGuide and showPunchGuide, which both look up
        // per-user guide flags by its id.
        userBase = UserManager.getInstance().getUser();

        initView();

        showReturnUserGuide();
    }

    /**
     * Both sides are reduced to their zero-hour unix seconds and compared as days, so any time
     * within the selected day counts as today.
     */
    private boolean isSelectedToday() {
        int nowData = new CustomDate().toZeoDateUnix();
        return DateUtils2.isSameDay(nowData, customDate.toZeoDateUnix());
    }

    // 按入口跳转到对应的添加页面
    private void handleJumpType() {
        // Codes 100, 101 and 102 open the same add pages as the breakfast, lunch and dinner rows
        // of onClickEvent, 103 opens the extra-meal picker and 104 the exercise add page; every
        // other code, including the default 0, does nothing.
        if (jumpType == 100
                || jumpType == 101
                || jumpType == 102
                || jumpType == 103) {
            if (jumpType == 100) {
                goDietAdd(6);
            } else if (jumpType == 101) {
                goDietAdd(7);
            } else if (jumpType == 102) {
                goDietAdd(8);
            } else if (jumpType == 103) {
                showSnackDialog();
            }
        } else if (jumpType == 104) {
            HealthSportAddActivity.to(this, customDate, bmr);
            hideGuide();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The presenter is initialised before anything else because the load calls at the end of this
     * method go through it.
     */
    private void initView() {
        mPresenter.init();
        // 状态栏及字体颜色
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setLightMode(this, true);

        // The check keeps a second register call from throwing if initView ever runs again while
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        type = getIntent().getIntExtra("type", 0);
        // Falls back to a fresh CustomDate when the extra is absent, so customDate is never null
        // after this point.
        if (getIntent() != null && getIntent().getSerializableExtra("customDate") != null) {
            customDate = (CustomDate) getIntent().getSerializableExtra("customDate");
        } else {
            customDate = new CustomDate();
        }
        jumpType = getIntent().getIntExtra("jumpType", 0);

        mTitleTv.setText(HealthCalculationHelper.getDateLabel(this, customDate));

        Typeface tt = FontUtils.getNumberTypeface(this);
        mResidueCalorieTv.setTypeface(tt);
        mSportCalorieTv.setTypeface(tt);
        mDietCalorieTv.setTypeface(tt);
        // Both lists sit inside the page's NestedScrollView, so nested scrolling is turned off and
        // the outer view scrolls them together with the rest of the page.
        mDietRecycle.setLayoutManager(new LinearLayoutManager(this));
        mDietRecycle.setNestedScrollingEnabled(false);
        dietAdapter = new DietPunchAdapter(this);
        dietAdapter.setListener(this);
        mDietRecycle.setAdapter(dietAdapter);

        sportAdapter = new SportPunchAdapter(this);
        mSportRecycle.setLayoutManager(new LinearLayoutManager(this));
        mSportRecycle.setNestedScrollingEnabled(false);
        mSportRecycle.setAdapter(sportAdapter);
        sportAdapter.setListener(this);
        // The tab is chosen before any data is loaded; at this point recommendSport is still null,
        // so the showRecommendSport call inside the tab method only hides blocks when the day is
        // not today.
        if (type == DIET_TYPE) {
            selectDietTab();
        } else {
            selectSportTab();
        }

        // The seven placeholder days must exist before loadRecentWeek answers, because
        // updateRecentWeek only fills in days already in the adapter and ignores any others.
        initRecentWeekView();

        // The only refreshDate call in this file that passes true, so the jump handling in
        // showDateUi runs for this first load only and not for later reloads of the same screen.
        mPresenter.refreshDate(customDate, true);
        mPresenter.loadRecentWeek();
        mPresenter.loadRecommendSport();
    }

    @OnClick({
            R.id.tv_recipes_diet_plan,
            R.id.tv_select_diet,
            R.id.tv_select_sport,
            R.id.ll_breakfast,
            R.id.ll_lunch,
            R.id.ll_dinner,
            R.id.ll_snack,
            R.id.ll_sport,
            R.id.title_date,
            R.id.calorie_progress,
            R.id.ll_share,
            R.id.more_tv,
            R.id.tv_analysis,
            R.id.guide_content_root
    })
    public void onClickEvent(final View view) {
        // Drops the click when ClickUtils.isClickValid rejects this view id, so a rejected tap
        // neither opens a page nor sends a tracking event.
        if (!ClickUtils.isClickValid(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_breakfast:
                goDietAdd(6);
                AnalyticsTracker.track("c_diet_breakfast_click");
                break;
            case R.id.ll_lunch:
                goDietAdd(7);
                AnalyticsTracker.track("c_diet_lunch_click");
                break;
            case R.id.ll_dinner:
                goDietAdd(8);
                AnalyticsTracker.track("c_diet_dinner_click");
                break;
            case R.id.ll_snack:
                showSnackDialog();
                break;

            case R.id.more_tv:
                CydeTorHomeActivity.start(this);
                break;
            case R.id.tv_analysis:
                // Builds the analysis page address from the selected day in zero-hour unix
                // seconds, the burned calories and the recommended intake, in that order of format
                // arguments, as of the last showDateUi.
                DensityUtil2.openUrl(this, String.format("https://analysis.example/diet-analysis_v3/?date=%1$s&calorie=%2$s&recommendIntake=%3$s&version=4", customDate.toZeoDateUnix(), exerciseCalory, customCalory), 18);
                AnalyticsTracker.track("c_recordpunch_dailyanalyze_click");
                break;
            case R.id.tv_recipes_diet_plan:
                RecipeListActivity.start(this);
                SensorsTracker.getInstance().trackRecipeEntry("记饮食");
                break;
            case R.id.tv_select_diet:
                selectDietTab();
                break;
            case R.id.tv_select_sport:
                selectSportTab();
                break;
            case R.id.title_date:
                showCalendarDialog();
                break;
            case R.id.calorie_progress:
                // Changing the daily target is only offered for today; on any other day the tap is
                // silently ignored.
                if (isSelectedToday()) {
                    goChangeCalorie();
                }
                break;
            case R.id.ll_share:
                // Sharing needs a loaded day with at least one meal group or one exercise group;
                // an empty day shows a toast instead of calling the presenter.
                if (homeBean == null) {
                    return;
                }
                int isFood = homeBean.getFoods() != null && homeBean.getFoods().size() > 0 ? 1 : 0;
                int isSport = homeBean.getExercises() != null && homeBean.getExercises().size() > 0 ? 1 : 0;
                if (isFood == 0 && isSport == 0) {
                    showToast(getString(R.string.diet_to_share_no_data));
                    return;
                }
                mPresenter.sharePunchCard(customDate, homeBean);
                break;
            case R.id.guide_content_root:
                hideGuide();
                break;
            case R.id.ll_sport:
                HealthSportAddActivity.to(this, customDate, bmr);
                AnalyticsTracker.track("c_train_train_click");
                hideGuide();
                break;
            default:
        }
    }

    private void showAddPackageDialog(HealthHomeBean.FoodsTypeBean dietBean) {
        // The dialog is given the meal group's food list parsed from its JSON content, so it shows
        // the foods stored for that meal.
        HealthDeitAddPackageDialog dialog = new HealthDeitAddPackageDialog();
        if (isFinishing()) {
            return;
        }
        dialog.setFoodList(dietBean.getFoodAddBeansByJson());
        dialog.show(getSupportFragmentManager(), "addPackageDialog");

        AnalyticsTracker.track("c_recordpunch_setmeal_click");
    }

    private void scrollToAnalysis() {
        // Posted to the view so the on-screen position is read only after the current layout pass;
        // read earlier, the y value could still be stale.
        mTvAnalysis.post(() -> {
            int[] location = new int[2];
            mTvAnalysis.getLocationOnScreen(location);
            // Passes the entry's on-screen y position and 300 to the scroll view's J method.
            mScrollHomeView.J(0, location[1], 300);

            // Any earlier pending guide is removed first, so several quick calls still show the
            // analysis guide only once, 300 ms after the last one.
            ActivityStack.getInstance().getHandler().removeCallbacks(analysisGuideRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(analysisGuideRunnable, 300);
        });
    }

    private void showCalendarDialog() {
        // One calendar dialog is created lazily and reused, with this screen as its cell listener;
        // the isShowing check stops a second show while it is open.
        if (calendarDialog == null) {
            calendarDialog = new HealthDietCalendarDialog();
            calendarDialog.setCellClickListener(this);
        }
        if (isFinishing()) {
            return;
        }
        if (!calendarDialog.isShowing()) {
            calendarDialog.setSelectedDate(customDate);
            calendarDialog.show(getSupportFragmentManager(), "HealthDietCalendarDialog");
        }
    }

    /**
     * Called from the calendar dialog with the tapped day: the shared date changes first so later
     * presenter answers and isSelectedToday see the new day, then the day and the week strip are
     * reloaded and the planned-course block is redrawn from the cached recommendation.
     */
    @Override
    public void onClick(CustomDate clickDate) {
        customDate = clickDate;
        if (calendarDialog != null) {
            calendarDialog.dismiss();
        }
        mTitleTv.setText(HealthCalculationHelper.getDateLabel(this, clickDate));

        mPresenter.refreshDate(clickDate, false);
        mPresenter.loadRecentWeek();
        showRecommendSport(recommendSport);
    }

    /**
     * Empty, so taps are handled only through the CustomDate overload above.
     */
    @Override
    public void onClick(View view, CalendarCell cell, HealthCalendarMonthBean.CellState state) {
    }

    private void goChangeCalorie() {
        HealthCalorieChangeActivity.to(this, customCalory);
        AnalyticsTracker.track("c_recordpunch_changekcal_click");
    }

    /**
     * Starts from an empty meal group when nothing is loaded yet, so the add page always gets a
     * non-null group; with data, the group for this meal type comes from homeBean.
     */
    private void goDietAdd(int type) {
        HealthHomeBean.FoodsTypeBean foodsTypeBean = new HealthHomeBean.FoodsTypeBean();
        if (homeBean != null) {
            foodsTypeBean = homeBean.getFoodTypeBean(type);
        }
        HealthDietAddActivity.to(this, customCalory, foodsTypeBean, customDate, type);
        hideGuide();
    }

    @Override
    public void onAddPackage(HealthHomeBean.FoodsTypeBean foodsTypeBean) {
        showAddPackageDialog(foodsTypeBean);
    }

    @Override
    public void onChangeDiet(int type, int position, HealthHomeBean.FoodsTypeBean foodsTypeBean, FoodAddBean foodAddBean) {
        SportDialogHelper.showDietDialog(
                getSupportFragmentManager(),
                foodAddBean,
                new HealthAddDietDialog.OnDietAddListener() {
                    @Override
                    public void onAdd(FoodAddBean bean) {
                        Timber.e("lena onChangeDiet bean = " + bean.toString());
                        List<FoodAddBean> list = foodsTypeBean.getFoodAddBeansByJson();
                        // The edit is written back only when the index still falls inside the
                        // freshly parsed list; the whole meal group, not just the changed item, is
                        // then sent to the presenter.
                        if (list != null && list.size() > 0 && position >= 0 && position < list.size()) {
                            list.set(position, bean);
                            foodsTypeBean.setFoodAddBeans(list);
                            mPresenter.changeDietPunch(customDate, foodsTypeBean);
                        }
                    }
                });
    }


    @Override
    public void onDelectDiet(int type, int index, HealthHomeBean.FoodsTypeBean foodsTypeBean, FoodAddBean foodAddBean) {
        showDeleteDietDialog(foodsTypeBean, index);
    }

    @Override
    public void onChangeSport(int type, HealthHomeBean.ExercisesTypeBean exercisesTypeBean) {
        SportDialogHelper.showSportDialog(
                getSupportFragmentManager(),
                this.getApplicationContext(),
                exercisesTypeBean.getSportAddBeansByJson().get(0),
                bmr,
                new HealthAddExerciseDialog.OnSportAddListener() {
                    @Override
                    public void onSportAdd(SportAddBean bean) {
                        // The first exercise of the group is the one shown in the dialog and the
                        // one replaced here, and the whole group is sent to the presenter as with
                        // meal edits.
                        List<SportAddBean> list = exercisesTypeBean.getSportAddBeansByJson();
                        list.set(0, bean);
                        exercisesTypeBean.setSportAddBeans(list);
                        mPresenter.changeSportPunch(customDate, exercisesTypeBean);

                    }
                });
    }

    @Override
    public void onDelectSport(int type, HealthHomeBean.ExercisesTypeBean exercisesTypeBean) {
        showDeleteSportDialog(exercisesTypeBean, type);
    }

    /**
     * 删除饮食
     */
    private void showDeleteDietDialog(HealthHomeBean.FoodsTypeBean foodsTypeBean, int index) {
        // The confirm action passes the meal group and the item index, so the presenter removes
        // one food from that group for the selected day.
        ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.health_home_delect_diet_dialog_title), getResources().getString(R.string.health_home_delect_diet_dialog_message));
        dialog.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteFoodItem(customDate, foodsTypeBean, index);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // The dialog is built first but shown only if the screen is not finishing; when skipped it
        // is simply dropped.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * 删除运动
     */
    private void showDeleteSportDialog(HealthHomeBean.ExercisesTypeBean exercisesTypeBean, int index) {
        ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.health_home_delect_diet_dialog_title));
        dialog.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.deleteSportPunch(customDate, exercisesTypeBean, index);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }

    private void showSnackDialog() {
        // 加餐弹窗
        if (mealTypeDialog != null && mealTypeDialog.isShowing()) {
            return;
        }
        mealTypeDialog = new BottomListDialog(this);
        // Each of the three items closes the picker and opens the add page with its own meal code;
        // all three send the same tracking event.
        mealTypeDialog.addItem(getResources().getString(R.string.recipe_morning_meal), 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goDietAdd(1006);
                        AnalyticsTracker.track("c_diet_brunch_click");
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .addItem(getResources().getString(R.string.recipe_lunch_plus_meal), 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                goDietAdd(1007);

                                AnalyticsTracker.track("c_diet_brunch_click");
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                .addItem(getResources().getString(R.string.recipe_late_meal), 0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                goDietAdd(1008);
                                AnalyticsTracker.track("c_diet_brunch_click");
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
        if (isFinishing()) {
            return;
        }
        mealTypeDialog.show();
    }

    /**
     * Central render for one loaded day: caches the bean, copies bmr, target and burned calories
     * into fields other handlers reuse, then redraws the summary, lists, nutrients and guide. It
     * is also called with fromZero false after a favourite change, which redraws without any jump.
     */
    @Override
    public void showDateUi(HealthHomeBean bean, boolean fromZero) {
        homeBean = bean;
        int selectData = DateUtils2.getZeroUnix(new Date());
        boolean isNow = DateUtils2.isSameDay(customDate.toZeoDateUnix(), selectData);
        bmr = bean.getBmr();
        customCalory = bean.getCustomCalory();
        exerciseCalory = bean.getExerciseCalory();

        // Net intake is eaten minus burned; with 1200 eaten and 300 burned it is 900.
        int dietTotalCalorie = bean.getFoodCalory() - exerciseCalory;

        // The bar fills by eaten over target plus burned: 1200 / (300 + 1500) gives about 0.67.
        // The float cast keeps this from being integer division, which would give 0.
        float rate = bean.getFoodCalory() / (float) (exerciseCalory + customCalory);// 进度条比例

        // Remaining is net minus target: 900 - 1500 = -600, so the tip below takes the second
        // string and the label shows 600 through Math.abs.
        int remainCalorie = dietTotalCalorie - customCalory;

        calorieProgress.setProgress(rate, remainCalorie);

        String tips = remainCalorie > 0 ? getString(R.string.health_sign_in_calories_tips_1) : getString(R.string.health_sign_in_calories_tips_2);
        mResidueCalorieTv.setText(String.valueOf(Math.abs(remainCalorie)));
        mCalorieTipsTv.setText(tips);

        // 推荐摄入
        String recommendCaloriesTip = getResources().getString(R.string.health_diet_recommend_calorie_all_day);
        // Type 2 and type 3 pick their own wording for the recommended intake; any other value
        // keeps the default text, which is then formatted with the same target value.
        int recommendIntakeType = bean.getRecommendIntakeType();
        if (recommendIntakeType == 2) {
            recommendCaloriesTip = getResources().getString(R.string.health_diet_recommend_system_calorie_all_day);
        } else if (recommendIntakeType == 3) {
            recommendCaloriesTip = getResources().getString(R.string.health_diet_recommend_custom_calorie_all_day);
        }
        mRecommendCalorieTipsTv.setText(String.format(recommendCaloriesTip, bean.getCustomCalory()));

        mDietCalorieTv.setText(String.valueOf(bean.getFoodCalory()));
        mSportCalorieTv.setText(String.valueOf(exerciseCalory));

        List<HealthHomeBean.ExercisesTypeBean> exercisesTypeBeans = new ArrayList<>();
        if (bean.getExercises() != null) {
            exercisesTypeBeans.addAll(bean.getExercises());
        }

        // A null or empty list counts as no data; the matching empty view is shown and the list
        // hidden, so stale rows from the previous day are not visible.
        boolean isDietNoData = bean.getFoods() == null || bean.getFoods().size() == 0;
        boolean isSportNoData = exercisesTypeBeans.size() == 0;
        if (isDietNoData) {
            mDietNoDateView.setVisibility(View.VISIBLE);
            mDietRecycle.setVisibility(View.GONE);
        } else {
            mDietNoDateView.setVisibility(View.GONE);
            mDietRecycle.setVisibility(View.VISIBLE);
            dietAdapter.setData(bean.getCustomCalory(), bean.getFoods());
        }

        if (isSportNoData) {
            mSportNoDateView.setVisibility(View.VISIBLE);
            mSportRecycle.setVisibility(View.GONE);
        } else {
            mSportNoDateView.setVisibility(View.GONE);
            mSportRecycle.setVisibility(View.VISIBLE);
            sportAdapter.setData(exercisesTypeBeans);
        }
        // The analysis entry stays enabled if either meals or exercises exist and is disabled only
        // when both are empty.
        mTvAnalysis.setEnabled(!isDietNoData || !isSportNoData);
        mReadyDaysTv.setText(String.format(getResources().getString(R.string.health_diet_record_days), bean.getDietNum()));

        // The seven-day record count is checked only until the first check-in of this session, so
        // weekDietRecorded reflects the records that existed before this visit's check-in.
        if (!hasPunchedToday) {
            if (bean.getDietNum() >= 7) {
                weekDietRecorded = true;
            }
        }

        // Runs the jump only for the first load from initView, so later reloads of the same screen
        // do not reopen an add page.
        if (fromZero) {
            handleJumpType();
        }

        HealthDayNutrientBean nutrientBean = bean.getNutritionLabel();
        if (nutrientBean != null) {
            mNutrientCarb.updateProgress(nutrientBean.getCarbs(), nutrientBean.getCarbsRecommend());
            mNutrientProtein.updateProgress(nutrientBean.getProtein(), nutrientBean.getProteinRecommend());
            mNutrientFat.updateProgress(nutrientBean.getFat(), nutrientBean.getFatRecommend());
        } else {
            // Without nutrient data each bar is reset to zero out of 100 so values from a
            // previously shown day are cleared.
            mNutrientCarb.updateProgress(0f, 100);
            mNutrientProtein.updateProgress(0f, 100);
            mNutrientFat.updateProgress(0f, 100);
        }

        showPunchGuide(bean);
    }

    /**
     * 显示打卡完成引导弹窗
     */
    private void showPunchGuide(HealthHomeBean bean) {
        boolean punchCardGuideShowed = ServiceRegistry.getInstance().getUserConfig().isPunchSuccessGuideShow(userBase.getUserId());

        // The guide shows only after a meal check-in in this session and while the per-user flag
        // is still true; the flag is switched off first, so each user sees it once.
        if (dietPunchedNow && punchCardGuideShowed) {
            ServiceRegistry.getInstance().getUserConfig().setPunchSuccessGuideShow(userBase.getUserId(), false);
            String tag = HealthPunchCardSuccessGuideFragment.class.getSimpleName();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }

            punchSuccessGuideFragment = HealthPunchCardSuccessGuideFragment.newInstance(bean);

            // On dismiss, scrollToAnalysis brings the analysis entry into view and then schedules
            // its guide; exceptions there are caught and printed so the dismiss callback itself
            // does not throw.
            if (!isFinishing() && !punchSuccessGuideFragment.isShowing()) {
                punchSuccessGuideFragment.setDismissListener(new BaseDialogFragment.DismissListener() {
                    @Override
                    public void onDismiss() {
                        if (isFinishing()) {
                            return;
                        }
                        try {
                            scrollToAnalysis();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                punchSuccessGuideFragment.show(getSupportFragmentManager(), tag);
            }
        }
    }

    private void hideGuide() {
        mGuideContentRoot.setVisibility(View.GONE);
    }

    private void showReturnUserGuide() {
        boolean returnUserGuideShow = ServiceRegistry.getInstance().getUserConfig().isReturnUserGuideShow(userBase.getUserId());

        // The returning-user overlay, with its animated figure, appears once per user id; the flag
        // is cleared right after playing, and tapping the overlay or opening an add page hides it
        // through hideGuide.
        if (returnUserGuideShow) {
            mGuideContentRoot.setVisibility(View.VISIBLE);
            mScaleManPag.setComposition(PAGFile.Load(getAssets(), "pag/scale_man/scale_man_return_user_big_wave.pag"));
            mScaleManPag.play();

            ServiceRegistry.getInstance().getUserConfig().setReturnUserGuideShow(userBase.getUserId(), false);
        }
    }

    /**
     * Builds seven placeholder days from six days ago up to today, each as local midnight in unix
     * seconds; with today at midnight T, the entries are T - 6 x 86400 up to T on days without a
     * clock change.
     */
    private void initRecentWeekData() {
        Calendar nowDate = DateUtil.getCalendar();
        Date date = nowDate.getTime();
        int sunTime;
        ArrayList<RecentWeekBean> recentWeekBeans = new ArrayList<>();

        // 最近7天，从6天前到今天
        for (int i = 6; i >= 0; i--) {
            // The calendar is reset to the captured current time on every pass, so each offset
            // counts from today and not from the previous pass.
            nowDate.clear();
            nowDate.setTime(date);
            nowDate.set(Calendar.HOUR_OF_DAY, 0);
            nowDate.set(Calendar.MINUTE, 0);
            nowDate.set(Calendar.SECOND, 0);
            nowDate.set(Calendar.MILLISECOND, 0);
            nowDate.add(Calendar.DAY_OF_MONTH, (-1) * i);
            // Milliseconds are divided down to seconds to match toZeoDateUnix, which the selection
            // test just below compares against.
            sunTime = (int) (nowDate.getTimeInMillis() / 1000); //秒

            RecentWeekBean recentWeekBean = new RecentWeekBean();
            if (customDate.toZeoDateUnix() == sunTime) {
                recentWeekBean.setSelect(true);
            }
            // -1 marks a day whose intake has not arrived yet; updateRecentWeek replaces it with
            // loaded values and writes -1 back for days missing from the answer.
            recentWeekBean.setCalory(-1);
            recentWeekBean.setDateNum(sunTime);
            recentWeekBeans.add(recentWeekBean);
        }
        recentWeekAdapter.setList(recentWeekBeans);
    }

    private void initRecentWeekView() {
        recentWeekAdapter = new RecentWeekAdapter();
        mRecentWeekRv.setNestedScrollingEnabled(false);
        // Seven columns, one per placeholder day, so the whole week fits on a single row.
        mRecentWeekRv.setLayoutManager(new GridLayoutManager(this, 7));
        mRecentWeekRv.setAdapter(recentWeekAdapter);

        recentWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is moved by hand over the existing list without reloading the week,
                // since the tapped day is always one of the seven already present.
                List<RecentWeekBean> recentWeekBeans = recentWeekAdapter.getData();
                for (int i = 0; i < recentWeekBeans.size(); i++) {
                    recentWeekBeans.get(i).setSelect(i == position);
                }
                recentWeekAdapter.notifyDataSetChanged();

                // Stored days are in seconds; the L suffix makes the product a long, because about
                // 1.7e9 seconds times 1000 would overflow an int.
                CustomDate customDateTemp = new CustomDate(new Date(recentWeekBeans.get(position).getDateNum() * 1000L));
                customDate = customDateTemp;
                mTitleTv.setText(HealthCalculationHelper.getDateLabel(HealthPunchHomeActivity.this, customDateTemp));
                mPresenter.refreshDate(customDateTemp, false);
                showRecommendSport(recommendSport);

                AnalyticsTracker.track("c_date_click");
            }
        });

        initRecentWeekData();
    }

    @Override
    public void showRecentWeekInTake(List<RecentWeekBean> recentWeekInTakeList) {
        updateRecentWeek(recentWeekInTakeList);
    }

    /**
     * The bean is cached before any check so a later tab switch or date change can redraw from it;
     * a null bean still clears the cache.
     */
    @Override
    public void showRecommendSport(PunchCardRecommendSportBean recommendSportBean) {
        recommendSport = recommendSportBean;
        // 如果加载的不是当天数据，则隐藏计划运动界面
        if (!isSelectedToday()) {
            mClMoreSport.setVisibility(View.GONE);
            mLlTodayWaitSport.setVisibility(View.GONE);
            return;
        }

        // With no recommendation loaded the blocks keep whatever visibility they had before.
        if (recommendSportBean == null) {
            return;
        }

        // 更多运动
        if (recommendSportBean.getHasTargetWeightPlan() == 0 &&
                recommendSportBean.getHasSportPlan() == 0
        ) {
            // With neither a weight-target plan nor an exercise plan, only the more-exercise entry
            // can appear, and only on the exercise tab.
            mClMoreSport.setVisibility(selectedTab == SPORT_TYPE ? View.VISIBLE : View.GONE);
        } else {

            // When both plans are set to 1, the weight-target tip is applied last and so wins over
            // the exercise-plan tip.
            if (recommendSportBean.getHasSportPlan() == 1) {
                sportTitleTipsTv.setText(R.string.punch_home_sport_tips_from_sport_plan);
            }
            if (recommendSportBean.getHasTargetWeightPlan() == 1) {
                sportTitleTipsTv.setText(R.string.punch_home_sport_tips_from_target_plan);
            }

            mClMoreSport.setVisibility(View.GONE);

            // With a null or empty course list the planned-course block keeps its previous
            // visibility, and its old rows are not removed.
            if (recommendSportBean.getSports() != null && recommendSportBean.getSports().size() > 0) {
                // 今日未完成的课程
                List<Sport> courses = recommendSportBean.getSports();
                int todayNotCompleteCount = 0;
                mLlTodayCourseList.removeAllViews();
                for (int i = 0; i < courses.size(); i++) {
                    Sport course = courses.get(i);
                    // Only courses whose status is 0 get a row, after the old rows are cleared;
                    // null entries are skipped.
                    if (course != null && course.getStatuss() == 0) {
                        todayNotCompleteCount++;

                        View view = LayoutInflater.from(this).inflate(R.layout.course_detail_course_item, mLlTodayCourseList, false);
                        ImageDraweeView coverIv = view.findViewById(R.id.iv_cover);
                        TextView courseNameTv = view.findViewById(R.id.tv_course_name);
                        TextView courseDetailTv = view.findViewById(R.id.tv_course_info);

                        coverIv.setImageUrlResized(course.getImgUrl(), DensityUtil2.dpToPx(136));
                        courseNameTv.setText(course.getName());
                        courseDetailTv.setText(CourseUtils.getCourseInfo(this, course.getDuration(),
                                course.getLevel(), course.getFatBurning()));

                        // The click passes the index in the full course list, not the row's
                        // position among shown rows, so skipped courses do not shift the index the
                        // presenter receives.
                        int finalI = i;
                        view.setOnClickListener(v -> {
                            mPresenter.onSportItemClick(courses, course.getSource(), finalI);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        mLlTodayCourseList.addView(view);
                    }
                }

                // The block needs at least one course with status 0 and the exercise tab to be
                // selected; otherwise it is hidden.
                if (todayNotCompleteCount > 0 && selectedTab == SPORT_TYPE) {
                    mLlTodayWaitSport.setVisibility(View.VISIBLE);
                } else {
                    mLlTodayWaitSport.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Merges the loaded intakes into the seven placeholder days by day seconds; if the answer
     * holds one day twice, the later entry wins in the map.
     */
    private void updateRecentWeek(List<RecentWeekBean> recentWeekInTakeList) {
        Map<Integer, RecentWeekBean> map = new HashMap<>();
        for (RecentWeekBean itemBean : recentWeekInTakeList) {
            map.put(itemBean.getDateNum(), itemBean);
        }

        List<RecentWeekBean> beans = recentWeekAdapter.getData();
        for (RecentWeekBean itemBean : beans) {
            // Selection is recomputed from customDate on every merge, so it follows whatever day
            // is selected when the answer arrives.
            itemBean.setSelect(customDate.toZeoDateUnix() == itemBean.getDateNum());
            if (map.containsKey(itemBean.getDateNum())) {
                RecentWeekBean dietBean = map.get(itemBean.getDateNum());
                if (dietBean != null) {
                    itemBean.setCalory(dietBean.getCalory());
                    itemBean.setRecommendCalory(dietBean.getRecommendCalory());
                }
            } else {
                // Days missing from the answer are reset to -1, clearing values left from an
                // earlier load.
                itemBean.setCalory(-1);
            }
        }

        recentWeekAdapter.notifyDataSetChanged();
    }

    /**
     * Each tab switch records which tab is active, swaps the indicator image and the two panels,
     * enlarges the active label to 18 and dims the other at 16, then redraws the course block for
     * the new tab.
     */
    private void selectDietTab() {
        selectedTab = DIET_TYPE;
        AnalyticsTracker.track("s_recordpunch_food_show");
        mSelectedIv.setImageResource(R.drawable.health_punch_card_diet_tab);
        mDietLayout.setVisibility(View.VISIBLE);
        mSportLayout.setVisibility(View.GONE);

        mTvSelectDiet.setTextColor(ContextCompat.getColor(this, R.color.health_punch_text_color));
        mTvSelectDiet.setTextSize(18);

        mTvSelectSport.setTextColor(ContextCompat.getColor(this, R.color.health_punch_text_color_50));
        mTvSelectSport.setTextSize(16);

        // Needed because showRecommendSport decides its visibility from selectedTab, which has
        // just changed.
        showRecommendSport(recommendSport);
    }

    private void selectSportTab() {
        selectedTab = SPORT_TYPE;
        AnalyticsTracker.track("s_recordpunch_sport_show");
        mSelectedIv.setImageResource(R.drawable.health_punch_card_sport_tab);
        mDietLayout.setVisibility(View.GONE);
        mSportLayout.setVisibility(View.VISIBLE);

        mTvSelectSport.setTextColor(ContextCompat.getColor(this, R.color.health_punch_text_color));
        mTvSelectSport.setTextSize(18);

        mTvSelectDiet.setTextColor(ContextCompat.getColor(this, R.color.health_punch_text_color_50));
        mTvSelectDiet.setTextSize(16);

        showRecommendSport(recommendSport);
    }

    @Override
    public CustomDate getCurrDate() {
        return customDate;
    }

    /**
     * Showing is immediate, but hiding waits 350 ms through a one-shot timer on the main
     * scheduler, so a short load does not flash the dialog open and shut.
     */
    @Override
    public void isShowLoading(boolean isShow) {
        if (isShow) {
            showLoadDialog(false);
        } else {
            Observable.interval(350, TimeUnit.MILLISECONDS)
                    .take(1)
                    .observeOn(MainScheduler.get())
                    .subscribeOn(MainScheduler.get())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                            // The field is overwritten on each hide request, so only the most
                            // recent timer can be cancelled from onDestroy.
                            loadingDisposable = d;
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                            // A timer disposed from onDestroy skips the hide.
                            if (loadingDisposable.isDisposed()) {
                                return;
                            }
                            hideLoadDialog();
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_CALORIE_REQUEST_CODE && resultCode == CHANGE_CALORIE_RESULT_CODE) {
            // Only a positive calorie value is forwarded to the presenter; a missing extra reads
            // as 0 and is ignored.
            int newCalorie = data.getIntExtra("calorieValue", 0);
            if (newCalorie > 0) {
                mPresenter.deleteDayRecord(newCalorie);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
        // The heat-record refresh event is posted once, on leaving the screen, no matter how many
        // check-ins happened during the visit.
        if (heatRecordRefreshed) {
            EventBus.getDefault().post(new EventMessages.HeatRecordRefreshEvent());
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 打卡且饮食记录满7天时弹出评分
        if (hasPunchedToday && weekDietRecorded) {
            // The rating dialog needs both a check-in during this visit and seven days of records
            // seen before it, and is shown 200 ms after this screen is destroyed.
            ActivityStack.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppScoreHelper.showScoreDialog();
                }
            }, 200L);
        }
        // Pending hide timers, the meal picker, the animation, the success guide and the posted
        // analysis guide are all cleared so none of them acts on the destroyed screen.
        if (loadingDisposable != null && !loadingDisposable.isDisposed()) {
            loadingDisposable.dispose();
        }
        if (mealTypeDialog != null && mealTypeDialog.isShowing()) {
            mealTypeDialog.dismiss();
        }
        mScaleManPag.stop();
        if (punchSuccessGuideFragment != null && punchSuccessGuideFragment.isShowing()) {
            punchSuccessGuideFragment.dismiss();
        }
        ActivityStack.getInstance().getHandler().removeCallbacks(analysisGuideRunnable);
        SensorsTracker.getInstance().trackPageEnd("记饮食");
    }

    /**
     * Sticky, so a course-completion event posted before this screen registered is still delivered
     * at registration and triggers a fresh recommendation load.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTrainCourseComplete(EventMessages.TrainCourseCompleteEvent message) {
        mPresenter.loadRecommendSport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseReportSuccess(CourseEvents.ReportSuccessEvent event) {
        mPresenter.loadRecommendSport();
    }

    /**
     * Any non-null medal completion event closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnFinishMedalEvent(MedalEvents.MedalFinishEvent event) {
        if (event == null) {
            return;
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnStepStateRefresh(BleEvent.StepStateEvent event) {
        // Only state 200 reloads the selected day, and only while the screen is not finishing.
        if (event.getState() == 200) {
            if (isFinishing()) {
                return;
            }
            if (customDate != null) {
                Logger.debug("step", "4.OnStepStateRefresh OnStepStateRefresh！！");
                mPresenter.refreshDate(customDate, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareHQSuccess(BleEvent.ShareHqEvent event) {
        // Only share type 21 counts; the in-app share also reports the shown food calorie text,
        // while both share paths complete the same daily share task.
        if (event.getShareType() == 21) {
            String contendStr = mDietCalorieTv.getText().toString();
            ShareModuleBean bean = new ShareModuleBean(event.getShareType(), "饮食打卡", StringUtils.defaultIfEmpty(contendStr, ""));
            SensorsTracker.getInstance().trackShare(bean, getString(R.string.ym_share_hq_community));
            IntegralTaskHelper.completeTask(HealthPunchHomeActivity.this, EnumIntegralTask.TASK_DAILY_SHARE_PUNCH_CARD);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareThirdSuccess(BleEvent.ShareThirdEvent event) {
        if (event.getShareType() == 21) {
            IntegralTaskHelper.completeTask(HealthPunchHomeActivity.this, EnumIntegralTask.TASK_DAILY_SHARE_PUNCH_CARD);
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. A meal check-in sets
     * both flags, so showPunchGuide may run on the reload below, then reloads the day and the week
     * strip and marks the heat record for onDestroy.
     */
    @Subscribe
    public void onPunchDietSuccEvent(HabitEvents.PunchSuccEvent event) {
        hasPunchedToday = true;
        dietPunchedNow = true;
        EventBus.getDefault().post(new EventMessages.HabitPunchedEvent());

        IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_RECORD_DIET);

        mPresenter.refreshDate(customDate, false);
        mPresenter.loadRecentWeek();
        refreshHeatRecord();
    }

    /**
     * An exercise check-in sets hasPunchedToday but not dietPunchedNow, so it can lead to the
     * rating dialog yet never to the meal success guide.
     */
    @Subscribe
    public void onPunchSportSuccEvent(HabitEvents.SportPunchSuccEvent event) {
        EventBus.getDefault().post(new EventMessages.HabitPunchedEvent());

        IntegralTaskHelper.completeTask(this, EnumIntegralTask.TASK_RECORD_SPORT);

        hasPunchedToday = true;
        mPresenter.refreshDate(customDate, false);
        mPresenter.loadRecentWeek();

        showToast(R.string.habit_complete_task_dialog_title);
        refreshHeatRecord();
    }

    /**
     * Only sets the flag; the event itself is posted later, in onDestroy.
     */
    @Override
    public void refreshHeatRecord() {
        heatRecordRefreshed = true;
    }

    private boolean heatRecordRefreshed = false;

    /**
     * Marks every exercise with the event's id as favourite or not inside the cached day, so the
     * list changes without a reload; groups whose parsed list is null are left as they are.
     */
    @Subscribe
    public void onSportCollectEvent(HabitEvents.SportCollectChangeEvent event) {
        if (homeBean != null && homeBean.getExercises() != null) {
            List<HealthHomeBean.ExercisesTypeBean> list = homeBean.getExercises();

            for (int i = 0; i < list.size(); i++) {
                HealthHomeBean.ExercisesTypeBean type = list.get(i);
                List<SportAddBean> addBeans = type.getSportAddBeansByJson();
                if (addBeans != null) {
                    for (int j = 0; j < addBeans.size(); j++) {
                        SportAddBean addBean = addBeans.get(j);
                        SportBean sportBean = addBean.getExercise();
                        if (sportBean != null && sportBean.getId() == event.getId()) {
                            sportBean.setIsFavorite(event.isCollect() ? 1 : 0);
                            addBean.setExercise(sportBean);
                            addBeans.set(j, addBean);
                        }
                    }

                    type.setSportAddBeans(addBeans);
                    // The group's stored content is rewritten from the edited list, because the
                    // adapters and dialogs read items by parsing this JSON; with circular
                    // reference detection off, objects that appear twice are written in full
                    // instead of as references.
                    type.setContent(JSON.toJSONString(addBeans, SerializerFeature.DisableCircularReferenceDetect));
                }
                list.set(i, type);
            }


            homeBean.setExercises(list);
            // Redraws from the edited cache with fromZero false, so no add page is reopened.
            showDateUi(homeBean, false);
        }
    }

    /**
     * Same favourite update as for exercises, applied to the foods of every meal group.
     */
    @Subscribe
    public void onDietCollectEvent(HabitEvents.CollectChangeEvent event) {
        if (homeBean != null && homeBean.getFoods() != null) {
            List<HealthHomeBean.FoodsTypeBean> list = homeBean.getFoods();
            for (int i = 0; i < list.size(); i++) {
                HealthHomeBean.FoodsTypeBean type = list.get(i);
                List<FoodAddBean> addBeans = type.getFoodAddBeansByJson();

                if (addBeans != null) {
                    for (int j = 0; j < addBeans.size(); j++) {
                        FoodAddBean addBean = addBeans.get(j);
                        FoodBean foodBean = addBean.getFood();
                        if (foodBean.getId() == event.getId()) {
                            foodBean.setIsFavorite(event.isCollect() ? 1 : 0);
                            addBean.setFood(foodBean);
                            addBeans.set(j, addBean);
                        }
                    }
                    type.setFoodAddBeans(addBeans);
                    type.setContent(JSON.toJSONString(addBeans, SerializerFeature.DisableCircularReferenceDetect));
                }

                list.set(i, type);
            }
            homeBean.setFoods(list);
            showDateUi(homeBean, false);
        }
    }

    /**
     * Only a finished training report reloads the planned courses; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void trainStatusEvent(EventMessages.TrainReportEvent event) {
        if (event.getStatus() == EventMessages.TrainReportEvent.STATUS_FINISH) {
            mPresenter.loadRecommendSport();
        }
    }
}
