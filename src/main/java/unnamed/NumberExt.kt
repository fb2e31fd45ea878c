package unnamed

import kotlin.math.roundToInt

/** The value rounded to the nearest whole number. */
fun Double.toRoundedInt(): Int = roundToInt()

fun Float.toRoundedInt(): Int = roundToInt()
