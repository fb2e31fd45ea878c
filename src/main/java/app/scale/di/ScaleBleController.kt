/*
 * Implements ScaleBluetooth for the scale feature by forwarding each call to the BLE singletons,
 * helper statics or activities. sendCommand raises the MTU of the connected scale when it is
 * small. syncUser pushes a copy of the user to the current device, but only while that device is
 * connected.
 */
package app.scale.di

import android.app.Activity
import android.bluetooth.BluetoothGattCharacteristic
import android.view.View
import app.ble.packet.ScaleBleInstance
import app.date.StringUtil
import app.device.ScaleBluetooth
import app.devicecontrol.BleDeviceHelper
import app.logging.FileLogger
import app.scale.ScaleSwitcher
import com.fenvatia.ble.core.BleManager
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.haoqing.ui.activity.main.InputWeightActivity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton bridge from ScaleBluetooth to ScaleBleInstance, BleDeviceHelper and BleManager; it holds
 * no state of its own.
 */
@Singleton
class ScaleBleController @Inject constructor() : ScaleBluetooth {

    /**
     * Returns null when no characteristic entry exists for this address.
     */
    override fun findCharacteristic(bleAddr: String): BluetoothGattCharacteristic? {
        return ScaleBleInstance.getInstance().characteristicBeans[bleAddr]?.localwriteCharacteristic
    }

    override fun inflateView(activity: Activity): View {
        val view = ScaleWeighingView(activity)
        view.setActivity(activity)
        return view
    }

    /**
     * Calls deleteUser for the given user on the current device's MAC, passing no callback.
     */
    override fun bindUser(childUser: UserBase) {
        BleDeviceHelper.deleteUser(
            childUser, BleDeviceHelper.getCurrentDevice().getMacNo(), null
        )
    }

    override fun sendCommand(bleName: String, bleAddr: String) {
        val connectMac = ScaleBleInstance.getInstance().currentDevice.getMac()
        val currentMtu = ScaleBleInstance.getInstance().readMtu()
        FileLogger.debug(
            "tubage3333",
            "scale currentMtu mtu=" + currentMtu + " connectMac:" + connectMac + " mac:" + bleAddr
        )
        // Ask for a larger MTU while the connected scale still uses a small one
        if (StringUtil.hasValue(connectMac) && connectMac.contains(bleAddr) && currentMtu < 75) {
            // The check uses contains, so connectMac only needs to include bleAddr; a current MTU
            // of 23, for instance, triggers a request for 75. The logged value subtracts the
            // 3-byte ATT header to give the usable payload, and errors are ignored.
            BleManager.getInstance().queryDevice(ScaleBleInstance.getInstance().currentDevice, 75)
                .subscribe(object : Observer<Int> {
                    override fun onNext(mtuLength: Int) {
                        FileLogger.debug(
                            "tubage3333",
                            "scale mtu onNext =" + (mtuLength - 3)
                        )
                    }

                    override fun onError(throwable: Throwable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(disposable: Disposable) {
                    }
                })
        }
    }

    override fun requestPermission(activity: Activity, requestCode: Int) {
        InputWeightActivity.to(activity, requestCode)
    }

    override fun postDelayed(
        run: Runnable?,
        key: String?,
        delayMillis: Long,
        requestBluetooth: Long
    ) {
        // A new ScaleSwitcher is created for each call; no instance is kept.
        var scaleSwitcher = ScaleSwitcher()
        scaleSwitcher.switchDevice(run, key, delayMillis, requestBluetooth)
    }

    override fun syncUser(userBase: UserBase) {
        var deviceCommonBean = BleDeviceHelper.getCurrentDevice()
        // Nothing is sent unless the current device has a MAC and that MAC is connected.
        if (deviceCommonBean.getMacNo() != null && BleDeviceHelper.isMacConnected(
                deviceCommonBean.getMacNo()
            )
        ) {
            // The unit is set on the clone, taken from the device's weight unit, so userBase
            // itself is not modified. If cloning fails, the stack trace is printed and the sync is
            // skipped.
            try {
                var clone = userBase.clone() as UserBase
                clone.unit = deviceCommonBean.getWeightUnit().toShort()
                BleDeviceHelper.addOrUpdateUser(clone, deviceCommonBean.getMacNo(), null)
            } catch (e: CloneNotSupportedException) {
                e.printStackTrace()
            }
        }
    }

    override fun stopScan() {
        BleDeviceHelper.stopScan()
    }

}
