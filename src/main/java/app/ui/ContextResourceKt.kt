/*
 * Context extensions that resolve color and drawable resources through ContextCompat, which covers
 * API level differences.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

public fun Context.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

public fun Context.getDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}
