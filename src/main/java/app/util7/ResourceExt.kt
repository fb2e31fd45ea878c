package app.util7

/** The string resource this id names, read through ResourceUtils. */
fun Int.getString(): String = ResourceUtils.getString(this)
