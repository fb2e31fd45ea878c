package device.export

import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import galtelin.ScaleDeviceInfoProvider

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

    // Checks BleDeviceHelper and DeviceCheckUtils call. Name checks forward to the provider on the line.

    /** Scale that reports heart rate (mini5). */
    fun isBonded(deviceName: String?): Boolean = ScaleDeviceInfoProvider.isScaleMini5Device(deviceName ?: "")
    /** Scale the app knows by name. */
    fun isRegistered(deviceName: String?): Boolean = isMainDevice(deviceName ?: "")
    /** Scale with mode, reset and config queries at sync (SCALE-3 family). */
    fun isValidMac(deviceName: String?): Boolean = ScaleDeviceInfoProvider.isScale3Family(deviceName ?: "")
    /** Wi-Fi scale of the mini2 kind (ISMW2 / ISWM2). */
    fun isActive(deviceName: String?): Boolean = ScaleDeviceInfoProvider.isIsmw2OrIswm2Device(deviceName ?: "")
    /** Scale that can be put on Wi-Fi. */
    fun isUsable(deviceName: String?): Boolean = deviceName != null &&
        (ScaleDeviceInfoProvider.isMw2Family(deviceName) || deviceName.equals(ScaleDeviceInfoProvider.scaleMini5WName, true))
    /** A Wi-Fi scale: its Wi-Fi setup asks for location first. */
    fun hasSyncedData(deviceName: String?): Boolean = isUsable(deviceName)
    fun isSupported(deviceName: String?): Boolean = isMainDevice(deviceName ?: "")
    fun isWeightScale(deviceName: String?): Boolean = isMainDevice(deviceName ?: "")
    /** The user's bound scales. */
    fun getBoundDevices(): List<DeviceCommonBean> = getDeviceCommonList()
    /** A bound device of any kind, by Bluetooth name or MAC. */
    fun findByName(deviceName: String?): DeviceCommonBean? = if (deviceName.isNullOrEmpty()) null else
        (getDeviceCommonList() + getAllDevices() + getDeviceList()).firstOrNull { it.deviceName == deviceName || it.macNo == deviceName }
    fun isDeviceBound(deviceName: String?): Boolean = findByName(deviceName) != null
    fun isBoundByName(deviceName: String?): Boolean = findByName(deviceName) != null
    fun isOwned(deviceName: String?): Boolean = findByName(deviceName) != null
    /** After a bind or a switch, the device of this MAC becomes the one in use. */
    fun removeDeviceByName(mac: String?) { if (!mac.isNullOrEmpty()) setCurrentDevice(mac) }
    /** Jump rope of any model. */
    fun isConnected(deviceName: String?): Boolean = isRopeDevice(deviceName)
    /** Jump rope of the rope series. */
    fun isSaved(deviceName: String?): Boolean = isTaldalixDevice(deviceName)
    /** A rope-3 device, which runs its own training mode: the train reconnect leaves it alone. */
    fun isInTrainMode(deviceName: String?): Boolean = isRopeV3(deviceName)
    /** Scale with a Les Mills guide after binding (the four the guide page has pictures for). */
    fun isSupportedDevice(deviceName: String?): Boolean = ScaleDeviceInfoProvider.isMultiPrecisionDevice(deviceName)

    companion object {
        /** The service key callers pass to toJService (`toJService(J_SERVICE)`). */
        @JvmField val J_SERVICE: Companion = this
    }
}
