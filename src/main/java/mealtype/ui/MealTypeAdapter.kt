/*
 * Binds each meal-type item to one text view: the label comes from getMealName, and the view's
 * selected state mirrors item.selected. The payload overload applies only the selected state
 * again, which lets the dialog toggle a cell with notifyItemChanged(position, payload).
 */
package mealtype.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeBean

class MealTypeAdapter :
    BaseQuickAdapter<HealthAIRecognitionMealTypeBean, BaseViewHolder>(R.layout.item_health_ai_recognition_meal_type) {

    override fun convert(holder: BaseViewHolder, item: HealthAIRecognitionMealTypeBean) {
        holder.setText(R.id.tv_meal_type, HealthCalculationHelper.getMealName(item.mealType))
        // The view is looked up with getViewOrNull, so a layout without tv_meal_type skips the
        // selection update instead of throwing.
        holder.getViewOrNull<TextView>(R.id.tv_meal_type)?.isSelected = item.selected
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HealthAIRecognitionMealTypeBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Runs for partial rebinds with a non-empty payload, so only the selection changes and the
        // text is left as it was.
        holder.getViewOrNull<TextView>(R.id.tv_meal_type)?.isSelected = item.selected
    }
}
