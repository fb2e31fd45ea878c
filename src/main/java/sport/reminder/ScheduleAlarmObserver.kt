/*
 * Schedules an alarm for every reminder in the list that
 * SportReminderAlarmScheduler.scheduleAllAlarms's query emits, using the application context. Its
 * other callbacks do nothing, so a failed query schedules nothing, and an empty list changes
 * nothing.
 */
package sport.reminder

import appcontext.AppContextHolder
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import io.reactivex.disposables.Disposable
import observer.HttpObserver

class ScheduleAlarmObserver : HttpObserver<List<SportReminderBean>>() {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(list: List<SportReminderBean>) {
        for (item in list) {
            SportReminderAlarmScheduler.scheduleAlarm(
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
