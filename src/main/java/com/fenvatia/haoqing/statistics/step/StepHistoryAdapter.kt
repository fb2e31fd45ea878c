/*
 * Binds step history rows: the start date, the step count, the calories burned, and a selection
 * marker that is visible only in edit mode. The full bind sets every field. The payload bind
 * refreshes only the marker's selected state, so the text stays as it was bound. Changing editMode
 * affects only rows bound after the change.
 */
package com.fenvatia.haoqing.statistics.step

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter

import java.util.Date

/**
 * desc  : 历史
 */
class StepHistoryAdapter(var editMode: Boolean) :
    BaseQuickAdapter<StatisticsSportChartPageBean, BaseViewHolder>(R.layout.item_step_history) {
    override fun convert(holder: BaseViewHolder, item: StatisticsSportChartPageBean) {
        holder.setText(
            R.id.tv_step_time,
            DateUtils.formatDate(Date(item.startTimestamp * 1000L), EnumDateFormatter.DATE_MONTH_NUM)
        )
            .setText(R.id.tv_step_value, item.recordCount.toString() + "步")
            .setText(R.id.tv_step_burn, item.burn.toString() + "千卡")
        // setGone with true hides the marker, so it shows only when editMode is true.
        holder.setGone(R.id.iv_step_select, !editMode)
        holder.getView<ImageView>(R.id.iv_step_select).isSelected = item.select
    }

    override fun convert(
        helper: BaseViewHolder,
        item: StatisticsSportChartPageBean,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // The payload path updates only the selected state, leaving the date, step and burn text
        // untouched.
        helper.getView<ImageView>(R.id.iv_step_select).isSelected = item.select
    }
}
