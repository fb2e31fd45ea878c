/*
 * Renders a strip of date cells, each showing a weekday label, the day of month and a progress
 * bar, and highlights one selected date. Selection is kept as a bean and matched by dateNum while
 * binding. A caller can preset it with setSelectedBean, and a tap updates it, notifies the item
 * listener and redraws every row.
 */
package com.fenvatia.scale.dralerex.main.train.challenge.main.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.runningmodule.service.utils.WeekNumStyle
import com.fenvatia.runningmodule.service.utils.DateFormatUtils
import com.fenvatia.scale.R
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.scale.ui.view.ProgressView
import com.fenvatia.utils.common.DateUtil
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import java.util.Calendar

/**
 * .[com.fenvatia.scale.dralerex.main.train.challenge.main.adapter.RopeV2ChallengeMainDateAdapter]
 *
 */
class RopeV2ChallengeMainDateAdapter :
    BaseQuickAdapter<ChallengeDateBean, BaseViewHolder>(R.layout.item_dralerex_challenge_main_date) {

    /**
     * Rewritten while binding: the matching row stores its own position and the others store -1.
     * While selectedBean is still null it stays 0, so the first row appears selected.
     */
    private var selectedPosition = 0
    private var selectedBean: ChallengeDateBean? = null

    /**
     * Defaults to a no-op, so a tap before setItemListener is called is safe to invoke.
     */
    private var itemListener: (clickBean: ChallengeDateBean, position: Int, itemView: View) -> Unit =
        { _, _, _ -> }

    /**
     * Seven cells share the screen width minus 32dp using integer division. For example, 1080px
     * minus 96px (at 3x density) gives 984, and 984 / 7 = 140px per cell.
     */
    private val itemWidth by lazy {
        (DensityUtil.screenWidth(context) - DensityUtil.dpToPx(context, 32f)) / 7
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedBean(challengeDateBean: ChallengeDateBean) {
        // A full redraw is needed because the highlight is decided per row from selectedBean
        // during convert.
        selectedBean = challengeDateBean
        notifyDataSetChanged()
    }

    fun setItemListener(setListener: (clickBean: ChallengeDateBean, position: Int, itemView: View) -> Unit) {
        this.itemListener = setListener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: ChallengeDateBean) {

        selectedBean?.let {
            // Comparing by dateNum rather than by instance lets a freshly built bean for the same
            // date still select its row.
            selectedPosition = if (item.dateNum == it.dateNum) {
                helper.adapterPosition
            } else -1
        }

        // dateNum is in seconds, which is why the day-of-month lookup below multiplies it by 1000
        // to get milliseconds.
        val day = DateUtils2.secondsToDate(item.dateNum)

        val dayWeekTv = helper.getView<TextView>(R.id.dateWeekTv)
        val dayDayTv = helper.getView<TextView>(R.id.dateDayTv)
        val bgView = helper.getView<ImageView>(R.id.selectedBg)

        dayWeekTv.text = DateFormatUtils.formatWeek(day, WeekNumStyle.SIMPLE_TODAY)

        dayDayTv.text = DateUtil.getCalendar(item.dateNum * 1000L).get(Calendar.DAY_OF_MONTH)
            .toString()

        // A missing or non-positive target falls back to a maximum of 100. For example,
        // targetCount 0 gives max 100 with current value count.
        helper.getView<ProgressView>(R.id.progressView).setMaxValue(
            item.targetCount?.toInt()?.takeIf { it > 0 }
                ?: 100
        )
            .setCurrentValue(item.count)

        if (helper.adapterPosition == selectedPosition) {
            bgView.visibility = View.VISIBLE
            dayWeekTv.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            bgView.visibility = View.GONE
            dayWeekTv.setTextColor(ContextCompat.getColor(context, R.color.white50))
        }

        // The width is set on every bind so each cell takes exactly one seventh of the usable
        // width.
        helper.itemView.layoutParams.width = itemWidth

        // The position and bean are stored before the listener runs, so the callback sees the new
        // selection. The full redraw then clears the previous highlight.
        helper.itemView.setOnClickListener {

            // 下表 跟着变
            selectedPosition = helper.adapterPosition
            selectedBean = item

            itemListener.invoke(item, helper.adapterPosition, it)

            notifyDataSetChanged()
        }
    }

}
