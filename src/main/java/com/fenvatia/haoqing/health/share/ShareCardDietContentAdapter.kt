/*
 * Builds one share-card line per FoodAddBean: the food name, optionally followed by a
 * full-width-bracketed amount. The amount is rendered smaller and in a muted theme colour.
 * isFastCard, fixed at construction, decides for every row whether the amount appears.
 */
package com.fenvatia.haoqing.health.share

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodAddBean

class ShareCardDietContentAdapter(private val isFastCard: Boolean) :
    BaseQuickAdapter<FoodAddBean, BaseViewHolder>(
        R.layout.item_share_card_content
    ) {


    override fun convert(holder: BaseViewHolder, item: FoodAddBean) {
        // Rows with no food clear the text and return.
        item.food ?: run {
            holder.setText(R.id.tv_share_card_content, "")
            return
        }
        // After the null check above, item.food is known non-null, so its name can be read
        // directly.
        val contentStr = SpannableStringBuilder()
        // Fast cards show only the name, so no suffix is added and no span is set below.
        if (isFastCard) {
            contentStr.append(item.food.name)
        } else {
            contentStr.append(item.food.name).append("（" + item.toFoodAddNumStr() + "）")
        }
        val sizeSpan = RelativeSizeSpan(0.86f)
        val colorSpan =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_text_color_50))
        // Spans cover only the text past the name. For name "Rice" and amount "100g", the text is
        // "Rice（100g）" and both spans run from 4 to 10. With no suffix the lengths match and
        // nothing is styled.
        if (contentStr.length > item.food.name.length) {
            contentStr.setSpan(
                sizeSpan, item.food.name.length, contentStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentStr.setSpan(
                colorSpan, item.food.name.length, contentStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(
            R.id.tv_share_card_content,
            contentStr
        )
    }
}
