/*
 * Renders each course as a row with an image requested at 136 dp wide, the course name, and a
 * duration text built by the bean's getDurationStr.
 */
package com.fenvatia.scale.gardania.course.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.view.ImageDraweeView

class GardaNiaCourseListAdapter : BaseQuickAdapter<CourseBean,BaseViewHolder>(R.layout.item_fascia_gun_course_list) {

    /**
     * This is computed once on first bind and reused for every row's image request.
     */
    private val courseImgWidth by lazy { DensityUtil2.dp2px(136f) }

    override fun convert(holder: BaseViewHolder, bean: CourseBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_logo).setImageUrlResized(bean.imgUrl, courseImgWidth)
        holder.setText(R.id.tv_course_name, bean.name).setText(R.id.tv_course_desc, bean.getDurationStr())
    }
}
