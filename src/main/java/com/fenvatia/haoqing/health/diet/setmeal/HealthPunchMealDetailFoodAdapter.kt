/*
 * Binds each FoodAddBean into a list row showing the food's name, a quantity text from
 * toFoodAddNumStr, the calorie figure with a unit, and an icon loaded from the food's image URL at
 * 50 dp converted to pixels.
 */
package com.fenvatia.haoqing.health.diet.setmeal

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class HealthPunchMealDetailFoodAdapter :
    BaseQuickAdapter<FoodAddBean, BaseViewHolder>(R.layout.item_health_punch_meal_detail_food) {

    /**
     * Resolved on first bind and reused for every row. For example, a calory of 120 shows as "120
     * " followed by this unit.
     */
    private val unitCalorie: String by lazy { ResourceUtils.getString(R.string.unit_calory) }

    override fun convert(holder: BaseViewHolder, item: FoodAddBean) {
        val imgUrl = item.food.imgUrl
        holder.setText(R.id.tv_diet_name, item.food.name)
            .setText(R.id.tv_diet_num, item.toFoodAddNumStr())
            .setText(R.id.tv_diet_calorie, "${item.calory} $unitCalorie")
        holder.getView<ImageDraweeView>(R.id.iv_icon)
            .loadImageResized(imgUrl, DensityUtils.dp2px(50f))
    }
}
