package support;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.fenvatia.ble.bean.BleDevice;
import com.fenvatia.ble.bean.BleResponse;

import io.reactivex.Observable;

/**
 * The GATT operations one BLE connection offers (implemented by
 * com.fenvatia.ble.core.GattConnection).
 */
public interface GattOperations {

    Observable<Boolean> connect(BleDevice device, BluetoothAdapter adapter);

    Observable<Boolean> disconnect(BleDevice device);

    boolean writeCharacteristic(BluetoothGattCharacteristic characteristic);

    boolean readCharacteristic(BluetoothGattCharacteristic characteristic);

    boolean writeDescriptor(BluetoothGattDescriptor descriptor);

    boolean readDescriptor(BluetoothGattDescriptor descriptor);

    void enableCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable);

    Observable<Integer> requestMtu(BleDevice device, int mtu);

    Observable<BleResponse> requestPhy(BleDevice device, int txPhy, int rxPhy, int phyOptions);

    /** Asks for an MTU of {@code mtu} bytes; emits the MTU granted. */
    default Observable<Integer> readCharacteristicValue(BleDevice device, int mtu) {
        return requestMtu(device, mtu);
    }

    /** Asks for the preferred PHYs; emits the PHYUPDATE response. */
    default Observable<BleResponse> sendRequest(BleDevice device, int txPhy, int rxPhy, int phyOptions) {
        return requestPhy(device, txPhy, rxPhy, phyOptions);
    }
}
