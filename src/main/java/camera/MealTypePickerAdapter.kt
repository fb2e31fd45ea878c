/*
 * Binds each meal-type item to a row showing its meal name, bolding the label when the item is
 * selected and leaving it normal otherwise. The payload bind reapplies only the weight after the
 * base call, so a selection change can restyle a row without resetting its text.
 */
package camera

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeBean

class MealTypePickerAdapter :
    BaseQuickAdapter<HealthAIRecognitionMealTypeBean, BaseViewHolder>(R.layout.item_camera_recognition_meal_type_picker) {

    override fun convert(holder: BaseViewHolder, item: HealthAIRecognitionMealTypeBean) {
        holder.setText(R.id.tv_meal_type_name, HealthCalculationHelper.getMealName(item.mealType))
        // getViewOrNull skips the styling when the row layout has no view with this id.
        holder.getViewOrNull<TextView>(R.id.tv_meal_type_name)
            ?.setTypeface(Typeface.DEFAULT, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HealthAIRecognitionMealTypeBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.getViewOrNull<TextView>(R.id.tv_meal_type_name)
            ?.setTypeface(Typeface.DEFAULT, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
