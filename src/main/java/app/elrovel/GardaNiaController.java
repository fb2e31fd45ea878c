package app.elrovel;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;

import bluetooth.scan.ScanListener;

import com.fenvatia.ble.core.BleManager.ResponseListener;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDataDecodeBean;
import com.fenvatia.haoqing.gardania.export.bean.GardaNiaDeviceDecodeBean;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;

import callbacks.Callback;

import kotlin.Unit;

import com.fenvatia.ble.bean.BleDevice;

import annotations2.NonNull2;
import annotations2.Nullable2;

/**
 * Interface for scanning for a fascia gun, connecting to it, sending commands and parsing its
 * data.
 */
public interface GardaNiaController {
    @NonNull2
    public static final Singleton2 INSTANCE = Singleton2.INSTANCE;

    public static final class Singleton2 {
        public static final Singleton2 INSTANCE = new Singleton2();
    }

    /**
     * Each add method has a matching remove method that takes the same listener type.
     */
    void addCallback(@NonNull2 ResponseListener responseListener);

    void addDataListener(@NonNull2 ScanListener scanListener);

    void destroy();

    void disconnect();

    int encodeData(@NonNull2 GardaNiaDataDecodeBean gardaNiaDataDecodeBean);

    /**
     * May return null when nothing matches the filter, so callers must check the result.
     */
    @Nullable2
    BluetoothGattCharacteristic findCharacteristic(@NonNull2 String mIDFilter);

    int getBatteryLevel(@NonNull2 String address);

    @NonNull2
    String getAddress();

    int getCommandCode(@NonNull2 String command);

    @NonNull2
    BleDevice getProtocol();

    int getStatus(@NonNull2 String address);

    int getStatusCode(@NonNull2 String data);

    int getIndex(@NonNull2 String command);

    int getOffset(@NonNull2 String command);

    boolean isConnected();

    boolean isEnabled();

    /**
     * All three parse methods may return null, so check the result before use.
     */
    @Nullable2
    GardaNiaDeviceDecodeBean parseDevice(@NonNull2 String command);

    @Nullable2
    GardaNiaDataDecodeBean parseData(@NonNull2 String command);

    @Nullable2
    GardaNiaDataDecodeBean parseRecord(@NonNull2 String scanRecord);

    void removeCallback(@NonNull2 ResponseListener responseListener);

    void removeDataListener(@NonNull2 ScanListener scanListener);

    void reset();

    void scanDevices();

    /**
     * Unlike the int setters, the count here is a long.
     */
    void sendCommand(@NonNull2 String address, @NonNull2 String data, long count);

    void setAutoConnect(boolean autoConnect);

    void setGear(int delayTime, int gear);

    void setIntensity(int count);

    void setLevel(int count);

    void setMode(int count);

    void setProtocol(@NonNull2 BleDevice protocol);

    void setSpeed(int count);

    /**
     * All three arguments must be non-null.
     */
    void startCourse(@NonNull2 Activity activity, @NonNull2 CourseInfoBean courseInfoBean, @NonNull2 Callback<Unit> grantedCallback);

    void startScan();

    void stopScan();
}
