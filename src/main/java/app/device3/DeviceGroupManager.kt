/*
 * Reads product group JSON from the device service, parses it with fastjson into
 * DeviceProductGroupBean items and passes them to a callback held by the singleton. notifyListener
 * pushes later lists to that same callback, and useDefaultListener swaps in a no-op so later
 * pushes go nowhere.
 */
package app.device3

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean
import app.logging.FileLogger
import app.registry.ServiceRegistry

object DeviceGroupManager {

    private var refreshListener: ((List<DeviceProductGroupBean>) -> Unit)? = null

    fun loadGroups(
        refreshListener: (List<DeviceProductGroupBean>) -> Unit
    ) {
        // Stored before parsing, so notifyListener reaches this callback afterwards.
        this.refreshListener = refreshListener
        val json = ServiceRegistry.getInstance().getDevice().getProductInfo()
        val displayedProductGroups = ArrayList<DeviceProductGroupBean>()
        // Null or empty JSON gives the listener an empty list. A parse exception is only logged,
        // and the listener is not called.
        if (!TextUtils.isEmpty(json)) {
            try {
                val displayedProductGroups = JSON.parseArray(json, DeviceProductGroupBean::class.java)
                this.refreshListener?.invoke(displayedProductGroups)
            } catch (e: Exception) {
                FileLogger.error("DevicePreferences", "json转换异常 ：" + e.message)
            }
        } else {
            this.refreshListener?.invoke(displayedProductGroups)
        }
    }
    fun notifyListener(groupList: List<DeviceProductGroupBean>) {
        refreshListener?.invoke(groupList)
    }

    fun useDefaultListener() {
        refreshListener = {}
    }
}
