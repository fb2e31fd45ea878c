/*
 * Renders mode description strings in a list, passing each through parseDesc so that its leading
 * label appears bold.
 */
package com.fenvatia.haoqing.fasting.mode.detail

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class FastingModeDescAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fasting_mode_desc) {

    // Bolds the label in front of the full-width colon
    private fun parseDesc(text: String): SpannableString {
        val spannableString = SpannableString(text)
        // Only the first full-width colon counts; e.g. "Tip：eat early" gives index 3, which bolds
        // characters 0 to 2.
        val index = text.indexOf("：")
        // Index 0 (the colon comes first) or -1 (no colon) leaves the text unstyled.
        if (index > 0) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val desc = parseDesc(item)
        helper.setText(R.id.tv_fasting_mode_desc, desc)
    }
}
