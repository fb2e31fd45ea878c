/*
 * Manages the firmware upgrade screen for a bound rope device. initData registers for EventBus,
 * then picks an upgrade handler by matching the connected device's MAC. It then asks the upgrade
 * helper whether the stored local device has a pending upgrade, and reports the state and
 * description lines to the view. startUpdate reloads the local device info and hands the upgrade
 * to the chosen handler. The full and partial task builders read the device version and product id
 * that startUpdate stores, so they depend on it having run. onDestroy unregisters and releases
 * whichever handler exists.
 */
package com.fenvatia.haoqing.dralerex.setting.upgrade;

import android.content.Context;

import com.fenvatia.base.common.CommonEvents;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.device.export.DeviceInfoExtKt;
import com.fenvatia.haoqing.device.export.DeviceType;
import com.fenvatia.haoqing.logic.LogicEvents;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.ropeble.nrf.DfuHandler;
import com.fenvatia.haoqing.logic.ropeble.rtk.RtkHandler;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.haoqing.rope.upgrade.RopeUpgradeHelper;
import com.fenvatia.haoqing.dralerex.utils.RopeV2Utils;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description ：固件升级（关联）
 */
public class RopeV2BindFirmwareUpdatePresenter implements IBasePresenter {

    private final boolean isEnabled = false;

    final private Context context;
    final private RopeV2UpgradeView view;

    /**
     * Filled only in initData and may stay null. Both startUpdate and the view state depend on it.
     */
    private HardwareUpgradeBean upgradeBean;
    private LocalDevicesBean devicesBean;   // 本地硬件信息

    private DfuHandler dfuHandler; // nrf
    private RtkHandler rtkHandler; // rtk

    /**
     * Stays 0 until startUpdate copies the pid from upgradeBean. Both task builders pass it
     * through unchanged.
     */
    private int productId;          // 升级包pid
    private long progressOffset;

    public RopeV2BindFirmwareUpdatePresenter(Context context, RopeV2UpgradeView view) {
        this.context = context;
        this.view = view;
    }

    public void initData() {
        // Registration happens before the view check, so even an early return leaves the presenter
        // registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (view == null || view.getActivity() == null) {
            return;
        }

        RopeUpgradeHelper.Companion helper = RopeUpgradeHelper.Companion;
        LocalDevicesBean localDevicesBean = helper.getLocalDevice(view.getActivity());
        // Nothing past registration happens without a stored local device that has a MAC. The
        // handler choice, however, uses the MAC and name of the currently connected device, not
        // the stored one.
        if (localDevicesBean != null && !StringUtils.isEmpty(localDevicesBean.getMac())) {
            RopeLocalBluetoothInstance.Companion companion = RopeLocalBluetoothInstance.Companion;
            String mac = companion.getInstance().getCurrentDevice().getMac();
            String deviceName = companion.getInstance().getCurrentDevice().getName();
            if (DeviceInfoExtKt.getDeviceInfo(DeviceType.Companion).isMatch(mac)) {
                // The RTK handler is started right away with an upgrade bean looked up by device
                // name. The DFU handler is only initialised here.
                rtkHandler = new RtkHandler(view.getActivity());
                HardwareUpgradeBean hardwareUpgrade = helper.getHardwareUpgrade(view.getActivity(), deviceName);
                rtkHandler.setUpgradeBean(hardwareUpgrade);
                rtkHandler.start();
            } else {
                this.dfuHandler = new DfuHandler(view.getActivity());
                dfuHandler.init(2);
            }

            // Two checks end in UPGRADED: no upgrade is known for the stored MAC, or the bean is
            // missing or already marked as updated. Only when both checks pass is HASUPGRADE
            // shown.
            if (!helper.hasHardwareUpgrade(context, localDevicesBean.getMac())) {
                view.refreshUpgradeState(UpgradeState.UPGRADED);
                return;
            }
            upgradeBean = helper.getHardwareUpgrade(context, localDevicesBean.getMac());
            // 已升级
            if (upgradeBean == null || upgradeBean.isUpdate()) {
                view.refreshUpgradeState(UpgradeState.UPGRADED);
                return;
            }
            // 发现新版本
            view.refreshUpgradeState(UpgradeState.HASUPGRADE);

            if (upgradeBean != null && StringUtils.isNotEmpty(upgradeBean.getUpgradeDesc())) {
                String[] upgradeDescArr = filterBlankItems(upgradeBean.getUpgradeDesc().split(";"));
                view.refreshUpgradeText(upgradeDescArr);
            }
        }
    }

    /**
     * Trims each piece, keeps the non-empty ones and rejoins them with semicolons, so the split
     * yields only real items. For example, [" a", "  ", "b "] becomes "a;b;", which splits to
     * ["a", "b"] because split drops trailing empty strings. If every piece is blank, the result
     * is one empty string.
     */
    private String[] filterBlankItems(String[] splits) {
        StringBuffer buffer = new StringBuffer();
        for (String split : splits) {
            split = split.trim();
            if (StringUtils.isNotEmpty(split)) {
                buffer.append(split);
                buffer.append(";");
            }
        }
        return buffer.toString().split(";");
    }

    /**
     * 全量升级
     */
    public Observable<Boolean> createFullUpdate(long offset, long max) {
        // The version stays 0 when startUpdate has not yet loaded devicesBean. A non-numeric
        // version code makes parseInt throw NumberFormatException.
        int nowVersionCode = 0;
        if (devicesBean != null) {
            nowVersionCode = Integer.parseInt(devicesBean.getVersionCode());
        }
        // The size is the remaining byte range cast to int. For example, offset 1000 and max 5000
        // give 4000.
        int downloadSizeTotal = (int) (max - offset);
        return new RopeUpgradeHelper()
                .createTask(context.getApplicationContext(), nowVersionCode, productId,
                        (int) offset, 1,
                        downloadSizeTotal, "");
    }

    /**
     * 差分升级
     */
    public Observable<Boolean> createPartialUpdate(long offset, long max, String destPath) {
        if (devicesBean == null) {
            // Unlike the full builder, this one fails through the returned observable when device
            // info is missing, instead of defaulting the version to 0.
            return Observable.error(new Throwable("Devices bean null!"));
        }
        int nowVersionCode = Integer.parseInt(devicesBean.getVersionCode());
        return new RopeUpgradeHelper()
                .createTask(context.getApplicationContext(), nowVersionCode, productId,
                        (int) offset, 2,
                        (int) (max - offset), destPath);
    }

    @Subscribe
    public void onBleStateEvent(LogicEvents.BleStateEvent event) {
        // With the default thread mode this runs on the posting thread. It turns a Bluetooth-off
        // state into a connection-lost FOTA event for other listeners.
        if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            EventBus.getDefault().post(new CommonEvents.FotaStateEvent(0, FotaState.BT_CONN_LOST));
        }
    }

    public void startUpdate() {
        // Refreshing devicesBean here is what gives the two task builders a version code to parse.
        this.devicesBean = RopeUpgradeHelper.Companion.getLocalDevice(context);
        RopeLocalBluetoothInstance.Companion companion = RopeLocalBluetoothInstance.Companion;
        String currentDeviceName = companion.getInstance().getCurrentDevice().getName();
        String currentDeviceAddr = companion.getInstance().getCurrentDevice().getMac();
        if (upgradeBean != null) {
            // A handler starts only when DFU is supported. The DFU handler wins if both exist. The
            // two handlers take device name and address in opposite argument order.
            if (RopeV2Utils.isDfuSupported()) {//nrf
                if (dfuHandler != null) {
                    dfuHandler.startUpgrade(currentDeviceAddr, currentDeviceName, upgradeBean);
                } else if (rtkHandler != null) {// rtk
                    rtkHandler.startUpgrade(currentDeviceName, currentDeviceAddr, upgradeBean.getPath());
                }
            }
            // The product id is copied whenever an upgrade bean exists, even if neither handler
            // was started.
            productId = upgradeBean.getPid();
        }
    }


    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Either handler may be null, depending on which branch initData took, or both are null if
        // initData returned early.
        if (dfuHandler != null) {
            dfuHandler.release();
        }
        if (rtkHandler != null) {
            rtkHandler.release();
        }
    }
}
