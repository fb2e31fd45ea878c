/*
 * Keeps an in-memory copy of the user's bound devices and product groups and fans each update out
 * to a fixed set of providers. start registers the providers first, then hooks into the database
 * bridge, which delivers bind lists after a short delay, and the preferences bridge, which
 * delivers cached groups at once, so the providers must already be in place. stop releases the
 * providers and detaches both bridges.
 */
package com.fenvatia.scale.deviceinfo.basic

import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.bean.DeviceProductGroupBean
import com.fenvatia.scale.deviceinfo.bridge.DeviceInfoDbBridge
import com.fenvatia.scale.deviceinfo.bridge.DeviceInfoSpBridge
import galtelin.AppDeviceInfoProvider
import com.fenvatia.scale.deviceinfo.galtelin.BandDeviceProvider
import com.fenvatia.scale.deviceinfo.galtelin.BleGalteLin
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinHelper
import deviceinfo.DeviceGroupListener
import com.fenvatia.scale.deviceinfo.galtelin.DeviceTypeChecker
import com.fenvatia.scale.deviceinfo.net.DeviceCommonHttpModel

object DeviceInfoCore {

    /**
     * Cleared and refilled on each database refresh rather than reassigned.
     */
    private val deviceBindInfoCache: MutableSet<DeviceCommonBean> by lazy { HashSet() }

    private var productGroups: List<DeviceProductGroupBean> = arrayListOf()

    private val refreshHandlers: MutableSet<BaseDeviceInfoProvider> = HashSet()

    private val deviceCommonHttpModel by lazy { DeviceCommonHttpModel() }

    val sharedCommonHttpModel: DeviceCommonHttpModel
        @JvmStatic get() = deviceCommonHttpModel

    /**
     * Each handler receives only the bind entries whose groupId it reports as supported; e.g. with
     * entries in groups 1 and 2 and a handler supporting only 1, it gets a one-item list.
     */
    private val dbRefreshListener: (MutableSet<DeviceCommonBean>) -> Unit = {
        deviceBindInfoCache.clear()
        deviceBindInfoCache.addAll(it)
        AppDeviceInfoProvider.instance.setBindInfos(deviceBindInfoCache)
        refreshHandlers.forEach { handler ->
            val infos = deviceBindInfoCache.filter {
                handler.isGroupSupported(it.groupId)
            }
            handler.updateBindInfo(infos.toMutableList())
        }
    }

    /**
     * Unlike bind info, groups are delivered one call per supported group, so a handler supporting
     * two groups gets updateProductGroup twice.
     */
    private val spRefreshListener: (MutableList<DeviceProductGroupBean>) -> Unit = {
        productGroups = it
        AppDeviceInfoProvider.instance.setProductInfoList(productGroups)
        refreshHandlers.forEach { handler ->
            productGroups.forEach { groupBean ->
                if (handler.isGroupSupported(groupBean.groupId)) {
                    handler.updateProductGroup(groupBean)
                }
            }
        }
    }

    private fun registerRefreshHandlers() {
        refreshHandlers.add(DeviceTypeChecker)
        refreshHandlers.add(GalteLinHelper)
        refreshHandlers.add(DeviceGroupListener)
        refreshHandlers.add(BandDeviceProvider)
        refreshHandlers.add(BleGalteLin.DeviceRegistry)

        AppDeviceInfoProvider.instance.setProviders(refreshHandlers)
    }

    /**
     * Each handler is released before the set is cleared, so start can register them again
     * afterwards.
     */
    private fun unregisterRefreshHandlers() {
        refreshHandlers.forEach {
            it.release()
        }
        refreshHandlers.clear()

        AppDeviceInfoProvider.instance.clearProviders()
    }

    fun start() {
        registerRefreshHandlers()
        DeviceInfoDbBridge.register(dbRefreshListener)
        DeviceInfoSpBridge.register(spRefreshListener)
    }

    fun stop() {
        unregisterRefreshHandlers()
        DeviceInfoDbBridge.unregister()
        DeviceInfoSpBridge.unregister()
    }
}
