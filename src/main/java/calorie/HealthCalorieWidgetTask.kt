/*
 * Pushes today's cached calorie figures for the stored user to one callback, either at once
 * through dispatchUpdate or later through scheduleRefresh on the ActivityStack handler. A user
 * reload arriving through notifyUser schedules a refresh two seconds later. The single refreshTask
 * runnable is shared, so each schedule replaces the one still pending, and cancel drops both the
 * callback and any pending run.
 */
package calorie

import android.content.Context
import app.date.DateUtils2
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import app.widget.refresh.UserRefreshListener
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.lib.application.BaseApplication
import java.util.Date

/**
 * Health calorie widget task: reads today's diet, sport, recommended and remaining calories, the
 * progress and the over flag the health pages cached, and hands them to the callback.
 */
class HealthCalorieWidgetTask : UserRefreshListener {

    /**
     * Null until setCallback and again after cancel; while null, dispatchUpdate invokes nothing.
     */
    private var callback: ((context: Context, dietCalorie: Int, sportCalorie: Int, baseCalorie: Int, remainCalorie: Int, maxProgress: Float, showProgress: Boolean) -> Unit)? = null

    /**
     * One instance, so removeCallbacks in scheduleRefresh and cancel can find the pending post; it
     * uses the application context because none is at hand when it fires.
     */
    private val refreshTask = Runnable { dispatchUpdate(BaseApplication.mContext) }

    override fun notifyUser(userBase: UserBase) {
        // userBase is not read: any reload triggers a refresh 2000 ms later, merged with one
        // already pending.
        scheduleRefresh(2000)
    }

    fun dispatchUpdate(context: Context) {
        val uid = UserInfoUtil.getInstance().storedUId
        // Every figure is looked up by the stored uid and the start of today in seconds.
        val day = DateUtils2.startOfDaySeconds(Date())
        val cache = ServiceRegistry.getInstance().cache
        callback?.invoke(
            context,
            cache.getHealthCalorieDiet(uid, day),
            cache.getHealthCalorieSport(uid, day),
            cache.getHealthCalorieRecommend(uid, day),
            cache.getHealthCalorieRemain(uid, day),
            cache.getHealthCalorieProgress(uid, day),
            cache.isHealthCalorieShowOver(uid, day)
        )
    }

    fun setCallback(action: (context: Context, dietCalorie: Int, sportCalorie: Int, baseCalorie: Int, remainCalorie: Int, maxProgress: Float, showProgress: Boolean) -> Unit) {
        callback = action
    }

    fun scheduleRefresh(delayMillis: Long) {
        // Removing first keeps at most one refresh pending: scheduleRefresh(2000) at t=0 and again
        // at t=1000 runs once, at t=3000.
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
        ActivityStack.getInstance().handler.postDelayed(refreshTask, delayMillis)
    }

    fun cancel() {
        // Clearing the callback as well means a run already underway reaches no receiver.
        callback = null
        ActivityStack.getInstance().handler.removeCallbacks(refreshTask)
    }
}
