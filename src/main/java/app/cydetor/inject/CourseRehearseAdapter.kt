/*
 * Binds each CourseBean into a row of item_course_rehearse: a resized cover image, the course
 * name, a run description built from duration, level and burn, and a click that opens the course
 * detail screen for that courseNo. The cover width is computed once and then reused for every row.
 */
package app.cydetor.inject

import android.widget.TextView
import app.date.DensityUtils
import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import course.router.CourseNavigator

class CourseRehearseAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_course_rehearse) {

    /**
     * Lazy so the dp-to-pixel conversion runs on the first bind and is then reused; 166dp doubled
     * plus 10dp gives 342dp, converted to pixels.
     */
    private val coverWidth by lazy {
        DensityUtils.dip2px(context, 166f * 2 + 10)
    }

    override fun convert(helper: BaseViewHolder, item: CourseBean) {
        val ivCourseCover = helper.getView<ImageDraweeView>(R.id.iv_course_cover)
        ivCourseCover.loadImageResized(item.imgUrl, coverWidth)
        helper.getView<TextView>(R.id.tv_course_name).text = item.name
        helper.getView<TextView>(R.id.tv_course_info).text =
            SportTextUtils.describeRun(
                context,
                item.duration,
                item.level,
                item.burn
            )
        helper.itemView.setOnClickListener {
            CourseNavigator.navigateToCourseDetail(
                context,
                item.courseNo,
                1020
            )
        }
    }
}
