/*
 * Schedules drink-water reminders as exact AlarmManager alarms and shows them as notifications.
 * scheduleAlarm turns a time of day in seconds into the next wall-clock trigger and stores both
 * values in the broadcast extras. onReceive reads them back, re-arms the following alarm, then
 * calls showNotification, which gets its text from buildNotification. Tapping the notification
 * sends CLICK_ACTION back to this same receiver, which records the click and opens the main
 * screen. Start time, end time, interval and the on/off switches are read from HealthDrinkSettings
 * on each call, so changed settings apply from the next alarm.
 */
package com.fenvatia.scale.ui.activity.health.drink.alert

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
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.health.HealthDrinkSettings
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity
import com.fenvatia.utils.common.DateUtils2

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DrinkWaterAlertReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Selects the reminder schedule; each value maps to its own broadcast action in
         * scheduleAlarm and onReceive.
         */
        enum class DrinkWaterAlertType {
            EVERYDAY,//每日提醒
            INTERVAL//间隔提醒
        }

        private const val EVERYDAY_ACTION = "target_drink_water_everyday_action"//每日提醒接收通知

        private const val INTERVAL_ACTION = "target_drink_water_interval_action"//间隔提醒接收通知

        private const val CLICK_ACTION = "target_drink_water_click_action"//通知栏点击事件接收

        /**
         * Extra holding the reminder's time of day in seconds; onReceive passes it back into
         * scheduleAlarm to compute the next alarm.
         */
        private const val EXTRA_ALERT_TIME = "value_drink_water_alert_time"

        /**
         * Extra holding the planned trigger time in epoch milliseconds; onReceive uses it to skip
         * notifications that arrive late.
         */
        private const val EXTRA_CURRENT_ALERT_TIME = "value_drink_water_current_alert_time"

        private const val EVERYDAY_NOTIFY_ID = 7070

        /**
         * Same value as EVERYDAY_NOTIFY_ID, yet the two alarm PendingIntents stay separate because
         * their intents carry different actions, and PendingIntent matching compares the action.
         */
        private const val INTERVAL_NOTIFY_ID = 7070

        private const val CHANNEL_ID = "drink_water_alert_click"

        /**
         * Request code for the click PendingIntent and also the notification id, so each new
         * reminder replaces the one already shown, and cancelAlert removes it.
         */
        private const val PENDING_REQUEST_CODE = 3636

        @JvmStatic
        /**
         * 获取当前时间一天内的秒数（xxxx:00）
         * @return Int
         */
        fun getTodaySeconds(): Int {
            val currentTime = System.currentTimeMillis()
            // Subtracts the day start (converted from milliseconds to seconds) from the current
            // seconds, then divides by 60 and multiplies back to drop the seconds within the
            // minute: a difference of 30645 becomes 510 minutes and is returned as 30600 (08:30).
            return ((DateUtils2.getCurrentSeconds() - DateUtils2.getDayStartMillis(currentTime) / 1000) / 60).toInt() * 60
        }
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showNotification(context: Context, type: DrinkWaterAlertType) {
        val clickIntent = Intent(context, DrinkWaterAlertReceiver::class.java).apply {
            action = CLICK_ACTION
        }

        // The tracking hooks get the same request code, intent and flag as getBroadcast;
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this intent and replaces its
        // extras.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, PENDING_REQUEST_CODE, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val clickPI = PendingIntent.getBroadcast(context, PENDING_REQUEST_CODE, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(clickPI, context, PENDING_REQUEST_CODE, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = buildNotification(context, clickPI, type)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; creating a channel with an existing id updates it
        // instead of adding a duplicate, so doing this on every reminder is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.message_push_smart_reminder_tips), NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
        // Posting under the fixed id replaces any reminder still in the shade instead of stacking
        // a new one.
        notificationManager.notify(PENDING_REQUEST_CODE, builder)
        PushAutoTrackHelper.onNotify(notificationManager, PENDING_REQUEST_CODE, builder)
    }

    private fun buildNotification(context: Context, contentIntent: PendingIntent, type: DrinkWaterAlertType): Notification {
        // The channel id is set on the builder separately below; on Android O and later the
        // notification posts to the channel created in showNotification.
        val builder = NotificationCompat.Builder(context)
        builder.run {
            setTicker(context.getString(R.string.drink_clock))
            setSmallIcon(R.drawable.logo)
            setContentIntent(contentIntent)
            setChannelId(CHANNEL_ID)
            setWhen(Date().time)
            setAutoCancel(true)
            // 1 is Notification.DEFAULT_SOUND, so only the default sound is applied.
            setDefaults(1)
        }

        var notifyText: String
        when (type) {
            DrinkWaterAlertType.EVERYDAY -> {
                notifyText = context.getString(R.string.drink_alert_content_common)
                builder.setContentText(notifyText)
            }
            DrinkWaterAlertType.INTERVAL -> {
                val randomAlerts = ArrayList<String>()
                val notifyEvery = context.getString(R.string.drink_alert_content_1)
                val notifyIn = context.getString(R.string.drink_alert_content_2)
                val notifyBefore = context.getString(R.string.drink_alert_content_6)
                randomAlerts.add(context.getString(R.string.drink_alert_content_3))
                randomAlerts.add(context.getString(R.string.drink_alert_content_4))
                randomAlerts.add(context.getString(R.string.drink_alert_content_5))
                // The windows below are in seconds of the day: 36000 is 10:00, 39600 is 11:00,
                // 61200 and 64800 are 17:00 and 18:00, and 72000 is 20:00. The 10–11 and 17–18
                // windows exclude both ends.
                val todaySeconds = getTodaySeconds()
                val isMorning = todaySeconds <= 10 * 3600
                val isAfterno = todaySeconds > 10 * 3600 && todaySeconds < 11 * 3600
                val isNight = todaySeconds > 17 * 3600 && todaySeconds < 18 * 3600
                val isEveryDayTime = todaySeconds >= 20 * 3600 //是否已到晚上八点之后

                // Branches are tried in order and the first match wins. The first text needs
                // getTodaySeconds() to equal the configured start time exactly, and that time must
                // be at or before 10:00.
                if (HealthDrinkSettings.getDrinkStartTime() == todaySeconds && isMorning) {
                    //推送每日目标开始利用提醒推送第一个提醒
                    notifyText = notifyEvery
                    builder.setContentText(notifyText)
                } else if (HealthDrinkSettings.getDrinkEndTime() - todaySeconds <= HealthDrinkSettings.getDrinkInterval() && HealthDrinkSettings.getDrinkEndTime() - todaySeconds >= 0 && isEveryDayTime) {
                    //距离结束时间不超过一个间隔时的提前提醒
                    notifyText = notifyBefore
                    // Example for the branch above: end 79200 (22:00), interval 3600 and now 75600
                    // (21:00) give 79200 − 75600 = 3600, which is within 0..3600 and after 20:00,
                    // so this text is chosen. At 22:30 the difference is negative and this branch
                    // is skipped.
                    builder.setContentText(notifyText)
                } else if (isAfterno) {
                    notifyText = notifyIn
                    builder.setContentText(notifyText)
                } else if (isNight) {
                    notifyText = notifyIn
                    builder.setContentText(notifyText)
                } else {
                    //间隔提醒文字
                    notifyText = randomAlerts.random()
                    // random() picks one of the three texts fresh on each build; the list always
                    // holds three entries here.
                    builder.setContentText(notifyText)
                }
            }
        }
        return builder.build()
    }

    /**
     * 主动取消推送
     * @param context Context
     */
    fun cancelAlert(context: Context, type: DrinkWaterAlertType) {
        // Both types cancel the same notification id that showNotification posts under, so either
        // call removes whichever reminder is shown. Scheduled alarms are left in place.
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (type) {
            DrinkWaterAlertType.EVERYDAY -> nm.cancel(PENDING_REQUEST_CODE)
            DrinkWaterAlertType.INTERVAL -> nm.cancel(PENDING_REQUEST_CODE)
        }
    }

    /**
     * 开启一次性定时闹钟
     * @param context Context
     */
    fun scheduleAlarm(context: Context, alertTime: Int, type: DrinkWaterAlertType) {
        val intent = Intent(context, DrinkWaterAlertReceiver::class.java)
        // For EVERYDAY the given time is used unchanged and isEveryOneDay stays true, so a time
        // that has already passed moves to tomorrow.
        var nextAlarmTime = alertTime
        var isEveryOneDay = true
        when (type) {
            DrinkWaterAlertType.INTERVAL -> {
                //上一次提醒时间
                var orginTime = nextAlarmTime
                //在当前时间往后推算间隔推送时间保证设置第一次推送时间在当前时间之后
                while (true) {
                    // Steps forward by the interval from the last alert time, at least once.
                    // Example: alert 28800 (08:00), interval 3600, now 43200 (12:00). The loop
                    // continues past 32400 and 36000, because adding another interval still stays
                    // below 43200. At 39600, 39600 + 3600 = 43200 is not below, so the loop ends
                    // with 39600 (11:00).
                    nextAlarmTime = orginTime + HealthDrinkSettings.getDrinkInterval().toInt()
                    if (nextAlarmTime + HealthDrinkSettings.getDrinkInterval() < getTodaySeconds()) {
                        orginTime = nextAlarmTime
                    } else {
                        break
                    }
                }
                // Clamps the result to the configured window. Outside the window the alarm moves
                // to the start time and may roll to the next day. Inside it, isEveryOneDay is
                // false, so no day roll happens below.
                if (nextAlarmTime < HealthDrinkSettings.getDrinkStartTime()) {
                    //小于每日开始推送时间改为每日开始推送时间
                    nextAlarmTime = HealthDrinkSettings.getDrinkStartTime()
                    isEveryOneDay = true
                } else if (nextAlarmTime > HealthDrinkSettings.getDrinkEndTime()) {
                    //超过最晚提醒时间改为每日开始推送时间，时间已过则第二天提醒
                    nextAlarmTime = HealthDrinkSettings.getDrinkStartTime()
                    isEveryOneDay = true
                } else {
                    //在提醒时间段内，不顺延到第二天
                    isEveryOneDay = false
                }
            }
            DrinkWaterAlertType.EVERYDAY -> {

            }
        }
        // The seconds value travels in the intent so the next onReceive can continue the chain
        // from it.
        intent.putExtra(EXTRA_ALERT_TIME, nextAlarmTime)
        //获取中国时区时间
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.timeInMillis = DateUtils2.getTimeMillis(Date())
        //设置秒数对应的时间
        calendar.set(Calendar.HOUR_OF_DAY, nextAlarmTime / 3600)
        calendar.set(Calendar.MINUTE, (nextAlarmTime % 3600) / 60)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        var alertTime = calendar.timeInMillis
        // Only schedules with isEveryOneDay true roll over. Raising DAY_OF_YEAR past the year's
        // last day is normalised by the lenient Calendar into January of the next year.
        if (alertTime <= System.currentTimeMillis() && isEveryOneDay) {
            //设置时间已过，改为第二天提醒
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            alertTime = calendar.timeInMillis
        }
        // Stored after any day roll, so it holds the exact trigger time that onReceive compares
        // against the clock.
        intent.putExtra(EXTRA_CURRENT_ALERT_TIME, alertTime)
        intent.action = if (type == DrinkWaterAlertType.INTERVAL) INTERVAL_ACTION else EVERYDAY_ACTION
        // A PendingIntent is built here, then rebuilt in the when block with the same action and
        // request code. With FLAG_UPDATE_CURRENT both refer to one PendingIntent carrying the
        // latest extras.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, EVERYDAY_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        var pi = PendingIntent.getBroadcast(context, EVERYDAY_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, EVERYDAY_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        when (type) {
            DrinkWaterAlertType.EVERYDAY -> {
                intent.action = EVERYDAY_ACTION
                PushAutoTrackHelper.hookIntentGetBroadcast(context, EVERYDAY_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                pi = PendingIntent.getBroadcast(context, EVERYDAY_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, EVERYDAY_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            DrinkWaterAlertType.INTERVAL -> {
                intent.action = INTERVAL_ACTION
                PushAutoTrackHelper.hookIntentGetBroadcast(context, INTERVAL_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                pi = PendingIntent.getBroadcast(context, INTERVAL_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, INTERVAL_NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        // setExactAndAllowWhileIdle exists from API 23 and still fires in Doze; older versions use
        // setExact. An equal PendingIntent replaces the earlier alarm. Both calls are one-shot, so
        // the chain continues only because onReceive schedules again.
        if (Build.VERSION.SDK_INT >= 23) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alertTime, pi)
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, alertTime, pi)
        }
    }


    override fun onReceive(context: Context, intent: Intent?) {

        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // Broadcasts without an action are dropped; the CLICK_ACTION case is handled after the
        // alarm branch.
        if (intent?.action == null) return
        val action = intent.action
        if (action == INTERVAL_ACTION || action == EVERYDAY_ACTION) {
            if (intent.extras == null) return
            val alertType = if (action == INTERVAL_ACTION) {
                DrinkWaterAlertType.INTERVAL
            } else if (action == EVERYDAY_ACTION) {
                DrinkWaterAlertType.EVERYDAY
            } else {
                DrinkWaterAlertType.EVERYDAY
            }

            // A missing extra reads as 0, and 0 (midnight) also fails the check below, so such
            // broadcasts neither reschedule nor notify.
            val alertTime = intent.getIntExtra(EXTRA_ALERT_TIME, 0)
            val currentAlertTime = intent.getLongExtra(EXTRA_CURRENT_ALERT_TIME, 0)
            //需要推送
            //1.更新这次的闹钟，下一个闹钟推送时间
            //2.显示通知栏推送
            if (alertTime > 0) {
                when (alertType) {
                    DrinkWaterAlertType.EVERYDAY -> {
                        //每日提醒是否开启
                        val isOpen = (HealthDrinkSettings.getDrinkEverydayIsOpen())
                        if (isOpen) {
                            // Re-arms first, so the chain continues whether or not this broadcast
                            // shows a notification. If the switch is off, nothing is scheduled and
                            // the chain ends here.
                            scheduleAlarm(context, alertTime, alertType)
                            // Notifies only within 300000 ms (5 minutes) on either side of the
                            // planned trigger; a broadcast delivered 6 minutes late reschedules
                            // without showing anything.
                            val canNotify = (Math.abs(System.currentTimeMillis() - currentAlertTime) < 5 * 60 * 1000)
                            if (canNotify) {
                                showNotification(context, alertType)
                            }
                        }
                    }
                    DrinkWaterAlertType.INTERVAL -> {
                        //间隔提醒是否开启
                        val isOpen = (HealthDrinkSettings.getDrinkIntervalIsOpen())
                        if (isOpen) {
                            scheduleAlarm(context, alertTime, alertType)
                            // Same 5-minute window as the daily branch.
                            val canNotify = (Math.abs(System.currentTimeMillis() - currentAlertTime) < 5 * 60 * 1000)
                            if (canNotify) {
                                showNotification(context, alertType)
                            }
                        }
                    }
                }
            }
        }
        // Reached from the notification's content intent. FLAG_ACTIVITY_NEW_TASK is required
        // because starting an activity from a receiver's context has no existing task to join.
        if (action == CLICK_ACTION) {
            SensorsTracker.getInstance().trackNotificationClick("喝水打卡提醒")
            context.startActivity(Intent(context,NewMainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

}
