/*
 * Turns changes in the device database table into a debounced refresh that queries the current
 * user's devices, maps them into DeviceCommonBean entries and hands the set to a single registered
 * callback. Every database callback funnels into scheduleRefresh, which restarts a timer on the
 * activity stack's handler, and the runnable then runs the query on that handler. register
 * attaches the database listener, stores the callback and triggers a first refresh; unregister
 * swaps the callback for a no-op and detaches.
 */
package com.fenvatia.scale.deviceinfo.bridge

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.ui.ActivityStack
import unnamed.DbListener
import logging.DebugLogger
import unnamed.QueryBuilder
import unnamed.YmDevicesManager

object DeviceInfoDbBridge {

    private const val refreshDelayMs = 100L

    private lateinit var mRefreshListener: (MutableSet<DeviceCommonBean>) -> Unit

    private val bindInfoListener by lazy {
        object : DbListener<YmDevicesBean>() {
            override fun onCreate(list: MutableList<YmDevicesBean>?) {
                DebugLogger.instance.log("DeviceInfoDbBridge onCreate:${list?.size}")
                scheduleRefresh()
            }

            override fun onUpdate(list: MutableList<YmDevicesBean>?) {
                scheduleRefresh()
            }

            override fun onCreate(bean: YmDevicesBean?) {
                DebugLogger.instance.log("DeviceInfoDbBridge onCreate:${bean?.toString()}")
                scheduleRefresh()
            }

            override fun onDelete(bean: YmDevicesBean?) {
                DebugLogger.instance.log("DeviceInfoDbBridge onDelete:${bean?.toString()}")
                scheduleRefresh()
            }

            override fun onUpdate(bean: YmDevicesBean?) {
                scheduleRefresh()
            }
        }
    }

    /**
     * Built once so removeCallbacks can match the same instance; it stops quietly when there is no
     * activity stack, no top activity, no logged-in user, or the query result is not a mutable
     * list.
     */
    private val bindInfoRefreshRunnable by lazy {
        Runnable {
            if (ActivityStack.getInstance() == null) {
                return@Runnable
            }

            if (ActivityStack.getInstance()?.topActivity == null) {
                return@Runnable
            }
            val user = UserManager.getInstance()?.userBase ?: return@Runnable
            val list = QueryBuilder(3, user.userId).query(YmDevicesBean::class.java) as? MutableList<YmDevicesBean> ?: return@Runnable
            val bindInfoList = HashSet<DeviceCommonBean>()
            list.forEach {
                bindInfoList.add(DeviceCommonBean().apply {
                    // Missing text fields become empty strings; currentUse is true only when the
                    // stored value is exactly 1.
                    nickName = it.name ?: ""
                    deviceName = it.deviceName ?: ""
                    productId = it.productId
                    bindId = it.deviceId
                    macNo = it.macNo ?: ""
                    groupId = it.deviceGroup
                    currentUse = it.currentUse == 1
                    weightUnit = it.weightUnit
                    bigImgUrl = it.productPictureUrl
                    productName = it.productName ?: ""
                    smallItemMode = it.smallItemMode
                })
            }
            // scheduleRefresh is public, so a refresh can fire before register has ever stored a
            // callback.
            if (::mRefreshListener.isInitialized) {
                mRefreshListener.invoke(bindInfoList)
            }
        }
    }

    // Debounces bursts of database changes into a single refresh.
    fun scheduleRefresh() {
        // Removing the pending post first means, e.g., three changes 30 ms apart produce one query
        // 100 ms after the last.
        ActivityStack.getInstance().handler.removeCallbacks(bindInfoRefreshRunnable)
        ActivityStack.getInstance().handler.postDelayed(bindInfoRefreshRunnable, refreshDelayMs)
    }

    fun register(refreshListener: (MutableSet<DeviceCommonBean>) -> Unit) {
        YmDevicesManager.getInstance(MainApplication.mContext)?.registerListener(bindInfoListener)
        this.mRefreshListener = refreshListener
        scheduleRefresh()
    }

    fun unregister() {
        // After this, a refresh already posted still runs its query, but its result goes to the
        // no-op and is discarded.
        mRefreshListener = {}
        YmDevicesManager.getInstance(MainApplication.mContext)?.unregisterListener(bindInfoListener)
    }
}
