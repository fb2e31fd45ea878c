/*
 * Default toast appearance, which builds a single TextView that serves as the whole toast view.
 * Every visual value comes from an overridable hook, so a subclass changes one aspect by
 * overriding one member. Sizes are converted from dp or sp to pixels using the context's display
 * metrics each time a view is created. By default the toast sits at the bottom, its text is
 * centred, and it is drawn on a translucent dark rounded rectangle.
 */
package widget.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 *
 *  desc   : Toast 样式默认实现类
 */
open class DefaultToastStyle : ToastStyle<View> {

    override val gravity: Int
        get() = Gravity.BOTTOM

    override fun createView(context: Context): View {
        return TextView(context).apply {
            // Uses the platform message id, so code that looks up android.R.id.message finds this
            // text view.
            id = android.R.id.message
            gravity = textGravity
            setTextColor(getTextColor(context))
            // getTextSize already returns pixels scaled from sp, so the size must be applied as PX
            // to avoid scaling it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context))
            (getHorizontalPadding(context)).let {
                val verticalPadding = getVerticalPadding(context)
                // The horizontal padding goes on start and end and the vertical padding on top and
                // bottom. Relative padding mirrors correctly in right-to-left layouts.
                setPaddingRelative(
                    it,
                    verticalPadding,
                    it,
                    verticalPadding
                )
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = createBackground(context)
            // Raises the view by the elevation in pixels, 3 dp by default.
            z = getElevation(context)
        }
    }

    open fun createBackground(context: Context): Drawable {
        return GradientDrawable().apply {
            // This ARGB literal is black at alpha 0xB3, about 70 percent. It exceeds Int range and
            // so is typed as Long, and toInt keeps the same bit pattern.
            setColor(0xB3000000.toInt())
            cornerRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
        }
    }

    open fun getHorizontalPadding(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            context.resources.displayMetrics
        ).toInt()
    }

    open fun getTextColor(context: Context): Int {
        // Near-opaque white, converted with toInt for the same Long-literal reason as the
        // background colour.
        return 0xEEFFFFFF.toInt()
    }

    open val textGravity: Int
        get() = Gravity.CENTER

    open fun getTextSize(context: Context): Float {
        // 14 sp converted to pixels at the current font scale.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            context.resources.displayMetrics
        )
    }
    open fun getElevation(context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            context.resources.displayMetrics
        )
    }
    open fun getVerticalPadding(context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        ).toInt()
    }
}
