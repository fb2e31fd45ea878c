package numberformat

import kotlin.math.roundToInt

/** Number texts of the share pages. */
object NumberFormatUtil {

    /** A share (0.6) as a whole percent number ("60"); the caller adds the sign. */
    @JvmStatic
    fun formatPercent(fraction: Float): String = (fraction * 100f).roundToInt().toString()
}
