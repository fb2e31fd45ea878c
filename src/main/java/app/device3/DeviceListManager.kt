/*
 * Keeps a listener supplied with the current user's bound devices, rebuilt from the local database
 * whenever device rows change. register attaches a DAO listener and schedules a first load. Each
 * database event reschedules one debounced Runnable on the ActivityStack handler. That Runnable
 * queries rows by user id, maps them to DeviceCommonBean and passes a set to the listener.
 * unregister swaps in a no-op listener and detaches the DAO listener.
 */
package app.device3

import app.storage.DatabaseConfig
import com.fenvatia.haoqing.device.bean.DeviceCommonBean
import com.fenvatia.haoqing.logic.bean.YmDevicesBean
import com.fenvatia.haoqing.logic.db.BindedScaleDBManager
import com.fenvatia.haoqing.logic.db.DataLogger
import com.fenvatia.haoqing.logic.db.EntityClassHolder
import com.fenvatia.lib.application.BaseApplication
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.ActivityStack

object DeviceListManager {

    /**
     * Debounce window: an event arriving within it cancels the pending refresh and restarts the
     * wait, so a burst of changes produces one query.
     */
    private const val REFRESH_DELAY_MS = 100L

    private val dbListener = lazy {
        DeviceDbListener()
    }

    /**
     * A single shared Runnable instance, so removeCallbacks in scheduleRefresh can find and cancel
     * the pending post.
     */
    private val refreshTask = lazy {
        Runnable {
            refreshDeviceList()
        }
    }

    private var refreshListener: ((Set<DeviceCommonBean>) -> Unit)? = null

    /**
     * Every handled insert, update or delete event schedules a refresh whatever rows it carries;
     * the rows are only logged.
     */
    private class DeviceDbListener : EntityClassHolder<YmDevicesBean>() {
        override fun onAfterUpdate(info: YmDevicesBean?) {
            scheduleRefresh()
        }

        override fun onAfterDelete(info: YmDevicesBean?) {
            DataLogger
                .info("DeviceInfoDbBridge onDelete:" + info.toString())
            scheduleRefresh()
        }

        override fun onBeforeInsert(info: YmDevicesBean?) {
            DataLogger
                .info("DeviceInfoDbBridge onCreate:" + info.toString())
            scheduleRefresh()
        }

        override fun onBatchDeleted(list: MutableList<YmDevicesBean?>?) {
            scheduleRefresh()
        }

        override fun onBatchInserted(list: MutableList<YmDevicesBean?>?) {
            DataLogger
                .info("DeviceInfoDbBridge onCreate:" + list?.size)
            scheduleRefresh()
        }
    }

    private fun scheduleRefresh() {
        // Cancel, then repost: for example, three updates 30 ms apart end in one refresh 100 ms
        // after the last one.
        ActivityStack.getInstance().getHandler().removeCallbacks(refreshTask.value)
        ActivityStack.getInstance().getHandler().postDelayed(refreshTask.value, REFRESH_DELAY_MS)
    }

    fun  register(refreshListener: (Set<DeviceCommonBean>) -> Unit) {
        // 设备变更事件注册
        DatabaseConfig.getInstance(BaseApplication.mContext)?.addDaoListener(dbListener.value)
       DeviceListManager.refreshListener = refreshListener
        // 首次拉取最新列表
        scheduleRefresh()
    }

    fun  unregister() {
        //移除设备变更事件监听
        refreshListener={}
        DatabaseConfig.getInstance(BaseApplication.mContext)?.removeDaoListener(dbListener.value)
    }

    private fun refreshDeviceList() {
        // With no top activity or no logged-in user the refresh ends without calling the listener,
        // and no retry is scheduled.
        if (ActivityStack.getInstance() == null) {
            return
        }
        if (ActivityStack.getInstance()?.getTopActivity() == null) {
            return
        }
        val userBase = UserInfoUtil.getInstance()?.getCurrentUser() ?: return
        val bindScaleManager = BindedScaleDBManager(BindedScaleDBManager.ACTION_QUERY_BY_USER_ID, arrayOf(userBase.userId))
        // A null or non-list result is dropped silently. An empty list still delivers an empty
        // set.
        val devices = bindScaleManager.query(YmDevicesBean::class.java) as? MutableList<YmDevicesBean>
        if (devices != null) {
            // Collected into a HashSet, so order is not kept and equal beans collapse into one.
            val deviceList = devices.map {
                DeviceCommonBean().apply {
                    nickName = it.name ?: ""
                    deviceName = it.deviceName ?: ""
                    // Numeric ids are converted to Long and missing strings become empty. Weight
                    // unit, picture URL and the two switches are copied as they are.
                    productId = it.productId.toLong()
                    bindId = it.deviceId.toLong()
                    macNo = it.macNo ?: ""
                    groupId = it.deviceGroup.toLong()
                    // Only a currentUse of exactly 1 marks the device as in use.
                    isCurrentUse = it.currentUse == 1
                    weightUnit = it.weightUnit
                    bigImgUrl = it.productPictureUrl
                    productName = it.productName ?: ""
                    smallItemMode = it.smallItemMode
                    heartRateSwitch = it.heartRateSwitch
                }
            }.toHashSet()
            refreshListener?.invoke(deviceList)
        }
    }
}
