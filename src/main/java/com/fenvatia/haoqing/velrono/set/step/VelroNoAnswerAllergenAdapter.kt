/*
 * Binds allergen answer options to multiple-selection rows whose root view is a
 * TrainStepFilterRoundView. A full bind sets the option text and the selected state. A payload
 * bind reapplies only isSelected, so toggling an option does not rebind its text.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoAnswerAllergenAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_multiple_selection_style
) {
    /**
     * The as? cast turns binding into a no-op when the row's root view is not a
     * TrainStepFilterRoundView.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // 绑定基础数据
            setDesc(item.optionText)
            // Selection is set on every full bind because a recycled view would otherwise keep the
            // previous item's state.
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * Runs for partial updates that carry a payload; the caller must change isSelected before
     * notifying.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }
}
