/*
 * Schedules, cancels and toggles four daily fasting reminders, each an exact AlarmManager
 * broadcast to FastingAlertReceiver with its own request code and the shared action
 * "notification_fasting_action". rescheduleAlerts reads the user's four switches from the fasting
 * service, clears the notification and every alarm through resetAlarms, then calls scheduleAlert
 * for each enabled type. scheduleAlert derives a time of day from the saved fasting start and
 * duration and sets it for today, or for tomorrow if that time has passed. updateAlertSettings and
 * enableAllAlerts only store switches, so alarms change only when rescheduleAlerts or
 * scheduleAlert runs afterwards.
 */
package app.fasting.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.fasting4.FastingTimeCalculator
import app.util2.NetworkUtil
import app.permission.PermissionHelper
import app.registry.ServiceRegistry
import toast.ToastHelper
import app.util7.UserInfoUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.fenvatia.haoqing.fasting.receiver.FastingAlertReceiver
import com.fenvatia.haoqing.fasting.receiver.FastingAlertType
import com.fenvatia.haoqing.res.common.R
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.JvmStatic

/**
 * 轻断食提醒调度器
 *
 * 提供断食提醒闹钟的注册、取消、重置以及相关开关查询/更新能力。
 */
class FastingAlarms {

    /**
     * No member keeps state between calls; each one reads the current user and the services
     * afresh. The four request codes must differ, because PendingIntents with the same code and an
     * equal Intent are treated as one, so one type would otherwise replace another's alarm.
     */
    companion object {

        // PendingIntent 请求码
        const val REQUEST_CODE_FASTING_START = 71555  // 断食开始
        const val REQUEST_CODE_FASTING_END   = 71556  // 断食结束
        const val REQUEST_CODE_MEAL_START    = 71557  // 开始进食
        const val REQUEST_CODE_MEAL_END      = 71558  // 停止进食

        /** 取消全部断食提醒闹钟（四个请求码） */
        fun cancelAllAlarms(context: Context) {
            // The first three blocks share this variable and each resets it before use; the last
            // block declares its own.
            var flags: Int
            run {
                // 使用与注册时相同的 Intent（含 action），以便匹配已注册的 PendingIntent
                val intent = Intent(context, FastingAlertReceiver::class.java)
                intent.action = "notification_fasting_action"
                // Extras play no part in Intent matching, so this bare Intent with the same
                // component, action and request code matches the alarm scheduleAlert set for that
                // code, even though that Intent carried an alert type. FLAG_CANCEL_CURRENT cancels
                // any existing PendingIntent for the match before returning a new one.
                flags = PendingIntent.FLAG_CANCEL_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 (API 31) a PendingIntent must declare its mutability, so
                    // FLAG_IMMUTABLE is added there.
                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                }
                // The tracking helper gets exactly the arguments used to build the PendingIntent,
                // before and after it is built.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, REQUEST_CODE_FASTING_START, intent, flags)
                val pi = PendingIntent.getBroadcast(context, REQUEST_CODE_FASTING_START, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, REQUEST_CODE_FASTING_START, intent, flags)
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // AlarmManager.cancel removes any alarm whose PendingIntent matches; if nothing is
                // registered for this code it does nothing.
                am.cancel(pi)
            }
            run {
                val intent = Intent(context, FastingAlertReceiver::class.java)
                intent.action = "notification_fasting_action"
                flags = PendingIntent.FLAG_CANCEL_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                }
                PushAutoTrackHelper.hookIntentGetBroadcast(context, REQUEST_CODE_FASTING_END, intent, flags)
                val pi = PendingIntent.getBroadcast(context, REQUEST_CODE_FASTING_END, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, REQUEST_CODE_FASTING_END, intent, flags)
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                am.cancel(pi)
            }
            run {
                val intent = Intent(context, FastingAlertReceiver::class.java)
                intent.action = "notification_fasting_action"
                flags = PendingIntent.FLAG_CANCEL_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                }
                PushAutoTrackHelper.hookIntentGetBroadcast(context, REQUEST_CODE_MEAL_START, intent, flags)
                val pi = PendingIntent.getBroadcast(context, REQUEST_CODE_MEAL_START, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, REQUEST_CODE_MEAL_START, intent, flags)
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                am.cancel(pi)
            }
            run {
                val intent = Intent(context, FastingAlertReceiver::class.java)
                intent.action = "notification_fasting_action"
                var flags = PendingIntent.FLAG_CANCEL_CURRENT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags = flags or PendingIntent.FLAG_IMMUTABLE
                }
                PushAutoTrackHelper.hookIntentGetBroadcast(context, REQUEST_CODE_MEAL_END, intent, flags)
                val pi = PendingIntent.getBroadcast(context, REQUEST_CODE_MEAL_END, intent, flags)
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pi, context, REQUEST_CODE_MEAL_END, intent, flags)
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                am.cancel(pi)
            }
        }

        /**
         * 取消接收器侧的所有提醒：
         * - 取消通知栏通知
         */
        @JvmStatic
        fun cancelReceiverAlerts(context: Context) {
            FastingAlertReceiver.cancelNotification(context)
        }

        /**
         * 重置所有闹钟：
         * - 取消通知栏通知
         * - 取消全部闹钟
         * 注：不重新注册闹钟。
         */
        @JvmStatic
        fun resetAlarms(context: Context) {
            FastingAlertReceiver.cancelNotification(context)
            cancelAllAlarms(context)
        }

        /**
         * 检查是否可以调度提醒：依次校验通知权限与精确闹钟权限。
         * 当无通知权限时，将提示并引导授权；当缺少精确闹钟权限时，将引导授权。
         */
        @JvmStatic
        fun canScheduleAlerts(context: Context): Boolean {
            // 1) 通知权限
            if (!NetworkUtil.areNotificationsEnabled(context)) {
                // The settings screen is opened and a toast shown, but false is returned at once
                // without waiting for the user, so the caller must check again later.
                NetworkUtil.openNotificationSettings(context)
                ToastHelper.makeShortToast(R.string.need_notification_permission)
                return false
            }
            // 2) 精确闹钟权限
            if (!PermissionHelper.canScheduleExactAlarms(context)) {
                // Reached only when notifications are enabled, so one call prompts for at most one
                // permission.
                PermissionHelper.grantedAlarmPermission(context)
                return false
            }
            return true
        }

        /**
         * 重新注册全部断食提醒闹钟
         * - 按当前用户保存的四类提醒开关，注册对应的全部闹钟
         */
        @JvmStatic
        fun rescheduleAlerts(context: Context) {
            // The user id from getCurrentUser keys all four switch lookups, and they are read
            // before resetAlarms clears anything.
            val user = UserInfoUtil.getInstance().getCurrentUser()
            val isFastingStart = isFastingStartEnabled(user.getUserId())
            val isFastingEnd = isFastingEndEnabled(user.getUserId())
            val isMealStart = isMealStartEnabled(user.getUserId())
            val isMealEnd = isMealEndEnabled(user.getUserId())

            // The shown notification and every alarm are cleared here, so a type switched off keeps
            // no alarm. Enabled types are registered again below.
            resetAlarms(context)

            // Each type has its own request code, so the order of these calls does not change
            // which alarms end up set.
            if (isFastingStart) {
                scheduleAlert(context, FastingAlertType.FASTING_START)
            }
            if (isFastingEnd) {
                scheduleAlert(context, FastingAlertType.FASTING_END)
            }
            if (isMealStart) {
                scheduleAlert(context, FastingAlertType.MEAL_START)
            }
            if (isMealEnd) {
                scheduleAlert(context, FastingAlertType.MEAL_END)
            }
        }

        /**
         * 开启全部断食提醒开关。
         * 使用当前用户 ID，设置四类提醒为开启。
         */
        @JvmStatic
        fun enableAllAlerts() {
            val user = UserInfoUtil.getInstance().getCurrentUser()
            // Only the stored switches change here; no alarm is set until rescheduleAlerts runs.
            updateAlertSettings(
                user.getUserId(),
                true,
                true,
                true,
                true
            )
        }

        /** 注册指定类型的提醒闹钟（若今天该时刻已过，则定在明天同一时刻） */
        @JvmStatic
        fun scheduleAlert(context: Context, alertType: FastingAlertType) {
            // 计算断食与进食两个阶段的时间
            val user = UserInfoUtil.getInstance().getCurrentUser()
            // The service gives minutes; they become seconds here and are divided back, so the
            // calculator gets whole minutes, e.g. 960 min → 57600 s → 960.
            val durationSec = ServiceRegistry.getInstance().fasting.getFastingDurationMinutes(user.getUserId()) * 60
            val elapsedSec = ServiceRegistry.getInstance().fasting.getFastingStartSeconds(user.getUserId())
            val pair = FastingTimeCalculator.buildStagePairFromElapsed(elapsedSec, durationSec / 60)
            // pair.first is read as the fasting stage and pair.second as the meal stage; each
            // gives a start time of day and totalDurationSeconds.
            val fasting = pair.first
            val meal = pair.second

            var hour = 0
            var minute = 0
            var second = 0
            // These defaults remain only if alertType matches none of the four branches below.
            var reqCode = REQUEST_CODE_FASTING_START

            when (alertType) {
                FastingAlertType.FASTING_START -> {
                    hour = fasting.startHour
                    minute = fasting.startMinute
                    second = fasting.startSecond
                    reqCode = REQUEST_CODE_FASTING_START
                }
                FastingAlertType.MEAL_START -> {
                    hour = meal.startHour
                    minute = meal.startMinute
                    second = meal.startSecond
                    reqCode = REQUEST_CODE_MEAL_START
                }
                FastingAlertType.FASTING_END -> {
                    // 提醒时间：开始 + 时长 - 1小时
                    var endCal = Calendar.getInstance()
                    // clear() puts the calendar on the epoch date, so only the time of day read
                    // back below matters, and adding seconds may cross midnight without effect.
                    // Example: fasting start 20:00:00 with 57600 s (16 h) adds 57600 − 3600 =
                    // 54000 s, giving 11:00:00.
                    endCal.clear()
                    endCal.timeZone = TimeZone.getDefault()
                    endCal.set(Calendar.HOUR_OF_DAY, fasting.startHour)
                    endCal.set(Calendar.MINUTE, fasting.startMinute)
                    endCal.set(Calendar.SECOND, fasting.startSecond)
                    endCal.add(Calendar.SECOND, fasting.totalDurationSeconds - 3600)
                    hour = endCal.get(Calendar.HOUR_OF_DAY)
                    minute = endCal.get(Calendar.MINUTE)
                    second = endCal.get(Calendar.SECOND)
                    reqCode = REQUEST_CODE_FASTING_END
                }
                FastingAlertType.MEAL_END -> {
                    // 提醒时间：开始 + 时长 - 1小时
                    var endCal = Calendar.getInstance()
                    endCal.clear()
                    endCal.timeZone = TimeZone.getDefault()
                    endCal.set(Calendar.HOUR_OF_DAY, meal.startHour)
                    endCal.set(Calendar.MINUTE, meal.startMinute)
                    endCal.set(Calendar.SECOND, meal.startSecond)
                    // Same arithmetic for the meal stage: a 12:00:00 start with 28800 s (8 h)
                    // gives 19:00:00, while a duration under one hour lands before the start, e.g.
                    // 1800 s gives 11:30:00.
                    endCal.add(Calendar.SECOND, meal.totalDurationSeconds - 3600)
                    hour = endCal.get(Calendar.HOUR_OF_DAY)
                    minute = endCal.get(Calendar.MINUTE)
                    second = endCal.get(Calendar.SECOND)
                    reqCode = REQUEST_CODE_MEAL_END
                }
            }

            val target = Calendar.getInstance()
            target.clear()
            target.timeZone = TimeZone.getDefault()
            // The current instant fixes today's date; the fields set next replace only the time of
            // day, and zeroed milliseconds make the alarm fire on the whole second.
            target.timeInMillis = System.currentTimeMillis()
            target.set(Calendar.HOUR_OF_DAY, hour)
            target.set(Calendar.MINUTE, minute)
            target.set(Calendar.SECOND, second)
            target.set(Calendar.MILLISECOND, 0)
            val time: Long

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, FastingAlertReceiver::class.java)
            intent.putExtra("KEY_FASTING_ALERT_TYPE", alertType)
            intent.action = "notification_fasting_action"
            // A target at or before now moves to the same time tomorrow: at 21:00 a 20:00 target
            // becomes 20:00 the next day, while 22:00 stays today. FLAG_INCLUDE_STOPPED_PACKAGES
            // is added only in this branch.
            if (target.timeInMillis <= System.currentTimeMillis()) {
                target.set(Calendar.DAY_OF_YEAR, target.get(Calendar.DAY_OF_YEAR) + 1)
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            }
            time = target.timeInMillis

            // Setting an alarm with a PendingIntent that matches an earlier one replaces it, so
            // each type keeps at most one pending alarm; FLAG_UPDATE_CURRENT also puts this call's
            // alert type into the kept PendingIntent.
            var flags: Int = PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = flags or PendingIntent.FLAG_IMMUTABLE
            }

            PushAutoTrackHelper.hookIntentGetBroadcast(context, reqCode, intent, flags)
            // The alarm set below fires once, so a later day's reminder needs another call.
            // Without exact-alarm permission nothing is set and the caller gets no signal;
            // canScheduleAlerts is where that permission is prompted for.
            val pendingIntent = PendingIntent.getBroadcast(context, reqCode, intent, flags)
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, reqCode, intent, flags)

            // 检查是否有精确闹钟权限，如果有才设置闹钟
            if (PermissionHelper.canScheduleExactAlarms(context)) {
                // setExactAndAllowWhileIdle：允许在 Doze 下触发
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
            }
        }


        // ===== 开关查询与更新 =====
        // 断食开始
        @JvmStatic
        fun isFastingStartEnabled(userId: Int): Boolean {
            // Each switch query goes to the fasting service for the given user id; nothing is
            // cached here.
            return ServiceRegistry.getInstance().fasting.isFastingStartNotification(userId)
        }

        // 开始进食
        @JvmStatic
        fun isMealStartEnabled(userId: Int): Boolean {
            return ServiceRegistry.getInstance().fasting.isMealStartNotification(userId)
        }

        // 断食结束
        @JvmStatic
        fun isFastingEndEnabled(userId: Int): Boolean {
            // The fasting-end switch is read from the service's stop flag, and meal end below
            // likewise.
            return ServiceRegistry.getInstance().fasting.isFastingStopNotification(userId)
        }

        // 停止进食
        @JvmStatic
        fun isMealEndEnabled(userId: Int): Boolean {
            return ServiceRegistry.getInstance().fasting.isMealStopNotification(userId)
        }

        /**
         * 一次性更新四类提醒开关。
         */
        @JvmStatic
        fun updateAlertSettings(
            userId: Int,
            fastingStartEnabled: Boolean,
            fastingEndEnabled: Boolean,
            mealStartEnabled: Boolean,
            mealEndEnabled: Boolean
        ) {
            // Flags pass on in the order fasting start, fasting end, meal start, meal end; saving
            // them does not touch any alarm.
            ServiceRegistry.getInstance().fasting.saveNotificationFlags(userId, fastingStartEnabled, fastingEndEnabled, mealStartEnabled, mealEndEnabled)
        }
    }
}
