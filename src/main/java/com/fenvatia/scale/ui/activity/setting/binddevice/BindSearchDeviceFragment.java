/*
 * Runs the scale-search step of device binding. On creation it loads the device to bind, picks a
 * search from the entry code and the bind type held by BleWifiManager, and arms a timeout on the
 * shared ActivityStack handler. Search callbacks and posted runnables then settle on one outcome:
 * no device (page 3), or found (page 4 or 9). Each outcome stores a target page and stops the
 * wave. When the wave ends the views are hidden, and the animation-end listener asks
 * buttonInterface for the next fragment. The listeners registered in onCreateView are all removed
 * in onDestroy.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.blesdk.wifi.WifiBasicInfo;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.device.DeviceManager;
import com.fenvatia.scale.common.AnimationUtil;
import com.fenvatia.scale.common.event.AppEvents.DeviceNameEvent;
import logging.Logger;
import app.date.StringUtil;
import com.fenvatia.scale.logic.bind.BleWifiManager;
import com.fenvatia.scale.logic.ble.AccountManager;
import com.fenvatia.scale.logic.analytics.event.EventTracker;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.maiwidget.ui.SearchWaveView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindSearchDeviceFragment extends AbstractBindDeviceFragment implements BleWifiManager.SearchFlowCallback {
    private final String tag = "BindSearchDeviceFragment";
    private SearchWaveView waveView;
    private ImageView phoneIcon;
    private ImageView placeholderIcon;
    /**
     * Set when Bluetooth was off as the search began; in that case no timeout was posted, so the
     * BLEON callback posts it instead.
     */
    private boolean bleNotOpen;
    /**
     * Copied from the last DeviceNameEvent; onResume uses it to schedule bleOffRunnable, and the
     * STARTSCAN result clears it.
     */
    private boolean bleToastPending;
    /**
     * Set when the connected device's MAC equals the bind device's MAC; initData consumes it once
     * and schedules the found outcome.
     */
    private boolean macMatched;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bind_search_device, null);
        initView();

        // EventBus throws if a subscriber registers twice, so registration is skipped when a
        // recreated view finds it already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventTracker.track("c_regist_noviceguide_search");

        device = DeviceManager.getBindDevice();
        // With no bind device, the view is returned without listeners, search, timeout or entry
        // animation.
        if (device == null) {
            return rootView;
        }

        AccountManager.getInstance().addListener(this);

        Logger.debug(tag, "tttt:onCreateView ，get from: " + getFrom() + " bean:" + device.toString());

        bleNotOpen = false;
        BleWifiManager.getInstance().setSearchCallback(this);
        // Codes 1, 2 and 3 store a bind type; codes 101, 102 and 103 reuse the stored type. For
        // example, 102 with stored type 3 takes handleFrom1, and 103 with stored type 2 starts
        // nothing.
        switch (getFrom()) {
            case 101:
                if (BleWifiManager.getInstance().getBindType() == 1 || BleWifiManager.getInstance().getBindType() == 3) {
                    handleFrom1();
                } else if (BleWifiManager.getInstance().getBindType() == 2) {
                    handleFrom2();
                }
                break;
            case 1:
                BleWifiManager.getInstance().setBindType(1);
                handleFrom1();
                break;
            case 2:
                handleFrom2();
                BleWifiManager.getInstance().setBindType(2);
                break;
            case 102:
                if (BleWifiManager.getInstance().getBindType() == 2) {
                    handleFrom2();
                } else {
                    handleFrom1();
                }
                break;
            case 3:
                BleWifiManager.getInstance().setBindType(3);
                handleFrom1();
                break;
            case 103:
                if (BleWifiManager.getInstance().getBindType() == 1 || BleWifiManager.getInstance().getBindType() == 3) {
                    handleFrom1();
                }
                break;
            default:
                break;
        }
        // Both page fields are set to 2 here, so the enter animation's end listener restarts the
        // wave rather than navigating away.
        if (device != null && device.getDeviceId() != -1) {
            currentPage = 2;
            targetPage = currentPage;
            initData();
            playEnterAnimation();
        }

        return rootView;
    }

    /**
     * If a device is connected and its MAC matches, no Wi-Fi search starts. The timeout is still
     * posted, and initData's hasDevices call removes it again.
     */
    private void handleFrom2() {
        if (AccountManager.getInstance().isConnected()) {
            boolean equals = device.getMacNo().equals(AccountManager.getInstance().getConnectedMac());
            Logger.debug(tag, "tttt:from 2 conn true ,type!=!!!!! " + equals);

            if (equals) {
                macMatched = true;
            } else {
                BleWifiManager.getInstance().startWifiSearch(true);
            }
            ActivityStack.getInstance().getHandler().postDelayed(noDeviceRunnable, scanTimeout);
        } else {
            // With Bluetooth off, the search is still started but no timeout is posted; the BLEON
            // callback posts the full timeout later.
            if (!AccountManager.getInstance().isBleOpen()) {
                bleNotOpen = true;
            } else {
                bleNotOpen = false;
                ActivityStack.getInstance().getHandler().postDelayed(noDeviceRunnable, scanTimeout);
            }
            BleWifiManager.getInstance().startWifiSearch(false);
            Logger.debug(tag, "tttt:from 2 conn false ,isopenBle isopenBle:" + bleNotOpen);
        }
    }

    /**
     * Uses the same connected/Bluetooth-off branching as handleFrom2, but calls startSearch and
     * has no MAC shortcut.
     */
    private void handleFrom1() {
        if (AccountManager.getInstance().isConnected()) {
            Logger.debug(tag, "tttt:from 1 conn true ,type!= " + AccountManager.getInstance().getConnectedType());
            BleWifiManager.getInstance().startSearch(true);
            ActivityStack.getInstance().getHandler().postDelayed(noDeviceRunnable, scanTimeout);
        } else {
            if (!AccountManager.getInstance().isBleOpen()) {
                bleNotOpen = true;
            } else {
                bleNotOpen = false;
                ActivityStack.getInstance().getHandler().postDelayed(noDeviceRunnable, scanTimeout);
            }
            BleWifiManager.getInstance().startSearch(false);
            Logger.debug(tag, "tttt:from 1 conn false ,isopenBle isopenBle:" + bleNotOpen);
        }
    }

    /**
     * Shows the Bluetooth-not-open toast and finishes the activity. onResume posts it 2500 ms
     * after resuming when bleToastPending is set, and a STARTSCAN result cancels it.
     */
    Runnable  bleOffRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            Toast toast = Toast.makeText(MainApplication.mContext, MainApplication.mContext.getString(R.string.bind_not_open_ble), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            getActivity().finish();
        }
    };

    @Override
    public void onResult(BleResponse responseAction) {
        Logger.info(tag, "onResponse " + responseAction.getState());
        // Search states map to outcomes. BLEOFF reports no device at once, BLEON restarts the
        // timeout only after an earlier Bluetooth-off start, and SUCCESS schedules the found
        // outcome.
        switch (responseAction.getState()) {
            case STARTSCAN:
                ActivityStack.getInstance().getHandler().removeCallbacks(bleOffRunnable);
                bleToastPending = false;
                break;
            case BLEOFF:
                noDevices(0);
                break;
            case BLEON:
                if (bleNotOpen) {
                    noDevices(scanTimeout);
                }
                break;
            case SUCCESS:
                // For bind type 2 the product model is not copied and the device is not saved
                // here.
                if (BleWifiManager.getInstance().getBindType() != 2) {
                    applyProductModel(responseAction);
                    DeviceManager.saveBindDevice(device);
                }
                // Found is scheduled 300 ms out; hasDevices also cancels any pending timeout.
                hasDevices(300);
                Logger.debug(tag, "tttt: 连接成功，跳转！！！！:" + responseAction.getDeviceInfo().getProductModel());
                break;
            default:
                break;
        }
    }

    public void initView() {
        titleText = (TextView) rootView.findViewById(R.id.bind_title);
        descText = (TextView) rootView.findViewById(R.id.bind_content);
        centerImage = (ImageDraweeView) rootView.findViewById(R.id.bind_image_center);
        phoneIcon = (ImageView) rootView.findViewById(R.id.android_phone);
        waveView = (SearchWaveView) rootView.findViewById(R.id.bind_wave_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(tag, "tttt:bindSerachDevice Fragment onResume!");
        // A changed device name posted while the fragment was away turns into a delayed
        // toast-and-finish, unless a scan starts within 2500 ms.
        if (bleToastPending) {
            ActivityStack.getInstance().getHandler().postDelayed(bleOffRunnable, 2500L);
        }
    }

    @Override
    public int getTagint()
    {
        return 100;
    }

    @Subscribe
    public void onChangeBindedDeviceName(DeviceNameEvent event) {
        Logger.debug(tag, "tttt: onevent post!" + event.isChanged());
        if (event != null) {
            bleToastPending = event.isChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().removeListener(this);
        BleWifiManager.getInstance().setSearchCallback(null);
        EventBus.getDefault().unregister(this);
        if (waveView != null) {
            waveView.stopWave();
        }
    }

    /**
     * Both outcome runnables are removed before one is posted, so only the latest call can fire.
     * For example, BLEOFF calls noDevices(0), which replaces the pending 30000 ms timeout with an
     * immediate no-device run.
     */
    public void noDevices(int time) {
        ActivityStack.getInstance().getHandler().removeCallbacks(deviceFoundRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(noDeviceRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(noDeviceRunnable, time);
    }

    /**
     * Mirror of noDevices: cancels both runnables, then posts the found runnable after the given
     * delay.
     */
    public void hasDevices(int time) {
        ActivityStack.getInstance().getHandler().removeCallbacks(noDeviceRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(deviceFoundRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(deviceFoundRunnable, time);
    }

    /**
     * No-device outcome: targets page 3 and starts the exit sequence.
     */
    public Runnable noDeviceRunnable = new Runnable() {
        @Override
        public void run() {

            if (getActivity() == null){
                return;
            }
            setNewPage(3);
            goOutAnimation();
        }
    };

    /**
     * Skipped once the activity is gone. A MAC match recorded by handleFrom2 becomes a found
     * outcome 2000 ms later.
     */
    public void initData() {
        if (getActivity() ==null || getActivity().isFinishing()) {
            return;
        }
        centerImage.loadImageRes(R.drawable.hq_register_search_scale);
        if (macMatched) {
            macMatched = false;
            hasDevices(2000);
        }
    }

    /**
     * Page this fragment shows. It is compared with targetPage when an animation ends to decide
     * between navigating and restarting the wave.
     */
    private int currentPage = 0;

    private void playEnterAnimation() {
        AnimationUtil.showText(titleText, null, animOffset);
        AnimationUtil.showText(descText, null, animOffset);
        AnimationUtil.showImage(centerImage, null, animOffset);
        // Only the phone icon animation carries the end listener, so the page decision happens
        // once per animation set.
        AnimationUtil.showImage(phoneIcon, new BindSearchDeviceFragment.AnimationEndListener(), animOffset);
    }

    /**
     * The hide sequence runs from onWaveEnd. The listener is installed before stopWave is called,
     * and it clears itself so the hide runs once per install.
     */
    public void goOutAnimation() {
        waveView.setWaveInterface(new SearchWaveView.WaveAnimationListener() {
            @Override
            public void onWaveEnd() {
                waveView.setWaveInterface(null);

                AnimationUtil.hideView(titleText, null,
                        animOffset);
                AnimationUtil.hideView(descText, null,
                        animOffset);
                AnimationUtil.hideView(centerImage, null,
                        animOffset);
                AnimationUtil.hideIcon(phoneIcon, new BindSearchDeviceFragment.AnimationEndListener(),
                        animOffset);
            }
        });
        waveView.stopWave();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(tag, "tttt:bindSerachDevice Fragment onPause onPause!");
    }

    /**
     * Only records the destination; navigation waits for the exit animation's end listener.
     */
    public void setNewPage(int newPage) {
        targetPage = newPage;
    }

    private int targetPage = 0;

    /**
     * If the target differs from the current page and the activity is alive, it navigates with tag
     * getTagint() + getFrom(); for example, from 2 gives 100 + 2 = 102. If both pages equal 2
     * (enter animation), it resets and restarts the wave.
     */
    private class AnimationEndListener extends AnimatorListenerAdapter {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (currentPage != targetPage && buttonInterface != null && getActivity() != null && !getActivity().isFinishing()) {
                buttonInterface.goNextFragment(targetPage, (getTagint() + getFrom()), null);
            }
            if (currentPage == targetPage && targetPage == 2) {
                waveView.resetWave();
                waveView.startWave();
            }
        }
    }

    /**
     * Found outcome. Devices with Wi-Fi get a fixed name chosen by isMini2Wifi and are saved, then
     * go to page 4; other devices go to page 9.
     */
    public Runnable deviceFoundRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // The rename and save happen only when the device already has a non-empty name.
            if (StringUtil.isNotEmpty(device.getName()) && device.isHaveWifi()) {
                if (device.isMini2Wifi()) {
                    device.setName("好轻 mini 2 Wi-Fi");
                } else {
                    device.setName("好轻 2");
                }
                DeviceManager.saveBindDevice(device);
            }

            if (device.isHaveWifi()) { // 只有Wi-Fi的设备，即跳去找wifi连接
                setNewPage(4);
                Logger.debug(tag, "tttt: 跳转到wifi 设备选择页面 ....." + scanRound);
                goOutAnimation();
            } else {
                setNewPage(9);
                Logger.debug(tag, "tttt: 跳转到蓝牙 设备选择页面:" + scanRound);
                goOutAnimation();
            }
        }
    };

    //扫描超时用时
    private int scanTimeout = 30000;
    /**
     * Read only in log messages here.
     */
    private int scanRound = 0;
    /**
     * Copies the model reported by the search result onto the bind device; the caller saves it
     * afterward.
     */
    private void applyProductModel(BleResponse responseAction) {
        device.setProductModel(responseAction.getDeviceInfo().getProductModel());
    }

    @Override
    public void onWifiListResult(ArrayList<WifiBasicInfo> list, boolean isConnectedOk) {

    }
}
