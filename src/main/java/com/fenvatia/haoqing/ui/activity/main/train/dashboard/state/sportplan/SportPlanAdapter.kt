/*
 * Binds course rows of a sport plan: a status icon chosen from the completion flag and start date,
 * a logo sized to the screen width, and the course name with an intro from
 * SportTextUtils.describeRun. The payload overload only switches the icon to complete.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import com.fenvatia.utils.common.DateUtil
import app.date.DensityUtils
import java.util.Date

/**
 * 运动方案的课程适配器
 */
class SportPlanAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_train_dashboard_sport_plan_course) {

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // Order matters here. statuss 1 shows complete even when the start is in the future.
        // Otherwise a start after today's day start shows the lock, statuss 0 shows underway, and
        // anything else clears the icon with resource 0.
        if (item.statuss == 1) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, R.drawable.ic_sport_plan_item_complete)
        } else if (item.startDate > DateUtil.getDayStart(Date())) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, R.drawable.ic_new_target_sport_lock)
        } else if (item.statuss == 0) {
            holder.setBackgroundResource(
                R.id.iv_sport_plan_item_status,
                R.drawable.ic_sport_plan_item_underway
            )
        } else {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, 0)
        }
        (holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)).loadImageResized(item.imgUrl, DensityUtils.getScreenWidth(context))
        holder.setText(R.id.tv_sport_plan_item_name, item.courseName).setText(
            R.id.tv_sport_plan_item_intro,
            SportTextUtils.describeRun(context, item.trainTime, item.level, item.fatBurning)
        )
    }

    /**
     * Any payload refresh sets the complete icon after the base handling, without rebinding the
     * name, intro or logo.
     */
    override fun convert(holder: BaseViewHolder, item: CourseBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setBackgroundResource(R.id.iv_sport_plan_item_status, R.drawable.ic_sport_plan_item_complete)
    }
}
