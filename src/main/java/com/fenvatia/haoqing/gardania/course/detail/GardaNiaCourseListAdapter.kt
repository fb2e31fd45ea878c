/*
 * Binds each CourseBean to a course list row: the cover image is loaded at a width of 136 dp in
 * pixels, with the course name and duration text beside it.
 */
package com.fenvatia.haoqing.gardania.course.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.DimenUtils

internal class GardaNiaCourseListAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_course_list) {

    /**
     * Converted once on first bind and reused for every row.
     */
    private val courseImgWidth by lazy {
        DimenUtils.dpToPx(136f)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_logo).load(item.imgUrl, courseImgWidth)
        holder.setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_desc, item.durationStr)
    }
}
