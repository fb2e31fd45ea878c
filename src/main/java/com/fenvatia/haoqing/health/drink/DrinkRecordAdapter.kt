/*
 * Draws one day's records as a single rounded card split across rows. The first row also carries a
 * header and an edit/complete toggle, and every row has a delete area. A tap on the delete area
 * reports its item to the listener. A tap on the toggle reports which edit state to switch to, and
 * the host is expected to set every item's goneDel and refresh so that labels and delete areas
 * follow.
 */
package com.fenvatia.haoqing.health.drink

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import java.util.Date

class DrinkRecordAdapter : BaseQuickAdapter<DrinkData.RecordByDayBean, BaseViewHolder>(R.layout.item_health_drink_record) {
    var listener: OnDrinkRecordListener? = null

    override fun convert(holder: BaseViewHolder, item: DrinkData.RecordByDayBean) {
        holder.setText(R.id.tv_water, "${item.recordCapacity}ml")
        holder.setText(R.id.tv_time, DateUtils2.formatWithPattern(Date(item.createTime * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME.formatter))
        // createTime is in seconds and Date expects milliseconds, so 60 becomes 60000.
        val llDel = holder.getView<LinearLayout>(R.id.ll_del)
        holder.setGone(R.id.ll_del, item.goneDel)
        llDel.setOnClickListener {
            listener?.onItemClick(item)
        }

        // The label names the next action: it reads edit while delete areas are hidden and
        // complete once they are shown.
        val textview = holder.getView<TextView>(R.id.tv_drink_record_edit)
        if (item.goneDel) {
            textview.text = context.resources.getString(com.fenvatia.haoqing.base.view.R.string.edit)
        } else {
            textview.text = context.resources.getString(com.fenvatia.haoqing.base.view.R.string.complete)
        }
        textview.setOnClickListener {
            // Passes true when this row's delete area is hidden, which asks to enter edit mode,
            // and false to leave it.
            listener?.onEditToggle(llDel.visibility == View.GONE)
        }

        // Index in the data list, which is compared with data.size below to pick the row's shape.
        val index = getItemPosition(item)
        // The first row carries the visible header. It is rounded on all corners when it is the
        // only record and only on top otherwise, so three records get top, middle and bottom
        // shapes.
        if (index == 0) {
            if (data.size == 1) {
                holder.setBackgroundResource(R.id.ll_content, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_16)
            } else {
                holder.setBackgroundResource(R.id.ll_content, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_16_top)
            }
            holder.setGone(R.id.cl_drink_record_header, false)
        } else if (index == data.size - 1) {
            holder.setBackgroundResource(R.id.ll_content, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_16_bottom)
            holder.setGone(R.id.cl_drink_record_header, true)
        } else {
            holder.setBackgroundResource(R.id.ll_content, R.drawable.shape_white_middle)
            holder.setGone(R.id.cl_drink_record_header, true)
        }
    }


    fun setOnDrinkRecordListener(onDrinkRecordDelListener: OnDrinkRecordListener) {
        this.listener = onDrinkRecordDelListener
    }

    interface OnDrinkRecordListener {
        fun onItemClick(item: DrinkData.RecordByDayBean)
        fun onEditToggle(isEditMode: Boolean)
    }
}
