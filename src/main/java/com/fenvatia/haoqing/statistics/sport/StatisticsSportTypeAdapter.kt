/*
 * Binds each StatisticsSportType to a row that shows its name, copying isSelect into the
 * TextView's selected state so the chosen type can be drawn differently. A change of selection
 * shows only after the affected rows are bound again.
 */
package com.fenvatia.haoqing.statistics.sport

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType

class StatisticsSportTypeAdapter: BaseQuickAdapter<StatisticsSportType, BaseViewHolder>(R.layout
    .item_statistics_sport_type) {

    override fun convert(holder: BaseViewHolder, item: StatisticsSportType) {
        val tvTypeName = holder.getView<TextView>(R.id.tv_sport_type_name)
        tvTypeName.setText(item.sportTypeName)
        tvTypeName.isSelected = item.isSelect
    }
}
