/*
 * Wraps TypedValue.applyDimension with the context's display metrics. dp2px rounds half up by
 * adding 0.5 before truncating: for example, 10 dp at density 2.675 gives 26.75 + 0.5, which
 * becomes 27.
 */
package density

import android.content.Context
import android.util.TypedValue

/** dp and sp to pixels with the context's display metrics. */
object DensityConverter {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dpToPx(context, dp) + 0.5f).toInt()
}
