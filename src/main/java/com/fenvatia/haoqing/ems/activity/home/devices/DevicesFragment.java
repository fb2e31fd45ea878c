/*
 * Drives the card for a single EMS wearable device, picked by an int type from the fragment
 * arguments, and keeps it in step with a presenter that pushes device state back through the
 * DevicesContract.View callbacks. onCreate builds the presenter and reads the type. onViewCreated
 * then fills in the device name, picture and default settings, wires the click listeners and asks
 * the presenter for the connection state, so the presenter must exist before the view is made.
 * Battery, configuration, countdown and connect, start, pause and stop events each restyle the
 * same binding views. A hold-to-stop gesture on the stop layout shares mCurrentProgress, isClick
 * and isPlaying with a self-reposting runnable that calls presenter.controlStop once the progress
 * reaches its total.
 */
package com.fenvatia.haoqing.ems.activity.home.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.common.BlePermissionUtils;
import com.fenvatia.haoqing.common.EnumDevicePermission;
import com.fenvatia.haoqing.ems.EmsEventBusIds;
import com.fenvatia.haoqing.ems.R;
import com.fenvatia.haoqing.ems.ble.TimeHandler;
import com.fenvatia.haoqing.ems.databinding.EmsFragmentChildBinding;
import com.fenvatia.haoqing.ems.db.EmsConfigBean;
import com.fenvatia.haoqing.ems.net.EmsDailyBean;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import logging.Logger;

import app.permission.PermissionHelper;

import org.greenrobot.eventbus.EventBus;

import com.fenvatia.haoqing.ui.ActivityStack;

import app.util7.TouchAreaHelper;

import app.date.DensityUtils;

/**
 * The presenter type and the binding type given to the base class must match the casts to
 * EmsFragmentChildBinding used throughout and the DevicesPresenter built in onCreate.
 */
public class DevicesFragment extends BasicDevicesFragment<DevicesPresenter, EmsFragmentChildBinding> implements DevicesContract.View {

    /**
     * Set in onCreate and also handed to the base class through setPresenter; onDestroy still
     * checks it for null before releasing it.
     */
    private DevicesPresenter presenter;

    /**
     * Argument key for the device type; values 1, 2 and 3 select the jacket, pants and belt
     * entries in setDevicesInfoByType, and any other value leaves the name and picture unset.
     */
    public static final String KEY_F_TYPE = "KEY_DEVICE_TYPE";

    /**
     * Progress of the hold-to-stop bar, from 0 up to mTotalProgress; written both by the touch
     * listener and by the startplay runnable.
     */
    private int mCurrentProgress = 0;

    public EmsDailyBean dailyBean;

    /**
     * Reaching this total ends the loop and stops the device; while the finger is held one step
     * takes 30 ms, so a full 100 steps take about 3 seconds.
     */
    private int mTotalProgress = 100;

    /**
     * Number of accepted modes: refreshConfig takes config modes 1 to 3, which become indexes 0 to
     * 2 into the ems_model_position array.
     */
    private int max = 3;

    /**
     * True only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL on the stop layout; the
     * runnable reads it on each tick to choose its speed.
     */
    private boolean isClick;
    /**
     * Guards startplay so only one progress runnable is posted at a time; it is cleared whenever
     * the loop resets or completes.
     */
    private boolean isPlaying;

    /**
     * Returns mType as read from the arguments, or the base class value when there were none.
     */
    @Override
    public int getType() {
        return mType;
    }

    /**
     * The presenter is created and registered before super.onCreate runs. mType is set from the
     * arguments before presenter.initData, so the type is in place when that data is loaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = new DevicesPresenter(this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
        initArguments();
        presenter.initData();
        Logger.e("tubage:DevicesFragment onCreate!" + mType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Dismisses the no-cache dialog first so it does not outlive the fragment, then releases the
     * presenter before the base class teardown.
     */
    @Override
    public void onDestroy() {
        if (checkDialog != null && checkDialog.isShowing()) {
            checkDialog.dismiss();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        Logger.e("tubage:devicesFragment ondestory()");
        super.onDestroy();
    }

    /**
     * Routes clicks by view id. The control layout goes to presenter.controlClick. The setting
     * button opens the settings dialog. The permission banner requests the EMS Bluetooth
     * permission. Every path ends in exactly one trackViewOnClick call.
     */
    @SensorsDataInstrumented
    public void onViewClick(View v) {
        if (v.getId() == R.id.ems_devices_control_layout) {

            presenter.controlClick();
        } else if (v.getId() == R.id.ems_devices_setting_btn) {

            // A rapid repeat tap on the setting button is dropped; it still records the click
            // because the early return skips the tracking call at the end.
            if (TouchAreaHelper.isRapidRepeat(R.id.ems_devices_setting_btn)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            presenter.gotoSettingDialog(getLifecycleActivity());
        } else if (v.getId() == R.id.ll_open_permiss) {
            // Results are observed on the main thread because the handler updates views through
            // isShowOpenPermissLayout; a denied request changes nothing.
            BlePermissionUtils.Companion.requestPermission(getLifecycleActivity(), EnumDevicePermission.PERMISSION_EMS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // On a grant, other listeners are told to reinitialise devices and
                                // refresh their permission state before this card updates its own
                                // banner.
                                EventBus.getDefault().post(new EmsEventBusIds.ReInitDevices());
                                EventBus.getDefault().post(new EmsEventBusIds.refreshPremission());
                                isShowOpenPermissLayout();
                            }
                        }
                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * View setup runs here because the binding only exists once the view has been created;
     * setDevicesInfoByType also relies on the presenter built in onCreate.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.e("tubage:DevicesFragment onCreateView!" + mType);
        setDevicesInfoByType();
        isShowOpenPermissLayout();
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlLayout.setOnClickListener(this::onViewClick);
        ((EmsFragmentChildBinding) getBinding()).emsDevicesSettingBtn.setOnClickListener(this::onViewClick);
        ((EmsFragmentChildBinding) getBinding()).llOpenPermiss.setOnClickListener(this::onViewClick);
    }

    /**
     * Without arguments mType keeps whatever value the base class gave it.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt(KEY_F_TYPE);
        }
    }

    /**
     * Only the no-cache dialog is kept here, so showNoCacheDataDialog can refuse to stack a second
     * copy and onDestroy can dismiss it.
     */
    private YmDialogYesNo checkDialog;

    /**
     * Clamps before showing the level, so -5 shows as 0 and 120 shows as 100.
     */
    @Override
    public void refreshBattery(int battrery) {
        if (battrery < 0) battrery = 0;
        if (battrery > 100) battrery = 100;

        ((EmsFragmentChildBinding) getBinding()).emsBatteryPb.setProgress(battrery);
    }

    /**
     * A null config is ignored. The mode is one-based and is checked against max before any view
     * changes, so a bad mode leaves the card untouched. Duration is in minutes and is shown as
     * seconds: 10 becomes 600. When exact mode is on and the exact strength list parses to at
     * least one entry, the highest entry is shown; otherwise the plain strength is shown.
     */
    @Override
    public void refreshConfig(EmsConfigBean config) {
        if (config != null) {
            String[] modelNamesArray = getResources().getStringArray(R.array.ems_model_position);
            // Mode 1 maps to index 0 and mode 3 to index 2; modes 0 or 4 give -1 or 3 and return
            // early.
            int applicationModel = config.getMode() - 1;
            if (applicationModel < 0 || applicationModel >= max)
                return;
            int useTime = config.getDuration() * 60;
            List<EmsConfigBean.StrengthConfig> strengthConfigList = JSON.parseArray(config.getExactStrengthJson(), EmsConfigBean.StrengthConfig.class);
            if (strengthConfigList != null && strengthConfigList.size() != 0) {
                if (config.getIsExact() == 1) {
                    // Sorting in descending order puts the largest value at index 0. For values
                    // 12, 20 and 8 the shown strength is 20.
                    Collections.sort(strengthConfigList, new ComparatorConfigStrength());

                    int maxV = strengthConfigList.get(0).getValue();
                    Logger.e("tubage:refresh config max:" + maxV);
                    ((EmsFragmentChildBinding) getBinding()).emsDevicesStrengthTv.setText(String.format(getString(R.string.ems_strength_x), maxV));
                } else {
                    ((EmsFragmentChildBinding) getBinding()).emsDevicesStrengthTv.setText(String.format(getString(R.string.ems_strength_x), config.getStrength()));
                }
            } else {
                ((EmsFragmentChildBinding) getBinding()).emsDevicesStrengthTv.setText(String.format(getString(R.string.ems_strength_x), config.getStrength()));
            }
            ((EmsFragmentChildBinding) getBinding()).emsDevicesModelTv.setText(modelNamesArray[applicationModel]);
            ((EmsFragmentChildBinding) getBinding()).emsDevicesUsetimeTv.setText(TimeHandler.secToTime(useTime));
            ((EmsFragmentChildBinding) getBinding()).emsDevicesIntervalTv.setText(String.format(getString(R.string.ems_pulsee_x), config.getPulseTime(), config.getPulseInterval()));

            // 宽度为屏幕宽度减去215dp，高度按图片宽高比计算
            int width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 215);
            // Width is the screen width minus 215dp and height is width divided by 0.5780591. For
            // a width of 600px, 600 / 0.5780591 is about 1037.95, and the int cast gives a height
            // of 1037. The existing LayoutParams object is changed in place.
            ViewGroup.LayoutParams layoutParams = ((EmsFragmentChildBinding) getBinding()).emsDevicesBodypic.getLayoutParams();
            int height = layoutParams.height = (int) (width / 0.5780591F);
            ((EmsFragmentChildBinding) getBinding()).emsDevicesBodypic.getLayoutParams().width = width;
            Logger.e("tubage: 屏幕位置：" + width + " dP" + ";" + DensityUtils.px2dip(getContext(), width) + " height:" + height);
        }
    }

    /**
     * Orders strength entries from the highest value to the lowest.
     */
    public static class ComparatorConfigStrength implements Comparator<EmsConfigBean.StrengthConfig> {
        @Override
        public int compare(EmsConfigBean.StrengthConfig o1, EmsConfigBean.StrengthConfig o2) {
            // A positive difference means o1 is larger and returns -1, so o1 goes first: comparing
            // 20 with 15 returns -1, and two equal values return 0.
            long dexValue = o1.getValue() - o2.getValue();
            if (dexValue > 0) {
                return -1;
            } else if (dexValue == 0) {

                return 0;
            }
            return 1;
        }
    }

    /**
     * Shows the ready-to-start look: white start label, stop layout hidden, battery bar shown,
     * setting button in its active style, connected text and coloured indicators. The body only
     * runs when the binding's control layout is non-null.
     */
    @Override
    public void refreshConnected() {

        if (((EmsFragmentChildBinding) getBinding()).emsDevicesControlLayout != null) {
            ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setText(getString(R.string.ems_start));
            ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
            ((EmsFragmentChildBinding) getBinding()).emsDevicesStopLayout.setVisibility(View.GONE);
            ((EmsFragmentChildBinding) getBinding()).emsBatteryPb.setVisibility(View.VISIBLE);
            ((EmsFragmentChildBinding) getBinding()).emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
            ((EmsFragmentChildBinding) getBinding()).emsDevicesSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
            ((EmsFragmentChildBinding) getBinding()).emsDevicesSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg1));
            ((EmsFragmentChildBinding) getBinding()).emsDevicesConnState.setText(getString(com.fenvatia.haoqing.base.view.R.string.connected));
            Logger.e("tubage:refreshConnected");
            refreshIndicator(true);
        }
    }


    /**
     * Sets the remaining time on whatever thread calls it. refreshCountdownOver instead posts the
     * same update to the UI thread.
     */
    @Override
    public void refreshCountdown(int sec) {
        ((EmsFragmentChildBinding) getBinding()).emsDevicesUsetimeTv.setText(TimeHandler.secToTime(sec));
    }

    @Override
    public void refreshCountdownOver(int sec) {
        ActivityStack.getInstance().runOnUiThread(() ->
                ((EmsFragmentChildBinding) getBinding()).emsDevicesUsetimeTv.setText(TimeHandler.secToTime(sec))
        );
    }

    /**
     * All four info indicators switch together, using the coloured drawable when connected and the
     * grey one when not.
     */
    public void refreshIndicator(boolean isConnect) {
        ((EmsFragmentChildBinding) getBinding()).emsDeviceStrengthInfoIndicator.setImageResource(isConnect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        ((EmsFragmentChildBinding) getBinding()).emsDeviceIntervalInfoIndicator.setImageResource(isConnect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        ((EmsFragmentChildBinding) getBinding()).emsDeviceUsettimeInfoIndicator.setImageResource(isConnect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
        ((EmsFragmentChildBinding) getBinding()).emsDeviceModelInfoIndicator.setImageResource(isConnect ? R.drawable.ems_train_color : R.drawable.ems_no_train_color);
    }

    /**
     * Re-runs the permission and Bluetooth check so the banner matches the current state.
     */
    @Override
    public void refreshPremission() {

        isShowOpenPermissLayout();
    }

    /**
     * Disconnected look: run label in a dimmed colour, stop layout hidden, battery bar made
     * INVISIBLE so it keeps its space, setting button dimmed and indicators grey.
     */
    @Override
    public void refreshViewNoBind() {
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setText(getString(R.string.ems_run));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setTextColor(getResources().getColor(R.color.bg_ffffff30));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopLayout.setVisibility(View.GONE);
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg1));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesConnState.setText(getString(com.fenvatia.haoqing.base.view.R.string.disconnect));
        ((EmsFragmentChildBinding) getBinding()).emsBatteryPb.setVisibility(View.INVISIBLE);
        ((EmsFragmentChildBinding) getBinding()).emsDevicesSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name_b3));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg));
        refreshIndicator(false);

    }

    /**
     * Paused look: continue label, with the stop layout shown and its progress reset to 0 so a
     * hold-to-stop starts from empty.
     */
    @Override
    public void refreshViewPause() {
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setText(getString(R.string.ems_contune));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopPb.setProgress(0);
        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Running look: pause label, with the stop layout shown and its progress cleared.
     */
    @Override
    public void refreshViewStart(EmsConfigBean config) {
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setText(getString(R.string.ems_pause));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopLayout.setVisibility(View.VISIBLE);
        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopPb.setProgress(0);
    }

    /**
     * Restores the ready-to-start look and shows the full duration in seconds. When the device is
     * no longer connected, the disconnected look is applied afterwards and overrides the ready
     * look.
     */
    @Override
    public void refreshViewStop(int duration, boolean isConnect) {

        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setText(getString(R.string.ems_start));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlStartTv.setTextColor(getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.white));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesControlLayout.setBackground(getResources().getDrawable(R.drawable.ems_devices_control_shape_bg));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesSettingBtn.setTextColor(getResources().getColor(R.color.ems_devices_name));
        ((EmsFragmentChildBinding) getBinding()).emsDevicesSettingBtn.setBackground(getResources().getDrawable(R.drawable.ems_devices_setting_shape_bg1));

        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopLayout.setVisibility(View.GONE);
        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopPb.setProgress(0);
        ((EmsFragmentChildBinding) getBinding()).emsDevicesUsetimeTv.setText(TimeHandler.secToTime(duration));
        if (!isConnect) {
            refreshdissConnect();
        }
    }

    /**
     * Applies the same disconnected look as refreshViewNoBind.
     */
    @Override
    public void refreshdissConnect() {

        refreshViewNoBind();
    }

    /**
     * Installs the hold-to-stop gesture on the stop layout; setDevicesInfoByType calls it once the
     * view exists.
     */
    public void setAllStoplayout() {
        if (((EmsFragmentChildBinding) getBinding()).emsDevicesStopLayout != null) {
            ((EmsFragmentChildBinding) getBinding()).emsDevicesStopLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Returning true here claims the gesture, so this view also receives the
                        // later ACTION_UP. Resetting progress makes every press start a fresh
                        // count; a loop that is still running goes on from it.
                        case MotionEvent.ACTION_DOWN: // 当屏幕检测到第一个触点按下之后就会触发到这个事件。
                            isClick = true;
                            mCurrentProgress = 0;
                            startplay();
                            return true;
                        // Move events return false, but the earlier ACTION_DOWN already claimed
                        // the gesture, so the later events still arrive here.
                        case MotionEvent.ACTION_MOVE:
                            return false;
                        case MotionEvent.ACTION_CANCEL:
                        // Releasing only clears isClick. The running loop then decides from the
                        // current progress whether to finish the stop or reset it.
                        case MotionEvent.ACTION_UP: // 当屏幕上唯一的触点松开时就会触发到这个事件。
                            isClick = false;
                            break;

                    }
                    return false;
                }
            });
        }
    }

    /**
     * Chooses one of three banner states. Without Bluetooth location permission, the banner asks
     * for permission, the connection text is hidden and the method returns true. With permission
     * but Bluetooth off, the banner asks the user to connect. With both in place, the banner is
     * hidden and the connection text is shown. The last two cases return false.
     */
    private boolean isShowOpenPermissLayout() {
        if (PermissionHelper.hasBluetoothLocationPermission(getContext())) {
            if (!BleManager.getInstance().isBluetoothEnabled()) {
                ((EmsFragmentChildBinding) getBinding()).llOpenPermiss.setVisibility(View.VISIBLE);
                ((EmsFragmentChildBinding) getBinding()).emsPermissTv.setText(getString(R.string.ems_connect_click_permission));
                ((EmsFragmentChildBinding) getBinding()).emsDevicesConnState.setVisibility(View.GONE);
            } else {
                Logger.e("tubage:isShowOpenPermissLayout location ok ok !");
                ((EmsFragmentChildBinding) getBinding()).llOpenPermiss.setVisibility(View.GONE);
                ((EmsFragmentChildBinding) getBinding()).emsPermissTv.setText(getString(R.string.ems_give_permission));
                ((EmsFragmentChildBinding) getBinding()).emsDevicesConnState.setVisibility(View.VISIBLE);
            }
            return false;
        } else {
            Logger.e("tubage:isShowOpenPermissLayout error error .... :");
            ((EmsFragmentChildBinding) getBinding()).llOpenPermiss.setVisibility(View.VISIBLE);
            ((EmsFragmentChildBinding) getBinding()).emsPermissTv.setText(getString(R.string.ems_give_permission));
            ((EmsFragmentChildBinding) getBinding()).emsDevicesConnState.setVisibility(View.GONE);
            return true;
        }
    }


    /**
     * Types 1, 2 and 3 map to indexes 0, 1 and 2 of ems_device_position, each with its own
     * picture. The default config, the stop gesture and a connection state refresh follow, in that
     * order.
     */
    public void setDevicesInfoByType() {

        String[] deviceNamesArray = getResources().getStringArray(R.array.ems_device_position);
        if (mType == 1) {
            ((EmsFragmentChildBinding) getBinding()).emsDevicesPositionName.setText(deviceNamesArray[0]);
            ((EmsFragmentChildBinding) getBinding()).emsDevicesBodypic.setImageResource(R.drawable.ems_train_jacket);
        } else if (mType == 2) {
            ((EmsFragmentChildBinding) getBinding()).emsDevicesPositionName.setText(deviceNamesArray[1]);
            ((EmsFragmentChildBinding) getBinding()).emsDevicesBodypic.setImageResource(R.drawable.ems_train_pants);

        } else if (mType == 3) {
            ((EmsFragmentChildBinding) getBinding()).emsDevicesPositionName.setText(deviceNamesArray[2]);
            ((EmsFragmentChildBinding) getBinding()).emsDevicesBodypic.setImageResource(R.drawable.ems_train_belt);

        }

        // 初始化设置
        refreshConfig(getDefaultBean());
        setAllStoplayout();
        presenter.refreshConnState();
    }

    /**
     * Defaults shown before any real config arrives: mode 1, strength 15, 10 minutes (shown as 600
     * seconds) and a pulse time and interval of 2 each.
     */
    private EmsConfigBean getDefaultBean() {
        EmsConfigBean configBean = new EmsConfigBean();
        configBean.setMode(1);
        configBean.setStrength(15);
        configBean.setDuration(10);// 时间
        configBean.setPulseTime(2);
        configBean.setPulseInterval(2);
        return configBean;
    }


    /**
     * One runnable reposts itself while the stop bar fills. While the finger is held, progress
     * rises by one every 30 ms. After release, progress of 50 or more keeps rising by one every 10
     * ms up to 100, which stops the device. Progress below 50 resets to 0 and ends the loop. For
     * example, a 1.8 s hold reaches about 60, and the remaining 40 steps then finish in about 0.4
     * s. A 0.9 s hold reaches about 30, and the bar clears on release.
     */
    public void startplay() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mCurrentProgress < mTotalProgress) {
                    if (isClick) {
                        mCurrentProgress++;
                        ActivityStack.getInstance().postDelayed(this, 30L);
                        ((EmsFragmentChildBinding) getBinding()).emsDevicesStopPb.setProgress(mCurrentProgress);
                    } else {
                        // The 50 threshold means a release past the halfway point still completes
                        // the stop.
                        if (mCurrentProgress >= 50) {
                            mCurrentProgress++;
                            ActivityStack.getInstance().postDelayed(this, 10L);
                            ((EmsFragmentChildBinding) getBinding()).emsDevicesStopPb.setProgress(mCurrentProgress);
                        } else {
                            mCurrentProgress = 0;
                            isPlaying = false;
                            ((EmsFragmentChildBinding) getBinding()).emsDevicesStopPb.setProgress(mCurrentProgress);
                        }
                    }
                } else {
                    // At the total, the loop resets its state before asking the presenter to stop,
                    // so a new hold can start a fresh loop.
                    Logger.e("tubage:mCurrentProgress 1000 0000" + mCurrentProgress);
                    mCurrentProgress = 0;
                    isPlaying = false;
                    presenter.controlStop();
                }
            }
        });
    }

    /**
     * The toast is posted to the UI thread, so the presenter may call this from any thread.
     */
    @Override
    public void showMessage(String msg) {
        ActivityStack.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    /**
     * Synchronized, and returns early while a previous dialog is still showing, so at most one
     * copy is created at a time. Confirming reports choice 1 and continuing reports choice 0. The
     * dialog is only shown while the host activity is not finishing.
     */
    @Override
    public synchronized void showNoCacheDataDialog(final OneDevicesControlerListener listener) {
        if (checkDialog != null && checkDialog.isShowing()) {
            return;
        }
        checkDialog = new YmDialogYesNo(getContext(), getString(R.string.ems_nocache_dialog_message));
        checkDialog.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
            checkDialog.dismiss();
            listener.onChoiceWhat(1);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setBtnNoText(getString(R.string.ems_contune), (dialog, which) -> {
            checkDialog.dismiss();
            listener.onChoiceWhat(0);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        if (!getLifecycleActivity().isFinishing()) {
            checkDialog.show();
        }
    }

    /**
     * A type from 1 up to the array length picks that device name. A type of 0 or beyond the
     * length falls back to the first name, so type 2 gives index 1 and type 0 gives index 0. The
     * dialog cannot be cancelled, has only a confirm button, and runs the task if one was given.
     */
    @Override
    public void showNoPowerDialog(int type, Runnable task) {
        String[] deviceNamesArray = getResources().getStringArray(R.array.ems_device_position);

        int pos = type > deviceNamesArray.length || type == 0 ? 1 : type;
        String name = deviceNamesArray[pos - 1];

        String message = String.format(getString(R.string.ems_ble_low_power), name);
        YmDialogYesNo dialog = new YmDialogYesNo(getContext(), message);
        dialog.setCancelable(false);
        dialog.setBtnYesText(getString(com.fenvatia.haoqing.base.view.R.string.sure), (dis, which) -> {
            dialog.dismiss();
            if (task != null) {
                task.run();

            }
            SensorsDataAutoTrackHelper.trackDialog(dis, which);
        }).setBtnNoVisible(false)
                .show();
    }

}
