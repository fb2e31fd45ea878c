/*
 * Binds each CourseBean to a list row that shows its cover, name and durationStr. The cover target
 * width is computed once per adapter from 136dp through DensityUtil and reused for every row.
 */
package gardania.course

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.gardania.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import display.DensityUtil

class GardaNiaCourseAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_fascia_gun_course_list) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_logo)
            .loadImageResized(item.imgUrl, coverWidth)
        holder.setText(
            R.id.tv_course_name,
            item.name
        )
            .setText(R.id.tv_course_desc, item.durationStr)
    }

    /**
     * This is lazy, so dp2px is not called at construction. It runs on the first bind that reads
     * it.
     */
    val coverWidth by lazy { computeCoverWidth() }

    private companion object {
        // 136dp 封面宽度
        fun computeCoverWidth(): Int = DensityUtil.dp2px(136f)
    }
}
