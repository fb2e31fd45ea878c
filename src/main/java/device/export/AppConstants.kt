package device.export

import com.fenvatia.haoqing.device.bean.DeviceCommonBean

/**
 * The device module's device-information service: which kind of device a Bluetooth name belongs
 * to, and the bound devices by kind. DeviceInfoChecker implements it; callers reach it through
 * toJService(AppConstants).
 */
interface AppConstants {
    fun isMainDevice(deviceName: String): Boolean
    fun isBleDevice(deviceName: String?): Boolean
    fun isKitchenDevice(deviceName: String?): Boolean
    fun isCustomDevice(deviceName: String): Boolean
    fun isScaleDevice(deviceName: String): Boolean
    fun isHeadsetDevice(deviceName: String): Boolean
    fun isDefaultEnabled(): Boolean = false
    fun isRopeV3(deviceName: String?): Boolean = galtelin.RopeDeviceInfoProvider.MODEL_ROPE_3.equals(deviceName, true)
    fun isFitnessDevice(deviceName: String): Boolean
    fun isSpecialDevice(deviceName: String): Boolean
    fun isHeartDevice(deviceName: String): Boolean
    fun isPulseDevice(deviceName: String): Boolean
    fun isSleepDevice(deviceName: String?): Boolean
    fun isWatchDevice(deviceName: String): Boolean
    fun isOximeterDevice(deviceName: String): Boolean
    fun isWifiDeviceName(deviceName: String): Boolean
    fun isScaleDeviceName(deviceName: String): Boolean
    fun isJumpRopeDevice(deviceName: String): Boolean
    fun isTypeFive(deviceType: Long): Boolean
    fun getDeviceList(): List<DeviceCommonBean>
    fun getDeviceCommonList(): List<DeviceCommonBean>
    fun getAllDevices(): List<DeviceCommonBean>
    fun getProductDeviceList(): List<DeviceCommonBean>
    fun findDeviceCommon(deviceMac: String): DeviceCommonBean?
    fun findDeviceByMac(mac: String?): DeviceCommonBean?
    fun isTempDevice(deviceName: String?): Boolean
    fun isLocalDevice(deviceName: String?): Boolean
    fun isBodyDevice(deviceName: String?): Boolean
    fun isUnknownDevice(deviceName: String?): Boolean
    fun isPairedDevice(deviceName: String?): Boolean
    fun isActiveDevice(deviceName: String?): Boolean
    fun isFatDevice(deviceName: String?): Boolean
    fun isRopeDevice(deviceName: String?): Boolean
    fun isBoundDevice(deviceName: String?): Boolean
    fun isTaldalixDevice(deviceName: String?): Boolean
    fun isBloodPressureDevice(deviceName: String): Boolean
    fun getDeviceCount(): Int
    fun getCurrentDevice(): DeviceCommonBean
    fun setCurrentDevice(mac: String)

    companion object
}
