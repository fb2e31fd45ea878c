/*
 * Shows each question-and-answer entry as one list row, putting the item's question and answer
 * text into the two text views of the row layout.
 */
package com.fenvatia.haoqing.velrono.main.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean

class VelroNoQaAdapter : BaseQuickAdapter<VelroNoQAListBean, BaseViewHolder>(R.layout.item_weight_target_vip_home_qa) {
    /**
     * Called once for each row that is bound; it only sets the two texts and keeps no state.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoQAListBean) {
        holder.setText(R.id.tv_weight_target_question, item.question)
            .setText(R.id.tv_weight_target_answer, item.answer)
    }
}
