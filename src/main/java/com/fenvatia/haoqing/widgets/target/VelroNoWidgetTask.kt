/*
 * Debounces refreshes of target-widget data. scheduleVelroNo replaces any pending runnable on the
 * ActivityStack handler with a new delayed one. When it fires, refreshVelroNo runs with the
 * application context, loads the latest NewTargetBean and a WeightChart for the cached user, and
 * passes them with uid to the callback from setAction. notifyUser caches the changed user and
 * schedules a refresh with a 2000 ms delay, while cancel clears the callback and the pending post.
 */
package com.fenvatia.haoqing.widgets.target

import android.content.Context
import com.fenvatia.haoqing.ui.ActivityStack
import app.ui.ViewUtils
import app.util7.UserInfoUtil
import app.widget.refresh.UserRefreshListener
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.logic.db.WeightChartDBManager
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.lib.application.BaseApplication
import io.reactivex.disposables.Disposable

/**
 * 目标小组件刷新：数据变更后的防抖刷新。
 */
class VelroNoWidgetTask : UserRefreshListener {
    /**
     * Receives each refresh result; it is null after cancel, so a late async query result is
     * dropped.
     */
    private var action: ((Context, NewTargetBean?, uid: String, currentWeight: Float) -> Unit)? = null
    private var disposable: Disposable? = null
    private var userBase: UserBase? = null
    private var uid: String? = null

    private val refreshRunnable = Runnable {
        refreshWithAppContext()
    }

    fun setAction(action: (Context, NewTargetBean?, uid: String, currentWeight: Float) -> Unit
    ) {
        this.action = action
        userBase = UserInfoUtil.getInstance().currentUser
        uid = UserInfoUtil.getInstance().weightUnitName
    }

    override fun notifyUser(userBase: UserBase) {
        this.userBase = userBase
        uid = UserInfoUtil.getInstance().weightUnitName
        // Repeated notifications less than 2000 ms apart yield a single refresh, because
        // scheduleVelroNo first removes the pending runnable.
        this.scheduleVelroNo(2000L)
    }

    private fun refreshWithAppContext() {
        refreshVelroNo(BaseApplication.mContext)
    }

    fun refreshVelroNo(context: Context) {
        if (this.userBase == null) {
            this.userBase = UserInfoUtil.getInstance().currentUser
        }
        if (this.uid == null) {
            this.uid = UserInfoUtil.getInstance().weightUnitName
        }

        // userBase!! throws here if no current user could be loaded into the cache.
        val newTargetBean = NewTargetDBManager.forUser(context, this.userBase!!.userId).queryLast(
            NewTargetBean::class.java
        )
        WeightChartDBManager(
            context,
            4,
            this.userBase!!.userId
        ).asyncQueryOne(WeightChart::class.java) {
            // Stays 0 when the query yields no WeightChart, so the callback always gets a number
            // and never null.
            var currentWeight: Float = 0.0f
            if (it is WeightChart) {
                currentWeight = it.weight
            }
            if (this.action != null) {
                action?.invoke(context, newTargetBean, uid!!, currentWeight)
            }
        }
    }

    fun scheduleVelroNo(delay: Long) {
        ViewUtils.dispose(disposable)
        ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
        ActivityStack.getInstance().handler.postDelayed(refreshRunnable, delay)
    }

    fun cancel() {
        action = null
        ViewUtils.dispose(disposable)
        ActivityStack.getInstance().handler.removeCallbacks(refreshRunnable)
    }
}
