/*
 * Scroll view that, during a nested scroll, scrolls itself first on upward drags until scrollY
 * reaches maxScrollY, and then leaves the scrolling to the child.
 */
package com.fenvatia.maiwidget.ui.ceiling

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.NestedScrollingParent2
import androidx.core.widget.NestedScrollView

class CoordinatorScrollview : NestedScrollView,NestedScrollingParent2 {

    /**
     * Stays 0 until setMaxScrollY is called, so no pre-scroll is consumed before then.
     */
    private var maxScrollY = 0

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr) {
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)


    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // A positive dy moves content up, and the whole dy is reported as consumed, so the child
        // does not scroll on this step.
        if (dy > 0 && scrollY < maxScrollY) {
            scrollBy(0, dy)
            consumed[1] = dy
        }

    }

    /**
     * Accepts every nested scroll, on any axis and for any input type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    fun setMaxScrollY(maxScrollY: Int) {
        this.maxScrollY = maxScrollY
    }

}
