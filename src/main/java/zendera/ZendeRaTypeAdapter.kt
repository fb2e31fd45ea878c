/*
 * Renders one selectable type chip: its background and text colour resources depend on isSuspend,
 * and its selected flag and bold face follow isSelect. A full bind sets all of these, while a
 * Boolean payload bind updates only selection and typeface.
 */
package zendera

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.ZendeRaTypeBean

class ZendeRaTypeAdapter :
    BaseQuickAdapter<ZendeRaTypeBean, BaseViewHolder>(R.layout.item_food_rank_require_type) {
    override fun convert(holder: BaseViewHolder, item: ZendeRaTypeBean) {
        val textView = holder.getView<TextView>(R.id.tv_food_rank_require_type)
        val back = if (item.isSuspend) {
            R.drawable.selector_food_rank_require_type_bg_suspend
        } else {
            R.drawable.selector_food_rank_require_type_bg_expand
        }
        // A colour state list is used, so the text colour can vary with the view's state,
        // including the isSelected flag set below.
        val textColor = if (item.isSuspend) {
            R.color.selector_food_rank_require_type_suspend
        } else {
            R.color.selector_food_rank_require_type_expand
        }
        textView.text = item.name
        textView.isSelected = item.isSelect
        textView.setTypeface(Typeface.DEFAULT, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColorStateList(textView.context, textColor))
        textView.setBackgroundResource(back)

    }

    /**
     * Only the first payload is checked, and only a Boolean changes anything; text, colours and
     * background are left as the last full bind set them.
     */
    override fun convert(holder: BaseViewHolder, item: ZendeRaTypeBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            // The payload value, not item.isSelect, decides the shown state on this path.
            val isSelect = payloads[0] as Boolean
            val textView = holder.getView<TextView>(R.id.tv_food_rank_require_type)
            textView.isSelected = isSelect
            textView.setTypeface(Typeface.DEFAULT, if (isSelect) Typeface.BOLD else Typeface.NORMAL)
        }
    }

}
