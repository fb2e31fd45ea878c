/*
 * Binds each TrainSetBeanPreview to one item_plan_post_filter_preview row, showing its filter name
 * and its filter value.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.post

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBeanPreview

class NewTrainPostAdapter :
    BaseQuickAdapter<TrainSetBeanPreview, BaseViewHolder>(R.layout.item_plan_post_filter_preview) {

    /**
     * Runs for each bound row, and both text views are filled through chained setText calls on the
     * same holder.
     */
    override fun convert(holder: BaseViewHolder, item: TrainSetBeanPreview) {
        holder.setText(R.id.tv_filter_name, item.filterName)
            .setText(R.id.tv_filter_value, item.filterValue)
    }

}
