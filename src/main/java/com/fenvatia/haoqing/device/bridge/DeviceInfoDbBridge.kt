/*
 * Keeps a callback supplied with the current user's bound devices, reloaded from the YmDevicesBean
 * table whenever that table changes. The change listener and setRefreshListener both go through
 * refreshBindInfo, which debounces on the ActivityStack handler. The delayed runnable then queries
 * the rows, maps each to a DeviceCommonBean and hands the resulting set to the single stored
 * callback. Call setRefreshListener to register for database changes and get an initial load, and
 * release to unregister.
 */
package com.fenvatia.haoqing.device.bridge

import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.db.DatabaseManager
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import logging.AppLogger
import com.fenvatia.haoqing.logic.db.DbChangeListener
import com.fenvatia.haoqing.logic.db.DbQuery
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication

/**
 * 设备信息数据库监听桥接
 * 监听 YmDevicesBean 表的变化
 */
object DeviceInfoDbBridge {
    /**
     * Debounce window: a burst of changes arriving within 100 ms of each other collapses into one
     * query, run 100 ms after the last change.
     */
    private const val REFRESH_DELAY_MS = 100L

    /**
     * Shared by the runnable and release; the last caller of setRefreshListener replaces any
     * earlier callback.
     */
    private var refreshListener: ((Set<DeviceCommonBean>) -> Unit)? = null



    /**
     * Lazy single instance, so release unregisters the same object that setRefreshListener
     * registered; every callback ignores its payload and just schedules a full reload.
     */
    private val bindInfoListener by lazy {
        object : DbChangeListener<YmDevicesBean>() {
            override fun onCreateAll(allItems: List<YmDevicesBean?>?) {
                AppLogger.log("DeviceInfoDbBridge onCreate:${allItems?.size}")
                refreshBindInfo()
            }

            override fun onUpdateAll(allItems: List<YmDevicesBean?>?) {
                refreshBindInfo()
            }

            override fun onCreateItem(createItem: YmDevicesBean?) {
                AppLogger.log("DeviceInfoDbBridge onCreate:${createItem?.toString()}")
                refreshBindInfo()
            }

            override fun onDeleteItem(garbageItem: YmDevicesBean?) {
                AppLogger.log("DeviceInfoDbBridge onDelete:${garbageItem?.toString()}")
                refreshBindInfo()
            }

            override fun onUpdateItem(updateItem: YmDevicesBean?) {
                refreshBindInfo()
            }
        }
    }

    /**
     * 刷新设备通用列表
     */
    private val bindInfoRefreshRunnable by lazy {
        Runnable {
            // With no current activity the refresh is dropped, not retried, until the next
            // database change or setRefreshListener call.
            if (ActivityStack.getInstance() == null ||
                ActivityStack.getInstance()?.getCurrentActivity() == null) {
                return@Runnable
            }
            val userBase = UserManager.getInstance()?.getCurrentUser() ?: return@Runnable

            // If the result is not a list, the runnable ends silently and the callback is not
            // invoked.
            val devicesList = DbQuery(
                3,
                userBase.userId
            ).query(YmDevicesBean::class.java) as? MutableList<YmDevicesBean> ?: return@Runnable

            // Items that DeviceCommonBean's equals treats as equal collapse into one entry.
            val deviceCommonList = HashSet<DeviceCommonBean>()
            devicesList.forEach { ymDeviceBean ->
                deviceCommonList.add(
                    DeviceCommonBean().apply {
                        // Nullable text fields default to "", and currentUse maps 1 to true and
                        // any other value to false.
                        nickName = ymDeviceBean.name ?: ""
                        deviceName = ymDeviceBean.deviceName ?: ""
                        productId = ymDeviceBean.productId
                        bindId = ymDeviceBean.deviceId
                        macNo = ymDeviceBean.macNo ?: ""
                        groupId = ymDeviceBean.deviceGroup
                        currentUse = ymDeviceBean.currentUse == 1
                        weightUnit = ymDeviceBean.weightUnit
                        bigImgUrl = ymDeviceBean.productPictureUrl
                        productName = ymDeviceBean.productName ?: ""
                        smallItemMode = ymDeviceBean.smallItemMode
                        heartRateSwitch = ymDeviceBean.heartRateSwitch
                    }
                )
            }

            // Runs on the handler's thread, not on the thread that reported the database change.
            refreshListener?.invoke(deviceCommonList)
        }
    }

    /**
     * 刷新绑定信息
     */
    fun refreshBindInfo() {
        // Removing first and then posting makes each call restart the 100 ms delay instead of
        // queuing another run.
        ActivityStack.getInstance().getHandler().removeCallbacks(bindInfoRefreshRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(bindInfoRefreshRunnable, REFRESH_DELAY_MS)
    }

    /**
     * 设置刷新监听器
     */
    fun setRefreshListener(refreshListener: (Set<DeviceCommonBean>) -> Unit) {
        // The callback is stored before the immediate refresh so that the first load reaches it
        // without waiting for a table change.
        val databaseManager = DatabaseManager.getInstance(BaseApplication.mContext)
        databaseManager?.registerListener(bindInfoListener)
        this.refreshListener = refreshListener
        refreshBindInfo()
    }

    /**
     * 释放资源
     */
    fun release() {
        // The callback is swapped for a no-op rather than cleared, so a run that is already posted
        // still executes but delivers nothing.
        refreshListener = {}
        val databaseManager = DatabaseManager.getInstance(BaseApplication.mContext)
        databaseManager?.unregisterListener(bindInfoListener)
    }
}
