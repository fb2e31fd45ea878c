/*
 * Routes a connect request to one of two Bluetooth back ends, chosen from the device name, and
 * funnels their responses into one static ConnectCallback. connect stores the callback and then
 * takes one of three paths. Rope series names register connectResponseListener on
 * RopeLocalBluetoothInstance. isRopeHrDevice or isRope3OrTwoSDevice names register
 * bleStateListener there instead. Fascia names register discoveredListener on the GardaNia device
 * store. Any other name, or a null device or name, gets onError at once. Every listener reads the
 * callback through getCallback when an event arrives, so only the most recently stored callback
 * hears events; release unregisters all three listeners and clears it.
 */
package com.fenvatia.haoqing.device.ui.search;

import androidx.annotation.NonNull;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.rope.ble.DecodeUtils;

import app.date.ByteUtil;
import app.date.StringUtil;
import app.pet.provider.PetRepositoryKt;
import app.pet.provider.RopeApi;
import app.elrovel.GardaNiaController;
import app.elrovel.GardaNiaServicesKt;
import app.device2.BindEvents;
import galtelin.FasciaDeviceInfoProvider;
import galtelin.RopeDeviceInfoProvider;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.ble.bean.BleDevice;

/**
 * 设备连接管理类
 * <p>
 *     1、统一管理不同的蓝牙实现类（绳和电动筋膜枪目前实现方式不同）
 *     2、统一回调三个方法 onConnected onDisconnected onError
 */
public class DeviceConnectManager {

    /**
     * Shared by all three listeners. A second connect call overwrites it, and release sets it back
     * to null. Each listener checks it for null, so events that arrive after release are ignored.
     */
    public static ConnectCallback currentCallback;

    /**
     * Used only on the rope series path. DISCONNECT and BLEOFF report failure to RopeApi and then
     * call onDisconnected. SUCCESS may post a sticky DeviceId event before it reports success to
     * RopeApi and calls onConnected. RopeApi is told nothing when no callback is stored.
     */
    public final static BleManager.ResponseListener connectResponseListener = new BleManager.ResponseListener() {
        @Override
        public void onResult(BleResponse response) {
            switch (response.getCode()) {

                case DISCONNECT:
                case BLEOFF:
                    if (getCallback() != null) {

                        RopeApi ropeApi = PetRepositoryKt.repositoryOf(RopeApi.INSTANCE);
                        ropeApi.onBleResponse(false, response);
                        getCallback().onDisconnected();
                    }
                    break;
                case SUCCESS:
                BleDevice device = response.getDevice();
                if (device != null && device.getCharacteristic() != null) {
                    // Each byte of the characteristic value becomes two hex characters, so hex
                    // offset 2n is the start of byte n.
                    String id = ByteUtil.bytesToHexString(device.getCharacteristic().getValue());

                    // 139: device type parsed from the id
                    if (StringUtil.hasValue(id) && 139 == DecodeUtils.parseDeviceType(id)) {
                        // Characters 24 and 25 are the byte at index 12, parsed as an unsigned
                        // value from 0 to 255. For example, "0F" gives 15.
                        String upStr = id.substring(24, 26);
                        int remainingCount = Integer.parseInt(upStr, 16);

                        // The count is bucketed: 11 to 20 posts 20, 0 to 10 posts 10, and anything
                        // above 20 is posted as is. For example, 15 gives DeviceId(20), 7 gives
                        // DeviceId(10) and 35 gives DeviceId(35). Because the event is sticky, a
                        // subscriber that registers later still receives the last value.
                        if (remainingCount > 10 && remainingCount <= 20) {
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BindEvents.DeviceId(20));
                        } else if (remainingCount <= 10) {
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BindEvents.DeviceId(10));
                        } else {
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BindEvents.DeviceId(remainingCount));
                        }
                    }

                    if (getCallback() != null && response.getDevice() != null) {
                        logging.Logger.e("mira:DeviceConnectManager SUCCESS 收到数据！！！" + id);

                        final RopeApi ropeApi = PetRepositoryKt.repositoryOf(RopeApi.INSTANCE);
                        ropeApi.onBleResponse(true, response);
                        getCallback().onConnected(response.getDevice().getMac(), response.getDevice().getName());
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Registered with the device store on the fascia path. A BLEDISCOVERED event counts as
     * connected. Unlike connectResponseListener, it sends nothing to RopeApi. Arrow cases do not
     * fall through.
     */
    public final static BleManager.ResponseListener discoveredListener = new BleManager.ResponseListener() {
        @Override
        public void onResult(BleResponse response) {
            switch (response.getCode()) {
                case BLEDISCOVERED -> {
                    if (getCallback() != null && response.getDevice() != null) {
                        getCallback().onConnected(response.getDevice().getMac(), response.getDevice().getName());
                    }
                }
                case DISCONNECT, BLEOFF ->{
                    if (getCallback() != null) {
                        getCallback().onDisconnected();
                    }
                }
                default -> {
                }
            }
        }
    };

    /**
     * Maps events the same way as discoveredListener. The up-front null checks matter, because a
     * switch on a null enum throws a NullPointerException.
     */
    public final static BleManager.ResponseListener bleStateListener = new BleManager.ResponseListener() {
        @Override
        public void onResult(BleResponse response) {
            if (response == null || null == response.getCode()) {
                return;
            }
            switch (response.getCode()) {
                case BLEDISCOVERED -> {
                    if (getCallback() != null && response.getDevice() != null) {
                        getCallback().onConnected(response.getDevice().getMac(), response.getDevice().getName());
                    }
                }
                case DISCONNECT, BLEOFF ->{
                    if (getCallback() != null) {
                        getCallback().onDisconnected();
                    }
                }
                default -> {
                }
            }
        }
    };

    /**
     * Removes all three listeners whichever one connect registered. The callback is cleared last.
     */
    public static void release() {
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(connectResponseListener);
        RopeLocalBluetoothInstance.Companion.getInstance().removeConnectListener(bleStateListener);
        GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).removeCallback(discoveredListener);
        currentCallback = null;
    }

    /**
     * The callback is stored before any routing, so the error path below also reaches it. Checks
     * run in order, so a name that matches isRopeSeriesDevice gets connectResponseListener even if
     * it also matches a later check. Each listener is added before connect or setProtocol is
     * called, so responses raised by that call find a listener.
     */
    public static void connect(BleDevice deviceInfo, @NonNull ConnectCallback callback) {
        currentCallback = callback;

        if (deviceInfo != null && deviceInfo.getName() != null) {

            if (RopeDeviceInfoProvider.INSTANCE.isRopeSeriesDevice(deviceInfo.getName())) {
                RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(connectResponseListener);
                RopeLocalBluetoothInstance.Companion.getInstance().connect(deviceInfo);
                return;
            } else if (RopeDeviceInfoProvider.INSTANCE.isRopeHrDevice(deviceInfo.getName()) || RopeDeviceInfoProvider.INSTANCE.isRope3OrTwoSDevice(deviceInfo.getName())) {
                RopeLocalBluetoothInstance.Companion.getInstance().addConnectListener(bleStateListener);
                RopeLocalBluetoothInstance.Companion.getInstance().connect(deviceInfo);
                return;
            } else if (FasciaDeviceInfoProvider.INSTANCE.isFasciaDevice(deviceInfo.getName())) {
                GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).addCallback(discoveredListener);
                // The device store receives the device through setProtocol, and its results come
                // back through discoveredListener.
                GardaNiaServicesKt.requireDeviceStore(GardaNiaController.INSTANCE).setProtocol(deviceInfo);
                return;
            }
        }

        // Reached when deviceInfo or its name is null, or when no provider recognises the name.
        // This is the only place onError is called.
        if (currentCallback != null) {
            currentCallback.onError();
        }
    }

    /**
     * 获取连接回调监听器实例
     *
     * 该方法用于获取当前持有的ConnectCallback接口实例。它主要用于在需要处理连接状态变化的情况下，
     * 获取相应的回调处理器来执行特定操作。
     *
     * @return ConnectCallback 接口的实例，该实例包含连接状态相关的回调方法。
     */
    public static ConnectCallback getCallback() {
        return currentCallback;
    }

    /**
     * onConnected gets the MAC and name from the response's device. onDisconnected covers both
     * DISCONNECT and BLEOFF.
     */
    public interface ConnectCallback {
        void onDisconnected();
        void onConnected(String mac, String name);
        void onError();
    }
}
