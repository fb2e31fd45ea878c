/*
 * Shows a list of course action cards (cover, name, duration) and opens a preview dialog for an
 * action's memo URL when a card is tapped. The tap handler is attached once per holder when it is
 * created and looks up the current item by position at tap time, while convert sets content and
 * edge margins on every bind. setBtnString and setClickListener take effect only if called before
 * a tap, since they decide whether the preview gets a bottom button and what that button notifies.
 */
package app.course.view

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.ui.ActivityStack
import app.course.CourseActionPreviewDialog
import app.date.DensityUtils
import app.ui.setThrottledClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseLongActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtil

class CourseLongActionAdapter() : BaseQuickAdapter<CourseLongActionBean, BaseViewHolder>(R.layout.course_action_grid_item, null) {
    /**
     * Stays null until setClickListener is called; it is only invoked from the preview dialog's
     * bottom button.
     */
    private var clickListener: CourseActionPreviewDialog.ClickListener? = null
    /**
     * When null or blank, the preview opens with no bottom button.
     */
    private var btnString: String? = null

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.itemView.setThrottledClickListener {
            // Turns the holder's position into a data index by subtracting header rows, e.g. with
            // one header an adapterPosition of 3 reads data[2]; a holder with no position gives a
            // negative index, which is rejected below.
            val dataPosition = viewHolder.adapterPosition - headerLayoutCount
            if (dataPosition < 0 || dataPosition >= data.size) return@setThrottledClickListener
            val bean = data[dataPosition]
            // Items without a non-blank memoUrl do nothing on tap.
            val memoUrl = bean.memoUrl ?: return@setThrottledClickListener
            if (memoUrl.isBlank()) return@setThrottledClickListener

            // 检查 context 是否为 FragmentActivity
            if (this.context !is FragmentActivity) return@setThrottledClickListener

            val tag = CourseActionPreviewDialog::class.java.simpleName
            val transaction = (this.context as FragmentActivity).supportFragmentManager.beginTransaction()
            val prev = (this.context as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)
            // Any preview still attached under the same tag is removed in its own transaction
            // before the new one is shown, so at most one preview is kept under this tag.
            if (prev != null) {
                transaction.remove(prev)
                transaction.commit()
            }
            val dialog = CourseActionPreviewDialog.newInstance5(bean.memoUrl)
            if (!dialog.isShowing) {
                // Skips showing when the activity is already finishing.
                if ((this.context as FragmentActivity).isFinishing) return@setThrottledClickListener
                dialog.show((this.context as FragmentActivity).supportFragmentManager, tag)

                // 弹窗显示后延迟设置底部按钮
                btnString?.takeIf { string -> string.isNotBlank() }?.let { string ->
                    ActivityStack.getInstance().getHandler().postDelayed({ dialog.setBottomButton(string) {
                        // The dialog is dismissed before the listener runs, so the listener sees
                        // the preview already closing.
                        dialog.dismiss()
                        clickListener?.onClick()
                    } }, 100)
                }
            }
        }
    }

    /**
     * The cover is requested at 138dp converted to pixels for this screen density.
     */
    override fun convert(holder: BaseViewHolder, item: CourseLongActionBean) {
        holder.getView<ImageDraweeView>(R.id.iv_cover)
            .loadImageResized(item.imgUrl, DensityUtils.dp2px(holder.itemView.getContext(), 138f))
        holder.setText(R.id.tv_name, item.sectionName)
            .setText(R.id.tv_number, DateUtil.formatDuration(item.duration.toInt()))
        // The first item gets a 16dp left margin, the last a 16dp right margin, and middle items
        // 4dp right and 0 left. With a single item, the first-item margins are used.
        if (holder.getAdapterPosition() == 0) {
            // The margins are written back on every bind because holders are recycled between
            // positions.
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.leftMargin = DensityUtils.dp2px(context, 16f)
            layoutParams.rightMargin = DensityUtils.dp2px(context, 4f)
            holder.itemView.layoutParams = layoutParams
        } else if (holder.getAdapterPosition() == itemCount - 1) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.rightMargin = DensityUtils.dp2px(context, 16f)
            layoutParams.leftMargin = DensityUtils.dp2px(context, 0f)
            holder.itemView.layoutParams = layoutParams
        } else {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.rightMargin = DensityUtils.dp2px(context, 4f)
            layoutParams.leftMargin = DensityUtils.dp2px(context, 0f)
            holder.itemView.layoutParams = layoutParams
        }
    }

    fun setClickListener(clickListener: CourseActionPreviewDialog.ClickListener?) {
        this.clickListener = clickListener
    }

    fun setBtnString(btnString: String) {
        this.btnString = btnString
    }
}
