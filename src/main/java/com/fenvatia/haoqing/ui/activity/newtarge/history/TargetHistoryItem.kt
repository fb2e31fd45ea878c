/*
 * ViewHolder for one finished target plan in the history list, with its four views looked up once
 * when it is built. bindHistory picks a success or fail icon from the status and writes the end
 * date with two colour spans. It converts the start and end weights into the chosen unit, puts the
 * direction label before the start weight in a second spanned text, and shows the end weight
 * followed by the unit string.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.common.ColorUtils
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import com.fenvatia.utils.common.WeightUtils
import java.util.Date

class TargetHistoryItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * A cast fails when the holder is built if a view is missing or has another type.
     */
    var stateImage = itemView.findViewById(R.id.target_item_history_state_img) as ImageView

    var finishTimeText = itemView.findViewById(R.id.target_item_finishtime) as TextView

    var reduceRecordText = itemView.findViewById(R.id.target_item_reducerecord) as TextView

    var reduceRecord1Text = itemView.findViewById(R.id.target_item_reducerecord1) as TextView

    fun bindHistory(planHistoryBean: PlanHistoryBean, unit: Int, unitStr: String) {
        // Only status 1 counts as success; any other value shows the fail icon.
        if (planHistoryBean.status == 1) {
            stateImage.setImageResource(R.drawable.target_item_success)
        } else {
            stateImage.setImageResource(R.drawable.target_item_fail)
        }
        val time = planHistoryBean.endDate
        // endDate holds seconds, so it is multiplied by 1000 to get the milliseconds Date expects.
        val dateStr = DateUtils2.formatDate(Date(time * 1000), EnumDateFormatter.DATE_YEAR_MONTH_DAY.formatter)
        val spanStr = SpannableString(dateStr)
        // The offsets are fixed: characters 0–3 get the dark colour, characters from index 6 to
        // the end get gray, and indexes 4–5 keep the default colour. The date string needs at
        // least six characters for the second span.
        spanStr.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.black_4a)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.gray)), 6, dateStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        finishTimeText.text = spanStr
        // Both weights go through the same conversion, so start and end are in the same unit;
        // unitStr is added only after the end weight.
        val startWeight = WeightUtils.convertWeight(EnumWeightUnit.get(unit), planHistoryBean.startWeight, 1).toString()
        val endWeight = WeightUtils.convertWeight(EnumWeightUnit.get(unit), planHistoryBean.endWeight, 1).toString()
        // targetType 0 shows the up label and 1 the down label; any other value falls back to
        // keep.
        val typeStr = when (planHistoryBean.targetType) {
            0 -> itemView.context.getString(R.string.new_target_detail_up)
            1 -> itemView.context.getString(R.string.new_target_detail_down)
            else -> itemView.context.getString(R.string.new_target_detail_keep)
        }
        val str = "$typeStr $startWeight"
        val recordStr = SpannableString(str)
        // The same 0–4 and 6–end offsets are applied to "label weight". With a two-character
        // label, index 3 is the first digit of the weight and goes dark, while the gray span
        // starts part way into the number.
        recordStr.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.black_4a)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        recordStr.setSpan(ForegroundColorSpan(ColorUtils.getColor(R.color.gray)), 6, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        reduceRecordText.text = recordStr
        reduceRecord1Text.text = "$endWeight$unitStr"
    }
}
