/*
 * Runs a Bluetooth LE scan for a fixed duration, repeats it after timeouts, and passes each found
 * device through name and address filters to a ScanListener. ScanOptionsBuilder fills in the
 * configuration, and build copies it into a fresh scanner. startScan builds the platform
 * callbacks, then subscribes an RxJava chain whose source runs checkPreconditions, starts the scan
 * and arms a timeout timer. Each timeout stops the scan and signals an error carrying the
 * remaining retry count, which retryWhen reads to decide whether to resubscribe after one second.
 * stopScan tears down the chain, the platform scan and the timer, and the scanning flag is shared
 * by all of these paths.
 */
package bluetooth.scan;

import static android.content.ContentValues.TAG;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Observable;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.fenvatia.ble.bean.BleResponse.BleScannerCode;
import com.fenvatia.ble.core.BleManager;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.fenvatia.ble.bean.BleDevice;

public class BleScanner {
    /**
     * Selectors for scanApi that are only compared with it; any value other than API_JELLYBEAN
     * takes the ScanCallback path.
     */
    public static final int API_JELLYBEAN = 100;
    public static final int API_LOLLIPOP = 200;
    public BluetoothAdapter.LeScanCallback leScanCallback;
    public ScanCallback scanCallback;

    public BluetoothAdapter bluetoothAdapter;
    /**
     * Disposable of the whole retry chain, replaced on each startScan; stopScan disposes it so no
     * pending retry resubscribes.
     */
    public Disposable subscription;
    /**
     * Disposable of the current timeout timer; it is not tied to the retry chain, so disposing
     * subscription alone does not cancel it.
     */
    public Disposable timeoutDisposable;

    /**
     * Set once a platform scan has started and cleared by a timeout, stopScan or chain completion;
     * startScan and checkPreconditions refuse to start while it is true.
     */
    public boolean scanning = false;
    /**
     * While true, checkPreconditions refuses to start a scan.
     */
    public boolean deviceConnecting = false;
    /**
     * Configured retry count; startScan copies it into its own counter, so this field is not
     * decremented.
     */
    public int retryCount;
    /**
     * Length in milliseconds of each scan attempt, measured by the timer in startScan.
     */
    public long scanDuration;
    public List<ScanFilter> scanFilters;
    public ScanSettings scanSettings;
    public int scanApi = API_JELLYBEAN;
    public ScanListener listener;
    public UUID[] serviceUuids;
    /**
     * Empty means no address filter; handleScanResult calls isEmpty on both filters, so neither
     * may be null.
     */
    public String addressFilter = "";
    public String nameFilter = "";
    /**
     * When true, checkPreconditions registers this scanner with BleManager before its other
     * checks.
     */
    public boolean autoReset = true;

    public boolean isAutoReset() {
        return autoReset;
    }

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    /**
     * Synchronized so results from platform callback threads are filtered and delivered one at a
     * time. A device is delivered when its name contains nameFilter, when its address equals
     * addressFilter exactly, or when both filters are empty; otherwise it is dropped. For example,
     * with nameFilter "Band" and no address filter, "Band-2" is delivered and "Watch" is not.
     */
    public final synchronized void handleScanResult(BluetoothDevice device, int rssi, byte[] scanRecord, ScanListener listener, String deviceName) {
        // A null device yields an empty name and address, so the filters below never see null.
        String deviceName1= device!=null? device.getName():"";
        String deviceAddress= device!=null? device.getAddress():"";
        if (deviceName1 == null || deviceName1.length()==0) {
            deviceName1 = "";
        }
        // Android 13 及以上：设备名为空时改用扫描记录中的名称
        if(Build.VERSION.SDK_INT>=33){
            // deviceName comes from the parsed scan record on the ScanCallback path and is empty
            // on the LeScanCallback path, so only the former can fill in the name.
            if(scanRecord!=null && deviceName1.equals("") && deviceName!=null && !deviceName.isEmpty()) {
                deviceName1 = deviceName;
            }
        }

        BleDevice deviceInfo = new BleDevice(deviceName1, deviceAddress, rssi, scanRecord);
        if (!getNameFilter().isEmpty() && deviceName1.contains(getNameFilter())) {
            listener.onScannerResult(deviceInfo);
            return;
        }
        if (!getAddressFilter().isEmpty() && deviceAddress.equals(getAddressFilter())) {
            listener.onScannerResult(deviceInfo);
            return;
        }
        Log.d("BleScanLog","onBleCallback :"+rssi+" name:"+deviceName1);
        // Reached only when no filter matched, so with any filter set the device is dropped here.
        if (getNameFilter().isEmpty() && getAddressFilter().isEmpty()) {
            listener.onScannerResult(deviceInfo);
        }

    }

    public boolean isRunning() {
        return scanning;
    }


    public final String extractName(byte[] record, int advertisingDataType) {

        return null;
    }

    /**
     * Called from the chain's source on every attempt, so a retry also stops if Bluetooth was
     * switched off or a connection began in between. It refreshes bluetoothAdapter, which stopScan
     * and the timeout path later use, and a false result makes the chain complete without
     * scanning.
     */
    public final synchronized boolean checkPreconditions(Context context) {
        bluetoothAdapter = BleManager.getInstance().getAdapter3();

        if (autoReset) {
            BleManager.getInstance().setScanner(this);
        }

        if (!BleManager.getInstance().isBluetoothEnabled()) {
            Log.e(TAG, "BleScanner 蓝牙未启动 return!");
            return false;
        }
        // A retry gets past this check only because the timeout path cleared scanning before
        // signalling.
        if (scanning) {
            Log.e(TAG, "BleScanner 扫描器正在运行 return!");
            return false;
        }
        if (deviceConnecting) {
            Log.e(TAG, "BleScanner 一个设备在连接中，扫描不启动 return");
            return false;
        }
        // Below API 31 the location check fails only when the GPS provider is enabled and fine
        // location permission is not granted; with GPS off it passes.
        if (Build.VERSION.SDK_INT < 31) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (network_enabled && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e(TAG, "BleScanner location error!");
                return false;
            }
        }
        return true;
    }

    /**
     * 启动扫描
     */
    public void startScan(Context context, ScanListener listener) {
        // Prevents a second call during a scan from replacing the listener and callbacks in use.
        if (scanning) {
            Log.e(TAG, "BleScanner 扫描器正在运行 return!");
            return;
        }
        // Counter shared by every attempt of this call; each timeout decrements it once and sends
        // the new value as the error message.
        AtomicInteger retryCount = new AtomicInteger(getRetryCount());
        this.listener = listener;

        Observable<Boolean> beforeRetry;
        // New callback objects are made on every call that is not refused while scanning. stopScan
        // stops whichever instance the latest call stored.
        if (scanApi == API_JELLYBEAN) {
            leScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                    handleScanResult(device, rssi, scanRecord, listener, "");
                }
            };
        } else {
            scanCallback = new ScanCallback() {

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    Log.d("BleScanLog", "LOLLIPOP:onBatchScanResults.......");
                    for (ScanResult scanResult : results) {
                        BluetoothDevice device = scanResult.getDevice();
                        int rssi = scanResult.getRssi();
                        byte[] scanRecord = scanResult.getScanRecord().getBytes();
                        String deviceName = scanResult.getScanRecord().getDeviceName();
                        handleScanResult(device, rssi, scanRecord, listener, deviceName);
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    // Only a registration failure is reported; other codes reach the listener no
                    // state, and the timeout still runs.
                    if(errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED)
                    {
                        listener.onScannerState(BleScannerCode.SCANTOOFREQUENTLY);
                    }
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BluetoothDevice device = result.getDevice();
                    int rssi = result.getRssi();
                    byte[] scanRecord = result.getScanRecord().getBytes();
                    String deviceName = result.getScanRecord().getDeviceName();
                    handleScanResult(device, rssi, scanRecord, listener, deviceName);
                }
            };
        }

        // Source of one scan attempt, run again on every resubscription by retryWhen. It completes
        // when preconditions fail, or errors with the remaining retry count as its message once
        // the timer fires.
        beforeRetry = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (checkPreconditions(context)) {
                    listener.onScannerState(BleScannerCode.STARTSCAN);
                    if (scanApi == API_JELLYBEAN) {//4.0
                        Log.d("BleScanLog", "SCAN_API_JELLYBEAN 4.0:one next startLeScan！");
                        if (getServiceUuids() != null) {
                            bluetoothAdapter.startLeScan(getServiceUuids(), leScanCallback);
                        } else {
                            bluetoothAdapter.startLeScan(leScanCallback);
                        }
                    } else {//5.0以上
                        Log.d("BleScanLog", "LOLLIPOP:one next startLeScan！" + scanFilters + " setting:" + scanSettings);
                        // Missing settings are replaced by defaults so filters can still be
                        // passed, and missing filters are passed as null.
                        if (scanFilters != null && scanSettings == null) {
                            bluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, new ScanSettings.Builder().build(), scanCallback);
                        } else if (scanFilters == null && scanSettings != null) {
                            bluetoothAdapter.getBluetoothLeScanner().startScan(null, scanSettings, scanCallback);
                        } else if (scanFilters != null && scanSettings != null) {
                            bluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, scanSettings, scanCallback);
                        } else {
                            bluetoothAdapter.getBluetoothLeScanner().startScan(scanCallback);
                        }
                    }
                    // Set only after the start call returns, so an exception from it leaves
                    // scanning false.
                    scanning = true;
                    listener.onScannerState(BleScannerCode.SCANING);
                    // Observable.timer emits on RxJava's computation scheduler by default, so the
                    // timeout path and its listener calls run on that thread.
                    Observable.timer(scanDuration, TimeUnit.MILLISECONDS).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            timeoutDisposable = d;
                        }

                        @Override
                        public void onNext(Long o) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
                                timeoutDisposable.dispose();
                            }
                            // Skips stopping and reporting a scan that is no longer marked as
                            // running.
                            if (scanning) {
                                scanning = false;
                                if (scanApi == API_JELLYBEAN) {
                                    Log.d("BleScanLog", "SCAN_API_JELLYBEAN 4.0:one onComplete stopLeScan！");
                                    bluetoothAdapter.stopLeScan(leScanCallback);
                                } else {
                                    Log.d("BleScanLog", "LOLLIPOP:one onComplete stopLeScan！");
                                    if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                                        bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                                    }
                                }
                                listener.onScannerState(BleScannerCode.TIMEOUTSTOPSCAN);
                            }
                            // 抛出带剩余次数的异常，用于触发重试
                            emitter.onError(new Error(String.valueOf(retryCount.decrementAndGet())));
                        }
                    });
                } else {
                    // Completing here ends the whole chain, during a retry as well, and reaches
                    // onComplete below.
                    emitter.onComplete();
                }
            }
        });

        //重试的逻辑
        beforeRetry.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                // Worked example with retryCount 2: the first timeout sends "1", which passes
                // takeWhile and becomes a one-second timer whose emission resubscribes the source;
                // the second timeout sends "0", takeWhile stops, the notifier completes and so
                // does the chain. A count of N gives N attempts, and 0 or 1 gives one.
                return throwableObservable.takeWhile(new Predicate<Throwable>() {
                    @Override
                    public boolean test(Throwable throwable) throws Exception {
                        // An error whose message is not a number, such as one thrown while
                        // starting the scan, makes parseInt throw, and that ends the chain in
                        // onError.
                        return Integer.parseInt(throwable.getMessage()) > 0;
                    }
                }).flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        return Observable.timer(1, TimeUnit.SECONDS);
                    }
                });
            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so stopScan can dispose the chain; each startScan overwrites it.
                subscription = d;
            }

            @Override
            public void onNext(Boolean o) {

            }

            @Override
            public void onError(Throwable e) {
                // Reports STOPSCAN for a chain that ended with an error rather than by running out
                // of retries.
                Log.d("BleScanLog", " scanner onError ！" + e.getMessage());
                listener.onScannerState(BleScannerCode.STOPSCAN);
            }

            @Override
            public void onComplete() {
                // Reached when retries run out or preconditions fail; clears scanning so a later
                // startScan is accepted.
                scanning = false;
                Log.d("BleScanLog", " scanner onComplete ！");
                listener.onScannerState(BleScannerCode.STOPSCAN);
            }
        });
    }

    /**
     * Disposes the chain first so no pending retry resubscribes, then stops the platform scan with
     * the callback stored by the latest startScan, then cancels the timeout timer, which disposing
     * the chain does not reach. It uses the adapter set by checkPreconditions and reports STOPSCAN
     * whenever a listener is stored, even if no scan was running.
     */
    public void stopScan() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        scanning = false;
        if (scanApi == API_JELLYBEAN) {
            Log.d("BleScanLog", "SCAN_API_JELLYBEAN 4.0:one onComplete stopLeScan！");
            bluetoothAdapter.stopLeScan(leScanCallback);
        } else {
            Log.d("BleScanLog", "LOLLIPOP:one onComplete stopLeScan！");
            // getBluetoothLeScanner returns null when Bluetooth is off, and the stop call is then
            // skipped.
            if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
            }
        }
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        if (listener != null) {
            listener.onScannerState(BleScannerCode.STOPSCAN);
        }
    }


    public String getAddressFilter() {
        return addressFilter;
    }

    public String getNameFilter() {
        return nameFilter;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getScanApiType() {
        return scanApi;
    }

    public long getScanDurationMs() {
        return scanDuration;
    }


    public interface ScanListener {
        void onScannerState(BleScannerCode state);

        void onScannerResult(BleDevice deviceInfo);
    }

    /**
     * Collects settings on a template scanner; build returns a new scanner through the copy
     * constructor, so one builder can build several scanners and later setter calls leave earlier
     * ones unchanged.
     */
    public static class ScanOptionsBuilder {
        public BleScanner bleScanner;

        public ScanOptionsBuilder() {
            bleScanner = new BleScanner();
        }

        /**
         * 过滤特定的地址
         */
        public ScanOptionsBuilder setAddressFilter(String address) {
            bleScanner.addressFilter = address;
            return this;
        }
        /**
         * 过滤特定的名称
         */
        public ScanOptionsBuilder setNameFilter(String name) {
            bleScanner.nameFilter = name;
            return this;
        }

        /**
         * set the retry count for scanning again after a scan times out
         */
        public ScanOptionsBuilder setRetryCount(int retryCount) {
            // A timeout decrements a copy of this before deciding to retry, so 0 and 1 both mean a
            // single attempt.
            bleScanner.retryCount = retryCount;
            return this;
        }

        /**
         * 设置扫描过滤器
         */
        public ScanOptionsBuilder setScanFilters(List<ScanFilter> filters) {
            bleScanner.scanFilters = filters;
            return this;
        }

        /**
         * setScanSettings
         */
        public ScanOptionsBuilder setScanSettings(ScanSettings settings) {
            bleScanner.scanSettings = settings;
            return this;
        }

        /**
         * set the duration of scan in milliseconds.
         */
        public ScanOptionsBuilder setScanDuration(long scanDurationMs) {
            bleScanner.scanDuration = scanDurationMs;
            return this;
        }

        /**
         * set the Android Scan API type (4.0 or 5.0).
         */
        public ScanOptionsBuilder setScanApi(int scanApiType) {
            bleScanner.scanApi = scanApiType;
            return this;
        }
        public ScanOptionsBuilder setAutoReset(boolean bAutoReset) {
            bleScanner.autoReset = bAutoReset;
            return this;
        }
        public ScanOptionsBuilder setServiceUuids(UUID [] serviceUuids) {
            bleScanner.serviceUuids = serviceUuids;
            return this;
        }

        public BleScanner build() {
            return new BleScanner(bleScanner);
        }
    }

    public BleScanner() {
    }

    /**
     * 复制另一个扫描器的配置
     */
    public BleScanner(BleScanner other) {
        // Only configuration is copied; the adapter, callbacks, listener and scanning flag start
        // fresh, while the UUID array and filter list are shared by reference.
        retryCount = other.retryCount;
        scanDuration = other.scanDuration;
        serviceUuids = other.serviceUuids;
        addressFilter = other.addressFilter;
        nameFilter = other.nameFilter;
        autoReset = other.autoReset;
        scanApi = other.scanApi;
        scanFilters = other.scanFilters;
        scanSettings = other.scanSettings;
    }

}
