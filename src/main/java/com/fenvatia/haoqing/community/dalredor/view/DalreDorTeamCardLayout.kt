/*
 * A ConstraintLayout that paints its own white card shape beneath its children on a transparent
 * background. In normal mode the shape is a rounded rectangle with 16dp corners. In owner mode the
 * top-right corner is cut away by a concave 21dp-radius arc centred on a 32dp dot, and the dot is
 * drawn as a separate filled circle inside that notch. setOwnerMode switches the mode and
 * invalidates, and the path is rebuilt from the current size on every onDraw, so size changes need
 * no extra handling.
 */
package com.fenvatia.haoqing.community.dalredor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.resource.skin.R

class DalreDorTeamCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var ownerModeEnabled: Boolean = false

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.white)
    }
    private val clipPath = Path()
    private val bodyRect = RectF()
    private val dotRect = RectF()
    private val topLeftCornerRect = RectF()
    private val topRightCornerRect = RectF()
    private val midRightCornerRect = RectF()
    private val rightInnerRect = RectF()
    private val bottomRightCornerRect = RectF()
    private val bottomLeftCornerRect = RectF()

    private val density = resources.displayMetrics.density
    private val cornerRadius = 16f * density
    private val dotSize = 32f * density
    private val avatarSize = 42f * density
    private val dotRadius = dotSize / 2f
    private val avatarRadius = avatarSize / 2f
    /**
     * How far the cut-out reaches from the right and top edges: the dot centre sits 16dp in, the
     * notch adds its 21dp radius, and a 16dp rounded corner follows, giving 16 + 21 + 16 = 53dp.
     */
    private val avatarOffset = dotRadius + avatarRadius + cornerRadius

    init {
        // A ViewGroup skips onDraw by default; without this call the card shape would never be
        // painted.
        setWillNotDraw(false)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun setOwnerMode(ownerMode: Boolean) {
        if (ownerModeEnabled == ownerMode) {
            return
        }
        ownerModeEnabled = ownerMode
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        if (width <= 0f || height <= 0f) {
            return
        }

        rebuildPath()
        // The shape is painted before super.onDraw and therefore beneath the children, which the
        // framework draws afterwards.
        canvas.drawPath(clipPath, fillPaint)
        super.onDraw(canvas)
    }

    private fun rebuildPath() {
        clipPath.reset()

        val width = width.toFloat()
        val height = height.toFloat()
        if (width <= 0f || height <= 0f) {
            return
        }

        if (!ownerModeEnabled) {
            bodyRect.set(0f, 0f, width, height)
            clipPath.addRoundRect(bodyRect, cornerRadius, cornerRadius, Path.Direction.CW)
            return
        }

        val dotLeft = width - dotSize
        val dotCenterX = width - dotRadius
        val dotCenterY = dotRadius
        val avatarCenterX = dotCenterX

        dotRect.set(dotLeft, 0f, width, dotSize)

        val rightEdge = width
        val topLeftStartX = width - avatarOffset

        topLeftCornerRect.set(0f, 0f, cornerRadius * 2f, cornerRadius * 2f)
        topRightCornerRect.set(
            topLeftStartX - cornerRadius,
            0f,
            topLeftStartX + cornerRadius,
            cornerRadius * 2f,
        )
        midRightCornerRect.set(
            avatarCenterX - avatarRadius,
            dotCenterY - avatarRadius,
            avatarCenterX + avatarRadius,
            dotCenterY + avatarRadius,
        )
        rightInnerRect.set(
            rightEdge - cornerRadius * 2f,
            avatarOffset - cornerRadius,
            rightEdge,
            avatarOffset + cornerRadius,
        )
        bottomRightCornerRect.set(
            rightEdge - cornerRadius * 2f,
            height - cornerRadius * 2f,
            rightEdge,
            height,
        )
        bottomLeftCornerRect.set(
            0f,
            height - cornerRadius * 2f,
            cornerRadius * 2f,
            height,
        )

        // Traced clockwise from the top-left: the top edge runs to the start of the cut-out, a
        // convex 16dp corner turns down, a concave arc goes around the dot centre from its left
        // point to its bottom point, and a convex 16dp corner reaches the right edge at y = 53dp.
        // The path then runs down the right side, along the bottom and up the left side with 16dp
        // corners.
        clipPath.moveTo(cornerRadius, 0f)
        clipPath.lineTo(topLeftStartX, 0f)
        // Example at density 2 with a width of 400px: this arc runs from (294, 0) to (326, 32),
        // which is exactly the left point of the 42px notch circle centred at (368, 32).
        clipPath.arcTo(topRightCornerRect, 270f, 90f, false)
        clipPath.arcTo(midRightCornerRect, 180f, -90f, false)
        clipPath.arcTo(rightInnerRect, 270f, 90f, false)
        clipPath.lineTo(width, height - cornerRadius)
        clipPath.arcTo(bottomRightCornerRect, 0f, 90f, false)
        clipPath.lineTo(cornerRadius, height)
        clipPath.arcTo(bottomLeftCornerRect, 90f, 90f, false)
        clipPath.lineTo(0f, cornerRadius)
        clipPath.arcTo(topLeftCornerRect, 180f, 90f, false)
        clipPath.close()
        // The dot is a separate closed contour inside the notch, so it is filled as a solid circle
        // with a 5dp gap (21dp notch radius minus 16dp dot radius) between it and the card.
        clipPath.addOval(dotRect, Path.Direction.CW)
    }
}
