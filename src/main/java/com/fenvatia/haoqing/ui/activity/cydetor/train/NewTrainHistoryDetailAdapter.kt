/*
 * Renders one row per day of a training history. A rest day (isRelaxDay 1) or a skipped day
 * (status 3) hides the course list and shows the rest group with its own icon and text; any other
 * day shows the course list. Every row then sets the completion mark, the dotted month date and
 * the weekday label. It also rebuilds the course container by inflating one child view per course.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.DateUtils2
import com.fenvatia.haoqing.common.WeekNumStyle
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.EnumDateFormatter

class NewTrainHistoryDetailAdapter :
    BaseQuickAdapter<CourseEveryDayBean, BaseViewHolder>(R.layout.item_train_detail_everyday_new) {

    /**
     * The 10dp spacing is converted to pixels once, on first use, because the conversion needs the
     * adapter's context.
     */
    private val childSpacing: Int by lazy { DensityUtils.dp2px(context, 10f) }

    override fun convert(holder: BaseViewHolder, item: CourseEveryDayBean) {
        val ivRestDayIcon = holder.getView<ImageView>(R.id.tv_relax_day_logo)
        val tvRestDayText = holder.getView<TextView>(R.id.tv_relax_day)

        // 跳过或休息日
        if (item.isRelaxDay == 1) {
            // The rest-day check comes first, so a rest day whose status is 3 still shows the rest
            // icon and text, not the skip ones.
            holder.setGone(R.id.layout_train_course, true)
            holder.setGone(R.id.group_relax, false)

            ivRestDayIcon.setImageResource(R.drawable.ic_sport_plan_item_empty)
            tvRestDayText.text = context.getString(R.string.sport_plan_relax_day)
        } else if (item.status == 3) {
            holder.setGone(R.id.layout_train_course, true)
            holder.setGone(R.id.group_relax, false)

            ivRestDayIcon.setImageResource(R.drawable.ic_sport_plan_item_skip)
            tvRestDayText.text = context.getString(R.string.sport_skip)
        } else {
            // This branch must reverse both visibility flags, because a recycled holder may still
            // carry a rest or skip row's hidden course list.
            holder.setGone(R.id.layout_train_course, false)
            holder.setGone(R.id.group_relax, true)
        }

        // 训练状态 & 日期 & 星期
        holder.setGone(R.id.tv_complete_status, item.status != 1)
            .setText(
                R.id.tv_date_num,
                DateUtils.formatDate(
                    item.nowdate,
                    EnumDateFormatter.DATE_DOT_MONTH.formatter
                )
            )
            .setText(
                R.id.tv_week_num,
                DateUtils2.getWeekdayLabel(item.nowdate, WeekNumStyle.NORMAL)
            )

        // 课程列表
        val llContainer = holder.getView<LinearLayout>(R.id.layout_train_course)
        // Holders are reused, so the previous day's children are cleared here. Without this,
        // course views would pile up as the list scrolls.
        llContainer.removeAllViews()

        // Children are still built for rest and skipped days, even though the container is hidden
        // for them.
        item.userTrainCourseList.forEachIndexed { index, courseBean ->
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_train_detail_everyday_child_new, llContainer, false)

            itemView.findViewById<TextView>(R.id.tv_course_info).apply {
                text = courseBean.courseName
                // Completion is passed to the text view as its selected state, not as text.
                isSelected = courseBean.isTrainComplete
            }

            // Only the first child gets no top padding. With three courses, the second and third
            // each sit childSpacing below the one above.
            itemView.setPadding(0, if (index == 0) 0 else childSpacing, 0, 0)
            llContainer.addView(itemView)
        }
    }
}
