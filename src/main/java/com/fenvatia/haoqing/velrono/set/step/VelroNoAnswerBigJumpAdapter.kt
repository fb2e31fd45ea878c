/*
 * Binds answer options to single-selection rows backed by TrainStepFilterRoundView. A full bind
 * sets the option text and the selected flag. A payload bind refreshes only the flag, so a row can
 * show a new choice without its text being reset.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 大跳绳
 */
class VelroNoAnswerBigJumpAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_single_selection_style
) {
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // 绑定基础数据
            setDesc(item.optionText)
            // The flag is reapplied on every full bind so that recycled rows do not carry over the
            // selection of an earlier item.
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * Only isSelected is pushed to the view here, so the bean's flag must already be updated when
     * the row is notified with a payload.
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
