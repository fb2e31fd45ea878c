/*
 * Runs step 1 of device binding, which is the search for rope devices over Bluetooth. onCreateView
 * inflates and binds the view only once. It then calls init, which registers for EventBus,
 * installs a scan listener and loads the MACs of devices that are already bound. When step 1 is
 * shown, startSearch restarts the wave animation and checks Bluetooth and location permission. It
 * then starts a 30 s scan and a 5 s timer. The scan fills scannedDevices with unbound devices, and
 * the timer reads that list to decide whether to connect directly or move forward a page.
 */
package com.fenvatia.scale.dralerex.bind.main.child;

import com.fenvatia.scale.dralerex.RopeV2Event;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import bluetooth.scan.BleScanner.ScanListener;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.utils.common.StatusBarUtil;
import logging.Logger;
import unnamed.BleEvent;
import com.fenvatia.haoqing.dralerex.ble.RopeV2OrderApi;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import app.permission.PermissionRequester;
import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore;
import com.fenvatia.scale.dralerex.RopeV2Event.GoBackPageEvent;
import com.fenvatia.scale.dralerex.RopeV2Event.GoForwardPageEvent;
import com.fenvatia.scale.ui.AppTaskManager;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.maiwidget.ui.SearchWaveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BindTwoSearchWaveFragment extends BaseBindFragment {

    private static final String TAG = "BindSearchFragment";

    @BindView(R.id.dralerex_search_ble_wave_view)
    SearchWaveView waveViewView;

    /**
     * Both listeners are kept in fields so that the same instances can later be passed to
     * removeScanListener and removeConnectListener.
     */
    private ScanListener scannerListener;
    private BleManager.ResponseListener responseListener;

    /**
     * Kept so that releaseSearch can dispose the pending 5 s delay before it fires.
     */
    private SimpleDisposableObserver<Boolean> timerObserver;
    private boolean pendingFlag;
    /**
     * Set true only when the scanner reports STARTSCAN. stopScan and releaseSearch check it before
     * calling stopScan on the scanner.
     */
    private boolean scanning;

    /**
     * Static, so it outlives any single fragment instance. It is cleared at the start of every
     * search and in releaseSearch.
     */
    public static ArrayList<BleDevice> scannedDevices = new ArrayList<>();

    /**
     * init runs on every onCreateView, so entries can repeat. This is harmless because the list is
     * only read with contains.
     */
    private List<String> boundMacs = new ArrayList<>();

    /**
     * A null cache leaves the list unchanged, so no scanned device is filtered out.
     */
    private void loadBoundMacs() {
        List<RopeV2BindBean> bindedDevices = BindDeviceStore.BoundDeviceCache.get(getContext());
        if (bindedDevices != null) {
            for (RopeV2BindBean item : bindedDevices) {
                boundMacs.add(item.getMacNo());
            }
        }
    }

    /**
     * After permission is granted, the 5 s timer starts before the scan. Bind mode is switched on
     * before startScan is called, and the scan gets a timeout of 30 * 1000 = 30000 ms. On denial
     * only a toast is shown and no scan starts.
     */
    private void requestLocationAndScan() {
        new PermissionRequester(this)
                .request("android.permission.ACCESS_FINE_LOCATION")
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startTimer();
                            RopeLocalBluetoothInstance.Companion.setBindMode(true);
                            RopeLocalBluetoothInstance.Companion.getInstance().startScan("", "", 30 * 1000);
                        } else {
                            Toast.makeText(getContext(), R.string.taldalix_nopermission, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Runs on every onCreateView, including when mainView is reused. The isRegistered check
     * matters because EventBus throws if the same subscriber is registered twice.
     */
    private void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        StatusBarUtil.applyStatusBarStyle(getActivity(), false);

        scannerListener = new ScanListener() {
            @Override
            public void onScannerResult(BleDevice device) {
                Logger.debug(TAG, "fenvatia:onScannerResult...." + device.toString());
               if (device != null) {
                    // already bound devices are skipped
                    if (boundMacs != null && boundMacs.contains(device.getMacAddress())) {
                    } else {
                       Logger.debug(TAG, "fenvatia:onScannerResult...add device!!." + device.toString());
                        scannedDevices.add(device);
                    }
                }
            }

            @Override
            public void onScannerState(BleResponse.BleScannerCode stateCode) {
                // TIMEOUTSTOPSCAN ends the search with the no-device message. Other states apart
                // from STARTSCAN are ignored.
                if (stateCode == BleResponse.BleScannerCode.TIMEOUTSTOPSCAN) {
                    showSearchFailed(getString(R.string.bindnodevice), getString(R.string.bindnodevice_desc));
                } else if (stateCode == BleResponse.BleScannerCode.STARTSCAN) {
                    scanning = true;
                }
            }
        };
        RopeLocalBluetoothInstance.Companion.getInstance().addScanListener(scannerListener);

        loadBoundMacs();
    }

    // After 5 seconds: connect directly when exactly one device was found, otherwise go to the next page
    private void startTimer() {
        timerObserver = new SimpleDisposableObserver<Boolean>(getContext()) {
            @Override
            public void onNext(Boolean unit) {
                if(unit) {
                    // Example: with 1 device found after 5 s, it connects to that device. With 3
                    // devices it stops the scan and posts the no-argument forward event. With 0
                    // devices nothing happens, and the scan runs on until its 30 s timeout shows
                    // the failure.
                    if (scannedDevices.size() == 1) {
                        stopScan();
                        // Wraps the connection callbacks into a single Boolean. BLEDISCOVERED
                        // leads to true, and only after the bind command is sent. DISCONNECT gives
                        // false. Every other response code is ignored, so no value is emitted for
                        // it.
                        Observable.<Boolean>create(emitter -> {
                            responseListener = response -> {
                                switch (response.getCode()) {
                                    case BLEDISCOVERED:
                                        Timber.d(" 蓝牙监听 BLEDISCOVERED .... ");
                                        // The bind((byte) 1) command and the true result are
                                        // posted 10 ms later through AppTaskManager.
                                        AppTaskManager.getInstance().postDelayed(() -> {
                                            RopeV2OrderApi.INSTANCE.bind((byte) 1);
                                            emitter.onNext(true);
                                            emitter.onComplete();
                                        }, 10);
                                        break;
                                    case DISCONNECT:
                                        emitter.onNext(false);
                                        emitter.onComplete();
                                        break;
                                }
                            };
                            // The listener is added before connect, so callbacks caused by this
                            // connection attempt reach it.
                            RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(responseListener);
                            RopeLocalBluetoothInstance.Companion.getInstance().connect(scannedDevices.get(0));
                        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleDisposableObserver<Boolean>(BindTwoSearchWaveFragment.this.getContext()) {
                            @Override
                            public void onNext(Boolean flag) {
                                // The connect listener is removed as soon as the first outcome
                                // arrives. Success posts the forward event with argument 3.
                                // Failure posts the no-argument event, the same one used when
                                // several devices were found.
                                RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(responseListener);
                                if(flag) {
                                    EventBus.getDefault().post(new GoForwardPageEvent(3));
                                } else {
                                    EventBus.getDefault().post(new GoForwardPageEvent());
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
                        Logger.debug(TAG, "fenvatia:startTimer size == 1");

                    } else if (scannedDevices.size() > 1) {
                        stopScan();
                        Logger.debug(TAG, "fenvatia:startTimer size > 1");
                        EventBus.getDefault().post(new GoForwardPageEvent());
                    } else {
                        Logger.debug(TAG, "fenvatia:startTimer 。。。。。。");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        // The observer is stored before subscribing, so releaseSearch can dispose it and stop
        // onNext from running after teardown.
        Observable.just(true).delay(5000, TimeUnit.MILLISECONDS).subscribe(timerObserver);

    }

    /**
     * Stops only the scanner and the animation. Listeners and scannedDevices are left as they are,
     * unlike in releaseSearch.
     */
    private void stopScan() {
        if(scanning) {
            RopeLocalBluetoothInstance.Companion.getInstance().stopScan();
            scanning = false;
        }
        if(this.waveViewView.isRunning()) {
            this.waveViewView.stop();
        }
    }

    @Override
    public void onBackHostFinish() {
        if(getActivity() != null) getActivity().finish();
    }

    @Override
    public void onRetrySearch() {
        startSearch();
    }

    /**
     * Full teardown: bind mode off, scan listener removed, scan stopped, device list cleared and
     * timer disposed. The null check on waveViewView lets this run after the view binding has been
     * cleared.
     */
    public void releaseSearch() {
        RopeLocalBluetoothInstance.Companion.setBindMode(false);
        RopeLocalBluetoothInstance.Companion.getInstance().removeScanListener(scannerListener);
        if (scanning) {
            RopeLocalBluetoothInstance.Companion.getInstance().stopScan();
            scanning = false;
        }
        if(this.waveViewView != null && this.waveViewView.isRunning()) {
            this.waveViewView.stop();
        }
        scannedDevices.clear();
        if(timerObserver != null && !timerObserver.isDisposed()) {
            timerObserver.dispose();
        }
    }

    /**
     * 判断蓝牙是否开启
     * 开启之后在判断有没有定位权限
     * 如有权限则扫描设备
     * 无权限则申请权限
     */
    public void checkBleAndScan() {
        // Clearing first stops devices from an earlier search from counting toward the 5 s
        // decision.
        scannedDevices.clear();

        if (!BleManager.getInstance().isBluetoothEnabled()) {
            YmThemeColorDialog bleOffDialog = new YmThemeColorDialog(getActivity());
            bleOffDialog.setTitle(getContext().getString(R.string.ble_off))
                    .setContent(getContext().getResources().getString(R.string.ble_off_des))
                    .setYesBtnText(getContext().getString(R.string.ble_open))
                    .setNoBtnText(getContext().getString(R.string.cancel))
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        @Override
                        public void onYesClick() {
                            bleOffDialog.dismiss();
                            // The permission request goes ahead right away without waiting for the
                            // adapter to report that it is on. Separately, onBleStateEvent calls
                            // startSearch when BLEON arrives.
                            BleManager.getInstance().enableBluetooth();

                            requestLocationAndScan();
                        }

                        @Override
                        public void onNoClick() {
                            // Cancelling only closes the dialog, and no scan is requested.
                            bleOffDialog.dismiss();
                        }
                    });
            bleOffDialog.show();
        } else {
            requestLocationAndScan();
        }
    }

    @Override
    public void onStepChanged(int oldStep) {
        // Leaving step 1 stops the scan and animation but keeps scannedDevices.
        if(oldStep == 1) {
            stopScan();
        }
    }

    @Override
    public void onStepShown(int step) {
        super.onStepShown(step);
        if(step == 1) {
            startSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleStateEvent(BleEvent.BleStateEvent event){
        // The event is acted on only while the top activity's simple class name contains
        // "RopeV2BindActivity". BLEOFF and every code other than BLEON cause no action.
        Activity activity = AppTaskManager.getInstance().getTopActivity();
        if (activity == null || !activity.getClass().getSimpleName().contains("RopeV2BindActivity")) {
            return;
        }
        if (event.getCode() != BleResponse.BleResponseCode.BLEOFF) {
            if (event.getCode() == BleResponse.BleResponseCode.BLEON) {
                Logger.debug(TAG, "fenvatia:BleStateEvent 。。。。。。");
               startSearch();
            }
        }
    }

    @OnClick({R.id.dralerex_search_ble_back_btn})
    public void onClickEvent(View v) {
        if(v.getId() == R.id.dralerex_search_ble_back_btn) {
            EventBus.getDefault().post(new GoBackPageEvent());
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mainView survives view recreation, so inflation and Butter Knife binding happen once per
        // fragment instance.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_dralerex_search_ble, container, false);
            bindButterknife(mainView);
        }
        init();
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Search teardown is tied to onDestroy rather than onDestroyView.
        releaseSearch();
    }

    public void startSearch() {
        // Stopping before resetWave and start makes the animation restart from its initial state
        // on every search or retry.
        if(this.waveViewView != null ) {
            if(this.waveViewView.isRunning()) {
                this.waveViewView.stop();
            }
        }
        this.waveViewView.resetWave();
        this.waveViewView.start();
        checkBleAndScan();
    }
}
