/*
 * Binds one food entry of a share card. Fast cards show only the food name; other cards append the
 * amount in brackets, drawn smaller and in a theme text color.
 */
package app.health.share

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodAddBean

class FoodAddAdapter(private val fastCard: Boolean) : BaseQuickAdapter<FoodAddBean, BaseViewHolder>(R.layout.item_share_card_content) {

    override fun convert(helper: BaseViewHolder, item: FoodAddBean) {
        // Entries without a food are skipped and get no text.
        if (item.food == null) return
        val sb = SpannableStringBuilder()
        if (fastCard) {
            sb.append(item.food.name)
        } else {
            sb.append(item.food.name).append("（" + item.toFoodAddNumStr() + "）")
        }
        val redSpan = RelativeSizeSpan(0.86f)
        val colorSpan = ForegroundColorSpan(
            ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
        )
        // The spans are applied only when a suffix exists. For example, "Rice" plus a
        // four-character amount gives a length of 10, so the spans cover indexes 4 to 10; on fast
        // cards the length equals the name length and no span is set.
        if (sb.length > item.food.name.length) {
            sb.setSpan(redSpan, item.food.name.length, sb.length, 33)
            sb.setSpan(colorSpan, item.food.name.length, sb.length, 33)
        }
        helper.setText(R.id.tv_share_card_content, sb)
    }
}
