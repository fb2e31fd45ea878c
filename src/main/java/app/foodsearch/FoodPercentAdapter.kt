/*
 * Binds food items to rows that show an image, a name, the eaten calories and weight, a percent
 * label and a slider. Each full bind attaches a new PercentSliderListener tied to that row's item
 * and holder. When the user moves the slider, the listener writes the new percent into the item,
 * refreshes the row's text through formatCalorieAndWeight and calls onDataChange. The percent
 * label's width is measured once, when the adapter is built. A Boolean payload refreshes only the
 * selection icon.
 */
package app.foodsearch

import android.text.TextPaint
import android.widget.ImageView
import android.widget.TextView
import appcontext.AppContextHolder
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.StringUtil
import display.DensityUtil
import app.util7.ResourceUtils
import app.util7.TextMeasureUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.view.CustomSlider
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import java.math.BigDecimal
import kotlin.math.roundToInt

class FoodPercentAdapter(
    val onDataChange: () -> Unit
) :
    BaseQuickAdapter<FoodBean, BaseViewHolder>(R.layout.item_health_ai_recognition_eat_percent) {

    /**
     * 计算吃多少等于200有多宽
     */
    private val percentTextWidth: Int

    init {
        val paint = TextPaint().apply {
            textSize = DensityUtils.spToPx(AppContextHolder.getContext(), 14f).toFloat()
            isFakeBoldText = true
        }
        // The measurement is rounded to the nearest pixel. A result of 0 makes onBindViewHolder
        // use a 40dp width instead.
        percentTextWidth = TextMeasureUtils.measureText("200%", paint).roundToInt()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.getViewOrNull<TextView>(R.id.tv_ai_recognition_food_percent)?.apply {
            // The width is set on every bind, so the label keeps one size whatever percent it
            // shows.
            if (percentTextWidth == 0) {
                width = DensityUtils.dpToPx(AppContextHolder.getContext(), 40f)
            } else {
                // Adds 2 px to the measured width. For example, a measurement of 31 px gives a 33
                // px label.
                width = percentTextWidth + 2
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean) {
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_ai_recognition_food)?.loadImageResized(
            item.imgUrl,
            DensityUtil.dpToPx(50f)
        )
        holder.setText(R.id.tv_ai_recognition_food_name, item.name)
            .setText(
                R.id.tv_ai_recognition_food_calorie_and_weight,
                formatCalorieAndWeight(
                    item.calory,
                    item.weight,
                    item.unit,
                    item.eatPercent
                )
            )
            .setText(R.id.tv_ai_recognition_food_percent, "${item.eatPercent}%")
        holder.getViewOrNull<ImageView>(R.id.iv_ai_recognition_food_state)
            ?.setSelected(item.isEatSelected)
        holder.getViewOrNull<CustomSlider>(R.id.seekbar_percent)?.apply {
            // The recycled holder may still carry a listener tied to the item it showed before.
            // Clearing it first means that item cannot receive the progress set on the next line.
            this.setOnSliderChangeListener(null)
            this.progress = item.eatPercent
            this.setOnSliderChangeListener(
                PercentSliderListener(
                    bean = item,
                    holder = holder,
                    adapter = this@FoodPercentAdapter
                )
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: FoodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only a Boolean first payload is acted on, and it updates only the selected state.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getViewOrNull<ImageView>(R.id.iv_ai_recognition_food_state)
                ?.setSelected(item.isEatSelected)
        }
    }

    fun formatCalorieAndWeight(calory: Int, weight: Int, unit: String?, eatPercent: Int): String {
        // The multiplication is done in Int before the float division. For example, weight 150 at
        // 33% gives 4950 / 100f = 49.5.
        val weightStr = (weight * eatPercent / 100f)
        // 实际食用重量向上取整显示
        val bd = BigDecimal(weightStr.toString())
        // The exact weight is passed for the calorie math and the rounded-up weight for display.
        // Going through the Float's decimal text means ROUND_UP turns 49.5 into 50 and 49.01 into
        // 50.
        return formatElement(calory, weightStr, unit, bd.setScale(0, BigDecimal.ROUND_UP).toInt())
    }

    private fun formatElement(calory: Int, eatenWeight: Float, unit: String?, weightStr: Int): String {
        val calStr = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie)
        var unitStr = unit
        // Only "g" and "ml" are swapped for localized unit strings. Any other unit is shown as
        // given.
        if (StringUtil.hasValue(unit) && unit == "g") {
            unitStr = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g)
        } else if (StringUtil.hasValue(unit) && unit == "ml") {
            unitStr = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml)
        }
        // Calory is taken per 100 units of weight. For example, calory 200 at 49.5 eaten gives 99,
        // so the text reads "99 <kilocalorie text> / 50 <unit>".
        return "" + (NumberUtils.roundFloatToInt(calory / 100f * eatenWeight).toString() + " " + calStr + " / " + weightStr + " " + unitStr)
    }
}
