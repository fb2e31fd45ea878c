/*
 * Binds each TrainSetBeanPreview into the filter preview row by writing its filterName and
 * filterValue into the row's two text views; the adapter keeps no state of its own.
 */
package app.cydetor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBeanPreview

class TrainSetFilterAdapter : BaseQuickAdapter<TrainSetBeanPreview, BaseViewHolder>(
    R.layout.item_plan_post_filter_preview
) {
    override fun convert(holder: BaseViewHolder, item: TrainSetBeanPreview) {
        holder
            .setText(R.id.tv_filter_name, item.filterName)
            .setText(R.id.tv_filter_value, item.filterValue)
    }
}
