/*
 * Classifies jump-rope devices by name for type id 4, which AppDeviceInfoProvider.getPageUrl maps
 * to the boot guide page. Each check returns false for null, then compares against fixed model
 * names ignoring case. Only isSjr1Device uses a prefix; every other check needs the whole name.
 * isRopeDevice combines the series, heart-rate and Rope 3/2S checks, then falls back to an exact
 * match against the inherited getDeviceNames(). AppDeviceInfoProvider calls isSjr1Device and
 * isRopeDevice to pick pictures and type ids.
 */
package galtelin

import deviceinfo.DeviceGroupListener

/**
 * 跳绳设备信息提供者
 */
object RopeDeviceInfoProvider : DeviceGroupListener() {
    private val TAG = RopeDeviceInfoProvider::class.simpleName

    // 设备型号常量
    const val MODEL_SJR1 = "YM-SJR1"
    const val MODEL_ROPE_S2 = "YM-ROPE-S2"
    const val MODEL_MW_ROPE_S1 = "MW-ROPE-S1"
    const val MODEL_ROPE_HR = "YM-ROPE-HR"
    const val MODEL_ROPE_HR_PRO = "YM-ROPE-HR-PRO"
    const val MODEL_ROPE_P2 = "YM-ROPE-P2"
    
    // 跳绳设备
    const val MODEL_BRAND_ROPE_HR = "FENVATIA-ROPE-HR"  // 喵喵小绳(心率版)
    const val MODEL_BRAND_ROPE_HRGO = "FENVATIA-ROPE-HRGO"  // 喵喵小绳(心率goC版)
    const val MODEL_ROPE_S2N = "FENVATIA-Rope-S2N"  // 跳绳S2N
    const val MODEL_ROPE_S2GO = "FENVATIA-Rope-S2GO"  // 跳绳S2GO
    const val MODEL_ROPE_2GOLM = "FENVATIA-Rope-2GOLM" // 勒流跳绳2GO
    const val MODEL_ROPE_2S = "FENVATIA-Rope-2S"  // 跳绳2S
    const val MODEL_ROPE_3 = "FENVATIA-Rope-3"  // 跳绳3
    
    const val TYPE_ID = 4L


    override fun matchesType(typeId: Long): Boolean = typeId == TYPE_ID

    /**
     * 判断是否为跳绳相关设备
     */
    fun isRopeDevice(deviceName: String?): Boolean {
        // Any one check passing returns true, so order only affects cost, with the name list as
        // the last resort.
        if (deviceName == null) return false
        if (isRopeSeriesDevice(deviceName)) return true
        if (isRopeHrDevice(deviceName)) return true
        if (isRope3OrTwoSDevice(deviceName)) return true
        
        return getDeviceNames().any { modelName ->
            deviceName.equals(modelName, true)
        }
    }

    /**
     * 判断是否为心率跳绳设备
     */
    fun isRopeHrDevice(deviceName: String?): Boolean {
        if (deviceName == null) return false
        // Exact names only: "YM-ROPE-HR-PRO" is listed on its own because "YM-ROPE-HR" is not
        // matched as a prefix.
        return deviceName.equals(MODEL_ROPE_HR, true) ||
               deviceName.equals(MODEL_ROPE_HR_PRO, true) ||
               deviceName.equals(MODEL_ROPE_P2, true) || 
               deviceName.equals(MODEL_BRAND_ROPE_HR, true) ||
               deviceName.equals(MODEL_BRAND_ROPE_HRGO, true)
    }
    
    /**
     * 判断是否为喵喵小绳(心率版)或喵喵小绳(心率goC版)
     */
    fun isRopeHrOrHrGoDevice(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return deviceName.equals(MODEL_BRAND_ROPE_HR, true) || 
               deviceName.equals(MODEL_BRAND_ROPE_HRGO, true)
    }
    
    /**
     * 判断是否为勒流跳绳2GO设备
     */
    fun isRope2GolmDevice(deviceName: String?): Boolean {
        // A null name gives false through the elvis operator.
        return deviceName?.let {
            it.equals(MODEL_ROPE_2GOLM, true)
        } ?: false
    }

    /**
     * 判断是否为MW-ROPE-S1设备
     */
    fun isMwRopeS1Device(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return deviceName.equals(MODEL_MW_ROPE_S1, true)
    }

    
    /**
     * 判断是否为有氧跳绳
     */
    fun isSjr1Device(deviceName: String?): Boolean {
        if (deviceName == null) return false
        // Prefix match, so serial-suffixed names such as "YM-SJR1-0A" count, unlike the exact
        // checks elsewhere.
        return deviceName.startsWith(MODEL_SJR1, true)
    }
    
    /**
     * 判断是否为跳绳设备
     */
    fun isRopeSeriesDevice(deviceName: String?): Boolean {
        if (deviceName == null) return false
        // The series check accepts SJR1 by prefix, MW-ROPE-S1 exactly, or any S2-family name.
        return isSjr1Device(deviceName) || isMwRopeS1Device(deviceName) || isRopeS2Device(deviceName)
    }
    
    /**
     * 判断是否为ROPE-S2系列设备
     */
    fun isRopeS2Device(deviceName: String?): Boolean {
        if (deviceName == null) return false
        // The S2 family includes S2GO, S2N and 2GOLM, so names accepted by isRope2GolmDevice are
        // also S2 devices.
        return deviceName.equals(MODEL_ROPE_S2, true) || 
               deviceName.equals(MODEL_ROPE_S2GO, true) || 
               deviceName.equals(MODEL_ROPE_2GOLM, true) ||
               deviceName.equals(MODEL_ROPE_S2N, true)
    }

    
    /**
     * 判断是否为ROPE-S2GO设备
     */
    fun isRopeS2GoDevice(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return deviceName.equals(MODEL_ROPE_S2GO, true)
    }
    
    /**
     * 判断是否为ROPE-S2N设备
     */
    fun isRopeS2nDevice(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return deviceName.equals(MODEL_ROPE_S2N, true)
    }
    
    /**
     * 判断是否为跳绳3或跳绳2S设备
     */
    fun isRope3OrTwoSDevice(deviceName: String?): Boolean {
        if (deviceName == null) return false
        return deviceName.equals(MODEL_ROPE_3, true) || 
               deviceName.equals(MODEL_ROPE_2S, true)
    }
}
