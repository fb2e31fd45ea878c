/*
 * Binds each option bean into a single-selection row when the item view is a
 * TrainStepFilterRoundView, filling the text, an optional tag with its background and color, and
 * the selected state. The payload overload refreshes only the selected state, so partial rebinds
 * leave text and tag as they were.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoAnswerSportAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_single_selection_style,
    null
) {
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // A null or blank tag turns the tag off: no background drawable is loaded and the last
            // bind argument is false, so an optionTag of " " shows no tag.
            val hasAnswerTag = !item.optionTag.isNullOrBlank()
            val tagBgDrawable = if (hasAnswerTag) {
                ResourceUtils.getDrawable(R.drawable.shape_weight_target_question_answer_tag, null)
            } else {
                null
            }
            bind(
                item.optionText,
                item.optionTag,
                tagBgDrawable,
                ResourceUtils.getColor(R.color.color_B55624),
                hasAnswerTag
            )
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>) {
        // Runs for partial rebinds that carry a payload; only the highlight is reapplied, without
        // rebinding text, tag or drawable.
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }
}
