/*
 * Toast style whose position and vertical offset are fixed by the caller, optionally with a
 * ready-made background. It overrides the default style's background, padding, text colour and
 * text size. View construction, text gravity and elevation are inherited from DefaultToastStyle.
 */
package widget.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.fenvatia.maiwidget.R

/**
 *
 *  desc   : Toast 自定义样式
 */
open class CustomToastStyle(
    override val gravity: Int,
    override val yOffset: Int,
    private val background: Drawable? = null
) : DefaultToastStyle() {

    override fun createBackground(context: Context): Drawable {
        // A supplied background is returned as the same instance on every call. Without one, each
        // call builds a new 10 dp rounded rectangle in the resource colour.
        val toastBackgroundDrawable = background ?: GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.widget_center_toast_background_color))
            cornerRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)

        }
        return toastBackgroundDrawable
    }

    override fun getHorizontalPadding(context: Context): Int {
        // Uses 20 dp, narrower than the parent's 24 dp.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            context.resources.displayMetrics
        ).toInt()
    }

    override fun getTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.widget_center_toast_text_color)
    }

    override fun getTextSize(context: Context): Float {
        // 16 sp converted to pixels, which createView applies as COMPLEX_UNIT_PX so font scaling
        // counts only once.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            context.resources.displayMetrics
        )
    }

    override fun getVerticalPadding(context: Context): Int {
        // The value equals the parent's 16 dp.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        ).toInt()
    }
}
