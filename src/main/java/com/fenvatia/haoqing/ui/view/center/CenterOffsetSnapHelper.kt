/*
 * Snaps a scrolled list so the child whose decorated horizontal center lies nearest the
 * LayoutManager's center lands exactly on it. findSnapView picks that child from the attached
 * children. calculateDistanceToFinalSnap turns the child's offset from the center into the scroll
 * distance that LinearSnapHelper then applies. Centers come from decorated bounds, so decoration
 * insets count but margins do not.
 */
package com.fenvatia.haoqing.ui.view.center

import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class CenterOffsetSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val centerOfRecyclerView = layoutManager.width / 2
            val viewCenter =
                layoutManager.getDecoratedLeft(targetView) + (layoutManager.getDecoratedRight(
                    targetView
                ) - layoutManager.getDecoratedLeft(targetView)) / 2
            // Example: width 1080 gives a center of 540; a view decorated from 600 to 800 has its
            // center at 700, so dx is 160 and scrolling moves it left onto the center.
            out[0] = viewCenter - centerOfRecyclerView
        }
        // Same rule on the vertical axis; an axis that cannot scroll keeps 0 in the result.
        if (layoutManager.canScrollVertically()) {
            val centerOfRecyclerView = layoutManager.height / 2
            val viewCenter =
                layoutManager.getDecoratedTop(targetView) + (layoutManager.getDecoratedBottom(
                    targetView
                ) - layoutManager.getDecoratedTop(targetView)) / 2
            out[1] = viewCenter - centerOfRecyclerView
        }
        return out
    }

    /**
     * Compares horizontal centers only. Because the test is strict less-than, the earlier child
     * wins a tie, and null comes back when no child is attached.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val layoutWidth = layoutManager.width
        val layoutHeight = layoutManager.height
        val centerX = layoutWidth / 2
        val centerY = layoutHeight / 2
        // Starts at MAX_VALUE so the first attached child is always taken as the initial
        // candidate.
        var minDistance = Int.MAX_VALUE
        var snapView: View? = null

        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i)
            if (child != null) {
                val childCenterX =
                    (layoutManager.getDecoratedLeft(child) + (layoutManager.getDecoratedRight(child) - layoutManager.getDecoratedLeft(
                        child
                    )) / 2)
                val distance = abs(childCenterX - centerX)
                if (distance < minDistance) {
                    minDistance = distance
                    snapView = child
                }
            }
        }
        return snapView
    }
}
