/*
 * Works out the portion weight that supplies a target calorie amount, snapped to a multiple of 5
 * and clamped to 5..300.
 */
package recipe.food

import app.date.NumberUtils
import androidx.core.math.MathUtils

class FoodWeightHelper {

    companion object {
        /**
         * 按目标热量计算食物重量，取整到5的倍数，并限制在5~300之间
         */
        fun roundedPortion(targetCalory: Int, defaultQuantity: Int, foodCalory: Int): Int {
            val originWeight = NumberUtils.roundHalfUp(targetCalory * 1.0f / foodCalory * defaultQuantity, 2)
            val before = (originWeight * 10).toInt()
            val beforeDouble = before / 10f
            val rounded = NumberUtils.roundHalfUp(beforeDouble, 1)
            val tensStage = rounded.toInt()
            // Splits the value into its tens and a remainder from 0 up to just under 10. For
            // example, a target of 150 with default 100 and food calory 120 gives 125.0, tens 120
            // and fraction 5.0.
            val integer = tensStage - tensStage % 10
            val fraction = NumberUtils.roundHalfUp(rounded - integer, 1)

            // A fraction under 2.5 rounds down to the ten, under 7.5 goes to the ten plus 5, and
            // otherwise goes up to the next ten. So 33.3 becomes 30 plus 5, which is 35.
            return when (fraction < 2.5) {
                true -> MathUtils.clamp(integer, 5, 300)
                else -> {
                    when (fraction < 7.5) {
                        true -> MathUtils.clamp(integer + 5, 5, 300)
                        else -> MathUtils.clamp(integer + 10, 5, 300)
                    }
                }
            }
        }
    }

}
