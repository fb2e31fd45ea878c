/*
 * Lists courses as rows with a cover image, name and a summary line that CourseUtils builds from
 * duration, level and burn; tapping a row opens that course's detail screen and records the click
 * for analytics.
 */
package com.fenvatia.scale.ui.activity.cydetor.home

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.course.bean.CourseBean
import com.fenvatia.scale.ui.activity.course.detail.CourseDetailActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtil

class TrainRehearseAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course_rehearse) {

    /**
     * 342 dp converted to pixels once, then used as the resize target for every cover image.
     */
    private val dp342InPx by lazy {
        DensityUtil.dp2px(context, 342f)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_cover).setImageUrlResized(item.imgUrl, dp342InPx)
        holder.getView<TextView>(R.id.tv_course_name).text = item.name
        holder.getView<TextView>(R.id.tv_course_info).text = CourseUtils.getCourseInfo(
                context, item.duration, item.level, item.burn
        )
        // Replaced on each bind so a recycled row opens the course it currently shows.
        holder.itemView.setOnClickListener {
            CourseDetailActivity.goActivity(context, item.courseNo, 1020)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
