/*
 * Keeps a cache of known devices and the latest product group list, and passes both to five
 * category providers and to AppDeviceInfoProvider. init fills the provider set first and only then
 * subscribes to DeviceListManager and asks DeviceGroupManager for groups, so any callback that
 * arrives afterwards finds the providers in place. Each update reaches every provider, filtered by
 * that provider's isSupportedGroup check. release releases and drops the providers and detaches
 * both sources.
 */
package app.device2

import app.device3.DeviceGroupManager
import app.device3.DeviceListManager
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.device.bean.DeviceProductGroupBean
import deviceinfo.DeviceGroupListener
import galtelin.AppDeviceInfoProvider
import galtelin.EmsDeviceInfoProvider
import galtelin.FasciaDeviceInfoProvider
import galtelin.GripDeviceInfoProvider
import galtelin.RopeDeviceInfoProvider
import galtelin.ScaleDeviceInfoProvider

object DeviceInfoCore {

    /**
     * A HashSet, so devices that are equal collapse into one entry; every device update replaces
     * its whole contents.
     */
    private val deviceCache: MutableSet<DeviceCommonBean> by lazy { HashSet() }

    private var groupList: MutableList<DeviceProductGroupBean> = arrayListOf()

    /**
     * This is a set, so a second init adds no provider twice.
     */
    private val observers: MutableSet<DeviceGroupListener> = HashSet()

    fun init() {
        registerObservers()
        DeviceListManager.register(onDeviceSetChanged)
        DeviceGroupManager.loadGroups(onProductGroupsChanged)
    }

    fun release() {
        unregisterObservers()
        DeviceListManager.unregister()
        DeviceGroupManager.useDefaultListener()
    }

    private fun registerObservers() {
        observers.add(ScaleDeviceInfoProvider)
        observers.add(RopeDeviceInfoProvider)
        observers.add(EmsDeviceInfoProvider)
        observers.add(GripDeviceInfoProvider)
        observers.add(FasciaDeviceInfoProvider)
        AppDeviceInfoProvider.setProviders(observers)
    }

    private fun unregisterObservers() {
        observers.forEach {
            it.release()
        }
        observers.clear()
        AppDeviceInfoProvider.clearProviders()
    }

    private val onDeviceSetChanged = { devices: Set<DeviceCommonBean> -> updateDevices(devices) }

    private val onProductGroupsChanged = { groups: List<DeviceProductGroupBean> -> updateProductGroups(groups.toMutableList()) }

    private fun updateDevices(devices: Set<DeviceCommonBean>) {
        deviceCache.clear()
        deviceCache.addAll(devices)
        AppDeviceInfoProvider.updateDevices(deviceCache)
        // A provider whose isSupportedGroup rejects every device is still called, with an empty
        // list.
        observers.forEach { observer ->
            observer.onDevicesChanged(deviceCache.filter { observer.isSupportedGroup(it.groupId) }.toList())
        }
    }

    private fun updateProductGroups(groups: MutableList<DeviceProductGroupBean>) {
        groupList = groups
        AppDeviceInfoProvider.replaceProducts(groups)
        // A group accepted by several providers goes to each of them. An empty list calls no
        // provider but still replaces the products in AppDeviceInfoProvider.
        observers.forEach { observer ->
            groups.filter { observer.isSupportedGroup(it.groupId) }.forEach {
                observer.onProductGroupChanged(it)
            }
        }
    }

}
