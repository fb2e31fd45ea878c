/*
 * Drives the three daily meal reminders (1 morning, 2 noon, 3 night). scheduleAlarmAt sets an
 * exact RTC_WAKEUP alarm for a time of day given in seconds, computed in GMT+8. It stores the meal
 * action, the seconds value and the target epoch millis in the intent. When the alarm fires,
 * onReceive re-arms that meal for the next day and shows a notification only if it fires within
 * five minutes of the stored target. Tapping the notification broadcasts the click action back
 * here, which opens the main screen.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.notify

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
import com.fenvatia.haoqing.messagepush.R
import app.permission.PermissionHelper
import app.locator.AppRouter
import analytics2.SensorsTracker
import app.date.DateUtils2
import app.util7.UserInfoUtil
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

/**
 * 饮食提醒接收者
 */

class TargetRecipeAlertReceiver : BroadcastReceiver() {

    companion object {
        const val morningAction = "target_recipe_channel_morning_action"
        const val noonAction = "target_recipe_channel_noon_action"
        const val nightAction = "target_recipe_channel_night_action"

        const val clickAction = "target_recipe_channel_click_action"

        const val extraAlertTime = "value_target_recipe_alert_time"
        const val extraCurrentAlertTime = "value_target_current_recipe_alert_time"
        const val channelId = "target_recipe_channel_id"
        /**
         * Added to the meal number to give request codes 9899, 9900 and 9901, one alarm slot per
         * meal.
         */
        const val baseRequestCode = 9898
        const val notifyChannelId = "target_recipe_alert_click"
        /**
         * All three meals share this notification id, so a later meal's notification replaces an
         * earlier one still showing.
         */
        const val notificationId = 9797
    }


    /**
     * 显示饮食提醒的通知
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(context: Context, recipe: Int) {
        val intent = Intent(context, TargetRecipeAlertReceiver::class.java)
        intent.action = clickAction
        // The tap intent carries no extras, so FLAG_UPDATE_CURRENT reuses one PendingIntent for
        // every meal.
        val uniqueId = notificationId

        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            uniqueId, intent,
            flag
        )
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            uniqueId, intent,
            flag
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent,
            context,
            uniqueId, intent,
            flag
        )
        val n = buildNotification(context, pendingIntent, recipe)
        // 发送通知

        val manager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    notifyChannelId,
                    context.getString(R.string.message_push_smart_reminder_tips),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        manager.notify(uniqueId, n)
        PushAutoTrackHelper.onNotify(manager, uniqueId, n)
    }

    fun cancelNotification(context: Context, id: Int) {
        val manager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels the single recipe notification posted under notificationId.
        manager.cancel(notificationId)
    }

    /**
     * 设置提醒闹钟
     */
    fun scheduleAlarm(context: Context, alarmTime: Int, recipe: Int, isNextDay: Boolean = false) {
        // Thin wrapper for callers outside this class; passes startNow as true.
        scheduleAlarmAt(context, alarmTime, recipe, isNextDay, true)
    }

    /**
     * [startNow] 外部调用创建时，此参数必须为true
     */
    fun scheduleAlarmAt(context: Context, alarmTime: Int, recipe: Int, isNextDay: Boolean = false, startNow: Boolean) {
        val intent = Intent(context, TargetRecipeAlertReceiver::class.java)
        // 1: 早, 2: 午, 3: 晚
        when (recipe) {
            // The action encodes the meal so onReceive can recover it; any other recipe value
            // leaves the action unset.
            1 -> intent.action = morningAction
            2 -> intent.action = noonAction
            3 -> intent.action = nightAction
            else -> {
            }
        }
        // The seconds value is stored so the receiver can re-arm the same time tomorrow.
        intent.putExtra(extraAlertTime, alarmTime)

        // 使用 GMT+8 时区
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        // The calendar starts at the start of today as returned by DateUtils2, then has its clock
        // fields set in GMT+8.
        calendar.timeInMillis = DateUtils2.startOfDayMillis(Date()) // 获取当前日期，并设置到 setTime 参数中

        if (isNextDay) {
            // Used by onReceive so the re-armed alarm lands on tomorrow rather than on today's
            // slot that just fired.
            calendar.timeInMillis += 86400000 // 如果是第二天，那么+24小时的毫秒数
        }

        // 计算小时和分钟
        val hours = alarmTime / 3600
        // Seconds are split into clock fields; for example alarmTime 27000 gives hours 7 and
        // minutes 30, and the trailing seconds are dropped.
        val minutes = (alarmTime % 3600) / 60

        // 设置小时和分钟
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)

        // 将秒和毫秒设置为0
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        var mStartMills: Long = calendar.timeInMillis

        // 小于当前时间，需要找下一个明天
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
            // A time already past (or exactly now) moves one day forward. If isNextDay had already
            // added a day and that is still past, it moves a further day.
            calendar.set(Calendar.DAY_OF_YEAR, (calendar.get(Calendar.DAY_OF_YEAR) + 1))
            mStartMills = calendar.timeInMillis
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        }

        // The exact target time is stored so onReceive can measure how late the alarm arrived.
        intent.putExtra(extraCurrentAlertTime, mStartMills)

        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        // Each meal has its own request code, so scheduling one meal replaces only that meal's
        // earlier alarm.
        val requestCode = baseRequestCode + recipe
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            requestCode, intent,
            flag
        )
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode, intent,
            flag
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent,
            context,
            requestCode, intent,
            flag
        )

        // Without the exact-alarm permission no alarm is set at all; the user is sent to grant it
        // instead.
        if (PermissionHelper.canScheduleExactAlarms(context)) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mStartMills, pendingIntent)
        } else {
            // 引导权限处理
            PermissionHelper.grantedAlarmPermission(context)
        }
    }

    /**
     * 构造显示Notification的Builder
     */
    fun buildNotification(
        context: Context,
        pendingIntent: PendingIntent,
        recipe: Int
    ): Notification {

        val mBuilder = NotificationCompat.Builder(context)
        mBuilder.setTicker(context.getString(R.string.message_push_sport_reminder))
            .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
            .setContentIntent(pendingIntent)
            .setChannelId(notifyChannelId)
            .setWhen(Date().time)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentText(context.getString(R.string.message_push_time_for_your_sport))

        // Only the morning text depends on sex; a value of 1 picks the male variant.
        val mSex = UserInfoUtil.getInstance().currentUser.sex
        val recipeText =
            when (recipe) {
                1 -> if (mSex.toInt() == 1) context.getString(R.string.content_target_recipe_alert_receiver_morning_man) else context.getString(
                    R.string.content_target_recipe_alert_receiver_morning_woman
                )

                2 -> context.getString(R.string.content_target_recipe_alert_receiver_noon)
                3 -> context.getString(R.string.content_target_recipe_alert_receiver_afternoon)
                else -> ""
            }
        // The meal text replaces the generic content text set above; an unknown recipe leaves the
        // text empty.
        mBuilder.setContentText(recipeText)
        return mBuilder.build()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent == null || intent.action == null) return

        val intentAction = intent.action

        // Only the three meal actions arrive from alarms; the click action is handled separately
        // below.
        if (setOf(morningAction, noonAction, nightAction).contains(intentAction)) {

            intentAction?.let {
                // A bare return here leaves onReceive entirely, so a meal broadcast without extras
                // is neither re-armed nor shown.
                if (intent.extras == null) return
                val alertTime = intent.getIntExtra(extraAlertTime, 0)

                // Maps the action back to the meal number and records an analytics event labelled
                // with that meal.
                val recipeType = when (intentAction) {
                    morningAction -> {
                        SensorsTracker.getInstance().trackClickFunctionPush("早提醒")
                        1
                    }

                    noonAction -> {
                        SensorsTracker.getInstance().trackClickFunctionPush("午提醒")
                        2
                    }

                    nightAction -> {
                        SensorsTracker.getInstance().trackClickFunctionPush("晚提醒")
                        3
                    }

                    else -> 0
                }

                // A missing target time reads as 0, which fails the five-minute check below, so no
                // notification is shown.
                val currentMills = intent.getLongExtra(extraCurrentAlertTime, 0)

                // 提醒时间有效时
                if (alertTime > 0) {
                    // 重置通知，（时间到明天）
                    scheduleAlarmAt(context, alertTime, recipeType, true, false)
                }


                // 与预定时间相差五分钟以内才显示通知
                if ((abs(System.currentTimeMillis() - currentMills)) < (60 * 5 * 1000)) {
                    showNotification(context, recipeType)
                }
            }
        }

        // NEW_TASK is passed because the activity is started from a receiver context.
        if (intentAction == clickAction) AppRouter.openMainWithFlags(
            context,
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
    }
}
