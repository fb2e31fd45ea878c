/*
 * Recognises EMS devices by a case-insensitive "YM-EMS" name prefix and claims type id 3 in
 * matchesType.
 */
package galtelin

import deviceinfo.DeviceGroupListener

/**
 * EMS设备信息提供者
 */
object EmsDeviceInfoProvider : DeviceGroupListener() {
    const val TYPE_ID = 3L
    const val DEVICE_NAME_PREFIX = "YM-EMS"
    override fun matchesType(typeId: Long): Boolean = typeId == TYPE_ID

    /**
     * 判断是否为EMS设备
     */
    fun isEmsDevice(deviceName: String): Boolean = deviceName.startsWith(DEVICE_NAME_PREFIX, true)
}
