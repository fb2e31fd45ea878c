/*
 * Turns a TransmissionBean into a system notification and handles the tap on it. showNotification
 * stamps the bean with the current epoch second and writes it as JSON into a broadcast Intent
 * aimed back at this receiver with CLICK_ACTION. It wraps that Intent in a PendingIntent and posts
 * the notification from buildNotification. On a tap, onReceive parses the JSON back, cancels the
 * notification by the same seconds value and reports the bean's ymmsg, so seconds acts as request
 * code, notification id and cancel key at once.
 */
package com.fenvatia.haoqing.push

import com.fenvatia.haoqing.ui.ActivityStack
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import app.locator.resolve
import app.logging.FileLogger
import report.ReportSink
import java.util.Date

class TransmissionReceiver : BroadcastReceiver() {

    /**
     * AI-push messages are dropped while the activity stack holds NewMainActivity; that check runs
     * outside the try, while any Throwable raised inside it is caught and only logged.
     */
    fun showNotification(context: Context, transmissionBean: TransmissionBean) {
        // 如果是ai push 模块的推送，并且 app 活跃，不显示通知
        if (transmissionBean.msgSourceType == TransmissionBean.AI_PUSH
                && ActivityStack.getInstance().hasActivity("NewMainActivity")
        ) {
            FileLogger.logError("收到AI推送透传消息，App在线不显示通知")
            return
        }
        try {
            val currentTimeMillis = System.currentTimeMillis()
            // Epoch seconds truncated to Int, e.g. 12345678 ms gives 12345; two messages shown
            // within the same second share this id, so the later one replaces the earlier.
            transmissionBean.seconds = (currentTimeMillis / 1000).toInt()
            val intent = Intent(context, TransmissionReceiver::class.java)
            intent.action = CLICK_ACTION
            val beanJson = JSON.toJSONString(transmissionBean)
            intent.putExtra(BEAN_EXTRA_KEY, beanJson)
            val requestId: Int = transmissionBean.seconds
            // FLAG_UPDATE_CURRENT makes a PendingIntent that reuses the request code carry the
            // newest bean JSON; from Android 12 a mutability flag is required, so FLAG_IMMUTABLE
            // is added there.
            var pendingIntentFlags =  PendingIntent.FLAG_UPDATE_CURRENT
            val SDK_INT: Int = Build.VERSION.SDK_INT
            if (SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentFlags = pendingIntentFlags or PendingIntent.FLAG_IMMUTABLE
            }
            // The analytics hooks around getBroadcast are given the same context, request code,
            // intent and flags as the real call.
            PushAutoTrackHelper.hookIntentGetBroadcast(
                context,
                requestId,
                intent,
                pendingIntentFlags
            )
            var pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestId,
                    intent,
                    pendingIntentFlags
            )
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                pendingIntent,
                context,
                requestId,
                intent,
                pendingIntentFlags
            )
            val notification = buildNotification(context, pendingIntent!!, transmissionBean)
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //         如果是 Android 8 以上版本，需要自己创建 channel
            if (SDK_INT >= Build.VERSION_CODES.O) {
                //          初始化自定义 Channel
                val systemImportance: Int = NotificationManager.IMPORTANCE_HIGH
                // Android 8 and later need an existing channel before notify; creating it again
                // for each message renames the channel to this bean's title.
                val channel: NotificationChannel = NotificationChannel(
                        TRANSMISSION_ID,
                        transmissionBean.title,
                        systemImportance
                )
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(transmissionBean.seconds, notification)
            PushAutoTrackHelper.onNotify(notificationManager, transmissionBean.seconds, notification)
        } catch (e: Throwable) {
            FileLogger.logError(">>>>>>>>>=创建透传通知异常" + e.message)
        }
    }

    fun cancelNotification(context: Context, id: Int) {
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }

    fun buildNotification(
            context: Context,
            intent: PendingIntent,
            bean: TransmissionBean
    ): Notification {
        // The small icon is the app's own icon and the tap action is the click broadcast; no
        // auto-cancel is set, so onReceive removes the notification itself.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context!!)
        builder.setTicker(bean.title).setSmallIcon(
            context.applicationInfo.icon
        ).setContentIntent(intent)
            .setChannelId(TRANSMISSION_ID).setWhen(Date().time)
            .setDefaults(Notification.DEFAULT_SOUND).setContentTitle(bean.title)
            .setContentText(bean.content)
        //最后创建并返回notification
        return builder.build()
    }

    /**
     * Any broadcast with an action and extras has its bean parsed, but only CLICK_ACTION leads to
     * cancelling and reporting.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent != null && intent.action != null && intent.extras != null) {
            val action: String = intent.action!!
            val beanJson: String? = intent.extras!!.getString(BEAN_EXTRA_KEY, "")
            val bean: TransmissionBean = JSON.parseObject(beanJson, TransmissionBean::class.java)
            if (action == CLICK_ACTION) {
                cancelNotification(context, bean.seconds)
                // 处理点击的透传消息
                ReportSink.DEFAULT.resolve().reportEvent(bean.ymmsg)
            }
        }
    }

    companion object {
        /**
         * Shared by the channel created in showNotification and by setChannelId in
         * buildNotification.
         */
        const val TRANSMISSION_ID = "transmission_id"
        const val CLICK_ACTION = "transmission_click_action"
        const val BEAN_EXTRA_KEY = "key_transmission_bean"
    }
}
