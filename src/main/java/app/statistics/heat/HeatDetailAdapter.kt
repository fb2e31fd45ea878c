/*
 * Binds monthly heat rows showing food intake, exercise burn and record time. Each row is styled
 * so the list reads as one card: a rounded top on the first row, a rounded bottom with extra
 * padding on the last, and plain white between.
 */
package app.statistics.heat

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import app.util7.FontCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean

class HeatDetailAdapter :BaseQuickAdapter<StatisticsHeatMonthBean,BaseViewHolder>(R.layout.item_statistics_heat_detail) {

    var expanded : Boolean = false  // 为 true 时首项不设置顶部圆角背景


    override fun convert(holder: BaseViewHolder, item: StatisticsHeatMonthBean) {
        holder.getView<TextView>(R.id.tv_heat_intake).apply {
            text = item.foodTakeIn.toString()
            typeface = FontCache.getRegularTypeface(context)
        }
        holder.getView<TextView>(R.id.tv_heat_sport).apply {
            text = item.exerciseBurn.toString()
            typeface = FontCache.getRegularTypeface(context)
        }
        holder.setText(R.id.tv_record_time, item.getDisplayTime())

        //适配首尾itemView显示的圆角
        holder.itemView.setPadding(
            DensityUtils.dpToPx(context, 16f), DensityUtils.dpToPx(context, 16f),
            DensityUtils.dpToPx(context, 16f), DensityUtils.dpToPx(context, 16f)
        )
        // Positions count from the first data row. With three rows, 0 gets the top shape, 2 the
        // bottom shape and 1 white. A single row matches only the first branch, so it gets the top
        // shape alone.
        when {
            holder.adapterPosition - headerLayoutCount == 0 -> {
                if (expanded) {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                    return
                }
                holder.itemView.background = ContextCompat.getDrawable(
                    context,
                    com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_16_top
                )
            }
            holder.adapterPosition - headerLayoutCount == data.size - 1 -> {
                holder.itemView.background = ContextCompat.getDrawable(
                    context,
                    com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_16_bottom
                )
                // The last row gets 32dp bottom padding. The 16dp reset above runs on every bind,
                // so a recycled view last shown as the final row does not keep the 32dp.
                holder.itemView.setPadding(
                    DensityUtils.dpToPx(context, 16f), DensityUtils.dpToPx(context, 16f),
                    DensityUtils.dpToPx(context, 16f), DensityUtils.dpToPx(context, 32f)
                )
            }
            else -> holder.itemView.setBackgroundColor(Color.WHITE)
        }
    }
}
