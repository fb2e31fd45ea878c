/*
 * Binds each course action to a preview list row. The full bind loads a cover image and an
 * optional small header image, then sets the name, a count or duration label, a current-action tag
 * and a selection marker. The payload bind re-applies only the selection marker, so a partial
 * refresh can change selection without reloading images or text.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtils

class CourseActionPreviewFoldAdapter :
    BaseQuickAdapter<CourseActionBean, BaseViewHolder>(R.layout.course_action_fold_preview_item) {
    override fun convert(
        holder: BaseViewHolder,
        item: CourseActionBean,
    ) {
        holder
            .getView<ImageDraweeView>(R.id.iv_cover)
            .loadImageResized(item.imgUrl, DensityUtils.dpToPx(context, 138f))
        // With no gardania data the header image is hidden. With gardania data the image is hidden
        // only for a null or blank headerPreviewUrl, but loadImageResized is still called with
        // that URL.
        item.gardania?.let {
            holder.setGone(R.id.iv_fascia_cover, it.headerPreviewUrl.isNullOrBlank())
            holder
                .getView<ImageDraweeView>(R.id.iv_fascia_cover)
                .loadImageResized(it.headerPreviewUrl, DensityUtils.dpToPx(context, 24f))
        } ?: holder.setGone(R.id.iv_fascia_cover, true)

        // For actionType 1 the label is the count plus the num string, so actionCount 12 gives 12
        // followed by that string. Any other type formats duration, truncated to Int, through
        // DateUtils2.formatDuration.
        holder
            .setText(R.id.tv_name, item.name)
            .setText(
                R.id.tv_number,
                if (item.actionType == 1) item.actionCount.toString() + ResourceUtils.getString(R.string.num) else DateUtils2.formatDuration(item.duration.toInt()),
            ).setGone(R.id.tv_course_action_current_tag, !item.isCurrent)
        holder.getView<View>(R.id.view_course_action_preview_tag).isSelected = item.isSelect
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CourseActionBean,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        // A payload bind keeps this marker in step with isSelect while the rest of the row stays
        // as it was.
        holder.getView<View>(R.id.view_course_action_preview_tag).isSelected = item.isSelect
    }
}
