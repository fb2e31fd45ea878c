/*
 * Binds food category labels with their selected state.
 */
package app.diet.food

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodCommonCategoryBean

class FoodCategoryAdapter : BaseQuickAdapter<FoodCommonCategoryBean, BaseViewHolder>(R.layout.item_food_common_category) {
    override fun convert(helper: BaseViewHolder, item: FoodCommonCategoryBean) {
        val textView = helper.getView<TextView>(R.id.tv_food_common_category)
        textView.text = item.name
        textView.isSelected = item.select
    }

    /**
     * Partial rebind: when the first payload is a Boolean, only the selected flag changes and the
     * name is not set again. For example, notifyItemChanged(position, false) deselects the item,
     * while other payloads change nothing here.
     */
    override fun convert(helper: BaseViewHolder, item: FoodCommonCategoryBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            val boolean = payloads[0] as Boolean
            val textView = helper.getView<TextView>(R.id.tv_food_common_category)
            textView.isSelected = boolean
        }
    }
}
