package app.device;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.view.View;

import com.fenvatia.haoqing.logic.bean.UserBase;

import annotations2.NonNull2;
import annotations2.Nullable2;

public interface ScaleBluetooth {

    /**
     * DEFAULT is a Holder, which does not implement this interface, so no methods can be called
     * through it.
     */
    @NonNull2
    Holder DEFAULT = Holder.INSTANCE;

    @NonNull2
    View inflateView(@NonNull2 Activity host);

    void bindUser(@NonNull2 UserBase user);

    void postDelayed(@Nullable2 Runnable task, @Nullable2 String token, long delayMs, long durationMs);

    void requestPermission(@NonNull2 Activity host, int requestCode);

    /**
     * May return null, so callers must check before use.
     */
    @Nullable2
    BluetoothGattCharacteristic findCharacteristic(@NonNull2 String deviceMac);

    void syncUser(@NonNull2 UserBase user);

    void stopScan();

    void sendCommand(@NonNull2 String deviceMac, @NonNull2 String command);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
