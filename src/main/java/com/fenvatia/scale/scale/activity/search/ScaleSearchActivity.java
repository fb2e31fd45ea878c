/*
 * Runs the scale pairing screen. Every Bluetooth action must first pass three checks: Bluetooth is
 * on, location services are on, and fine-location permission is granted. After that the presenter
 * scans while a guide animation plays and a 30-second countdown shows on screen. The presenter
 * reports back through the View2 methods, which switch to weighing, bind-success, bind-fail, Wi-Fi
 * setup or full-user dialogs, mostly through SearchDialogs. The countdown Disposable is shared
 * state that only stopMonitor disposes. onCreate must build the popup and the presenter before
 * presenter.init, and onDestroy tears all of them down.
 */
package com.fenvatia.scale.scale.activity.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.BleStateChangeReceiver;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;
import com.fenvatia.scale.scale.activity.exclusive.ScaleExclusiveTipsActivity;
import com.fenvatia.scale.scale.view.WifiListView;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.WebActivity;
import com.fenvatia.scale.ui.activity.device.activity.bindsuccess.DeviceBindSuccessActivity;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.BindHelpPopup;
import com.fenvatia.scale.ui.dialog.CheckUserDialog;
import com.fenvatia.scale.ui.dialog.GpsDialogFragment;
import com.fenvatia.scale.ui.view.MainTitleLayout;
import com.fenvatia.scale.ui.view.main.WeighingLayout;
import com.fenvatia.utils.common.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.libpag.PAGFile;
import org.libpag.PAGView;

import unnamed.DeviceManager;
import unnamed.EventMessages;
import com.fenvatia.scale.scale.activity.search.FullUserHelper;
import unnamed.IoScheduler;
import unnamed.LocationUtils;
import unnamed.MainScheduler;
import unnamed.PermissionHelper;

public class ScaleSearchActivity extends BaseMVPActivity implements ScaleSearchContract.View2 {

    @BindView(R.id.id_title_layout)
    MainTitleLayout mMainTitleLayout;
    // 搜索层
    @BindView(R.id.scale_search_search_layout)
    ConstraintLayout searchLayout;
    // 绑定成功层
    @BindView(R.id.scale_search_bind_success_layout)
    ConstraintLayout bindFinishLayout;
    @BindView(R.id.scale_search_bind_finish_btn)
    TextView bindFinishBtn;
    @BindView(R.id.search_bind_finish_img)
    ImageView bindFinishImg;
    @BindView(R.id.search_bind_finish_tv)
    TextView bindFinishTv;
    @BindView(R.id.search_bind_finish_scale_img)
    ImageView bindFinishScaleImg;
    // WIFI设置层
    @BindView(R.id.scale_search_set_wifi_tips_layout)
    LinearLayout setWifiTipsLayout;
    @BindView(R.id.scale_search_set_wifi_success_layout)
    LinearLayout setWifiSuccessLayout;
    @BindView(R.id.scale_search_jump_btn)
    TextView skipSetWifiBtn;

    WeighingLayout weighingLayout;
    // wifi 列表
    private WifiListView wifiListView;

    /**
     * Hosts the guide animation that playGuideAnimation loads and onDestroy stops.
     */
    @BindView(R.id.pagv_device_tips)
    PAGView animImg;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_desc)
    TextView descTv;
    /**
     * Shows the seconds left from startMonitor; it stays blank during the first five ticks and
     * after stopMonitor.
     */
    @BindView(R.id.tv_time_countdown)
    TextView countdownTv;

    private String animPath;
    private PAGFile animFile;
    /**
     * Handle of the running one-second interval; startMonitor replaces it in onSubscribe and
     * stopMonitor disposes it.
     */
    private Disposable countdownDisposable;
    /**
     * Seconds left, recomputed on each tick as 31 minus currentVal.
     */
    private int countDownVal;
    /**
     * Ticks counted since the last startMonitor; both startMonitor and stopMonitor reset it to 0.
     */
    private int currentVal;
    /**
     * Created in initData with this activity as its view; the Wi-Fi path and onDestroy check it
     * for null.
     */
    ScaleSearchContract.Presenter presenter;

    // 绑定弹窗
    private BindHelpPopup bindHelpPopup;

    // 绑定失败层
    @BindView(R.id.scale_search_bind_fail_layout)
    ConstraintLayout bindFailLayout;
    @BindView(R.id.scale_search_bind_fail_tips_layout)
    LinearLayout bindFailTipsLayout;
    @BindView(R.id.search_bind_fail_img)
    ImageView bindFailImg;
    @BindView(R.id.search_bind_fail_scale_img)
    ImageView bindFailScaleImg;
    @BindView(R.id.scale_search_bind_fail_btn_layout)
    LinearLayout bindFailBtnLayout;
    @BindView(R.id.scale_search_bind_fail_retry_btn)
    TextView bindFailRetryBtn;
    @BindView(R.id.scale_search_bind_fail_exit_btn)
    TextView bindFailExitBtn;
    @BindView(R.id.scale_search_bind_fail_tips_tv)
    TextView bindFailTipsTv;

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private BleStateChangeReceiver bleStateReceiver;

    /**
     * The check-user dialog's cancel, confirm and agree buttons are forwarded to these methods
     * one-to-one in showCheckUserDialog.
     */
    public interface CheckUserCallback {
        void onAgreeCheck();

        void onConfirmCheck();

        void onCancelCheck();
    }


    /**
     * Shows the Wi-Fi tips dialog. Its button passes the permission gate, asks the presenter for
     * the networks this MAC can see, and opens a WifiListView whose selection goes to
     * WifiSelectListener. The results arrive later through refreshWifiList. If the presenter is
     * null the screen finishes instead.
     */
    private void showWifiList(long userId, @NonNull BleDevice device) {
        final String mac = device.getMac();
        SearchDialogs.showSetWifiTips(this, v -> {
            checkBlePermission(() -> {
                if (presenter != null) {
                    presenter.requestWifiList(mac);
                    wifiListView = new WifiListView(getContext());
                    wifiListView.show();
                    wifiListView.setOnWifiSelectListener(new WifiSelectListener(this, mac, userId, device));
                } else {
                    finish();
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reloads the guide animation from assets on every call; showSearch calls this and
     * stopAnimation halts it.
     */
    private void playGuideAnimation() {
        animPath = "pag/scale_guide/device_guide_3.pag";
        animFile = PAGFile.Load(getAssets(), animPath);
        animImg.setComposition(animFile);
        animImg.setRepeatCount(-1);
        animImg.play();
    }

    /**
     * Makes the text before the last comma bold and 16sp, while the comma and the rest keep the
     * view's style. For "Step on the scale, then wait", lastIndexOf returns 17, so the span covers
     * "Step on the scale". The resource needs a comma: with none, index is -1 and setSpan rejects
     * an end before the start.
     */
    private void highlightDesc() {
        String descStr = getString(R.string.scale_device_search_desc);
        int index = descStr.lastIndexOf(",");
        SpannableString spannableString = new SpannableString(descStr);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString
                .setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 16f)), 0, index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descTv.setText(spannableString);
    }

    public static void gotoActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ScaleSearchActivity.class);
        context.startActivity(intent);
    }


    /**
     * Creates the presenter first, because the code that follows and onCreate both use it. It
     * styles the status bar and title, then lets the title's right text open the binding-help
     * page. The receiver calls startSearch 200 ms after Bluetooth turns on, which resumes a search
     * that checkBlePermission stopped after asking to enable Bluetooth.
     */
    private void initData() {
        presenter = new ScaleSearchPresenterNew(this);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarTextDark(this, true);
        mMainTitleLayout
                .setBottomLineVisibility(View.INVISIBLE)
                .setTitleRes(R.string.device_type_scale)
                .setRightText(R.string.bind_device_help)
                .setRightTextVisibility(View.VISIBLE)
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.theme_text_color))
                .setRightTextColor(ContextCompat.getColor(getContext(), R.color.theme_text_color_80))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the right text opens help; any other click on the title is just
                        // tracked.
                        int id = view.getId();
                        if (id == R.id.id_right_tv) {
                            WebActivity
                                    .toActivity(getContext(),
                                            "https://www.vendor.example/others/binding-help/");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
        titleTv.setText(getString(R.string.scale_please_weight));
        highlightDesc();

        bleStateReceiver = new BleStateChangeReceiver(getContext(), (response) -> {
            if (response.getCode() == BleResponse.BleResponseCode.BLEON) {
                ActivityStack.getInstance().runOnUiThreadDelayed(this::startSearch, 200L);
            } else if (response.getCode() == BleResponse.BleResponseCode.BLEOFF) {

            }
        });
        bleStateReceiver.register();

        startSearch();
    }


    private void initListener() {
        bindFailExitBtn.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns early once the screen is finishing, because the delayed restarts from the receiver
     * and the location dialog can fire after the user has left. After the permission gate it
     * resets scan state in DeviceManager and asks the presenter to scan.
     */
    private void startSearch() {
        if (isFinishing()) {
            return;
        }
        checkBlePermission(() -> {
            DeviceManager.prepareScan();
            presenter.startScan();
        });
    }

    void stopAnimation() {
        animImg.stop();
    }

    /**
     * Run by checkBlePermission only after fine-location permission is granted.
     */
    private interface PermissionCallback {
        void onSuccess();
    }

    /**
     * Checks three things in order and runs the callback only if all pass. If Bluetooth is off, it
     * asks to enable it and returns without running the callback. If location services are off, it
     * shows a confirm-only, non-cancelable dialog; the open action calls startSearch after 500 ms,
     * not the callback. Otherwise it requests fine location: a grant runs the callback and a
     * denial shows tips.
     */
    @SuppressLint("CheckResult")
    public void checkBlePermission(final PermissionCallback callback) {
        // 如果手机蓝牙没有打开，则去打开
        if (!BleManager.getInstance().isBluetoothEnabled()) {
            BleManager.getInstance().enableBluetooth();
            return;
        }
        // 检查蓝牙定位权限
        if (!com.fenvatia.scale.lib.util.GpsUtil.isOpen(getApplicationContext())) {
            GpsDialogFragment gpsDialogFragment = new GpsDialogFragment();
            gpsDialogFragment.setConfirmOnly(true);
            gpsDialogFragment
                    .setDesc(MainApplication.mContext.getString(R.string.permission_location_switch_desc));
            gpsDialogFragment.show(getSupportFragmentManager(), "GpsDialogFragment");
            gpsDialogFragment.setCancelable(false);

            gpsDialogFragment.setOnOpenGpsListener(() -> ActivityStack
                    .getInstance().runOnUiThreadDelayed(() -> {
                        startSearch();
                    }, 500L));
        } else {
            // Requests on whatever activity is on top of the stack, which must be a
            // FragmentActivity for this cast to hold.
            new PermissionHelper(
                    (FragmentActivity) ActivityStack.getInstance().getCurrentActivity()).request(Manifest
                    .permission
                    .ACCESS_FINE_LOCATION)
                    .subscribe(new ContextSubscriber<Boolean>(getContext()) {
                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            } else {
                                LocationUtils.showPermissionDeniedTips(ScaleSearchActivity.this);
                            }
                        }
                    });
        }

    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scale_search;
    }

    /**
     * Only dismisses the help popup; super is never called, so the back key never closes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        showBindHelp(false);
    }

    /**
     * Posts a BLE connect request, builds the popup before initData so showBindHelp finds it, then
     * initializes the presenter that initData created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new EventMessages.BleConnectRequestEvent());

        bindHelpPopup = new BindHelpPopup(this);
        bindHelpPopup.setOutsideTouchable(true);
        initData();
        initListener();

        presenter.init();
    }

    /**
     * Stops the countdown before anything else so no further tick writes countdownTv, then
     * unregisters the receiver, releases the presenter, dismisses the popup and stops the
     * animation.
     */
    @Override
    public void onDestroy() {
        stopMonitor();
        super.onDestroy();
        if (bleStateReceiver != null) {
            bleStateReceiver.unregister();
        }
        if (presenter != null) {
            presenter.release();
        }
        showBindHelp(false);

        stopAnimation();
    }

    /**
     * Posts to the UI thread, and drops the list when no WifiListView has been opened yet.
     */
    @Override
    public void refreshWifiList(ArrayList<WifiBasicInfo> list, boolean status) {

        if (wifiListView != null) {
            ActivityStack.getInstance().runOnUiThread(() -> {
                wifiListView.refresh(list, status);
            });
        }
    }

    /**
     * Stops the countdown and shows the fail dialog. Retry passes the permission gate, then starts
     * a fresh 30-second countdown and a new scan.
     */
    @Override
    public void showBindFail(@NonNull String errorInfo) {
        Log.d("tubage", "showBindFail .......");
        stopMonitor();
        SearchDialogs.showBindFail(this, errorInfo, v -> {
            checkBlePermission(() -> {
                startMonitor(0, 1);
                DeviceManager.prepareScan();
                presenter.startScan();
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * With true, shows the popup under the title's right text, but only while active, with the
     * anchor present, and not already showing. With false, dismisses it if it is showing. Does
     * nothing before onCreate builds the popup.
     */
    public void showBindHelp(boolean flag) {
        if (bindHelpPopup == null) {
            return;
        }
        if (flag) {
            if (bindHelpPopup.isShowing()) {
                return;
            }
            if (isActive() && mMainTitleLayout != null && mMainTitleLayout
                    .getRightTextView() != null) {
                bindHelpPopup.showAsAnchor(mMainTitleLayout.getRightTextView());
            }
        } else {
            if (bindHelpPopup.isShowing()) {
                bindHelpPopup.dismiss();
            }
        }
    }

    /**
     * Wires the buttons for the next step, then shows the success dialog. A Wi-Fi device gets
     * Wi-Fi setup, or can skip straight to the bind-success screen. Any other device, including
     * one with a null name, goes to that screen.
     */
    @Override
    public void showBindSuccess(long userId, @NonNull BleDevice device) {
        String deviceName = device.getName();
        final String mac = device.getMac();
        if (deviceName != null && DeviceManager.isWifiDevice(deviceName)) {
            bindFinishBtn.setOnClickListener(v -> {
                showWifiList(userId, device);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            skipSetWifiBtn.setOnClickListener(v -> {
                DeviceBindSuccessActivity
                        .gotoActivityWithBindSuccess(getContext(), userId,
                                deviceName, mac);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            bindFinishBtn.setOnClickListener(v -> {
                DeviceBindSuccessActivity.gotoActivityWithBindSuccess(getContext(), userId,
                                deviceName, mac);

                // The exclusive-tips screen is started after the success screen, so it opens above
                // it.
                if (deviceName != null && !ScaleSearchActivity.this.isFinishing()
                        && GalteLinHelper.DeviceTypeChecker.isExclusiveScale(deviceName)) {
                    ScaleExclusiveTipsActivity.gotoActivity(getContext());
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        SearchDialogs.showBindSuccess(this);
    }

    /**
     * Forwards each button to the callback, ignoring a null callback. Outside touches don't cancel
     * the dialog, and it is shown only while the screen isn't finishing.
     */
    @Override
    public void showCheckUserDialog(CheckUserCallback callback) {
        CheckUserDialog checkUserDialog = new CheckUserDialog(getContext());
        checkUserDialog.setListener(new CheckUserDialog.SaveDialogListener() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancelCheck();
                }
            }

            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onConfirmCheck();
                }
            }

            @Override
            public void onAgree() {
                if (callback != null) {
                    callback.onAgreeCheck();
                }
            }
        });
        checkUserDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing() && !checkUserDialog.isShowing()) {
            checkUserDialog.show();
        }
    }

    @Override
    public void showFullUser(String errorInfo, ArrayList<Integer> selectedUserIdList) {
        FullUserHelper.show(ScaleSearchActivity.this, errorInfo, selectedUserIdList);
    }

    @Override
    public void showLoading(String info) {
        setLoadDialogPrefix(info);
        showLoadDialog(false);
    }

    /**
     * Resets to the search state: hides the Wi-Fi tips and fail layouts, shows the search layout
     * and title, closes help, restarts the countdown at once with one-second ticks and replays the
     * animation.
     */
    @Override
    public void showSearch() {
        setWifiTipsLayout.setVisibility(View.GONE);
        bindFailLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        mMainTitleLayout.setVisibility(View.VISIBLE);
        showBindHelp(false);
        startMonitor(0, 1);
        playGuideAnimation();
    }

    @Override
    public void showSetWifiPasswordFail(String info) {
        closeLoading();
        showToast(info);
    }

    /**
     * Its button opens the bind-success screen with the device's name and MAC, then closes this
     * screen.
     */
    @Override
    public void showSetWifiPasswordSuccess(long userId, @NonNull BleDevice device) {
        closeLoading();
        SearchDialogs.showSetWifiSuccess(this, (view) -> {
            DeviceBindSuccessActivity
                    .gotoActivityWithBindSuccess(getContext(), userId,
                            device.getName(), device.getMac());
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void showWeighTips() {
        SearchDialogs.showWeighTips(this);
    }

    @Override
    public void showWeighingFinish() {
        ActivityStack.getInstance().runOnUiThread(() -> {
            SearchDialogs.showWeighingFinish(this);
        });
    }

    /**
     * Closes a WebActivity left on top, such as the help page from the title, before stopping the
     * countdown and showing the weight.
     */
    @Override
    public void showWeighting(float weight) {

        if (ActivityStack.getInstance().getCurrentActivity() instanceof WebActivity) {
            ActivityStack.getInstance().getCurrentActivity().finish();
        }
        stopMonitor();
        SearchDialogs.showWeighting(this, weight);
    }


    /**
     * Calls stopMonitor first so only one interval runs. Ticks run on IO and are observed on main,
     * since they write countdownTv. With delay 0 and interval 1, the first tick is immediate.
     * Ticks 1 to 5 give 30 to 26 and stay blank, tick 6 at 5 s shows "25s", and tick 31 at 30 s
     * reaches 0 and stops.
     */
    void startMonitor(long delay, long interval) {
        stopMonitor();
        currentVal = 0;
        countdownTv.setVisibility(View.VISIBLE);
        countdownTv.setText("");
        Observable.interval(delay, interval, TimeUnit.SECONDS)
                .subscribeOn(
                        IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopMonitor can cancel this interval.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentVal++;
                        countDownVal = 31 - currentVal;
                        Log.d("tubage", "countDown;" + countDownVal + " currentMillers:"+currentVal);
                        if(countDownVal > 25){
                            countdownTv.setText("");
                        }else if(countDownVal > 0 && countDownVal<= 25){
                            countdownTv.setText(countDownVal + "s");
                        }else if(countDownVal == 0){
                            // Disposing here ends the ticks, so the count never goes below zero.
                            stopMonitor();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears the counter and text only when a live interval is disposed; with none running,
     * nothing changes.
     */
    void stopMonitor() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            currentVal = 0;
            countdownTv.setText("");
        }
    }


}
