/*
 * Places one bubble per selected food over a photo of the meal, each bubble pointing at the food's
 * detected region. setMarkerList rebuilds everything: it creates a
 * HealthAIRecognitionMarkerChildView for each selected food and turns the food's percentage box
 * into view coordinates. Each view coordinate box is stored in markerRects at the same index as
 * its child. onLayout reads those boxes by child index to place each bubble. layoutChild then
 * pushes a bubble back inside the edges and picks its arrow direction.
 */
package com.fenvatia.haoqing.health.airecognition.result.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenvatia.haoqing.health.bean.FoodBean
import app.foodsearch.FoodChangeListener
import app.ui.setThrottledClickListener
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.roundToInt

class HealthAIRecognitionMarkerLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept parallel to the children: entry i is the box for child i. Every add and clear touches
     * both together.
     */
    private val markerRects: MutableList<RectF> = mutableListOf()

    /**
     * Gets the tapped marker's list index and bean.
     */
    var changeListener: FoodChangeListener? = null

    @SuppressLint("SetTextI18n")
    fun handleAddMarker(
        index: Int,
        bean: FoodBean,
        imageWidth: Int,
        imageHeight: Int,
        centerCrop: Boolean
    ) {
        // Needs exactly four position values; any other bean adds neither a child nor a rect.
        val markers = bean.position
            ?.takeIf { it.size == 4 }
            ?: return

        val childView = HealthAIRecognitionMarkerChildView(context).apply {
            contentDescription = "识别名称点击"
            bindFood(bean)
            // The index passed on is the bean's position in the full list given to setMarkerList,
            // counting unselected beans.
            setThrottledClickListener {
                changeListener?.onChangeFood(index, bean)
            }
        }

        // The four values are percentages of the image size, as scaleRectToView reads them.
        val rect = Rect(
            markers[0], // left
            markers[1], // top
            markers[2], // right
            markers[3], // bottom
        )

        // 转换成 view 的 rectf
        val path = scaleRectToView(
            width,
            height,
            imageWidth,
            imageHeight,
            rect,
            if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.MATRIX
        )
        // The box uses this view's width and height at the time of the call. It is added just
        // before its child, so both sit at the same index.
        markerRects.add(path)

        childView.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(childView)
    }

    fun setMarkerList(
        markerBeanList: List<FoodBean>?,
        imageWidth: Int,
        imageHeight: Int,
        centerCrop: Boolean
    ) {
        // Clearing both lists first keeps rect indices aligned with child indices.
        markerRects.clear()
        removeAllViews()
        // Only beans with isEatSelected get a marker; a null list leaves the view empty.
        markerBeanList?.forEachIndexed { index, foodBean ->
            if (foodBean.isEatSelected) {
                handleAddMarker(index, foodBean, imageWidth, imageHeight, centerCrop)
            }
        }
    }

    /**
     * CENTER_CROP uses the larger scale and centers the axis that overflows. For a 1000x1000 view
     * and a 2000x1000 image, scaleX 0.5 and scaleY 1 give scale 1, offsetX -500 and offsetY 0. Any
     * other type uses the smaller scale and centers both axes. The same sizes then give scale 0.5,
     * offsetX 0 and offsetY 250.
     */
    private fun fitRect(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        rect: RectF,
        type: ImageView.ScaleType
    ): RectF {
        val scaleX: Float = viewWidth / imageWidth.toFloat()
        val scaleY: Float = viewHeight / imageHeight.toFloat()
        if (type == ImageView.ScaleType.CENTER_CROP) {
            val scale = maxOf(scaleX, scaleY)
            val offsetX = if (scale == scaleX) {
                0f
            } else {
                (viewWidth - imageWidth * scale) * 0.5f
            }
            val offsetY = if (scale == scaleY) {
                0f
            } else {
                (viewHeight - imageHeight * scale) * 0.5f
            }
            return RectF(
                offsetX + rect.left * scale,
                offsetY + rect.top * scale,
                offsetX + rect.right * scale,
                offsetY + rect.bottom * scale,
            )
        } else {
            val scale = minOf(scaleX, scaleY)
            val offsetX = (viewWidth - imageWidth * scale) * 0.5f
            val offsetY = (viewHeight - imageHeight * scale) * 0.5f
            return RectF(
                offsetX + rect.left * scale,
                offsetY + rect.top * scale,
                offsetX + rect.right * scale,
                offsetY + rect.bottom * scale,
            )
        }
    }

    /**
     * Turns percentages into image pixels before fitting: left 10 on a 2000-wide image becomes
     * 200.
     */
    private fun scaleRectToView(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
        rect: Rect,
        scaleType: ImageView.ScaleType
    ): RectF {
        return fitRect(
            viewWidth = viewWidth,
            viewHeight = viewHeight,
            imageWidth = imageWidth,
            imageHeight = imageHeight,
            rect = RectF(
                rect.left * 0.01f * imageWidth, // left
                rect.top * 0.01f * imageHeight, // top
                rect.right * 0.01f * imageWidth, // right
                rect.bottom * 0.01f * imageHeight // bottom
            ),
            type = scaleType
        )
    }

    /**
     * Order of checks matters. Overflow past the left edge wins over the right edge, and both win
     * over overflow past the top. When none applies, the arrow keeps its last direction.
     */
    private fun layoutChild(
        child: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        viewWidth: Int
    ) {
        val textView = child as? HealthAIRecognitionMarkerChildView ?: return
        // Adding 0.5 before rounding pushes the value up: a 11.5px arrow becomes 12.
        val arrowHeight = (textView.getTriangleHeight() + 0.5f).roundToInt()
        val childWidth = child.measuredWidth
        val childHeight = child.measuredHeight
        var offsetLeft = left
        var offsetTop = top
        if (left - arrowHeight < 0) {
            if (offsetTop < 0) {
                offsetTop = 0
            }
            textView.setDirection(RoundedTriangleView.Direction.LEFT)
            offsetLeft = 0
        } else if (right + arrowHeight > viewWidth) {
            // Shifts the bubble left by its width plus the arrow height so its right side stays
            // inside the container.
            offsetLeft = viewWidth - childWidth - arrowHeight
            if (offsetTop < 0) {
                offsetTop = 0
            }
            textView.setDirection(RoundedTriangleView.Direction.RIGHT)
        } else if (top < 0) {
            textView.setDirection(RoundedTriangleView.Direction.TOP)
            // The bubble moves below the anchor point. bottom is the box's center Y, as set by
            // onLayout.
            offsetTop = bottom
        }

        child.layout(offsetLeft, offsetTop, offsetLeft + childWidth, offsetTop + childHeight)
    }

    /**
     * Child i is paired with markerRects[i]. A bubble normally ends with its bottom on the box's
     * center Y and is centered horizontally on it. A child with no box goes to the top-left corner
     * at its measured size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val rect = markerRects.getOrNull(i)
            val offsetLeft: Int
            val offsetTop: Int
            val offsetRight: Int
            val offsetBottom: Int
            if (rect != null) {
                if (rect.left < 0f) {
                    // When the box starts left of the view, for example left -100, right 300 and
                    // child width 200, this gives (200 + 300 - 200) * 0.5 = 150 instead of centerX
                    // 100.
                    offsetLeft = ((2f * abs(rect.left) + rect.right - childWidth) * 0.5f).toInt()
                    offsetRight = offsetLeft + childWidth
                } else {
                    offsetLeft = (rect.centerX() - childWidth * 0.5f).toInt()
                    offsetRight = offsetLeft + childWidth
                }

                if (rect.top < 0) {
                    offsetTop = ((2f * abs(rect.top) + rect.bottom - childHeight) * 0.5f).toInt()
                    offsetBottom = rect.centerY().toInt()
                } else {
                    // Raises the bubble by its full height, so it sits above the box's center.
                    offsetTop = (rect.centerY() - childHeight * 1.0f).toInt()
                    offsetBottom = rect.centerY().toInt()
                }
            } else {
                offsetLeft = 0
                offsetRight = childWidth
                offsetTop = 0
                offsetBottom = childHeight
            }
            // The container's measured width is the limit for the right-edge check.
            layoutChild(child, offsetLeft, offsetTop, offsetRight, offsetBottom, measuredWidth)
        }
    }
}
