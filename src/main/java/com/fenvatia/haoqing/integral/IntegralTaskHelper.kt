package com.fenvatia.haoqing.integral

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.FileLogger
import com.fenvatia.biz.config.EnumIntegralTask
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.integral.bean.ReportTaskFinishBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.base.BaseModel
import device.AndroidUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus
import toast.ToastHelper

/**
 * Points tasks: reports a done task to the server (activity/android/task/finishTask.d, type = the
 * task id) and opens the page where a listed task is done. The visitor account earns no points.
 */
object IntegralTaskHelper {

    private const val TAG = "IntegralTaskHelper"
    private const val VISITOR_USER_ID = 199999999

    /**
     * The empty subclass gives access to getRetrofitService and obtainIoThread, the only BaseModel
     * members used here.
     */
    private class TaskModel : BaseModel()

    /**
     * One model instance serves every report made through this object.
     */
    private val model = TaskModel()

    /** Reports the task; with showResult a task the reply marks as progressed is shown by its description. */
    @JvmStatic
    @JvmOverloads
    fun completeTask(context: Context?, task: EnumIntegralTask, showResult: Boolean = true) {
        /**
         * From Java, completeTask(ctx, task) also exists thanks to JvmOverloads and uses
         * showResult true.
         */
        report(context, task.taskId, task.desc, showResult)
    }

    /** Counts the task without telling the user. */
    @JvmStatic
    fun addTask(context: Context?, task: EnumIntegralTask) {
        // Sends the same request as reportTask with EnumIntegralTask; both pass showResult false.
        report(context, task.taskId, task.desc, false)
    }

    @JvmStatic
    fun reportTask(context: Context?, task: EnumIntegralTask) {
        report(context, task.taskId, task.desc, false)
    }

    @JvmStatic
    fun reportTask(context: Context?, task: EnumIntegralTaskV2) {
        // TASK_NONE sends no request. V2 tasks pass their type field as the server task id where
        // EnumIntegralTask passes taskId.
        if (task != EnumIntegralTaskV2.TASK_NONE) {
            report(context, task.type, task.desc, false)
        }
    }

    /** A task of the list was tapped: the sign-in task is done by the tap, the others open their page. */
    @JvmStatic
    fun handleTask(bean: TaskListBean) {
        // The caller supplies no context, so the current activity is used. With no activity on the
        // stack the tap does nothing.
        val context = ActivityStack.getInstance().getCurrentActivity() ?: return
        // The bean's type holds the task id. Sign-in is reported with showResult true, so a reply
        // with proceed 1 shows its description.
        if (bean.type == EnumIntegralTask.TASK_SIGN.taskId) {
            report(context, bean.type, bean.desc, true)
            return
        }
        val link = taskLink(bean.type)
        // Ids that match no constant, or a constant with no target in taskLink, are only logged.
        if (link == null) {
            FileLogger.error(TAG, "task ${bean.type} has no page")
            return
        }
        // setPackage resolves the intent only within this app, so the link reaches this app's own
        // handler even if another installed app also claims the haoqing scheme.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName))
    }

    @JvmStatic
    fun doTask(bean: TaskListBean) = handleTask(bean)

    /** The app link (handled by SchemeRouter) of the page where the task with this id is done. */
    private fun taskLink(taskId: Int): String? {
        // Linear search over all enum values; the first constant whose taskId matches wins.
        // Unknown ids return null.
        val task = EnumIntegralTask.values().firstOrNull { it.taskId == taskId } ?: return null
        val target = when (task) {
            EnumIntegralTask.TASK_SET_WEIGHT_TARGET -> "velrono"
            EnumIntegralTask.TASK_RECORD_WEIGHT, EnumIntegralTask.TASK_UNLOCK_ADD_WEIGHT,
            EnumIntegralTask.TASK_MULTI_RECORD_WEIGHT -> "home/addweight"
            EnumIntegralTask.TASK_SHARE_BODY, EnumIntegralTask.TASK_UNLOCK_BODY_DETAIL -> "home/composition"
            EnumIntegralTask.TASK_SHARE_WEEK_REPORT -> "home/weekreport"
            EnumIntegralTask.TASK_OPEN_NOTIFICATION, EnumIntegralTask.TASK_UNLOCK_WECHAT_REMIND -> "notification"
            EnumIntegralTask.TASK_STORE_ENTER, EnumIntegralTask.TASK_STORE_COMMODITY_DETAIL,
            EnumIntegralTask.TASK_STORE_BUY, EnumIntegralTask.TASK_SHARE_COMMODITY,
            EnumIntegralTask.TASK_DAILY_GOODS_VIEW -> "youzan"
            EnumIntegralTask.TASK_RECORD_DIET, EnumIntegralTask.TASK_RECORD_SPORT,
            EnumIntegralTask.TASK_UNLOCK_DIET_RECORD, EnumIntegralTask.TASK_UNLOCK_SPORT_RECORD,
            EnumIntegralTask.TASK_DAILY_SHARE_PUNCH_CARD -> "diet"
            EnumIntegralTask.TASK_UNLOCK_BODY_RECORD -> "bodycircle"
            EnumIntegralTask.TASK_SEND_DYNAMIC, EnumIntegralTask.TASK_DAILY_DYNAMIC_MOMENT_2,
            EnumIntegralTask.TASK_UNLOCK_ARTICLE, EnumIntegralTask.TASK_DAILY_ARTICLE_VIEW -> "discover"
            EnumIntegralTask.TASK_UNLOCK_SPORT_PLAN, EnumIntegralTask.TASK_DAILY_PLAN_COMPLETE -> "sportplan"
            EnumIntegralTask.TASK_UNLOCK_COURSE -> "course"
            EnumIntegralTask.TASK_UNLOCK_RUN, EnumIntegralTask.TASK_DAILY_SHARE_RUN,
            EnumIntegralTask.TASK_DAILY_RUN_2 -> "run"
            EnumIntegralTask.TASK_DAILY_DRINK -> "drinkwater"
            EnumIntegralTask.TASK_SPECIAL_BIND_SCALE, EnumIntegralTask.TASK_SPECIAL_BIND_ROPE,
            EnumIntegralTask.TASK_SPECIAL_BIND_FASCIA -> "bind"
            EnumIntegralTask.TASK_BIND_PHONE, EnumIntegralTask.TASK_INVITE_FRIEND -> "usercenter"
            else -> return null
        }
        return "haoqing://$target"
    }

    private fun report(context: Context?, type: Int, desc: String?, showResult: Boolean) {
        // Both checks run before any request is built, so these cases produce no network call,
        // event or toast.
        if (context == null || UserManager.getInstance().getCurrentUser().userId == VISITOR_USER_ID) {
            return
        }
        model.getRetrofitService(IntegralHttpService::class.java)
            .reportTaskFinish(AndroidUtils.getVersionCode(context), type)
            .subscribeOn(model.obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<HttpResponse<ReportTaskFinishBean>>() {
                override fun onNext(response: HttpResponse<ReportTaskFinishBean>) {
                    // Posted on every successful reply, whatever proceed or showResult are, so
                    // open task lists reload after each report.
                    EventBus.getDefault().post(SeckillEvents.UpdateEvent())
                    // The toast needs all three conditions: showResult, non-null data with proceed
                    // == 1, and a non-empty desc. A null data makes the safe-call comparison
                    // false.
                    if (showResult && response.data?.proceed == 1 && !desc.isNullOrEmpty()) {
                        ToastHelper.makeShortToast(desc)
                    }
                }

                override fun onError(e: Throwable) {
                    // Failures are only logged. No UpdateEvent is posted, so task lists keep their
                    // current state.
                    FileLogger.error(TAG, "report task $type failed: ${e.message}")
                }

                // Nothing left to do, because onNext already handled the single reply.
                override fun onComplete() {
                }
            })
    }
}
