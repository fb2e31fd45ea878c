/*
 * Binds each description string to a list row and shows the text before the first full-width colon
 * in bold.
 */
package fasting2

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

/**
 * 断食模式描述适配器
 */
class FastingModeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fasting_mode_desc) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val boldDesc = boldBeforeColon(item)
        holder.setText(R.id.tv_fasting_mode_desc, boldDesc)
    }

    /**
     * 字符串中，冒号“：”前面的内容变成粗体
     */
    fun boldBeforeColon(desc: String): SpannableString {
        val span = SpannableString(desc)
        // Only the full-width colon '：' is searched, and an ASCII ':' is ignored; for "16:8：fast
        // sixteen hours" the index is 4, so characters 0 to 3 become bold.
        val boldEndIndex = desc.indexOf("：", startIndex = 0, ignoreCase = false)
        // An index of 0 (colon first) or -1 (no colon) leaves the whole text plain.
        if (boldEndIndex > 0) {
            span.setSpan(StyleSpan(Typeface.BOLD),
                0,
                boldEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
