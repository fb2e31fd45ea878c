/*
 * Binds answer beans to single-select TrainStepFilterRoundView cells, where an option may show a
 * tag under its text, drawn on a background shape.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import app.util7.ResourceUtils
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class SingleSelectTagAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_single_selection_style) {

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // A non-blank optionTag turns on both the tag drawable and the singleLine flag; e.g. a
            // tag "x" passes the drawable and true, while a null or blank tag passes null and
            // false.
            val bottomTagTextIsNullOrBlank = item.optionTag.isNullOrBlank()
            val singleLine = bottomTagTextIsNullOrBlank.not()
            val bottomTagDrawable = if (singleLine) {
                ResourceUtils.getDrawable(R.drawable.shape_weight_target_question_answer_tag, null)
            } else null
            // The text, tag, drawable, a fixed tag colour and the flag go to the view in one call,
            // and the selection is applied after it.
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
     * Partial updates refresh only the selected look; the text, tag and drawable keep what the
     * last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            setItemSelected(item.isSelected)
        }
    }
}
