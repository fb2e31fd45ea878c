/*
 * Binds each Sport item into a plan row. It picks one status icon by priority: completed, then
 * date-locked, then underway, else no icon. It then loads the logo image at screen width and fills
 * the name and a description built from duration, level and fat burning.
 */
package com.fenvatia.haoqing.velrono.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R
import app.date.DateUtils2
import app.date.DensityUtils
import app.locator.SportTextUtils

/**
 * planDate is compared against DateUtils2.todaySeconds(), so it must use the same day-in-seconds
 * scale.
 */
class VelroNoAiSportAdapter(var planDate: Int) : BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_weight_target_ai_sport) {

    override fun convert(holder: BaseViewHolder, item: Sport) {
        // A row is locked only when the plan day is after today and the item's source is 1.
        // Because completion is checked first, a completed item still shows the complete icon even
        // when it would also count as locked.
        val isDateLock = planDate > DateUtils2.todaySeconds() && item.source == 1
        if (item.statuss == 1) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, com.fenvatia.haoqing.res.common.R.drawable.ic_sport_plan_item_complete)
        } else if (isDateLock) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, com.fenvatia.haoqing.res.common.R.drawable.ic_new_target_sport_lock)
        } else if (item.statuss == 0) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status,com.fenvatia.haoqing.res.common.R.drawable.ic_sport_plan_item_underway)
        } else {
            // Resource 0 clears the background so a recycled row does not keep the previous item's
            // icon.
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, 0)
        }
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo).loadImageResized(item.imgUrl, DensityUtils.getScreenWidth(context))
        holder.setText(R.id.tv_sport_plan_item_name, item.name)
            .setText(R.id.tv_sport_plan_item_intro, SportTextUtils.describeRun(context, item.duration, item.level, item.fatBurning))
        
    }
}
