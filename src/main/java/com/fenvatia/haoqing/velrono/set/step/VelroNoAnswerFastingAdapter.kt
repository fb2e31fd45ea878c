/*
 * Binds fasting answer options to multiple-selection rows built on TrainStepFilterRoundView. A
 * full bind writes the option text and the selected flag. A payload bind writes only the flag, so
 * toggling one option refreshes just its check state and leaves the text alone.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoAnswerFastingAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_multiple_selection_style
) {
    /**
     * When the root view is not a TrainStepFilterRoundView, the as? cast skips the whole bind.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // 绑定基础数据
            setDesc(item.optionText)
            // The selected flag is set on each full bind because the view may be reused from
            // another option.
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * Called for payload-based updates, so the bean's isSelected must be changed before the
     * adapter is notified.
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
