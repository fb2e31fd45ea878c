/*
 * Recognises grip devices by a case-insensitive prefix of "YM-GRIP" or "ORIORIDEMO" and claims
 * type id 2.
 */
package galtelin

import deviceinfo.DeviceGroupListener

/**
 * GRIP设备信息提供者
 */
object GripDeviceInfoProvider : DeviceGroupListener() {
    const val GRIP_NAME = "YM-GRIP"
    const val DEMO_NAME = "ORIORIDEMO"
    const val TYPE_ID = 2L
    
    override fun matchesType(typeId: Long): Boolean = typeId == TYPE_ID


    /**
     * 判断是否为GRIP设备
     */
    fun isGripDevice(deviceName: String): Boolean = 
        deviceName.startsWith(GRIP_NAME, true) || deviceName.startsWith(DEMO_NAME, true)
}
