/*
 * Binds each StatisticsSportType to a row that shows its name, copying isSelect onto the
 * TextView's selected state so the view's selected state follows the item on every bind.
 */
package ui.pager2

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.statistics.R
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType

class StatisticsSportTypeAdapter :
    BaseQuickAdapter<StatisticsSportType, BaseViewHolder>(R.layout.item_statistics_sport_type) {

    override fun convert(holder: BaseViewHolder, item: StatisticsSportType) {
        holder.getView<TextView>(com.fenvatia.scale.R.id.tv_sport_type_name).apply {
            setText(item.sportTypeName)
            isSelected = item.isSelect
        }
    }
}
