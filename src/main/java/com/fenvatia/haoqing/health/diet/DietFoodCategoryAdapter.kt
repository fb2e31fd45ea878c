/*
 * Binds food categories into selectable text rows. A full bind sets both the name and the selected
 * state. A Boolean payload updates only the selected state, leaving the name unchanged.
 */
package com.fenvatia.haoqing.health.diet

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodCommonCategoryBean

class DietFoodCategoryAdapter : BaseQuickAdapter<FoodCommonCategoryBean, BaseViewHolder>(R.layout.item_food_common_category) {
    override fun convert(holder: BaseViewHolder, item: FoodCommonCategoryBean) {
        holder.getView<TextView>(R.id.tv_food_common_category).let {
            it.text = item.name
            // The TextView's selected flag mirrors item.select, so selector drawables or colours
            // follow the model.
            it.isSelected = item.select
        }
    }

    // 通过 payloads 局部刷新分类的选中状态
    override fun convert(holder: BaseViewHolder, item: FoodCommonCategoryBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is examined, and only when it is a Boolean. For example, a
        // payload of false clears the selection, and any other payload type changes nothing here.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            (payloads[0] as Boolean).let {
                holder.getView<TextView>(R.id.tv_food_common_category).isSelected = it
            }
        }
    }
}
