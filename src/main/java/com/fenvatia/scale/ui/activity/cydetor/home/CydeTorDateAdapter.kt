/*
 * Renders one week-strip cell per CourseEveryDayBean: each cell is a seventh of the screen wide
 * and shows the weekday, the day number, a status icon, and a filled dot behind the number when
 * selected. The full convert sets everything, while the payload overload repaints only the icon
 * and selection colors when the adapter is notified with a Boolean payload. hasComplete only
 * decides whether a hidden icon keeps its space.
 */
package com.fenvatia.scale.ui.activity.cydetor.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.activity.cydetor.bean.CourseEveryDayBean

/**
 * Read on every bind, so changing it affects cells only once they are rebound.
 */
class CydeTorDateAdapter(var hasComplete: Boolean = false) :
    BaseQuickAdapter<CourseEveryDayBean, BaseViewHolder>(R.layout.item_home_train_date) {

    /**
     * Resolved from the adapter's context on first use and then cached.
     */
    private val selectTextColor by lazy {
        ContextCompat.getColor(context, R.color.menstrual_text_color)
    }
    private val normalTextColor by lazy {
        ContextCompat.getColor(context, R.color.menstrual_desc_color_50)
    }

    override fun convert(holder: BaseViewHolder, item: CourseEveryDayBean) {
        val llParams: ViewGroup.LayoutParams =
            holder.getView<ConstraintLayout>(R.id.plan_date_root).layoutParams
        // Integer division: on a 1080 px screen each cell is 154 px, leaving 2 px unused across
        // the seven cells.
        val dateWidth = DensityUtil2.getScreenWidth() / 7
        //设置显示Item的宽
        llParams.width = dateWidth
        holder.getView<ConstraintLayout>(R.id.plan_date_root).layoutParams = llParams

        val tvWeek = holder.getView<TextView>(R.id.tv_week_day)
        val tvDateNum = holder.getView<TextView>(R.id.tv_date_num)
        val ivService = holder.getView<ImageView>(R.id.iv_day_sport_plan_status)
        tvWeek.text = item.simpleWeekNumString
        tvDateNum.text = item.dateNumString
        // INVISIBLE keeps the icon's space in the layout; in the other branch GONE collapses it.
        if (hasComplete) {
            ivService.visibility = if (item.status == 1) View.VISIBLE else View.INVISIBLE
        } else {
            ivService.visibility =
                if (item.status != 1) View.GONE else View.VISIBLE
        }
        if (item.isSelected) {
            tvWeek.setTextColor(selectTextColor)
            tvDateNum.setTextColor(Color.WHITE)
            tvDateNum.setBackgroundResource(R.drawable.dot_new_theme_blue)
            // A selected cell skips the rest-day coloring below.
            return
        }
        tvWeek.setTextColor(normalTextColor)
        // Clears any dot left from when this recycled view showed a selected day.
        tvDateNum.background = null
        // Rest days and days without courses get the muted number color; every other day gets the
        // highlight color.
        if (item.isRelaxDay == 1 || item.userTrainCourseList.size == 0) {
            tvDateNum.setTextColor(normalTextColor)
        } else {
            tvDateNum.setTextColor(selectTextColor)
        }
    }

    /**
     * Selection is taken from payloads[0], not item.isSelected, so the caller must pass the new
     * state; payloads that are empty or not Boolean change nothing here, and the width is not
     * re-set.
     */
    override fun convert(holder: BaseViewHolder, item: CourseEveryDayBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            val isSelected = payloads[0] as Boolean
            val tvWeek = holder.getView<TextView>(R.id.tv_week_day)
            val tvDateNum = holder.getView<TextView>(R.id.tv_date_num)
            val ivService = holder.getView<ImageView>(R.id.iv_day_sport_plan_status)
            if (hasComplete) {
                ivService.visibility = if (item.status == 1) View.VISIBLE else View.INVISIBLE
            } else {
                ivService.visibility =
                    if (item.status != 1) View.GONE else View.VISIBLE
            }
            if (isSelected) {
                tvWeek.setTextColor(selectTextColor)
                tvDateNum.setTextColor(Color.WHITE)
                tvDateNum.setBackgroundResource(R.drawable.dot_new_theme_blue)
            } else {
                tvWeek.setTextColor(normalTextColor)
                tvDateNum.background = null
                if (item.isRelaxDay == 1 || item.userTrainCourseList.size == 0) {
                    tvDateNum.setTextColor(normalTextColor)
                } else {
                    tvDateNum.setTextColor(selectTextColor)
                }
            }
        }
    }
}
