/*
 * Binds each CourseEveryDayBean into a cell one-seventh of the screen wide in a week strip,
 * showing weekday, date number and a marker for status 1. The full bind sets width, texts, marker
 * and selection colors. A partial refresh takes a Boolean selection flag as its first payload and
 * restyles only the marker and colors. useInvisibleStatus chooses whether a hidden marker keeps
 * its space (INVISIBLE) or collapses (GONE).
 */
package app.cydetor.inject

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean

class TrainDateAdapter(private var useInvisibleStatus: Boolean = false) :
    BaseQuickAdapter<CourseEveryDayBean, BaseViewHolder>(R.layout.item_home_train_date) {

    // 懒加载颜色值
    private val themeTextColor by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color)
    }
    private val themeTextColor50 by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
    }

    override fun convert(helper: BaseViewHolder, item: CourseEveryDayBean) {

        val layoutParams = helper.getView<ConstraintLayout>(R.id.plan_date_root).layoutParams
        // Seven cells span the screen: on a 1080px screen each is 154px, and integer division
        // drops the 2px remainder.
        layoutParams.width = DensityUtils.getScreenWidth(context) / 7
        helper.getView<ConstraintLayout>(R.id.plan_date_root).layoutParams = layoutParams
        val tvWeekDay = helper.getView<TextView>(R.id.tv_week_day)
        val tvDateNum = helper.getView<TextView>(R.id.tv_date_num)
        val ivDaySportPlanStatus = helper.getView<ImageView>(R.id.iv_day_sport_plan_status)

        tvWeekDay.text = item.simpleWeekNumString
        tvDateNum.text = item.dateNumString

        if (isUseInvisibleStatus()) {
            ivDaySportPlanStatus.visibility = if (item.status == 1) View.VISIBLE else View.INVISIBLE
        } else  {
            ivDaySportPlanStatus.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        }

        // Selected: full-color weekday and a white number on the theme dot. Unselected: faded
        // weekday and no dot, with the number faded on a relax day or a day with no courses and
        // full color otherwise.
        if (item.isSelected) {
            tvWeekDay.setTextColor(themeTextColor)
            tvDateNum.setTextColor(Color.WHITE)
            tvDateNum.setBackgroundResource(R.drawable.dot_new_theme_blue)
        } else {
            tvWeekDay.setTextColor(themeTextColor50)
            tvDateNum.background = null

            if (item.isRelaxDay == 1 || item.userTrainCourseList.size == 0) {
                tvDateNum.setTextColor(themeTextColor50)
            } else {
                tvDateNum.setTextColor(themeTextColor)
            }
        }
    }

    /**
     * Repeats the full bind's marker and color logic, but uses the Boolean payload instead of
     * item.isSelected, so selection can change without rebinding texts; an empty list or a payload
     * of another type changes nothing, and a styling change must be made in both methods.
     */
    override fun convert(helper: BaseViewHolder, item: CourseEveryDayBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            val isSelect = payloads[0]
            if (isSelect is Boolean) {
                val tvWeekDay = helper.getView<TextView>(R.id.tv_week_day)
                val tvDateNum = helper.getView<TextView>(R.id.tv_date_num)
                val ivDaySportPlanStatus = helper.getView<ImageView>(R.id.iv_day_sport_plan_status)
                if (isUseInvisibleStatus()) {
                    ivDaySportPlanStatus.visibility = if (item.status == 1) View.VISIBLE else View.INVISIBLE
                } else {
                    ivDaySportPlanStatus.visibility = if (item.status == 1) View.VISIBLE else View.GONE
                }
                if (isSelect) {
                    tvWeekDay.setTextColor(themeTextColor)
                    tvDateNum.setTextColor(Color.WHITE)
                    tvDateNum.setBackgroundResource(R.drawable.dot_new_theme_blue)
                } else {
                    tvWeekDay.setTextColor(themeTextColor50)
                    tvDateNum.background = null
                    if (item.isRelaxDay == 1 || item.userTrainCourseList.size == 0) {
                        tvDateNum.setTextColor(themeTextColor50)
                    } else {
                        tvDateNum.setTextColor(themeTextColor)
                    }
                }
            }
        }
    }

    fun isUseInvisibleStatus(): Boolean {
        return useInvisibleStatus
    }

    /**
     * Applies to rows bound afterwards; rows already shown keep their marker mode until they are
     * rebound.
     */
    fun setUseInvisibleStatus(useInvisibleStatus: Boolean) {
        this.useInvisibleStatus = useInvisibleStatus
    }
}
