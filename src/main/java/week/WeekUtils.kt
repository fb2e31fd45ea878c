package week

/** Weekday helpers for the week charts. */
object WeekUtils {

    /** The short weekday labels, Monday first (ISO order), one per day of a week. */
    @JvmStatic
    fun weekdayLabels(): List<String> = listOf("一", "二", "三", "四", "五", "六", "日")
}
