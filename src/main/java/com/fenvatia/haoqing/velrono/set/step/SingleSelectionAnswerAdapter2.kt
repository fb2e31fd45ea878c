/*
 * Binds answer options to TrainStepFilterRoundView rows in a single-selection list. A full bind
 * passes the option text, an optional tag with its background shape, a fixed tag colour and
 * whether to show the tag, then applies the selected state. A bind that carries a payload
 * refreshes only the selected state, so a selection toggle does not rebind the text or the tag.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean
import app.util7.ResourceUtils

class SingleSelectionAnswerAdapter2 : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_single_selection_style
) {

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.let { itemView ->
            val showTag = !item.optionTag.isNullOrBlank()
            // The tag and its background shape are used only when optionTag has a non-whitespace
            // character; a null, empty or blank tag passes a null background and showTag false,
            // and the colour is passed in either case.
            itemView.bind(
                item.optionText,
                item.optionTag,
                if (showTag) {
                    ResourceUtils.getDrawable(R.drawable.shape_weight_target_question_answer_tag, null)
                } else {
                    null
                },
                ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.color_B55624),
                showTag
            )
            itemView.setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * Partial binds from notifyItemChanged with a payload come here; the payload is ignored and
     * isSelected alone decides the row's look.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VelroNoAnswerOptionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // 这里只处理选中状态刷新
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

}
