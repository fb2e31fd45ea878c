/*
 * Lists recently played courses with a cover, a name, a summary line built from duration, level
 * and burn, and a "last trained" label. The label's wording and colour depend on how many days
 * have passed since startTime.
 */
package com.fenvatia.haoqing.course.recent

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtils
import java.util.Date

class CourseRecentPlayAdapter : BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.course_lately_item, null) {

    /**
     * Computed once, on first bind, from 136 dp and reused as the load width for every cover.
     */
    private val coverWidth by lazy {
        DensityUtils.dpToPx(context, 136f)
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val iv_cover = holder.getView<ImageDraweeView>(R.id.iv_cover)
        AppImageLoader.getInstance().loadImage(item.imgUrl,
                iv_cover, coverWidth, R.drawable.hotgroup_img_default, R.drawable.hotgroup_img_default)
        holder.setText(R.id.tv_course_name, item.name)
                .setText(R.id.tv_course_info, SportTextUtils.describeRun(context,item.duration, item.level, item.burn))
        // startTime is multiplied by 1000 to build the Date, so it is taken as seconds. The result
        // counts days from then until now.
        val time = DateUtils.daysBetween(Date(item.startTime * 1000L), Date())
        // 0 days reads "today" in the theme blue, 1 day reads "yesterday", and anything else reads
        // the count plus a suffix, for example 3 becomes "3" followed by datys_ago. Each branch
        // sets its colour because rows are reused.
        if (time == 0) {
            holder.setText(R.id.tv_last_time, context.resources.getString(R.string.course_last_train_time, context.resources.getString(R.string.today)))
                    .setTextColor(R.id.tv_last_time, ContextCompat.getColor(context, R.color.new_theme_blue))
        } else if (time == 1) {
            holder.setText(R.id.tv_last_time, context.resources.getString(R.string.course_last_train_time, context.resources.getString(R.string.yesterday)))
                    .setTextColor(R.id.tv_last_time, ContextCompat.getColor(context, R.color.theme_text_color_50))
        } else {
            holder.setText(R.id.tv_last_time, context.resources.getString(R.string.course_last_train_time, time.toString() + context.resources.getString(R.string.datys_ago)))
                    .setTextColor(R.id.tv_last_time, ContextCompat.getColor(context, R.color.theme_text_color_50))
        }
    }
}
