/*
 * Binds each CourseActionBean to a preview row. The row shows a cover, an optional small gardania
 * cover, the name, a count or duration label, a current-action tag and a selected state on a
 * marker view. The full convert sets all of these. The payload overload calls the base payload
 * convert and then sets only the selected state, so a payload refresh changes selection without
 * this class reloading images or text.
 */
package course.preview

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtil
import app.date.DensityUtils
import app.util7.ResourceUtils
import android.view.View

/**
 * 课程动作折叠预览列表适配器
 */
class CourseActionPreviewAdapter :
    BaseQuickAdapter<CourseActionBean, BaseViewHolder>(R.layout.course_action_fold_preview_item) {
    override fun convert(holder: BaseViewHolder, item: CourseActionBean) {
        // The cover is requested at a 138dp target size, converted to pixels for this context.
        holder.getView<ImageDraweeView>(R.id.iv_cover)
            .loadImageResized(item.imgUrl, DensityUtils.dp2px(context, 138f))
        // The fascia cover is shown only when gardania exists and its headerPreviewUrl is not
        // blank. Otherwise it stays gone.
        if (item.gardania != null) {
            val ivFasciaCover = holder.getView<ImageDraweeView>(R.id.iv_fascia_cover)
            holder.setGone(
                R.id.iv_fascia_cover,
                item.gardania?.headerPreviewUrl.isNullOrBlank()
            )

            // The small cover uses a 24dp target size. The load runs even when the line above has
            // just hidden the view.
            ivFasciaCover.loadImageResized(
                item.gardania?.headerPreviewUrl,
                DensityUtils.dp2px(context, 24f)
            )
        } else {
            // This explicit hide is needed because view holders are recycled. Without it, a row
            // with no gardania could keep the cover left by an earlier row.
            holder.setGone(R.id.iv_fascia_cover, true)
        }


        // 动作类型 1 显示次数，其余显示时长
        val numberStr = if (item.actionType == 1) {
            // Shows actionCount followed by a localized count suffix, e.g. 12 followed by that
            // string.
            item.actionCount.toString() + ResourceUtils.getString(com.fenvatia.maiutils.R.string.num)
        } else {
            // duration is in seconds, e.g. 90 is shown as 01:30.
            DateUtil.formatDuration(item.duration.toInt())
        }
        // setText returns the holder, so the calls chain. The current-action tag is gone unless
        // isCurrent is true.
        holder.setText(
            R.id.tv_name,
            item.name
        )
            .setText(R.id.tv_number, numberStr)
            .setGone(
                R.id.tv_course_action_current_tag,
                !item.isCurrent
            )
        // Selection is shown only through isSelected on the marker view. The payload overload
        // repeats this same line.
        holder.getView<View>(R.id.view_course_action_preview_tag).isSelected = item.isSelect
    }

    override fun convert(
        holder: BaseViewHolder,
        item: CourseActionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.getView<View>(R.id.view_course_action_preview_tag).isSelected = item.isSelect
    }
}
