/*
 * Binds each monthly heat record to a list row showing intake, exercise burn and display time,
 * then styles the row as part of one white card. The row's position, less any header views, picks
 * its shape: the first row gets rounded top corners unless setHideTopCorner(true) was called, the
 * last row gets rounded bottom corners and extra bottom padding, and the rest are flat white.
 * hideTopCorner is read only in convert, so changing it affects only rows bound afterwards.
 */
package com.fenvatia.haoqing.statistics.heat

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import com.fenvatia.utils.common.DensityUtils

class StatisticsHeatAdapter() : BaseQuickAdapter<StatisticsHeatMonthBean, BaseViewHolder>(R.layout.item_statistics_heat_detail) {


    private var hideTopCorner = false

    override fun convert(holder: BaseViewHolder, item: StatisticsHeatMonthBean) {
        holder.getView<TextView>(R.id.tv_heat_intake).apply {
            text = item.foodTakeIn.toString()
            typeface = FontUtils.getTypeface(context)
        }

        holder.getView<TextView>(R.id.tv_heat_sport).apply {
            text = item.exerciseBurn.toString()
            typeface = FontUtils.getTypeface(context)
        }


        holder.setText(R.id.tv_record_time, item.getDisplayTime())

        // Padding is reset to 16dp on every bind because a recycled view may still carry the 32dp
        // bottom padding given to a last row.
        holder.itemView.setPadding(
            DensityUtils.dpToPx(context, 16.0f),
            DensityUtils.dpToPx(context, 16.0f),
            DensityUtils.dpToPx(context, 16.0f),
            DensityUtils.dpToPx(context, 16.0f)
        )

        when {
            holder.adapterPosition - headerLayoutCount == 0 -> {
                // With hideTopCorner set, the first row is plain white and returns here. In a
                // one-item list this branch wins, so that row never gets the bottom shape.
                if (hideTopCorner) {
                    holder.itemView.setBackgroundColor(Color.WHITE)
                    return
                }
                holder.itemView.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_white_corner_16_top)
            }
            // With three items and no header, positions are 0, 1 and 2; position 2 equals
            // data.size - 1 and takes this branch.
            holder.adapterPosition - headerLayoutCount == data.size - 1 -> {
                holder.itemView.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_white_corner_16_bottom)
                holder.itemView.setPadding(
                    DensityUtils.dpToPx(context, 16.0f),
                    DensityUtils.dpToPx(context, 16.0f),
                    DensityUtils.dpToPx(context, 16.0f),
                    DensityUtils.dpToPx(context, 32.0f)
                )
            }
            else -> {
                // Setting a plain color replaces any corner drawable left on a recycled view.
                holder.itemView.setBackgroundColor(Color.WHITE)
            }
        }
    }

    fun setHideTopCorner(hideTopCorner: Boolean) {
        this.hideTopCorner = hideTopCorner
    }
}
