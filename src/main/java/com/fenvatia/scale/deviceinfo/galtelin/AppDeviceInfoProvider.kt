/*
 * Resolves names, images and type codes for scale devices from two sources: a registered set of
 * providers, whose product groups are scanned by findProductName and findProductPictureUrl, and a
 * cached list of product groups used for group names, group images and device pictures. Device
 * names are compared with comma-separated names taken from bracketed strings, using rules chosen
 * by provider type. When nothing matches, lookups fall back to a fixed default image URL or the
 * unknown-device name. The provider and product-group lookups return only these fallbacks until
 * setProviders and setProductInfoList have been called.
 */
package com.fenvatia.scale.deviceinfo.galtelin

import com.fenvatia.scale.deviceinfo.basic.BaseDeviceInfoProvider
import com.fenvatia.scale.deviceinfo.bean.DeviceProductGroupBean

object AppDeviceInfoProvider : BaseDeviceInfoProvider() {

    private val TAG = AppDeviceInfoProvider::class.simpleName
    /**
     * Created empty on first access and afterwards changed only in place, so every reader sees the
     * same list instance.
     */
    private val productInfoList by lazy { mutableListOf<DeviceProductGroupBean>() }
    private var providers: MutableSet<BaseDeviceInfoProvider> = HashSet()

    /**
     * Keeps the caller's set itself rather than a copy, so clearProviders later empties that same
     * set for the caller too.
     */
    fun setProviders(allProvider: MutableSet<BaseDeviceInfoProvider>){
        this.providers = allProvider
    }

    /**
     * 是否有特殊设备：列表中存在 DeviceTypeChecker 不匹配的设备时返回 true
     */
    fun hasSpecialDevice():Boolean = getDeviceList().run {
        // A null or empty device list falls through to false.
        if (!isNullOrEmpty()){
            forEach {
                if (!DeviceTypeChecker.matches(it.deviceName)) {
                    // Returns from hasSpecialDevice itself, not just the lambda, so the scan stops
                    // at the first device name the checker rejects.
                    return true
                }
            }
        }
       return false
    }

    fun clearProviders() {
        providers.clear()
    }

    fun findProductPictureUrl(name: String?): String {
        if (name ==null) return "https://www.scaleapp.example/static/images/Hero.png"
        // Providers come from a set with no fixed order, so when two providers could both match a
        // name, the one reached first decides the result.
        providers.forEach { provider ->
            provider.productGroup().products?.forEach { innerList ->
                innerList.deviceNames
                    .replace("[", "").replace("]", "")
                    .split(",")
                    .forEach {
                        // For GalteLinHelper, a prefix match counts only if the name is special.
                        // For example, "ABC123" matches the token "ABC" only when
                        // isSpecial("ABC123") is true.
                        if (provider is GalteLinHelper && name.startsWith(it, true)
                            && GalteLinHelper.isSpecial(name)
                        ) {
                            return innerList.productPictureUrl
                        }
                        // This test ignores the token, so for a band name the first product of the
                        // first BandDeviceProvider reached supplies the URL.
                        if (provider is BandDeviceProvider && BandDeviceProvider.matches(name)) {
                            val productPictureUrl = innerList.productPictureUrl
                            return productPictureUrl
                        }

                        if (provider is DeviceGroupListener && DeviceGroupListener.matches(name)) {
                            val productPictureUrl = innerList.productPictureUrl
                            return productPictureUrl
                        }

                        // The case-insensitive exact match applies to every provider type and is
                        // tried last for each token.
                        if (name.equals(it, true)) {
                            val productPictureUrl = innerList.productPictureUrl
                            return productPictureUrl
                        }
                    }
            }
        }
        return "https://www.scaleapp.example/static/images/Hero.png"
    }

    private fun getProductInfoList(): MutableList<DeviceProductGroupBean> {
        return productInfoList
    }

    /**
     * No group is supported here.
     */
    override fun isGroupSupported(groupId: Long): Boolean {
        return false
    }

    // 根据 MAC 地址获取产品 ID
    fun getProductIdByMac(mac: String?): Int {
        // The MAC comparison ignores case. A null MAC, no matching device or a null productId all
        // give 0.
        return mac?.let {
            getDeviceList().find { mac.equals(it.macNo, true) }?.productId
        }?.toInt() ?: 0
    }

    fun getDeviceType(name: String?): Long {
        // The branches run in order, so a name matched by several checkers gets the code of the
        // earliest one. For example, a name accepted by both GalteLinHelper and BandDeviceProvider
        // gives 4, not 2.
        return if (name == null) -1L else
            when {
                DeviceTypeChecker.matches(name) -> 0L

                GalteLinHelper.matches(name) -> 4L

                DeviceGroupListener.matches(name) -> 3L

                BandDeviceProvider.matches(name) -> 2L

                BleGalteLin.isSupported(name) -> 5L

                else -> -1
            }
    }

    fun getGroupIdByMac(mac: String?): Long {
        return mac?.let {
            getDeviceList().find { mac.equals(it.macNo, true) }?.groupId
        } ?: 0L
    }

    /**
     * The groupIds come out in the cached list's order, and duplicates are kept.
     */
    fun getGroupIds(): LongArray = getProductInfoList().toList().map { it.groupId }.toLongArray()


    fun getGroupImageUrl(groupId: Long): String =
        getProductInfoList().find { it.groupId == groupId }?.imgUrl ?: "https://www.scaleapp.example/static/images/Hero.png"

    fun getGroupName(groupId: Long): String = getProductInfoList().find { it.groupId == groupId }?.groupName ?: "未知设备"

    fun findProductName(name: String?): String {
        if (name ==null) return "未知设备"
        providers.forEach { provider ->
            provider.productGroup().products?.forEach { bean ->
                bean.deviceNames
                    .replace("[", "").replace("]", "")
                    .split(",")
                    .forEach {
                        if (provider is GalteLinHelper && name.startsWith(it, true)
                            && GalteLinHelper.isSpecial(name)
                        ) {
                            return bean.productName
                        }
                        if (provider is BandDeviceProvider && BandDeviceProvider.matches(name)) {
                            return bean.productName
                        }
                        if (provider is DeviceGroupListener && DeviceGroupListener.matches(name)) {
                            return bean.productName
                        }
                        if (name.equals(it, true)) {
                            return bean.productName
                        }
                    }
            }
        }
        return "未知设备"
    }


    fun findDevicePictureUrl(name: String?): String {
        if (name ==null) return "https://www.scaleapp.example/static/images/Hero.png"
        // Unlike the other name lookups, this one reads the cached product groups rather than the
        // providers.
        productInfoList.forEach { beans ->
            beans.products?.forEach { bean ->
                bean.deviceNames
                    .replace("[", "").replace("]", "")
                    .split(",")
                    .forEach {
                        // Special names need only begin with a token, while all other names must
                        // equal it, ignoring case in both cases.
                        if (if (GalteLinHelper.isSpecial(name)) name.startsWith(it, true) else name.equals(
                                it,
                                true
                            )
                        ) {
                            return bean.devicePictureUrl
                        }
                    }
            }
        }
        return "https://www.scaleapp.example/static/images/Hero.png"
    }



    /**
     * Replaces the whole cache in place, so an empty argument leaves the cache empty.
     */
    fun setProductInfoList(productInfoBeanList: List<DeviceProductGroupBean>) {
        getProductInfoList().clear()
        getProductInfoList().addAll(productInfoBeanList)
    }

    fun getJumpUrl(groupId: Long): String {
        // Only group 4 gets the boot-guide page, and every other id gets the site root.
        return when (groupId) {
            4L -> {
                "https://www.scaleapp.example/others/skip/bootGuide/"
            }

            else -> {
                "https://www.scaleapp.example"
            }
        }
    }

}
