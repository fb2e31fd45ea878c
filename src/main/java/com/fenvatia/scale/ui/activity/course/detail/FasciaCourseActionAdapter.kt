/*
 * Shows course actions as list rows built from one fixed item layout, and keeps only actions whose
 * type is 1 when a list is set. Each row shows a resized cover image, a resized header preview
 * image, a hit-area label and a formatted duration, and the first row gets extra top padding.
 * Tapping a row finds its bean from the clicked position at tap time and opens a memo dialog with
 * that bean's memo URL, but only when the adapter's context is a FragmentActivity.
 */
package com.fenvatia.scale.ui.activity.course.detail

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean
import com.fenvatia.scale.ui.activity.course.play.longplay.DurationFormatter
import com.fenvatia.scale.ui.activity.course.view.ActionMemoDialog
import com.fenvatia.scale.ui.view.ImageDraweeView

class FasciaCourseActionAdapter :
    BaseQuickAdapter<CourseActionBean, BaseViewHolder>(R.layout.fascia_course_action_item) {

    /**
     * Pixel sizes are lazy, so each dp-to-pixel conversion runs once on first use rather than on
     * every bind.
     */
    private val coverWidth by lazy { DensityUtil2.dpToPx(136f) }

    private val gardaNiaHeaderWidth by lazy { DensityUtil2.dpToPx(24f) }

    private val dp16 by lazy { DensityUtil2.dpToPx(16f) }

    override fun convert(holder: BaseViewHolder, item: CourseActionBean) {
        with(holder) {
            // A recycled view that once sat at position 0 is reset to 0 here, so only the current
            // first row keeps the 16dp inset.
            val paddingTop = if (holder.adapterPosition == 0) {
                dp16
            } else {
                0
            }

            // Start, end and bottom padding are read back from the view, so only the top padding
            // changes.
            itemView.setPadding(
                itemView.paddingStart,
                paddingTop,
                itemView.paddingEnd,
                itemView.paddingBottom
            )

            getView<ImageDraweeView>(R.id.iv_cover).setImageUrlResized(item.imgUrl, coverWidth)
            getView<ImageDraweeView>(R.id.iv_fascia_gun_header).setImageUrlResized(
                item.gardania?.headerPreviewUrl,
                gardaNiaHeaderWidth
            )

            setText(R.id.tv_action_name, item.gardania?.hitArea)
                .setText(
                    R.id.tv_action_duration,
                    DurationFormatter.formatDuration((item.duration * 1000L).toLong())
                )
        }
    }

    // Only actions of type 1 are listed
    override fun setList(list: Collection<CourseActionBean>?) {
        // A null list stays null when passed on, and a non-null list is replaced by a filtered,
        // mutable copy.
        super.setList(list?.filter { it.type == 1 }?.toMutableList())
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // The listener is set once per holder at creation, so the row is looked up when it is
        // clicked, not when it is bound.
        viewHolder.itemView.setOnClickListener {
            // Header rows are subtracted to map into data. A click while the row is being removed
            // yields a negative or stale index, and the bounds check ignores it.
            val pos = viewHolder.adapterPosition - headerLayoutCount
            if (pos < 0 || pos >= data.size) return@setOnClickListener
            val bean = data[pos]
            if (context is FragmentActivity) {
                ActionMemoDialog.show(context as FragmentActivity, bean.memoUrl)
            }
        }
    }
}
