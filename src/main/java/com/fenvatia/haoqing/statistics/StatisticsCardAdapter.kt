/*
 * Shows each statistics card as a row holding only its name. DraggableModule lets the manager
 * activity enable drag reordering, which moves items within the adapter's data list that is later
 * read back for saving.
 */
package com.fenvatia.haoqing.statistics

import com.fenvatia.scale.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean
import com.chad.library.adapter.base.module.DraggableModule

class StatisticsCardAdapter : BaseQuickAdapter<StatisticsCardBean, BaseViewHolder>(
    R.layout.item_statistics_manager, null
), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: StatisticsCardBean) {
        holder.setText(R.id.tv_statistics_type_name, item.name)
    }
}
