/*
 * Drives the jump-rope home screen: once the view exists it binds the layout's views, then builds
 * a RopeHomePresenter and calls its init, getData and loadHomeData in that order. The presenter
 * reports back through the view-interface methods, which fill the statistics, chart,
 * latest-training, course and banner widgets and switch one status label between pull, connecting,
 * syncing and connected texts. Connection events arrive through onDeviceConnected, which caches
 * the device name that later status updates reuse. Scrolling fades in the title bar and asks the
 * presenter to check for a hardware upgrade, and resuming refreshes stored rope data and the daily
 * figures.
 */
package com.fenvatia.haoqing.rope.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import app.util7.StatusBarUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.logic.advertisement.AdvertisementBannerAdapter;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.RopeDeviceConstants;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.ble.BleSearchActivity;
import com.fenvatia.haoqing.rope.data.RopeDataManager;
import app.rope3.RopePrefs;
import com.fenvatia.haoqing.rope.databinding.FragmentRopeHomeNewBinding;
import com.fenvatia.haoqing.rope.main.setting.RopeSettingActivity;
import com.fenvatia.haoqing.rope.view.RopePowerLowDialog;
import com.fenvatia.haoqing.rope.view.guide.NewUiGuideDialog;
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2LatestTrainRowBean;
import com.fenvatia.haoqing.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2DailyCompleteWindow;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChallengeView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainChartView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainCourseView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainLatestTrainView;
import com.fenvatia.haoqing.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.haoqing.dralerex.views.main.main_column.RopeV2MainChartBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieController;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import app.date.DensityUtils;
import com.fenvatia.utils.common.DisplayUtils;
import com.fenvatia.utils.common.StringUtils;
import toast.ToastHelper;
import rank.RankPageRouter;

import java.util.List;

public class RopeHomeFragment extends BaseMVPViewBindingFragment<RopeHomePresenter, FragmentRopeHomeNewBinding>
        implements RopeHomeConstract.RopeHomeView {

    /**
     * These view fields are assigned from the binding in initView and stay null until
     * onViewCreated has run.
     */
    CustomNestedScrollView scrollView;
    View redDotView;

    ConstraintLayout titleBar;

    RopeV2MainTotalDataView staticsView;
    RopeV2MainChartView chartView;
    RopeV2MainLatestTrainView latestTrainView;
    RopeV2MainChallengeView challengeView;
    RopeV2MainCourseView courseView;
    CustomLottieView rankImgView;
    Banner banner;

    /**
     * Last name passed to onDeviceConnected; showEmptyState puts it in front of the connected
     * text, and falls back to a generic connected text while it is null or empty.
     */
    private String deviceName;


    private RopeHomePresenter presenter;

    /**
     * Window in milliseconds within which a second back press closes the host activity.
     */
    private static final long DOUBLE_CLICK_TIME_INTERVAL = 2 * 1000;
    /**
     * Time of the last back press that did not exit; it starts at 0, so the first press always
     * falls outside the window.
     */
    private long lastBackPressTime;
    /**
     * Drives the rank image animation; created in initView and released in onDestroy.
     */
    private CustomLottieController rankLottieHelper;




    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before the animation controller, whose null check covers a
        // destroy that happens before initView created it.
        presenter.clear();
        if (rankLottieHelper != null) {
            rankLottieHelper.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stored rope data is refreshed first, so the presenter re-reads the daily figures after
        // that refresh; the null check covers a resume before init has assigned the presenter.
        RopeDataManager.getInstance(getAppContext()).refresh();
        if (presenter != null) {
            presenter.refreshDailyData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void updateTitleAlpha(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Ratio of the vertical scroll offset to 60 dp, capped at 1; any offset beyond 60 dp
        // clamps to 1.0, giving a background alpha of 255.
        float alpha = scrollY / DensityUtils.dp2px(60f);
        if (alpha > 1f) {
            alpha = 1.0f;
        }
        int color1 = getResources().getColor(R.color.white);
        if (titleBar != null) {
            // The background is reset to opaque white on each scroll event and then made
            // translucent, so the bar is clear at the top and fully white once scrolled past 60
            // dp.
            titleBar.setBackgroundColor(color1);//设置 view 的背景颜色
            titleBar.getBackground().setAlpha((int) (255 * alpha));//0~255透明度值
        }

    }

    private void refreshOnScroll() {
        // Called by the custom scroll view's listener; presenter is assigned later in the same
        // init call that registers this listener.
        presenter.checkHardwareUpgrade();
    }

    private void showNewUiGuide() {
        // The flag is written only in the confirm listener, so the guide keeps appearing on later
        // calls until the user confirms it.
        if (!RopePrefs.isGuideDialogShown()) {
            NewUiGuideDialog guideDialog = new NewUiGuideDialog(getContext());
            guideDialog.setConfirmListener(v -> {
                guideDialog.dismiss();
                RopePrefs.setGuideDialogShown(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (!guideDialog.isShowing()) {
                guideDialog.show();
            }
        }
    }

    private void init() {
        // Views are bound before the presenter exists, so presenter callbacks always find the view
        // fields set; the three presenter calls then start setup, data loading and home-page
        // loading in that order.
        initView();
        initData();
        presenter = new RopeHomePresenter(this);
        setPresenter(presenter);

        presenter.init();
        presenter.getData();
        presenter.loadHomeData();

    }

    private void initData() {
        // With no logged-in user, the host activity is pushed onto the shared ActivityStack.
        if (UserManager.getInstance().getUser() == null) {
            ActivityStack.getInstance().push(getLifecycleActivity());
        }
    }

    private void initView() {
        scrollView = getBinding().nestScrollView;
        redDotView = getBinding().ropev1MainTitleReddotView;

        titleBar = getBinding().clTitleBar;

        staticsView = getBinding().staticsView;
        chartView = getBinding().chartView;
        latestTrainView = getBinding().latestTrainView;
        challengeView = getBinding().challengeView;
        courseView = getBinding().courseView;
        rankImgView = getBinding().rankImg;
        banner = getBinding().banner;

        getBinding().ropev1MainTitleSettingLayout.setOnClickListener(this::onViewClick);
        getBinding().rankImg.setOnClickListener(this::onViewClick);

        // Initial state: the red dot is hidden and the status label shows the pull-to-connect
        // prompt.
        isHideRed(true);

        FontUtils.applyFont(getContext());
        hideRedDot();

        scrollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    updateTitleAlpha(v, scrollX, scrollY, oldScrollX, oldScrollY);
                });
        scrollView.setScrollListener(this::refreshOnScroll);
        // The status bar is made transparent first and then switched to dark icons, so the white
        // title bar stays readable as it fades in.
        StatusBarUtils.transparent(getLifecycleActivity());

        StatusBarUtils.setLightStatusBar(getLifecycleActivity(), true);

        rankLottieHelper = new CustomLottieController(rankImgView);
        // The rank animation starts playing as soon as the view is set up.
        rankLottieHelper.config().play();

        challengeView.setLoading(false);

    }

    @Override
    public void showStaticsCount(int count) {
    }

    @Override
    public void showProgress(int power) {
        Log.d("owen", "showPowerLowDialog");
        RopePowerLowDialog dialog = new RopePowerLowDialog();
        Bundle args = new Bundle();
        args.putInt("power", power);
        dialog.setArguments(args);
        // The dialog is built for each call; nothing is shown if the host activity is finishing.
        if (dialog.isShowing() || getLifecycleActivity().isFinishing()) {
            return;
        }
        // Only levels 20 and 10 show the dialog, each at most once per stored flag, and the flag
        // is set before showing; for example a second report of 20 finds the flag set and does
        // nothing, and a level of 15 is ignored.
        if (power == 20) {
            if (!RopePrefs.isLowPower20Shown()) {
                RopePrefs.setLowPower20Shown(true);
                dialog.show(getChildFragmentManager(), "RopePowerLowDialog");
            }
        } else if (power == 10) {
            if (!RopePrefs.isLowPower10Shown()) {
                RopePrefs.setLowPower10Shown(true);
                dialog.show(getChildFragmentManager(), "RopePowerLowDialog");
            }
        }
    }

    @SensorsDataInstrumented
    public void onViewClick(View view) {
        // Settings opens with the presenter's current upgrade state; the rank image opens the rank
        // page. The click is tracked for analytics in either case.
        int viewId = view.getId();
        if (viewId == R.id.ropev1_main_title_setting_layout) {
            RopeSettingActivity.to(getContext(), presenter.getHardwareUpgrade());
        } else if (viewId == R.id.rankImg) {
            RankPageRouter.open(getContext(), 1, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void hideLoading() {
        // Opens the Bluetooth search screen from the top; the transition override must follow the
        // start call so it applies to that launch.
        BleSearchActivity.to(getLifecycleActivity(), BleSearchActivity.TOP);
        getLifecycleActivity().overridePendingTransition(R.anim.search_ble_top_in, R.anim.no_anim);
    }

    public void exitOnDoubleBack() {
        // Example: a press at 10000 ms stores the time and shows the exit toast; a press at 11500
        // ms is 1500 ms later, under 2000, so the activity finishes; a press at 12500 ms would
        // instead become the new first press.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastBackPressTime < DOUBLE_CLICK_TIME_INTERVAL) {
            getLifecycleActivity().finish();
        } else {
            lastBackPressTime = currentTimeMillis;
            ToastHelper.INSTANCE.showToast(R.string.guideJumpRopeExit);
        }
    }

    @SuppressLint("SetTextI18n")
    public void onDeviceConnected(String uuid, String deviceName) {
        this.deviceName = deviceName;
        // A null uuid skips both the presenter message and saving the device name.
        if (uuid != null) {
            if (presenter != null) {
                presenter.onMessageReceived(uuid);
                RopeDataManager.getInstance(getAppContext()).saveDeviceName(uuid);
            }
        }
        // The label is updated only when the Bluetooth instance reports this uuid as connected,
        // the view state is valid and the name is non-empty; otherwise the previous status text
        // stays.
        if (RopeLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(uuid) && !checkStateInvalid()) {
            if (StringUtils.isNotEmpty(deviceName)) {
                getBinding().ropev1MainBleStatus
                        .setText(deviceName + ResourceUtils.getString(R.string.already_connect));
            }
        }
        if (presenter != null) {
            // The upgrade check runs on every connection event, whatever the uuid.
            presenter.checkHardwareUpgrade();
        }
    }

    @Override
    public void showDailyData(
            RopeDailyBean todayData,
            List<RopeDailyBean> weekData,
            List<RopeDailyBean> monthData) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showEmptyState() {
        // Each status method returns early when checkStateInvalid reports the view unusable,
        // leaving the label untouched.
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        // Connected state uses the muted text colour and shows the status dot, unlike the other
        // status texts, which are blue with the dot hidden.
        if (StringUtils.isNotEmpty(deviceName)) {
            getBinding().ropev1MainBleStatus
                    .setText(deviceName + ResourceUtils.getString(R.string.already_connect));
        } else {
            getBinding().ropev1MainBleStatus
                    .setText(ResourceUtils.getString(R.string.rope_main_connected));
        }

        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getColor(R.color.theme_text_color_50));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        // Sync state: blue text, dot hidden.
        getBinding().ropev1MainBleStatus.setText(ResourceUtils.getString(R.string.sysc_rope_data));
        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getColor(R.color.new_theme_blue));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.GONE);
    }

    @Override
    public void showRefreshing() {
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        // Connecting state: same styling as sync, with the connecting text.
        getBinding().ropev1MainBleStatus.setText(ResourceUtils.getString(R.string.connecting));
        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getColor(R.color.new_theme_blue));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.GONE);
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getLifecycleActivity();
    }

    @Override
    public Context getContextForView() {
        return getContext();
    }

    @Override
    public void addRopeCoursesData(List<RopeV2CourseBean.CourseInfoBean> data) {
        // Hands the course list straight to the course view.
        courseView.setData(false, data);
    }

    @Override
    public Context getAppContext() {
        return getContext().getApplicationContext();
    }

    @Override
    public void isHideRed(boolean isHide) {
        if (redDotView != null) {
            // true hides the dot entirely rather than making it invisible, so it takes no layout
            // space.
            redDotView.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void hideRedDot() {
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        // Despite the method name, this sets the status label to the pull-to-connect prompt in
        // blue with the dot hidden; initView calls it to set the starting state.
        getBinding().ropev1MainBleStatus.setText(ResourceUtils.getString(R.string.pull_connect));
        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getColor(R.color.new_theme_blue));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.GONE);
    }

    @Override
    public void showToast2(String message) {

    }

    @Override
    public void showTrainingComplete() {
        showToast(getResources().getString(R.string.device_connect_succ));
    }

    @Override
    public void refreshHomeChart(RopeV2MainChartBean bean) {
        chartView.setDataBean(bean);
    }

    @Override
    public void refreshHomeStatics(RopeV2MainStaticsBean userHomeStatics) {
        // The title shown with the statistics is the device name registered for the ROPE_V1
        // constant, not the cached deviceName.
        staticsView.setData(DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).getDevice(RopeDeviceConstants.ROPE_V1).getDeviceName(), userHomeStatics, RopeV2Enums.ChallengeFromType.RopeV1);
    }

    @Override
    public void refreshLatestTrainData(RopeV2LatestTrainRowBean bean) {
        // A create time of 0 is treated as no training record, and the latest-training view is
        // removed from layout.
        if (bean.getCreateTime() != 0) {
            latestTrainView.setVisibility(View.VISIBLE);
            latestTrainView.setData(bean);
        } else {
            latestTrainView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBannerAdv(List<AdvertisementChildBean> items) {
        // An empty list returns before touching the banner, so its visibility stays whatever the
        // layout set.
        if (items.isEmpty()) {
            return;
        }
        AdvertisementBannerAdapter bannerAdapter = new AdvertisementBannerAdapter(items, "跳绳主页");
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
            // The banner rotates every 3000 ms, with a 6 dp circle indicator and 16 dp rounded
            // corners; the adapter is tagged with a fixed page label.
            banner.setAdapter(bannerAdapter)
                    .setIndicator(new CircleIndicator(getContext()))
                    .setIndicatorGravity(1)
                    .setIndicatorHeight(DisplayUtils.dpToPx(getContext(), 6.0F))
                    .setLoopTime(3000L)
                    .setBannerRound(DisplayUtils.dpToPx(getContext(), 16.0F));
        }
    }

    @Override
    public void showDailyTargetComplete() {
        // Constructing the completion window is the only step taken here.
        new RopeV2DailyCompleteWindow(getContext());
    }



}
