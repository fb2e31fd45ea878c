/*
 * Renders each option as a grade row showing the option text, its sub-text and whether it is
 * selected. Partial rebinds with a payload refresh only the selected state.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepGradeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoAnswerSportLevelAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_radio_button_style, null) {
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepGradeView)?.apply {
            // optionSubText goes in as the description, so an option without sub-text leaves that
            // part empty.
            setNameAndDesc(item.optionText, item.optionSubText)
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepGradeView)?.setItemSelected(item.isSelected)
    }

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepGradeView)?.setItemSelected(item.isSelected)
    }
}
