/*
 * Binds each relaxation type to a row of the type picker, showing its name and marking the current
 * choice through the text view's selected state.
 */
package com.fenvatia.haoqing.statistics.relax

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class StatisticsRelaxTypeAdapter : BaseQuickAdapter<StatisticsRelaxType, BaseViewHolder>(R.layout.item_statistics_sport_type) {

    override fun convert(holder: BaseViewHolder, item: StatisticsRelaxType) {
        val tvSportTypeName = holder.getView<TextView>(R.id.tv_sport_type_name)
        tvSportTypeName.setText(item.relaxTypeName)
        tvSportTypeName.isSelected = item.isSelect
    }
}
