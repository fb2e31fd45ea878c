/*
 * Renders each StatisticsRelaxType as a tab label. Selection state is copied from the item's
 * isSelect on every bind, so recycled tab views never keep an old selected look.
 */
package statistics.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.relax.StatisticsRelaxType

class RelaxTypeTabAdapter : BaseQuickAdapter<StatisticsRelaxType, BaseViewHolder>(R.layout.item_statistics_sport_type) {

    override fun convert(holder: BaseViewHolder, item: StatisticsRelaxType) {
        val view = holder.getView<TextView>(R.id.tv_sport_type_name)
        view.setText(item.relaxTypeName)
        view.isSelected = item.isSelect
    }

}
