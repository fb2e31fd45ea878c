package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import display.DensityUtil

class RecommendSpecialPlanListAdapter :
    BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_train_dashboard_recommend_special_plan) {

    override fun convert(holder: BaseViewHolder, item: SpecialPlanBean) {
        // Only the item at position 0 shows the tab name, and all others hide it.
        val index = getItemPosition(item)
        val tvSpecialTabName = holder.getViewOrNull<TextView>(R.id.tv_recommend_special_tab_name)
        tvSpecialTabName?.setVisibility(if (index == 0) View.VISIBLE else View.GONE)
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
            .loadImageResized(item.getImgUrl(), DensityUtil.dpToPx(328.0f))
        val buffer = StringBuffer()
        // Durations that are a whole number of weeks and longer than one week show as weeks. For
        // example, 14 days gives "2周 · ", while 7 and 10 days stay as "7天 · " and "10天 · ".
        if (item.getTotalDay() > 7 && item.getTotalDay() % 7 == 0) {
            buffer.append(item.getTotalDay() / 7)
            buffer.append("周 · ")
        } else {
            buffer.append(item.getTotalDay())
            buffer.append("天 · ")
        }
        item.getShowGoals()?.forEach { s ->
            buffer.append(s)
                .append("/")
        }

        // This strips the trailing slash. With goals A and B and 14 days, "2周 · A/B/" becomes "2周
        // · A/B". With no goals there is no slash, so only the duration shows, without the trailing
        // " · ".
        val bufferIndexOf = buffer.lastIndexOf("/")
        val llGoalStr = if (bufferIndexOf > 0) buffer.substring(0, bufferIndexOf) else buffer.removeSuffix(" · ").toString()


        holder.setText(R.id.tv_skip_this_day, item.getName())
            .setText(R.id.tv_skip_times_hint, item.getSubTitle())
            .setText(R.id.tv_confirm_skip_hint, llGoalStr)
        // Hot takes precedence when both flags are 1.
        if (item.getIsHot() == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_hot_large)
        } else if (item.getIsNew() == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_new_large)
        } else {
            // Neither flag is set, so the tag image is cleared instead of the view being hidden.
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
        }
    }
}
