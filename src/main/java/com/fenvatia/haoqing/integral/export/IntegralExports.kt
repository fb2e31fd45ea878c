package com.fenvatia.haoqing.integral.export

import android.content.Context
import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.integral.IntegralTaskHelper
import core.di.IntegralTaskListener

/**
 * The points module as other modules see it (integral.di.IntegralReport is the one): task
 * reports, the new-user countdown's listeners, and opening a points page.
 */
interface IntegralExports : IntegralTaskListener {

    fun register(listener: CountdownListener) = addCallback(listener)

    fun unregister(listener: CountdownListener) = removeCallback(listener)

    fun reportTask(context: Context, task: EnumIntegralTask, showResult: Boolean) =
        IntegralTaskHelper.completeTask(context, task, showResult)

    fun report(context: Context, task: EnumIntegralTask, showResult: Boolean) = reportTask(context, task, showResult)

    fun reportTaskV2(context: Context, task: EnumIntegralTaskV2, showResult: Boolean) =
        showTaskDialog(context, task, showResult)

    /** Opens a points page (a web link or an app link); from names the entry for tracking. */
    fun openUrl(url: String?, from: String) = onTaskResult(0, url)

    companion object
}
