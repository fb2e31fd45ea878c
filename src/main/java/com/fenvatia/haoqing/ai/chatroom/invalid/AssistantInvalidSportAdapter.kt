/*
 * Binds each sport search result row: the name goes in the title, a calorie text worked out from
 * the given bmr and the sport goes in the subtitle, and the sport's image is loaded into a 40dp
 * cover.
 */
package com.fenvatia.haoqing.ai.chatroom.invalid

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.SportBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

/**
 * bmr is fixed when the adapter is built, so every row uses the same value.
 */
class AssistantInvalidSportAdapter(private val bmr: Int) :
    BaseQuickAdapter<SportBean, BaseViewHolder>(R.layout.item_assistant_invalid_name_result) {
    override fun convert(holder: BaseViewHolder, item: SportBean) {
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_sub_title, HealthCalculationHelper.getSportCalorieText(bmr, item))
        holder.getView<ImageDraweeView>(R.id.iv_cover)
            .loadImageResized(item.imgUrl, DensityUtils.dp2px(40F))
    }
}
