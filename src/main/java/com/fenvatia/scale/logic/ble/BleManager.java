package com.fenvatia.scale.logic.ble;

import android.app.Activity;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.scale.api.ble.scale.EnumBleCheckState;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.ScaleConnectDispatcher;
import app.devicecontrol.BleDeviceHelper;
import app.scale.config.ScaleModels;
import scale.callback.DefaultScaleCallback;

/**
 * The older version's scale connection manager (older-version device layer, written from its one caller,
 * SettingDecActivity): a thin layer on the program's own scale core. Connecting asks the core to connect
 * the current scale (ScaleDeviceManager's BleCheckResult TYPE_DEFAULT), stopping asks it to stop
 * (ScaleMessage), and the core's response codes (ScaleConnectDispatcher's default callbacks) are handed
 * on to the listeners as the BLE core's BleResponse.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final List<com.fenvatia.ble.core.BleManager.BleResponseListener> listeners = new CopyOnWriteArrayList<>();

    private final DefaultScaleCallback relay = new DefaultScaleCallback() {
        @Override
        public void onResponseCode2(String mac, String name, BleResponse.BleResponseCode code) {
            BleResponse response = new BleResponse(code, null);
            for (com.fenvatia.ble.core.BleManager.BleResponseListener listener : listeners) {
                listener.onResult(response);
            }
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void connect(Activity activity) {
        EventBus.getDefault().post(new ScaleModels.BleCheckResult(EnumBleCheckState.TYPE_DEFAULT));
    }

    public boolean isBluetoothEnabled() {
        return BleDeviceHelper.isBleReady();
    }

    public void addListener(com.fenvatia.ble.core.BleManager.BleResponseListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        ScaleConnectDispatcher.Companion.getInstance().registerHandler(relay);
    }

    public void removeListener(com.fenvatia.ble.core.BleManager.BleResponseListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            ScaleConnectDispatcher.Companion.getInstance().unregisterHandler(relay);
        }
    }

    /** Stops the connection attempt (the reason code is the older manager's; the core takes none). */
    public void stopConnect(int reason) {
        EventBus.getDefault().post(new ScaleModels.ScaleMessage());
    }
}
