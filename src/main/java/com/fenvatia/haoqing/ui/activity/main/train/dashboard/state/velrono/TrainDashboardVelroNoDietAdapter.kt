/*
 * Binds each Food row of the dashboard diet list: the name goes to the name text view and imgUrl
 * is loaded into the image view at a size of 30 dp converted to pixels, with the same diet icon
 * passed for both fallback image arguments.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class TrainDashboardVelroNoDietAdapter : BaseQuickAdapter<Food, BaseViewHolder>(R.layout.item_train_dashboard_weight_target_diet) {
    override fun convert(holder: BaseViewHolder, item: Food) {
        holder.setText(R.id.tv_food_name, item.name)
        AppImageLoader.getInstance().loadImage(
            item.imgUrl,
            holder.getView(R.id.iv_food_img) as ImageDraweeView?,
            DensityUtils.dp2px(30f),
            R.drawable.hq_health_diet_icon,
            R.drawable.hq_health_diet_icon
        )
    }
}
