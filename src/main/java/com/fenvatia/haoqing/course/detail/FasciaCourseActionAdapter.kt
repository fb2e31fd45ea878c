/*
 * Lists course actions as rows showing a cover, the gardania header image, the hit area and a
 * duration. The duration is multiplied by 1000 before formatting, so a value of 90 is passed as
 * 90000. Only items whose type is 1 are kept when the list is replaced through setList. Tapping a
 * row opens a CourseActionPreviewDialog for that row's memoUrl, tagged with the dialog class's
 * simple name.
 */
package com.fenvatia.haoqing.course.detail

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.play.longplay.formatDuration
import com.fenvatia.haoqing.course.view.CourseActionPreviewDialog
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DensityUtils

class FasciaCourseActionAdapter: BaseQuickAdapter<CourseActionBean, BaseViewHolder>(R.layout.fascia_course_action_item) {
    /**
     * Pixel sizes are lazy because they need the adapter's context; each is worked out on first
     * use and then reused for every row.
     */
    private val coverWidth: Int by lazy {
        DensityUtils.dip2px(context, 136f)
    }

    private val gardaNiaHeaderWidth: Int by lazy {
        DensityUtils.dip2px(context, 24f)
    }

    private val dp16: Int by lazy {
        DensityUtils.dip2px(context, 16f)
    }

    override fun convert(holder: BaseViewHolder, item: CourseActionBean) {

        // Only the first row gets 16dp top padding; every other row is reset to 0 because recycled
        // views keep their previous padding. Start, end and bottom padding keep the values already
        // on the view.
        val top = if (holder.adapterPosition == 0) {
            dp16
        } else 0

        holder.itemView.setPadding(
            holder.itemView.paddingStart,
            top,
            holder.itemView.paddingEnd,
            holder.itemView.paddingBottom
        )

        holder.getView<ImageDraweeView>(R.id.iv_cover).loadImage(item.imgUrl, coverWidth)
        holder.getView<ImageDraweeView>(R.id.iv_fascia_gun_header)
            .loadImage(item.gardania?.headerPreviewUrl, gardaNiaHeaderWidth)

        // When gardania is null, the name and header image both receive null.
        holder.setText(R.id.tv_action_name, item.gardania?.hitArea)
            .setText(R.id.tv_action_duration, formatDuration(item.duration * 1000L))
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)

        viewHolder.itemView.click {
            // The item is resolved when the row is tapped, from the holder's current position
            // minus any header views. Indexes outside data, such as -1, are ignored.
            val index = viewHolder.adapterPosition - headerLayoutCount
            if (index >= 0 && index < data.size) {
                val locationBean = data[index]
                if (this.context is FragmentActivity) {
                    val tag = CourseActionPreviewDialog::class.java.simpleName
                    val fragmentTransaction = (this.context as FragmentActivity).supportFragmentManager.beginTransaction()

                    val f =
                        (this.context as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

                    if (f != null) {
                        fragmentTransaction.remove(f)
                    }

                    val dialog = CourseActionPreviewDialog.newInstance(locationBean.memoUrl)
                    // The dialog is not shown while the activity is finishing.
                    if (dialog.isShowing.not() && (this.context as FragmentActivity).isFinishing.not()) {
                        dialog.show((this.context as FragmentActivity).supportFragmentManager , tag)
                    }
                }
            }
        }
    }

    // Only actions of type 1 are listed
    override fun setList(list: Collection<CourseActionBean>?) {
        // A null list stays null through the safe calls and is passed on as null. Otherwise a
        // mutable filtered copy is passed, so types [1, 2, 1] leave two items.
        val filtered = list?.filter {
            it.type == 1
        }?.toMutableList()
        super.setList(filtered)
    }

}
