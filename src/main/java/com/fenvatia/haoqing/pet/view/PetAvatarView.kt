/*
 * Hosts a single centred PAGView of fixed dp size and offers play, stop and tilt controls for the
 * pet avatar. The tilt rotates this whole layout, so the pivot is moved to the layout's centre
 * before each tilt and whenever the size changes.
 */
package com.fenvatia.haoqing.pet.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import org.libpag.PAGFile
import org.libpag.PAGView
import display.DensityUtil

/**
 * 宠物头像视图（使用PAG动画）
 */
class PetAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val pagView = PAGView(context).apply {
        layoutParams = LayoutParams(
            DensityUtil.dpToPx(AVATAR_WIDTH_DP),
            DensityUtil.dpToPx(AVATAR_HEIGHT_DP),
            Gravity.CENTER
        )
        visibility = VISIBLE
    }

    fun show() {
        pagView.visibility = VISIBLE
    }

    fun stopAnimation() {
        pagView.stop()
    }

    fun playAnimation() {
        pagView.play()
    }

    init {
        addView(pagView)
    }

    /**
     * Takes the first positive size it finds: the measured size, then the layout params, then the
     * child PAGView. This lets a pivot be set before the first layout pass. If none is positive it
     * uses 0, which pivots at the top-left corner.
     */
    private fun updatePivot() {
        val widthValue = when {
            width > 0 -> width
            layoutParams?.width ?: 0 > 0 -> layoutParams.width
            pagView.width > 0 -> pagView.width
            else -> 0
        }
        val heightValue = when {
            height > 0 -> height
            layoutParams?.height ?: 0 > 0 -> layoutParams.height
            pagView.height > 0 -> pagView.height
            else -> 0
        }
        pivotX = widthValue / 2f
        pivotY = heightValue / 2f
    }

    fun refreshPivot() = updatePivot()

    fun resetRotation() = setHalfBodyRotation(false)

    fun setHalfBodyRotation(enable: Boolean) {
        updatePivot()
        // A negative rotation turns the view counterclockwise about the pivot set just above.
        rotation = if (enable) HALF_BODY_ROTATION else 0f
    }

    /**
     * Returns the configured tilt constant, not the view's current rotation.
     */
    fun getRotationAngle(): Float = HALF_BODY_ROTATION

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            updatePivot()
        }
    }

    fun showEggAnimation() {
        show()
        val pagFile = PAGFile.Load(context.assets, "pag/pet/egg.pag")
        pagView.composition = pagFile
        // A repeat count of 0 makes PAG loop the egg animation until it is stopped.
        pagView.repeatCount = 0
        pagView.play()
    }

    fun stopPlayback() {
        pagView.stop()
    }

    /** Stops playback and clears the half-body tilt. */
    fun reset() {
        stopPlayback()
        resetRotation()
    }

    companion object {
        private const val AVATAR_WIDTH_DP = 68f
        private const val AVATAR_HEIGHT_DP = 73f
        private const val HALF_BODY_ROTATION = -30f
    }
}
