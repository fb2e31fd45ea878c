/*
 * Renders one row per sport item for a selected date, filling text, visibility and image from the
 * item and the adapter's own state. The selected date decides whether a row counts as a future
 * day, and each item's source value picks the tips text and the lock or start state. Only the
 * first row shows the source label and its tips, and only the last row can show the "more" entry.
 * That last-row entry depends on showMore, which setShowMore changes before rebinding every row.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.date.DensityUtils
import app.util7.ResourceUtils
import app.locator.SportTextUtils
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Sport
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import navigation.RunningContract

class NewTargetSportAdapter(var selectDate: Int) : BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_target_sport) {
    private var showMore = false

    private var sourceName :String? = null

    /**
     * Fallback source label, used in any bind that happens before setSourceName has been called.
     */
    private val defPlanName by lazy {  ResourceUtils.getString(R.string.new_target_sport_plan_name_def) }

    /**
     * 是否展示更多按钮
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setShowMore(show: Boolean) {
        // Every row is rebound because the "more" layout is toggled inside convert for the last
        // row only.
        showMore = show
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the new name shows only on rows bound after this call.
     */
    fun setSourceName(name: String) {
        this.sourceName = name
    }

    override fun convert(holder: BaseViewHolder, item: Sport) {
        // Compares integer date values, so any selected date greater than today's value counts as
        // a future day.
        val isFuture = selectDate > DateUtils.getTodayDateInt()
        val moreLayout = holder.getView<ConstraintLayout>(R.id.more_layout)
        val moreTv = holder.getView<TextView>(R.id.more_tv)
        // The start state needs both a future day and an item whose source is 1; today or a past
        // day always gives false.
        val showStart = isFuture && item.source == 1
        // Only the row at position 0 keeps the course source label and its tips; every other row
        // hides both.
        val isFirstPositon = holder.adapterPosition == 0
        holder.setText(R.id.tv_sport_name, item.name)
        holder.setText(R.id.tv_course_source, sourceName ?: defPlanName)
        holder.setText(R.id.tv_sport_name, item.name)
            .setText(
                R.id.tv_sport_plan_item_intro,
                SportTextUtils.describeRun(context, item.duration, item.level, item.fatBurning)
            )
            .setGone(R.id.tv_start_sport, showStart)
            .setGone(R.id.iv_sport_lock, !showStart)
            .setGone(R.id.space_target_sport, holder.adapterPosition == data.size - 1)
            .setGone(R.id.tv_course_source, !isFirstPositon)
            .setGone(R.id.tv_course_source_tips, !isFirstPositon)


        val imgDraweeView = holder.getView<ImageDraweeView>(R.id.iv_course_logo)
        imgDraweeView.loadImage(item.imgUrl, DensityUtils.getDefaultImageOptions())

        // A source of 1 picks the sport-plan tips string, and any other source value picks the
        // target-plan one.
        holder.setText(R.id.tv_course_source_tips,if(item.source == 1)R.string.punch_home_sport_tips_from_sport_plan else R.string.punch_home_sport_tips_from_target_plan)

        // The check uses itemCount, so with showMore on only the final row shows the layout, and
        // every other row hides it again when it is recycled.
        if (showMore && holder.adapterPosition == itemCount - 1) {
            moreLayout.visibility = View.VISIBLE
            moreTv.setOnClickListener { view: View ->
                SensorsTracker.getInstance().trackSource("体重目标")
                RunningContract.openTargetPage(context)
            }
        } else {
            moreLayout.visibility = View.GONE
        }
    }
}
