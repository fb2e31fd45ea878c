/*
 * Binds each CourseBean to a course card in a row, giving every card margins by its position and
 * loading its image at a fixed card width. Margins are set in convert from lazily resolved pixel
 * sizes, so the first and last cards get an outer edge margin and the others get a spacing gap.
 */
package gardania.sync

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

/**
 * 筋膜枪 - 课程列表适配器
 */
class CourseListAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_course_list) {

    /**
     * Resolved on first access, so the pixel conversion runs at the first bind rather than when
     * the adapter is created; it is the target size for image loading.
     */
    private val cardWidth by lazy { defaultCardWidth() }
    private val edgeMargin by lazy { defaultEdgeMargin() }
    val itemSpacing by lazy { defaultItemSpacing() }

    companion object {
        private fun defaultCardWidth(): Int = DensityUtil.dpToPx(116f)
        fun defaultEdgeMargin(): Int = DensityUtil.dpToPx(16f)
        fun defaultItemSpacing(): Int = DensityUtil.dpToPx(24f)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val lp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        val isFirst = holder.adapterPosition == 0
        // For 3 items, position 0 gets left 16dp and right 24dp, position 1 gets 0 and 24dp, and
        // position 2 gets 0 and 16dp. A single item is both first and last, so it gets 16dp on
        // each side.
        val isLast = holder.adapterPosition == itemCount - 1
        // 首项左侧留边距，末项右侧留边距，其余项右侧留间距
        val left = if (isFirst) edgeMargin else 0
        val right = if (isLast) edgeMargin else itemSpacing
        // If the item view's params are not RecyclerView.LayoutParams, the cast yields null and
        // the margins are left unchanged.
        if (lp != null) {
            lp.setMargins(left, 0, right, 0)
            // Reassigning the params makes the view request a new layout so the new margins take
            // effect.
            holder.itemView.layoutParams = lp
        }

        val ivCourseLogo = holder.getView<ImageDraweeView>(R.id.iv_course_logo)
        ivCourseLogo.loadImageResized(item.imgUrl, cardWidth)
        holder.setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_desc, item.durationStr)
    }
}
