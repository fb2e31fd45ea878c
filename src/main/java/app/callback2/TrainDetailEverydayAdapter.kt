package app.callback2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.WeekNumStyle
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.utils.common.EnumDateFormatter
import app.util7.DateUtils2 as WeekNumHelper
import com.fenvatia.utils.common.DateUtils2
import app.date.DensityUtils

class TrainDetailEverydayAdapter() :
    BaseQuickAdapter<CourseEveryDayBean, BaseViewHolder>(R.layout.item_train_detail_everyday_new) {

    /**
     * Computed once on first use and reused as the gap above every course row after the first.
     */
    val itemSpacing by lazy { DensityUtils.dp2px(context, 10f) }

    override fun convert(helper: BaseViewHolder, item: CourseEveryDayBean) {
        var relaxIcon: ImageView = helper.getView(R.id.tv_relax_day_logo);
        var relaxText: TextView = helper.getView(R.id.tv_relax_day);
        //放松日
        if (item.isRelaxDay == 1) {
            helper.setGone(R.id.layout_train_course, true)
            helper.setGone(R.id.group_relax, false)
            relaxIcon.setImageResource(R.drawable.ic_sport_plan_item_empty)
            relaxText.setText(context.getString(R.string.sport_plan_relax_day))
        } else {
            if (item.status == 3) {
                helper.setGone(R.id.layout_train_course, true)
                helper.setGone(R.id.group_relax, false)
                relaxIcon.setImageResource(R.drawable.ic_sport_plan_item_skip)
                relaxText.setText(context.getString(R.string.sport_skip))
            } else {
                helper.setGone(R.id.layout_train_course, false)
                helper.setGone(R.id.group_relax, true)
            }
        }

        // The completion label shows only when status is 1.
        helper.setGone(R.id.tv_complete_status, item.status != 1)
            .setText(
                R.id.tv_date_num,
                DateUtils2.formatWithPattern(item.nowdate, EnumDateFormatter.DATE_DOT_MONTH.formatter)
            )
            .setText(R.id.tv_week_num, WeekNumHelper.getWeekdayLabel(item.nowdate, WeekNumStyle.NORMAL))
        val courseContent = helper.getView<LinearLayout>(R.id.layout_train_course)
        // Rows are recycled, so the previously bound day's course children must be cleared before
        // this day's are added.
        courseContent.removeAllViews()
        item.userTrainCourseList.forEachIndexed { index, bean ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_train_detail_everyday_child_new, courseContent, false)
            val courseInfo = itemView.findViewById<TextView>(R.id.tv_course_info)
            courseInfo.text = bean.courseName
            // The selected state marks a completed course.
            courseInfo.isSelected = bean.isTrainComplete
            // Only the first course has no top gap, so the list starts flush. Each later one sits
            // itemSpacing (10dp) below the one before.
            val topSpace = if (index == 0) 0 else itemSpacing
            itemView.setPadding(0, topSpace, 0, 0)
            courseContent.addView(itemView)
        }
    }

}
