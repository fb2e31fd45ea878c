/*
 * Binds each drink record to a list row showing its volume in ml and its formatted time. Row
 * backgrounds are chosen so that the rows together look like one card with rounded top and bottom
 * corners. Position is measured after subtracting header rows, so headers do not shift which row
 * counts as first or last. Tapping a row opens the drink home screen for that record's date.
 */
package com.fenvatia.haoqing.health.drink.statistics.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.drink.HealthDrinkHomeActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.DateUtils

class StatisticsDrinkRecordAdapter : BaseQuickAdapter<DrinkData.RecordListBean, BaseViewHolder>(R.layout.item_statistics_drink_record) {


    override fun convert(holder: BaseViewHolder, item: DrinkData.RecordListBean) {

        holder.getView<TextView>(R.id.capacityTv).setText(item.recordCapacity.toString() + "ml");
        // createTime is narrowed to Int here and again for CustomDate, because both
        // DateUtils.formatTime and CustomDate take an Int.
        holder.getView<TextView>(R.id.timeTv).setText(DateUtils.formatTime(item.createTime.toInt()));

        // First item gets rounded top corners and the title, last item rounded bottom corners
        if (holder.adapterPosition - headerLayoutCount == 0) {
            // When the list holds one item, this first branch wins, so that row gets top corners
            // only and shows the title.
            holder.itemView
                .setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_corner_16_top));
            holder.getView<TextView>(R.id.title).setVisibility(View.VISIBLE);
        } else if (holder.adapterPosition - headerLayoutCount == data.size - 1) {
            holder.itemView
                .setBackground(ContextCompat.getDrawable(context, R.drawable.shape_white_corner_16_bottom));
            holder.getView<TextView>(R.id.title).setVisibility(View.GONE);
        } else {
            // Backgrounds and title visibility are set in every branch because holders are
            // recycled, and a reused row would otherwise keep the previous row's styling.
            holder.itemView.setBackgroundColor(Color.WHITE);
            holder.getView<TextView>(R.id.title).setVisibility(View.GONE);
        }


        // The divider hides only on the last row. With three records, rows 0 and 1 show it and row
        // 2 does not.
        if (holder.adapterPosition - headerLayoutCount != data.size - 1) {
            holder.getView<View>(R.id.bottomLine).setVisibility(View.VISIBLE);
        } else {
            holder.getView<View>(R.id.bottomLine).setVisibility(View.GONE);
        }
        // The listener captures this row's item, so the date it opens is the one bound here.
        holder.itemView.setOnClickListener{
            HealthDrinkHomeActivity.start(context, CustomDate(item.createTime.toInt()));
        }
    }
}
