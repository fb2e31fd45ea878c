/*
 * Binds each course item into a row of layout_rope_long_course_item. The row shows the cover
 * image, the course name, and a summary built by SportTextUtils from duration, level and burn.
 * Tapping the row opens the course by its course number through CourseNavigator.
 */
package com.fenvatia.haoqing.rope.main.course

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.export.CourseNavigator
import app.locator.SportTextUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

/**
 * @Desc: 新跳绳课程显示
 */
class NewRopeCourseAdapter : BaseQuickAdapter<RopeV2CourseBean.CourseInfoBean, BaseViewHolder>(R.layout.layout_rope_long_course_item) {

    override fun convert(holder: BaseViewHolder, item: RopeV2CourseBean.CourseInfoBean) {
        // 342dp is converted to pixels for the current screen density before it is passed with the
        // image URL.
        holder.getView<ImageDraweeView>(R.id.rope_course_img).loadImage(item.getImgUrl(), DensityUtils.dpToPx(342f))
        val textView: TextView = holder.getView<TextView>(R.id.rope_course_name)
        textView.text = item.getName()
        val descView: TextView = holder.getView<TextView>(R.id.rope_course_consume)
        descView.text = SportTextUtils.describeRun(context, item.getDuration(), item.getLevel(), item.getBurn())
        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            CourseNavigator.openCourse(context ,item.getCourseNo(), 1000)
        }
    }

}
