package runningtask

import android.content.Context
import app.date.DateUtils2
import app.date.NumberUtils
import app.util7.UserInfoUtil
import app.widget.refresh.UserRefreshListener
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.running.db.RunSimpleDbManager
import com.fenvatia.haoqing.running.service.bean.RunRecordBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import java.util.Date

/**
 * The running widget's task: after a delay it adds up the distance of the current user's runs
 * stored today and hands it, in km, to the broadcaster that WidgetRefresher sets.
 */
class RunningWidgetTask : UserRefreshListener {

    /** Only one broadcaster is held; setBroadcaster replaces any earlier one. */
    private var broadcaster: ((context: Context, distance: String) -> Unit)? = null

    private val refreshTask = Runnable { refresh() }

    override fun notifyUser(userBase: UserBase) {
        postDelayed(2000)
    }

    fun setBroadcaster(action: (context: Context, distance: String) -> Unit) {
        broadcaster = action
    }

    fun postDelayed(delayMillis: Long) {
        // Removing first keeps at most one pending refresh.
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
        ActivityStack.getInstance().handler.postDelayed(refreshTask, delayMillis)
    }

    fun cancel() {
        broadcaster = null
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
    }

    private fun refresh() {
        // The delayed task has no caller context, so the application context is used.
        val context = BaseApplication.mContext
        val uid = UserInfoUtil.getInstance().storedUId
        // A run counts for today when its start (timestamp, in seconds) is at or after midnight.
        val dayStart = DateUtils2.startOfDaySeconds(Date())
        val meters = RunSimpleDbManager(context).query(RunRecordBean::class.java).orEmpty()
            .filter { it.userId == uid && it.timestamp >= dayStart }
            .sumOf { it.distance }
        // Shown as the running screens show a distance: km with two decimals (guessed for the
        // widget, whose provider shows "0" until a refresh arrives).
        broadcaster?.invoke(context, NumberUtils.formatFloatHalfUp(meters / 1000f, 2))
    }
}
