/*
 * Binds CourseActionBean rows in three layouts, chosen by CourseActionTypeDelegate from each
 * bean's type: 1 is an action card with a cover image, a name and a count or duration, 2 is a rest
 * row and 3 is a section title. Type 1 holders get a click listener when they are created, and it
 * opens the memo dialog through CourseService for the clicked bean. Both binding and clicks
 * subtract headerLayoutCount from the adapter position and ignore indexes outside data.
 */
package course.adapter2

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.fenvatia.haoqing.expendfunction.click
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import course.router.CourseService
import course.router.get
import kotlin.math.roundToInt
import time.format.TimeFormatter
import app.date.DensityUtils

@SuppressLint("SetTextI18n")
class CourseActionAdapter : BaseDelegateMultiAdapter<CourseActionBean, BaseViewHolder>() {

    init {
        // The delegate maps each bean's type to a layout, so it is set at construction before any
        // row is bound.
        setMultiTypeDelegate(CourseActionTypeDelegate())
    }

    /**
     * This is the 136dp cover width in pixels. Being lazy, it is computed on first use rather than
     * when the adapter is built.
     */
    val itemWidth: Int by lazy { DensityUtils.dp2px(context, 136f) }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, i: Int) {
        super.onItemViewHolderCreated(viewHolder, i)
        // Only action items open the memo dialog
        if (i == 1) {
            viewHolder.itemView.click {
                // adapterPosition may be -1 or stale by the time of the click, so the index is
                // range-checked before data is read.
                val position = viewHolder.adapterPosition - headerLayoutCount
                if (position < 0 || position >= data.size) {
                    return@click
                }
                val data = this.data[position]
                // The dialog needs a FragmentActivity, so clicks from any other context do
                // nothing.
                if (this.context is FragmentActivity) {
                    CourseService.get().showDialog(this.context as FragmentActivity, data.memoUrl)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseActionBean) {
        // The header-adjusted position also decides the title divider below, so a stale or -1
        // position skips binding entirely.
        val position = holder.adapterPosition - headerLayoutCount
        if (position < 0 || position >= data.size) {
            return
        }
        when (holder.itemViewType) {
            // Only the first data row hides title_line: a title at position 0 has no divider, and
            // later titles show one.
            3 -> {
                holder.setText(R.id.tv_title, item.name)
                    .setGone(R.id.title_line, position == 0)
            }
            1 -> {
                val iv_cover = holder.getView<ImageDraweeView>(R.id.iv_cover)

                iv_cover.loadImageResized(item.imgUrl, itemWidth)

                holder.setText(R.id.tv_action_name, item.name)

                // For actionType 1 the text is the count followed by the num string, so 12 gives
                // "12" plus that suffix. Any other type formats durationInt with formatMmSsShort.
                if (item.actionType == 1) {
                    holder.setText(
                        R.id.tv_action_duration,
                        item.actionCount.toString() + context.resources.getString(com.fenvatia.maiutils.R.string.num)
                    )
                } else {
                    holder.setText(
                        R.id.tv_action_duration,
                        TimeFormatter.IMPL.formatMmSsShort(item.durationInt)
                    )
                }
            }
            2 -> {
                // The rest duration is rounded to the nearest whole number before it goes into
                // course_section_rest, so 29.6 becomes "30" and 29.4 becomes "29".
                holder.setText(
                    R.id.tv_rest_time,
                    context.resources.getString(
                        R.string.course_section_rest,
                        item.duration.roundToInt().toString()
                    )
                )
            }
        }
    }
}
