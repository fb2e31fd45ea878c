/*
 * Shows a list of candidate foods. Each row shows a name, an image, calorie text per default
 * quantity, a computed weight and a selection marker. The full convert binds every field. The
 * payload overload lets a partial refresh update only the selection marker, without reloading the
 * image or text.
 */
package com.fenvatia.haoqing.velrono.recipe.food.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.date.DensityUtils
import com.fenvatia.utils.common.NumberUtils

class RecipeMethodFoodDetailListAdapter :
    BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_change_food_list) {

    /**
     * Resolved once, on first use, and reused in every row's calorie text.
     */
    private val calorieUnit by lazy { ResourceUtils.getString(R.string.unit_calory) }

    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        val unit = HealthCalculationHelper.getUnitText(item.unit)
        // Reads as the formatted calorie value and calorie unit, then a slash, the default
        // quantity and the unit text.
        val nutrientsData = "${
            NumberUtils.formatNumber(item.calory)
        } $calorieUnit / ${item.defaultQuantity} $unit"

        holder.setText(R.id.tv_food_name, item.name)
            .setText(R.id.tv_food_calorie, nutrientsData)
            .setText(R.id.tv_food_num, "${item.weight} $unit")

        AppImageLoader.getInstance().loadImage(
            item.imgUrl,
            holder.getView<ImageDraweeView>(R.id.iv_food_logo),
            DensityUtils.dp2px(46f),
            R.drawable.hq_health_diet_icon,
            R.drawable.hq_health_diet_icon
        )

        holder.getView<View>(R.id.iv_food_select).isSelected = item.isSelectChange
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only a first payload that is a Boolean triggers the refresh. The Boolean's value is
        // ignored, and the item's isSelectChange is read instead.
        if (payloads.isNotEmpty()) {
            if (payloads[0] is Boolean) {
                holder.getView<View>(R.id.iv_food_select).isSelected = item.isSelectChange
            }
        }
    }
}
