/*
 * Implements IntegralExports as a single shared instance. Task jumps and task-check dialogs are
 * passed straight to IntegralTaskReporter, and countdown ticks and finishes are sent to every
 * registered CountdownCallback. The callbacks are kept in a CopyOnWriteArrayList, so adding or
 * removing one during a dispatch does not disturb the loop in progress.
 */
package integral.di

import android.content.Context
import app.integral.IntegralTaskReporter
import com.fenvatia.biz.config.EnumIntegralTaskV2
import core.di.CountdownCallback
import com.fenvatia.haoqing.integral.export.IntegralExports
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntegralReport @Inject constructor() : IntegralExports {
        /**
         * 倒计时监听
         */
        private val listeners = CopyOnWriteArrayList<CountdownCallback>()

        /**
         * Duplicates are kept, so a listener added twice gets each event twice, and one
         * removeCallback call removes only one of the copies.
         */
        override fun addCallback(listener: CountdownCallback) {
            listeners.add(listener)
        }

        override fun onTaskResult(taskId: Int, url: String?) {
            IntegralTaskReporter.jumpToTask(taskId,url)
        }


        override fun removeCallback(listener: CountdownCallback) {
            listeners.remove(listener)
        }

        override fun showTaskDialog(
            context: Context,
            enumIntegralTask: EnumIntegralTaskV2,
            isshow: Boolean
        ) {
            IntegralTaskReporter.reportTaskChecked(context, enumIntegralTask, isshow)
        }


        override fun onFinish() {
            // The loop runs over a snapshot, so a listener removed during dispatch still gets this
            // call, and one added during dispatch does not.
            for (listener in listeners) {
                listener.onFinish()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            for (listener in listeners) {
                listener.onTick(millisUntilFinished)
            }
        }
}
