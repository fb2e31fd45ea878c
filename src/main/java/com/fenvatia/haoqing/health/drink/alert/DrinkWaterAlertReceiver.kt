/*
 * Schedules and delivers drink-water reminders as a chain of one-shot alarms. setAlarm (or
 * scheduleAlarm, which requires an exact alarm) works out the next trigger time in seconds of the
 * day, stores it in a broadcast intent, and arms AlarmManager to send that intent back to this
 * receiver. onReceive reads the extras, re-arms the next alarm first, and then posts a
 * notification only if the broadcast arrived near its planned moment. Tapping the notification
 * sends CLICK_ACTION back to the same receiver, which records a tracking event and opens the main
 * screen.
 */
package com.fenvatia.haoqing.health.drink.alert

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
import app.date.DateUtils2
import app.locator.AppRouter
import app.permission.PermissionHelper
import analytics2.SensorsTracker
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.scale.R
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.random.Random
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DrinkWaterAlertReceiver : BroadcastReceiver() {

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun showNotification(context: Context, type: DrinkWaterAlertType) {
        val clickIntent = Intent(context, DrinkWaterAlertReceiver::class.java)
        clickIntent.action = CLICK_ACTION
        var clickIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT
        // Android 12适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            clickIntentFlag = clickIntentFlag or PendingIntent.FLAG_IMMUTABLE
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            NOTIFICATION_ID,
            clickIntent,
            clickIntentFlag
        )
        val contentIntent = PendingIntent.getBroadcast(
            context,
            NOTIFICATION_ID,
            clickIntent,
            clickIntentFlag
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            contentIntent,
            context,
            NOTIFICATION_ID,
            clickIntent,
            clickIntentFlag
        )
        val notification = buildNotification(context, contentIntent!!, type)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels are required from Android O onward; creating a channel whose id already exists
        // does not duplicate it, so calling this on every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(
                    R.string.message_push_smart_reminder_tips), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        notificationManager.notify(
            NOTIFICATION_ID,
            notification
        )
        PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, notification)
    }

    /**
     * Both alert types share NOTIFICATION_ID, so either branch removes whichever reminder is
     * currently shown.
     */
    fun cancelNotification(context: Context, type: DrinkWaterAlertType) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (type) {
            DrinkWaterAlertType.EVERYDAY -> {
                notificationManager.cancel(NOTIFICATION_ID)
            }

            DrinkWaterAlertType.INTERVAL -> {
                notificationManager.cancel(NOTIFICATION_ID)
            }
        }
    }

    /**
     * Entry point for a user-set schedule: needExact is true, so if exact alarms are not allowed
     * the permission flow is started instead of silently scheduling nothing.
     */
    fun scheduleAlarm(context: Context, alertTime: Int, type: DrinkWaterAlertType) {
        setAlarm(context, alertTime, type, true)
    }

    /**
     * initAlertTime and every derived alertTime are seconds since midnight. For EVERYDAY the time
     * is used as is; for INTERVAL it is moved forward by the interval. The result is converted to
     * an epoch time, and then a single exact wake-up alarm is armed.
     */
    fun setAlarm(
        context: Context,
        initAlertTime: Int,
        type: DrinkWaterAlertType,
        needExact: Boolean
    ) {
        val alertIntent = Intent(context, DrinkWaterAlertReceiver::class.java)
        var shouldNextDay = true
        var alertTime: Int = initAlertTime
        // The loop stops once the next step would reach the current minute, so alertTime can end
        // up to one interval before now. Example: start 28800 (08:00), interval 3600, now 37800
        // (10:30): the first step gives 32400, the loop moves it to 36000, and it stops because
        // 39600 is not below 37800.
        if (type == DrinkWaterAlertType.INTERVAL) {
            alertTime += HealthPreferences.getDrinkWaterAlertIntervalValue().toInt()
            while (alertTime + HealthPreferences.getDrinkWaterAlertIntervalValue() < getSecondsOfDay()) {
                alertTime += HealthPreferences.getDrinkWaterAlertIntervalValue().toInt()
            }

            // Outside the window between start time and end time, the chain resets to the start
            // time and is pushed to tomorrow below. Inside the window, shouldNextDay stays false,
            // so a time in the past is kept as is.
            if (alertTime < HealthPreferences.getDrinkWaterAlertStartTime()) {
                alertTime = HealthPreferences.getDrinkWaterAlertStartTime()
            } else if (alertTime > HealthPreferences.getDrinkWaterAlertEndTime()) {
                alertTime = HealthPreferences.getDrinkWaterAlertStartTime()
            } else {
                shouldNextDay = false
            }
        }

        alertIntent.putExtra(
            ALERT_TIME_KEY,
            alertTime
        )
        // The wall-clock hour and minute are applied in a fixed GMT+8 calendar, on top of the day
        // start from DateUtils2. Example: alertTime 30600 gives hour 8, minute 30, seconds 0.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        calendar.timeInMillis = DateUtils2.startOfDayMillis(Date())
        calendar.set(Calendar.HOUR_OF_DAY, alertTime / 3600)
        calendar.set(Calendar.MINUTE, (alertTime % 3600) / 60)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        var alarmTime = calendar.timeInMillis
        // Only a time that is already past and meant for the next day is moved by one day;
        // Calendar rolls DAY_OF_YEAR over into the next year if needed.
        if (alarmTime <= System.currentTimeMillis()) {
            if (shouldNextDay) {
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1) // 1天
                alertIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                alarmTime = calendar.timeInMillis
            }
        }
        // The absolute trigger time travels in the intent so that onReceive can compare it with
        // the real delivery time.
        alertIntent.putExtra(
            CURRENT_ALERT_TIME_KEY,
            alarmTime
        )
        alertIntent.action = if (type == DrinkWaterAlertType.INTERVAL) INTERVAL_ACTION else EVERYDAY_ACTION
        var alertFlag = PendingIntent.FLAG_UPDATE_CURRENT
        // Android 12适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alertFlag = alertFlag or PendingIntent.FLAG_IMMUTABLE
        }

        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            ALARM_REQUEST_CODE,
            alertIntent,
            alertFlag
        )
        // PendingIntents match on action and component, not extras. Because the two types use
        // different actions, each type keeps its own alarm under the shared ALARM_REQUEST_CODE,
        // and FLAG_UPDATE_CURRENT replaces the stored extras with the new times.
        val alert = PendingIntent.getBroadcast(
            context,
            ALARM_REQUEST_CODE,
            alertIntent,
            alertFlag
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            alert,
            context,
            ALARM_REQUEST_CODE,
            alertIntent,
            alertFlag
        )
        val alarmIntent = when (type) {
            DrinkWaterAlertType.EVERYDAY -> {
                alertIntent.action = EVERYDAY_ACTION
                PushAutoTrackHelper.hookIntentGetBroadcast(
                    context,
                    ALARM_REQUEST_CODE,
                    alertIntent,
                    alertFlag
                )
                val alarmIntent = PendingIntent.getBroadcast(
                    context,
                    ALARM_REQUEST_CODE,
                    alertIntent,
                    alertFlag
                )
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    alarmIntent,
                    context,
                    ALARM_REQUEST_CODE,
                    alertIntent,
                    alertFlag
                )
                alarmIntent
            }

            DrinkWaterAlertType.INTERVAL -> {
                alertIntent.action = INTERVAL_ACTION
                PushAutoTrackHelper.hookIntentGetBroadcast(
                    context,
                    ALARM_REQUEST_CODE,
                    alertIntent,
                    alertFlag
                )
                val alarmIntent = PendingIntent.getBroadcast(
                    context,
                    ALARM_REQUEST_CODE,
                    alertIntent,
                    alertFlag
                )
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    alarmIntent,
                    context,
                    ALARM_REQUEST_CODE,
                    alertIntent,
                    alertFlag
                )
                alarmIntent
            }
        }

        // Arming the same PendingIntent again replaces that type's previous alarm, so each type
        // has at most one pending alarm. Without exact-alarm permission no alarm is set at all;
        // the permission request is made only when needExact is true.
        if (PermissionHelper.canScheduleExactAlarms(context)) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                alarmTime,
                alarmIntent
            )
        } else {
            if (needExact) {
                PermissionHelper.grantedAlarmPermission(context)
            }
        }
    }

    /**
     * Picks the text for the notification. EVERYDAY always uses the common text. INTERVAL uses the
     * first matching rule below, otherwise one of three texts picked at random.
     */
    private fun buildNotification(
        context: Context,
        intent: PendingIntent,
        type: DrinkWaterAlertType
    ): Notification {
        val builder = NotificationCompat.Builder(context)
        builder.setTicker(context.getString(R.string.drink_clock))
            .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
            .setContentIntent(intent)
            .setChannelId(CHANNEL_ID)
            .setWhen(
                Date().getTime()
            )

        builder.setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_SOUND)

        when (type) {
            DrinkWaterAlertType.EVERYDAY -> {
                builder.setContentText(context.getString(R.string.drink_alert_content_common))
            }

            DrinkWaterAlertType.INTERVAL -> {
                val startTxt: String = context.getString(R.string.drink_alert_content_1)
                val morningTxt: String = context.getString(R.string.drink_alert_content_2)
                val endTxt: String = context.getString(R.string.drink_alert_content_6)
                val randomContent = mutableListOf<String>()
                randomContent.add(context.getString(R.string.drink_alert_content_3))
                randomContent.add(context.getString(R.string.drink_alert_content_4))
                randomContent.add(context.getString(R.string.drink_alert_content_5))
                // secondOfDay is truncated to the minute, so the start-time check matches only
                // when the alarm fires in the same minute as the stored start time, and only at or
                // before 10:00.
                val secondOfDay: Int = getSecondsOfDay()
                val showMorning = secondOfDay > 10 * 3600 && secondOfDay < 11 * 3600
                val showEvening = secondOfDay > 17 * 3600 && secondOfDay < 18 * 3600
                val showEnd = secondOfDay >= 20 * 3600
                val wakeUp = secondOfDay <= 10 * 3600
                if (HealthPreferences.getDrinkWaterAlertStartTime() == secondOfDay && wakeUp) {
                    builder.setContentText(startTxt)
                    return builder.build()
                } else {
                    // The end text is used from 20:00 on, when the end time is no more than one
                    // interval ahead. Example: end 75600 (21:00), interval 3600, now 73800
                    // (20:30): diff is 1800, which falls within 0..3600.
                    val diff: Int =
                        HealthPreferences.getDrinkWaterAlertEndTime() - secondOfDay
                    if (diff <= HealthPreferences.getDrinkWaterAlertIntervalValue() && diff >= 0 && showEnd) {
                        builder.setContentText(endTxt)
                        return builder.build()
                    }
                }

                // Both the 10:00–11:00 window and the 17:00–18:00 window exclude their boundary
                // minutes and use the same morning text.
                if (showMorning) {
                    builder.setContentText(morningTxt)
                    return builder.build()
                }

                if (showEvening) {
                    builder.setContentText(morningTxt)
                    return builder.build()
                }
                val index = Random.nextInt(randomContent.size)
                builder.setContentText(randomContent[index])
            }
        }

        return builder.build()
    }

    /**
     * Handles the two alarm actions and the notification tap. An intent with no action, or an
     * alarm intent with no extras, is ignored.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // 这个监测无埋点插桩
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent == null || intent.action == null) return
        val action = intent.action
        if (action == EVERYDAY_ACTION || action == INTERVAL_ACTION) {
            intent.extras ?: return
            val type: DrinkWaterAlertType
            if (action == INTERVAL_ACTION) {
                type = DrinkWaterAlertType.INTERVAL
            } else if (action == EVERYDAY_ACTION) {
                type = DrinkWaterAlertType.EVERYDAY
            } else type = DrinkWaterAlertType.EVERYDAY

            // A missing ALERT_TIME_KEY reads as 0 and stops the chain. Note that a stored time of
            // exactly midnight (0) is treated the same way.
            val alerTime: Int = intent.getIntExtra(ALERT_TIME_KEY, 0)
            val currentAlertTime =
                intent.getLongExtra(CURRENT_ALERT_TIME_KEY, 0L)

            if (alerTime > 0) {
                when (type) {
                    DrinkWaterAlertType.EVERYDAY -> {
                        if (HealthPreferences.isDrinkWaterAlertEverydayEnabled()) {
                            // The next alarm is armed before deciding whether to notify, so the
                            // chain continues even when this delivery is too late to show.
                            // needExact is false here, so a revoked exact-alarm permission never
                            // opens the permission screen from the background.
                            setAlarm(context, alerTime, type, false)
                            // A notification is shown only if the broadcast arrives within 5
                            // minutes (300000 ms) of its planned time in either direction; late
                            // deliveries, for example after the device was off, re-arm without
                            // showing a stale reminder.
                            if (abs(System.currentTimeMillis() - currentAlertTime) < 300000) {
                                showNotification(context, type)
                            }
                        }
                    }

                    DrinkWaterAlertType.INTERVAL -> {
                        if (HealthPreferences.isDrinkWaterAlertIntervalEnabled()) {
                            setAlarm(context, alerTime, type, false)
                            if (abs(System.currentTimeMillis() - currentAlertTime) < 300000) {
                                showNotification(context, type)
                            }
                        }
                    }
                }
            }
        }
        // A tap on the notification records a click event with the tracker and opens the main
        // screen as a new task, since a receiver has no activity to start from.
        if (action == CLICK_ACTION) {
            SensorsTracker.getInstance().trackClickFunctionPush("喝水打卡提醒")
            AppRouter.openMainWithFlags(context, Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    companion object {
        @JvmStatic
        fun getSecondsOfDay(): Int {
            val curSecond = DateUtils2.nowSeconds() - DateUtils2.startOfDayMillis(System.currentTimeMillis()) / 1000
            val curMintue = curSecond / 60

            return curMintue.toInt() * 60
        }

        const val CHANNEL_ID = "drink_water_alert_click"
        const val EVERYDAY_ACTION = "target_drink_water_everyday_action"
        const val INTERVAL_ACTION = "target_drink_water_interval_action"
        const val CLICK_ACTION = "target_drink_water_click_action"
        const val ALERT_TIME_KEY = "value_drink_water_alert_time"
        const val CURRENT_ALERT_TIME_KEY = "value_drink_water_current_alert_time"

        /**
         * ALARM_REQUEST_CODE identifies the alarm PendingIntents, and NOTIFICATION_ID serves as
         * both the tap PendingIntent's request code and the posted notification id.
         */
        const val CANCEL_NOTIFICATION_ID = 7070
        const val ALARM_REQUEST_CODE = 7070
        const val NOTIFICATION_ID = 3636

        /**
         * EVERYDAY fires once a day at a fixed time; INTERVAL repeats by the stored interval
         * between the start time and the end time.
         */
        enum class DrinkWaterAlertType {
            EVERYDAY,
            INTERVAL
        }
    }
}
