@file:JvmName("AmountFormat")

package app.diet

import app.date.NumberUtils

/**
 * A nutrient amount rounded half-up to one decimal, without a trailing ".0": 12.34 gives "12.3",
 * 20.0 gives "20".
 */
fun formatAmount(value: Float): String {
    val rounded = NumberUtils.roundHalfUp(value, 1)
    return if (rounded % 1f == 0f) rounded.toInt().toString() else rounded.toString()
}

/** The formatted amount followed by its unit; withSpace puts a space between them. */
fun formatAmountWithUnit(value: Float, unit: String?, withSpace: Boolean): String {
    return formatAmount(value) + (if (withSpace) " " else "") + (unit ?: "")
}

/** The text as a number, or 0 when it is empty or not a number (NumberUtils.parseFloatOrZero). */
fun String?.parseFloatOrZero(): Float = app.date.NumberUtils.parseFloatOrZero(this)
