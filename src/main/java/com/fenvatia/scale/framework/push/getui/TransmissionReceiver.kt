/*
 * Posts a system notification for a TransmissionBean and handles the tap on it through this same
 * receiver. showNotification stamps the bean with the current epoch second, puts it as JSON into a
 * broadcast intent with the click action, wraps that intent in a PendingIntent and posts the
 * notification under that same number. When the notification is tapped, onReceive parses the bean
 * back, cancels the notification by that number and opens the bean's ymmsg link. The
 * PushAutoTrackHelper calls pass each intent, pending intent, notify and receive step to the
 * tracking hooks.
 */
package com.fenvatia.scale.framework.push.getui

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
import com.fenvatia.scale.common.LinkUtils
import unnamed.JsonUtils
import java.util.Date

class TransmissionReceiver : BroadcastReceiver() {

    /**
     * Passes the bean's title twice, its content, the app logo, the tap intent, CHANNEL_ID and the
     * current time into the builder; the channel itself is created only in showNotification.
     */
    private fun buildNotification(context: Context, intent: PendingIntent, bean: TransmissionBean): Notification {
        val builder = NotificationCompat.Builder(context)
        builder.z0(bean.title)
                .r0(R.drawable.logo)
                .M(intent)
                .G(CHANNEL_ID)
                .F0(Date().time)
                .S(1)
                .O(bean.title)
                .N(bean.content)
        return builder.build()
    }

    fun showNotification(context: Context, transmissionBean: TransmissionBean) {
        // Epoch seconds serve as both the request code and the notification id. For example,
        // 1,700,000,000,000 ms / 1000 = 1,700,000,000, which still fits an Int. Two calls in the
        // same second share one id, so the later call replaces the earlier call's extras and
        // notification.
        transmissionBean.seconds = (System.currentTimeMillis() / 1000).toInt()
        val intent = Intent(context, TransmissionReceiver::class.java)
        intent.action = ACTION_CLICK
        intent.putExtra(EXTRA_BEAN, JsonUtils.toJson<TransmissionBean>(transmissionBean))
        PushAutoTrackHelper.hookIntentGetBroadcast(context, transmissionBean.seconds, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent = PendingIntent.getBroadcast(context, transmissionBean.seconds, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, transmissionBean.seconds, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = buildNotification(context, pendingIntent, transmissionBean)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward, and this channel is named after the current
        // bean's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID,
                            transmissionBean.title,
                            NotificationManager.IMPORTANCE_HIGH)
            )
        }
        manager.notify(transmissionBean.seconds, notification)
        PushAutoTrackHelper.onNotify(manager, transmissionBean.seconds, notification)
    }

    fun cancelNotification(context: Context, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // Broadcasts without an action or extras are ignored before any parsing is done.
        if (intent == null || intent.action == null || intent.extras == null) return
        val action = intent.action
        val bean = intent.extras!!.getString(EXTRA_BEAN, "").run { JsonUtils.fromJson<TransmissionBean>(this, TransmissionBean::class.java) as TransmissionBean }

        // Only the click action is handled, and the seconds read back from the bean equal the id
        // that was passed to notify.
        if (action == ACTION_CLICK) {
            cancelNotification(context, bean.seconds)
            LinkUtils.openLink(bean.ymmsg)
        }
    }

    companion object {
        private const val CHANNEL_ID = "transmission_id"
        private const val ACTION_CLICK = "transmission_click_action"
        private const val EXTRA_BEAN = "key_transmission_bean"
    }
}
