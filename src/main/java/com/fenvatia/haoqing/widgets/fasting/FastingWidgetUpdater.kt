/*
 * Debounces user-change notifications into one delayed fasting refresh on the ActivityStack
 * handler. notifyUser and scheduleUpdate post updateRunnable, which reads the stored user's
 * fasting values through FastingTimeHelper and hands them to the callback. setCallback must run
 * first, or dispatchUpdate does nothing. cancelUpdates drops both the callback and any pending
 * run.
 */
package com.fenvatia.haoqing.widgets.fasting

import android.content.Context

import com.fenvatia.haoqing.ui.ActivityStack
import app.widget.refresh.UserRefreshListener
import app.util7.UserInfoUtil

import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.lib.application.BaseApplication

class FastingWidgetUpdater : UserRefreshListener {
    
    private var callback: ((Context, Int, Int, Int, Long, Boolean) -> Unit)? = null
    private val updateRunnable = Runnable { dispatchUpdate(BaseApplication.mContext) }
    
    override fun notifyUser(userBase: UserBase) {
        scheduleUpdate(2000)
    }

    fun dispatchUpdate(ctx: Context) {
        val uid = UserInfoUtil.getInstance().getStoredUId()
        val helper = FastingTimeHelper
        val fastingDuration = helper.getFastingDuration(uid)
        val stageDuration = helper.getStageDuration(uid)
        val isActive = helper.isFastingActive(uid)
        
        // The seconds value is split into hours, minutes and seconds: 5025 gives 1, 23 and 45.
        val remainingHours = (fastingDuration / 3600).toInt()
        val remainingMinutes = ((fastingDuration % 3600) / 60).toInt()
        val remainingSeconds = (fastingDuration % 60).toInt()
        
        callback?.invoke(ctx, remainingHours, remainingMinutes, remainingSeconds, stageDuration, isActive)
    }

    fun setCallback(action: (Context, Int, Int, Int, Long, Boolean) -> Unit) {
        callback = action
    }
    
    fun scheduleUpdate(delayMs: Long) {
        // Because the pending run is removed before posting, repeated calls within the delay
        // collapse into one run, timed from the last call.
        ActivityStack.getInstance().getHandler().removeCallbacks(updateRunnable)
        ActivityStack.getInstance().getHandler().postDelayed(updateRunnable, delayMs)
    }
    
    fun cancelUpdates() {
        callback = null
        ActivityStack.getInstance().getHandler().removeCallbacks(updateRunnable)
    }
}
