/*
 * Fills one row per course in a training-day share list with the course name, a run description
 * built from train time, level and fat burning, and a divider line.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.share

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean

class TrainDayShareAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_train_day_share_course) {

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // Position minus header count gives the data index, and the divider is hidden when that
        // index equals itemCount - 1. For example, with no headers or footers and 3 courses, only
        // index 2 loses its line.
        val index = holder.adapterPosition - headerLayoutCount
        holder.setText(
            R.id.tv_course_name,
            item.courseName
        ).setText(
            R.id.tv_course_info, SportTextUtils.describeRun(
                context,
                item.trainTime,
                item.level,
                item.fatBurning
            )
        ).setGone(R.id.line, index == itemCount - 1)
    }
}
