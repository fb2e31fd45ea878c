/*
 * Binds each answer option to a TrainStepGradeView row, showing its text, sub text and selected
 * state; a change posted with a payload refreshes only the selected state.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepGradeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class RadioStyleAnswerAdapter :
    BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_radio_button_style) {

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        val gradeView = holder.itemView as? TrainStepGradeView
        // Sub text may be null for options created without one.
        gradeView?.setNameAndDesc(item.optionText, item.optionSubText)
        gradeView?.setItemSelected(item.isSelected)

        val gradeView2 = holder.itemView as? TrainStepGradeView
        gradeView2?.setItemSelected(item.isSelected)
    }

    override fun convert(
        holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>,
    ) {
        // Payload updates leave name and description as bound and touch only the selection.
        super.convert(holder, item, payloads)

        val gradeView = holder.itemView as? TrainStepGradeView
        gradeView?.setItemSelected(item.isSelected)
    }

}
