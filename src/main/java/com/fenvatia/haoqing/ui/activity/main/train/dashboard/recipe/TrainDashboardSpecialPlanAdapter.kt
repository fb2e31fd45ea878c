package com.fenvatia.haoqing.ui.activity.main.train.dashboard.recipe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.cydetor.bean.SpecialPlanBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil

class TrainDashboardSpecialPlanAdapter : BaseQuickAdapter<SpecialPlanBean, BaseViewHolder>(R.layout.item_more_special_plans), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpecialPlanBean) {
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo).loadImage(item.imgUrl, DensityUtil.dp2px(context, 328f))
        val showGoalsStr = StringBuffer()

        // Week units only for whole weeks beyond one: 14 gives "2周", 7 gives "7天", 10 gives "10天".
        if (item.totalDay > 7 && item.totalDay % 7 == 0) {
            showGoalsStr.append(item.totalDay / 7)
            showGoalsStr.append("周 · ")
        } else {
            showGoalsStr.append(item.totalDay)
            showGoalsStr.append("天 · ")
        }

        item.showGoals?.forEach {
            showGoalsStr.append(it)
            showGoalsStr.append("/")
        }
        // Every goal is followed by "/", so cutting at the last one drops the trailing slash:
        // goals a, b give "2周 · a/b". With no goals the index is -1 and only the duration shows,
        // without the trailing " · ".
        val indexSplit = showGoalsStr.lastIndexOf("/")
        holder.setText(R.id.tv_skip_this_day, item.name)
            .setText(R.id.tv_skip_times_hint, item.subTitle)
            .setText(R.id.tv_confirm_skip_hint, if (indexSplit > 0) showGoalsStr.substring(0, indexSplit) else showGoalsStr.removeSuffix(" · ").toString())
        // Hot wins over new. Holders are reused, so the other branch clears any tag image left by
        // a previous item.
        if (item.isHot == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadResource(R.drawable.ic_course_tag_hot_large)
        } else if (item.isNew == 1) {
            holder.setVisible(R.id.iv_course_tag, true)
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadResource(R.drawable.ic_course_tag_new_large)
        } else {
            holder.getView<ImageDraweeView>(R.id.iv_course_tag).loadUrl(null)
        }
    }
}
