/*
 * Binds each FoodsRecommend to a simple row showing its meal name, meal icon and one child line
 * per food with its name and approximate quantity. The meal name comes from RecipeMealType, except
 * that in mode 2 meal types 6, 7 and 8 use dedicated strings. setMode only changes the field that
 * convert reads, so rows already bound keep their old text until they are bound again.
 */
package recipe.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend

class SimpleRecipeDetailAdapter : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_recommend_recipe_detail_simple) {

    private var mode: Int = 0

    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        val mealType = RecipeMealType.getRecipeMealType(item.mealType)

        // Example: with mode 2 and a mealType of 7, the energy meal string is shown. Any other
        // mode uses mealTypeName for every type.
        if (mode == 2) {
            when (mealType.mealType) {
                6 -> holder.setText(R.id.tv_food_meal_type, context.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_wake_up_meal))
                7 -> holder.setText(R.id.tv_food_meal_type, context.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_energy_meal))
                8 -> holder.setText(R.id.tv_food_meal_type, context.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_stable_meal))
                else -> holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
            }
        } else {
            holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
        }

        holder.setImageResource(R.id.iv_food_meal_type, mealType.mealLogo)

        val detailLayout = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Row views are recycled, so the old food lines are cleared first. Without this they would
        // pile up on each rebind.
        detailLayout.removeAllViews()

        item.food.forEach {
            val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_recipe_detail_simple_child, null)
            view.findViewById<TextView>(R.id.tv_food_name).text = it.name
            // After the prefix, the quantity is followed directly by util with no space between
            // them.
            view.findViewById<TextView>(R.id.tv_food_weight).text = "约${it.quantity}${it.util}"
            detailLayout.addView(view)
        }
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }
}
