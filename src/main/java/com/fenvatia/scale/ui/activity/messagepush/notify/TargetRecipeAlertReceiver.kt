/*
 * Runs three daily target-recipe reminders (morning, noon and night) on exact alarms and turns
 * each firing into a notification. scheduleAlarm arms one alarm per period, keyed by
 * notificationIdOffset + period, and stores the planned trigger time in the intent. When an alarm
 * fires, onReceive first re-arms the same period with the one-day shift. It then shows the
 * notification only if delivery falls within five minutes of the planned time. Every notification
 * shares notificationId, and a tap comes back as clickAction, which opens NewMainActivity.
 */
package com.fenvatia.scale.ui.activity.messagepush.notify

import android.annotation.SuppressLint
import android.app.AlarmManager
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
import com.fenvatia.scale.R
import com.fenvatia.scale.common.UserManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.main.NewMainActivity
import com.fenvatia.utils.common.DateUtils2

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.math.abs

class TargetRecipeAlertReceiver : BroadcastReceiver() {
    /**
     * The text varies by period: 1 chooses between two morning strings by the user's sex value (1
     * versus anything else), 2 and 3 have fixed strings, and any other period gets an empty
     * string.
     */
    private fun buildNotification(context: Context, intent: PendingIntent, period: Int): Notification {
        return NotificationCompat.Builder(context).run {
            z0(context.getString(R.string.message_push_sport_reminder))
            r0(R.drawable.logo)
            M(intent)
            G(alertClickChannelId)
            F0(Date().time)
            C(true)
            S(1)
            N(context.getString(R.string.message_push_time_for_your_sport))
            val gender = UserManager.getInstance().user.sex
            val content = when (period) {
                1 -> {
                    if (gender.toInt() == 1) {
                        context.getString(R.string.content_target_recipe_alert_receiver_morning_man)
                    } else {
                        context.getString(R.string.content_target_recipe_alert_receiver_morning_woman)
                    }
                }
                2 -> {
                    context.getString(R.string.content_target_recipe_alert_receiver_noon)
                }
                3 -> {
                    context.getString(R.string.content_target_recipe_alert_receiver_afternoon)
                }
                else -> {
                    ""
                }
            }
            N(content)
            build()
        }
    }

    /**
     * All periods post under the shared notificationId, so that one is cancelled whatever id is.
     */
    fun cancelNotification(context: Context, id: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { manager ->
            manager.cancel(notificationId)
        }
    }

    /**
     * Request code and notification id are both notificationId, so a newer period's notification
     * replaces one still on screen, and the click PendingIntent is reused under
     * FLAG_UPDATE_CURRENT.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showNotification(context: Context, period: Int) {
        val intent = Intent(context, TargetRecipeAlertReceiver::class.java).apply {
            action = clickAction
        }

        // The analytics hooks mirror the getBroadcast arguments; keep request code, intent and
        // flags identical in all three calls.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = buildNotification(context, pendingIntent, period)

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { manager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                manager.createNotificationChannel(NotificationChannel(alertClickChannelId, context.getString(R.string.message_push_smart_reminder_tips), NotificationManager.IMPORTANCE_HIGH));
            }

            manager.notify(notificationId, notification)
            PushAutoTrackHelper.onNotify(manager, notificationId, notification)
        }
    }

    /**
     * 设置提醒
     * @param context Context
     * @param alertTime 時間(秒), 比如 8点就是8 * 3600
     * @param period 1:早;2:午;3:晚
     * @param delayAWeek 往后推延1天
     */
    fun scheduleAlarm(context: Context, alertTime: Int, period: Int, delayAWeek:Boolean = false) {
        // The action encodes the period; a period outside 1..3 leaves the action null, and
        // onReceive ignores broadcasts without one.
        val intent = Intent(context, TargetRecipeAlertReceiver::class.java).apply {
            when (period) {
                1 -> action = morningAction
                2 -> action = noonAction
                3 -> action = nightAction
            }

            putExtra(extraAlertTime, alertTime)
        }

        // The calendar uses GMT+8, so the hour and minute set below are wall-clock time in that
        // zone, whatever the device's own zone is.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.timeInMillis = DateUtils2.getDateMillis(Date())
        if (delayAWeek) {
            // 将时间往后推24小时
            calendar.timeInMillis += 24 * 3600 * 1000
        }
        // Splits seconds since midnight and drops any leftover seconds: 30645 gives 30645 / 3600 =
        // 8 hours and 30645 % 3600 / 60 = 30 minutes, so 08:30:00.
        calendar[Calendar.HOUR_OF_DAY] = alertTime / 3600
        calendar[Calendar.MINUTE] = alertTime % 3600 / 60
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).let { manager ->
            var timeInMillis = calendar.timeInMillis
            // A time exactly equal to now also counts as past. Calendar is lenient by default, so
            // adding one to DAY_OF_YEAR on the year's last day rolls over into the next year.
            if (timeInMillis <= System.currentTimeMillis()) {// 设置的时间早于当前
                // 将日期设置为后一天
                calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + 1
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                timeInMillis = calendar.timeInMillis
            }

            // The planned trigger time travels with the alarm so onReceive can tell how late
            // delivery was.
            intent.putExtra(extraCurrentAlertTime, timeInMillis)
            PushAutoTrackHelper.hookIntentGetBroadcast(context, notificationIdOffset + period, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // Request codes 9899, 9900 and 9901 give each period its own PendingIntent, so
            // re-arming a period replaces its pending alarm instead of adding a second one.
            val pendingIntent = PendingIntent.getBroadcast(context, notificationIdOffset + period, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notificationIdOffset + period, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            // From M on, the alarm may fire while the device is idle in Doze; older versions use
            // plain setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            } else {
                manager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            }
        }
    }

    /**
     * A period broadcast without extras returns before re-arming, so that period's chain of daily
     * alarms stops; a missing or zero alertTime stops the chain the same way.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent?.action != null) {
            val action = intent.action
            when (action) {
                morningAction, noonAction, nightAction -> {// 设置下一次
                    intent.extras ?: return

                    val alertTime = intent.getIntExtra(extraAlertTime, 0)
                    val period = when (action) {
                        morningAction -> {
                            SensorsTracker.getInstance().trackReminder("早提醒")
                            1
                        }
                        noonAction -> {
                            SensorsTracker.getInstance().trackReminder("午提醒")
                            2
                        }
                        nightAction -> {
                            SensorsTracker.getInstance().trackReminder("晚提醒")
                            3
                        }
                        else -> {
                            0
                        }
                    }
                    // A missing extra reads 0, which is far from now, so nothing is shown.
                    val currentAlertTime = intent.getLongExtra(extraCurrentAlertTime, 0)
                    if (alertTime > 0) {
                        scheduleAlarm(context, alertTime, period, true)
                    }
                    // The window is 300000 ms on either side: with a planned time of 08:00:00,
                    // delivery at 08:04 shows the notification, while delivery at 08:06 shows
                    // nothing, though the next alarm was already set above.
                    if (abs(System.currentTimeMillis() - currentAlertTime) < 5 * 60 * 1000) {
                        showNotification(context, period)
                    }
                }
            }

            // Checked apart from the when; a click carries only clickAction, and starting an
            // activity from a receiver needs FLAG_ACTIVITY_NEW_TASK.
            if (action == clickAction) {
                val serviceIntent = Intent(context, NewMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(serviceIntent)
            }
        }

    }

    companion object {
        private const val targetRecipeChannelId: String = "target_recipe_channel_id"
        private const val morningAction: String = "target_recipe_channel_morning_action"
        private const val noonAction: String = "target_recipe_channel_noon_action"
        private const val nightAction: String = "target_recipe_channel_night_action"
        private const val clickAction: String = "target_recipe_channel_click_action"

        private const val extraAlertTime: String = "value_target_recipe_alert_time"
        private const val extraCurrentAlertTime: String = "value_target_current_recipe_alert_time"
        /**
         * Alarm request codes are this plus the period, kept separate from notificationId.
         */
        private const val notificationIdOffset: Int = 9898
        private const val alertClickChannelId: String = "target_recipe_alert_click"
        private const val notificationId: Int = 9797
    }
}
