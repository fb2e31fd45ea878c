/*
 * Drives a firmware-upgrade screen for one Bluetooth device. initData registers for upgrade events
 * and starts a device handler that asks the device for its version data and stores the decoded
 * reply. It then loads the stored upgrade record for the user and device, pushes its state and
 * notes to the view, and reads back the stored device version. checkStateOk gates an upgrade on
 * connection and battery, startUpdate hands the device version and package path to the upgrade
 * manager, and a success event marks the record as upgraded. initData must run first, since it
 * sets the mac, user and record the other methods use; onDestroy undoes its registrations.
 */
package com.fenvatia.haoqing.ems.activity.upgrade;

import android.content.Context;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.ble.core.GattConnection;
import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.ems.ble.ByteHandler;
import com.fenvatia.haoqing.ems.ble.EmsLocalBluetoothInstance;
import com.fenvatia.haoqing.ems.net.EmsConfig;
import com.fenvatia.haoqing.logic.bean.FotaState;
import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean;
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean;
import com.fenvatia.haoqing.logic.bean.UpgradeState;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import fold.FotaUpgradeEvents;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import logging.Logger;
import app.logging.FileLogger;
import app.date.ByteUtil;
import app.date.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmsFirmwareUpdatePresenter implements BasePresenter2 {

    /**
     * Set from the view's device in initData and null until then, so checkStateOk and startUpdate
     * depend on initData having run.
     */
    private String macNo;
    private int userid;
    private final EmsFirmwareUpdateView view;

    private UpgradeDevicesHandler deviceHandle;


    /**
     * First record of the stored query result, written on the main thread in initData's stream.
     * startUpdate reads it for the package path and the success handler updates it, so both need
     * the query to have returned.
     */
    private HardwareUpgradeBean upgradeBean;

    /**
     * Latest device version read from stored data and used only for the battery check; while it is
     * null the power check is skipped.
     */
    private LocalDevicesBean localdeviceBean;


    private final Context context;

    public EmsFirmwareUpdatePresenter(Context context, EmsFirmwareUpdateView view) {
        this.context = context;
        this.view = view;
    }


    /**
     * 检测是否可以升级
     */
    public boolean checkStateOk() {

        // An absent client and a disconnected client both block the upgrade with a toast, before
        // the battery is looked at.
        GattConnection client = BleManager.getInstance().getClient2(macNo);

        if (client == null || !client.isConnected()) {
            view.showToast(com.fenvatia.haoqing.base.view.R.string.bind_device_updating_desc);
            return false;
        }

        // Battery at 20 or less blocks the upgrade, so 20 shows the dialog and 21 passes.
        if (localdeviceBean != null && localdeviceBean.getPower() <= 20) {
            view.showPowerLowDialog();
            return false;
        }

        return true;
    }


    public void initData() {

        // Registration lets onUpGradeFileEvent receive upgrade events; onDestroy must unregister,
        // or the bus keeps a reference to this presenter.
        EventBus.getDefault().register(this);

        userid = EmsConfig.getEmsUserInfo().getUserId();

        macNo = view.getDevices().getMacNo();

        // The handler registers for Bluetooth responses and writes the default request, so the
        // device's reply is decoded and saved as version data, which the stream below and
        // startUpdate read back.
        deviceHandle = new UpgradeDevicesHandler(context);
        deviceHandle.init(macNo);

        Logger.info("devuser:battery getUpgradeBean initData！" + macNo);
        FileLogger.debug("ems", "upgrade macNo:" + macNo);


        // The query is subscribed on the io thread. The first flatMap switches to the main thread
        // because it updates the view, the second goes back to io to read the stored device
        // version, and the result is delivered on the main thread.
        new EmsUpgradeModel().getUpgradeBean(context, userid, macNo)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<List<HardwareUpgradeBean>, ObservableSource<HardwareUpgradeBean>>() {

                    @Override
                    public ObservableSource<HardwareUpgradeBean> apply(List<HardwareUpgradeBean> result) throws Exception {

                        Logger.info("devuser:getUpgradeBean flatMap！");
                        // A null or empty result ends the stream through onError, so no device
                        // version is read and upgradeBean keeps its earlier value.
                        if (result == null || result.size() == 0) {
                            return Observable.error(new Throwable("hardware info error!"));
                        }
                        // Only the first record is used, even if several match the user and mac.
                        upgradeBean = result.get(0);
                        Logger.info("devuser:upgradeBean localDevicesBean:" + upgradeBean.toString());

                        //刷新更新

                        if (upgradeBean.getUpdateType() == 1) { //固件有新版本更新
                            view.refreshUpgradeState(UpgradeState.HASUPGRADE);
                            // Notes are split on semicolons and cleaned by checkRn; without notes
                            // the text area is not refreshed.
                            if (StringUtil.hasValue(upgradeBean.getUpgradeDesc())) {
                                String[] upgradeString = upgradeBean.getUpgradeDesc().split(";");
                                upgradeString = checkRn(upgradeString);
                                view.refreshUpgradeText(upgradeString);
                            }
                        } else if (upgradeBean.getUpdateType() == 0 || upgradeBean.getUpdateType() == 2) {
                            view.refreshUpgradeState(UpgradeState.UPGRADED);
                        }


                        // Update types other than 0, 1 and 2 refresh no state but still pass the
                        // record on.
                        return Observable.just(upgradeBean);
                    }

                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<HardwareUpgradeBean, ObservableSource<LocalDevicesBean>>() {

                    @Override
                    public ObservableSource<LocalDevicesBean> apply(HardwareUpgradeBean upgradeBean) throws Exception {

                        // Reads the version data stored for the record's own mac, which the device
                        // handler saves; null here means no reply has been saved yet and is
                        // handled in onNext.
                        return Observable.just(EmsUpgradeModel.Companion.getDeviceVersion(context, upgradeBean.getMac()));
                    }

                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<LocalDevicesBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LocalDevicesBean localDevicesBean) {

                        // Stored even when null, which turns off the battery check in
                        // checkStateOk.
                        localdeviceBean = localDevicesBean;

                        if (localDevicesBean != null) {
                            Logger.info("devuser:refreshVersion " + localDevicesBean);
                            view.refreshVersion(localDevicesBean);
                        } else {
                            FileLogger.debug("ems", "upgrade localdeviceBean null");
                            Logger.error("devuser:battery getUpgradeBean null! ");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error("devuser:battery getUpgradeBean onError" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Undoes initData: leaves the event bus, uninitialises the shared upgrade manager and removes
     * the Bluetooth listener if the handler was created.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        EmsUpgradeManagerV2.INSTANCE.unInit();

        if (deviceHandle != null) {
            deviceHandle.clear();
        }

    }


    /**
     * 升级回调
     */
    @Subscribe
    public void onUpGradeFileEvent(FotaUpgradeEvents.UpgradeEvent event) {

        // Only the success state is acted on; other states are ignored here.
        if ((event.getUpgradeState() == FotaState.BT_UPDATE_SUCCESS)) {
            // Type 2 is one of the values initData shows as already upgraded, so the saved record
            // reads as upgraded the next time the screen loads.
            upgradeBean.setUpdateType(2);

            // The result is only logged, and a failed save leaves the stored type unchanged.
            new EmsUpgradeModel()
                    .updateUpgradeBean(context, upgradeBean)
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean result) {
                            if (result != null) {
                                Logger.info("devuser:BT_UPDATE_SUCCESS 固件升级成功！");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error("devuser:BT_UPDATE_SUCCESS onError" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });


        }

    }


    /**
     * Trims each semicolon piece, drops empty ones and rejoins the rest, so " a ; ;b" becomes
     * {"a","b"}; if every piece is empty, Java's split returns a single empty string.
     */
    private String[] checkRn(String[] addressStrs) {
        StringBuffer sb = new StringBuffer();
        for (String str : addressStrs) {
            str = str.trim();
            if (StringUtil.hasValue(str)) {
                sb.append(str).append(";");
            }
        }
        return sb.toString().split(";");
    }


    public void startUpdate() {


        // Reads the stored version again instead of using localdeviceBean, so a reply saved after
        // initData is picked up; with none saved, the upgrade is skipped with only a log line.
        LocalDevicesBean localDevicesBean = EmsUpgradeModel.Companion.getDeviceVersion(context, macNo);

        Logger.info("devuser:startupdate localDevicesBean:" + localDevicesBean);

        if (localDevicesBean == null) {
            Logger.error("startUpdate mac localDevicesBean error!");
            return;
        }

        // Mac, version code and image code come from the device's reply, and the package path
        // comes from the upgrade record.
        EmsUpgradeManagerV2.INSTANCE.startUpgradePackageNew(localDevicesBean.getMac(), localDevicesBean.getVersionCode(), localDevicesBean.getImageCode(), upgradeBean.getPath());


    }


    /**
     * Listens for Bluetooth responses and saves the device version data decoded from valid frames;
     * clear must be called to remove it from the shared Bluetooth instance.
     */
    public static class UpgradeDevicesHandler implements BleManager.ResponseListener {

        private final Context context;

        public UpgradeDevicesHandler(Context context) {
            this.context = context;
        }

        public void clear() {
            EmsLocalBluetoothInstance.Companion.getInstance().unRegisterConnectListener(this);

        }

        /**
         * 监听蓝牙热插拔
         *
         * @param bleMac
         */
        public void init(String bleMac) {
            EmsLocalBluetoothInstance.Companion.getInstance().registerConnectListener(this);
            // Registering before the write means a reply that arrives right after it still reaches
            // onResult.
            EmsLocalBluetoothInstance.Companion.getInstance().startEmsWriteDefaultData(bleMac);
        }

        @Override
        public void onResult(BleResponse response) {
            // Failed responses and null characteristic values are ignored.
            if (response.getCode() == BleResponse.BleResponseCode.SUCCESS) {
                byte[] bytes = response.getDevice().getCharacteristic().getValue();
                if (null != bytes) {

                    // The frame is handled as a hex string with two characters per byte, so byte n
                    // starts at index 2n.
                    String needStr = ByteUtil.bytesToHexString(bytes);
                    Logger.info("devuser:Row HistoryDataHandler SUCCESS" + response.getDevice().getMac() + " byteStr：" + needStr);

                    // The second byte gives the frame length in bytes. A 10-byte frame has a
                    // 20-character hex string and this byte is 0x0A, so 10 * 2 matches.
                    int dataLength = Integer.valueOf(needStr.substring(2, 4), 16);

                    // frame length must match and the low nibble of the third byte must be 4
                    if (needStr.length() == dataLength * 2 && needStr.length() > 6
                            && 4 == (Integer.valueOf(needStr.substring(4, 6), 16) & 0x0f)) {
                        //保存 解析数据
                        LocalDevicesBean deviceBean = ByteHandler.decodeByteToDeviceBean(needStr, response.getDevice().getMac());
                        Logger.info("devuser: success! LocalDevicesBean devicebean:" + deviceBean);

                        // Saved as JSON with the device's mac; getDeviceVersion reads this back
                        // for the presenter.
                        EmsUpgradeModel.Companion.saveDeviceVersion(context, FDJsonUtil.toJsonString(deviceBean), deviceBean.getMac());
                    }
                }
            }
        }
    }


}
