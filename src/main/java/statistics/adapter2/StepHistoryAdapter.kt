/*
 * Binds step-history records to rows that show the start date, step count and calories, with a
 * selection icon visible only in edit mode. editMode is a public var that is read only while
 * binding, so rows already on screen change only after they are rebound. The payload overload
 * updates the selection icon on partial refreshes.
 */
package statistics.adapter2

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartPageBean
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import java.util.Date

class StepHistoryAdapter(var editMode: Boolean) :
    BaseQuickAdapter<StatisticsSportChartPageBean, BaseViewHolder>(R.layout.item_step_history) {

    override fun convert(holder: BaseViewHolder, item: StatisticsSportChartPageBean) {
        holder.setText(
            R.id.tv_step_time,
            DateUtils2.format2(Date(item.startTimestamp * 1000L), EnumDateFormatter.DATE_MONTH_NUM)
        )
            .setText(R.id.tv_step_value, "${item.recordCount}步")
            .setText(R.id.tv_step_burn, "${item.burn}千卡")
        // Hides the selection icon whenever editMode is false.
        holder.setGone(R.id.iv_step_select, !editMode)
        holder.getView<ImageView>(R.id.iv_step_select).isSelected = item.select
    }

    override fun convert(
        holder: BaseViewHolder,
        item: StatisticsSportChartPageBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Re-applies only the selection flag, so a payload refresh toggles the icon without
        // rebinding the date, steps or calories.
        holder.getView<ImageView>(R.id.iv_step_select).isSelected = item.select
    }
}
