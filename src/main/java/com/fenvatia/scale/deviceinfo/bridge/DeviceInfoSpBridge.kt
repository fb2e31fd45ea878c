/*
 * Relays product-group lists to one registered callback, seeding it from the cached device
 * preferences at registration and forwarding later lists through notifyRefresh.
 */
package com.fenvatia.scale.deviceinfo.bridge

import com.fenvatia.scale.deviceinfo.bean.DeviceProductGroupBean
import app.registry.ServiceRegistry

object DeviceInfoSpBridge {

    private lateinit var mRefreshListener: (MutableList<DeviceProductGroupBean>) -> Unit

    /**
     * Lists sent before any register, or after unregister swaps in a no-op, are dropped.
     */
    fun notifyRefresh(groupList: MutableList<DeviceProductGroupBean>) {
        if(::mRefreshListener.isInitialized) {
            mRefreshListener.invoke(groupList)
        }
    }

    fun register(refreshListener: (MutableList<DeviceProductGroupBean>) -> Unit) {
        this.mRefreshListener = refreshListener

        val cache = ServiceRegistry.getInstance().devicePreferences.cache
        refreshListener.invoke(cache)
    }

    fun unregister() {
        mRefreshListener = {}
    }
}
