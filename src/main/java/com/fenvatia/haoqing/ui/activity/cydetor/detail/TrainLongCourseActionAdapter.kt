/*
 * A list adapter for the actions of a long course, where each row shows a cover image, a section
 * name and a formatted duration. Tapping a row opens the item's memo URL through the course
 * exporter. This happens only when the adapter's context is a FragmentActivity and the URL is not
 * blank. Header rows are subtracted from holder positions, both for click lookup and for showing
 * the spacer above the first item.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.detail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.course.export.CourseExporter
import com.fenvatia.haoqing.course.export.getInstance
import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.imageselector.tool.DurationFormatter
import com.fenvatia.utils.common.DensityUtils

class TrainLongCourseActionAdapter :
    BaseQuickAdapter<CourseLongActionBean, BaseViewHolder>(R.layout.course_action_item) {

    /**
     * The 136dp cover size is converted to pixels once, on first use, and reused for every row.
     */
    private val coverSize by lazy { DensityUtils.dip2px(context, 136f) }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.itemView.click {
            // The holder position counts headers, so subtracting them gives the data index. A
            // stale or -1 position fails the range check below and the click is ignored.
            val index = (viewHolder.bindingAdapterPosition - headerLayoutCount)
            if (index >= 0 && index < data.size) {
                val item = data[index]
                if (this.context is FragmentActivity) {
                    if (item.memoUrl.isNullOrBlank()) return@click
                    CourseExporter.getInstance()
                        .openMemoUrl(this.context as FragmentActivity, item.memoUrl)
                }
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseLongActionBean) {
        val iv = holder.getView<ImageDraweeView>(R.id.iv_cover)
        AppImageLoader.getInstance().loadImage(
            item.imgUrl,
            iv,
            coverSize,
            R.drawable.hotgroup_img_default,
            R.drawable.hotgroup_img_default
        )
        holder.setText(R.id.tv_action_name, item.sectionName)
            .setText(R.id.tv_action_duration, DurationFormatter.formatTime(item.duration * 1000L))
            .setGone(
                R.id.long_course_action_space,
                (holder.bindingAdapterPosition - headerLayoutCount) != 0
            )
    }
}
