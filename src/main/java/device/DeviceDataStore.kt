/*
 * Declares per-device settings keyed by MAC address, such as the local device, upgrade info and
 * the bound flag, and by device type, such as name, MAC and value strings. Several setters take a
 * JSON string or a combined version-and-MAC string.
 */
package device

import com.fenvatia.haoqing.logic.bean.HardwareUpgradeBean
import com.fenvatia.haoqing.logic.bean.LocalDevicesBean

/** What UpgradePreferencess offers as a settings store. */
interface DeviceDataStore {
    /**
     * The declared return is non-null, unlike getUpgradeBean, which may return null.
     */
    fun getLocalDevice(mac: String): LocalDevicesBean
    fun getUpgradeBean(mac: String): HardwareUpgradeBean?
    fun saveDeviceVersion(json: String, mac: String)
    fun saveUpgradeBean(json: String, mac: String)
    fun isUpgradeAvailable(mac: String): Boolean
    fun isDeviceBound(mac: String): Boolean
    fun setDeviceSetting(deviceType: Int, versionAndMac: String)
    fun getDeviceType(deviceType: Int): String
    fun setDeviceName(deviceType: Int, json: String)
    fun getDeviceName(deviceType: Int): String
    fun setDeviceMac(deviceType: Int, versionAndMac: String)
    fun getDeviceMac(deviceType: Int): String
    fun updateDeviceInfo(deviceType: Int, mac: String, json: String)
    fun getDeviceValue(deviceType: Int, mac: String): String
}
