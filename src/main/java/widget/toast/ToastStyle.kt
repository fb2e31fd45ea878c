package widget.toast

import android.content.Context
import android.view.Gravity
import android.view.View

/**
 * A toast's look: the view it shows and where on the screen it shows it.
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
