/*
 * Builds one share-card line per exercise type from its first SportAddBean: a name plus a
 * bracketed detail that is shown smaller and in a muted theme colour.
 * HealthCalculationHelper.isCountSport picks the branch. Count sports show the count and unit.
 * Other sports show the exercise name with the helper's description text.
 */
package com.fenvatia.haoqing.health.share

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.bean.SportAddBean

class ShareCardSportContentAdapter :
    BaseQuickAdapter<HealthHomeBean.ExercisesTypeBean, BaseViewHolder>(R.layout.item_share_card_content) {


    /**
     * Styles the range start until end with the given span. The end is exclusive, and text
     * inserted at either edge is not absorbed.
     */
    private fun applySpan(contentStr : SpannableStringBuilder, start : Int, end : Int,  span : Any) {
        contentStr.setSpan(
            span,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun convert(holder: BaseViewHolder, item: HealthHomeBean.ExercisesTypeBean) {
        // A null or empty list clears the text and returns.
        if (item.sportAddBeansByJson == null || item.sportAddBeansByJson.size == 0) {
            holder.setText(R.id.tv_share_card_content, "")
            return
        }
        // Only the first entry is shown, even when the list holds more. The cast throws if that
        // element is not a SportAddBean.
        var sport = (item.sportAddBeansByJson.get(0) as SportAddBean)

        val sizeSpan = RelativeSizeSpan(0.86f)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_text_color_50))

        val contentStr = SpannableStringBuilder()


        // Count sports take the label from sport.name, the others from sport.exercise.name. The
        // span start must track whichever name was appended.
        if (HealthCalculationHelper.isCountSport(item.punchType)) {
            contentStr.append(sport.name).append("（" + sport.count + " " + sport.unit + "）")
            // For name "Squat", count 20 and unit "times", the text is "Squat（20 times）". Both
            // spans start at 5 and cover the bracketed part.
            applySpan(contentStr, sport.name.length, contentStr.length, sizeSpan)
            applySpan(contentStr, sport.name.length, contentStr.length, colorSpan)
        } else {
            // The description comes from HealthCalculationHelper, called here with false as its
            // third argument.
            contentStr.append(sport.exercise.name).append(
                "（" + HealthCalculationHelper.getSportDescription(context, sport, false) + "）"
            )
            applySpan(contentStr, sport.exercise.name.length, contentStr.length, sizeSpan)
            applySpan(contentStr, sport.exercise.name.length, contentStr.length, colorSpan)
        }
        holder.setText(
            R.id.tv_share_card_content,
            contentStr
        )
    }
}
