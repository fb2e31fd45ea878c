/*
 * Holds, in one process-wide object, the latest bound-device set and product-group list, and
 * passes each change on to a fixed set of device-info observers. register() first adds the
 * observers and hands them to AppDeviceInfoProvider, then subscribes to a database bridge and a
 * shared-preferences bridge. Each database refresh replaces the device cache and sends every
 * observer only the devices whose group it supports. Each preferences refresh replaces the group
 * list and sends every observer each supported group, one group at a time. unregister() releases
 * the observers and then both bridges.
 */
package com.fenvatia.haoqing.device

import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean
import com.fenvatia.haoqing.device.bridge.DeviceInfoDbBridge
import com.fenvatia.haoqing.device.bridge.DeviceInfoSpBridge
import com.fenvatia.haoqing.device.galtelin.AppDeviceInfoProvider
import com.fenvatia.haoqing.device.galtelin.BandDeviceInfo
import com.fenvatia.haoqing.device.galtelin.CameraDeviceInfo
import com.fenvatia.haoqing.device.galtelin.GalteLinUtils
import com.fenvatia.haoqing.device.galtelin.DeviceTypeChecker
import com.fenvatia.haoqing.device.galtelin.ScaleAccessoryDeviceInfo
import deviceinfo.DeviceInfoObserver

object DeviceInfoCore {

    private var productGroups: List<DeviceProductGroupBean> = ArrayList()
    private val deviceBindInfoCache: MutableSet<DeviceCommonBean> by lazy { HashSet() }
    /**
     * A HashSet, so calling register() again adds no duplicate observers.
     */
    private val observers: MutableSet<DeviceInfoObserver> = HashSet()

    /**
     * The cache is cleared and refilled rather than merged. For example, if the cache holds
     * devices of groups A and B, an observer that supports only A receives only the A devices.
     */
    private val dbRefreshListener: (Set<DeviceCommonBean>) -> Unit = { deviceCommonBeans ->
        deviceBindInfoCache.clear()
        deviceBindInfoCache.addAll(deviceCommonBeans)
        AppDeviceInfoProvider.updateDeviceBindInfo(deviceBindInfoCache)
        observers.forEach { observer ->
            val filteredDevices = deviceBindInfoCache.filter { observer.isGroupSupported(it.groupId) }
            observer.onDeviceBindInfoChanged(filteredDevices.toSet())
        }
    }

    private val spRefreshListener: (List<DeviceProductGroupBean>) -> Unit = { groups ->
        productGroups = groups
        AppDeviceInfoProvider.setProductInfoList(productGroups)
        observers.forEach { observer ->
            productGroups.forEach { group ->
                if (observer.isGroupSupported(group.groupId)) {
                    observer.onProductGroupChanged(group)
                }
            }
        }
    }

    private fun registerObservers() {
        observers.apply {
            add(DeviceTypeChecker)
            add(GalteLinUtils)
            add(BandDeviceInfo)
            add(ScaleAccessoryDeviceInfo)
            add(CameraDeviceInfo)
        }
        AppDeviceInfoProvider.setAllProviders(observers)
    }

    private fun unregisterObservers() {
        observers.forEach { it.release() }
        observers.clear()
        AppDeviceInfoProvider.clearProviders()
    }

    fun register() {
        // Observers are added before the bridges are hooked up, so they are in place for any
        // refresh the bridges deliver.
        registerObservers()
        DeviceInfoDbBridge.register(dbRefreshListener)
        DeviceInfoSpBridge.register(spRefreshListener)
    }

    fun unregister() {
        // Each observer's release() is called before the set and the provider are cleared, and
        // only then are the bridges released.
        unregisterObservers()
        DeviceInfoDbBridge.release()
        DeviceInfoSpBridge.release()
    }
}
