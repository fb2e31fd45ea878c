/*
 * Lists the sport courses of a plan with one row per Sport, marking each row complete, locked,
 * underway or blank, and showing a course-source header on the first row only. A row is locked
 * when planPosition, compared as seconds against DateUtils2.todaySeconds(), lies after today and
 * the course has source 1. setShowMoreButton refreshes the whole list. setSourceName and
 * setPlanPosition only store values, which convert reads at the next bind.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.locator.SportTextUtils
import analytics2.SensorsTracker
import cydetor.route.CydeTorRouter
import app.date.DateUtils2
import app.date.DensityUtils
import app.util7.ResourceUtils

/**
 * 推荐运动计划列表
 */
class TargetSportAdapter(
    private var planPosition: Int
) : BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_target_sport) {
    /**
     * Loaded from resources once, when the first row is bound without a source name, and reused
     * after that.
     */
    private val defaultPlanName: String by lazy {
        buildDefaultPlanName()
    }

    private var showMoreButton = false

    /**
     * 课程来源
     */
    private var sourceName: String? = null

    private fun buildDefaultPlanName() = ResourceUtils.getString(R.string.new_target_sport_plan_name_def)

    override fun convert(holder: BaseViewHolder, item: Sport) {
        val isFutureDay = planPosition > DateUtils2.todaySeconds()
        val courseLockLayout = holder.getView<ConstraintLayout>(R.id.more_layout)
        val tvBottom = holder.getView<TextView>(R.id.more_tv)
        // Example: a future planPosition with source 1 locks the row; the same course today, or a
        // future course with another source, stays unlocked.
        val courseLocked =
            (isFutureDay && item.source == 1)
        val isFirstItem = holder.adapterPosition == 0
        holder.setText(R.id.tv_course_source, sourceName ?: defaultPlanName)
            .setGone(R.id.space_target_sport, holder.adapterPosition == data.size - 1)
            .setGone(R.id.tv_course_source, !isFirstItem)
            .setGone(R.id.tv_course_source_tips, !isFirstItem)

        // Order matters: statuss 1 shows the complete icon even on a locked row, and the lock icon
        // wins over statuss 0. Any other unlocked value clears the background with resource 0.
        if (item.statuss == 1) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, R.drawable.ic_sport_plan_item_complete)
        } else if (courseLocked) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, R.drawable.ic_new_target_sport_lock)
        } else if (item.statuss == 0) {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, R.drawable.ic_sport_plan_item_underway)
        } else {
            holder.setBackgroundResource(R.id.iv_sport_plan_item_status, 0)
        }

        val ivLogo = holder.getView<ImageDraweeView>(R.id.iv_sport_plan_item_logo)
        ivLogo.loadImageResized(item.imgUrl, DensityUtils.getScreenWidth(context))

        holder.setText(R.id.tv_sport_plan_item_name, item.name).setText(
            R.id.tv_sport_plan_item_intro,
            SportTextUtils.describeRun(context, item.duration, item.level, item.fatBurning)
        )

        holder.setText(
            R.id.tv_course_source_tips, if (item.source == 1) R.string.punch_home_sport_tips_from_sport_plan
            else R.string.punch_home_sport_tips_from_target_plan
        )
        // The more button shows only on the last row when showMoreButton is set, and its click
        // listener is set again on each bind. Every other row hides the layout, so a recycled
        // holder does not keep it.
        if (showMoreButton && holder.adapterPosition == itemCount - 1) {
            courseLockLayout.visibility = View.VISIBLE
            tvBottom.setOnClickListener {
                SensorsTracker.getInstance().trackClickEvent("体重目标")
                //前往训练
                CydeTorRouter.openTrainHomeWithType(context)
            }
        } else {
            courseLockLayout.visibility = View.GONE
        }
    }

    /**
     * 更多
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setShowMoreButton(showMoreButton: Boolean) {
        this.showMoreButton = showMoreButton
        notifyDataSetChanged()
    }

    /**
     * 设置课程来源
     */
    fun setSourceName(name: String) {
        this.sourceName = name
    }

    fun getPlanPosition(): Int {
        return planPosition
    }

    fun setPlanPosition(planPosition: Int) {
        this.planPosition = planPosition
    }

}
