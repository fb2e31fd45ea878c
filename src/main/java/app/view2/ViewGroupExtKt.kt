/*
 * Inflates a layout with this group's context and layout params, without attaching the result.
 */
package app.view2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateView(@LayoutRes layoutResId: Int): View {
    val itemView =
        LayoutInflater.from(context).inflate(layoutResId, this, false)
    return itemView
}
