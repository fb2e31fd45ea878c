package com.fenvatia.haoqing.common

/**
 * Splits a remaining time into its whole days, hours, minutes and seconds, for the countdowns of
 * the point (integral) pages.
 */
object CountdownCalculator {

    /** The same object, as Java callers reach it. */
    @JvmField
    val instance: CountdownCalculator = this

    /** [days, hours, minutes, seconds] of millis; a negative time counts as 0. */
    @JvmStatic
    fun calculate(millis: Long): ArrayList<Long> {
        val seconds = maxOf(0L, millis) / 1000L
        return arrayListOf(seconds / 86400L, seconds % 86400L / 3600L, seconds % 3600L / 60L, seconds % 60L)
    }
}
