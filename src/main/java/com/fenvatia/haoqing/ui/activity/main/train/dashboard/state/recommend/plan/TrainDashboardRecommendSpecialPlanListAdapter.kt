/*
 * Binds special plan cards: a background image, name, subtitle and duration-goal label. A section
 * heading appears only on the first card, and a hot or new badge is chosen from the item's flags.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.durationGoalsLabel
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class TrainDashboardRecommendSpecialPlanListAdapter : BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_train_dashboard_recommend_special_plan) {

    override fun convert(holder: BaseViewHolder, item: SpecialPlanBean) {
        // getItemPosition looks the item up in the data list. Only position 0 shows the heading;
        // every other row hides it.
        val pos = getItemPosition(item)
        holder.getViewOrNull<TextView>(R.id.tv_recommend_special_tab_name)?.visibility = if (pos == 0) View.VISIBLE else View.GONE

        val ivBg = holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
        // The image is loaded resized to 328dp converted to pixels.
        ivBg.loadImageResized(item.imgUrl, DensityUtils.dpToPx(328f))

        holder.setText(R.id.tv_skip_this_day, item.name)
            .setText(R.id.tv_skip_times_hint, item.subTitle)
            .setText(R.id.tv_confirm_skip_hint, item.durationGoalsLabel())

        // Hot takes precedence, so an item with both isHot and isNew equal to 1 shows the hot
        // badge.
        if (item.isHot == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId(R.drawable.ic_course_tag_hot_large)
        } else if (item.isNew == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).setImageResourceId(R.drawable.ic_course_tag_new_large)
        } else {
            // Clears the badge image so a recycled row does not keep the badge from a previously
            // bound item.
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
        }
    }
}
