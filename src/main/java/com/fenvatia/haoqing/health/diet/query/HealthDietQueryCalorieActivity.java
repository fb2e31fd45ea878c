/*
 * Hosts the calorie lookup screen for a punch date taken from the intent. On creation it registers
 * for event bus events, wires the search and bar code scan clicks, then initialises the presenter
 * and loads the day's home data. When that data arrives it is kept in homeBean and the food tabs
 * are built. A scanned code comes back as an event, is looked up by the presenter, and opens
 * either the food detail or an upload prompt. A fast-punch food event leads through an add-food
 * dialog and a meal type dialog, with a confirmation for fast-card meals, to a punch submission,
 * after which the screen closes.
 */
package com.fenvatia.haoqing.health.diet.query;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.biz.config.EnumIntegralTaskV2;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthDialogs;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.airecognition.meal.MealTypeSource;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPackageBean;
import com.fenvatia.haoqing.health.bean.FoodsTypeBean;
import com.fenvatia.haoqing.health.bean.HealthHomeBean;
import com.fenvatia.haoqing.health.databinding.ActivityDietQueryCalorieBinding;
import com.fenvatia.haoqing.health.diet.scan.HealthScanAndRecognitionActivity;
import com.fenvatia.haoqing.health.diet.upload.PackageFoodUploadActivity;
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds;
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanParams;
import com.fenvatia.haoqing.ui.activity.main.setting.qrcode.ScanSourceEnum;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.calendarview.CustomDate;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import analytics2.SensorsTracker;

import app.ui.ViewClickKt;

import app.dialog2.BottomTipDialog;

import app.diet.food.DietAddListener;
import app.diet.food.HealthSearchFragment;
import food.FoodFragmentFactory;
import app.diet.food.FoodPagerAdapter;

import kotlin.jvm.functions.Function1;

import app.health4.HealthNavigationKt;

import core.di.IntegralTaskListener;
import core.di.ServiceLocatorKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import mealtype.ui.MealTypeDialog;

import org.greenrobot.eventbus.ThreadMode;

import app.permission.PermissionHelper;
import app.permission.PermissionRequester;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;

/**
 * Registered under this router path so it can be opened by path.
 */
@Route(path = "/healthmodule/activity/queryDietCalorie")
public class HealthDietQueryCalorieActivity extends BaseMVPViewBindingActivity<DietQueryPresenter, ActivityDietQueryCalorieBinding> implements DietQueryContract.View2 {
    /**
     * Read once from the "key_punch_time" extra. Used for home loading, scanning and punch
     * submission.
     */
    public CustomDate punchDate;
    public String[] tabTitles;
    public List<Fragment> fragments;
    public ViewPager viewPager;
    public FoodPagerAdapter pagerAdapter;
    public MealTypeDialog mealTypeDialog;
    public CustomTitleView titleView;
    /**
     * Null until home data with a body arrives. While null, a chosen meal type is ignored and the
     * scan screen receives null.
     */
    public HealthHomeBean homeBean = null;
    /**
     * Only selection does anything: it opens the food detail with punching enabled. The other
     * callbacks are empty.
     */
    public DietAddListener foodItemListener = new DietAddListener() {
        @Override
        public void onFoodSelected(FoodBean foodBean) {
            HealthNavigationKt.openFoodDetailWithPunch(HealthDietQueryCalorieActivity.this, foodBean.getId(), foodBean, true);
        }

        @Override
        public void onPackageSelected(FoodPackageBean packageBean) {
        }

        @Override
        public void onFoodAddChanged(FoodAddBean foodAddBean, int i) {

        }

        @Override
        public void onFoodAddRemoved(FoodAddBean foodAddBean) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        punchDate = (CustomDate) getIntent().getSerializableExtra("key_punch_time");
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleView = getBinding().titleView;
        viewPager = getBinding().vpExerciseDietCategoryList;

        // Both views share one handler that branches on view id, with a 1000 ms throttle interval.
        ViewClickKt.setThrottledClickListeners(new View[]{
                getBinding().llExerciseDietSearch, getBinding().ivFoodBarCodeScan}, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                int id = view.getId();
                if (id == R.id.ll_exercise_diet_search) {
                    openSearchFragment(view);
                } else if (id == R.id.iv_food_bar_code_scan) {
                    startScanFromActivity(HealthDietQueryCalorieActivity.this);
                }
                return null;
            }
        });
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on every home data response and builds a new adapter and fragment list each time. With
     * one title, the factory is asked only for index 0.
     */
    private void setupTabs() {
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        tabTitles = new String[]{getResources().getString(R.string.health_diet_tab_1)};

        fragments = new ArrayList<>();

        for (int i = 0; i < tabTitles.length; i++) {
            Fragment fragment = FoodFragmentFactory.create(i, foodItemListener);
            fragments.add(fragment);
        }

        // Lets the pager keep up to five pages on each side of the current one instead of
        // recreating them.
        viewPager.setOffscreenPageLimit(5);
        pagerAdapter = new FoodPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(tabTitles);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Static accessors used by CameraPermissionRunnable. getHomeBean can return null before home
     * data has loaded.
     */
    public static CustomDate getPunchDate(HealthDietQueryCalorieActivity activity) {
        return activity.punchDate;
    }

    public static HealthHomeBean getHomeBean(HealthDietQueryCalorieActivity activity) {
        return activity.homeBean;
    }

    /**
     * 扫一扫搜索
     */
    public static void startScanFromActivity(HealthDietQueryCalorieActivity activity) {
        activity.startScanWithPermission();
    }

    /**
     * 检查摄像头权限后打开扫描页
     */
    private void startScanWithPermission() {
        PermissionRequester requester = new PermissionRequester(this);
        // If the permission is already held, the scan screen opens directly. Otherwise an
        // explanation dialog is shown and CameraPermissionRunnable performs the actual request.
        if (requester.isGranted(Manifest.permission.CAMERA)) {
            HealthScanAndRecognitionActivity.start(this, punchDate, homeBean);
        } else {
            // 请求权限
            PermissionHelper.showRequestPermissionDialog(getSupportFragmentManager(),
                    com.fenvatia.haoqing.base.view.R.string.permission_camera_request_desc,
                    new CameraPermissionRunnable(this, requester));
        }
    }

    public void openSearchFragment(View v) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        HealthSearchFragment mHealthSearchFragment = HealthSearchFragment.newInstance(HealthSearchFragment.TYPE_FOOD, 0);
        mHealthSearchFragment.setFoodListener(foodItemListener);
        // The search fragment is added over the content container and put on the back stack, so
        // Back removes it. commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        beginTransaction.add(R.id.fl_exercise_diet_fragment_content, mHealthSearchFragment);
        beginTransaction.addToBackStack("ExerciseDietSearchFragment");
        beginTransaction.commitAllowingStateLoss();
    }

    private void initView() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        // init() creates the presenter's repository, so it must come before loadHomeData.
        getMPresenter().init();
        getMPresenter().loadHomeData(punchDate);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastPunchFoodEvent(HealthDataHolder.FoodHolder event) {
        // The dialog goes on whichever activity is on top of the stack, which may be another
        // screen, as long as it is a live FragmentActivity. The chosen food then goes to
        // showMealTypeDialog.
        if (event.getFood() != null) {
            Activity curActivity = ActivityStack.getInstance().getCurrentActivity();

            if (curActivity != null && !curActivity.isFinishing() && curActivity instanceof FragmentActivity) {
                HealthDialogs.showAddFoodDialog(((FragmentActivity) curActivity).getSupportFragmentManager(), event.getFood(), (foodAddBean) -> {
                    showMealTypeDialog(foodAddBean);
                });
            }
        }
    }


    /**
     * 选中餐次
     */
    public final void showMealTypeDialog(FoodAddBean foodAddBeans) {
        Activity curActivity = ActivityStack.getInstance().getCurrentActivity();

        String tagName = MealTypeDialog.class.getSimpleName();
        if (curActivity != null && !curActivity.isFinishing() && curActivity instanceof FragmentActivity) {

            // The dialog starts on the meal type the presenter derives from the current time of
            // day.
            mealTypeDialog = MealTypeDialog.newInstance(getMPresenter().getMealType(), MealTypeSource.SelectPunchMealType);
            mealTypeDialog.setListener(mealType -> {
                // A selection relies on the loaded home data; without it nothing is submitted.
                if (homeBean == null) {
                    return;
                }
                // The new food is sent alone in a fresh list, and the presenter decides whether to
                // merge it with this meal's stored foods.
                FoodsTypeBean foodTypeBeans = homeBean.getFoodTypeBean(mealType);
                List<FoodAddBean> foodAddBeansList = new ArrayList<>();
                foodAddBeansList.add(foodAddBeans);

                Runnable submitAction = () -> getMPresenter()
                        .submitPunch(punchDate, foodAddBeansList, foodTypeBeans, mealType);
                // A fast-card record needs confirmation first; otherwise the punch is submitted at
                // once.
                if (foodTypeBeans.isFastCard()) {
                    confirmFastCardChange(submitAction);
                    return;
                }
                submitAction.run();
            });
            mealTypeDialog.setDismissListener(() -> {
                mealTypeDialog.clearListener();
            });
            mealTypeDialog.show(((FragmentActivity) curActivity).getSupportFragmentManager(), tagName);
        }
    }

    /**
     * 非饮食打卡快卡 二次确认
     */
    public final void confirmFastCardChange(Runnable onSure) {
        final Activity curActivity = ActivityStack.getInstance().getCurrentActivity();

        if (curActivity != null && !curActivity.isFinishing() && curActivity instanceof FragmentActivity) {
            // The dialog's "no" button carries the confirm label and runs onSure before
            // dismissing. The "yes" button carries the cancel label and only dismisses. Both
            // buttons report the click to the analytics helper.
            YmDialogYesNo heightUnitDialog = new YmDialogYesNo(curActivity, getResources().getString(com.fenvatia.haoqing.health.export.R.string.health_fastsigin_change_dialog_message));

            heightUnitDialog.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog1, which) -> {
                onSure.run();
                dialog1.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            });
            heightUnitDialog.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog1, which) -> {
                dialog1.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog1, which);
            });
            // Built on the top activity, but shown only while this activity is not finishing.
            if (!isFinishing()) {
                heightUnitDialog.show();
            }
        }
    }


    @org.greenrobot.eventbus.Subscribe
    public void onPunchAppendFoodSucc(HealthDataHolder.FoodAppendSuccessEvent event) {
        // Closes this screen when food has been appended elsewhere, unless it is already
        // finishing.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onPunchDietSucc(HealthDataHolder.PunchDietSuccessEvent event) {
        // No thread mode is given, so EventBus delivers this on the posting thread.
        finish();
    }

    @Override
    public void dietPunchSucc(FoodsTypeBean foodTypeBean) {
        // Order: refresh event, integral task dialog for recording diet, finish, then the punch
        // success event.
        EventBus.getDefault().post(new WebViewEventBusIds.PlainEventT());
        ServiceLocatorKt.resolveInstance(IntegralTaskListener.Companion).
                showTaskDialog(getContext(), EnumIntegralTaskV2.TASK_RECORD_DIET,
                        true);
        finish();
        EventBus.getDefault().post(new HealthDataHolder.PunchDietSuccEvent());
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showLoadDialog(false);
        } else {
            hideLoadDialog();
        }
    }

    @Override
    public void showPunchHomeData(HealthHomeBean healthHomeBean) {
        // Each response replaces homeBean and rebuilds the tabs.
        homeBean = healthHomeBean;
        setupTabs();
    }

    @Override
    public DietQueryPresenter createPresenter() {
        return new DietQueryPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResultEvent(ScanParams.ScanInfo scanInfo) { // 扫一扫 处理
        // Only food bar code scans are handled; other scan sources reaching this subscriber are
        // ignored.
        if (scanInfo.source == ScanSourceEnum.FOOD_BAR_CODE_SCAN) { // 食物条码扫描 处理
            getMPresenter().searchByBarCode(scanInfo.content);
        }
    }

    @Override // 条形码扫码返回食物信息
    public void showFoodInfoByBarCode(String serialNo, FoodBean foodBean) {
        boolean hasFoodBean = foodBean != null;
        // Tracks whether a food was found for the code, with a reason text only when none was.
        SensorsTracker.getInstance().trackFoodEwm("搜索", hasFoodBean, hasFoodBean ? "" : "无此条形码");
        if (foodBean == null) {
            // No match: a bottom tip dialog whose confirm button opens the package food upload
            // screen.
            BottomTipDialog.newWithConfirmListener(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.prompt),
                    true, 0, false,
                    ResourceUtils.getString(R.string.health_food_bar_code_search_empty_tip), null,
                    ResourceUtils.getString(R.string.health_food_bar_code_search_empty_fill),
                    ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.cancel),
                    Gravity.CENTER, true, true, true, true,
                    () -> PackageFoodUploadActivity.start(this)).show(getSupportFragmentManager(), "BarCodeNoResultDialog");
            return;
        }
        // A found food takes the same path as a tap in the list, opening the food detail with
        // punching enabled.
        foodItemListener.onFoodSelected(foodBean);
    }

}
