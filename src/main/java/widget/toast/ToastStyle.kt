package widget.toast

import android.content.Context
import android.view.Gravity
import android.view.View

/**
 * Look and place of a toast: the view it shows (holding a TextView with id android.R.id.message)
 * and its gravity and offsets in px.
 */
interface ToastStyle<V : View> {

    fun createView(context: Context): V

    val gravity: Int
        get() = Gravity.CENTER

    val xOffset: Int
        get() = 0

    val yOffset: Int
        get() = 0
}
