/*
 * Binds course items into rows of item_vip_member_course. Each row shows the course name, a
 * one-line description built from duration, level and burn, and a cover image loaded at screen
 * width.
 */
package com.fenvatia.haoqing.member.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.export.bean.CourseTopCommonBean
import app.locator.SportTextUtils
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class VipMemberCourseAdapter : BaseQuickAdapter<CourseTopCommonBean, BaseViewHolder>(R.layout.item_vip_member_course) {

    /**
     * VIP会员主页课程封面宽度
     */
    private val coverWidth: Int by lazy {
        // Lazy, so the screen width is read once on the first bind and reused for every row.
        DensityUtils.getScreenWidth(context)
    }

    override fun convert(holder: BaseViewHolder, item: CourseTopCommonBean) {
        // 课程信息（展示时长、难度、消耗）
        val courseInfo = SportTextUtils.describeRun(
            context,
            item.duration,
            item.level,
            item.burn
        )
        holder.setText(R.id.tv_vip_member_course_name, item.name)
            .setText(R.id.tv_vip_member_course_desc, courseInfo)

        // The cover is requested at full screen width, with the same default drawable passed for
        // both drawable arguments.
        AppImageLoader.getInstance().loadImage(
            item.imgUrl,
            holder.getView<ImageDraweeView>(R.id.iv_vip_member_course_cover),
            coverWidth,
            R.drawable.hotgroup_img_default,
            R.drawable.hotgroup_img_default
        )
    }
}
