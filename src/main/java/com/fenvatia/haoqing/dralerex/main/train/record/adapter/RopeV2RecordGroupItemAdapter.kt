/*
 * Binds each jump count in one training group to a row with its order number, the count, and a
 * progress bar scaled to the group maximum.
 */
package com.fenvatia.haoqing.dralerex.main.train.record.adapter

import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2RecordGroupItemData

/**
 * 跳绳记录中单组训练内的连跳次数条目适配器，
 * 以进度条展示每次连跳次数相对最大值的比例。
 */
class RopeV2RecordGroupItemAdapter :
    BaseQuickAdapter<RopeV2RecordGroupItemData, BaseViewHolder>(R.layout.item_dralerex_record_group_item) {
    override fun convert(holder: BaseViewHolder, item: RopeV2RecordGroupItemData) {
        holder.setText(R.id.tv_sort_num, holder.adapterPosition.toString())
            .setText(R.id.tv_combination_frequency, item.frequency.toString())
        // Max is set before progress because ProgressBar clamps progress to its current max, which
        // on a recycled row may be an older, smaller value.
        holder.getView<ProgressBar>(R.id.pb_rope_record_combination).max = item.maxFrequency
        holder.getView<ProgressBar>(R.id.pb_rope_record_combination).progress = item.frequency
    }
}
