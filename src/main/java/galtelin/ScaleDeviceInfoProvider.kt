package galtelin

import deviceinfo.DeviceGroupListener

/**
 * 体重秤设备信息提供者
 * 根据设备广播名称判断设备类型，并从产品分组数据中获取精度等信息
 */
object ScaleDeviceInfoProvider : DeviceGroupListener() {

    /** The provider itself, for callers that read it as `ScaleDeviceInfoProvider.instance`. */
    @JvmField
    val instance: ScaleDeviceInfoProvider = this

    const val scale3Name = "FENVATIA-SCALE-3"

    const val scale3SName = "FENVATIA-SCALE-3S"

    const val scale3LmName = "FENVATIA-SCALE-3LM"

    const val tzc3Name = "FENVATIA-TZC3"

    const val scaleMini5Name = "FENVATIA-Scale-mini5"

    const val scaleMini5X1Name = "FENVATIA-Scale-mini5X1"

    const val scaleMini5WName = "FENVATIA-Scale-mini5W"

    /**
     * These are the product group types that matchesType accepts.
     */
    const val typeZero = 0L

    const val typeOne = 1L

    const val signalName = "FENVATIA-SIGNAL"

    const val isName = "FENVATIA-IS"

    const val alibabaM1502Name = "ALIBABA-M1502"

    const val advName = "FENVATIA-ADV"

    const val scaleName = "FENVATIA-SCALE"

    const val tzcName = "FENVATIA-TZC"

    const val isseName = "FENVATIA-ISSE"

    const val adv95Name = "FENVATIA-ADV-9-5"

    const val adv105Name = "FENVATIA-ADV-10-5"

    const val adv135Name = "FENVATIA-ADV-13-5"

    const val adv158Name = "FENVATIA-ADV-15-8"

    const val adv115Name = "FENVATIA-ADV-11-5"

    const val adv126Name = "FENVATIA-ADV-12-6"


    const val ismw2Name = "FENVATIA-ISMW2"


    const val iswm2Name = "FENVATIA-ISWM2"

    const val is2pName = "FENVATIA-IS2P"

    const val ismaName = "FENVATIA-ISMA"

    const val is2sName = "FENVATIA-IS2S"

    const val isc2Name = "FENVATIA-ISC2"

    /**
     * 判断是否是 ISMW2 / ISWM2 / IS2P 设备
     */
    fun isMw2Family(deviceName: String): Boolean {
        // These are full-name matches, unlike the prefix tests below. For example, FENVATIA-IS2P-A
        // does not match.
        return deviceName.equals(ismw2Name, ignoreCase = true) ||
            deviceName.equals(iswm2Name, ignoreCase = true) ||
            deviceName.equals(is2pName, ignoreCase = true)
    }

    /**
     * SCALE-3 广播名族（以 3 / 3S / 3LM / TZC3 开头）
     */
    fun isScale3Family(deviceName: String): Boolean {
        // Any name starting with FENVATIA-SCALE-3 already passes the first test, so 3S and 3LM names
        // match there. TZC3 needs its own test because it does not share that prefix.
        return deviceName.startsWith("$scale3Name", ignoreCase = true) ||
            deviceName.startsWith("$scale3SName", ignoreCase = true) ||
            deviceName.startsWith("$scale3LmName", ignoreCase = true) ||
            deviceName.startsWith("$tzc3Name", ignoreCase = true)
    }


    /**
     * 根据蓝牙广播名称获取对应的 precisions 值
     * @param name 蓝牙广播名称
     * @return precisions 值，未匹配时返回 1
     */
    fun getPrecisionByName(name: String?): Int {
        // A null or blank name returns the default 1 without reading the product group.
        if (name.isNullOrBlank()) return 1
        // Products are scanned in order and the first whose deviceNames lists this exact name
        // wins. No match, a null product list or a null precisions value all give 1.
        return getProductGroup().products
            ?.firstOrNull { it.deviceNames?.contains(name, ignoreCase = false) == true }
            ?.precisions ?: 1
    }

    /**
     * 判断产品分组类型是否匹配
     * @param type 产品类型
     * @return 是否匹配
     */
    override fun matchesType(type: Long): Boolean {
        // Only product groups of type 0 or 1 are accepted by this provider.
        return type == typeZero || type == typeOne
    }

    /**
     * 判断是否是 IS2S 设备
     * @param deviceName 设备名称
     * @return 是否是 IS2S 设备
     */
    fun isIs2sDevice(deviceName: String): Boolean {
        return deviceName.equals(is2sName, ignoreCase = true)
    }

    /**
     * 判断是否是 ADV 设备
     * @param deviceName 设备名称
     * @return 是否是 ADV 设备
     */
    fun isAdvDevice(deviceName: String): Boolean {
        return deviceName.equals(advName, ignoreCase = true)
    }

    /**
     * 判断是否是 ISC2 设备
     * @param deviceName 设备名称
     * @return 是否是 ISC2 设备
     */
    fun isIsc2Device(deviceName: String): Boolean {
        return deviceName.equals(isc2Name, ignoreCase = true)
    }

    /**
     * 判断设备名称是否属于多精度分档设备（ADV-9-5、SCALE-3LM、ADV-10-5、ADV-13-5）。
     *
     * @param name 设备广播名称
     */
    fun isMultiPrecisionDevice(name: String?): Boolean {
        // A null or blank name is never multi-precision.
        if (name.isNullOrBlank()) return false
        // These are prefix tests, so a name with a suffix after ADV-9-5, SCALE-3LM, ADV-10-5 or
        // ADV-13-5 still counts. ADV-15-8, ADV-11-5 and ADV-12-6 are not in this set.
        return name.startsWith(adv95Name, ignoreCase = true) ||
                name.startsWith(scale3LmName, ignoreCase = true) ||
                name.startsWith(adv105Name, ignoreCase = true) ||
                name.startsWith(adv135Name, ignoreCase = true)
    }

    /** 3LM 设备：广播名以 FENVATIA-SCALE-3LM 开头 */
    fun isScale3LmDevice(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        return name.startsWith(scale3LmName, ignoreCase = true)
    }

    /**
     * ADV-10-5：广播名以 FENVATIA-ADV-10-5 开头。
     */
    fun isAdv105Device(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        return name.startsWith(adv105Name, ignoreCase = true)
    }

    /** ADV-9-5：广播名以 FENVATIA-ADV-9-5 开头 */
    fun isAdv95Device(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        return name.startsWith(adv95Name, ignoreCase = true)
    }

    /** ADV-13-5：广播名以 FENVATIA-ADV-13-5 开头 */
    fun isAdv135Device(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        return name.startsWith(adv135Name, ignoreCase = true)
    }

    /**
     * 判断是否是 ISMA 设备
     * @param deviceName 设备名称
     * @return 是否是 ISMA 设备
     */
    fun isIsmaDevice(deviceName: String): Boolean {
        return deviceName.equals(ismaName, ignoreCase = true)
    }

    /**
     * 判断是否是 ISMW2 或 ISWM2 设备
     * @param deviceName 设备名称
     * @return 是否是 ISMW2 或 ISWM2 设备
     */
    fun isIsmw2OrIswm2Device(deviceName: String): Boolean {
        return deviceName.equals(ismw2Name, ignoreCase = true) ||
                deviceName.equals(iswm2Name, ignoreCase = true)
    }

    /**
     * 判断是否是 Scale mini5 设备
     * @param deviceName 设备名称
     * @return 是否是 Scale mini5 设备
     */
    fun isScaleMini5Device(deviceName: String): Boolean {
        return deviceName.equals(scaleMini5Name, ignoreCase = true)
    }

    /**
     * 判断是否是 Type 35 设备
     * @param name 设备名称
     * @return 是否是 Type 35 设备
     */
    fun isType35(name: String?): Boolean{
        // This is an exact, case-sensitive comparison with the string 35, and null gives false.
        return name == "35"
    }

    /**
     * 判断是否是 IS2P 设备
     * @param deviceName 设备名称
     * @return 是否是 IS2P 设备
     */
    fun isIs2pDevice(deviceName: String): Boolean {
        return deviceName.equals(is2pName, ignoreCase = true)
    }

    /**
     * 判断是否是已知的设备
     * @param deviceName 设备名称
     * @return 是否是已知的设备
     */
    fun isKnownDevice(deviceName: String): Boolean {
        // The six fixed names must match in full, ignoring case. Any other name counts only if it
        // starts with one of deviceNamePrefixes(), also ignoring case.
        return deviceName.equals(signalName, ignoreCase = true) ||
                deviceName.equals(isName, ignoreCase = true) ||
                deviceName.equals(alibabaM1502Name, ignoreCase = true) ||
                deviceName.equals(advName, ignoreCase = true) ||
                deviceName.equals(scaleName, ignoreCase = true) ||
                deviceName.equals(tzcName, ignoreCase = true) ||
                getDeviceNames().any {
                    deviceName.startsWith(it, ignoreCase = true)
                }
    }



    /**
     * 判断是否是 ISSE 设备
     * @param deviceName 设备名称
     * @return 是否是 ISSE 设备
     */
    fun isIsseDevice(deviceName: String): Boolean {
        return deviceName.equals(isseName, ignoreCase = true)
    }

    /**
     * 判断是否是 IS TC 设备
     * @param deviceName 设备名称
     * @return 是否是 IS TC 设备
     */
    fun isIsmTcDevice(deviceName: String): Boolean {
        return deviceName == "FENVATIA-ISM22TC"
    }
}
