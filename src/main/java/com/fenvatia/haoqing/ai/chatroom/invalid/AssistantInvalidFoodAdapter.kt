/*
 * Binds each food search result row: the food's name goes in the title, the food's own
 * unit-and-calorie text goes in the subtitle, and its image is loaded into the cover.
 */
package com.fenvatia.haoqing.ai.chatroom.invalid

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class AssistantInvalidFoodAdapter :
    BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_assistant_invalid_name_result) {
    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        holder.setText(R.id.tv_title, item.name)
            .setText(R.id.tv_sub_title, item.toShowUnitAnCalorie())
        // The 40dp size is converted to pixels before it is passed to the image loader.
        holder.getView<ImageDraweeView>(R.id.iv_cover)
            .loadImageResized(item.imgUrl, DensityUtils.dp2px(40F))
    }
}
