package density

import android.content.Context

/** dp to whole pixels with this context's display metrics, rounded. */
fun Context.dp2Px(dp: Float): Int = DensityConverter.dp2px(this, dp)

/** dp to pixels with this context's display metrics, unrounded. */
fun Context.dp2pxFloat(dp: Float): Float = DensityConverter.dpToPx(this, dp)

/** A text size in sp to whole pixels with this context's display metrics, rounded. */
fun Context.getPxSize(sp: Float): Int = (DensityConverter.spToPx(this, sp) + 0.5f).toInt()
