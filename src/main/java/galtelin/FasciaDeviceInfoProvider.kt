/*
 * Classifies massage-gun devices by name for type id 5. Fixed model names are compared whole with
 * equals ignoring case, never by prefix, and grouped into the PB2, PB2X, PB2S and PB2SLM checks.
 * isFasciaDevice tries those before an exact match against the inherited getDeviceNames().
 * getFasciaDevice and hasDevices go through the inherited device lookups, the former keeping only
 * devices whose groupId is 5.
 */
package galtelin

import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import deviceinfo.DeviceGroupListener

/**
 * 筋膜枪设备信息提供者
 */
object FasciaDeviceInfoProvider : DeviceGroupListener() {
    private val TAG = FasciaDeviceInfoProvider::class.simpleName
    const val TYPE_ID = 5L
    
    // 设备型号
    const val MODEL_PB2 = "FENVATIA-FGun-PB2"     // 普通PB2版本
    const val MODEL_PB2LM = "FENVATIA-FGun-PB2LM" // 勒流PB2版本
    const val MODEL_PB2X = "FENVATIA-FGun-PB2X"   // PB2X版本
    const val MODEL_PB2S = "FENVATIA-FGun-PB2S"   // PB2S版本
    const val MODEL_PB2SLM = "FENVATIA-FGun-PB2SLM" // PB2SLM版本
    const val MODEL_YM_PB2 = "YM-FGun-PB2"      // YM-FGun-PB2 版本
    const val MODEL_YM_PB2X = "YM-FGun-PB2X"    // YM-FGun-PB2X 版本
    
    override fun matchesType(typeId: Long): Boolean = typeId == TYPE_ID

    fun hasDevices(): Boolean = getDevices().isNotEmpty()
    
    /**
     * 判断是否为筋膜枪设备
     */
    fun isFasciaDevice(deviceName: String?): Boolean {
        // Null, empty or whitespace-only names are rejected before any comparison.
        if (deviceName.isNullOrBlank()) return false
        
        // 检查是否为PB2系列设备
        if (isPb2Device(deviceName)) return true
        if (isPb2XDevice(deviceName)) return true
        if (isPb2SDevice(deviceName)) return true
        if (isPb2SlmDevice(deviceName)) return true
        
        // 检查是否为其他筋膜枪设备
        return getDeviceNames().any { it.equals(deviceName, true) }
    }
    
    /**
     * 判断是否为PB2勒流设备
     */
    fun isPb2LmDevice(deviceName: String?): Boolean {
        if (deviceName.isNullOrBlank()) return false
        
        return deviceName.equals(MODEL_PB2LM, true)
    }
    
    /**
     * 判断是否为PB2SLM勒流设备
     */
    fun isPb2SlmDevice(deviceName: String?): Boolean {
        if (deviceName.isNullOrBlank()) return false
        
        return deviceName.equals(MODEL_PB2SLM, true)
    }
    
    /**
     * 判断是否为普通PB2设备
     */
    fun isPb2Device(deviceName: String?): Boolean {
        if (deviceName.isNullOrBlank()) return false
        
        // Covers the LM and YM variants too, so "YM-FGun-PB2" counts as plain PB2 while
        // "YM-FGun-PB2X" does not.
        return deviceName.equals(MODEL_PB2, true) || 
               deviceName.equals(MODEL_PB2LM, true) || 
               deviceName.equals(MODEL_YM_PB2, true)
    }
    
    /**
     * The plain PB2 family (PB2, PB2LM, PB2X and their YM names): no hot compress, no smart courses,
     * and the use guide skips its first page. PB2S/PB2SLM are not in it.
     */
    fun isPb2Family(deviceName: String?): Boolean = isPb2Device(deviceName) || isPb2XDevice(deviceName)

    /**
     * 判断是否为PB2S设备
     */
    fun isPb2SDevice(deviceName: String?): Boolean {
        if (deviceName.isNullOrBlank()) return false
        
        return deviceName.equals(MODEL_PB2S, true)
    }
    
    /**
     * 判断是否为PB2X设备
     */
    fun isPb2XDevice(deviceName: String?): Boolean {
        if (deviceName.isNullOrBlank()) return false
        
        return deviceName.equals(MODEL_PB2X, true) || 
               deviceName.equals(MODEL_YM_PB2X, true)
    }
    
    /**
     * 根据设备名获取筋膜枪设备信息
     */
    fun getFasciaDevice(deviceName: String?): DeviceCommonBean? {
        if (deviceName == null) return null
        val device = getDevice(deviceName)
        // Only a device whose groupId equals TYPE_ID (5) is returned; any other group gives null.
        return if (device.groupId == TYPE_ID) device else null
    }
}
