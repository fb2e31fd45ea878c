/*
 * Shows a strip of day cells. Each cell shows a weekday label, the day of month, and progress
 * toward the day's target count. The selection is held as selectedItem and selectedPosition: each
 * bind compares the row's dateNum with selectedItem to set the position, and a row whose position
 * matches is highlighted. A tap updates the selection and calls the listener from setItemListener,
 * while setSelectedDate only updates it. Both then rebind every row with notifyDataSetChanged.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.DateUtils2
import com.fenvatia.haoqing.common.WeekNumStyle
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.ui.view.ProgressView
import com.fenvatia.utils.common.CalendarUtils
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.DensityUtils
import java.util.Calendar

class RopeV2ChallengeMainDateAdapter :

    BaseQuickAdapter<ChallengeDateBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_date) {
    private var itemListener: (data: ChallengeDateBean, pos: Int, view: View) -> Unit = { _, _, _ -> }
    /**
     * Example: on a 1080px screen at density 3, 32dp is 96px, giving (1080 - 96) / 7 = 140px per
     * cell, so seven cells fill the width left after the 32dp.
     */
    private val itemWidth: Int by lazy { (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 32f)) / 7 }

    private var selectedItem: ChallengeDateBean? = null
    /**
     * Starts at 0, so until a date is selected the first row is the one highlighted.
     */
    private var selectedPosition: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: ChallengeDateBean) {
        // With a selection set, selectedPosition is recomputed for the row being bound. It becomes
        // that row's own position when the dateNum matches selectedItem, and NO_POSITION
        // otherwise. The highlight check below therefore matches by date, not by a stored index.
        if (selectedItem != null) {
            if (item.dateNum == selectedItem!!.dateNum) {
                selectedPosition = holder.adapterPosition
            } else {
                selectedPosition = RecyclerView.NO_POSITION
            }
        }
        val date = DateUtils.toDate(item.dateNum)
        val dateWeekTv: TextView = holder.getView(R.id.dateWeekTv)
        val selectedBg = holder.getView<ImageView>(R.id.selectedBg)
        dateWeekTv.text = DateUtils2.getWeekdayLabel(date, WeekNumStyle.SIMPLE_TODAY)
        // dateNum is multiplied by 1000 here, so it is treated as seconds. Only the day of month
        // is shown.
        holder.setText(
            R.id.dateDayTv,
            DateUtils.fromMillis(item.dateNum * 1000L).get(Calendar.DAY_OF_MONTH).toString()
        )
        // fall back to 100 when no positive target is set
        val targetCount = item.targetCount?.toInt()?.let {
            if (it > 0) {
                it
            } else {
                100
            }
        } ?: 100
        // The bar's maximum is the target, or 100 when the target is null or not positive, and its
        // value is the day's count. For example, a target of 0 with a count of 30 draws 30 of 100.
        holder.getView<ProgressView>(R.id.progressView)
            .setMaxValue(targetCount.toLong())
            .setProgressValue(item.count.toLong())

        if (holder.adapterPosition == selectedPosition) {
            selectedBg.visibility = View.VISIBLE
            dateWeekTv.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            selectedBg.visibility = View.GONE
            dateWeekTv.setTextColor(ContextCompat.getColor(context, R.color.white50))
        }
        // Fixes the cell width so seven cells span the screen.
        holder.itemView.layoutParams.width = itemWidth
        // The tapped position and item are stored before the listener runs. Rebinding every row
        // afterwards clears the old highlight and draws the new one.
        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            selectedItem = item
            itemListener(item, holder.adapterPosition, it)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDate(challengeDateBean: ChallengeDateBean) {
        selectedItem = challengeDateBean
        notifyDataSetChanged()
    }

    /**
     * Replaces the current listener, which starts as a no-op. Only one listener is held at a time.
     */
    fun setItemListener(setListener: (data: ChallengeDateBean, pos: Int, view: View) -> Unit) {
        itemListener = setListener
    }
}
