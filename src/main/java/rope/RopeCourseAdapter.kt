/*
 * Binds each long-rope course item to its card layout. It loads the picture, shows the name and a
 * summary built from duration, level and burn value, and opens the course detail screen on tap.
 */
package rope

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import course.router.CourseNavigator
import app.locator.SportTextUtils
import app.date.DensityUtils

/**
 * 长绳训练 - 课程
 */
class RopeCourseAdapter :
    BaseQuickAdapter<RopeV2CourseBean.CourseInfoBean, BaseViewHolder>(R.layout.layout_rope_long_course_item) {
    override fun convert(holder: BaseViewHolder, item: RopeV2CourseBean.CourseInfoBean) {
        // The image is requested at 342dp in pixels rather than at its stored resolution.
        holder.getView<ImageDraweeView>(R.id.rope_course_img)
            .loadImageResized(
                item.imgUrl,
                DensityUtils.dpToPx(342F)
            )
        holder.getView<TextView>(R.id.rope_course_name).text = item.name
        // SportTextUtils.describeRun receives duration, level and burn in that order and produces
        // the displayed summary.
        holder.getView<TextView>(R.id.rope_course_consume).text = SportTextUtils.describeRun(
            context,
            item.duration, item.level, item.burn
        )

        // The listener is reset on every bind, replacing the one from the recycled view's earlier
        // item, so a tap always opens the current item's courseNo.
        holder.itemView.setOnClickListener {
            CourseNavigator.navigateToCourseDetail(
                context,
                item.courseNo,
                1000
            )
        }
    }
}
