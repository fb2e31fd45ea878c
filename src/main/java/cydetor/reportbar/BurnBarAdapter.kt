/*
 * Draws vertical bars whose heights are in proportion to each item's value against maxValue.
 */
package cydetor.reportbar

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.view.reportbar.ReportBarBean
import app.date.DensityUtils
import kotlin.math.roundToInt
import kotlin.math.max

class BurnBarAdapter(var maxValue: Int) : BaseQuickAdapter<ReportBarBean, BaseViewHolder>(R.layout.item_report_burn_bar) {

    private val maxHeight: Int by lazy { DensityUtils.dpToPx(context, 82f) }
    private val minHeight: Int by lazy { DensityUtils.dpToPx(context, 10f) }


    /**
     * Scales value by maxHeight / maxValue and lifts any positive result to at least minHeight.
     * For example, with maxValue 100, maxHeight 246 px and minHeight 30 px, value 50 gives 123 px,
     * and value 2 gives 4.92, which is raised to 30. Zero and negative values pass through
     * unchanged; maxValue must not be 0.
     */
    fun convertValueToHeight(value: Int): Int = (value * (maxHeight * (1 / maxValue.toFloat()))).run { if(this>0) max(this,minHeight*1f) else this }.roundToInt()

    override fun convert(holder: BaseViewHolder, item: ReportBarBean) {
        holder.getView<View>(R.id.burn_bar_view).run {
            layoutParams = (layoutParams.apply {
                height = convertValueToHeight(item.values)
                width = DensityUtils.dpToPx(this@BurnBarAdapter.context, 6f)
            })
        }
    }


}
