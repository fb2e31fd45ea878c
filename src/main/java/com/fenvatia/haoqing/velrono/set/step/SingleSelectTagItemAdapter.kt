/*
 * Fills single-select answer cells from option beans, adding a tagged bottom line only for options
 * whose optionTag has visible text, and mirrors each bean's isSelected flag.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import app.util7.ResourceUtils
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class SingleSelectTagItemAdapter :
    BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_single_selection_style) {

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // A null, empty or whitespace tag gives no drawable and singleLine false; any other
            // tag gives the tag shape and singleLine true.
            val bottomTagTextIsNullOrBlank = item.optionTag.isNullOrBlank()
            val singleLine = bottomTagTextIsNullOrBlank.not()
            val bottomTagDrawable = if (singleLine) {
                ResourceUtils.getDrawable(R.drawable.shape_weight_target_question_answer_tag, null)
            } else null
            // A single bind call hands over the text, tag, drawable, a fixed colour and the flag
            // before the selection state is set.
            bind(
                item.optionText,
                item.optionTag,
                bottomTagDrawable,
                ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.color_B55624),
                singleLine
            )
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * A payload-driven rebind touches only the selection state, which keeps a selection redraw
     * from re-running the full bind.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VelroNoAnswerOptionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            setItemSelected(item.isSelected)
        }
    }
}
