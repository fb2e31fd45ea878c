/*
 * Binds each SpecialPlanBean row to the more-special-plans item layout (cover image, name,
 * subtitle, duration label and an optional corner badge), with paging support from LoadMoreModule.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.durationGoalsLabel
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil

class TrainDashboardSpecialPlanAdapter : BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_more_special_plans), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpecialPlanBean) {
        // The cover is requested at 328dp converted to pixels for the current screen density.
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo).loadImage(item.imgUrl, DensityUtil.dp2px(context, 328f))
        holder.setText(R.id.tv_skip_this_day, item.name)
            .setText(R.id.tv_skip_times_hint, item.subTitle)
            .setText(R.id.tv_confirm_skip_hint, item.durationGoalsLabel())
        // Hot wins over new: a plan with both isHot and isNew equal to 1 shows only the hot badge.
        if (item.isHot == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadResource(R.drawable.ic_course_tag_hot_large)
        } else if (item.isNew == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadResource(R.drawable.ic_course_tag_new_large)
        } else {
            // Rows are recycled, so the badge image is cleared here, otherwise a previous plan's
            // hot or new badge could stay on this row.
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadUrl(null)
        }
    }
}
