/*
 * Receives two broadcasts for one sport reminder. The notify action arrives from an alarm carrying
 * the bean as JSON; it posts a notification, re-arms the alarm for weekly reminders, or clears the
 * checked flag of one-time ones. The notification's tap target is a broadcast back to this same
 * receiver with the click action and the same JSON. That second pass cancels the notification and
 * opens the course home. sportReminderSecond serves as both the PendingIntent request code and the
 * notification id, so the notify and cancel paths must use the same value.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import model.SportReminderModel
import observer.HttpObserver
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.fenvatia.haoqing.messagepush.R
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import course.router.CourseNavigator
import analytics2.SensorsTracker
import app.date.DateUtils2
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import appcontext.AppContextHolder
import sport.reminder.SportReminderAlarmScheduler
import state.SportReminderStates
import java.util.Date

/**
 * 其他运动提醒接收者
 */

class OtherSportAlertReceiver : BroadcastReceiver() {

    /**
     * 显示运动提醒的通知
     */
    fun showNotification(context: Context, sportReminderBean: SportReminderBean) {
        // The tap goes back to this receiver rather than to an activity, so onReceive can cancel
        // the notification by id before navigating.
        val intent = Intent(context, OtherSportAlertReceiver::class.java)
        intent.action = clickAction
        intent.putExtra(extraBeanKey, JSON.toJSONString(sportReminderBean))
        // Distinct reminders get distinct request codes and notification ids, so one reminder's
        // tap intent and notification do not replace another's.
        val uniqueId = sportReminderBean.sportReminderSecond

        // FLAG_IMMUTABLE is added from Android 12 (S), where every PendingIntent must declare its
        // mutability.
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        // The analytics hooks wrap getBroadcast and notify with the same arguments so the push SDK
        // can link the notification to its tap.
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
            uniqueId, intent, flag
        )
        val n = buildNotification(context, pendingIntent)

        // 发送通知
        val manager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; re-creating an existing channel keeps the importance
        // it was first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(R.string.message_push_sport_reminder_tips),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        manager.notify(uniqueId, n)

        PushAutoTrackHelper.onNotify(manager, uniqueId, n)
    }

    /**
     * The id passed must be the sportReminderSecond the notification was posted under.
     */
    fun cancelNotification(context: Context, id: Int) {
        val manager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }

    /**
     * 构造显示Notification的Builder
     */
    fun buildNotification(context: Context, pendingIntent: PendingIntent): Notification {
        // No auto-cancel is set, so the notification stays until the click branch of onReceive
        // cancels it.
        val mBuilder = NotificationCompat.Builder(context)
        mBuilder.setTicker(context.getString(R.string.message_push_sport_reminder))
            .setSmallIcon(com.fenvatia.haoqing.res.common.R.drawable.logo)
            .setContentIntent(pendingIntent)
            .setChannelId(channelId)
            .setWhen(Date().time)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentTitle(context.getString(R.string.message_push_sport_reminder))
            .setContentText(context.getString(R.string.message_push_time_for_your_sport))
        return mBuilder.build()
    }

    /**
     * 提醒过一次后，需要在数据库中存为0
     */
    fun resetChecked(bean: SportReminderBean) {
        // Only the in-memory copy is changed here; the model call persists it, and SaveObserver
        // then tells the UI to refresh.
        bean.sportReminderChecked = 0

        SportReminderModel()
            .updateSportReminder(AppContextHolder.getContext(), bean)
            .subscribe(SaveObserver())
    }

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Without extras there is no bean to parse, so the broadcast is ignored.
        if (intent == null || intent.action == null || intent.extras == null) return

        val intentAction = intent.action
        // An absent bean key yields an empty string for fastjson to parse.
        val strBean = intent.extras!!.getString(extraBeanKey, "") as String
        val sportReminderBean: SportReminderBean = JSON.parseObject(
            strBean,
            SportReminderBean::class.java
        ) as SportReminderBean

        if (intentAction == clickAction) {
            // 点击通知以后，本条通知去取消
            cancelNotification(context, sportReminderBean.sportReminderSecond)
            CourseNavigator.navigateToCourseHome(context)
            SensorsTracker.getInstance().trackClickFunctionPush("其他运动提醒")

        } else if (intentAction == notifyAction) {

            // A positive weekdayCount marks a weekly reminder; 0 marks a one-time reminder.
            if (sportReminderBean.weekdayCount > 0) {
                // Today's weekday is converted to its ISO number and matched as text against
                // weekDaySet.
                val currentWeekDay = DateUtils2.toIsoWeekday(DateUtils2.getDayOfWeekCalendar(Date()))

                // 当前日期是否选中获取
                if (sportReminderBean.weekDaySet.contains(currentWeekDay.toString())) {
                    // A substring test: with today's ISO weekday 3, any weekDaySet containing the
                    // character 3 passes. The alarm is re-armed below whether or not today
                    // matched.
                    showNotification(context, sportReminderBean)
                }
                // 重置通知
                SportReminderAlarmScheduler.scheduleAlarm(context, sportReminderBean)
            } else {
                // 未设置星期：提醒后将 sportReminderChecked 置为 0
                showNotification(context, sportReminderBean)
                // A one-time reminder is not re-armed; its checked flag is cleared and saved
                // instead.
                resetChecked(sportReminderBean)
            }
        }
    }

    companion object {
        const val notifyAction = "notification_other_sport_action"
        const val clickAction = "other_sport_click_action"
        const val extraBeanKey = "key_data_sport_reminder_bean"

        const val channelId = "other_sport_id"
    }

    /**
     * Errors and completion are ignored; only onNext triggers the refresh event.
     */
    class SaveObserver : HttpObserver<Boolean>() {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(aBoolean: Boolean) {
            postEvent(aBoolean)
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {
        }


        /**
         * The update event is posted whatever Boolean the save returned.
         */
        private fun postEvent(b: Boolean) {
            // 数据添加成功, 发送通知刷新界面
            EventBus.getDefault().post(SportReminderStates.SportReminderUpdated())
        }
    }
}
