/*
 * Binds each RopeV2RecordGroupItemData row to a position label, its frequency text and a progress
 * bar scaled against maxFrequency.
 */
package zw

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordGroupItemData

class RecordGroupItemAdapter :
    BaseQuickAdapter<RopeV2RecordGroupItemData, BaseViewHolder>(R.layout.item_dralerex_record_group_item) {

    override fun convert(holder: BaseViewHolder, item: RopeV2RecordGroupItemData) {
        // adapterPosition counts any header in this adapter, so with the one header added by
        // RecordGroupTotalAdapter the first data row shows 1.
        holder.setText(R.id.tv_sort_num, holder.adapterPosition.toString())
            .setText(R.id.tv_combination_frequency, "${item.frequency}")
        // max is set before progress so the progress is clamped against the new maximum rather
        // than the previous one.
        holder.getView<ProgressBar>(R.id.pb_rope_record_combination).max = item.maxFrequency
        holder.getView<ProgressBar>(R.id.pb_rope_record_combination).progress = item.frequency
    }
}
