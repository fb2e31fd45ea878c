/*
 * Fills one Q&A list row per entry: BaseQuickAdapter inflates the row layout, and convert copies
 * the entry's question and answer into the row's two text views.
 */
package com.fenvatia.haoqing.velrono.main.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.VelroNoQAListBean

/**
 * 体重目标会员首页-问答 问答列表适配器
 */
class VelroNoVipQAAdapter :
    BaseQuickAdapter<VelroNoQAListBean, BaseViewHolder>(R.layout.item_weight_target_vip_home_qa) {
    override fun convert(holder: BaseViewHolder, item: VelroNoQAListBean) {
        holder.setText(R.id.tv_weight_target_question, item.question)
            .setText(R.id.tv_weight_target_answer, item.answer)
    }
}
