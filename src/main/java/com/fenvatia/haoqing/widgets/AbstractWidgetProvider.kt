/*
 * Base class for home-screen widget providers. A subclass names its layout and its receiver class,
 * and this code builds RemoteViews for that layout and binds clicks on chosen view ids to
 * broadcasts sent to that receiver. Each PendingIntent carries the clicked view's id in its data
 * URI. Views are either built fresh on each call or taken from one cached instance per provider
 * object, which gathers several click bindings before an update.
 */
package com.fenvatia.haoqing.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import com.fenvatia.lib.application.BaseApplication
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * <p>
 * 介绍：小组件基类
 */
abstract class AbstractWidgetProvider : AppWidgetProvider() {

    /**
     * Builds a fresh, uncached RemoteViews with a click bound to [id] only.
     */
    fun createRemoteViews(context: Context, id: Int): RemoteViews {
        val views = RemoteViews(context.packageName, getLayoutId())
        //为控件注册点击事件
        views.setOnClickPendingIntent(id, createClickIntent(context, id))
        return views
    }

    /**
     * Same as createRemoteViews, but binds every id given; with no ids it returns the layout with
     * no click handlers.
     */
    fun createRemoteViewsForButtons(context: Context, vararg buttonIds: Int): RemoteViews {
        val views = RemoteViews(context.packageName, getLayoutId())
        // 为所有按钮注册点击事件
        for (buttonId in buttonIds) {
            views.setOnClickPendingIntent(buttonId, createClickIntent(context, buttonId))
        }
        return views
    }

    open abstract fun getLayoutId(): Int;

    open abstract fun getReceiverClassName(): String;

    /**
     * Callers here pass view ids as widgetId.
     */
    fun createClickIntent(context: Context, widgetId: Int): PendingIntent {
        val intent = Intent()
        // getReceiverClassName must return a fully qualified class name, or Class.forName throws
        // ClassNotFoundException.
        intent.setClass(context, Class.forName(getReceiverClassName()))
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE)
        // The request code is always 0, so only this URI (view id 7 gives "harvic:7") keeps each
        // view's PendingIntent distinct; with equal data, FLAG_UPDATE_CURRENT would reuse one
        // intent for all views.
        intent.data = Uri.parse("harvic:" + widgetId)
        val requestCode = 0
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there.
        val flags =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
          else PendingIntent.FLAG_UPDATE_CURRENT
        // The analytics SDK hooks wrap getBroadcast before and after, with the same arguments.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, flags)
        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, flags)
        return pendingIntent
    }

    /**
     * The views of this provider's layout, made on first use and kept by this provider instance
     * (one broadcast), so that the text set on them and the clicks bound to them go out in the
     * same update.
     */
    private var remoteViews: RemoteViews? = null

    fun getRemoteViews(): RemoteViews {
        // Uses the application context's package name, not a caller's context.
        return remoteViews ?: RemoteViews(BaseApplication.mContext.packageName, getLayoutId()).also { remoteViews = it }
    }

    /** Registers the click on view [id] of [getRemoteViews]. */
    fun bindClickIntent(context: Context, id: Int) {
        getRemoteViews().setOnClickPendingIntent(id, createClickIntent(context, id))
    }

    fun getComponentName(context: Context): ComponentName {
        return ComponentName(context, getReceiverClassName())
    }

    fun getAppWidgetIds2(context: Context): IntArray {
        // The !! throws only if the manager returns null; when no widgets of this provider are
        // placed, the result is an empty array.
        return AppWidgetManager.getInstance(context)
          .getAppWidgetIds(ComponentName(context, getReceiverClassName()))!!
    }
}
