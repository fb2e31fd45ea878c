/*
 * Drives the rope firmware-upgrade screen and reports how an upgrade ended. initData loads the
 * stored upgrade info for the saved device, tells the view whether an upgrade is available with
 * its version and description lines, and sets upgradeBean. startUpdate then sets localDevice and
 * devicePid and starts one of two routes, DfuHandler or RopeUpgradeManager, chosen by the
 * connected device's name. The two reporting methods read those fields, so they depend on initData
 * and startUpdate having run first; each sends an analytics event and returns the Observable from
 * RopeUpgradeManager2.reportUpgradeResult2.
 */
package com.fenvatia.haoqing.rope.upgrade;

import io.reactivex.Observable;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.logic.ropeble.nrf.DfuHandler;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import logging.Logger;

import analytics2.SensorsTracker;

import upgrade.UpgradeView;

import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;

import org.json.JSONException;
import org.json.JSONObject;

import app.date.StringUtil;

public class RopeUpgradePresenter implements BasePresenter2 {
    public long upgradeStartTime;
    public final Context context;
    public final UpgradeView view;
    public HardwareUpgradeBean upgradeBean;
    public DfuHandler dfuHandler;
    public LocalDevicesBean localDevice;
    public int devicePid;

    public RopeUpgradePresenter(Context context, UpgradeView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Trims each line and keeps the ones StringUtil.hasValue accepts, by joining them with ';' and
     * splitting again; String.split discards the trailing empty piece. Example: {" a ", "b"} gives
     * "a;b;" and then {"a", "b"}. If every line is dropped the joined text is empty, and the
     * result is a one-element array holding an empty string.
     */
    public String[] normalizeLines(String[] mLines) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String mLine : mLines) {
            mLine = mLine.trim();
            if (StringUtil.hasValue(mLine)) {
                stringBuffer.append(mLine).append(";");
            }
        }
        return stringBuffer.toString().split(";");
    }

    /**
     * Reports a failed upgrade. The analytics event is sent first, even when localDevice is null
     * and an error Observable is returned. Otherwise it passes status 2, the start time and the
     * elapsed time, both cast to int, with the failure reason. getVersionCode must hold a decimal
     * integer or Integer.parseInt throws.
     */
    public Observable<Boolean> retryUpgrade(long upgradeStartTime, long upgradeEndTime, String failReason) {
        reportResult(false, failReason);
        if (localDevice == null) {
            return Observable.error(new Throwable("Devices bean null!"));
        }
        int versionCode = Integer.parseInt(localDevice.getVersionCode());
        return new RopeUpgradeManager2().reportUpgradeResult2(
                context.getApplicationContext(), versionCode,
                devicePid,
                (int) upgradeStartTime, 2,
                (int) (upgradeEndTime - upgradeStartTime), failReason);
    }

    /**
     * Reports a successful upgrade the same way, with status 1 and an empty reason; localDevice is
     * not checked here, so startUpdate must have set it.
     */
    public Observable<Boolean> startUpgradeTransfer(long upgradeStartTime, long upgradeEndTime) {
        reportResult(true, "");
        int versionCode = Integer.parseInt(localDevice.getVersionCode());
        return new RopeUpgradeManager2().reportUpgradeResult2(
                context.getApplicationContext(), versionCode,
                devicePid,
                (int) upgradeStartTime, 1,
                (int) (upgradeEndTime - upgradeStartTime), "");
    }

    /**
     * Sends the outcome to the analytics tracker as JSON with is_success and fail_reason; on a
     * JSONException the trace is only printed and no event is sent.
     */
    public void reportResult(boolean isSuccess, String failReason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("is_success", isSuccess);
            jsonObject.put("fail_reason", failReason);
            SensorsTracker.getInstance().trackSkippingUpgrade(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the DFU handler and picks the view state. With an empty MAC nothing is shown; with
     * no stored upgrade info, or info whose isUpdate is true, the view shows UPGRADED; otherwise
     * it shows HASUPGRADE with the new version. The device here is a local variable, not the
     * localDevice field.
     */
    public void initData() {
        dfuHandler = new DfuHandler(view.getActivity());
        dfuHandler.registerListeners(1);
        LocalDevicesBean localDevice = RopeUpgradeManager2.UpgradeRepository.getLocalDevice(view.getActivity());
        if (!StringUtil.isNullOrEmpty(localDevice.getMac())) {
            if (!RopeUpgradeManager2.UpgradeRepository.hasUpgradeBean(context, localDevice.getMac())) {
                view.refreshUpgradeState(UpgradeState.UPGRADED);
                return;
            }
            upgradeBean = RopeUpgradeManager2.UpgradeRepository.getUpgradeBean(context, localDevice.getMac());
            if (upgradeBean != null && !upgradeBean.isUpdate()) {
                view.showVer("V" + upgradeBean.getUpdateVer());
                view.refreshUpgradeState(UpgradeState.HASUPGRADE);
                if (StringUtil.hasValue(upgradeBean.getUpgradeDesc())) {
                    // Example: "Faster sync; Bug fixes" splits into "Faster sync" and " Bug
                    // fixes", and normalizeLines trims the second to "Bug fixes".
                    String[] mLines = upgradeBean.getUpgradeDesc().split(";");
                    mLines = normalizeLines(mLines);
                    view.refreshUpgradeText(mLines);
                }
            } else if (upgradeBean == null || upgradeBean.isUpdate()) {
                view.refreshUpgradeState(UpgradeState.UPGRADED);
            }
        }
    }

    /**
     * Clears the state held by the shared RopeUpgradeManager instance when the screen goes away.
     */
    public void onDestroy() {
        RopeUpgradeManager.INSTANCE.resetState();
    }

    /**
     * Needs upgradeBean from initData, since devicePid is read from it without a null check. A
     * device whose name contains the checked prefix goes through DfuHandler.prepareUpgrade and the
     * method returns. Any other device is upgraded by RopeUpgradeManager with its MAC and image
     * code, and nothing starts when the stored image code is empty.
     */
    public void startUpdate() {
        localDevice = RopeUpgradeManager2.UpgradeRepository.getLocalDevice(context);
        String currentMac = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getMac();
        String currentImageCode = localDevice.getImageCode();

        String deviceName = RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getName();
        devicePid = upgradeBean.getPid();
        if (StringUtil.hasValue(deviceName) && deviceName.contains("YM-Rope-P")) {
            dfuHandler.prepareUpgrade(deviceName, currentMac, upgradeBean);
            return;
        }

        if (StringUtil.hasValue(currentImageCode)) {
            Logger.e("alex:device Imageversion:" + currentImageCode + " mac:" + localDevice.getMac());
            RopeUpgradeManager.INSTANCE.startUpgrade(currentMac, currentImageCode);
        }
    }
}
