package app.date

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to [scale] decimals, e.g. 1.25f.roundHalfUp(1) = 1.3f. */
fun Float.roundHalfUp(scale: Int): Float =
    BigDecimal(toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()

/** Rounds half up to a whole number, e.g. 2.5f -> 3. */
fun Float.roundFloatToInt(): Int = BigDecimal(toString()).setScale(0, RoundingMode.HALF_UP).toInt()

/** Rounds half up to a whole number, e.g. 25.5 -> 26. */
fun Double.roundDoubleToInt(): Int = BigDecimal.valueOf(this).setScale(0, RoundingMode.HALF_UP).toInt()
