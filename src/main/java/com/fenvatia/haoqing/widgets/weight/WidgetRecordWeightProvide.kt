/*
 * Widget provider for a record-weight widget. onUpdate fills each widget instance with remote
 * views built around the record-weight view id. onReceive turns an alternative-category broadcast
 * that carries that id into an activity launch, then lets the base class handle the broadcast as
 * usual.
 */
package com.fenvatia.haoqing.widgets.weight

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.fenvatia.haoqing.widgets.AbstractWidgetProvider
import com.fenvatia.scale.R

@StabilityInferred(parameters = 0)
class WidgetRecordWeightProvide : AbstractWidgetProvider() {

    override fun getLayoutId(): Int = R.layout.app_widget_recordweight_layout_2_2
    override fun getReceiverClassName(): String = WidgetRecordWeightProvide::class.java.name

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action: String? = intent.action
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            val url: Uri? = intent.data
            // The view id is the data URI's scheme-specific part; if it is missing or not a
            // number, nothing is launched.
            val id = url?.schemeSpecificPart?.toIntOrNull()
            if (id != null) {
                val jump = Intent(Intent.ACTION_VIEW)
                // A receiver has no activity task, so NEW_TASK is needed to start an activity;
                // CLEAR_TASK clears any existing task of the target first.
                jump.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (id == R.id.layout_record_weight) {
                    jump.putExtra(
                        "key_uri",
                        "haoqing://home/addweight"
                    )
                    // The deep link goes both into the data and into the key_uri extra.
                    jump.data = Uri.parse("haoqing://home/addweight")
                }
                context.startActivity(jump)
            }
        }

        // This runs for every broadcast, so update and other widget actions still reach the base
        // class.
        super.onReceive(context, intent)
    }

    override fun onRestored(
        context: Context,
        oldWidgetIds: IntArray,
        newWidgetIds: IntArray?
    ) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (id in appWidgetIds) {

            // The view id passed here is the one onReceive compares against.
            val remoteViews = this.createRemoteViews(context,R.id.layout_record_weight)

            appWidgetManager.updateAppWidget(id, remoteViews)
        }
    }
}
