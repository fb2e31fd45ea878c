/*
 * Binds each drink record to a list row that shows the volume in ml and a formatted time. It
 * styles rows by position so the list reads as one rounded card: the first row gets a rounded top
 * and the title, and the last gets a rounded bottom and no divider. Tapping any row opens the
 * drink home screen for that record's date.
 */
package app.drink

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.date.DateUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.drink.HealthDrinkHomeActivity
import com.fenvatia.haoqing.ui.calendarview.CustomDate

class DrinkRecordAdapter() : BaseQuickAdapter<DrinkData.RecordListBean, BaseViewHolder>(R.layout.item_statistics_drink_record) {

    override fun convert(holder: BaseViewHolder, item: DrinkData.RecordListBean) {
        holder?.getView<TextView>(R.id.capacityTv)?.text = "${item.recordCapacity}ml"
        holder?.getView<TextView>(R.id.timeTv)?.text = DateUtils2.formatMonthAndTime(item.createTime.toInt())
        // Position is made relative to data by subtracting header views; with three records,
        // positions 0, 1 and 2 map to top, middle and bottom. A single record hits only the first
        // branch, so it gets the top shape, the title and no divider.
        if (holder.adapterPosition - headerLayoutCount == 0) {
            holder.itemView.background = ContextCompat.getDrawable(context, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_16_top)
            holder.getView<TextView>(R.id.title).visibility = View.VISIBLE
        } else if(holder.adapterPosition - headerLayoutCount == data.size - 1){
            holder.itemView.background = ContextCompat.getDrawable(context, com.fenvatia.haoqing.res.common.R.drawable.shape_white_corner_16_bottom)
            holder.getView<TextView>(R.id.title).visibility = View.GONE
        }else{
            holder.itemView.setBackgroundColor(Color.WHITE)
            holder.getView<TextView>(R.id.title).visibility = View.GONE
        }
        if(holder.adapterPosition - headerLayoutCount != data.size - 1){
            holder.getView<View>(R.id.bottomLine).visibility = View.VISIBLE
        }else{
            holder.getView<View>(R.id.bottomLine).visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            HealthDrinkHomeActivity.start(context, CustomDate(item.createTime.toInt()))
        }
    }

}
