/*
 * Shows each recognized food as a row with its image, name, calories and weight for the eaten
 * share, a percent label and a seek bar for changing that share. convert binds a row and gives its
 * seek bar a new listener tied to that row's FoodBean. When the user drags, the listener writes
 * eatPercent back into the bean, rewrites that row's texts through buildCalorieWeightText and
 * calls onDataChange so the owner can react. The payload overload refreshes only the selection
 * icon, and only when the first payload is a Boolean.
 */
package com.fenvatia.haoqing.health.airecognition.result

import android.text.TextPaint
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.TextMeasureUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.DisplayMetricsUtils
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.NumberUtils
import com.fenvatia.utils.common.StringUtils
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.roundToInt

class HealthAIRecognitionAdjustPercentFoodAdapter(val onDataChange: () -> Unit) :
    BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_ai_recognition_eat_percent) {

    // Width of the widest percent label ("100%"), so every row's label has the same width
    private val percentWidth = run {
        val textPaint = TextPaint().apply {
            textSize = DensityUtils.spToPx(AppContextHolder.getContext(), 14f)
            isFakeBoldText = true
        }
        TextMeasureUtils.getTextWidth("100%", textPaint).roundToInt()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val tvPercent = viewHolder.getViewOrNull<TextView>(R.id.tv_ai_recognition_food_percent)
        // If measuring returns under half a pixel, the width rounds to 0, so the label gets a
        // fixed 40dp width instead.
        if (percentWidth == 0) {
            tvPercent?.setWidth(DensityUtils.dpToPx(AppContextHolder.getContext(), 40f))
        } else {
            tvPercent?.setWidth(percentWidth)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_ai_recognition_food)
            ?.loadImage(item.imgUrl, DisplayMetricsUtils.dpToPx(50f))
        holder.setText(R.id.tv_ai_recognition_food_name, item.name)
            .setText(R.id.tv_ai_recognition_food_calorie_and_weight, buildCalorieWeightText(item.calory, item.weight, item.unit, item.eatPercent))
            .setText(R.id.tv_ai_recognition_food_percent, "${item.eatPercent}%")
        holder.getViewOrNull<ImageView>(R.id.iv_ai_recognition_food_state)?.isSelected = item.isEatSelected

        holder.getViewOrNull<SeekBar>(R.id.seekbar_percent)?.apply {
            // The old listener is removed before progress is set, so a recycled holder's previous
            // listener, bound to another bean, does not see this programmatic change. The new
            // listener is attached afterwards.
            setOnSeekBarChangeListener(null)
            progress = item.eatPercent
            setOnSeekBarChangeListener(SeekBarListener(item, holder, this@HealthAIRecognitionAdjustPercentFoodAdapter))
        }
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Other payloads change nothing here beyond the super call.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getViewOrNull<ImageView>(R.id.iv_ai_recognition_food_state)?.isSelected = item.isEatSelected
        }
    }

    /**
     * calory is taken per 100 units of weight. For example, with weight 250, percent 33 and calory
     * 120, realWeight is 82.5. The calorie value is then 120 / 100 × 82.5 = 99, and the weight
     * shown is rounded up to 83.
     */
    fun buildCalorieWeightText(calory: Int, weight: Int, unit: String?, percent: Int): String {
        val kcal = ResourceUtils.getString(R.string.kilocalorie)
        var realUnit = unit
        if(StringUtils.isNotEmpty(unit)){
            if(unit == "g"){
                realUnit = ResourceUtils.getString(R.string.unit_g)
            }else if(unit == "ml"){
                realUnit = ResourceUtils.getString(R.string.unit_ml)
            }
        }
        val realWeight = weight * percent / 100f
        // The BigDecimal is built from the float's string form, so rounding works on the printed
        // value rather than on the float's binary expansion.
        val bd = BigDecimal(realWeight.toString())
        val bd2 = bd.setScale(0, BigDecimal.ROUND_UP)
        val newWeight =  bd2.toInt()
        return "${NumberUtils.formatNumber(calory / 100f * realWeight)} $kcal / ${newWeight} $realUnit"
    }

    private class SeekBarListener(
        private val bean: FoodBean,
        private val holder: BaseViewHolder,
        private val adapter: HealthAIRecognitionAdjustPercentFoodAdapter
    ) : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // The eaten percentage never goes below 1
            if (progress == 0) {
                seekBar?.progress = 1
            }

            if (fromUser) {
                val newProgress = max(progress, 1)
                bean.eatPercent = newProgress

                holder.setText(R.id.tv_ai_recognition_food_calorie_and_weight, adapter.buildCalorieWeightText(bean.calory, bean.weight, bean.unit, bean.eatPercent))
                    .setText(R.id.tv_ai_recognition_food_percent, "${bean.eatPercent}%")

                // This fires on every drag step, not only when the drag ends.
                adapter.onDataChange.invoke()
            }
        }

        /**
         * Touch start and stop do nothing, because all updates happen in onProgressChanged.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }
}
