/*
 * Binds one past plan record to a history row: a status icon, a start-to-end date range, and start
 * and end weights labelled with the plan's goal type. Unit settings come from UserManager once, on
 * first bind, and are reused for every later row, so convert only formats the values of each item.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.NumberUtils
import java.util.Date

/**
 * 【计划】目标计划历史记录页
 */

class TargetHistoryAdapter : BaseQuickAdapter<PlanHistoryBean, BaseViewHolder>(R.layout.item_target_history) {

    /**
     * These are lazy, so they are read once for each adapter instance; a unit change made while
     * the adapter is alive shows only in a new adapter.
     */
    private val unitStr: String by lazy { UserManager.getInstance().getUnitStr() }
    private val unit: EnumWeightUnit by lazy { UserManager.getInstance().getUnit() }
    private val kgUnitSupportDouble: Boolean by lazy { UserManager.getInstance().isKgUnitSupportDouble() }

    override fun convert(holder: BaseViewHolder, item: PlanHistoryBean) {
        //历史计划 目标状态 1 是全部完成
        if (item.getStatus() == 1) {
            holder.setImageResource(
                R.id.target_item_history_state_img,
                R.drawable.target_item_success
            )
        } else {
            // This branch runs for every status other than 1, so unknown codes also show the fail
            // icon.
            holder.setImageResource(
                R.id.target_item_history_state_img,
                R.drawable.target_item_fail
            )
        }


        // 开始结束时间
        val endTimeStr = DateUtils.formatDate(
            Date((item.getEndDate() * 1000L)),
            EnumDateFormatter.DATE_TIME_STR_1.getFormatter()
        )
        // The stored dates are in seconds and Date expects milliseconds, so a stored 1000 becomes
        // 1,000,000 ms. Both ends use the same formatter.
        val startTimeStr = DateUtils.formatDate(
            Date((item.getStartDate() * 1000L)),
            EnumDateFormatter.DATE_TIME_STR_1.getFormatter()
        )
        holder.setText(R.id.target_item_finishtime, "$startTimeStr - $endTimeStr")

        // Both weights use the cached unit and decimal flag; the unit string is added separately
        // when the text is set below.
        val startWeightStr = NumberUtils.formatWeight(unit, item.getStartWeight(), kgUnitSupportDouble)
        val endWeightStr = NumberUtils.formatWeight(unit, item.getEndWeight(), kgUnitSupportDouble)

        //目标类型 0增胖 1 减脂 其他 维持
        val typeStr: String
        val targetImg: Int
        // Types 0 and 1 share the go icon and differ only in their label; every other value,
        // unknown ones included, gets the keep label and the range icon.
        when (item.getTargetType()) {
            0 -> {
                typeStr = context.getString(R.string.new_target_detail_up) //增胖
                targetImg =
                    R.drawable.target_item_go
            }

            1 -> {
                typeStr = context.getString(R.string.new_target_detail_down) //减脂
                targetImg =
                    R.drawable.target_item_go
            }

            else -> {
                typeStr = context.getString(R.string.new_target_detail_keep) //维持
                targetImg = R.drawable.target_item_range
            }
        }

        // The first label joins the type with the start weight, and the second holds only the end
        // weight; both end with the same unit string.
        holder
            .setText(
                R.id.target_item_reducerecord,
                "$typeStr $startWeightStr$unitStr"
            )
            .setText(R.id.target_item_reducerecord1, "$endWeightStr$unitStr")
            .setImageResource(R.id.target_item_reduceimg, targetImg)
    }

}
