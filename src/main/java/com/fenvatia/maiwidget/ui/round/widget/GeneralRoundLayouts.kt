/*
 * Four open layout classes, over ConstraintLayout, FrameLayout, LinearLayout and RelativeLayout,
 * each wired to a RoundCornerHelper in the same way and differing only in base class and the
 * styleable they pass. Each view builds its helper during construction from its own attrs. After
 * the base class lays out the children, the view forwards the layout bounds to the helper, and it
 * brackets child drawing with two helper calls. setCornerRadius from ViewLayoutListener goes
 * straight to the helper, which is the only place the radius is kept. @JvmOverloads generates the
 * one-, two- and three-argument constructors that Java code and XML inflation call.
 */
package com.fenvatia.maiwidget.ui.round.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import ui.layout.RoundCornerHelper
import ui.layout.ViewLayoutListener

// Layouts whose children are clipped to rounded corners (attribute corner_radius), through RoundCornerHelper.

open class GeneralRoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ViewLayoutListener {

    /**
     * Gets the styleable array and the index of its corner_radius entry so the radius can be read
     * from attrs; attrs is null when the view is created in code.
     */
    private val roundHelper = RoundCornerHelper(
        this, context, attrs, R.styleable.GeneralRoundConstraintLayout, R.styleable.GeneralRoundConstraintLayout_corner_radius
    )

    /**
     * drawOverlay runs before the children are drawn and draw runs after them, so anything draw
     * puts on the canvas lies on top of the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        roundHelper.drawOverlay(canvas)
        super.dispatchDraw(canvas)
        roundHelper.draw(canvas)
    }

    /**
     * The helper sees the bounds only after the base class has placed the children, and on every
     * layout pass, with changed telling whether the bounds moved.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        roundHelper.onLayout(changed, left, top, right, bottom)
    }

    /**
     * No copy of the radius is kept in this class; reading or redrawing with it is left to the
     * helper.
     */
    override fun setCornerRadius(radius: Float) {
        roundHelper.setCornerRadius(radius)
    }
}

/**
 * Same wiring as the constraint layout, over FrameLayout, passing the GeneralRoundFrameLayout
 * styleable and its corner_radius index.
 */
open class GeneralRoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ViewLayoutListener {

    private val roundHelper = RoundCornerHelper(
        this, context, attrs, R.styleable.GeneralRoundFrameLayout, R.styleable.GeneralRoundFrameLayout_corner_radius
    )

    override fun dispatchDraw(canvas: Canvas) {
        roundHelper.drawOverlay(canvas)
        super.dispatchDraw(canvas)
        roundHelper.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        roundHelper.onLayout(changed, left, top, right, bottom)
    }

    override fun setCornerRadius(radius: Float) {
        roundHelper.setCornerRadius(radius)
    }
}

/**
 * Same wiring again, over LinearLayout, with the GeneralRoundLinearLayout styleable.
 */
open class GeneralRoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ViewLayoutListener {

    private val roundHelper = RoundCornerHelper(
        this, context, attrs, R.styleable.GeneralRoundLinearLayout, R.styleable.GeneralRoundLinearLayout_corner_radius
    )

    override fun dispatchDraw(canvas: Canvas) {
        roundHelper.drawOverlay(canvas)
        super.dispatchDraw(canvas)
        roundHelper.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        roundHelper.onLayout(changed, left, top, right, bottom)
    }

    override fun setCornerRadius(radius: Float) {
        roundHelper.setCornerRadius(radius)
    }
}

/**
 * Same wiring again, over RelativeLayout, with the GeneralRoundRelativeLayout styleable.
 */
open class GeneralRoundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr), ViewLayoutListener {

    private val roundHelper = RoundCornerHelper(
        this, context, attrs, R.styleable.GeneralRoundRelativeLayout, R.styleable.GeneralRoundRelativeLayout_corner_radius
    )

    override fun dispatchDraw(canvas: Canvas) {
        roundHelper.drawOverlay(canvas)
        super.dispatchDraw(canvas)
        roundHelper.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        roundHelper.onLayout(changed, left, top, right, bottom)
    }

    override fun setCornerRadius(radius: Float) {
        roundHelper.setCornerRadius(radius)
    }
}
