/*
 * Binds each course row of a training-day share list, showing the course name, a run description
 * from SportTextUtils and a divider line.
 */
package app.cydetor

import app.locator.SportTextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean

class TrainDayShareAdapter :
    BaseQuickAdapter<CourseBean, BaseViewHolder>(R.layout.item_train_day_share_course) {
    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        // Position is made relative to the data by removing header rows, and the divider is hidden
        // only when it equals itemCount - 1.
        val position = holder.adapterPosition - headerLayoutCount
        holder.setText(R.id.tv_course_name, item.courseName)
            .setText(
                R.id.tv_course_info,
                SportTextUtils.describeRun(
                    context,
                    item.trainTime,
                    item.level,
                    item.fatBurning
                )
            )
            .setGone(R.id.line,position == itemCount - 1)
    }
}
