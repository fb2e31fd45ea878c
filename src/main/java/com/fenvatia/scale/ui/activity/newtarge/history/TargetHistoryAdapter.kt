/*
 * Binds each plan history entry to a list row with a status icon, a start to end date range, and a
 * line giving the target kind with start and end weights in the user's weight unit. The unit
 * string is read once, on first use, and shared by every row the adapter binds.
 */
package com.fenvatia.scale.ui.activity.newtarge.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.scale.common.WeightUnitUtils
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date

class TargetHistoryAdapter : BaseQuickAdapter<PlanHistoryBean, BaseViewHolder>(R.layout.item_target_history) {

    /**
     * Lazy, so context is first read during binding, when the adapter is attached; the cached
     * string is not refreshed if the unit later changes.
     */
    val unitStr by lazy {
        WeightUnitUtils.getUnitString(context)
    }

    override fun convert(helper: BaseViewHolder, item: PlanHistoryBean) {
        // Only status 1 shows the success icon; every other value, including unknown codes, shows
        // the fail icon.
        when (item.status) {
            1 -> helper.setImageResource(R.id.target_item_history_state_img, R.drawable.target_item_success)
            else -> helper.setImageResource(R.id.target_item_history_state_img, R.drawable.target_item_fail)
        }
        // Dates arrive in seconds and are multiplied by 1000 as Long to form epoch milliseconds,
        // which also keeps large values from overflowing Int.
        val endDate = DateUtils2.formatDate(Date(item.endDate * 1000L), EnumDateFormatter.DATE_TIME_STR_1.formatter)
        helper.setText(R.id.target_item_finishtime, DateUtils2.formatDate(Date(item.startDate * 1000L), EnumDateFormatter.DATE_TIME_STR_1.formatter) + " - " + endDate)
        val startWeight = DensityUtil2.formatWeight(item.startWeight)
        val endWeight = DensityUtil2.formatWeight(item.endWeight)
        var targetTypeName = ""
        // The go icon is the default; only the else branch replaces it.
        var targetTypeResId = R.drawable.target_item_go
        // Codes 0 and 1 keep the go icon with an up or down label; any other code gets the range
        // icon and the keep label.
        when (item.targetType) {
            0 -> {
                targetTypeName = context.getString(R.string.new_target_detail_up)
            }
            1 -> {
                targetTypeName = context.getString(R.string.new_target_detail_down)
            }
            else -> {
                targetTypeResId = R.drawable.target_item_range
                targetTypeName = context.getString(R.string.new_target_detail_keep)
            }
        }
        helper.setText(R.id.target_item_reducerecord, "$targetTypeName $startWeight$unitStr")
                .setText(R.id.target_item_reducerecord1, "$endWeight$unitStr")
                .setImageResource(R.id.target_item_reduceimg, targetTypeResId)
    }

}
