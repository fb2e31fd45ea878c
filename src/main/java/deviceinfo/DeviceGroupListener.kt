package deviceinfo

import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean

/**
 * One kind of device (scale, rope, EMS, grip, fascia gun) as DeviceInfoCore feeds it: the product
 * group of its type and the user's bound devices of that group. Each provider says which group
 * ids are its own.
 */
abstract class DeviceGroupListener {
    private var productGroup = DeviceProductGroupBean()
    private var devices: List<DeviceCommonBean> = emptyList()

    abstract fun matchesType(typeId: Long): Boolean

    fun isSupportedGroup(groupId: Long): Boolean = matchesType(groupId)

    open fun onProductGroupChanged(group: DeviceProductGroupBean) {
        productGroup = group
    }

    open fun onDevicesChanged(devices: List<DeviceCommonBean>) {
        this.devices = devices
    }

    /** Takes the bound devices of this group (DeviceInfoCore's cache). */
    fun updateDevices(devices: Collection<DeviceCommonBean>) {
        onDevicesChanged(devices.toList())
    }

    fun getProductGroup(): DeviceProductGroupBean = productGroup

    /** The bound devices of this group, as last delivered. */
    fun getDeviceCommonList(): List<DeviceCommonBean> = devices

    fun getDevices(): List<DeviceCommonBean> = devices

    /** The bound device with this Bluetooth name, or an empty bean when none is bound. */
    fun getDevice(deviceName: String?): DeviceCommonBean =
        devices.firstOrNull { deviceName != null && deviceName.equals(it.deviceName, true) } ?: DeviceCommonBean()

    /** The Bluetooth names of this group's products; a product lists them as "[A,B]". */
    fun getDeviceNames(): List<String> =
        productGroup.products.orEmpty().flatMap { product ->
            product.deviceNames.orEmpty().replace("[", "").replace("]", "").split(",")
                .map { it.trim() }.filter { it.isNotEmpty() }
        }

    fun findDeviceByMac(mac: String?): DeviceCommonBean? =
        if (mac == null) null else devices.firstOrNull { mac.equals(it.macNo, true) }

    open fun release() {
        productGroup = DeviceProductGroupBean()
        devices = emptyList()
    }
}
