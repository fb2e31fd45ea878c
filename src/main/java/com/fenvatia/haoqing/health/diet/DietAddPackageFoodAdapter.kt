/*
 * Binds each FoodBean into the same row layout, showing the name, amount/calorie text and image.
 * Every convert call sets all three, so no value from an earlier item can remain.
 */
package com.fenvatia.haoqing.health.diet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class DietAddPackageFoodAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_diet_add_package) {

    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        // One drawable serves as both the placeholder and the failure image for the icon.
        val errorImg = R.drawable.hq_health_diet_icon
        holder.setText(R.id.tv_diet_name, item.name)
                .setText(R.id.tv_diet_num, item.toShowUnitAnCalorie())
                .getView<ImageDraweeView>(R.id.iv_icon)
                .setPlaceholderRes(errorImg).setFailureImageRes(errorImg).loadImage(item.imgUrl)
    }
}
