/*
 * Keeps one process-wide manager that holds the Bluetooth adapter, a main-thread Handler and a map
 * from device address to its GattConnection, and exposes RxJava calls that act on one device at a
 * time. Call init before anything else. Until it succeeds the adapter and handler are null, so the
 * enable checks and connectDevice have no adapter to use. Each per-device call looks up the client
 * for the device's address, then wraps the client call in an Observable. A null device or an
 * unknown address becomes an error for the subscriber. connectDevice, queryDevice and sendData
 * instead throw on a null device. clearDevice and resetDevice remove the client from the map once
 * their work has run.
 */
package com.fenvatia.ble.core;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import bluetooth.scan.BleScanner;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * description：BleManager 统管 BLE 能力 <br>
 * 简单来说，就是将蓝牙设备的管理、Client 管理、对外暴露的API统一管理起来
 */

public class BleManager {
    public static BleManager sharedInstance = null;
    public BluetoothAdapter adapter;
    public Handler handler;
    public static final int REQUEST_ENABLE_CODE = 9999;

    /**
     * Holds at most one connection per address, because a second registerClient for the same
     * address replaces the first. The ConcurrentHashMap lets callbacks on other threads read and
     * write the map without extra locking.
     */
    public ConcurrentHashMap<String, GattConnection> clients = new ConcurrentHashMap();

    public interface ResultListener {
        void onResult(BleResponse response);
    }

    public static final class InstanceHolder {
        /**
         * The JVM builds this the first time InstanceHolder is used, on the first fetchInstance
         * call. Class initialisation runs once, so every caller gets the same object.
         */
        public static BleManager instance = new BleCallbacks();

        public static BleManager get() {
            return instance;
        }
    }

    public static BleManager fetchInstance() {
        return InstanceHolder.get();
    }

    /**
     * Only ever stores the holder's instance, so concurrent first calls end with the same object.
     * That instance is a BleCallbacks, so callers reach its by-address calls from here too.
     */
    public static BleCallbacks getInstance() {
        if (sharedInstance == null) {
            sharedInstance = fetchInstance();
        }
        return (BleCallbacks) sharedInstance;
    }
    //注册连接

    public void registerClient(String address, GattConnection client) {
        // The first registration for an address is stored as it is. The disconnect step below only
        // matters when a connection for this address already exists.
        if (!clients.containsKey(address)) {
            clients.put(address, client);
            return;
        }

        // 已存在的连接仍处于连接状态时，先处理断开
        GattConnection oldClient = clients.get(address);
        // A still-connected old client is told to disconnect before it is overwritten, since once
        // replaced it can no longer be reached through the map. The BleDevice passed carries only
        // the address.
        if (oldClient != null && oldClient.isConnected()) {
            byte[] bytes = new byte[1];
            oldClient.handleDisconnect(new BleDevice("", address, 0, bytes));
        }
        // The new client replaces the old one whether or not the old one was still connected.
        clients.put(address, client);
    }

    //关闭连接并移除客户端

    public Observable<Boolean> clearDevice(Context context, BleDevice deviceBean) throws Exception {
        if (null == deviceBean) {
            // A null device is reported to the subscriber through onError rather than thrown,
            // although the method declares throws Exception.
            return Observable.error(new Throwable("ClearDevice deviceBean is null!error!!"));
        }
        GattConnection client = getClient2(deviceBean.getAddress());
        if (null == client) {
            return Observable.error(new Throwable("MaiBle client is null!error!!"));
        }
        // Nothing runs until someone subscribes. flatMap then calls apply, which closes the GATT
        // connection and then removes the client. If apply throws, the error goes to onError and
        // the removal step is not reached.
        return Observable.just(client).flatMap(new Function<GattConnection, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(GattConnection client) throws Exception {
                //关闭连接
                client.closeGatt();
                //移除客户端
                BleManager.getInstance().removeClient(deviceBean.getAddress());
                return Observable.just(true);
            }
        });
    }

    //处理断开事件并移除客户端
    public Observable<Boolean> resetDevice(Context context, BleDevice deviceBean) throws Exception {
        // Same checks as clearDevice. The difference is in apply below, which asks the client to
        // run its disconnect handling for this device instead of closing GATT directly.
        if (null == deviceBean) {
            return Observable.error(new Throwable("ClearDevice deviceBean is null!error!!"));
        }
        GattConnection client = getClient2(deviceBean.getAddress());
        if (null == client) {
            return Observable.error(new Throwable("MaiBle client is null!error!!"));
        }
        return Observable.just(client).flatMap(new Function<GattConnection, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(GattConnection client) throws Exception {

                // 内部处理断开事件
                client.handleDisconnect(deviceBean);

                //移除客户端
                BleManager.getInstance().removeClient(deviceBean.getAddress());
                // Emits a single true only after both handleDisconnect and removeClient have
                // returned.
                return Observable.just(true);
            }
        });
    }

    //关闭并清除所有客户端

    public synchronized void releaseAll() {
        // Iterating a ConcurrentHashMap never throws ConcurrentModificationException. The method
        // is synchronized, so two releaseAll or releaseClient calls on this manager never overlap.
        // Every client seen here is closed, and then the whole map is emptied.
        for (Map.Entry<String, GattConnection> next : clients.entrySet()) {
            GattConnection client = next.getValue();
            if (client == null) {
                continue;
            }
            client.closeGatt();
        }
        clients.clear();
    }

    //释放连接，目前为空实现
    public synchronized void releaseClient(String addr) {
    }

    // 这个会连接蓝牙
    public Observable<Boolean> connectDevice(Context context, BleDevice deviceBean, BleOptions options) throws Exception {
        // Unlike disconnect and clearDevice, a null device is thrown to the caller at once instead
        // of being emitted as an error.
        if (deviceBean == null) {
            throw new Exception("device null!");
        }
        //停止扫描
        if (mBleScanner != null) {
            // Scanning is stopped before connecting, and only when a scanner was given through
            // setScanner.
            mBleScanner.stopScan();
            Log.d("fenvatia", "mBleScanner stopScanner");
        }

        // Each call builds a new connection from the given options. It is not taken from the
        // clients map.
        BleConnection task = new BleConnection(context, options) {
        };

        //连接设备
        return Observable.just(task).flatMap(new Function<GattConnection, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(GattConnection client) throws Exception {
                // The connection gets the adapter saved by init, which is null if init was never
                // called or failed.
                return client.connect(deviceBean, BleManager.this.adapterOf(BleManager.this));
            }
        });
    }

    public static BluetoothAdapter adapterOf(BleManager manager) {
        return manager.adapter;
    }

    //直接断开
    public Observable<Boolean> disconnect(Context context, BleDevice deviceBean) throws Exception {
        if (deviceBean == null) {
            return Observable.error(new Throwable("DisConnect deviceBean is null!error!"));
        }
        GattConnection client = getClient2(deviceBean.getAddress());
        if (client == null) {
            return Observable.error(new Throwable("MaiBle client is null!error!!"));
        }
        return Observable.just(client).flatMap(new Function<GattConnection, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(GattConnection client) throws Exception {
                // Hands back the client's own Observable as it is. Unlike resetDevice and
                // clearDevice, the client stays in the map afterwards.
                return client.disconnect(deviceBean);
            }
        });
    }

    public BluetoothAdapter getAdapter3() {
        return adapter;
    }

    //根据连接的address 获取 GattConnection
    public GattConnection getClient2(String addr) {
        // Returns null for an unknown address. A client removed between containsKey and get also
        // gives null, so callers treat both cases the same.
        if (clients.containsKey(addr)) {
            return clients.get(addr);
        }
        return null;
    }

    public Handler getHandler() {
        return handler;
    }

    public void init(Context context) {
        try {
            // Any failure here, such as a null service, is caught and only printed. The adapter
            // and handler then stay null.
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            adapter = manager.getAdapter();
            // Bound to the main looper, so work posted through getHandler runs on the UI thread.
            handler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断蓝牙开启

    public boolean isBluetoothEnabled() {
        boolean enabled = false;
        // Reports false when init left no adapter, instead of failing.
        if (adapter != null) {
            enabled = adapter.isEnabled();
        }
        return enabled;
    }
    //直接开启蓝牙

    @Deprecated
    public void enableBluetooth() {
        // Turns the radio on directly, without asking the user, and only when it is currently off.
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
    }
    //申请开启

    public void requestEnableBluetooth(Activity activity) {
        if (!adapter.isEnabled()) {
            // Shows the system prompt. The user's answer comes back to the activity's
            // onActivityResult with REQUEST_ENABLE_CODE (9999).
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_CODE);
        }
    }

    //移除客户端

    public void removeClient(String addr) {
        // Removing a missing key is already a no-op on ConcurrentHashMap, so removing an unknown
        // address changes nothing.
        if (clients.containsKey(addr)) {
            clients.remove(addr);
        }
    }

    //查询设备
    public Observable<Integer> queryDevice(BleDevice deviceBean, int command) throws Exception {
        if (deviceBean == null) {
            throw new Exception("device null!");
        }
        //获取连接的客户端
        GattConnection client = getClient2(deviceBean.getAddress());
        if (client != null) {
            Log.d("fenvatia", "getClient(bean.getBleAddr()):" + client + " beanaddress:" + client.getDeviceAddress());
            // Reading needs a registered client. Without one, the result is the error emitted
            // below.
            return client.readCharacteristicValue(deviceBean, command);
        }
        return Observable.error(new Throwable("client null error!"));
    }

    /**
     * Set from outside through setScanner. It is only used so connectDevice can stop an ongoing
     * scan.
     */
    public BleScanner mBleScanner;

    public void setScanner(BleScanner scanner) {
        this.mBleScanner = scanner;
    }

    //发送数据
    public Observable<BleResponse> sendData(BleDevice deviceBean, int command, int WriteBy, int MessageSeq) throws Exception {
        if (deviceBean == null) {
            throw new Exception("device null!");
        }
        GattConnection client = getClient2(deviceBean.getAddress());
        if (client != null) {
            Log.d("fenvatia", "getClient(bean.getBleAddr()):" + client + " beanaddress:" + client.getDeviceAddress());
            // WriteBy and MessageSeq go to the client unchanged. This class never reads them.
            return client.sendRequest(deviceBean, command, WriteBy, MessageSeq);
        }
        return Observable.error(new Throwable("client null error!"));
    }

    /**
     * Has the same single onResult(BleResponse) method as ResultListener. BleOptions stores
     * callbacks of this type.
     */
    public interface ResponseListener {
        void onResult(BleResponse response);
    }

    /** The name the older EMS and scale screens give ResponseListener. */
    public interface BleResponseListener extends ResponseListener {
    }
}
