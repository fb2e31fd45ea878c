/*
 * Shows course actions as cover cards with the section name and a formatted duration, and opens a
 * CourseActionPreviewDialog for an item's memoUrl when its card is tapped. Before the dialog is
 * shown, any fragment already held under the dialog's tag is removed and committed. The button
 * label from setBtnText and the listener from setPreviewClickListener are only read when a card is
 * tapped, so they must be set before then to take effect.
 */
package com.fenvatia.haoqing.course.detail

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.view.CourseActionPreviewDialog
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtils

class CourseLongActionAdapter : BaseQuickAdapter<CourseLongActionBean, BaseViewHolder>(R.layout.course_action_grid_item) {

    /**
     * Called after the preview dialog's action button has dismissed it; when null, the button only
     * dismisses the dialog.
     */
    private var previewClickListener: CourseActionPreviewDialog.PreviewClickListener? = null
    /**
     * Label for the preview dialog's action button; when it is null or blank, no button is added.
     */
    private var btnText: String? = null

    override fun convert(holder: BaseViewHolder, item: CourseLongActionBean) {
        // The cover is loaded at 138dp converted to pixels, for example 414px on a density-3
        // screen.
        holder.getView<ImageDraweeView>(R.id.iv_cover).loadImageResized(item.imgUrl, DensityUtils.dip2px(holder.itemView.context,138f))

        holder.setText(R.id.tv_name, item.sectionName)
            .setText(R.id.tv_number, DateUtils2.formatDuration(item.duration))

        // Margins are reset on every bind because recycled views keep old layout params, so a view
        // that was first could otherwise keep its 16dp left margin at a later position. The first
        // card gets 16dp left and 4dp right, the last gets 0dp left and 16dp right, and every
        // other card gets 0dp left and 4dp right. This leaves 4dp between cards and 16dp at each
        // end. With a single item, the first branch wins, so its right margin is 4dp.
        if (holder.adapterPosition == 0) {
            val margin = holder.itemView.layoutParams as RecyclerView.LayoutParams
            margin.leftMargin = DensityUtils.dip2px(context, 16f)
            margin.rightMargin = DensityUtils.dip2px(context, 4f)
            holder.itemView.layoutParams = margin
        } else if (holder.adapterPosition == itemCount -1) {
            val margin = holder.itemView.layoutParams as RecyclerView.LayoutParams
            margin.rightMargin = DensityUtils.dip2px(context, 16f)
            margin.leftMargin = DensityUtils.dip2px(context, 0f)
            holder.itemView.layoutParams = margin
        } else {
            val margin = holder.itemView.layoutParams as RecyclerView.LayoutParams
            margin.rightMargin = DensityUtils.dip2px(context, 4f)
            margin.leftMargin = DensityUtils.dip2px(context, 0f)
            holder.itemView.layoutParams = margin
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)

        // The listener is attached once per holder, so the item is looked up from the holder's
        // current position when the card is tapped. Header views are subtracted from that
        // position, and the range check ignores positions that no longer map into data, such as
        // -1.
        viewHolder.itemView.click {
            val index = viewHolder.adapterPosition - headerLayoutCount
            if (index >= 0 && index < data.size) {
                val longActionBean = data[index]

                // Items with a null or blank memo URL have nothing to preview, so the tap does
                // nothing.
                if (longActionBean.memoUrl.isNullOrBlank()) return@click

                // Showing the dialog needs a FragmentManager, so a tap does nothing when the
                // context is not a FragmentActivity.
                if (this.context is FragmentActivity) {
                    val tag = CourseActionPreviewDialog::class.java.simpleName
                    val fragmentTransaction = (this.context as FragmentActivity).supportFragmentManager.beginTransaction()

                    val f =
                        (this.context as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)

                    // The earlier fragment is removed in a transaction of its own before show adds
                    // the new dialog under the same tag.
                    if (f != null) {
                        fragmentTransaction.remove(f)
                        fragmentTransaction.commit()
                    }

                    val dialog = CourseActionPreviewDialog.newInstance6(longActionBean.memoUrl)
                    // The dialog is not shown while the activity is finishing.
                    if (dialog.isShowing.not() && (this.context as FragmentActivity).isFinishing.not()) {
                        dialog.show((this.context as FragmentActivity).supportFragmentManager , tag)

                        val text = btnText
                        if (!text.isNullOrBlank()) {
                            // Add the action button shortly after the dialog is shown
                            ActivityStack.getInstance().postDelayed({
                                // The button first dismisses the preview and then notifies
                                // previewClickListener.
                                dialog.setPreviewButton(text) {
                                    dialog.dismiss()
                                    previewClickListener?.onClick()
                                }
                            },100L)
                        }
                    }
                }
            }
        }
    }

    fun setPreviewClickListener(listener: CourseActionPreviewDialog.PreviewClickListener?) {
        this.previewClickListener = listener
    }

    fun setBtnText(btnString: String) {
        btnText = btnString
    }
}
