/*
 * Shows one row per JoggingRecordBean. onBindViewHolder runs the base bind, which fills the texts
 * through convert, and then applies a typeface to the four numeric TextViews. convert turns
 * second-based timestamps into a start-to-end time label and formats the duration, steps, distance
 * and calories.
 */
package app.ui.jogging

import android.widget.TextView
import app.date.DateUtils2
import app.date.NumberUtils
import app.ui.applyTypeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingRecordBean
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date
import time.format.TimeFormatter

class JoggingHistoryAdapter : BaseQuickAdapter<JoggingRecordBean, BaseViewHolder>(R.layout.item_jogging_history_record) {


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // getViewOrNull lets a row layout without this view skip the typeface step instead of
        // failing.
        holder.getViewOrNull<TextView>(R.id.tv_jogging_duration)?.applyTypeface(true) //记录页面数字族
        holder.getViewOrNull<TextView>(R.id.tv_jogging_step_count)?.applyTypeface(true) //记录页面数字
        holder.getViewOrNull<TextView>(R.id.tv_jogging_distance_count)?.applyTypeface(true) //记录页面数字族
        holder.getViewOrNull<TextView>(R.id.tv_jogging_calorie_count)?.applyTypeface(true) //记录页面数字族
    }

    override fun convert(helper: BaseViewHolder, item: JoggingRecordBean) {
        // Timestamps are multiplied by 1000L to get the milliseconds that Date expects. The L
        // keeps the product in Long. The start is formatted with DATE_MDHM, and the end is
        // formatted only as HH:mm.
        val dateFormat = DateUtils2.format2(Date(item.timestamp * 1000L), EnumDateFormatter.DATE_MDHM)
        val endTimeFormat = DateUtils2.formatDate(Date(item.endTimestamp * 1000L), "HH:mm")
        // Distance is divided by 1000f before it is formatted to two decimals, so 2345 becomes
        // 2.345 first. The date label joins the two times with a hyphen, in the form start-HH:mm.
        helper
                .setText(R.id.tv_jogging_duration, TimeFormatter.IMPL.toMinutesRounded(item.duration).toString())
                .setText(R.id.tv_jogging_step_count, item.totalStep.toString())
                .setText(R.id.tv_jogging_distance_count, NumberUtils.formatFloatHalfUp(item.distance / 1000f, 2))
                .setText(R.id.tv_jogging_calorie_count, NumberUtils.roundIntToInt(item.energy).toString())
                .setText(R.id.tv_jogging_record_date, "$dateFormat-$endTimeFormat")
    }


}
