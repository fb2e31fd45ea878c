package app.integral

import android.content.Context
import app.logging.FileLogger
import app.util7.SchemeRouter
import com.fenvatia.biz.config.EnumIntegralTaskV2
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.integral.IntegralHttpService
import com.fenvatia.haoqing.integral.SeckillEvents
import com.fenvatia.haoqing.integral.bean.ReportTaskFinishBean
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.WebActivity
import com.fenvatia.haoqing.ui.base.BaseModel
import device.AndroidUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import org.greenrobot.eventbus.EventBus
import toast.ToastHelper

/**
 * Reports finished points tasks to the server (activity/android/task/finishTask.d) and opens a
 * task's page. The visitor account earns no points, so nothing is reported for it.
 */
object IntegralTaskReporter {

    private const val TAG = "IntegralTaskReporter"
    private const val VISITOR_USER_ID = 199999999

    private class TaskModel : BaseModel()

    private val model = TaskModel()

    @JvmStatic
    fun reportTask(context: Context, task: EnumIntegralTaskV2) {
        reportTaskChecked(context, task, false)
    }

    /**
     * Reports the task; with showResult, a task the reply says has now progressed (proceed 1) is
     * shown to the user with its description.
     */
    @JvmStatic
    fun reportTaskChecked(context: Context, task: EnumIntegralTaskV2, showResult: Boolean) {
        if (task == EnumIntegralTaskV2.TASK_NONE
            || UserManager.getInstance().getCurrentUser().userId == VISITOR_USER_ID
        ) {
            return
        }
        model.getRetrofitService(IntegralHttpService::class.java)
            .reportTaskFinish(AndroidUtils.getVersionCode(context), task.type)
            .subscribeOn(model.obtainIoThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<HttpResponse<ReportTaskFinishBean>>() {
                override fun onNext(response: HttpResponse<ReportTaskFinishBean>) {
                    EventBus.getDefault().post(SeckillEvents.UpdateEvent())
                    if (showResult && response.data?.proceed == 1) {
                        ToastHelper.makeShortToast(task.desc)
                    }
                }

                override fun onError(e: Throwable) {
                    FileLogger.error(TAG, "report task ${task.type} failed: ${e.message}")
                }

                override fun onComplete() {
                }
            })
    }

    /** Opens the page of the task: an app scheme through the scheme router, a web page in the web screen. */
    @JvmStatic
    fun jumpToTask(taskId: Int, url: String?) {
        if (url.isNullOrEmpty()) {
            FileLogger.error(TAG, "task $taskId has no page")
            return
        }
        if (url.startsWith("http")) {
            val activity = ActivityStack.getInstance().getTopActivity() ?: return
            WebActivity.toActivity(activity, url)
        } else {
            SchemeRouter.handleSchemeUrl(url)
        }
    }
}
