/*
 * Binds each DailyRecommendSport to a row that shows its name, its quantity text and an image.
 */
package com.fenvatia.haoqing.velrono.export.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.DailyRecommendSport
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.date.DensityUtils

// 通用AI 今日推荐课程适配器
class VelroNoDailySportAdapter :
    BaseQuickAdapter<DailyRecommendSport, BaseViewHolder>(R.layout.item_weight_target_daily_sport) {
    override fun convert(holder: BaseViewHolder, item: DailyRecommendSport) {
        holder.setText(R.id.tv_weight_target_daily_sport_name, item.name)
            .setText(R.id.tv_weight_target_daily_sport_content, item.quantity)
        // getViewOrNull lets a layout without the image view skip image loading instead of
        // failing. The image is requested at 70dp converted to pixels.
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_weight_target_daily_sport)?.loadImageResized(
            item.imgUrl,
            DensityUtils.dp2px(70f)
        )
    }
}
