/*
 * Binds CourseBean items into rehearse cards: a cover image resized to a 342dp width, the course
 * name, and a duration, level and burn summary from SportTextUtils. Tapping a card opens that
 * course through CourseNavigator with 1020 as the third argument.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.export.CourseNavigator
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class TrainRehearseAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course_rehearse) {
    /**
     * Converted to pixels on first use and then reused for every row.
     */
    private val coverWidthPx: Int by lazy {
        DensityUtils.dp2px(context, 342f)
    }

    private fun openCourse(item: CourseBean, view: View?) {
        CourseNavigator.start(context, item.courseNo, 1020)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_cover).loadImageResized(item.imgUrl, coverWidthPx)
        holder.getView<TextView>(R.id.tv_course_name).text = item.name
        holder.getView<TextView>(R.id.tv_course_info).text = SportTextUtils.describeRun(
            context,
            item.duration,
            item.level,
            item.burn
        )
        // The click listener is set again on each bind, so a recycled row always opens the item
        // currently bound to it.
        holder.itemView.setOnClickListener { view: View? ->
            openCourse(
                item,
                view
            )
        }
    }
}
