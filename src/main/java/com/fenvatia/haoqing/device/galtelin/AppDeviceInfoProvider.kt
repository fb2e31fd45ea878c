/*
 * Resolves device names, MAC addresses and group ids to product names, picture URLs and group
 * details. Product data comes from two places: allProductInfoList, filled by setProductInfoList,
 * and the provider set given to setAllProviders, each provider read through getProductGroup.
 * MAC-based lookups search the list from getBindDevices. Any failed lookup returns a fixed
 * fallback: the default picture URL, the unknown-device name, 0 or -1.
 */
package com.fenvatia.haoqing.device.galtelin

import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean
import deviceinfo.DeviceInfoObserver

/**
 * DeviceInfoObserver 实现
 */
object AppDeviceInfoProvider : DeviceInfoObserver() {
    // 统一的产品信息列表
    val allProductInfoList: MutableList<DeviceProductGroupBean> by lazy { arrayListOf<DeviceProductGroupBean>() }

    private val TAG = AppDeviceInfoProvider::class.simpleName
    private var allProviders: MutableSet<DeviceInfoObserver> = hashSetOf()

    /**
     * This object itself claims no group; group matching is done by the registered providers.
     */
    override fun isGroupSupported(groupId: Long): Boolean {
        return false
    }

    /**
     * Stores the caller's set by reference, so clearProviders also empties that same set.
     */
    fun setAllProviders(allProvider: MutableSet<DeviceInfoObserver>) {
        allProviders = allProvider
    }

    /**
     * 是否存在未知设备
     */
    fun hasUnknownDevice(): Boolean {
        // Returns true as soon as one bound device name fails DeviceTypeChecker.isMatchDevice;
        // with no bound devices it returns false.
        for (bean in getBindDevices()) {
            val deviceName = bean.deviceName
            if (!DeviceTypeChecker.isMatchDevice(deviceName)) {
                return true
            }
        }
        return false
    }

    fun clearProviders() {
        allProviders.clear()
    }

    /**
     * Providers are visited in the set's iteration order, and the first match returned wins.
     * deviceNames is parsed by stripping brackets and splitting on commas, so "[A,B]" gives "A"
     * and "B", and any spaces around the commas are kept.
     */
    fun getProductPictureUrl(deviceName: String?): String {
        if (deviceName == null) {
            return "https://www.company.example/static/images/Hero.png"
        }
        for (provider in allProviders) {
            val products: List<DeviceProductGroupBean.ProductBean>? = provider.getProductGroup().products
            if ( products!= null) {
                for (productInfoBean in products) {
                    val deviceNameList = productInfoBean.deviceNames.replace("[", "")
                        .replace("]", "").split(",")
                    for (subDeviceName in deviceNameList) {
                        //匹配到首位
                        if (provider is GalteLinUtils && deviceName.startsWith(subDeviceName, true) && GalteLinUtils.isPrefixMatchName(deviceName)) {
                            return productInfoBean.productPictureUrl
                        }
                        // These two provider-type checks do not look at subDeviceName, so the
                        // first entry of the first product from such a provider matches any name
                        // that the provider supports.
                        if (provider is ScaleAccessoryDeviceInfo && ScaleAccessoryDeviceInfo.isSupportDevice(deviceName)) {
                            return productInfoBean.productPictureUrl
                        }
                        if (provider is BandDeviceInfo && BandDeviceInfo.isSupportDevice(deviceName)) {
                            return productInfoBean.productPictureUrl
                        }
                        // Fallback for every provider type: a whole-name match that ignores case.
                        if (deviceName.equals(subDeviceName, true)) {
                            return productInfoBean.productPictureUrl
                        }
                    }
                }
            }
        }
        return "https://www.company.example/static/images/Hero.png"
    }

    /**
     * Takes the first bound device whose MAC matches ignoring case, so "aa:bb" finds "AA:BB". A
     * null or unmatched MAC gives 0.
     */
    fun getProductIdByMac(macNo: String?): Int {
        if (macNo == null) {
            return 0
        }
        return getBindDevices().find { item -> macNo.equals(item.macNo, true) }?.productId?.toInt() ?: 0
    }

    /**
     * Group 4 gets its own URL; every other id shares the base URL.
     */
    fun getGroupUrl(groupId: Long): String {
        if (groupId == 4L) {
            return "https://www.company.example/others/skip/bootGuide/"
        }
        return "https://www.company.example"
    }

    /**
     * The checks run in order, and the first one that matches sets the group; null and unmatched
     * names give -1.
     */
    fun getGroupIdByDeviceName(deviceName: String?): Long {
        return when {
            deviceName == null -> -1
            DeviceTypeChecker.isMatchDevice(deviceName) -> 0
            GalteLinUtils.isSupportDevice(deviceName) -> 4
            BandDeviceInfo.isSupportDevice(deviceName) -> 3
            ScaleAccessoryDeviceInfo.isSupportDevice(deviceName) -> 2
            CameraDeviceInfo.isSupportDeviceName(deviceName) -> 5
            else -> -1
        }
    }

    /**
     * Unlike getGroupIdByDeviceName, a null or unknown MAC yields 0, not -1.
     */
    fun getGroupIdByMac(macNo: String?): Long {
        if (macNo == null) {
            return 0
        }
        return getBindDevices().find { item -> macNo.equals(item.macNo, true) }?.groupId ?: 0
    }

    fun getAllGroupIds(): LongArray {
        // Ids follow list order; a group that appears twice yields its id twice.
        val ids = allProductInfoList.toList().map { it.groupId }
        return LongArray(ids.size) { i ->
            ids[i]
        }
    }

    fun getGroupImgUrl(groupId: Long): String {
        // Uses the first group with this id, or the default picture when none matches.
        return allProductInfoList.find { it.groupId == groupId}?.imgUrl
            ?: "https://www.company.example/static/images/Hero.png"
    }

    fun getGroupName(groupId: Long): String {
        return allProductInfoList.find { it.groupId == groupId}?.groupName
            ?: "未知设备"
    }

    /**
     * 获取产品信息
     */
    fun getProductName(deviceName: String?): String {
        if (deviceName == null) {
            return "未知设备"
        }

        for (provider in allProviders) {

            val products: List<DeviceProductGroupBean.ProductBean>? = provider.getProductGroup().products
            if ( products!= null) {
                for (productInfoBean in products) {
                    val deviceNameList = productInfoBean.deviceNames.replace("[", "")
                        .replace("]", "").split(",")
                    for (subDeviceName in deviceNameList) {
                        //首位匹配上了
                        if (provider is GalteLinUtils && deviceName.startsWith(subDeviceName, true) && GalteLinUtils.isPrefixMatchName(deviceName)) {
                            return productInfoBean.productName
                        }
                        if (provider is ScaleAccessoryDeviceInfo && ScaleAccessoryDeviceInfo.isSupportDevice(deviceName)) {
                            return productInfoBean.productName
                        }
                        if (provider is BandDeviceInfo && BandDeviceInfo.isSupportDevice(deviceName)) {
                            return productInfoBean.productName
                        }
                        if (deviceName.equals(subDeviceName, true)) {
                            return productInfoBean.productName
                        }
                    }
                }
            }
        }
        return "未知设备"
    }

    /**
     * 根据设备名称获取图片
     */
    fun getPictureUrlByDeviceName(deviceName: String?): String {
        if (deviceName == null) {
            return "https://www.company.example/static/images/Hero.png"
        }
        // Searches allProductInfoList instead of the providers. Names that pass isPrefixMatchName
        // match by prefix and all others match whole, both ignoring case; the return inside
        // forEach exits the whole function.
        allProductInfoList.forEach { item ->
            item.products?.forEach { productItem ->
                val deviceNameList = productItem.deviceNames.replace("[", "")
                    .replace("]", "").split(",")
                deviceNameList.firstOrNull {
                    if (GalteLinUtils.isPrefixMatchName(deviceName)) {
                        deviceName.startsWith(it, true)
                    } else {
                        deviceName.equals(it, true)
                    }
                }?.let {
                    return productItem.productPictureUrl
                }
            }
        }
        return "https://www.company.example/static/images/Hero.png"
    }

    /**
     * 设置产品信息列表
     */
    fun setProductInfoList(productInfoBeanList: List<DeviceProductGroupBean>) {
        // Replaces the contents in place, so anyone holding allProductInfoList sees the new data
        // in the same list object.
        allProductInfoList.clear()
        allProductInfoList.addAll(productInfoBeanList)
    }
}
