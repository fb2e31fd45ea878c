/*
 * Binds each CourseBean to one row of the recommended-course layout: the name fills one text view,
 * a summary built by SportTextUtils from duration, level and burn fills another, and the cover
 * image is loaded resized to 136 dp converted to pixels.
 */
package dradefen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.rope.res.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import app.locator.SportTextUtils

class DradeFenCourseAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_rope_report_recommed_course) {

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        holder.setText(R.id.tv_course_name, item.name).setText(
            R.id.tv_course_info,
            SportTextUtils.describeRun(context, item.duration, item.level, item.burn)
        )
        holder.getView<ImageDraweeView>(R.id.iv_cover)
            .loadImageResized(item.imgUrl, DensityUtils.dpToPx(136f))
    }

}
