/*
 * Listens to one row's slider. It writes user changes into that row's FoodBean, rewrites the row's
 * calorie, weight and percent text directly through the holder, then calls the adapter's
 * onDataChange. Start and stop of tracking are ignored.
 */
package app.foodsearch

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.view.CustomSlider
import kotlin.math.max

class PercentSliderListener(
    private val bean: FoodBean,
    private val holder: BaseViewHolder,
    private val adapter: FoodPercentAdapter
) : CustomSlider.OnSliderChangeListener {
    override fun onStartTracking(sliderBar: CustomSlider) {
    }

    override fun onProgressChanged(slideBar: CustomSlider, progress: Int, fromUser: Boolean) {
        // A progress of 0 is pushed back to 1, and the stored percent is clamped to at least 1, so
        // dragging to 0 stores 1%.
        if (progress == 0) {
            slideBar.progress = 1
        }

        if (fromUser) {
            bean.eatPercent = max(progress, 1)
            holder.apply {
                setText(
                    R.id.tv_ai_recognition_food_calorie_and_weight,
                    adapter.formatCalorieAndWeight(
                        bean.calory,
                        bean.weight,
                        bean.unit,
                        bean.eatPercent
                    )
                )
                setText(R.id.tv_ai_recognition_food_percent, "${bean.eatPercent}%")
            }
            // This runs only for user-driven changes, after the item and the row text are updated.
            adapter.onDataChange()
        }
    }

    override fun onStopTracking(sliderBar: CustomSlider) {
    }

}
