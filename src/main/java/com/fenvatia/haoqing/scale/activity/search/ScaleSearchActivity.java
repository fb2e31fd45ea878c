/*
 * Runs the scale search-and-bind screen: it asks for the Bluetooth permission, starts the
 * presenter's scan, then switches between the search guide, weighing, bind result and Wi‑Fi setup
 * stages as the presenter calls back. A countdown kept in monitorDisposable and elapsedTicks runs
 * while searching and stops when weighing or a bind failure is shown. A registered Bluetooth state
 * receiver restarts the search when Bluetooth turns on. The Wi‑Fi path chains permission requests
 * through small observer classes that call back into startGetWifi and reach the wifiDialog field
 * through static accessors.
 */
package com.fenvatia.haoqing.scale.activity.search;

import app.dialog.BaseDialogFragment;
import app.dialog.SimpleCallback;
import app.dialog.WeightChangeConfirmDialog;

import observer.HttpObserver;
import io.reactivex.Observable;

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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleStateChangeReceiver;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.scale.logic.bean.WifiBasicInfo;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ActivityScaleSearchBinding;
import com.fenvatia.haoqing.scale.view.ScaleSearchWifiDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.dialog.BindDeviceHelpPopupWindow;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.main.WeighingLayout;

import app.devicecontrol.BleDeviceHelper;
import app.devicecontrol.FullUserDialogHelper;
import app.date.DensityUtils;
import app.routing.WebViewNavigator;
import app.scale.config.ScaleModels;
import app.scale.search.ScaleSearchAnimations;
import app.util7.StatusBarUtils;
import device.export.AppConstants;
import device.export.DeviceRouter;
import device.export.DeviceServicesKt;
import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.haoqing.ui.ActivityStack;
import schedulers.RxSchedulers;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * Registered with ARouter under this path; gotoActivity starts the same class directly by Intent.
 */
@Route(path = "/scale/activity/scaleoldsearch")
public class ScaleSearchActivity extends BaseMVPViewBindingActivity<ScaleBindPresenter, ActivityScaleSearchBinding> implements ScaleSearchContract.ScaleSearchView {

    public static void gotoActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ScaleSearchActivity.class));
    }

    /**
     * Used by ScalePermissionObserver to store the dialog it creates and then show it and attach
     * its listener.
     */
    public static ScaleSearchWifiDialog getWifiDialog(ScaleSearchActivity activity) {
        return activity.wifiDialog;
    }

    public static void setWifiDialog(ScaleSearchActivity activity, ScaleSearchWifiDialog dialog) {
        activity.wifiDialog = dialog;
    }

    /**
     * View references copied from the binding in initView; they stay null until onCreate has run
     * it.
     */
    public MainTitleLayout titleLayout;
    public WeighingLayout weighingLayout;
    public ConstraintLayout searchLayout;
    public ConstraintLayout bindSuccessLayout;
    public ImageView bindFinishImage;
    public TextView bindFinishText;
    public ImageView bindFinishScaleImage;
    public TextView bindFinishButton;
    public LinearLayout setWifiTipsLayout;
    public LinearLayout setWifiSuccessLayout;
    public TextView jumpButton;
    public ConstraintLayout bindFailLayout;
    public ImageView bindFailImage;
    public ImageView bindFailScaleImage;
    public LinearLayout bindFailTipsLayout;
    public LinearLayout bindFailButtonLayout;
    public TextView exitButton;
    public TextView retryButton;
    public TextView bindFailTipsText;
    /**
     * Null until ScalePermissionObserver creates it; refreshWifiList skips updates while it is
     * null.
     */
    public ScaleSearchWifiDialog wifiDialog;
    /**
     * Created in onCreate before the views are bound; showBindHelp does nothing while it is null.
     */
    public BindDeviceHelpPopupWindow helpPopup;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    public BleStateChangeReceiver bleReceiver;

    public TextView guideTitleText;
    public TextView guideDescText;
    public PAGView deviceTipsView;
    public String pagPath;
    public PAGFile pagFile;
    public TextView countdownText;
    /**
     * Live countdown subscription, set in onSubscribe and disposed by stopMonitor.
     */
    public Disposable monitorDisposable;
    /**
     * Ticks seen since startMonitor; both startMonitor and stopMonitor set it back to zero.
     */
    public int elapsedTicks;
    public int remainingSeconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new ScaleModels.ScaleMessage());

        helpPopup = new BindDeviceHelpPopupWindow(this);
        helpPopup.setOutsideTouchable(true);

        // The views must be bound first: initData uses the title and guide texts, and initListener
        // uses exitButton.
        initView();
        initData();
        initListener();

        getMPresenter().init();
    }

    private void initData() {
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this,true);
        // Clicks on the title reach this listener with the clicked view, and only the right-hand
        // help text id opens the help page in the web view.
        titleLayout.setBottomLineVisibility(View.INVISIBLE).setTitleResource(R.string.device_type_scale)
                .setRightTextResource(R.string.bind_device_help).setRightTextVisibility(View.VISIBLE)
                .setTitleColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setRightTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color_80))
                .setOnClickListener((v) -> {
                    // 跳转网页
                    if (v.getId() == com.fenvatia.haoqing.base.view.R.ViewIds.id_right_tv) {
                        WebViewNavigator.openMain(
                                getContext(), "https://www.vendor.example/others/binding-help/");
                    }
                });

        guideTitleText.setText(getString(R.string.scale_please_weight));
        initDescription();
        // Bluetooth turning on retries the search 200 ms later through ActivityStack; Bluetooth
        // turning off takes no action.
        bleReceiver = new BleStateChangeReceiver(getContext(), listener -> {
            if (listener.getCode() == BleResponse.BleResponseCode.BLEON) {
                ActivityStack.getInstance().postDelayed(this::startSearch, 200);
            } else if (listener.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            }
        });
        bleReceiver.register();
        // A first search runs at once, without waiting for a Bluetooth state change.
        startSearch();
    }

    private void initListener() {
        exitButton.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * bindView
     */
    private void initView() {
        titleLayout = getBinding().includeTitleLayout.idTitleLayout;
        searchLayout = getBinding().scaleSearchSearchLayout;
        bindSuccessLayout = getBinding().scaleSearchBindSuccessLayout;
        bindFinishButton = getBinding().scaleSearchBindFinishBtn;
        bindFinishImage = getBinding().searchBindFinishImg;
        bindFinishText = getBinding().searchBindFinishTv;
        bindFinishScaleImage = getBinding().searchBindFinishScaleImg;
        setWifiTipsLayout = getBinding().scaleSearchSetWifiTipsLayout;
        setWifiSuccessLayout = getBinding().scaleSearchSetWifiSuccessLayout;
        jumpButton = getBinding().scaleSearchJumpBtn;
        deviceTipsView = getBinding().includeGuideLayout.pagvDeviceTips;
        guideTitleText = getBinding().includeGuideLayout.tvTitle;
        guideDescText = getBinding().includeGuideLayout.tvDesc;
        countdownText = getBinding().includeGuideLayout.tvTimeCountdown;
        bindFailLayout = getBinding().scaleSearchBindFailLayout;
        bindFailTipsLayout = getBinding().scaleSearchBindFailTipsLayout;
        bindFailImage = getBinding().searchBindFailImg;
        bindFailScaleImage = getBinding().searchBindFailScaleImg;
        bindFailButtonLayout = getBinding().scaleSearchBindFailBtnLayout;
        retryButton = getBinding().scaleSearchBindFailRetryBtn;
        exitButton = getBinding().scaleSearchBindFailExitBtn;
        bindFailTipsText = getBinding().scaleSearchBindFailTipsTv;
    }

    // 开始扫描
    private void startSearch() {
        // Guards the delayed call posted by the Bluetooth receiver, which can still run after
        // finish has been called.
        if(this.isFinishing()){
            return;
        }
        BlePermissionUtils.Companion.requestPermissionForDevice(this, EnumDevicePermission.PERMISSION_SCALE).observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A denial starts nothing; the next Bluetooth-on event calls startSearch
                        // again.
                        if (aBoolean) {
                            BleDeviceHelper.scheduleReconnect();
                            getMPresenter().startScan();
                        }
                    }
                });
    }

    public final void initDescription() {
        String value = getString(R.string.scale_device_search_desc);
        // Both spans cover index 0 up to the last ASCII comma, excluding it: for "abc,de" that is
        // "abc". The string must contain a comma; with none the index is -1 and setSpan throws.
        int suffixLength = value.lastIndexOf(",");
        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, suffixLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //把最后一个逗号之前的文字设置为16sp
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.spToPx(this, 16.0F));
        spannableString.setSpan(sizeSpan, 0, suffixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        guideDescText.setText(spannableString);
    }

    @Override
    public void showLoading(String msg) {
        setLoadDialogPrefix(msg);
        showLoadDialog(false);
    }

    @Override
    public void closeLoading() {
        hideLoadDialog();
    }

    @Override
    public void showWeighting(float weight) {
        // If the top activity is a web page, such as the help page opened from the title, it is
        // closed first; the countdown then stops before the weighing animation starts.
        if (ActivityStack.getInstance().getTopActivity().getClass().getSimpleName().contains("WebActivity")) {
            ActivityStack.getInstance().getTopActivity().finish();
        }
        stopMonitor();
        ScaleSearchAnimations.showWeighing(this, weight);
    }

    @Override
    public void showSearch() {
        // Returns the screen to the search stage: Wi‑Fi tips and failure views hidden, help popup
        // dismissed, countdown restarted with an immediate first tick, and the guide animation
        // reloaded.
        setWifiTipsLayout.setVisibility(View.GONE);
        bindFailLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        showBindHelp(false);
        startMonitor(0, 1);

        playGuideAnimation();
    }

    @Override
    public void showBindSuccess(long userId, @NonNull BleDevice device) {
        String macNo = device.getMacNo();
        String name = device.getName();

        // A non-null MAC of a scale that can be put on Wi-Fi (a name check) offers a Wi-Fi step: the
        // finish button starts setup and the jump button skips it. Any other device goes straight
        // to the bind-success screen.
        if (macNo != null && BleDeviceHelper.isUsable(name)) {
            // 设置wifi流程
            bindFinishButton.setOnClickListener(v -> {
                // 设置wifi
                requestLocationAndConnect(userId, device);
            });
            jumpButton.setOnClickListener(v -> {
                // 跳过设置wifi
                DeviceRouter.startBindSuccess(getContext(), userId, macNo, name);
                finish();
            });
        } else {
            bindFinishButton.setOnClickListener(v -> {
                // macNo may be null here and is passed to the bind-success screen as is.
                DeviceRouter.startBindSuccess(getContext(), userId, macNo, name);
                // The device guide opens with request code 1001, and only for a supported scale
                // with a MAC while the screen is not finishing. The bind-success screen is started first
                // in every case.
                if (macNo != null && !this.isFinishing() && DeviceServicesKt.toJService(AppConstants.Companion).isSupportedDevice(name)) {
                    DeviceRouter.startLesMillsGuide(getContext(), name, macNo, false, userId, 1001);
                }
                finish();
            });
        }
        ScaleSearchAnimations.startSearchAnim(this);
    }

    public final void requestLocationAndConnect(long userId, @NonNull BleDevice device) {
        String name = device.getName();
        // The chain below runs only when the Wi‑Fi setup view is clicked. Devices for which
        // hasSyncedData(name) is true ask for the location permission first, then reach
        // startGetWifi through LocationPermissionObserver; all others call startGetWifi directly,
        // which then asks for the scale permission.
        ScaleSearchAnimations.showSetWifiAnim(this, v -> {
            if (BleDeviceHelper.hasSyncedData(name)) {
                BlePermissionUtils.Companion.requestWifiLocationPermissionForDevice(this, EnumDevicePermission.PERMISSION_LOCATION)
                        .observeOn(RxSchedulers.mainThread()).subscribe(new LocationPermissionObserver(this, getContext(), name, userId, device));
            } else {
                startGetWifi(name, userId, device);
            }
        });
    }

    public final void playGuideAnimation() {
        // The asset is loaded again on each call, and showSearch calls this every time the search
        // stage is shown.
        pagPath = "pag/scale_guide/device_guide_3.pag";
        pagFile = PAGFile.Load(getAssets(), pagPath);
        deviceTipsView.setComposition(pagFile);
        deviceTipsView.setRepeatCount(-1);
        deviceTipsView.play();
    }

    public void stopGuideAnimation() {
        deviceTipsView.stop();
    }


    @Override
    public void showWeighTips() {
        ScaleSearchAnimations.onReset(this);
    }

    @Override
    public void showWeighingFinish() {
        ActivityStack.getInstance().post(() -> {
            ScaleSearchAnimations.dismissWeighing(this);
        });
    }

    @Override
    public void showBindFail(@NonNull String errorMessage) {
        Log.d("scale_search", "showBindFail .......");
        // The countdown stops before the failure view appears; the retry click asks for the scale
        // permission again, and RetryPermissionObserver restarts the countdown and scan on grant.
        stopMonitor();
        ScaleSearchAnimations.showBindResult(this, errorMessage, v ->  {
            BlePermissionUtils.Companion.requestPermissionForDevice(this, EnumDevicePermission.PERMISSION_SCALE).observeOn(RxSchedulers.mainThread())
                    .subscribe(new RetryPermissionObserver(this));
        });
    }

    @Override
    public void showCheckUserDialog(CheckUserListener listener) {
        // The first button cancels and the second closes; onConfirm is never called from this
        // dialog, and a null listener makes both buttons do nothing here.
        BaseDialogFragment fragment = WeightChangeConfirmDialog.create(new SimpleCallback() {
            @Override
            public void onFirst() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onSecond() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // Shown only while the activity is not finishing and the dialog is not already showing.
        if (!this.isFinishing() && !fragment.isShowing()) {
            fragment.show(getSupportFragmentManager(), "WeightChangeConfirmDialog");
        }
    }

    @Override
    public void showFullUser(String macNo, ArrayList<Integer> usedIdxList) {
        FullUserDialogHelper.showFullUserDialog(this, macNo, usedIdxList);
    }

    @Override
    public void showSetWifiPasswordSuccess(long userId, @NonNull BleDevice device) {
        //wifi 密码设置成功
        closeLoading();
        // Loading is closed first; the bind-success screen opens only when the completion view is
        // clicked, and this screen then finishes.
        ScaleSearchAnimations.showCompleteAnim(this, v -> {
            DeviceRouter.startBindSuccess(getContext(), userId, device.getMacNo(), device.getName());
            finish();
        });
    }

    @Override
    public void showSetWifiPasswordFail(String msg) {
        // wifi 连接失败
        closeLoading();
        showToast(msg);
    }

    @Override
    public void refreshWifiList(ArrayList<WifiBasicInfo> wifiList, boolean readySearchWifi) {
        // Skipped while no Wi‑Fi dialog exists; the posted update reads wifiDialog again when it
        // runs.
        if (wifiDialog != null) {
            ActivityStack.getInstance().post(() -> {
                wifiDialog.refreshWifiList(wifiList, readySearchWifi);
            });
        }
    }

    @Override
    public void onDestroy() {
        // After super, Bluetooth callbacks stop so no new startSearch is queued, then the
        // presenter is released, the popup dismissed, and the countdown and guide animation
        // stopped.
        super.onDestroy();
        if (bleReceiver != null) {
            bleReceiver.unregister();
        }
        if (getMPresenter() != null) {
            getMPresenter().release();
        }
        showBindHelp(false);
        stopMonitor();
        stopGuideAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back only dismisses the help popup; super.onBackPressed is not called, so pressing back
        // does not close this screen.
        showBindHelp(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Nullable
    @Override
    public ScaleBindPresenter createPresenter() {
        return new ScaleBindPresenter(this);
    }

    public interface SuccessListener {
        void onSuccess();
    }

    /**
     * Passed to showCheckUserDialog, whose dialog only ever calls onCancel and onClose.
     */
    public interface CheckUserListener {
        void onCancel();

        void onClose();

        void onConfirm();
    }


    public void startGetWifi(String name, long userId, @NonNull BleDevice device) {
        // The Wi‑Fi dialog opens only after this permission result; ScalePermissionObserver
        // connects by name on grant and finishes the activity on denial.
        BlePermissionUtils.Companion.requestPermissionForDevice(this, EnumDevicePermission.PERMISSION_SCALE).observeOn(RxSchedulers.mainThread())
                .subscribe(new ScalePermissionObserver(this, getContext(), name, userId, device));
    }

    /**
     * interval is the delay before the first tick and second is the period, both in seconds; every
     * caller in this code passes (0, 1).
     */
    public void startMonitor(long interval, long second) {
        // Any running countdown is disposed first, so two intervals never tick into the same
        // counter; elapsedTicks is reset here as well, since stopMonitor resets it only when a
        // live subscription existed.
        stopMonitor();
        elapsedTicks = 0;
        countdownText.setVisibility(View.VISIBLE);
        countdownText.setText("");

        // Ticks are delivered on the main thread because onNext updates countdownText.
        Observable.interval(interval, second, TimeUnit.SECONDS).subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new HttpObserver<Long>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        monitorDisposable = d;
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        elapsedTicks++;
                        // With (0, 1), ticks 1 to 5 give 30 to 26 and keep the text blank, tick 6
                        // shows "25s", tick 30 shows "1s", and tick 31 gives 0 and stops the
                        // countdown, which also clears the text.
                        remainingSeconds = 31 - elapsedTicks;
                        Log.d("scale_search", "countDown;" + remainingSeconds + " currentMillers:" + elapsedTicks);
                        if (remainingSeconds > 25) {
                            countdownText.setText("");
                        } else if (remainingSeconds > 0 && remainingSeconds <= 25) {
                            countdownText.setText(remainingSeconds + "s");
                        } else if (remainingSeconds == 0) {
                            stopMonitor();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void stopMonitor() {
        // Acts only on a live subscription, so calling it with nothing running, or twice, changes
        // nothing.
        if (monitorDisposable != null && !monitorDisposable.isDisposed()) {
            monitorDisposable.dispose();
            elapsedTicks = 0;
            countdownText.setText("");
        }
    }

    public void showBindHelp(boolean isShow) {
        if (helpPopup != null) {
            if (isShow) {
                // The popup opens only when it is not already showing and the activity is active,
                // anchored near the title's right-hand text.
                if (!helpPopup.isShowing() && isActive()) {
                    if (titleLayout != null && titleLayout.getRightTextView() != null) {
                        helpPopup.showNearView(titleLayout.getRightTextView());
                    }
                }
            } else {
                if (helpPopup.isShowing()) {
                    helpPopup.dismiss();
                }
            }
        }
    }

}
