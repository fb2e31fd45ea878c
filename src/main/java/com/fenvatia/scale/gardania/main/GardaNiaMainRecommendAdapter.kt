/*
 * Binds each CourseBean into a recommended-course card, showing its name and duration and loading
 * its image.
 */
package com.fenvatia.scale.gardania.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.view.ImageDraweeView

class GardaNiaMainRecommendAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_recommend_course_list) {

    private val courseImgWidth by lazy {
        // The image is requested at full screen width, whatever size the card itself has.
        DensityUtil2.getScreenWidth()
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_logo)
            .setImageUrlResized(item.imgUrl, courseImgWidth)

        holder.setText(R.id.tv_fascia_course_name, item.name)
            .setText(R.id.tv_fascia_course_desc, item.durationStr)
    }
}
