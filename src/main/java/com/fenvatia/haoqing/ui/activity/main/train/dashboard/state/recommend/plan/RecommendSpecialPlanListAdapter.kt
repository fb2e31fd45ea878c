/*
 * Binds special plans into a card list, loading each cover at 328 dp and setting the name,
 * subtitle and duration label into text views. Only the card at position 0 shows the tab name
 * header, so the list reads as one titled section. The hot flag wins over the new flag when both
 * are 1.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recommend.plan

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.durationGoalsLabel
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import display.DensityUtil

class RecommendSpecialPlanListAdapter :
    BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_train_dashboard_recommend_special_plan) {

    override fun convert(holder: BaseViewHolder, item: SpecialPlanBean) {
        // getItemPosition looks the item up in the adapter data, so the header follows whichever
        // item is currently first.
        val index = getItemPosition(item)
        val tvSpecialTabName = holder.getViewOrNull<TextView>(R.id.tv_recommend_special_tab_name)
        tvSpecialTabName?.setVisibility(if (index == 0) View.VISIBLE else View.GONE)
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
            .loadImageResized(item.getImgUrl(), DensityUtil.dpToPx(328.0f))
        holder.setText(R.id.tv_skip_this_day, item.getName())
            .setText(R.id.tv_skip_times_hint, item.getSubTitle())
            .setText(R.id.tv_confirm_skip_hint, item.durationGoalsLabel())
        if (item.getIsHot() == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_hot_large)
        } else if (item.getIsNew() == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag)
                .setImageResourceId(R.drawable.ic_course_tag_new_large)
        } else {
            // With neither flag at 1, the tag image is cleared rather than left over from a
            // recycled row.
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadImage(null)
        }
    }
}
