/*
 * Binds each CourseBean into a training plan course row with a status icon, a cover image, the
 * course name and a run description built by SportTextUtils.describeRun. The full convert sets
 * every part of the row. The payload overload only switches the status icon to complete, for
 * partial refreshes.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtil

import java.util.Date

/**
 * 课程adapter
 */
class TrainDashboardSportPlanAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_train_dashboard_sport_plan_course)  {
    /**
     * Status checks run in order: complete (statuss 1), then locked for a start after the start of
     * today, then underway (statuss 0), otherwise no icon. So statuss 0 with a start tomorrow
     * shows the lock.
     */
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // 设置课程状态
        if (item.statuss == 1) {
            holder.setBackgroundResource(
                R.id.iv_sport_plan_item_status,
                R.drawable.ic_sport_plan_item_complete
            )
        } else if (item.startDate > DateUtils.getStartOfDay(Date())) {
            holder.setBackgroundResource(
                R.id.iv_sport_plan_item_status,
                R.drawable.ic_new_target_sport_lock
            )
        } else if (item.statuss == 0) {
            holder.setBackgroundResource(
                R.id.iv_sport_plan_item_status,
                R.drawable.ic_sport_plan_item_underway
            )
        } else {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, 0)
        }

        // The cover is loaded at the full screen width in pixels.
        holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo).loadImageResized(item.imgUrl, DensityUtil.getScreenWidth(context))
        holder.setText(R.id.tv_sport_plan_item_name, item.courseName)
        holder.setText(
            R.id.tv_sport_plan_item_intro, SportTextUtils.describeRun(
                context,
                item.trainTime,
                item.level,
                item.fatBurning
            )
        )
    }

    /**
     * Any payload refresh marks the row complete and leaves the image and texts as they are.
     */
    override fun convert(holder: BaseViewHolder, item: CourseBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.setBackgroundResource(
            R.id.iv_sport_plan_item_status,
            R.drawable.ic_sport_plan_item_complete
        )
    }

}
