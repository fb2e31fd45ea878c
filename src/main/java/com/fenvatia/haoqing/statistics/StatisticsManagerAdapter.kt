/*
 * Binds each statistics card bean's name to a row and adds the library's DraggableModule so the
 * list can be reordered by dragging.
 */
package com.fenvatia.haoqing.statistics

import com.fenvatia.scale.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean

class StatisticsManagerAdapter : BaseQuickAdapter<StatisticsCardBean, BaseViewHolder>(R.layout.item_statistics_manager),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: StatisticsCardBean) {
        holder.setText(R.id.tv_statistics_type_name, item.name)
    }
}
