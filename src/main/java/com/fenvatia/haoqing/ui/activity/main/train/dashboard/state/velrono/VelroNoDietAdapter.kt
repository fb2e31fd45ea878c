/*
 * Binds each recommended Food into the diet row: the name goes to the text view, and the image URL
 * is loaded scaled into the ImageDraweeView at 30 dp converted to pixels. The diet icon drawable
 * is passed for both drawable arguments of the image call.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.image.AppImageManager
import display.DensityUtil

/**
 * title: 推荐的饮食适配器
 *
 */
class VelroNoDietAdapter:BaseQuickAdapter<Food, BaseViewHolder>(R.layout.item_train_dashboard_weight_target_diet){
    override fun convert(holder: BaseViewHolder, item: Food) {
        holder.setText(R.id.tv_food_name, item.name)
        var ivFoodImage = holder.getView<ImageDraweeView>(R.id.iv_food_img)
        AppImageManager.getInstance().displayImageScaled(item.imgUrl,ivFoodImage,
            DensityUtil.dpToPx(30f),R.drawable.hq_health_diet_icon,R.drawable.hq_health_diet_icon)
    }
}
