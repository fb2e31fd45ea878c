/*
 * Measures the list against the largest height a MeasureSpec can hold, so it grows to the full
 * height of its items instead of the parent's limit.
 */
package com.fenvatia.scale.ui.activity.health.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The shift by 2 leaves the spec's top two mode bits free.
        val expandHeightSpec: Int = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandHeightSpec)
    }
}
