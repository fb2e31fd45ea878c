/*
 * Drives the jump-rope home screen. Once the view is created, it binds the layout's child views,
 * builds a RopeHomePresenter with itself as the view, and asks the presenter to init, load data
 * and fetch daily targets. The presenter then calls back through the RopeHomeView methods to fill
 * the statistics, chart, latest training, course and banner sections. It also switches the
 * Bluetooth status line between pull-to-connect, connecting, syncing and connected text. Scrolling
 * fades in the title bar and refreshes statistics, and resume and Bluetooth changes hand work to
 * the presenter and RopeDataManager.
 */
package app.rope.home;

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
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.fenvatia.haoqing.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.rope.bean.RopeDailyBean;
import com.fenvatia.haoqing.rope.ble.BleSearchActivity;
import com.fenvatia.haoqing.rope.databinding.FragmentRopeHomeNewBinding;
import com.fenvatia.haoqing.rope.main.setting.RopeSettingActivity;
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
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment;
import com.fenvatia.haoqing.ui.view.CustomNestedScrollView;
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView;
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import toast.AppToast;

import java.util.List;

import rope.ble.DeviceConstants;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import device.export.AppConstants;
import device.export.DeviceServicesKt;

import app.rope3.RopeDataManager;
import app.rope3.RopePrefs;
import app.rope.RopePowerLowDialog;

import rank.RankNavigator;

import display.DensityUtil;

import app.date.DensityUtils;
import app.date.StringUtil;

import app.util7.FontCache;
import app.util7.ResourceUtils;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;

import advertisement.AdvertisementBannerAdapter;

import com.fenvatia.haoqing.ui.ActivityStack;

public class RopeHomeFragment extends BaseMVPViewBindingFragment<RopeHomePresenter, FragmentRopeHomeNewBinding> implements RopeHomeContract.RopeHomeView {

    /**
     * Child views cached from the binding in initView; they stay null until onViewCreated has run
     * init.
     */
    public RopeV2MainTotalDataView totalDataView;
    public RopeV2MainChartView chartView;
    public RopeV2MainLatestTrainView latestTrainView;
    public RopeV2MainChallengeView challengeView;
    public RopeV2MainCourseView courseView;
    public CustomNestedScrollView scrollView;
    public CustomLottieView rankLottieView;
    public View redDotView;
    public ConstraintLayout titleBar;
    public Banner banner;


    /**
     * Time in milliseconds of the last back press that only showed the exit toast. Because it
     * starts at zero, the first press never finishes the activity.
     */
    public long lastExitClickTime;
    /**
     * Created in init and also handed to the base class through setPresenter; the methods that can
     * run before that point check it for null.
     */
    public RopeHomePresenter presenter;
    /**
     * Name from the latest onBleStatusChanged call; showBleConnected puts it in front of the
     * connected text.
     */
    public String bleDeviceName;
    /**
     * Plays the rank animation on rankLottieView and is reset in onDestroy.
     */
    public LottieAnimPlayer lottieHelper;

    /**
     * Views are bound first so that the view fields are set before the presenter exists. The
     * presenter is then told to init, load data and request daily targets, in that order, on every
     * view creation.
     */
    private void init() {
        initView();
        initData();

        presenter = new RopeHomePresenter(this);
        setPresenter(presenter);

        presenter.init();
        presenter.getData();
        presenter.requestDailyTargets();
    }

    private void initData() {
        // With no logged-in user the host activity is finished, but init still goes on to create
        // and start the presenter.
        if (UserInfoUtil.getInstance().getCurrentUser() == null) {
            ActivityStack.getInstance().finishActivity(getActivity());
        }
    }

    private void initView() {
        scrollView = getBinding().nestScrollView;
        redDotView = getBinding().ropev1MainTitleReddotView;

        titleBar = getBinding().clTitleBar;

        totalDataView = getBinding().staticsView;
        chartView = getBinding().chartView;
        latestTrainView = getBinding().latestTrainView;
        challengeView = getBinding().challengeView;
        courseView = getBinding().courseView;
        rankLottieView = getBinding().rankImg;
        banner = getBinding().banner;

        // The settings area and the rank image share one click handler, which tells them apart by
        // view id.
        getBinding().ropev1MainTitleSettingLayout.setOnClickListener(this::onSettingOrRankClick);
        getBinding().rankImg.setOnClickListener(this::onSettingOrRankClick);

        // The red dot starts hidden and the status line starts as pull-to-connect until the
        // presenter reports otherwise.
        isHideRed(true);
        // The returned typeface is not kept here.
        FontCache.getBoldTypeface(getContext());
        showPullConnect();
        // Alpha grows linearly over the first 60 dp of scroll and is capped at 1. For example, if
        // 60 dp is 180 px, a scrollY of 90 gives 0.5 and a background alpha of 127, and any
        // scrollY of 180 or more gives 255.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, scrollY, oldx, oldy) -> {
            //滚动最大值
            float height = DensityUtil.dp2px(60);
            //这里是为了让透明度不一次性变化而设置的值
            float scrollDis = scrollY;
            //滑动距离除以最大值得到 从0-1 的透明度
            float alpha = scrollDis / height;
            //如果大于1  还是让他为1
            if (alpha > 1) {
                alpha = 1;
            }
            //标题栏背景颜色
            int title_color = getResources().getColor(R.color.white);

            // The background is set to white again on every event before its alpha is changed, so
            // an alpha of 0 at the top leaves the bar see-through.
            if (titleBar != null) {
                titleBar.setBackgroundColor(title_color);
                //得到背景，设置透明度
                titleBar.getBackground().setAlpha((int) (255 * alpha));
            }

        });


        // The presenter field is read when the listener fires, not when it is registered, which is
        // why this works even though the presenter is created after initView.
        scrollView.setScrollListener(() -> {
            presenter.refreshStatics();
        });

        StatusBarUtils.setStatusBarTransparent(getActivity());
        // 设置文字颜色为黑色
        StatusBarUtils.setLightStatusBarMode(getActivity(), true);

        lottieHelper = new LottieAnimPlayer(rankLottieView);
        lottieHelper.playExerciseRank()
                .showAnimation();
        challengeView.bindPunchClick(false);
    }

    /**
     * overridePendingTransition follows the start call so that it applies to this launch: the
     * search screen slides in, and the current screen has no exit animation.
     */
    @Override
    public void openBleSearch() {
        BleSearchActivity.to(getActivity(), BleSearchActivity.TOP);
        getActivity().overridePendingTransition(com.fenvatia.scale.R.anim.search_ble_top_in,
                com.fenvatia.scale.R.anim.no_anim);
    }

    @Override
    public void showPowerLowDialog(int power) {
        Log.d("owen", "showPowerLowDialog");

        // The power level travels to the dialog as the "power" argument.
        RopePowerLowDialog dialog = new RopePowerLowDialog();
        Bundle args = new Bundle();
        args.putInt("power", power);
        dialog.setArguments(args);

        // Only the exact levels 20 and 10 show the dialog, each once until RopeBleUtils clears its
        // flag on disconnect. For example, 15 or 5 does nothing, and a second 20 is skipped. The
        // flag is set only while the activity is not finishing, so a report during finishing
        // leaves it unset.
        if (!dialog.isShowing() && power == 20 && !RopePrefs.isLowPower20Shown()) {
            if (!getActivity().isFinishing()) {
                RopePrefs.setLowPower20Shown(true);
                dialog.show(getChildFragmentManager(), "RopePowerLowDialog");
            }
        } else if (!dialog.isShowing() && power == 10 && !RopePrefs.isLowPower10Shown()) {
            if (!getActivity().isFinishing()) {
                RopePrefs.setLowPower10Shown(true);
                dialog.show(getChildFragmentManager(), "RopePowerLowDialog");
            }
        }
    }

    /**
     * Shows the stored device name with the connected suffix, or a generic connected text when no
     * name is known, and shows the status dot. It returns without touching any view when
     * checkStateInvalid reports true.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showBleConnected() {
        //蓝牙连接
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        if (StringUtil.hasValue(bleDeviceName)) {
            getBinding().ropev1MainBleStatus.setText(bleDeviceName + ResourceUtils.getString(com.fenvatia.haoqing.rope.R.string.already_connect));
        } else {
            getBinding().ropev1MainBleStatus.setText(ResourceUtils.getString(com.fenvatia.haoqing.rope.res.R.string.rope_main_connected));
        }
        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same status line, with blue connecting text and the dot hidden.
     */
    @Override
    public void showBleConnecting() {
        //蓝牙连接
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        getBinding().ropev1MainBleStatus.setText(ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.connecting));
        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.GONE);
    }

    /**
     * This is also the initial state set in initView; it uses blue text and hides the dot.
     */
    @Override
    public void showPullConnect() {
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        getBinding().ropev1MainBleStatus.setText(ResourceUtils.getString(com.fenvatia.haoqing.rope.R.string.pull_connect));
        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.GONE);
    }


    @Override
    public void updateBattery(int battery) {

    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Settings opens with the presenter's hardware upgrade info, and the rank screen opens with
     * arguments 1 and 0. The click is reported to the analytics helper in every case, even when
     * the id matches neither view.
     */
    @SensorsDataInstrumented
    public void onSettingOrRankClick(View view) {
        if (view.getId() == com.fenvatia.scale.R.id.ropev1_main_title_setting_layout) {
            RopeSettingActivity.to(getContext(), presenter.getHardwareUpgrade());
        } else if (view.getId() == com.fenvatia.scale.R.id.rankImg) {
            RankNavigator.INSTANCE.openRank(getContext(), 1, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A second press within 2000 ms of the last toast finishes the activity. For example, presses
     * at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms show the toast again and
     * restart the window.
     */
    public void handleExitPress() {
        //两次返回间隔小于2秒则退出
        if (System.currentTimeMillis() - lastExitClickTime < 2000) {
            getActivity().finish();
        } else {
            lastExitClickTime = System.currentTimeMillis();
            AppToast.INSTANCE.makeShortToast(com.fenvatia.haoqing.rope.R.string.guideJumpRopeExit);
        }
    }

    /**
     * The name is stored first so that later showBleConnected calls use it. A non-null address is
     * bound through the presenter and its week data is queried. The status text is rewritten only
     * when that device is reported connected and the name is non-empty; otherwise the current text
     * stays. Statistics are refreshed whenever the presenter exists.
     */
    @SuppressLint("SetTextI18n")
    public void onBleStatusChanged(String address, String name) {
        bleDeviceName = name;
        if (address != null && presenter != null) {
            presenter.bindDevice(address);
            RopeDataManager.getInstance(getAppContext()).queryWeekData(address);
        }

        if (RopeLocalBluetoothInstance.Companion.getInstance().isDeviceConnected(address)) {
            if (!checkStateInvalid()) {
                //蓝牙连接
                if (StringUtil.hasValue(name)) {
                    getBinding().ropev1MainBleStatus.setText(name + ResourceUtils.getString(com.fenvatia.haoqing.rope.R.string.already_connect));
                }
            }
        }
        if (presenter != null) {
            presenter.refreshStatics();
        }
    }

    /**
     * Shown until the user taps the yes button, which dismisses the dialog and records the flag.
     * Closing it any other way leaves the flag unset, so the dialog appears again on the next
     * call.
     */
    public final void showGuideDialog() {
        if (!RopePrefs.isGuideDialogShown()) {
            NewUiGuideDialog ropeNewUIDialog = new NewUiGuideDialog(getContext());
            ropeNewUIDialog.setYesBtnClickListener(v -> {
                ropeNewUIDialog.dismiss();
                RopePrefs.setGuideDialogShown(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (!ropeNewUIDialog.isShowing()) {
                ropeNewUIDialog.show();
            }
        }
    }


    @Override
    public void showDailyData(RopeDailyBean mainTotalNumber, List<RopeDailyBean> dayBeans, List<RopeDailyBean> weekBeans) {
    }

    /**
     * Uses the same status line, with blue syncing text and the dot hidden.
     */
    @Override
    public void showBleSyncing() {
        if (checkStateInvalid()) {
            return;
        }
        getBinding().ropev1MainBleStatus.setVisibility(View.VISIBLE);
        getBinding().ropev1MainBleStatus.setText(ResourceUtils.getString(com.fenvatia.haoqing.rope.R.string.sysc_rope_data));
        getBinding().ropev1MainBleStatus.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        getBinding().ropev1MainBleStatusDot.setVisibility(View.GONE);
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public Context getAppContext() {
        return getContext().getApplicationContext();
    }

    /**
     * presenter.clear relies on init having created the presenter in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clear();
        //释放lottie动画资源
        if (lottieHelper != null) {
            lottieHelper.resetAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Each resume asks RopeDataManager to sync from the server before the presenter reacts; the
     * null check covers a resume before init has run.
     */
    @Override
    public void onResume() {
        super.onResume();
        RopeDataManager.getInstance(getAppContext()).syncFromServer();
        if (presenter != null) {
            presenter.onPageResumed();
        }
    }


    /**
     * Ignored until initView has bound redDotView.
     */
    @Override
    public void isHideRed(boolean hide) {
        if (redDotView != null) {
            redDotView.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void refreshHomeChart(RopeV2MainChartBean bean) {
        chartView.setDataBean(bean);

    }

    /**
     * The device name comes from a lookup by the MAC address in DeviceConstants, not from
     * bleDeviceName. It is passed with the bean and the RopeV1 source type.
     */
    @Override
    public void refreshHomeStatics(RopeV2MainStaticsBean bean) {
        totalDataView.bindData(
                DeviceServicesKt.toJService(AppConstants.Companion).findDeviceByMac(DeviceConstants.deviceMac).getDeviceName(),
                bean, RopeV2Enums.ChallengeFromType.RopeV1);
    }

    @Override
    public void addRopeCoursesData(List<RopeV2CourseBean.CourseInfoBean> list) {
        courseView.setData(false, list);
    }

    @Override
    public void showDeviceName(String connectedDeviceName) {

    }

    /**
     * A create time of 0 hides the section; any other value shows it with the bean's data.
     */
    @Override
    public void refreshLatestTrainData(RopeV2LatestTrainRowBean bean) {
        if (bean.getCreateTime() == 0) {
            latestTrainView.setVisibility(View.GONE);
        } else {
            latestTrainView.setVisibility(View.VISIBLE);
            latestTrainView.setData(bean);
        }

    }

    @Override
    public void showConnectSuccess() {
        showToast(getResources().getString(com.fenvatia.haoqing.rope.R.string.device_connect_succ));
    }

    /**
     * An empty list leaves the banner as it was. Otherwise each call sets a new adapter tagged
     * with the page label, a 6 dp circle indicator, 3000 ms between pages and 16 dp rounded
     * corners.
     */
    @Override
    public void showBannerAdv(List<AdvertisementChildBean> bannerAdvertises) {
        if (!bannerAdvertises.isEmpty()) {
            AdvertisementBannerAdapter bannerImageAdapter = new AdvertisementBannerAdapter(bannerAdvertises, "跳绳主页");
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
                banner.setAdapter(bannerImageAdapter)
                        .setIndicator(new CircleIndicator(getContext()))
                        .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                        .setIndicatorHeight(DensityUtils.dip2px(getContext(), 6))
                        .setLoopTime(3000)
                        .setBannerRound(DensityUtils.dip2px(getContext(), 16));
            }
        }
    }

    /**
     * Only constructs the window; nothing else is done with the instance here.
     */
    @Override
    public void showDailyTargetComplete() {
        new RopeV2DailyCompleteWindow(getContext());
    }

    /**
     * init runs here so that the binding exists when the child views are looked up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
