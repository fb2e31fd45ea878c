/*
 * Binds answer options to single-selection TrainStepFilterRoundView rows in which an option may
 * carry a tag. Whether a tag is present decides if a tag background drawable is fetched and passed
 * to bind together with a fixed tag color. Payload binds refresh only the selected state.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 身体消耗
 */
class VelroNoAnswerExpenditureAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_single_selection_style
) {
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // Blank tags count as absent; for example, an optionTag of " " gives hasTag false and
            // a null drawable, so no tag background is loaded.
            val hasTag = !item.optionTag.isNullOrBlank()
            val tagDrawable = if (hasTag) ResourceUtils.getDrawable(R.drawable.shape_weight_target_question_answer_tag, null) else null
            // The tag color is resolved on every bind, even when hasTag is false and no tag is
            // shown.
            bind(
                item.optionText,
                item.optionTag,
                tagDrawable,
                ResourceUtils.getColor(R.color.color_B55624),
                hasTag,
            )
            // The selection is reapplied on each full bind so that recycled rows do not keep an
            // old state.
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * Partial updates skip the tag and text binding and reapply only isSelected.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VelroNoAnswerOptionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

}
