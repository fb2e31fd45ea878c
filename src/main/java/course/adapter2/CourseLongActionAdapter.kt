/*
 * Binds CourseLongActionBean items into course_action_item with a scaled cover image, the section
 * name and a formatted duration. In G0, each holder gets a click listener that offsets its
 * position by e0(), reads the matching entry of R() and opens the memo dialog through
 * CourseService.
 */
package course.adapter2

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import app.image.AppImageManager
import com.fenvatia.haoqing.expendfunction.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtil
import course.router.CourseService
import course.router.get
import app.date.DensityUtils

@SuppressLint("SetTextI18n")
class CourseLongActionAdapter :
    BaseQuickAdapter<CourseLongActionBean, BaseViewHolder>(R.layout.course_action_item) {

    /**
     * This is the 136dp cover width converted to pixels, computed once on first use.
     */
    private val itemWidth: Int by lazy { DensityUtils.dp2px(Q(), 136f) }

    override fun G0(viewHolder: BaseViewHolder, i: Int) {
        super.G0(viewHolder, i)
        viewHolder.itemView.click {
            val position = viewHolder.bindingAdapterPosition - e0()
            // bindingAdapterPosition is -1 when the holder is no longer bound, so this check drops
            // such clicks as well as indexes past the end.
            if (position < 0 || position >= R().size) {
                return@click
            }
            val data = R()[position]
            if (this.context is FragmentActivity) {
                // A null or blank memoUrl opens no dialog.
                if (data.memoUrl.isNullOrBlank()) {
                    return@click
                }
                CourseService.get().showDialog(this.context as FragmentActivity, data.memoUrl)
            }
        }
    }

    override fun H(holder: BaseViewHolder, item: CourseLongActionBean) {
        val iv_cover = holder.getView<ImageDraweeView>(R.id.iv_cover)

        // The same default drawable is passed for both of the last two image arguments.
        AppImageManager.getInstance().displayImageScaled(
            item.imgUrl,
            iv_cover,
            itemWidth,
            com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default,
            com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default
        )

        // duration is in seconds, e.g. 90 is shown as 01:30.
        holder.setText(R.id.tv_action_name, item.sectionName)
            .setText(R.id.tv_action_duration, DateUtil.formatDuration(item.duration.toInt()))
            .setGone(
                R.id.long_course_action_space,
                holder.bindingAdapterPosition - e0() != 0
            )
    }
}
