/*
 * Draws each ReportBarBean as a vertical bar with a fixed width and a height scaled against
 * maxValue. convert reads the item's values, turns it into an Int and passes it through
 * calculateBarHeight. It then writes the resulting pixel height into the bar view's layout params.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.report

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.NumberUtils
import kotlin.math.max

class NewTrainReportBurnAdapter(var maxValue: Int) :
    BaseQuickAdapter<ReportBarBean, BaseViewHolder>(R.layout.item_report_burn_bar) {

    // 最大和最小柱子高度（单位：像素）
    private val maxHeight by lazy { DensityUtils.dp2px(context, 82f) }
    private val minHeight by lazy { DensityUtils.dp2px(context, 10f) }

    /**
     * Scales linearly so that value == maxValue gives maxHeight; e.g. with maxValue 500, value 100
     * and a maxHeight of 246 px, the height is 100 * (246 / 500) = 49.2 before rounding.
     */
    private fun calculateBarHeight(value: Int): Int {
        // 计算柱子高度
        val height = value * (1f / maxValue * maxHeight)
        return NumberUtils.floatToInt(
            if (height > 0f) {
                // A positive but tiny value is raised to minHeight so the bar stays visible; zero
                // or negative heights pass through unchanged.
                max(height, minHeight * 1.0f)
            } else {
                height
            }
        )
    }

    override fun convert(holder: BaseViewHolder, item: ReportBarBean) {
        val barView = holder.getView<View>(R.id.burn_bar_view)
        val layoutParams = barView.layoutParams
        layoutParams.height = calculateBarHeight(NumberUtils.valueToInt(item.values.toFloat()))
        layoutParams.width = DensityUtils.dp2px(context, 6f)
        // Assigning the params back is what applies the new size; changing the fields alone does
        // not trigger a new layout.
        barView.layoutParams = layoutParams
    }
}
