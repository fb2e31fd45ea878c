/*
 * Sets and cancels one one-shot broadcast alarm per sport reminder, each aimed at
 * OtherSportAlertReceiver with the same action and with the reminder's sportReminderSecond as the
 * PendingIntent request code. Because scheduleAlarm and cancelAlarm build matching intents, a
 * cancel finds the alarm that a schedule made. refreshAlarm chooses between them by the reminder's
 * checked value. cancelAllAlarms and scheduleAllAlarms load the user's reminders through
 * SportReminderModel and hand the list to CancelAlarmObserver or ScheduleAlarmObserver, which call
 * back into the per-reminder methods.
 */
package sport.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import appcontext.AppContextHolder
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.date.DateUtils2
import app.permission.PermissionHelper
import model.SportReminderModel
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.haoqing.ui.activity.messagepush.notify.OtherSportAlertReceiver
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object SportReminderAlarmScheduler {

    /**
     * 取消某个提醒
     */
    fun cancelAlarm(context: Context, sportReminderBean: SportReminderBean) {
        val intent = Intent(context, OtherSportAlertReceiver::class.java)
        intent.action = "notification_other_sport_action"
        // The request code and the intent's action and component identify the PendingIntent, and
        // extras are not compared. So this extra-free intent still matches the one scheduleAlarm
        // built, and reminders with an equal sportReminderSecond share one alarm.
        val requestCode: Int = sportReminderBean.sportReminderSecond
        // Android 12 (S) and later need an explicit mutability flag. FLAG_CANCEL_CURRENT drops any
        // live PendingIntent with this identity before a new one is returned.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            requestCode,
            intent,
            flag
        )
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flag)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent,
            context,
            requestCode,
            intent,
            flag
        )

        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // AlarmManager.cancel removes the alarms whose intent matches this one by
        // Intent.filterEquals, so the newly created PendingIntent still clears the alarm that
        // scheduleAlarm set.
        alarmManager.cancel(pendingIntent)
    }

    fun cancelAllAlarms() {
        // No query is made when the stored user id is 0 or 199999999.
        if (UserInfoUtil.getInstance()
                .storedUId == 0 || UserInfoUtil.getInstance().storedUId == 199999999
        ) {
            return
        }

        SportReminderModel().queryByUserId(
            AppContextHolder.getApplication(),
            UserInfoUtil.getInstance().storedUId, 1
        )
            .subscribe(CancelAlarmObserver())
    }

    fun scheduleAllAlarms() {
        // Unlike cancelAllAlarms, only 199999999 stops the call here; an id of 0 still reaches
        // queryByUserId.
        if (UserInfoUtil.getInstance()
                .storedUId == 199999999
        ) {
            return
        }
        SportReminderModel().queryByUserId(
            AppContextHolder.getApplication(),
            UserInfoUtil.getInstance().storedUId, 1
        )
            .subscribe(ScheduleAlarmObserver())
    }

    fun refreshAlarm(
        context: Context,
        sportReminderBean: SportReminderBean
    ) {
        // Cancel runs in both branches. A value of 1 rebuilds the alarm from the current bean, and
        // any other value leaves the reminder with no alarm.
        if (sportReminderBean.sportReminderChecked == 1) {
            cancelAlarm(context, sportReminderBean)
            scheduleAlarm(context, sportReminderBean)
        } else {
            cancelAlarm(context, sportReminderBean)
        }
    }

    /**
     * 设置定时闹钟
     */
    fun scheduleAlarm(
        context: Context,
        sportReminderBean: SportReminderBean
    ) {
        // The hour and minute are set in GMT+8 whatever the device zone is, while the starting day
        // comes from DateUtils2.startOfDayMillis.
        val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        val now = Date()
        cal.timeInMillis = DateUtils2.startOfDayMillis(now)

        // sportReminderSecond counts seconds from midnight. For 27000, hour = 27000 / 3600 = 7 and
        // minute = 27000 % 3600 / 60 = 30, which gives 07:30; leftover seconds are dropped by the
        // zeroing below.
        cal.set(Calendar.HOUR_OF_DAY, sportReminderBean.sportReminderSecond / 3600)
        cal.set(
            Calendar.MINUTE,
            sportReminderBean.sportReminderSecond % 3600 / 60
        )
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Unlike cancelAlarm's intent, this one carries the whole bean as a fastjson string under
        // key_data_sport_reminder_bean.
        val intent = Intent(context, OtherSportAlertReceiver::class.java).apply {
            putExtra(
                "key_data_sport_reminder_bean",
                JSON.toJSONString(sportReminderBean)
            )
            action = "notification_other_sport_action"
        }

        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent with this identity and replaces its
        // extras, so rescheduling swaps in the newer bean.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context,
            sportReminderBean.sportReminderSecond,
            intent,
            flag
        )
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            sportReminderBean.sportReminderSecond,
            intent,
            flag
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent,
            context,
            sportReminderBean.sportReminderSecond,
            intent,
            flag
        )

        var triggerTime = cal.timeInMillis
        // A time that has already passed today, or that equals now, moves to the same time
        // tomorrow. Calendar is lenient by default, so one day past the year's last day rolls into
        // the next year.
        if (triggerTime <= System.currentTimeMillis()) {
            cal.set(Calendar.DAY_OF_YEAR, cal[Calendar.DAY_OF_YEAR] + 1)
            triggerTime = cal.timeInMillis
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }

        // setExactAndAllowWhileIdle fires once, even in Doze, and sets no repeat. Without
        // exact-alarm permission no alarm is set, and the call goes to PermissionHelper instead.
        if (PermissionHelper.canScheduleExactAlarms(context)) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                pendingIntent
            )
        } else {
            PermissionHelper.grantedAlarmPermission(context)
        }
    }


}
