/*
 * Binds each SportReminderBean to a list row. The row shows the reminder's clock time, either its
 * repeat days or a one-off label, and an on/off switch. Toggling a switch writes 1 or 0 into the
 * bean's sportReminderChecked in place. It then passes that same bean to the listener set through
 * setCheckedListener, so the listener receives the adapter's own data object rather than a copy.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import app.util7.FontCache
import app.date.DateUtils2

class SportReminderAdapter : BaseQuickAdapter<SportReminderBean, BaseViewHolder>(
    R.layout.item_other_sport_reminder_list
) {
    interface SportReminderCheckedListener {
        fun onReminderChanged(bean: SportReminderBean)
    }

    private var checkedListener: SportReminderCheckedListener? = null

    override fun convert(holder: BaseViewHolder, item: SportReminderBean) {
        val timeView = holder.getView<TextView>(R.id.tv_time)
        val desView = holder.getView<TextView>(R.id.tv_des)
        val switchView = holder.getView<Switch>(R.id.switch_sport_reminder)
        timeView.setTypeface(FontCache.getBoldTypeface(context))
        timeView.setText(DateUtils2.formatClock(item.sportReminderSecond))
        // A positive weekdayCount means the reminder repeats, so the week label is placed before
        // weekDayString. A count of zero or less shows the only-once text instead.
        if (item.weekdayCount > 0) {
            desView.setText(context.getString(com.fenvatia.maiutils.R.string.week) + item.weekDayString)
        } else {
            desView.setText(context.getString(R.string.message_push_remind_only_once))
        }

        // Rows are recycled, so the previous listener is removed first. Otherwise setChecked below
        // would fire it with the bean of whichever item the row showed before.
        switchView.setOnCheckedChangeListener(null)
        switchView.setChecked(item.sportReminderChecked == 1)
        switchView.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            this.onReminderSwitchChanged(
                item,
                buttonView,
                isChecked
            )
        }
    }

    @SensorsDataInstrumented
    private fun onReminderSwitchChanged(
        item: SportReminderBean,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The switch state maps to the integer flag the bean stores: checked is 1 and unchecked is
        // 0, which matches the == 1 test in convert.
        if (isChecked) {
            item.sportReminderChecked = 1
        } else {
            item.sportReminderChecked = 0
        }

        if (checkedListener != null) {
            checkedListener!!.onReminderChanged(item)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    fun setCheckedListener(onCheckedChangeListener: SportReminderCheckedListener) {
        checkedListener = onCheckedChangeListener
    }
}
