/*
 * Extensions for unit conversion and view visibility. dp and sp are converted with the system
 * display metrics rather than a given Context. Each visibility setter checks the current state
 * first, calls setVisibility only when something changes, and returns the view for chaining.
 */
package app.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.content.Context
import kotlin.math.roundToInt

/**
 * dp转px
 */
public val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        Resources.getSystem().getDisplayMetrics()
    ).roundToInt()

/**
 * sp转px
 */
public val Number.spToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, toFloat(),
        Resources.getSystem().getDisplayMetrics()
    ).roundToInt()

/**
 * LayoutInflater扩展 获得
 */
public val <T : Context> T.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * Read once when the file's top-level properties are initialized, so later changes to the system
 * display metrics are not picked up.
 */
public val density: Float = Resources.getSystem().getDisplayMetrics().density

public fun View.setVisible(): View {
    val isVisible = isVisible
    if (!isVisible) {
        setVisibility(View.VISIBLE)
    }
    return this
}

/**
 * The condition runs only when the view is not already visible; otherwise the lambda is never
 * invoked.
 */
public fun View.setVisibleIf(condition: () -> Boolean): View {
    val isVisible = isVisible
    if (!isVisible) {
        if (condition.invoke()) {
            setVisibility(View.VISIBLE)
        }
    }
    return this
}

public fun View.setGone(): View {
    val isGone = isGone
    if (!isGone) {
        setVisibility(View.GONE)
    }
    return this
}

/**
 * The condition runs only when the view is not already GONE.
 */
public fun View.setGoneIf(condition: () -> Boolean): View {
    val isGone = isGone
    if (!isGone) {
        if (condition.invoke()) {
            setVisibility(View.GONE)
        }
    }
    return this
}

public fun View.setInvisible(): View {
    if (getVisibility() != View.INVISIBLE) {
        setVisibility(View.INVISIBLE)
    }
    return this
}

public fun View.setInvisibleIf(condition: () -> Boolean): View {
    if (getVisibility() != View.INVISIBLE) {
        if (condition.invoke()) {
            setVisibility(View.INVISIBLE)
        }
    }
    return this
}

public val View.isVisible: Boolean
    get() = getVisibility() == View.VISIBLE

public val View.isGone: Boolean
    get() = getVisibility() == View.GONE

public fun View.toggleVisibility(): View {
    // INVISIBLE counts as not visible, so it toggles to VISIBLE, while VISIBLE becomes GONE.
    setVisibility(if (isVisible) View.GONE else View.VISIBLE)
    return this
}
