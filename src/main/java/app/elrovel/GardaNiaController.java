/*
 * Declares control of a Bluetooth LE device: scanning, connect and disconnect state, sending raw
 * commands to an address, setting values such as speed, level, mode and gear, parsing strings into
 * device or data beans, and starting a course from an Activity. Listeners are added and removed in
 * pairs, and the nullable parse and characteristic lookups must be checked before use. INSTANCE
 * points at an empty nested Singleton2 object, not at an implementation.
 */
package app.elrovel;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;

import bluetooth.scan.BleScanner.ScanListener;

import com.fenvatia.ble.core.BleManager.ResponseListener;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.fenvatia.ble.bean.BleDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface GardaNiaController {
    @NonNull
    public static final Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    void addCallback(@NonNull ResponseListener responseListener);

    void addDataListener(@NonNull ScanListener scanListener);

    void destroy();

    void disconnect();

    int encodeData(@NonNull GardaNiaDataDecodeBean gardaNiaDataDecodeBean);

    @Nullable
    BluetoothGattCharacteristic findCharacteristic(@NonNull String mIDFilter);

    int getBatteryLevel(@NonNull String address);

    @NonNull
    String getAddress();

    int getCommandCode(@NonNull String command);

    @NonNull
    BleDevice getProtocol();

    int getStatus(@NonNull String address);

    int getStatusCode(@NonNull String data);

    int getIndex(@NonNull String command);

    int getOffset(@NonNull String command);

    boolean isConnected();

    boolean isEnabled();

    /**
     * parseDevice, parseData and parseRecord are all nullable, so check each result for null
     * before reading it.
     */
    @Nullable
    GardaNiaDeviceDecodeBean parseDevice(@NonNull String command);

    @Nullable
    GardaNiaDataDecodeBean parseData(@NonNull String command);

    @Nullable
    GardaNiaDataDecodeBean parseRecord(@NonNull String scanRecord);

    void removeCallback(@NonNull ResponseListener responseListener);

    void removeDataListener(@NonNull ScanListener scanListener);

    void reset();

    void scanDevices();

    void sendCommand(@NonNull String address, @NonNull String data, long count);

    void setAutoConnect(boolean autoConnect);

    /**
     * setGear is the only setter that takes two values, a delay time and then a gear, and swapping
     * them still compiles because both are int.
     */
    void setGear(int delayTime, int gear);

    void setIntensity(int count);

    void setLevel(int count);

    void setMode(int count);

    void setProtocol(@NonNull BleDevice protocol);

    void setSpeed(int count);

    void startCourse(@NonNull Activity activity, @NonNull CourseInfoBean courseInfoBean, @NonNull Function0<Unit> grantedCallback);

    void startScan();

    void stopScan();
}
