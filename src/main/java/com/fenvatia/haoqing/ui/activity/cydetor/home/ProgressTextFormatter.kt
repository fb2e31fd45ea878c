/*
 * Shows a percentage in a TextView by appending a percent sign and giving only that sign its own
 * absolute size and a theme colour, so the number keeps the view's default style.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.res.common.R
import app.date.DensityUtils

class ProgressTextFormatter {
    companion object {
        fun setPercentText(context: Context, perProgress: String, view: TextView?) {
            // Uses a default size of 12, which setPercentTextWithSize converts to pixels through
            // DensityUtils.toPx.
            setPercentTextWithSize(context, perProgress, view, 12f)
        }

        /**
        ＊sample： 0%, %的样式与0不同
         */
        @JvmStatic
        fun setPercentTextWithSize(context: Context, perProgress: String, view: TextView?, textSize: Float) {
            val text = SpannableStringBuilder(perProgress).apply { append("%") }
            // 设置文字大小和颜色
            val sizeSpan = AbsoluteSizeSpan(DensityUtils.toPx(context, textSize))
            val updateColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_text_color_50))

            // Both spans cover only the last character, the appended "%". For "45" the text is
            // "45%" with length 3, so the range is 2 to 3. EXCLUSIVE_EXCLUSIVE means text inserted
            // later at either edge does not take this style.
            text.setSpan(sizeSpan, text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(updateColorSpan, text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A null view skips the assignment without any error.
            view?.text = text
        }
    }
}
