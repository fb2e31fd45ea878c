/*
 * Binds each Sport item into a row of the weight-target sport list and locks rows whose source is
 * 1 when selectDate is later than today. Decorations depend on position. Only the first row shows
 * the plan source label and tip, and the last data row drops its trailing spacer. The last adapter
 * row can show a link to plan management once updateShowMore(true) has been called.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.date.DensityUtils as DensityUtil2
import app.util7.ResourceUtils
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorHomeActivity
import com.fenvatia.scale.ui.activity.newtarge.bean.Sport
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.utils.common.DateUtils2

/**
 * 体重目标打卡计划 运动计划列表adapter
 * */
class NewTargetSportAdapter(selectDate: Int) :
    BaseQuickAdapter<Sport, BaseViewHolder>(R.layout.item_target_sport, null) {

    /**
     * Source label used until updatePlanName supplies one.
     */
    private val defPlanName by lazy {
        ResourceUtils.getString(R.string.new_target_sport_plan_name_def)
    }

    /**
     * Compared numerically with today's date number on each bind, so a change shows only on rows
     * that are rebound.
     */
    var selectDate: Int = selectDate

    /**
     * 是否显示更多按钮
     */
    private var showMore: Boolean = false

    /**
     * 运动计划名称
     */
    private var planName: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateShowMore(show: Boolean) {
        // Rebinds every row, because the more link depends on each row's position in the full
        // count.
        showMore = show
        notifyDataSetChanged()
    }

    /**
     * Nothing is refreshed here, so the new name appears at the next rebind.
     */
    fun updatePlanName(name: String) {
        planName = name
    }


    override fun convert(holder: BaseViewHolder, item: Sport) {
        val isDateMoreThanToday = selectDate > DateUtils2.getTodayDateNum()
        //更多布局
        val moreLayout = holder.getView<ConstraintLayout>(R.id.more_layout)
        val moreTv = holder.getView<TextView>(R.id.more_tv)

        // Example: a row with source 1 viewed for tomorrow is locked, so its start button is
        // hidden and the lock icon shown. For today, or for any other source, the reverse holds.
        val isSportLock = isDateMoreThanToday && item.getSource() == 1
        val isFirstItem = holder.getAdapterPosition() == 0

        //运动计划名称
        holder.setText(R.id.tv_sport_name, item.getName())
        //运动计划来源
        holder.setText(R.id.tv_course_source, planName?:defPlanName)

        holder.setText(R.id.tv_sport_name, item.getName())
            .setText(
                R.id.tv_sport_plan_item_intro, CourseUtils.getSportIntro(
                    M(), item.getDuration(), item.getLevel(),
                    item.getFatBurning()
                )
            )
            .setGone(R.id.tv_start_sport, isSportLock)
            .setGone(R.id.iv_sport_lock, !isSportLock)
            .setGone(
                R.id.space_target_sport,
                holder.getAdapterPosition() == N().size - 1
            )
            //第一条展示计划来源
            .setGone(R.id.tv_course_source, !isFirstItem)
            .setGone(R.id.tv_course_source_tips, !isFirstItem)

        holder.getView<ImageDraweeView>(R.id.iv_course_logo)
            .setImageUrlResized(item.getImgUrl(), DensityUtil2.getScreenWidth())
        //第一条展示计划来源
        holder.setText(
            R.id.tv_course_source_tips,
            if (item.getSource() == 1) R.string.punch_home_sport_tips_from_sport_plan else R.string.punch_home_sport_tips_from_target_plan
        )
        //更多计划管理
        //是否显示更多按钮
        if (showMore && holder.getAdapterPosition() == itemCount - 1) {
            // The else branch hides the link again, because recycled holders can keep the visible
            // state from an earlier row.
            moreLayout.visibility = View.VISIBLE
            // A tap records the analytics entry event first and then opens the management screen.
            moreTv.setOnClickListener {
                SensorsTracker.getInstance().trackCydeTorEntry("体重目标")
                CydeTorHomeActivity.start(M())
            }
        } else {
            moreLayout.visibility = View.GONE
        }
    }
}
