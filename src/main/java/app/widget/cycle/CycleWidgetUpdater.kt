/*
 * Pushes two status values for the stored user and the current day to one registered callback. A
 * user notification schedules a delayed refresh on the shared handler, and each reschedule first
 * drops any pending refresh, so a burst of notifications produces one update two seconds after the
 * last one. The refresh reads both values from the registry cache, keyed by user id and a day
 * value, and then invokes the callback if one is set. cancel clears the callback and any pending
 * refresh.
 */
package app.widget.cycle

import android.content.Context
import app.date.DateUtils2
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import app.widget.refresh.UserRefreshListener
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.ui.ActivityStack
import java.util.Date

class CycleWidgetUpdater : UserRefreshListener {

    private var callback: ((context: Context, periodStatus: Int, fertileStatus: Int) -> Unit)? = null

    /*
        延迟刷新，当更新相关数据时，倒计时后获取数据
     */
    private val refreshTask = Runnable { refresh() }

    override fun notifyUser(userBase: UserBase) {
        // Each notification restarts the 2000 ms countdown.
        scheduleRefresh(2000)
    }

    private fun refresh() {
        val context = BaseApplication.mContext
        dispatchUpdate(context)
    }

    fun getPeriodStatus(uid: Int, time: Int): Int {
        return ServiceRegistry.getInstance().cache.getDrinkCount(uid, time)
    }

    fun getFertileStatus(uid: Int, time: Int): Int {
        return ServiceRegistry.getInstance().cache.getDrinkGoal(uid, time)
    }

    fun dispatchUpdate(context: Context) {
        val uid = UserInfoUtil.getInstance().storedUId
        // Both lookups share this day key, so they read the same day's cache entries.
        val time = DateUtils2.startOfDaySeconds(Date())
        val periodStatus = getPeriodStatus(uid, time)
        val fertileStatus = getFertileStatus(uid, time)
        callback?.invoke(context, periodStatus, fertileStatus)
    }

    fun setOnStatusUpdate(action: (context: Context, periodStatus: Int, fertileStatus: Int) -> Unit) {
        callback = action
    }

    fun scheduleRefresh(delayMillis: Long) {
        // Removing first keeps at most one refresh pending, so a new call postpones the refresh
        // rather than adding a second one.
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
        ActivityStack.getInstance().handler.postDelayed(refreshTask, delayMillis)
    }

    fun cancel() {
        callback = null
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
    }
}
