package density

import android.content.Context

/** dp to whole pixels with this context's display metrics, rounded. */
fun Context.dp2Px(dp: Float): Int = DensityConverter.dp2px(this, dp)
