/*
 * Binds WeightPrecisionConfigBean items into rows with a title and a subtitle. A full bind sets
 * both texts and then the style. A bind with payloads runs the base payload bind and then
 * reapplies only the style, so rows can be restyled after isSelect flips without setting their
 * text again.
 */
package com.fenvatia.haoqing.ui.activity.setting

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

@StabilityInferred(parameters = 0)
class WeightPrecisionAdapter : BaseQuickAdapter<WeightPrecisionConfigBean, BaseViewHolder>(R.layout.item_weight_precision_config) {
    override fun convert(holder: BaseViewHolder, item: WeightPrecisionConfigBean) {
        holder.setText(R.id.tv_weight_precision_title, item.precisionTitle)
            .setText(R.id.tv_weight_precision_sub_title, item.precisionSubTitle)
        updateItemStyle(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: WeightPrecisionConfigBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        updateItemStyle(holder, item)
    }

    /**
     * A selected row gets the full theme text colour, a 20sp bold title and a 12sp subtitle. An
     * unselected row gets the 50 colour, a 14sp normal title and a 10sp subtitle. getViewOrNull
     * skips a view that is missing from the layout.
     */
    fun updateItemStyle(helper: BaseViewHolder, item: WeightPrecisionConfigBean) {
        helper.getViewOrNull<TextView>(R.id.tv_weight_precision_title)?.run {
            setTextColor(
                ResourceUtils.getAppColor(if (item.isSelect) R.color.theme_text_color else R.color.theme_text_color_50)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.isSelect) 20F else 14F)
            setTypeface(Typeface.DEFAULT, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        }
        helper.getViewOrNull<TextView>(R.id.tv_weight_precision_sub_title)?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.isSelect) 12F else 10F)
        }
    }
}
