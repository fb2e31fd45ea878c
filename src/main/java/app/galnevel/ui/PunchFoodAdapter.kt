/*
 * Lists punch-food beans with an image, name, calorie-and-amount text, a percent label, a
 * selection icon and a percent slider. A slider move writes the new percentage into the bean,
 * rewrites that row's texts directly and calls onDataChange so the owner can recompute totals.
 * Selection changes made by the owner arrive as a Boolean payload that refreshes only the icon.
 * The percent label gets a fixed width, measured once, so it does not resize as the value changes.
 */
package app.galnevel.ui

import android.content.Context
import android.text.TextPaint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchFoodBean
import com.fenvatia.haoqing.health.view.CustomSlider
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import app.date.NumberUtils
import app.date.StringUtil
import app.util7.ResourceUtils
import app.util7.TextMeasureUtils
import display.DensityUtil
import appcontext.AppContextHolder
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 打卡食物适配器
 */
class PunchFoodAdapter(val onDataChange: () -> Unit) :
    BaseQuickAdapter<AiChatSessionExtraPunchFoodBean, BaseViewHolder>(
        R.layout.item_ai_chat_punch_food_eat_percent, null as MutableList<AiChatSessionExtraPunchFoodBean>?
    ) {

    /**
     * Measured once, when the adapter is created, using the application context from
     * AppContextHolder.
     */
    private val percentWidth = getMaxPercentWidth(14f)

    private val mContext: Context get() = AppContextHolder.getContext()

    /** 计算 "200%" 的像素宽度，作为进度文字固定宽度 */
    private fun getMaxPercentWidth(textSizeSp: Float): Int {
        val textPaint = TextPaint().apply {
            textSize = DensityUtils.spToPx(mContext, textSizeSp).toFloat()
            isFakeBoldText = true
        }
        val str = "200%"
        return TextMeasureUtils.measureWidth(str, textPaint).roundToInt()
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<TextView>(R.id.tv_ai_recognition_food_percent)
            ?.let { view ->
                when (percentWidth) {
                    0 -> view.width = DensityUtils.dpToPx(mContext, 40f)
                    else -> view.width = percentWidth + 2
                }
            }
    }

    override fun convert(holder: BaseViewHolder, item: AiChatSessionExtraPunchFoodBean) {
        holder.getViewOrNull<ImageDraweeView>(R.id.iv_ai_recognition_food)?.let {
            it.loadImageResized(item.imgUrl, DensityUtil.dpToPx(50f))
        }
        holder.setText(R.id.tv_ai_recognition_food_name, item.name)
            .setText(
                R.id.tv_ai_recognition_food_calorie_and_weight,
                formatCalorieAndWeight(item.calory, item.quantity.toInt(), item.unit, item.eatPercent)
            )
            .setText(R.id.tv_ai_recognition_food_percent, "${item.eatPercent}%")

        holder.getViewOrNull<ImageView>(R.id.iv_ai_recognition_food_state)?.let {
            it.isSelected = item.isEatSelected
        }
        holder.getViewOrNull<CustomSlider>(R.id.seekbar_percent)?.apply {
            // Holders are reused, so the old listener, bound to the bean this holder showed
            // before, is removed before progress is set and cannot write the new value into the
            // wrong bean.
            setOnSliderChangeListener(null)
            progress = item.eatPercent
            setOnSliderChangeListener(PercentSliderListener(item, holder, this@PunchFoodAdapter))
        }
    }

    override fun convert(holder: BaseViewHolder, item: AiChatSessionExtraPunchFoodBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only a Boolean first payload is handled, and it updates the selection icon without
        // rebinding the image, texts or slider.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            holder.getViewOrNull<ImageView>(R.id.iv_ai_recognition_food_state)?.let {
                it.isSelected = item.isEatSelected
            }
        }
    }

    // 格式化热量和重量
    fun formatCalorieAndWeight(calory: Int, quantity: Int, unit: String?, eatPercent: Int): String {
        var safeUnit = unit
        val unitKcal = ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.kilocalorie)
        // Only "g" and "ml" are replaced with localized strings; any other non-empty unit is shown
        // as is.
        if (StringUtil.hasValue(unit)) {
            when (unit) {
                "g" -> safeUnit = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g)
                "ml" -> safeUnit = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml)
            }
        }
        // The amount eaten is quantity scaled by the percent: 150 at 33% gives 49.5.
        val realPercent = (quantity * eatPercent) / 100.0
        // The displayed amount is rounded up to a whole number, so 49.5 shows as 50.
        val percentStr = BigDecimal(realPercent.toString()).setScale(0, BigDecimal.ROUND_UP).toInt()

        // Calories are calory per 100 of the amount eaten, using the unrounded amount: calory 200
        // with 49.5 eaten gives 99.
        return "${NumberUtils.roundDoubleToInt((calory / 100.0) * realPercent)} $unitKcal / $percentStr $safeUnit"
    }

    class PercentSliderListener(
        private val bean: AiChatSessionExtraPunchFoodBean,
        private val holder: BaseViewHolder,
        private val adapter: PunchFoodAdapter) : CustomSlider.OnSliderChangeListener {
        override fun onProgressChanged(slideBar: CustomSlider, i: Int, z: Boolean) {
            // A value of 0 is pushed back to 1, so the slider cannot rest at zero.
            if (i == 0) slideBar.progress = 1
            if (z) {
                // The bean is changed only when z is true, and it is clamped to at least 1%.
                bean.eatPercent = max(i, 1)
                // The row's texts are set directly on the holder, with no notifyItemChanged, so
                // the slider is not rebound while it is being dragged.
                holder.setText(
                    R.id.tv_ai_recognition_food_calorie_and_weight,
                    adapter.formatCalorieAndWeight(bean.calory, bean.quantity.toInt(), bean.unit, bean.eatPercent)).
                setText(R.id.tv_ai_recognition_food_percent, "${bean.eatPercent}%")
                // This tells the owner that the bean data changed, and the dialog then recomputes
                // its calorie summary.
                adapter.onDataChange()
            }
        }

        override fun onStartTracking(sliderBar: CustomSlider) {
        }

        override fun onStopTracking(sliderBar: CustomSlider) {

        }
    }
}
