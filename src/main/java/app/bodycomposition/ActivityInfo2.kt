package app.bodycomposition

/** A screen that names its kind by a number (visitor page 100, family member page 101, physical data page 103). */
interface ActivityInfo2 {
    fun getActivityType(): Int
}
