/*
 * Lists course actions of type 1, each with a cover, a header image and hit-area text from its
 * gardania, and a duration, and opens a preview dialog for the tapped action's memo URL. setList
 * filters before the base adapter stores data, so both data and positions refer only to type-1
 * items. Pixel sizes are computed lazily once from the context and reused in every convert, and
 * only the first row gets extra top padding.
 */
package app.course.view

import androidx.fragment.app.FragmentActivity
import app.course.CourseActionPreviewDialog
import app.date.DensityUtils
import com.fenvatia.utils.common.DateUtil
import app.ui.setThrottledClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class FasciaCourseActionAdapter() : BaseQuickAdapter<CourseActionBean, BaseViewHolder>(R.layout.fascia_course_action_item, null) {

    /**
     * Lazy values are computed on first use, which happens in convert after the adapter has a
     * context.
     */
    private val coverWidth by lazy {
        DensityUtils.dp2px(context, 136f)
    }

    private val headerWidth by lazy {
        DensityUtils.dp2px(context, 24f)
    }

    private val topPadding by lazy { DensityUtils.dp2px(context, 16f) }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.itemView.setThrottledClickListener {
            // Maps the holder position to a data index without header rows; a stale or
            // out-of-range position ignores the tap.
            val dataPosition = viewHolder.adapterPosition - headerLayoutCount
            if (dataPosition < 0 || dataPosition >= data.size) return@setThrottledClickListener
            val bean = data[dataPosition]

            // 检查 context 是否为 FragmentActivity
            if (this.context !is FragmentActivity) return@setThrottledClickListener

            val tag = CourseActionPreviewDialog::class.java.simpleName
            val transaction = (this.context as FragmentActivity).supportFragmentManager.beginTransaction()
            val prev = (this.context as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)
            // Removes an earlier preview under the same tag in a separate committed transaction
            // before the new one is shown.
            if (prev != null) {
                transaction.remove(prev)
                transaction.commit()
            }
            val dialog = CourseActionPreviewDialog.newInstance5(bean.memoUrl)
            if (!dialog.isShowing) {
                if ((this.context as FragmentActivity).isFinishing) return@setThrottledClickListener
                dialog.show((this.context as FragmentActivity).supportFragmentManager, tag)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseActionBean) {
        // Top padding is reset to 0 for other rows because a recycled holder may last have been
        // bound at position 0.
        holder.itemView.setPadding(
            holder.itemView.paddingStart,
            if (holder.adapterPosition == 0) topPadding else 0,
            holder.itemView.paddingEnd,
            holder.itemView.paddingBottom
        )

        holder.getView<ImageDraweeView>(R.id.iv_cover).loadImageResized(item.imgUrl, coverWidth)
        // A null gardania passes a null URL and a null hit-area text.
        holder.getView<ImageDraweeView>(R.id.iv_fascia_gun_header).loadImageResized(item.gardania?.headerPreviewUrl, headerWidth)
        // duration is in seconds, e.g. 45 is shown as 00:45.
        holder.setText(R.id.tv_action_name, item.gardania?.hitArea)
            .setText(R.id.tv_action_duration, DateUtil.formatDuration(item.duration.toInt()))
    }

    // 只显示 type 为 1 的动作
    override fun setList(data: Collection<CourseActionBean>?) {
        // A null collection is passed through as null; otherwise a filtered copy is handed to the
        // base adapter.
        super.setList(data?.filter { it.type == 1 })
    }
}
