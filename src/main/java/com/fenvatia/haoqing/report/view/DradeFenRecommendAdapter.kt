/*
 * Shows recommended CourseBean items, such as those loadRecommendCourses delivers, as rows with
 * name, a summary line and a cover image.
 */
package com.fenvatia.haoqing.report.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.locator.SportTextUtils
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class DradeFenRecommendAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(
    R.layout.item_rope_report_recommed_course
) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_course_name, item.name)
            .setText(
                R.id.tv_course_info,
                SportTextUtils.describeRun(context, item.duration, item.level, item.burn)
            )
        // The load size is 136dp converted to pixels for the current screen density.
        holder.getView<ImageDraweeView>(R.id.iv_cover)
            .loadImage(item.imgUrl, DensityUtils.dp2px(136f))
    }
}
