/*
 * Runs as a bound Android service that scans for Bluetooth LE advertisements and forwards matching
 * scale packets to one remote listener. Clients bind through RemoteBinder, register an IBleFactory
 * and call startScan or stopScan, which both go through setScanEnabled; that method picks the
 * legacy adapter scan or the BluetoothLeScanner by SDK level. Results from either scan callback
 * flow into handleScanData, which filters and deduplicates packets and then calls notifyCallback.
 * Two timers share state with the callbacks: a one-shot 4 s timer restarts the scan while
 * restartOnIdle is still set, and a repeating timer logs the time since the last record.
 */
package com.fenvatia.scale;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
import static android.os.Build.VERSION_CODES.LOLLIPOP;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.utils.common.ByteUtils;
import com.fenvatia.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import logging.Logger;

public class RemoteService extends Service {
    /**
     * Holds every registered listener so onDestroy can kill them all; notifications go only to the
     * single listener field below.
     */
    private final RemoteCallbackList<IBleFactory> listeners = new RemoteCallbackList<>();
    /**
     * The most recently registered listener; it is the only one notifyCallback calls and the only
     * one asked for getConnectState.
     */
    private IBleFactory listener;
    /**
     * Guards setScanEnabled so repeated start or stop calls act once; both scan callbacks read it
     * to decide whether to touch the idle timer.
     */
    private boolean scanning;
    /**
     * Hex text of the last forwarded action 1 or 2 packet, used to drop repeats; an empty value
     * lets the next such packet through.
     */
    private String lastPacket;
    /**
     * Device address, a colon, then the receive time in milliseconds, written for every non-empty
     * record before the scale filters run.
     */
    private String lastScanRecord;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice bluetoothDevice;

    private BluetoothAdapter.LeScanCallback leScanCallback;
    private ScanCallback scanCallback;
    private Timer scanTimer;
    private TimerTask scanTimerTask;
    private Timer everyTimer;
    private TimerTask everyTimerTask;
    private boolean scanTimerStarted;
    private boolean everyTimerStarted;
    private boolean restartOnIdle;
    /**
     * Set on the first action 1 or 2 packet and never cleared in this class, so action 3 packets
     * pass only after one of those.
     */
    private boolean deviceActive;

    class RemoteBinder extends IRemoteService.RemoteServiceStub {
        @Override
        public void registerListener(IBleFactory listener) throws RemoteException {
            if (listener != null)
                listeners.register(listener);
            // Keeps only the latest listener as the notification target, even a null one,
            // replacing any earlier one.
            RemoteService.this.listener = listener;
        }

        @Override
        public void unregisterListener(IBleFactory listener) throws RemoteException {
            if (listener != null)
                listeners.unregister(listener);
            // Clears the target whichever listener is being removed.
            RemoteService.this.listener = null;
        }

        @Override
        public void startScan() throws RemoteException {
            setScanEnabled(true);
        }

        @Override
        public void stopScan() throws RemoteException {
            setScanEnabled(false);
        }

        @Override
        public void onBleOpen(boolean open) throws RemoteException {
            if (open) {
                Logger.d("owen125", "onBleOpen true ..............");
                startScan();
            } else {
                Logger.d("owen125", "onBleOpen false ..............");
                stopScan();
            }
        }


    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d("owen125", "onBind。。。");
        // A new binder on each bind; every binder acts on this same service's state.
        return new RemoteBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();


        Logger.d("owen125", "remoteService onCreate。。。");

        // Starting empty means the first real packet can never match it.
        lastPacket = "";
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        scanTimerStarted = false;

        // API 18 to 20 gets the legacy LeScanCallback and API 21 and up gets ScanCallback; below
        // 18, or with no adapter on 18 to 20, no callback is built and setScanEnabled does
        // nothing.
        if (SDK_INT >= JELLY_BEAN_MR2 && SDK_INT < LOLLIPOP && bluetoothAdapter != null) {
            leScanCallback = new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

                    if (scanning) {
                        // a result arrived, so the idle-restart timer is no longer needed
                        restartOnIdle = false;
                        stopScanTimer();
                    }

                    // Advertisers without a name are ignored on this path; the API 21 path has no
                    // such check, only the service-UUID scan filter set in setScanEnabled.
                    if (StringUtils.isBlank(device.getName())) {
                        return;
                    }

                    handleScanData(scanRecord,device.getAddress());

                }
            };
        } else if (SDK_INT >= LOLLIPOP) {
            scanCallback = new ScanCallback() {
                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                }

                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    if (scanning) {
                        // a result arrived, so the idle-restart timer is no longer needed
                        restartOnIdle = true;
                        stopScanTimer();
                    }


                    if (result != null) {
                        byte[] scanRecord = result.getScanRecord().getBytes();
                        BluetoothDevice device = result.getDevice();
                        handleScanData(scanRecord,device.getAddress());


                    }
                }
            };
        }

        // The repeating log timer runs from creation; only onCreate starts it, so once stopped it
        // stays stopped for this service instance.
        startEveryTimer();
    }


    /**
     * Converts the record to hex and filters in order: non-empty, a fixed prefix, a fixed type at
     * hex positions 10 to 13, then reads an action code from hex positions 38 and 39; hex "02"
     * there gives actiond 2.
     */
    private void handleScanData(byte[] scanRecord, String deviceAdress) {
        final String data = ByteUtils.bytesToHex(scanRecord);
        if (StringUtils.isEmpty(data)) {
            return;
        }
        // Stamped before the scale filters, so the periodic timer sees the time of any advertiser,
        // not only scale packets.
        lastScanRecord = deviceAdress+ ":" + System.currentTimeMillis();
        if (!data.startsWith("02010403")) {
            return;
        }
        String msqrgType = "";
        if (data != null && data.length() > 14) {
            msqrgType = data.substring(10, 14);
        }
        if (!msqrgType.equals("2013")) {
            return;
        }
        // Two hex characters make one byte, so actiond lies in 0 to 255; only 1, 2 and 3 are acted
        // on.
        int actiond = Integer.parseInt(data.substring(38, 40), 16);
        Logger.d("owen125", "收到广播秤数据 .............." + data + " actiond:" + actiond);

        if (actiond == 0x1 || actiond == 0x2) { // forwarded once per distinct packet
            deviceActive = true;
            // drop a repeated packet
            if (data.equals(lastPacket)) {
                return;
            }
            // Trace: packet P with action 2 is forwarded and stored; an identical P is then
            // dropped above; an action 3 packet is forwarded and clears lastPacket, so P is
            // forwarded again if it returns.
            notifyCallback(data,deviceAdress);
            lastPacket = data;

        } else if (deviceActive && actiond == 0x3) { // only after action 1 or 2 was seen
            notifyCallback(data,deviceAdress);
            lastPacket = "";
        }
    }

    /**
     * Calls only the single current listener; a RemoteException from a dead client is printed and
     * swallowed, so scanning carries on.
     */
    private void notifyCallback(String scanRecord,String deivceAdress) {

        try {
            if (listener != null) {
                listener.callBack(scanRecord,deivceAdress);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        Logger.d("owen125", "onStartCommand。。。");
        // Clearing lastPacket on each start command lets the next packet through even if it
        // matches the last one forwarded.
        lastPacket = "";
        return super.onStartCommand(intent, flags, startId);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("owen125", "onDestroy。。。");
        // When a scan is running this also cancels the idle timer; kill below then unregisters
        // every listener in the list.
        setScanEnabled(false);


        if (everyTimerStarted)
            stopEveryTimer();

        if (listeners != null) {
            listeners.kill();
        }

    }


    /**
     * Does nothing while a timer exists; otherwise arms restartOnIdle and schedules one run 4 s
     * later. If restartOnIdle is still true then, the scan is stopped and started again, else the
     * run only logs. The stop call cancels and nulls this timer, so the start call can schedule a
     * fresh one when getConnectState() is 1, repeating the cycle on the Timer thread.
     */
    private synchronized void startScanTimer() {
        if (scanTimer != null || scanTimerStarted) {
            return;
        }
        scanTimerStarted = true;
        scanTimer = new Timer();
        restartOnIdle = true;
        scanTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (restartOnIdle) {
                    restartOnIdle = false;

                    Logger.d("owen125", "isnothing restart ble。。。");
                    // 停止扫描
                    setScanEnabled(false);
                    // 启动扫描
                    setScanEnabled(true);
                } else {
                    Logger.d("owen125", "isnothing false");
                }
            }
        };
        scanTimer.schedule(scanTimerTask, 1000 * 4);
        Logger.d("owen125", "start timere!");
    }


    /**
     * First run after 60 s, then every 120 s; each run only logs whether any record was seen and,
     * if so, how many milliseconds have passed since.
     */
    private synchronized void startEveryTimer() {
        if (everyTimer != null || everyTimerStarted) {
            return;
        }
        everyTimerStarted = true;
        everyTimer = new Timer();
        everyTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(lastScanRecord)) {
                    Logger.d("owen125", "每分钟轮寻，未称重过.....!");
                } else {
                    long local = System.currentTimeMillis();
                    // The address holds colons itself, so the time is taken from the last piece:
                    // for "AA:BB:CC:DD:EE:FF:5000" read at 125000 the log shows 120000.
                    String[] values = lastScanRecord.split(":");
                    local -= Long.valueOf(values[values.length - 1]);
                    Logger.d("owen125", "每分钟轮寻，称重过l l l l l.....!" + local);
                }

            }
        };



        everyTimer.schedule(everyTimerTask, 1000 * 60, 1000 * 60 * 2);
        Logger.d("owen125", "start startEveryTimer timere!");
    }


    /**
     * Both scanTimer and scanTimerStarted must be cleared for startScanTimer to schedule again;
     * cancel also drops a pending run.
     */
    private synchronized void stopScanTimer() {
        if (scanTimer != null && scanTimerStarted) {
            scanTimerStarted = false;
            try {
                scanTimer.cancel();
                scanTimer = null;
                Logger.d("owen125", "stopTimer。。。.........///////////");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized void stopEveryTimer() {
        if (everyTimer != null && everyTimerStarted) {
            everyTimerStarted = false;
            try {
                everyTimer.cancel();
                everyTimer = null;
                Logger.d("owen125", "stopEveryTimer EveryTimer//////////");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Stops scanning and the log timer when the app's task is removed.
        if (scanning) {
            Logger.d("owen125", "服务要被干掉，关闭扫描！");
            setScanEnabled(false);
        }

        Logger.d("owen125", "onTaskRemoved。。。");
        if (everyTimerStarted)
            stopEveryTimer();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public boolean onUnbind(Intent intent) {

        Logger.d("owen125", "onUnbind onUnbind。。。");
        // Same cleanup as onTaskRemoved, run when clients unbind; a later bind does not restart
        // the log timer.
        if (scanning) {
            Logger.d("owen125", "onUnbind 服务要被干掉，关闭扫描！");
            setScanEnabled(false);
        }

        Logger.d("owen125", "onUnbind onTaskRemoved。。。");
        if (everyTimerStarted)
            stopEveryTimer();

        return super.onUnbind(intent);

    }

    /**
     * The scanning flag makes each direction act once. On enable the idle-restart timer is armed
     * only when the listener reports connect state 1; a RemoteException there is printed and the
     * scan still starts.
     */
    public synchronized void setScanEnabled(boolean enable) {

        if (SDK_INT >= JELLY_BEAN_MR2 && SDK_INT < LOLLIPOP && bluetoothAdapter != null) {
            if (bluetoothAdapter == null) {
                return;
            }
            if (enable) {
                if (!scanning) {
                    scanning = true;
                    try {
                        if (listener != null && listener.getConnectState() == 1) {
                            Logger.d("owen125", "连接中，要开启startLeScan。。。");
                            startScanTimer();
                        }

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // The legacy call takes no filter, so every advertiser in range reaches
                    // leScanCallback.
                    bluetoothAdapter.startLeScan(leScanCallback);
                    Logger.d("owen125", "remoteservice startLeScan。。。");
                }
            } else {
                if (scanning) {
                    scanning = false;
                    Logger.d("owen125", "stopLescan ，关闭扫描");
                    bluetoothAdapter.stopLeScan(leScanCallback);
                    Logger.d("owen125", "remoteservice 关闭扫描Timer");
                    stopScanTimer();
                }
            }
        }

        else if (SDK_INT >= LOLLIPOP && bluetoothAdapter != null && (!enable || bluetoothAdapter.getBluetoothLeScanner() != null)) {
            if (bluetoothAdapter == null) {
                return;
            }
            // This branch is entered for enable only when a BluetoothLeScanner exists; for disable
            // it is entered regardless, and the scanner is read again inside a try when stopping.
            if (enable) {
                if (!scanning) {
                    scanning = true;
                    List<ScanFilter> filters = new ArrayList<>();
                    // Low-latency mode with a single service-UUID filter, so only advertisers
                    // carrying that service reach scanCallback.
                    ScanSettings setting = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                    UUID uuid = UUID.fromString("00001320-0000-1000-8000-00805f9b34fb");
                    filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
                    try {
                        if (listener != null && listener.getConnectState() == 1) {
                            Logger.d("owen125", "连接中，要开启startLeScan。。。");
                            startScanTimer();
                        }

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                        bluetoothAdapter.getBluetoothLeScanner().startScan(filters, setting, scanCallback);
                        Logger.d("owen125", "remoteservice >LOLLIPOP startLeScan。。。");
                    }
                }
            } else {
                if (scanning) {
                    scanning = false;
                    try {
                        bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    } catch (Exception e) {
                        Logger.e("owen125", "stopScan(newLeScanCallback) error!" + e.getMessage());
                    }
                    stopScanTimer();
                    Logger.d("owen125", "remoteservice  >LOLLIPOP  stopLeScan。。。");
                }
            }
        }
    }


}
