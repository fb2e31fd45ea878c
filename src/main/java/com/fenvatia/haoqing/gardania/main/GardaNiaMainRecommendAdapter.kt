/*
 * Binds CourseBean items into item_fascia_gun_recommend_course_list rows, loading each course
 * image resized to the screen width and setting name and duration text.
 */
package com.fenvatia.haoqing.gardania.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

/**
 * 筋膜移动端训练 -- 推荐Adapter
 */
class GardaNiaMainRecommendAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_recommend_course_list) {

    /**
     * The screen width from DensityUtils is read on the first bind and cached for this adapter's
     * lifetime.
     */
    private val courseImgWidth by lazy { DensityUtils.getScreenWidth(BaseApplication.mContext) }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_logo)
            .loadImageResized(item.imgUrl, courseImgWidth)
        holder.setText(R.id.tv_fascia_course_name, item.name)
            .setText(R.id.tv_fascia_course_desc, item.durationStr)
    }
}
