/*
 * Cancels the alarm of every reminder in the list that
 * SportReminderAlarmScheduler.cancelAllAlarms's query emits, using the application context. Its
 * subscription, error and completion callbacks do nothing, so a failed query cancels no alarm.
 */
package sport.reminder

import appcontext.AppContextHolder
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import io.reactivex.disposables.Disposable
import observer.HttpObserver

class CancelAlarmObserver : HttpObserver<List<SportReminderBean>>() {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(list: List<SportReminderBean>) {
        for (item in list) {
            SportReminderAlarmScheduler.cancelAlarm(
                AppContextHolder.getApplication(),
                item
            )
        }
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
