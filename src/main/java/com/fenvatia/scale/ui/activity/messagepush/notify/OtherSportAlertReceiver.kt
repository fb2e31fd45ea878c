/*
 * Shows sport-reminder notifications for a SportReminderBean that travels as JSON in intent
 * extras. An alarm broadcast with notificationAction reaches onReceive, which posts the
 * notification. It then either re-arms a weekday-repeating reminder through NotifyHelper or saves
 * a one-shot reminder with sportReminderChecked set to 0. Tapping the notification sends
 * otherSportClickAction back to this receiver, which cancels it and opens CourseHomeActivity.
 * sportReminderSecond serves as both PendingIntent request code and notification id, so reminders
 * with different values keep separate notifications.
 */
package com.fenvatia.scale.ui.activity.messagepush.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.course.home.CourseHomeActivity
import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderDb
import com.fenvatia.utils.common.DateUtils2

import java.util.Date

import org.greenrobot.eventbus.EventBus
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

import unnamed.JsonUtils
import unnamed.RefreshEvents

class OtherSportAlertReceiver : BroadcastReceiver() {

    /**
     * Receives the click PendingIntent from showNotification; on Android O and later the
     * otherSportChannelId channel is created there before the notification is posted.
     */
    private fun buildNotification(context: Context, intent: PendingIntent): Notification {
        return NotificationCompat.Builder(context).run {
            z0(context.getString(R.string.message_push_sport_reminder))
            r0(R.drawable.logo)
            M(intent)
            G(otherSportChannelId)
            F0(Date().time)
            S(1)
            O(context.getString(R.string.message_push_sport_reminder))
            N(context.getString(R.string.message_push_time_for_your_sport))
            build()
        }
    }

    /**
     * Called only on the one-shot path; the save uses the application context, and
     * SportAlertObserver posts a refresh event when the save emits.
     */
    private fun saveSportReminder(sportReminderBean: SportReminderBean) {
        sportReminderBean.sportReminderChecked = 0
        SportReminderDb().save(MainApplication.mContext, sportReminderBean).subscribe(SportAlertObserver())
    }

    // 这个在weekday不为空时，只有闹铃当天才触发
    fun showNotification(context: Context, sportReminderBean: SportReminderBean) {
        // The tap goes to this receiver rather than straight to an activity, so onReceive can
        // cancel the notification by id first; the bean rides along as JSON.
        val intent = Intent(context, OtherSportAlertReceiver::class.java).apply {
            action = otherSportClickAction
            putExtra(extraSportReminderBean, JsonUtils.toJson(sportReminderBean))
        }
        // With FLAG_UPDATE_CURRENT, two reminders sharing a sportReminderSecond share this
        // PendingIntent, and the later one overwrites its extras.
        val bundleId = sportReminderBean.sportReminderSecond

        // The analytics hooks get exactly the arguments passed to getBroadcast; keep request code,
        // intent and flags identical in all three calls.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, bundleId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getBroadcast(context, bundleId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, bundleId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = buildNotification(context, pendingIntent)

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { manager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                manager.createNotificationChannel(NotificationChannel(otherSportChannelId, context.getString(R.string.message_push_sport_reminder_tips), NotificationManager.IMPORTANCE_HIGH));
            }

            val notificationId = sportReminderBean.sportReminderSecond
            manager.notify(notificationId, notification)
            PushAutoTrackHelper.onNotify(manager, notificationId, notification)
        }
    }

    fun cancelNotification(context: Context, id: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { manager ->
            manager.cancel(id)
        }
    }


    /**
     * Needs both an action and extras, otherwise the broadcast is ignored; both branches decode
     * the bean first, so every broadcast must carry extraSportReminderBean.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent?.action != null && intent.extras != null) {
            val action = intent.action
            val bundle = intent.extras
            val sportReminderBeanString = bundle!!.getString(extraSportReminderBean, "") as String
            val sportReminderBean = JsonUtils.fromJson(sportReminderBeanString, SportReminderBean::class.java) as SportReminderBean
            if (action == otherSportClickAction) {
                cancelNotification(context, sportReminderBean.sportReminderSecond)
                val serviceIntent = Intent(context, CourseHomeActivity::class.java)
                serviceIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(serviceIntent)
                SensorsTracker.getInstance().trackReminder("其他运动提醒")
            } else if (action == notificationAction) {
                // A positive weekdayCount means a repeating reminder: if today's weekday number,
                // as a string, is not in weekDaySet, nothing is shown, but the next alarm is still
                // scheduled.
                if (sportReminderBean.weekdayCount > 0) {
                    val today = DateUtils2.getWeekDay(DateUtils2.toDateNum(Date()))
                    if (sportReminderBean.weekDaySet.contains(today.toString())) {
                        showNotification(context, sportReminderBean)
                    }
                    NotifyHelper.scheduleSportReminder(context, sportReminderBean)
                } else {
                    // No repeat days: nothing is rescheduled after this single showing.
                    showNotification(context, sportReminderBean)
                    saveSportReminder(sportReminderBean)
                }
            }
        }
    }

    /**
     * Ignores subscription, errors and completion; each emitted value is cast to Boolean and,
     * whether true or false, posts SportReminderChanged on the default EventBus.
     */
    class SportAlertObserver internal constructor() : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(o: Any) {
            onSuccess(o as Boolean)
        }
        fun onSuccess(o: Boolean) {
            EventBus.getDefault().post(RefreshEvents.SportReminderChanged())
        }
        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }

    companion object {
        private const val otherSportChannelId: String = "other_sport_id"

        /**
         * Public, like notificationAction, so code outside this class can build the alarm
         * broadcast that onReceive expects.
         */
        const val extraSportReminderBean: String = "key_data_sport_reminder_bean"
        private const val otherSportClickAction: String = "other_sport_click_action"

        const val notificationAction: String = "notification_other_sport_action"

    }

}
