/*
 * Holds one menu entry: a string id plus drawable icon and string label resource ids.
 */
package app.message2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PetMenuItem(
    val id: String,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int
)
