/*
 * Runs the scale search-and-bind screen. It scans over Bluetooth for body-fat scales, picks and
 * connects to one, turns a finished weighing into a saved record, binds the scale through a
 * network call, and then sets up the scale's Wi-Fi. All delayed work is done by Runnables posted
 * on the one handler from ActivityStack, and each stage removes the posts it replaces before
 * posting its own. The volatile searchFinished flag is shared by the scan and connect callbacks,
 * so events that arrive after a terminal one are ignored. The view calls startScan, then
 * handleWeightComplete after doWeightComplete, and later requestWifiList and setWifiPassword;
 * release cancels every post, disconnects and unregisters from EventBus.
 */
package com.fenvatia.scale.scale.activity.search;
import com.fenvatia.haoqing.scale.activity.search.ScaleSearchActivity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.ble.bean.BluetoothDeviceInfo;
import com.fenvatia.scale.R;
import com.fenvatia.scale.account.UploadCallback;
import com.fenvatia.scale.account.UserBaseUploader;
import app.util7.BodyFormulaUtil;
import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.scale.common.HeightUtil;
import observer.HttpObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.export.AppEvents;
import logging.Logger;
import com.fenvatia.scale.data.tracker.TrackerManager;
import com.fenvatia.scale.data.weight.AccountSwitchHelper;
import com.fenvatia.scale.deviceinfo.basic.DeviceInfoCore;
import com.fenvatia.scale.deviceinfo.galtelin.DeviceListHolder;
import app.date.StringUtil;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bean.WeightRecord;
import com.fenvatia.scale.scale.api.ble.instance.BleInstance;
import com.fenvatia.haoqing.scale.export.scale.ScaleApi;
import com.fenvatia.scale.scale.api.device.client.ScaleConnector;
import com.fenvatia.scale.scale.api.device.client.ScaleScanner;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.device.DeviceEvents;
import com.fenvatia.scale.ui.activity.device.bean.DeviceBindBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class ScaleSearchPresenter implements ScaleSearchContract.ScaleSearchPresenterContract {
    static final String TAG = "ScaleSearchPresenter";
    /**
     * Delay between startScan stopping and disconnecting and startScanRunnable actually starting
     * the new scan.
     */
    private static final int SCAN_TICK_MS = 1000;
    /**
     * Watchdog delay for timeoutRunnable. It is re-armed at startScan, on connection and on every
     * live weight reading, so it measures 20 s without progress rather than total time.
     */
    private static final int SCAN_TIMEOUT_MS = 20000;
    /**
     * If no non-empty Wi-Fi list event arrives within 30 s, wifiListRunnable gives the view an
     * empty list marked as the last batch.
     */
    private static final int WIFI_LIST_TIMEOUT_MS = 30000;
    private static final int WIFI_CONNECT_TIMEOUT_MS = 10000;
    /**
     * Debounce for choosing a device: each newly found device pushes bestDeviceRunnable back by 2
     * s, so the choice is made only after discovery has been quiet for 2 s.
     */
    private static final int SCAN_RESULT_DELAY_MS = 2000;
    /**
     * Deadline for the scale to confirm the Wi-Fi config; onWifiConfigReceived cancels it.
     */
    private static final int SET_PASSWORD_TIMEOUT_MS = 30000;
    /**
     * Number of interval ticks the Wi-Fi retry observable emits. With a 50 ms first delay and a
     * 1000 ms period, 60 ticks cover about 59 s.
     */
    private static final int MAX_RETRY_COUNT = 60;

    /**
     * Third argument of the bindDevice call in bindScale.
     */
    private static final int DEFAULT_ZERO = 0;

    /**
     * Set once in the constructor; every piece of UI output goes through it.
     */
    final ScaleSearchContract.ScaleSearchView view;
    /**
     * Package-visible. disposeSubscription ends it before a new password attempt, on Wi-Fi success
     * or error, on password timeout and in release.
     */
    Disposable subscription;
    /**
     * Set true by each terminal event (weight complete, connect failure, timeout, scan too
     * frequent, full user list, missing weight data). Reset to false by startScanRunnable and
     * connectDevice, so the guarded callbacks only act during an active attempt.
     */
    private volatile boolean searchFinished = false;
    /**
     * 是否正在连接wifi配网
     */
    private volatile boolean wifiConfiguring = false;
    /**
     * Static, and replaced in the constructor by the bound-device MAC list. Devices on it are
     * skipped when the best device is chosen, and their weight events are ignored by scanCallback.
     */
    private static List<String> excludedMacList = new ArrayList<>();
    /**
     * Latest user id list from onUserFull; fullUserRunnable passes it to the view.
     */
    private ArrayList<Integer> fullUserIds = new ArrayList<>();

    /**
     * Distinct devices found since the last scan start, deduplicated with contains and so with
     * BluetoothDeviceInfo equality. startScanRunnable clears it.
     */
    private final List<BluetoothDeviceInfo> scannedDevices = new ArrayList<>();

    /**
     * Optional hook that timeoutRunnable runs, when non-null, before it stops the scan and
     * disconnects.
     */
    private Runnable timeoutCallback;
    /**
     * 输入密码后重试的操作
     */
    private Runnable retryRunnable;
    /**
     * 联网成功界面跳转操作
     */
    private Runnable setWifiSuccessRunnable;

    /**
     * Posted 10 s after startScan to prompt the user. It is removed once a weight reading arrives,
     * on a terminal event or on timeout.
     */
    private final Runnable weighTipsRunnable = new Runnable() {
        @Override
        public void run() {
            view.showWeighTips();
        }
    };

    /**
     * Posted 500 ms after onUserFull, and re-posted on each repeat, so a burst of full-user
     * notifications leads to a single view update. It ends the search and stops the timeout and
     * tips posts.
     */
    private final Runnable fullUserRunnable = new Runnable() {
        @Override
        public void run() {
            searchFinished = true;
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
            view.showFullUser(fullUserIds);
        }
    };

    // Connects to the scanned device with the strongest signal that is not bound yet
    private final Runnable bestDeviceRunnable = new Runnable() {
        @Override
        public void run() {
            // Guard for an empty list, for example when startScanRunnable cleared it while this
            // run was still pending.
            if (scannedDevices.size() == 0) {
                view.showBindFail("搜索设备异常");
                return;
            }
            // Scanning stops before the connection attempt.
            ScaleApi.stopScan();
            // Placeholder that any real device replaces, because the comparison below is <=.
            // Devices with equal RSSI go to the later one in the list. Example: A at -60, B at -55
            // but excluded, C at -55; B is skipped, A replaces -999, then C replaces A, so C is
            // chosen.
            BluetoothDeviceInfo bestSignalDevice = new BluetoothDeviceInfo();
            bestSignalDevice.setRssi(-999);
            for (BluetoothDeviceInfo info : scannedDevices) {
                if (excludedMacList.contains(info.getMac())) {
                    continue;
                }
                if (bestSignalDevice.getRssi() <= info.getRssi()) {
                    bestSignalDevice = info;
                }
            }
            Logger.info(TAG, "信号最好的设备：macNo ：" + bestSignalDevice.getMac() + " deviceName ：" +
                    bestSignalDevice.getDeviceName() + " 信号 ：" + bestSignalDevice.getRssi());
            // Connects only when the chosen device has a MAC. Otherwise nothing is connected here,
            // and the watchdog timeout, unless cancelled, reports the failure.
            if (!TextUtils.isEmpty(bestSignalDevice.getMac())) {
                connectDevice(bestSignalDevice);
            }
        }
    };
    private final Runnable wifiListRunnable = new Runnable() {
        @Override
        public void run() {
            // The true flag is passed where the event's isLastBatch goes, so the view treats the
            // empty list as the end of the results.
            view.refreshWifiList(new ArrayList<>(), true);
        }
    };
    /**
     * Watchdog. It removes itself and the pending device-choice, Wi-Fi list, Wi-Fi success, retry
     * and tips posts. Then it stops scanning, disconnects and reports the wait as failed.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            searchFinished = true;

            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(wifiListRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(setWifiSuccessRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(retryRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);

            if (timeoutCallback != null) {
                timeoutCallback.run();
            }
            ScaleApi.stopScan();
            ScaleApi.disconnect();
            view.showBindFail("等待超时");
        }
    };
    /**
     * Fires 30 s after setWifiPassword unless the scale's config acknowledgement removes it. It
     * stops the retry polling and closes the loading state.
     */
    private final Runnable setPasswordTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            disposeSubscription();
            view.showSetWifiPasswordFail("设置密码超时");
            view.closeLoading();
        }
    };

    /**
     * Handles events while scanning. Scales can report live and final weights before any
     * connection, and either kind of report settles the search before a device is chosen by
     * signal.
     */
    private final ScaleScanner.ScanCallback scanCallback = new ScaleScanner.ScanCallback() {
        @Override
        public void onDeviceFound(@NonNull BluetoothDeviceInfo device) {
            if (searchFinished) {
                return;
            }
            // Only a device new to this scan re-arms the 2 s debounce; repeat sightings leave the
            // timer alone.
            if (!scannedDevices.contains(device)) {
                scannedDevices.add(device);

                ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
                ActivityStack.getInstance().getHandler().postDelayed(bestDeviceRunnable, SCAN_RESULT_DELAY_MS);
            }
        }

        @Override
        public void onScanTooFrequent() {
            super.onScanTooFrequent();
            if (searchFinished) {
                return;
            }
            view.showBindFail("扫描过于频繁，请稍后再试");
            searchFinished = true;
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
        }

        @Override
        public void onWeighting(float weight, String macNo) {
            if (searchFinished) {
                return;
            }
            if (excludedMacList.contains(macNo)) {
                return;
            }
            // Each live reading pushes the deadline to 20 s after the latest reading. It also
            // cancels the device choice, so a scale that is in use is not replaced by a connection
            // to another one, and the tips prompt is no longer needed.
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, SCAN_TIMEOUT_MS);
            view.showWeighting(weight);
        }

        @Override
        public void onWeightComplete(float weight, BluetoothDeviceInfo device) {
            if (searchFinished) {
                return;
            }
            if (excludedMacList.contains(device.getMac())) {
                return;
            }
            // Set before the view is told, so repeated completion events from the same weighing
            // are ignored.
            searchFinished = true;
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
            view.doWeightComplete(device);
        }
    };

    private final Runnable startScanRunnable = new Runnable() {
        @Override
        public void run() {
            // Resets the scan state and registers the callback again before scanning, so results
            // from an earlier scan do not leak into this one.
            scannedDevices.clear();
            searchFinished = false;
            ScaleApi.setScanCallback(view.getContext(), scanCallback);
            ScaleApi.startScan(view.getContext());
        }
    };

    /**
     * Handles events after connectDevice. It mirrors scanCallback for weights, and also handles
     * capacity limits, the user list and Wi-Fi configuration results.
     */
    private final ScaleConnector.ConnectCallback connectCallback = new ScaleConnector.ConnectCallback() {
        @Override
        public void onConnected(BluetoothDeviceInfo deviceInfo) {
            super.onConnected(deviceInfo);
            view.showToast("已连接设备 ：" + deviceInfo.getMac());
            // The 20 s watchdog now counts from the moment of connection.
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, SCAN_TIMEOUT_MS);
        }

        @Override
        public void onConnectionFull(String macNo) {
            super.onConnectionFull(macNo);
            view.showBindFail("体脂秤连接数已满");
            // After reporting the failure it reads the scale's users. Only the error path acts: it
            // logs the error and disconnects.
            ScaleApi.readScaleUsers(new BleInstance.Callbacks.ResultListener() {
                @Override
                public void onError(@Nullable String errorMsg) {
                    Logger.error(TAG, "获取秤用户异常 ：" + errorMsg);
                    ScaleApi.disconnect();
                }

                @Override
                public void onSuccess() {
                }
            });
        }

        @Override
        public void onConnectFailed(BluetoothDeviceInfo deviceInfo) {
            // Ignored once the search has ended. Otherwise it is terminal, with the same cleanup
            // as the timeout except for the timeoutCallback hook.
            if (searchFinished) {
                return;
            }
            view.showBindFail("连接异常，请稍后重试");
            searchFinished = true;
            ScaleApi.stopScan();
            ScaleApi.disconnect();

            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(wifiListRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(setWifiSuccessRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(retryRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
        }

        @Override
        public void onWeightComplete(float weight, BluetoothDeviceInfo device) {
            // Checked before searchFinished, so an invalid reading is dropped without ending the
            // search, and later readings or the timeout still apply.
            if (HeightUtil.isInvalidData(device.getScaleData())) {
                return;
            }
            if (searchFinished) {
                return;
            }
            searchFinished = true;
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
            view.doWeightComplete(device);
        }

        @Override
        public void onWeighting(float weight, String macNo) {
            if (searchFinished) {
                return;
            }
            ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
            ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, SCAN_TIMEOUT_MS);
            view.showWeighting(weight);
        }

        @Override
        public void onUserFull(String macNo, ArrayList<Integer> userIds) {
            super.onUserFull(macNo, userIds);
            fullUserIds = userIds;
            ActivityStack.getInstance().getHandler().removeCallbacks(fullUserRunnable);
            ActivityStack.getInstance().getHandler().postDelayed(fullUserRunnable, 500);
        }

        @Override
        public void onSerialNumber(String sn, String bleAddress, String extra) {
            Logger.info(TAG, "onSerialNumber sn:" + sn + " bleAddress:" + bleAddress);
        }

        @Override
        public void onWifiConfigReceived(String macNo) {
            super.onWifiConfigReceived(macNo);
            // From here on, the Wi-Fi result callbacks below count toward this configuration
            // attempt.
            wifiConfiguring = true;
            if (retryRunnable != null) {
                // Removing first keeps the retry from running twice. Posting it starts the
                // interval polling built in setWifiPassword.
                ActivityStack.getInstance().getHandler().removeCallbacks(retryRunnable);
                ActivityStack.getInstance().getHandler().post(retryRunnable);
            }
            // The scale has answered, so the 30 s password deadline no longer applies.
            ActivityStack.getInstance().getHandler().removeCallbacks(setPasswordTimeoutRunnable);
            view.showLoading("检查WI-FI连接");
        }

        @Override
        public void onWifiConnected() {
            super.onWifiConnected();
            // Wi-Fi results are ignored until the scale has acknowledged a config after the last
            // requestWifiList. A success stops polling and posts the navigation that
            // setWifiPassword prepared.
            if (wifiConfiguring) {
                disposeSubscription();

                if (setWifiSuccessRunnable != null) {
                    ActivityStack.getInstance().getHandler().post(setWifiSuccessRunnable);
                }
            }
        }

        @Override
        public void onWifiError() {
            super.onWifiError();
            // Stops polling and reports the error, but only during an active configuration.
            if (wifiConfiguring) {
                disposeSubscription();
                view.showSetWifiPasswordFail("wifi连接异常");
            }
        }

        @Override
        public void onWifiConnectFailed() {
            super.onWifiConnectFailed();
            // Reports the failure during an active configuration; this handler leaves the
            // subscription in place.
            if (wifiConfiguring) {
                view.showSetWifiPasswordFail("连接失败，请确保网络以及密码正确");
            }
        }
    };


    /**
     * Registers for EventBus events only if not already registered. It loads the bound MACs into
     * the static exclusion list, so each new presenter replaces the list for all instances.
     */
    public ScaleSearchPresenter(ScaleSearchContract.ScaleSearchView view) {
        this.view = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        excludedMacList = DeviceListHolder.INSTANCE.getBoundMacList();
    }

    /**
     * Receives Wi-Fi list batches on the main thread. A null or empty batch is ignored, so the 30
     * s empty-list fallback stays pending. The first non-empty batch cancels the fallback and each
     * batch is forwarded with its last-batch flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnSearchWifiNameListener(AppEvents.WifiListEvent wifiListEvent) {
        if (view == null) {
            return;
        }
        if (wifiListEvent.getWifiList() != null && wifiListEvent.getWifiList().size() > 0) {
            ActivityStack.getInstance().getHandler().removeCallbacks(wifiListRunnable);
            view.refreshWifiList(wifiListEvent.getWifiList(), wifiListEvent.isLastBatch());
        }
    }

    /**
     * Must be called when the screen ends. It disposes the polling, removes all nine Runnables
     * this class posts, stops scanning, disconnects, unregisters from EventBus, and releases
     * ScaleApi with the view's context.
     */
    @Override
    public void release() {
        disposeSubscription();
        ActivityStack.getInstance().getHandler().removeCallbacks(startScanRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(bestDeviceRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(wifiListRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(setWifiSuccessRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(retryRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(fullUserRunnable);
        ActivityStack.getInstance().getHandler().removeCallbacks(setPasswordTimeoutRunnable);
        ScaleApi.stopScan();
        ScaleApi.disconnect();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (view != null) {
            ScaleApi.release(view.getContext());
        }
    }

    @Override
    public void startScan() {
        if (view == null) {
            return;
        }

        // Stopping and disconnecting first resets any earlier attempt. Timeline from this call:
        // scanning starts at 1 s, the tips prompt at 10 s, and failure at 20 s unless progress
        // re-arms the watchdog.
        view.showSearch();
        ScaleApi.stopScan();
        ScaleApi.disconnect();

        ActivityStack.getInstance().getHandler().removeCallbacks(weighTipsRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(weighTipsRunnable, 10000);
        ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, SCAN_TIMEOUT_MS);
        ActivityStack.getInstance().getHandler().removeCallbacks(startScanRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(startScanRunnable, SCAN_TICK_MS);
    }

    /**
     * Null-safe and idempotent, so any path can call it whether or not polling was started.
     */
    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void bindScale(@NonNull BluetoothDeviceInfo deviceInfo) {
        if (view == null) {
            return;
        }
        // Binds the scale to the account on the server; all results come back through the observer
        // below.
        DeviceInfoCore.getInstance().bindDevice(deviceInfo.getMac(), deviceInfo.getDeviceName(), DEFAULT_ZERO)
                .subscribe(new HttpObserver<HttpResponse<DeviceBindBean>>(view.getContext()) {

                    @Override
                    protected void onRequestStart() {
                        super.onRequestStart();
                        view.showLoading("请求网络");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.closeLoading();
                    }

                    @Override
                    protected void onFailure(String msg, int errorCode) {
                        super.onFailure(msg, errorCode);
                        if (!StringUtil.isEmpty(msg)) {
                            view.showBindFail(msg);
                        }
                        ScaleApi.disconnect();
                    }

                    // Falls back to onFailure with the generic service error. Loading is closed
                    // here because, under the RxJava observer contract, onComplete does not follow
                    // onError.
                    @Override
                    public void onError(Throwable e) {
                        Timber.e("devtag:scaleBind onError " + e.getMessage());
                        Logger.error(TAG, "绑定出现异常 ： " + e.getMessage());
                        onFailure(view.getContext().getString(R.string.service_error_cn), 0);
                        view.closeLoading();
                        TrackerManager.getInstance().trackBind("体脂秤", "普通绑定", deviceInfo.getDeviceName(), false, e.getMessage());
                    }

                    @Override
                    public void onNext(HttpResponse<DeviceBindBean> o) {
                        super.onNext(o);
                        // Success needs all four checks: a result, code 0, data, and a non-zero
                        // bindId. Example: code 0 but bindId 0 fails the check, and because a
                        // result is present the else-if branch reports its message.
                        if (o.getResult() != null && o.getResult().getCode() == 0 && o.getData() != null && o.getData().getBindId() != 0) {
                            Timber.d("devtag:scaleBind onNext " + o.getData());
                            DeviceEvents.BindSuccessEvent bindEvent = new DeviceEvents.BindSuccessEvent();
                            // Checked before addBindDevice, so the flag marks whether this is the
                            // first scale the account has bound.
                            if (ScaleApi.getBindDevices().size() == 0) {
                                bindEvent.setFirstDevice(true);
                            }
                            ScaleApi.addBindDevice(deviceInfo.getMac());
                            // The view's success screen is delayed by 200 ms, while the bind event
                            // is posted at once.
                            ActivityStack.getInstance().runDelayed(
                                    () -> view.showBindSuccess(o.getData().getBindId(), deviceInfo), 200);
                            EventBus.getDefault().post(bindEvent);
                            TrackerManager.getInstance().trackBind("体脂秤", "普通绑定", deviceInfo.getDeviceName(), true, "");
                        } else if (o.getResult() != null) {
                            TrackerManager.getInstance().trackBind("体脂秤", "普通绑定", deviceInfo.getDeviceName(), false, o.getResult().getMsgcn());
                            onFailure(o.getResult().getMsgcn(), 0);
                        } else {
                            // With no result at all, the generic service error string is reported.
                            onFailure(view.getContext().getString(R.string.service_error_cn), 0);
                        }
                    }
                });
    }

    @Override
    public void requestWifiList(String macNo) {
        // Reset so Wi-Fi results from an earlier attempt are ignored until the scale acknowledges
        // a new config. It also arms the 30 s fallback before asking the scale to search.
        wifiConfiguring = false;
        ActivityStack.getInstance().getHandler().removeCallbacks(wifiListRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(wifiListRunnable, WIFI_LIST_TIMEOUT_MS);
        ScaleApi.searchWifi(true, macNo, 0, 0);
    }

    @Override
    public void handleWeightComplete(BluetoothDeviceInfo deviceInfo) {
        String deviceName = deviceInfo.getDeviceName();
        String macNo = deviceInfo.getMac();
        String weightData = deviceInfo.getScaleData();

        // Missing data is terminal: the view is told, the search is marked finished and the scale
        // is disconnected.
        if (weightData == null) {
            view.showBindFail("数据异常");
            searchFinished = true;
            ScaleApi.disconnect();
            return;
        }

        UserBase userBase = UserManager.getInstance().getCurrentUser();
        final boolean isHistory = ScaleApi.isHistoryDevice(deviceName);

        // The parser is chosen by whether the device name counts as a history device in ScaleApi.
        final WeightRecord weight = isHistory ? HeightUtil.parseUserWeight(UserManager.getInstance().getCurrentUser().getUserId(), weightData, macNo) :
                HeightUtil.parseWeight(weightData, deviceName, macNo);

        // Records of data type 1 are dropped without binding, as the log message says.
        if (weight.getDataType() == 1) {
            Logger.info("devtag20", "历史数据 不响应！");
            return;
        }
        if (deviceInfo.getMac() != null) {
            ScaleApi.setCurrentDevice(deviceInfo.getMac());
        }
        // A weight far from the user's base weight may belong to someone else, so ask first
        float sub = weight.getWeight() - userBase.getBasisWeight();
        // Example: with a base weight of 60.0, a reading of 62.5 gives 2.5 and opens the dialog,
        // while 61.8 gives 1.8 and is kept directly. Confirm keeps the weight. Cancel and dismiss
        // pass null, so only the binding goes ahead.
        if (sub < -2f || sub > 2f) {
            view.showCheckUserDialog(new ScaleSearchActivity.CheckUserCallback() {
                @Override
                public void onConfirm() {
                    handleWeightResult(userBase, weight, deviceInfo, isHistory, true);
                }

                @Override
                public void onCancel() {
                    handleWeightResult(userBase, null, deviceInfo, isHistory, false);
                }

                @Override
                public void onDismiss() {
                    handleWeightResult(userBase, null, deviceInfo, isHistory, false);
                }
            });
        } else {
            handleWeightResult(userBase, weight, deviceInfo, isHistory, true);
        }
    }

    @Override
    public void connectDevice(@NonNull BluetoothDeviceInfo deviceInfo) {
        if (view == null) {
            return;
        }
        // Reopens the guarded callbacks for this connection. The callback is registered before
        // connect, so events raised by the connection reach connectCallback.
        searchFinished = false;
        ScaleApi.setConnectCallback(view.getContext(), connectCallback);
        ScaleApi.connect(view.getContext(), deviceInfo);
    }

    @Override
    public void setWifiPassword(long from, BluetoothDeviceInfo deviceInfo, String name, int pwd) {
        if (view == null) {
            return;
        }
        String bleAddress = deviceInfo.getMac();
        String deviceName = deviceInfo.getDeviceName();
        // Ends any earlier polling, sends the password, and starts the 30 s deadline for the
        // scale's acknowledgement.
        disposeSubscription();
        view.showLoading("设置密码");
        ScaleApi.setWifiPassword(bleAddress, name, pwd);
        ActivityStack.getInstance().getHandler().removeCallbacks(setPasswordTimeoutRunnable);
        ActivityStack.getInstance().getHandler().postDelayed(setPasswordTimeoutRunnable, SET_PASSWORD_TIMEOUT_MS);
        // A cold observable that is not subscribed here. It starts a fresh 60-tick sequence on the
        // main thread each time retryRunnable runs, which happens when onWifiConfigReceived fires.
        final Observable<Long> observable = Observable.interval(50, 1000, TimeUnit.MILLISECONDS)
                .take(MAX_RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread());
        retryRunnable = () -> observable.subscribe(new WifiConfigObserver(this, bleAddress, pwd));
        // Stores the navigation with this call's from and deviceInfo; onWifiConnected posts it
        // later.
        setWifiSuccessRunnable = () -> view.showSetWifiPasswordSuccess(from, deviceInfo);
    }

    /**
     * With the shown callers, a non-null record always comes with addToUser true, and a null
     * record skips every weight step. Binding happens either way unless an exception is thrown
     * first.
     */
    private void handleWeightResult(UserBase userBase, WeightRecord weightRecord, BluetoothDeviceInfo deviceInfo, boolean isHistory, boolean addToUser) {
        if (deviceInfo == null) {
            return;
        }
        try {
            view.showWeighingFinish();

            if (weightRecord != null && userBase != null) {
                final WeightInfo weightInfo = BodyFormulaUtil.calculate(userBase, weightRecord, EnumFormulaFromType.FROM_MAIN, isHistory);
                // Replaces the user's baseline and first weight and fat with this weighing. The
                // user is saved locally, then uploaded, and only after a successful upload is the
                // profile written back to the scale over Bluetooth.
                if (userBase.getBasisWeight() == 0f || addToUser) {
                    userBase.setSyncBle(false);
                    userBase.setBasisWeight(weightInfo.getWeight());
                    userBase.setFirstWeight(weightInfo.getWeight());
                    userBase.setFirstFat(weightInfo.getFat());
                    userBase.setExitDevice((short) 1);
                    UserManager.getInstance().updateUser(userBase);
                    new UserBaseUploader(view.getContext()).uploadUserBase(userBase, new UploadCallback<HttpResponse>() {
                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            Logger.error(TAG, "上传userBase失败 ： " + msg);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            super.onSuccess(data);
                            if (deviceInfo.getMac() != null) {
                                ScaleApi.writeUserInfo(userBase, deviceInfo.getMac(), new BleInstance.Callbacks.ResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        Logger.info(TAG, "重写用户信息成功");
                                    }

                                    @Override
                                    public void onError(@Nullable String errorMsg) {
                                        if (errorMsg != null) {
                                            Logger.error(TAG, "重写用户信息异常 ：" + errorMsg);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                // Only a positive weight is saved and broadcast. The saved entry is given the
                // user's height and age, and the chart event is marked as coming from the scale.
                if (weightInfo.getWeight() > 0) {
                    weightInfo.setUserHeight(userBase.getHeight());
                    weightInfo.setUserAge(userBase.getAge());
                    new AccountSwitchHelper(view.getContext()).saveWeight(weightInfo, true);
                    AppEvents.WeightChartEvent weightChartEvent = new AppEvents.WeightChartEvent(weightInfo.entityToWeightChart());
                    weightChartEvent.setFromScale(true);
                    EventBus.getDefault().post(weightChartEvent);
                }
            }
            // Runs even when the weight was rejected in the dialog, so choosing another user still
            // binds the scale.
            bindScale(deviceInfo);
        } catch (Exception e) {
            // Any exception from calculation, saving or uploading is logged and swallowed. If it
            // happens before bindScale, the bind is skipped.
            Logger.error(TAG, "处理体重信息异常 : " + e.getMessage());
        }
    }
}
