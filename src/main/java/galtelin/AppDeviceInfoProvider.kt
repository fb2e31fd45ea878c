/*
 * Resolves a device name, MAC address or product group id into a product picture URL, product
 * name, type id, group name or page URL. Product groups live in a lazily created list that
 * replaceProducts swaps wholesale. A separately injected set of per-category DeviceGroupListener
 * providers backs getPictureUrl and getProductNameByDevice. MAC lookups search the inherited
 * getDevices() list, and type classification asks the category objects in a fixed order. Most
 * lookups that find nothing return a default URL, the unknown-device label, 0 or -1.
 */
package galtelin

import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean
import deviceinfo.DeviceGroupListener

object AppDeviceInfoProvider : DeviceGroupListener(){
    val TAG = AppDeviceInfoProvider::class.simpleName
    /**
     * Created on the first getProductList call; every read and write goes through that accessor
     * and none reassigns it, so one ArrayList instance serves the object's whole lifetime.
     */
    private val productListLazy = lazy {
        ArrayList<DeviceProductGroupBean>()
    }
    /**
     * Starts empty, so getPictureUrl and getProductNameByDevice return their defaults until
     * setProviders is called.
     */
    private var providers: MutableSet<DeviceGroupListener> = HashSet()
    /**
     * This aggregator claims no type id itself.
     */
    override fun matchesType(typeId: Long): Boolean = false

    fun getPictureUrlByDevice(deviceName: String?): String {
        if (deviceName == null) return "https://www.app.example/static/images/Hero.png"
        
        // 查找匹配的商品信息
        for (group in getProductList()) {
            // Groups whose products list is null are skipped by continuing the outer loop.
            for (product in group.products ?: continue) {
                val deviceNameStr = product.deviceNames
                // 去掉中括号，分割字符
                val deviceName1 = deviceNameStr.replace("[", "").replace("]", "")
                // deviceNames is a bracketed comma list: "[A,B]" becomes "A,B" and then ["A",
                // "B"]; spaces are not trimmed, so in "[A, B]" the second name is " B".
                val split = deviceName1.split(",")
                for (name in split) {
                    // The SJR1 test looks only at the queried name, so for such devices each
                    // listed name is tried as a prefix: "YM-SJR1-01" matches a listed "YM-SJR1".
                    if (RopeDeviceInfoProvider.isSjr1Device(deviceName)) {
                        // 跳绳设备以 YM-SJR1 开头
                        if (deviceName.startsWith(name, true)) {
                            return product.productPictureUrl
                        }
                    } else {
                        // 其他设备需要完全匹配
                        if (deviceName.equals(name, true)) {
                            return product.productPictureUrl
                        }
                    }
                }
            }
        }
        // Reached when no product lists the name, including when the product list is empty.
        return "https://www.app.example/static/images/Hero.png"
    }

    /**
     * 替换商品列表
     */
    fun replaceProducts(productInfoBeanList: List<DeviceProductGroupBean>) {
        // 清空现有列表
        getProductList().clear()
        
        
        // 添加新的商品信息
        getProductList().addAll(productInfoBeanList)
    }


    // 设置自定义提供者
    fun setProviders(provider: MutableSet<DeviceGroupListener>) {
        // Stores the caller's set itself, not a copy, so changes made by either side, including
        // clearProviders, are shared.
        providers = provider
    }


    // 清除提供者
    fun clearProviders() {
        providers.clear()
    }
    
    // 使用懒加载的产品列表
    fun getProductList(): MutableList<DeviceProductGroupBean> = productListLazy.value
    
    /**
     * 获取设备图片链接
     */
    fun getPictureUrl(deviceName: String?): String {
        if (deviceName == null) return "https://www.app.example/static/images/Hero.png"
        // Providers are scanned in the set's iteration order and the first matching product
        // returns, so overlapping providers depend on that order.
        for (provider in providers) {
            // 使用实际产品组
            val group = provider.getProductGroup()
            // 检查产品列表
            group.products?.let { products ->
                for (product in products) {
                    val deviceNameStr = product.deviceNames
                    // 去掉中括号，分割字符
                    val deviceName1 = deviceNameStr.replace("[", "").replace("]", "")
                    val split = deviceName1.split(",")
                    for (name in split) {
                        when {
                            // Rope products need both an SJR1 name and a prefix match on a listed
                            // name.
                            provider is RopeDeviceInfoProvider && 
                            deviceName.startsWith(name, true) && 
                            RopeDeviceInfoProvider.isSjr1Device(deviceName) -> {
                                return product.productPictureUrl
                            }
                            // GRIP设备
                            provider is GripDeviceInfoProvider && 
                            GripDeviceInfoProvider.isGripDevice(deviceName) -> {
                                return product.productPictureUrl
                            }
                            // EMS设备
                            provider is EmsDeviceInfoProvider &&
                            EmsDeviceInfoProvider.isEmsDevice(deviceName) -> {
                                return product.productPictureUrl
                            }
                            // Anything that missed the branches above falls through to an exact
                            // name match ignoring case.
                            deviceName.equals(name, true) -> {
                                return product.productPictureUrl
                            }
                        }
                    }
                }
            }
        }
        return "https://www.app.example/static/images/Hero.png"
    }

    /**
     * A null MAC gives 0; otherwise the first bound device whose macNo equals it ignoring case
     * supplies productId, narrowed with toInt().
     */
    fun getProductId(mac: String?): Int {
        var macAddress = mac ?: return 0
        var device = getDevices().find {
            macAddress.equals(it.macNo, true)
        }
        if (device != null) {
            return device.productId.toInt()
        }
        // 0 also stands for a MAC with no bound device.
        return 0
    }

    
    /**
     * 获取页面链接
     */
    fun getPageUrl(typeId: Long): String {
        // 4 is RopeDeviceInfoProvider.TYPE_ID, so only rope devices get the boot guide page; every
        // other id, including -1, gets the home page.
        if (typeId == 4L) {
            return "https://www.app.example/others/skip/bootGuide/"
        } else {
            return "https://www.app.example"
        }
    }
    
    /**
     * 获取设备类型ID
     */
    fun getTypeId(deviceName: String?): Long {

        // A null name gives -1, the same value as an unrecognised one.
        var deviceName1 = deviceName ?: return -1

        // Scale names are checked first and map to 0, so a name the scale check accepts never
        // reaches the other categories.
        if (ScaleDeviceInfoProvider.isKnownDevice(deviceName1)) return 0L
        // Tried in order rope (4), EMS (3), grip (2), fascia (5); the first hit wins, e.g.
        // "YM-EMS-1" returns 3.
        return when {

            RopeDeviceInfoProvider.isRopeDevice(deviceName1) -> RopeDeviceInfoProvider.TYPE_ID
            EmsDeviceInfoProvider.isEmsDevice(deviceName1) -> EmsDeviceInfoProvider.TYPE_ID
            GripDeviceInfoProvider.isGripDevice(deviceName1) -> GripDeviceInfoProvider.TYPE_ID
            FasciaDeviceInfoProvider.isFasciaDevice(deviceName1) -> FasciaDeviceInfoProvider.TYPE_ID
            else -> -1
        }

    }
    
    /**
     * 获取所有产品组ID
     */
    fun getGroupIds(): LongArray {
        // Copying first makes the array size and the values read come from one snapshot; ids keep
        // list order and duplicates stay.
        val list = getProductList().toList()
        val ls = LongArray(list.size)
        for (i in list.indices) {
            ls[i] = list[i].groupId
        }
        return ls
    }
    /**
     * 根据组ID获取组名称
     */
    fun getGroupNameById(groupId: Long): String {
        // The first group with the id wins; a missing id returns the unknown-device label.
        return getProductList().find { it.groupId == groupId }?.groupName ?: "未知设备"
    }
    
    /**
     * 获取设备所属产品组ID
     */
    fun getGroupIdByMac(mac: String?): Long {
        // A null MAC or no bound device with that macNo (ignoring case) gives 0.
        var macAddress = mac ?: return 0
        val device = getDevices().firstOrNull {
            macAddress.equals(it.macNo, true)
        }
        return device?.groupId?:0
    }

    /** A bound device has this mac (ignoring case). */
    fun isMacKnown(mac: String?): Boolean = mac != null && getDevices().any { mac.equals(it.macNo, true) }

    /**
     * 获取设备名称
     */
    fun getProductNameByDevice(deviceName: String?): String {
        // Same provider walk, branch order and match rules as getPictureUrl, but returns
        // productName.
        if (deviceName == null) return "未知设备"
        for (provider in providers) {
            // 使用实际产品组
            val group = provider.getProductGroup()
            // 检查产品列表
            group.products?.let { products ->
                for (product in products) {
                    val deviceNameStr = product.deviceNames
                    // 去掉中括号，分割字符
                    val deviceName1 = deviceNameStr.replace("[", "").replace("]", "")
                    val split = deviceName1.split(",")
                    for (name in split) {
                        when {
                            provider is RopeDeviceInfoProvider && 
                            deviceName.startsWith(name, true) && 
                            RopeDeviceInfoProvider.isSjr1Device(deviceName) -> {
                                return product.productName
                            }
                            // GRIP设备
                            provider is GripDeviceInfoProvider && 
                            GripDeviceInfoProvider.isGripDevice(deviceName) -> {
                                return product.productName
                            }
                            // EMS设备
                            provider is EmsDeviceInfoProvider &&
                            EmsDeviceInfoProvider.isEmsDevice(deviceName) -> {
                                return product.productName
                            }
                            deviceName.equals(name, true) -> {
                                return product.productName
                            }
                        }
                    }
                }
            }
        }
        // 如果没有找到，返回默认值
        return "未知设备"
    }

    /**
     * 根据产品组ID获取简单图片URL
     */
    fun getImageUrlByGroup(groupId: Long): String {
        // Falls back to the default picture when no group has the id or its imgUrl is null.
        return getProductList().firstOrNull { it.groupId == groupId }?.imgUrl
            ?: "https://www.app.example/static/images/Hero.png"
    }

    /**
     * 判断是否有未知类型的设备
     */
    fun hasUnknownDevice(): Boolean {
        // Only the scale check counts, so bound rope, grip, EMS or fascia devices are reported as
        // unknown too; an empty device list gives false.
        var devices=getDevices()
        // 不被 ScaleDeviceInfoProvider 识别的设备视为未知设备
        return devices.any { device ->
            !ScaleDeviceInfoProvider.isKnownDevice(device.deviceName)
        }
    }

}
