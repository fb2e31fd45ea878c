/*
 * Drives the firmware upgrade screen for a bound rope device. initData creates the DfuHandler,
 * looks up the locally stored device and its pending upgrade, and pushes the version, upgrade
 * state and release notes to the view. startUpdate must follow initData: it reloads the local
 * device and then starts either the DfuHandler path or the RopeUpgradeManager path, filling
 * localDevice and devicePid. runDfuUpgrade and runAutoUpgrade then reuse those fields to build the
 * RopeUpgradeHelper upgrade Observable, each first reporting an upgrade result to SensorsTracker.
 */
package com.fenvatia.haoqing.rope.upgrade;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.ropeble.nrf.DfuHandler;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.haoqing.ui.base.IBasePresenter;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class BindFirmwareUpdatePresenter implements IBasePresenter {

    private final Context context;
    private final BindFirmwareUpdateView view;
    /**
     * Filled only by startUpdate; runDfuUpgrade returns an error Observable while it is null, and
     * runAutoUpgrade reads it directly.
     */
    private LocalDevicesBean localDevice;
    private HardwareUpgradeBean hardwareUpgrade;

    /**
     * 跳绳倍速升级-创建nrf升级对象
     */
    private DfuHandler dfuHandler;

    /**
     * Set from hardwareUpgrade in startUpdate and passed to both upgrade calls, so those calls
     * depend on startUpdate having run.
     */
    private int devicePid;

    private long updateStartTime;

    public BindFirmwareUpdatePresenter(Context context, BindFirmwareUpdateView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Trims each part, drops empty ones and re-splits: ["a", " ", "b "] becomes "a;b;" and then
     * ["a", "b"], because split drops trailing empty strings. If every part is empty, the result
     * is [""].
     */
    private String[] filterNonEmpty(String[] oldArr) {
        StringBuffer tmpSb = new StringBuffer();
        for (String s : oldArr) {
            s = s.trim();
            if (StringUtils.isNotEmpty(s)) {
                tmpSb.append(s);
                tmpSb.append(";");
            }
        }
        oldArr = tmpSb.toString().split(";");
        return oldArr;
    }

    public void initData() {

        dfuHandler = new DfuHandler(view.getActivity());
        dfuHandler.setUpgradeMode(1);

        RopeUpgradeHelper.Companion helper = RopeUpgradeHelper.Companion;
        LocalDevicesBean localDevicesBean = helper.getLocalDevice(view.getActivity());
        // No stored MAC means no state is pushed to the view at all.
        if (StringUtils.isEmpty(localDevicesBean.getMac())) {
            return;
        }
        boolean hasFirmware = helper.hasFirmware(context, localDevicesBean.getMac());
        if (hasFirmware) {
            HardwareUpgradeBean hardwareUpgradeBean = helper.getHardwareUpgrade(context, localDevicesBean.getMac());
            hardwareUpgrade = hardwareUpgradeBean;
            // isUpdate false means an upgrade is still pending; the view then gets the version,
            // the HASUPGRADE state and the cleaned description lines.
            if (hardwareUpgradeBean != null && !hardwareUpgrade.isUpdate()) {
                view.showVer("V" + hardwareUpgrade.getUpdateVer());
                view.refreshUpgradeState(UpgradeState.HASUPGRADE);// has upgrade
                if (StringUtils.isNotEmpty(hardwareUpgrade.getUpgradeDesc())) {
                    String[] strings = hardwareUpgrade.getUpgradeDesc().split(";");
                    strings = filterNonEmpty(strings);
                    view.refreshUpgradeText(strings);
                }
            } else if (hardwareUpgradeBean == null || hardwareUpgradeBean.isUpdate()) {
                view.refreshUpgradeState(UpgradeState.UPGRADED);
            }
        } else {
            view.refreshUpgradeState(UpgradeState.UPGRADED);
        }
    }

    /**
     * 先上报升级失败
     */
    public Observable<Boolean> runDfuUpgrade(long source, long target, String updateUrl) {
        // The updateUrl string is what goes into fail_reason.
        reportUpgradeResult(false, updateUrl);

        LocalDevicesBean localDevicesBean = localDevice;
        if (localDevicesBean == null) {
            return Observable.error(new Throwable("Devices bean null!"));
        }

        // getVersionCode must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        int version = Integer.parseInt(localDevicesBean.getVersionCode());
        RopeUpgradeHelper helper = new RopeUpgradeHelper();
        // target - source is passed as a difference, so target 5 and source 3 send 2; this path
        // passes 2 where runAutoUpgrade passes 1.
        return helper.upgrade(context.getApplicationContext(), version, devicePid, (int) source, 2, (int) (target - source), updateUrl);
    }

    public void onDestroy() {
        RopeUpgradeManager.Companion.stop();
    }

    /**
     * localDevice must already be loaded by startUpdate; the report here is a success with an
     * empty reason.
     */
    public Observable<Boolean> runAutoUpgrade(long source, long target) {
        reportUpgradeResult(true, "");

        int version = Integer.parseInt(localDevice.getVersionCode());
        RopeUpgradeHelper helper = new RopeUpgradeHelper();
        return helper.upgrade(context.getApplicationContext(), version, devicePid, (int) source, 1, (int) (target - source), "");

    }

    /**
     * A JSONException from put is caught and printed, so in that case nothing is tracked.
     */
    public void reportUpgradeResult(boolean isSuccess, String failReason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_success", isSuccess);
            jsonObject.put("fail_reason", failReason);
            SensorsTracker.getInstance().track(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Device names containing "YM-Rope-P" use the DfuHandler. Other devices need hardwareUpgrade
     * from initData. Both branches assign devicePid, which the upgrade calls pass on.
     */
    public void startUpdate() {
        localDevice = RopeUpgradeHelper.Companion.getLocalDevice(context);

        // The MAC and name come from the device currently connected over Bluetooth, not from the
        // stored localDevice.
        String mMac = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
        final String Imageversion = localDevice.getImageCode();
        String deviceName = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getName();
        if (StringUtils.isNotEmpty(deviceName) && deviceName.contains("YM-Rope-P")) {
            // 跳绳倍速升级，使用NRF库升级
            devicePid = hardwareUpgrade.getPid();
            dfuHandler.startUpgrade(deviceName, mMac, hardwareUpgrade);
        } else {
            // 以下代码为跳绳普通升级
            devicePid = hardwareUpgrade.getPid();
            // The plain upgrade only starts when the stored image code is non-empty; otherwise
            // only devicePid is updated.
            if (StringUtils.isNotEmpty(Imageversion)) {
                Timber.e("kira:device Imageversion:" + Imageversion + " mac:" + localDevice.getMac());
                RopeUpgradeManager.Companion.startDfu(mMac, Imageversion);
            }
        }
    }

}
