/*
 * Runs the jump-rope home screen as the view half of a presenter pair. onCreateView inflates the
 * layout, binds the views and sets up the scroll-driven title bar, the status bar and the rank
 * animation. It then creates a RopeHomePresenter and asks it to init, fetch data and load ads. The
 * presenter calls back through the BleConnector.View2 methods to update the connection status,
 * statistics, chart, latest training, courses and banner, or to open dialogs for low battery,
 * Bluetooth off and location permission. Scroll gestures, a granted permission and a device change
 * all end in presenter.connectBle(), and onResume asks the presenter to check the daily target.
 */
package com.fenvatia.scale.rope.main;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.FontUtils;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager;
import com.fenvatia.scale.logic.advertisement.AdvertisementBannerAdapter;
import com.fenvatia.scale.logic.advertisement.bean.AdvertisementChildBean;
import com.fenvatia.scale.rope.bean.RopeDailyBean;
import com.fenvatia.scale.rope.ble.BleSearchActivity;
import com.fenvatia.scale.rope.main.setting.RopeSettingActivity;
import com.fenvatia.scale.rope.view.HomeBleStatusView;
import com.fenvatia.scale.rope.view.RopePowerLowDialog;
import com.fenvatia.scale.dralerex.bean.RopeV2CourseBean;
import com.fenvatia.scale.dralerex.bean.RopeV2LatestTrainRowBean;
import com.fenvatia.scale.dralerex.bean.RopeV2MainStaticsBean;
import com.fenvatia.scale.dralerex.main.train.views.DailyTargetCompleteDialog;
import com.fenvatia.scale.dralerex.views.main.RopeV2MainChallengeView;
import com.fenvatia.scale.dralerex.views.main.RopeV2MainChartView;
import com.fenvatia.scale.dralerex.views.main.RopeV2MainCourseView;
import com.fenvatia.scale.dralerex.views.main.RopeV2MainLatestTrainView;
import com.fenvatia.scale.dralerex.views.main.RopeV2MainTotalDataView;
import com.fenvatia.scale.dralerex.views.main.main_column.RopeV2MainChartBean;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.rank.ui.RankActivity;
import com.fenvatia.scale.ui.base.BaseFragment;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.PermissionDialogBuilder;
import com.fenvatia.scale.ui.view.CustomNestedScrollView;
import toast.ToastUtil;
import com.fenvatia.scale.ui.view.lottie.CustomLottieView;
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums;
import com.fenvatia.utils.common.DensityUtil;

import java.util.List;

import unnamed.RxConsumer;
import unnamed.RopeDeviceManager;
import unnamed.BatteryHelper;
import unnamed.PermissionHelper;
import unnamed.LocationUtils;
import unnamed.RopeGuideDialog;

/**
 * The BleConnector.View2 callbacks below are the presenter's only way to change this screen, and
 * most of them null-check their view because unbinding sets the bound fields back to null.
 */
public class RopeHomeFragment extends BaseFragment implements BleConnector.View2 {

    @BindView(R.id.nestScrollView)
    CustomNestedScrollView mMainScrollView;
    @BindView(R.id.ble_status)
    HomeBleStatusView statusView;
    @BindView(R.id.device_name_tv)
    TextView ropeNameTv;
    @BindView(R.id.id_me_red_dot_view)
    View redImage;
    @BindView(R.id.ropev1_title_layout)
    ConstraintLayout titleLayout;
    @BindView(R.id.staticsView)
    RopeV2MainTotalDataView staticsView;
    @BindView(R.id.chartView)
    RopeV2MainChartView chartView;
    @BindView(R.id.latestTrainView)
    RopeV2MainLatestTrainView latestTrainView;
    @BindView(R.id.challengeView)
    RopeV2MainChallengeView challengeView;
    @BindView(R.id.courseView)
    RopeV2MainCourseView courseView;
    @BindView(R.id.banner)
    Banner banner;


    /**
     * Assigned in init() from onCreateView, so it is null until the view is first created;
     * updateDeviceInfo and onResume check for that.
     */
    private BleConnector.Presenter presenter;

    @BindView(R.id.rankImg)
    CustomLottieView rankImg;
    /**
     * Drives the looping animation on rankImg and must be released in onDestroy.
     */
    private LottieAnimHelper rankLottieHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inherited from BaseFragment; the layout is inflated without attaching so the
        // fragment manager can add it.
        rootView = inflater.inflate(R.layout.fragment_rope_home_new, container, false);
        // Fills every @BindView field; it must run before init(), because initView dereferences
        // those fields right away.
        bindViews(rootView);
        init();
        return rootView;
    }

    private void init() {
        initView();
        initData();
        // The presenter is created only after views and data checks are set up, then asked in
        // order to init, load screen data and load the banner ads.
        setPresenter(presenter = new RopeHomePresenter(this));
        presenter.init();
        presenter.getData();
        presenter.loadAdvertisement();
    }

    private void initData() {
        // Without a logged-in user the hosting activity is finished and the guide dialog is
        // skipped.
        if (UserManager.getInstance().getCurrentUser() == null) {
            ActivityStack.getInstance().finishActivity(getActivity());
            return;
        }

        showGuideDialog();
    }

    private void initView() {
        // The red dot starts hidden until the presenter reports otherwise through isHideRed.
        isHideRed(true);

        FontUtils.init(getContext());

        ropeNameTv.setText(R.string.guide_device_rope);

        statusView.showPullToConnect();
        // 标题栏背景随滚动距离渐变
        mMainScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // dis is whatever dpToPx returns for 60; if that is 180, scrollY 90 gives alpha 0.5
            // and a background alpha of 127, and any scrollY of 180 or more is clamped to 1, which
            // is fully opaque (255).
            float dis = DensityUtil2.dpToPx(60.0F);
            float alpha = (float) scrollY / dis;
            if (alpha > 1) {
                alpha = 1f;
            }

            int color = getResources().getColor(R.color.white);
            // The background is reset to white on every scroll event, then the alpha is applied to
            // its drawable, so the bar fades in from transparent as the content scrolls.
            if (titleLayout != null) {
                titleLayout.setBackgroundColor(color);
                titleLayout.getBackground().setAlpha((int) (alpha * 255));
            }
        });

        // The scroll view's own listener triggers a connection attempt; presenter is read when the
        // listener fires, so it is already set by then.
        mMainScrollView.setScrollListener(() -> {
            presenter.connectBle();
        });


        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setStatusBarTextDark(getActivity(), true);

        rankLottieHelper = new LottieAnimHelper(rankImg);
        rankLottieHelper.loop().play();
        challengeView.setPunchListener(false);
    }

    private void showGuideDialog() {
        // The "shown" flag is stored only in the confirm listener, so the guide keeps appearing on
        // each launch until the user confirms it.
        if (!BatteryHelper.isGuideShown()) {
            RopeGuideDialog dialog = new RopeGuideDialog(getContext());
            dialog.setOnConfirmListener(v -> {
                dialog.dismiss();
                BatteryHelper.setGuideShown(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void grantedPermission() {
        // Requests fine location at runtime; if granted, the presenter connects, otherwise the
        // user is sent to the permission settings page.
        new PermissionHelper(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new RxConsumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                Log.d("wenny", "grantedPermission " + aBoolean);
                if (aBoolean) {
                    presenter.connectBle();
                } else {
                    LocationUtils.openPermissionSetting(getActivity());
                }
            }
        });
    }


    /**
     * One handler for three views, chosen by view ID; the binding class attaches it through
     * debounced click listeners.
     */
    @OnClick({R.id.id_left_iv, R.id.iv_setting, R.id.rankImg})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.id_left_iv:
                exitOnDoubleBack();
                break;
            case R.id.iv_setting:
                RopeSettingActivity.to(getContext());
                break;
            case R.id.rankImg:
                RankActivity.startRankActivity(getContext(), 1, 0);
                break;
        }
    }

    @Override
    public void toBleSearch() {
        // Opens the device search screen sliding in from the top while this screen stays put with
        // no animation.
        BleSearchActivity.to(getActivity(), BleSearchActivity.TOP);
        getActivity().overridePendingTransition(R.anim.search_ble_top_in, R.anim.no_anim);
    }

    @Override
    public void showDailyData(RopeDailyBean dail, List<RopeDailyBean> weekly, List<RopeDailyBean> monthly) {

    }

    @Override
    public void showBestSummary(String bestSummary) {

    }

    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private long lastBackPressTime;

    // 两秒内再次点击返回才退出
    public void exitOnDoubleBack() {
        // Example: a press at time t shows the toast; a second press at t+1500 ms finishes the
        // activity, but one at t+2500 ms only restarts the window and shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            getActivity().finish();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.show(getString(R.string.guideJumpRopeExit), getActivity());
        }
    }

    /**
     * Passes a non-null mac to the presenter and to RopeDeviceManager only when the presenter
     * exists, and updates the label for a non-null name. It then tries to connect whenever a
     * presenter exists, even if both arguments were null.
     */
    public void updateDeviceInfo(String mac, String name) {
        if (mac != null) {
            if (presenter != null) {
                presenter.setBleMac(mac);
                //设置当前选中的设备ID
                RopeDeviceManager.getInstance(getAppContext()).setCurrentMac(mac);
            }
        }
        if (name != null) {
            if (ropeNameTv != null) {
                ropeNameTv.setText(name);
            }
        }
        if (presenter != null) {
            presenter.connectBle();
        }
    }

    @Override
    public void isHideRed(boolean isHide) {
        if (redImage != null) {
            redImage.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showPowerLowDialog(int power) {
        Log.d("owen", "showPowerLowDialog");
        RopePowerLowDialog dialog = new RopePowerLowDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("power", power);
        dialog.setArguments(bundle);

        //没有弹窗
        if (!dialog.isShowing() && !getActivity().isFinishing()) {
            if (power == 20) {
                if (BatteryHelper.isPowerLow20Shown() == false) {
                    BatteryHelper.setPowerLow20Shown(true);
                    dialog.show(getChildFragmentManager(), "RopePowerLowDialog");
                }
            } else if (power == 10) {
                if (BatteryHelper.isPowerLow10Shown() == false) {
                    BatteryHelper.setPowerLow10Shown(true);
                    dialog.show(getChildFragmentManager(), "RopePowerLowDialog");
                }
            }

        }
    }

    @Override
    public void showConnectSuccess() {
        showToast(getResources().getString(R.string.device_connect_succ));
    }

    @Override
    public void updateTop(int top) {

    }

    @Override
    public void showBleConnecting() {
        if (statusView != null) {
            statusView.showConnecting();
        }
    }

    @Override
    public void showBleOffDialog() {

        // The positive button asks the presenter to turn Bluetooth on; both buttons dismiss the
        // dialog and report the click to analytics.
        ConfirmDialog dialog = new ConfirmDialog(getContext(), getContext().getString(R.string.ble_off), getContext().getResources().getString(R.string.ble_off_des));
        dialog
                .setPositiveButton(getContext().getString(R.string.ble_open), (d, which) -> {
                    dialog.dismiss();
                    presenter.openBleConnect();
                    SensorsDataAutoTrackHelper.trackDialog(d, which);
                })
                .setNegativeButton(getContext().getString(R.string.cancel), (d, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(d, which);
                }).show();
    }

    @Override
    public void showBleSyncing() {
        if (statusView != null) {
            statusView.showSyncing();
        }
    }

    @Override
    public void showBlePullToConnect() {
        if (statusView != null) {
            statusView.showPullToConnect();
        }
    }

    @Override
    public void showBleConnected() {
        if (statusView != null) {
            statusView.showConnected();
        }
    }

    @Override
    public void showOpenPermissDialog() {

        // Skips the dialog while the activity is closing, so nothing is shown on a window that is
        // going away.
        if (getActivity().isFinishing()) return;

        PermissionDialogBuilder.create(getContext(),
                getResources().getString(R.string.permission_dialog_title_rope),
                getResources().getString(R.string.permission_dialog_desc))
                .setPositiveButton(getResources().getString(R.string.permission_dialog_go_permiss),
                        (dialog, which) -> {
                            // Starts the runtime permission request before dismissing, so the
                            // result arrives in grantedPermission's subscriber.
                            grantedPermission();
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .setCancelable(true).show();
    }

    @Override
    public void showDailyTargetComplete() {
        DailyTargetCompleteDialog completeDialog = new DailyTargetCompleteDialog(getContext());
    }

    @Override
    public void refreshHomeStatics(RopeV2MainStaticsBean dataBean) {
        // The device name shown with the statistics comes from the record that GalteLinManager
        // finds for the presenter's static bleMac.
        staticsView.bindData(GalteLinManager.findByMac(RopeHomePresenter.bleMac).getDeviceName(),
                dataBean,
                RopeV2Enums.ChallengeFromType.RopeV1);
    }

    @Override
    public void refreshHomeChart(RopeV2MainChartBean dataBean) {
        chartView.setDataBean(dataBean);
    }

    @Override
    public void refreshLatestTrainData(RopeV2LatestTrainRowBean dataBean) {
        // A createTime of 0 means no training record, so the whole section is hidden instead of
        // being filled with empty data.
        if (dataBean.getCreateTime() != 0) {
            latestTrainView.setVisibility(View.VISIBLE);
            latestTrainView.setData(dataBean);
        } else {
            latestTrainView.setVisibility(View.GONE);
        }
    }

    @Override
    public void addRopeCoursesData(List<RopeV2CourseBean.CourseInfoBean> listData) {
        courseView.setCourseData(false, listData);
    }

    @Override
    public void showBannerAdv(List<AdvertisementChildBean> children) {

        // An empty ad list leaves the banner exactly as the layout defines it.
        if (children.isEmpty()) {
            return;
        }

        // The adapter receives the ad items plus a fixed page label string.
        AdvertisementBannerAdapter bennerAdapter = new AdvertisementBannerAdapter(children, "跳绳主页");

        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
            // Rotates every 3000 ms with a centred circle indicator 6 dp tall and 16 dp rounded
            // corners; both sizes are converted to px for the current context.
            banner.setAdapter(bennerAdapter)
                    .setIndicator(new CircleIndicator(getContext()))
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .setIndicatorHeight(DensityUtil.dip2px(getContext(), 6))
                    .setLoopTime(3000)
                    .setBannerRound(DensityUtil.dip2px(getContext(), 16));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases presenter resources first, then the looping rank animation.
        presenter.clear();
        if (rankLottieHelper != null) {
            rankLottieHelper.release();
        }
    }

    @Override
    public Context getAppContext() {
        // Returns the application context, so holders such as RopeDeviceManager do not keep the
        // fragment's context.
        return getContext().getApplicationContext();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the device manager on every return to the screen, then asks the presenter to
        // check whether the daily target was reached.
        RopeDeviceManager.getInstance(getAppContext()).refresh();
        if (presenter != null) {
            presenter.checkDailyTarget();
        }
    }
}
