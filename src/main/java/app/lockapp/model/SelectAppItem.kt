package app.lockapp.model

import android.graphics.drawable.Drawable

/** One installed app in the smart-lock app list; isSelected marks it as locked. */
data class SelectAppItem(
    val label: String,
    val packageName: String,
    val icon: Drawable?,
    var isSelected: Boolean = false
) {
    /** The label as the list row shows it. */
    val appName: String
        get() = label

    /** The row's checkbox state: the same flag as isSelected. */
    var isChecked: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}
