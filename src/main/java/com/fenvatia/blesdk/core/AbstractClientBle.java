/*
 * Common state and callback handling for one BLE client connection. It holds the connection state,
 * the device, the write, notify and wifi characteristic handles, and the request being processed.
 * Each GATT event handler (connect, disconnect, services discovered, read, write, notification,
 * indication, change) sends an app broadcast tagged with smartType. Most of them then report to
 * onRequestResult, which acts only when the event matches currentRequest. askConnect starts a
 * connection and a 20 s timeout, and that timeout is cancelled by the connect, disconnect and
 * request-failed paths.
 */
package com.fenvatia.blesdk.core;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.fenvatia.blesdk.bluetooh.service.BleServiceManager;
import logging.Logger;

import java.util.UUID;

public abstract class AbstractClientBle implements BleRequestHandler, BleRequestSink {

    private static final String TAG = "AbstractClientBle";
    /**
     * getServiceUuids wraps this in a one-element array; if it was never set, the array holds
     * null.
     */
    public UUID serviceUuid = null;

    /**
     * CONN is the starting state and CONNING is set by askConnect. CONNED is set by
     * onServicesDiscovered and onCharacteristicWrite, and CONNFAIL by onGattDisconnected.
     * isDisconnected counts both CONN and CONNFAIL as disconnected.
     */
    public enum ConnState {
        CONN,
        CONNING,
        CONNED,
        CONNFAIL

    }

    public static final int DEFAULT_VALUE = 0x00;
    /**
     * The standard Client Characteristic Configuration descriptor (0x2902), the descriptor written
     * to turn notifications or indications on.
     */
    public static final UUID CLIENT_CONFIG_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Set in onGattConnected after the broadcast. It stays null until then, so getDeviceInfo
     * returns null and onRequestError passes null to onGattDisconnected.
     */
    public BluetoothDevice device;

    private BleScanResult deviceInfo;

    /**
     * onRequestResult compares each event's type against this request, so it must be set before
     * the operation runs.
     */
    private BleRequest currentRequest = null;

    private ConnState connState = ConnState.CONN;

    /**
     * These are set from outside through the setters. Send managers read write and notify, and use
     * wifi for action types 100 to 199.
     */
    private BleCallback writeChar = null;
    private BleCallback notifyChar = null;
    private BleCallback wifiChar = null;

    private boolean connectFlag;

    private Context context;

    //指定连接的 mac 地址
    private String specifiedMac;

    /**
     * Updated on every notification or indication callback.
     */
    private String lastAddress;

    /**
     * Set only by onCharacteristicWrite. askConnect disconnects it when asked to connect to a
     * different address.
     */
    private String connectedAddress;

    /**
     * Posted by startConnTimeout. If no connect, disconnect or request failure cancels it within
     * 20 s, it reports a timeout disconnect to BleServiceManager.
     */
    private Runnable connTimeoutRunnable = new Runnable() {
        public void run() {
            BleServiceManager.getInstance().onDisconnectEvent(new BleDisconnectEvent(DissConnectType.DISSTYPE_TIMEOUT, smartType));
            Logger.debug(TAG, "connTimeoutRunnable time out after 20 second");
        }
    };
    /**
     * Added as the SMARTTYPE extra on every broadcast, passed as the request interval in
     * sendRequest, and used to look up the specified MAC.
     */
    public int smartType;

    public void setAutoConnect(boolean autoConnect) {
        connectFlag = autoConnect;
    }

    public void setSmartType(int smartType) {
        this.smartType = smartType;
    }

    /**
     * Marks the request with this client and the smartType value before adding it to the shared
     * queue for this context.
     */
    public void sendRequest(BleRequest request) {
        request.setInterval(smartType);
        request.setClient(this);
        BleRequestQueue.getInstance(context).addRequest(request);
    }

    public ConnState getConnState() {
        return connState;
    }

    public BleScanResult getDeviceInfo() {
        if (device != null) {
            // Builds a new result on each call from the device name and address, with
            // DEFAULT_VALUE 0 and null as the other arguments.
            deviceInfo = new BleScanResult(device.getName(), device.getAddress(), DEFAULT_VALUE, null);
            return deviceInfo;
        }
        return null;
    }

    public BleRequest getCurrentRequest() {
        return currentRequest;
    }

    public UUID[] getServiceUuids() {
        UUID[] uuids = {serviceUuid};
        return uuids;
    }

    public String getConnectedAddress(){
        return connectedAddress;
    }

    public BleCallback getNotifyCharacteristic() {
        return notifyChar;
    }

    public BleCallback getWifiCharacteristic(){
        return wifiChar;
    }

    public BleCallback getWriteCharacteristic() {
        return writeChar;
    }

    public String getSpecifiedMac() {
        // Asks the manager again on every call, so a MAC set or cleared later takes effect on the
        // next askConnect.
        specifiedMac = BleServiceManager.getInstance().getSpecifiedMac(smartType);
        return specifiedMac;
    }

    public boolean isConnecting() {
        return connState == ConnState.CONNING;
    }

    public boolean isConnected() {
        return connState == ConnState.CONNED;
    }

    public boolean isDisconnected() {
        return connState == ConnState.CONN || connState == ConnState.CONNFAIL;
    }

    public boolean isAutoConnect() {
        return connectFlag;
    }

    public AbstractClientBle(Context context) {
        this.context = context;
    }

    @Override
    public boolean processRequest(BleRequest request) {
        return false;
    }

    /**
     * Removing before posting means a repeated call restarts the full 20 s instead of adding a
     * second timer. It is synchronized with cancelConnTimeout on this client.
     */
    public synchronized void startConnTimeout() {
        BleServiceManager.getInstance().getHandler().removeCallbacks(connTimeoutRunnable);
        BleServiceManager.getInstance().getHandler().postDelayed(connTimeoutRunnable, 20 * 1000);
    }

    public synchronized void cancelConnTimeout() {
        BleServiceManager.getInstance().getHandler().removeCallbacks(connTimeoutRunnable);
    }

    public void setConnState(ConnState connState) {
        this.connState = connState;
    }

    @Override
    public void setCurrentRequest(BleRequest bleRequest) {
        currentRequest = bleRequest;
    }


    /**
     * Broadcast device found.
     *
     * @param device      the device
     * @param rssi        the rssi
     * @param scanRecord  the scan record
     * @param typeAddress the type address
     */
    protected void broadcastDeviceFound(BluetoothDevice device, int rssi,
                                        byte[] scanRecord, int typeAddress) {

        Intent intent = new Intent("com.fenvatia.scale.ble.device_found");
        intent.putExtra("DEVICE", device);
        intent.putExtra("RSSI", rssi);
        intent.putExtra("SCAN_RECORD", scanRecord);
        intent.putExtra("SOURCE", typeAddress);
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    protected void onServicesDiscovered(BluetoothDevice device) {
        // The state is set before the broadcast, so a receiver that checks isConnected already
        // sees true. Success for DISCOVER_SERVICE follows.
        setConnState(ConnState.CONNED);

        Intent intent = new Intent("com.fenvatia.scale.ble.service_discovered");
        intent.putExtra("DEVICE", device);
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }
        onRequestResult(device.getAddress(), RequestType.DISCOVER_SERVICE, true);
    }

    public void setWriteCharacteristic(BleCallback characteristic) {
        writeChar = characteristic;
    }

    public void setNotifyCharacteristic(BleCallback characteristic) {
        notifyChar = characteristic;
    }

    public void setWifiCharacteristic(BleCallback characteristic){this.wifiChar = characteristic;}

    protected void onGattConnected(BluetoothDevice device) {
        // The timeout is cancelled first, so it cannot fire once the link is up. The state is not
        // changed here; it stays CONNING until services are discovered or a write completes.
        cancelConnTimeout();

        Intent intent = new Intent("com.fenvatia.scale.ble.gatt_connected");
        intent.putExtra("DEVICE", device);
        intent.putExtra("ADDRESS", device.getAddress());
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }

        this.device = device;

        onRequestResult(device.getAddress(), RequestType.CONNECT_GATT, true);
    }

    protected void onGattDisconnected(BluetoothDevice device, int disType) {
        // device can be null, for example when onRequestError runs before any connect. The ADDRESS
        // extra is then an empty string.
        setConnState(ConnState.CONNFAIL);
        Logger.debug("bleoff","ble offffffff  bleGattDisConnected! "+this);
        Logger.debug("morgan", "bleGattDisConnected smartType:" + (smartType == 1 ? "smartScale" : "smartBand") + " dissType:" + disType);

        Intent intent = new Intent("com.fenvatia.scale.ble.gatt_disconnected");
        intent.putExtra("DEVICE", device);

        if (null != device){
            intent.putExtra("ADDRESS", device.getAddress());
        }else{
            intent.putExtra("ADDRESS","");
        }
        intent.putExtra("DISSTYPE", disType);
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }

        // A failed CONNECT_GATT result broadcasts request_failed when the current request is a
        // connect.
        onRequestResult(device != null ? device.getAddress() : "", RequestType.CONNECT_GATT, false);
        cancelConnTimeout();
    }

    protected void onCharacteristicRead(String address, String mCharacteristicUuid, int status,
                                        byte[] value, BluetoothDevice device) {
        Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_read");
        intent.putExtra("ADDRESS", address);
        intent.putExtra("UUID", mCharacteristicUuid);
        intent.putExtra("STATUS", status);
        intent.putExtra("VALUE", value);
        intent.putExtra("DEVICE", device);
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }
        onRequestResult(address, RequestType.READ_CHARACTERISTIC, true);
    }

    protected void onCharacteristicNotification(String address, String mCharacteristicUuid,
                                                boolean isSuccess, int status) {

        Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_notification");
        intent.putExtra("ADDRESS", address);
        intent.putExtra("UUID", mCharacteristicUuid);
        // VALUE carries the boolean here. Success is reported as CHARACTERISTIC_NOTIFICATION and
        // failure as CHARACTERISTIC_STOP_NOTIFICATION, and both are reported with result true.
        intent.putExtra("VALUE", isSuccess);
        intent.putExtra("STATUS", status);
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }

        if (isSuccess) {
            onRequestResult(address, RequestType.CHARACTERISTIC_NOTIFICATION, true);
        } else {
            onRequestResult(address, RequestType.CHARACTERISTIC_STOP_NOTIFICATION, true);
        }

        lastAddress = address;

    }

    protected void onCharacteristicIndication
            (String address, String mCharacteristicUuid, int receiver) {

        Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_indication");
        intent.putExtra("ADDRESS", address);
        intent.putExtra("UUID", mCharacteristicUuid);
        intent.putExtra("STATUS", receiver);
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }

        onRequestResult(address, RequestType.CHARACTERISTIC_INDICATION, true);

        lastAddress = address;
    }

    protected void onCharacteristicWrite(String address, String mCharacteristicUuid,
                                         int status, BluetoothDevice device) {

        // A completed write also marks the client connected and records the address. This is the
        // only place connectedAddress is set.
        setConnState(ConnState.CONNED);
        connectedAddress = address;
        Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_write");
        intent.putExtra("ADDRESS", address);
        intent.putExtra("UUID", mCharacteristicUuid);
        intent.putExtra("STATUS", status);
        intent.putExtra("DEVICE", device);
        intent.putExtra("SMARTTYPE", smartType);
        if (context != null) {
            context.sendBroadcast(intent);
        }

        onRequestResult(address, RequestType.WRITE_CHARACTERISTIC, true);

    }

    protected void onCharacteristicChanged
            (String address, String mCharacteristicUuid, byte[] characteristic,
             BluetoothDevice device) {

        // Incoming device data is only broadcast and reports no request result, so it never
        // completes currentRequest.
        Intent intent = new Intent("com.fenvatia.scale.ble.characteristic_changed");
        intent.putExtra("ADDRESS", address);
        intent.putExtra("UUID", mCharacteristicUuid);
        intent.putExtra("VALUE", characteristic);
        intent.putExtra("SMARTTYPE", smartType);
        intent.putExtra("DEVICE", device);
        if (context != null) {
            context.sendBroadcast(intent);
        }

    }


    protected void broadcastRequestFailed(String address, RequestType type,
                                          BleRequest.FailReason failReason) {
        Intent intent = new Intent("com.fenvatia.scale.ble.request_failed");
        intent.putExtra("ADDRESS", address);
        // REQUEST is 1 for a connect request and 0 for any other. REASON is the enum ordinal, so
        // reordering FailReason changes the numbers receivers see.
        if (RequestType.CONNECT_GATT == type) {
            intent.putExtra("REQUEST", 1);
        } else {
            intent.putExtra("REQUEST", 0);
        }
        intent.putExtra("SMARTTYPE", smartType);
        intent.putExtra("REASON", failReason.ordinal());
        if (context != null) {
            context.sendBroadcast(intent);
        }
        // Any failed request also stops the connect timeout.
        cancelConnTimeout();
    }

    public boolean askConnect(String addressStr, Runnable runnable) {
        // A null or empty address, or a connect already in progress, returns false with no state
        // change and no timeout started.
        if (addressStr == null || addressStr.equals("")) {
            Logger.error("jordan", "askConnect addreStr macaddress null");
            return false;
        }

        if (ConnState.CONNING == connState) {
            Logger.error("jordan", "askConnect connstate isConning");
            return false;
        }

        // A link to a different address is dropped before the new connect. The same address is
        // left as it is.
        if (connectedAddress != null && !connectedAddress.equals(addressStr)) {
            disconnect(connectedAddress);
            Logger.debug("morgan", "ask Connect ,disconnect  >>  " + connectedAddress);
        }

        Logger.debug("morgan", "ask connect >>  " + addressStr);
        setConnState(ConnState.CONNING);

        // The runnable runs after the state becomes CONNING and before the timeout starts.
        if (runnable != null) {
            runnable.run();
        }

        startConnTimeout();
        //判断是否有specifiedMac,有就进行特制连接
        String specifiedMac = getSpecifiedMac();
        // A specified MAC overrides the argument. For example, askConnect("A") with specified MAC
        // "B" connects to "B".
        if (specifiedMac != null && specifiedMac.length() > 0) {
            //为指定macaddress连接
            Logger.debug("morgan", "发现specified mac地址:" + specifiedMac);
            return connect(specifiedMac);
        }
        return connect(addressStr);
    }

    public void onRequestResult(String address, RequestType requestType, boolean result) {
        // Results for any other request type are ignored. Success only logs, and failure
        // broadcasts request_failed using the request's name as the address.
        if (currentRequest != null && currentRequest.type == requestType) {
            Logger.debug(TAG, "-processrequest " + "type " + requestType + " address " + address +
                    " [success: " + result + "]");

            if (result) {
                Logger.debug("processrequest", "processrequest wakeupThread requestType:"+requestType);
            } else {
                broadcastRequestFailed(currentRequest.name, currentRequest.type, BleRequest.FailReason.RESULT_FAILED);
            }
        }
    }

    public void onRequestError(int status) {
        if (currentRequest != null) {
            // The request's name is used as the address to disconnect. The status then becomes the
            // disconnect type in the gatt_disconnected broadcast.
            disconnect(currentRequest.name);
            onGattDisconnected(device, status);
        }
    }

}
