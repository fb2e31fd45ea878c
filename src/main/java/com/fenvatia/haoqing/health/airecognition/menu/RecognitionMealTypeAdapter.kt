/*
 * Binds meal-type entries into a picker list. Each row shows the name that HealthCalculationHelper
 * gives for the entry's meal type, and the selected entry is drawn bold. The payload overload only
 * reapplies the typeface, so a partial refresh changes the weight without rebinding the name.
 */
package com.fenvatia.haoqing.health.airecognition.menu

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.airecognition.meal.HealthAIRecognitionMealTypeBean

class RecognitionMealTypeAdapter : BaseQuickAdapter<HealthAIRecognitionMealTypeBean, BaseViewHolder>(R.layout.item_camera_recognition_meal_type_picker) {

    override fun convert(holder: BaseViewHolder, item: HealthAIRecognitionMealTypeBean) {
        holder.setText(R.id.tv_meal_type_name, HealthCalculationHelper.getMealTypeName(item.mealType))
        // getViewOrNull returns null when the row layout lacks this id, and then the bold state is
        // skipped instead of throwing.
        holder.getViewOrNull<TextView>(R.id.tv_meal_type_name)?.apply {
            setTypeface(Typeface.DEFAULT, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        }

    }

    override fun convert(
        holder: BaseViewHolder,
        item: HealthAIRecognitionMealTypeBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.getViewOrNull<TextView>(R.id.tv_meal_type_name)?.apply {
            setTypeface(Typeface.DEFAULT, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

}
