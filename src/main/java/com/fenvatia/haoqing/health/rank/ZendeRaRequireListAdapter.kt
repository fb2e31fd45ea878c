/*
 * Binds each ZendeRaTypeBean to one TextView in item_food_rank_require_type. The isSuspend flag
 * picks the text-colour and background selectors, and isSelect sets the selected state and bold
 * weight. The payload overload lets a caller change only the selection and weight when a Boolean
 * payload arrives, without rebinding text, colour or background.
 */
package com.fenvatia.haoqing.health.rank

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.ZendeRaTypeBean

/**
 * 摄入类型
 */
class ZendeRaRequireListAdapter :
    BaseQuickAdapter<ZendeRaTypeBean, BaseViewHolder>(R.layout.item_food_rank_require_type) {

    override fun convert(holder: BaseViewHolder, item: ZendeRaTypeBean) {
        val tvType = holder.getView<TextView>(R.id.tv_food_rank_require_type)
        // Both pairs are selectors, so the isSelected value set below picks the state within
        // whichever pair isSuspend chose.
        val colorResId =
            if (item.isSuspend) R.color.selector_food_rank_require_type_suspend else R.color.selector_food_rank_require_type_expand
        val bgResId =
            if (item.isSuspend) R.drawable.selector_food_rank_require_type_bg_suspend else R.drawable.selector_food_rank_require_type_bg_expand

        tvType.text = item.name
        tvType.isSelected = item.isSelect
        tvType.setTypeface(Typeface.DEFAULT, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        tvType.setTextColor(ContextCompat.getColorStateList(tvType.context, colorResId))
        tvType.setBackgroundResource(bgResId)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ZendeRaTypeBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // An empty payload list means there is no partial change to apply here, so it returns.
        if (payloads.isEmpty()) {
            return
        }
        // Only the first payload is read, and a non-Boolean leaves the row as it was; for example
        // a payload of true marks the item selected and bold.
        val boolean = payloads[0]
        if (boolean is Boolean) {
            val tvType = holder.getView<TextView>(R.id.tv_food_rank_require_type)
            tvType.isSelected = boolean
            tvType.setTypeface(
                Typeface.DEFAULT,
                if (boolean) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }
}
