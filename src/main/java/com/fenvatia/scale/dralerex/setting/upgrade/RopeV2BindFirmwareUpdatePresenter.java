/*
 * Decides from stored upgrade data for the bound device which state the view shows, and drives the
 * firmware transfer through one of two managers, picked by the connected device's name. It turns a
 * Bluetooth-off event into a lost-connection upgrade event for the activity. It also sends success
 * and failure reports with the timing the activity supplies. startUpdate must run before
 * reportFailure, because only startUpdate loads devicesBean; it also records the pid that both
 * reports send.
 */
package com.fenvatia.scale.dralerex.setting.upgrade;

import android.content.Context;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager;
import com.fenvatia.scale.logic.bean.FotaState;
import com.fenvatia.scale.logic.bean.HardwareUpgradeBean;
import com.fenvatia.scale.logic.bean.LocalDevicesBean;
import com.fenvatia.scale.logic.bean.UpgradeState;
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager;
import com.fenvatia.scale.logic.ropeble.nrf.NrfManager;
import com.fenvatia.haoqing.rope.RopeEvents;
import com.fenvatia.scale.rope.upgrade.UpgradeHelper;
import com.fenvatia.haoqing.ui.base.BasePresenter;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.BleEvent;
import unnamed.DeviceStateUtils;
import app.ota.OtaManager;

public class RopeV2BindFirmwareUpdatePresenter implements BasePresenter {
    private final boolean initialized;

    private final Context context;
    private final BindFirmwareUpdateView view;
    private LocalDevicesBean devicesBean;
    private NrfManager nrfManager;          // nrf升级
    private OtaManager otaManager;          // OTA升级
    private HardwareUpgradeBean upgradeBean;
    /**
     * Product id taken from the upgrade bean in startUpdate; 0 until then.
     */
    private int pid;

    public RopeV2BindFirmwareUpdatePresenter(Context context, BindFirmwareUpdateView view) {
        initialized = false;
        this.context = context;
        this.view = view;
        initData();
    }

    /**
     * Trims each piece, drops blank ones and splits the rejoined string again. For example, ["a ",
     * " ", "b"] becomes "a;b;", which split returns as ["a", "b"] because trailing empty parts are
     * dropped. If every piece is blank, the result is one empty string.
     */
    private String[] splitUpgradeDesc(String[] upgradeDescs) {
        StringBuffer buffer = new StringBuffer();
        for (String str : upgradeDescs) {
            str = str.trim();
            if (StringUtils.isNotEmpty(str)) {
                buffer.append(str);
                buffer.append(";");
            }
        }
        return buffer.toString().split(";");
    }

    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Registration happens before these checks, so onDestroy still has to unregister when
        // setup stops early. Without a view or a bound device with a MAC, no manager is created
        // and startUpdate later starts nothing.
        if (view == null || view.getActivity() == null) {
            return;
        }
        LocalDevicesBean bindDevice = UpgradeHelper.instance.getBindDevice(view.getActivity());
        if (bindDevice == null || StringUtils.isEmpty(bindDevice.getMac())) {
            return;
        }

        String deviceName = RopeBleManager.instance.getDeviceManager().getDeviceInfo().getName();
        String deviceMac = RopeBleManager.instance.getDeviceManager().getDeviceInfo().getMac();
        // Child devices get the OTA manager, started at once with the upgrade bean stored for the
        // connected MAC; other devices get the nrf manager in mode 2. Exactly one of the two is
        // created.
        if (GalteLinManager.GalteLinHelper.isChildDevice(deviceName)) {
            otaManager = new OtaManager(view.getActivity());

            HardwareUpgradeBean hardwareUpgradeBean = UpgradeHelper.instance.getUpgradeBean(view.getActivity(), deviceMac);
            otaManager.setUpgradeBean(hardwareUpgradeBean);
            otaManager.start();
        } else {
            nrfManager = new NrfManager(view.getActivity());
            nrfManager.setMode(2);
        }

        // With no stored upgrade info the device is shown as up to date, and upgradeBean stays
        // null.
        if (!UpgradeHelper.instance.hasUpgradeInfo(context, bindDevice.getMac())) {
            view.refreshUpgradeState(UpgradeState.UPGRADED);
            return;
        }
        upgradeBean = UpgradeHelper.instance.getUpgradeBean(context, bindDevice.getMac());
        // A bean whose isUpdate is false means newer firmware is offered; its description, split
        // on semicolons and cleaned, fills the text list.
        if (upgradeBean != null && !upgradeBean.isUpdate()) {// 是否大于当前版本号
            view.refreshUpgradeState(UpgradeState.HASUPGRADE);
            if (StringUtils.isNotEmpty(upgradeBean.getUpgradeDesc())) {
                String[] upgradeDescs =
                        splitUpgradeDesc(upgradeBean.getUpgradeDesc().split(";"));
                view.refreshUpgradeText(upgradeDescs);
            }
        } else if (upgradeBean == null || upgradeBean.isUpdate()) {
            view.refreshUpgradeState(UpgradeState.UPGRADED);
        }

    }


    @Subscribe
    public void onBleStateEvent(BleEvent.BleStateEvent event) {
        // Posts progress 0, so the activity treats Bluetooth turning off as a link lost before
        // completion and shows the fail dialog if an update is on screen.
        if (event.getCode() == BleResponse.BleResponseCode.BLEOFF) {
            EventBus.getDefault().post(new RopeEvents.UpgradeEvent(0, FotaState.BT_CONN_LOST));
        }
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Either manager may be null, depending on which path initData took.
        if (nrfManager != null) {
            nrfManager.release();
        }
        if (otaManager != null) {
            otaManager.release();
        }
    }


    public Observable<Boolean> reportFailure(long startTime, long endTime, String reason) {
        // devicesBean is set only by startUpdate, so a failure before any update emits an error,
        // which the activity ignores. The version code must parse as an int. This call sends 2
        // where reportSuccess sends 1, and the duration is endTime minus startTime: 1000 and 1045
        // give 45 seconds.
        if (devicesBean == null) {
            return Observable.error(new Throwable("Devices bean null!"));
        }
        int versionCode = Integer.parseInt(devicesBean.getVersionCode());
        UpgradeHelper helper = new UpgradeHelper();
        return helper.request(context.getApplicationContext(), versionCode, pid,
                (int) startTime, 2, (int) (endTime - startTime), reason);
    }

    public void startUpdate() {
        devicesBean = UpgradeHelper.instance.getBindDevice(context);
        String deviceMac = RopeBleManager.instance.getDeviceManager().getDeviceInfo().getMac();
        String deviceName = RopeBleManager.instance.getDeviceManager().getDeviceInfo().getName();

        // Without an upgrade bean nothing starts. The nrf manager is tried first, and pid is
        // recorded even when the device isn't ready and no transfer begins.
        if (upgradeBean != null) {
            if (DeviceStateUtils.isReady()) {
                if (nrfManager != null) {
                    nrfManager.startUpgrade(deviceName, deviceMac, upgradeBean);
                } else if (otaManager != null) {
                    otaManager.startUpdate(deviceMac, deviceName, upgradeBean.getPath());
                }
            }
            pid = upgradeBean.getPid();
        }
    }


    public Observable<Boolean> reportSuccess(long startTime, long endTime) {
        int versionCode = 0;
        // Unlike reportFailure, this still reports when devicesBean is missing, using version code
        // 0, status 1 and an empty reason.
        if (devicesBean != null) {
            versionCode = Integer.parseInt(devicesBean.getVersionCode());
        }
        UpgradeHelper helper = new UpgradeHelper();
        return helper.request(context.getApplicationContext(), versionCode, pid,
                (int) startTime, 1, (int) (endTime - startTime), "");
    }

}
