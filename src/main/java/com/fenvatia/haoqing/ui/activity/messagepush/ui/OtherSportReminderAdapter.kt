/*
 * Binds sport reminders to list rows that show the time, the repeat days or a one-time label, and
 * an on/off switch. Toggling the switch writes 1 or 0 into the item's sportReminderChecked and
 * passes the changed item to the registered listener, which decides how to persist it.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.utils.common.DateUtils

class OtherSportReminderAdapter :
    BaseQuickAdapter<SportReminderBean, BaseViewHolder>(R.layout.item_other_sport_reminder_list) {
    private var listener: OnCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: SportReminderBean) {
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvDes = holder.getView<TextView>(R.id.tv_des)
        val switchTimer = holder.getView<Switch>(R.id.switch_sport_reminder)
        tvTime.typeface = FontUtils.getTypeface(context)
        tvTime.text = DateUtils.secondToTimeString(item.sportReminderSecond)
        // A reminder with a weekdayCount of 0 or below is shown as firing only once instead of
        // listing days.
        if (item.weekdayCount > 0) {
            tvDes.text = "${context.getString(R.string.week)}${item.weekDayString}"
        } else {
            tvDes.text = context.getString(R.string.message_push_remind_only_once)
        }
        //是否选中
        switchTimer.setOnCheckedChangeListener(null)
        // The listener is cleared on the line above, so setting the checked state of a recycled
        // row does not report a change for the newly bound item.
        switchTimer.isChecked = item.sportReminderChecked == 1
        switchTimer.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                item.sportReminderChecked = 1
            } else {
                item.sportReminderChecked = 0
            }
            listener?.onCheckedChanged(item)
        }
    }

    fun setListener(onCheckedChangeListener: OnCheckedChangeListener) {
        listener = onCheckedChangeListener
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(sportReminderBean: SportReminderBean)
    }
}
