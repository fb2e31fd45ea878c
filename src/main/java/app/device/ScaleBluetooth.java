/*
 * Declares operations for a Bluetooth scale: inflating its view, binding and syncing a user,
 * requesting permission, looking up a GATT characteristic by device MAC, posting delayed tasks,
 * sending commands and stopping a scan.
 */
package app.device;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.view.View;

import com.fenvatia.haoqing.logic.bean.UserBase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ScaleBluetooth {

    /**
     * DEFAULT is a Holder, not an implementation of this interface, and Holder declares nothing
     * but its own instance.
     */
    @NonNull
    Holder DEFAULT = Holder.INSTANCE;

    @NonNull
    View inflateView(@NonNull Activity host);

    void bindUser(@NonNull UserBase user);

    void postDelayed(@Nullable Runnable task, @Nullable String token, long delayMs, long durationMs);

    void requestPermission(@NonNull Activity host, int requestCode);

    /**
     * May return null, so callers must check before reading or writing the characteristic.
     */
    @Nullable
    BluetoothGattCharacteristic findCharacteristic(@NonNull String deviceMac);

    void syncUser(@NonNull UserBase user);

    void stopScan();

    void sendCommand(@NonNull String deviceMac, @NonNull String command);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
