/*
 * Binds each FoodBean to a row of item_change_food_list showing its name, calories per default
 * quantity, portion weight, a scaled image and its selection state. The payload overload lets a
 * Boolean payload refresh only the selection mark, without rebinding the text or reloading the
 * image.
 */
package recipe.food

import android.view.View
import app.image.AppImageManager
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.health.export.R as HealthExportR
import app.date.NumberUtils
import display.DensityUtil

class FoodChangeAdapter : BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_change_food_list) {

    /**
     * Resolved once on the first bind and reused for every row.
     */
    private val unitCalory: String by lazy { ResourceUtils.getString(HealthExportR.string.unit_calory) }

    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        val unit = HealthCalculationHelper.getUnitText(item.unit)
        // Rounded calories and the calorie unit, then defaultQuantity with the food's unit text,
        // joined by " / ".
        val foodCalories = "${NumberUtils.roundIntToInt(item.calory)} $unitCalory / ${item.defaultQuantity} $unit"
        holder.setText(R.id.tv_food_name, item.name)
            .setText(R.id.tv_food_calorie, foodCalories)
            .setText(R.id.tv_food_num, "${item.weight} $unit")

        holder.getView<ImageDraweeView>(R.id.iv_food_logo).apply {
            val placeholder = HealthExportR.drawable.hq_health_diet_icon
            // The image is loaded scaled to 46 dp, with the same diet icon passed for both
            // drawable arguments.
            AppImageManager.instance.displayImageScaled(
                item.imgUrl,
                this,
                DensityUtil.dpToPx(46.0f),
                placeholder,
                placeholder
            )
        }

        holder.getView<View>(R.id.iv_food_select).isSelected = item.isSelectChange
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is checked, and only a Boolean one triggers the selection update.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getView<View>(R.id.iv_food_select).isSelected = item.isSelectChange
        }
    }
}
