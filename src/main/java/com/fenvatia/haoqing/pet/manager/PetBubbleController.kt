/*
 * Shows a text bubble next to a pet view in the same parent, keeps it inside margins and a safe
 * area, and limits pet dragging so the bubble can follow. Showing measures the text, computes a
 * placement above or below the pet, and stores it as an offset in followAnchor. updatePosition
 * then moves the bubble by that offset as the pet moves. A timed hide, a dismiss call or
 * hideBubble clears the shared stateManager.bubble flag and the anchor, then runs the pending
 * callback once. Timers and animations run through a main-looper Handler and animators;
 * hideAnimator identity ensures only the current hide finishes the bubble.
 */
package com.fenvatia.haoqing.pet.manager

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.OvershootInterpolator
import com.fenvatia.haoqing.pet.view.PetBubbleView
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * 宠物区气泡控制器。
 */
class PetBubbleController(
    private val bubbleView: PetBubbleView,
    private val petView: View,
    private val stateManager: PetStateManager,
    private val onDismissed: (() -> Unit)? = null
) {

    /** 气泡相对宠物区的固定偏移与箭头信息。 */
    data class BubbleFollowAnchor(
        val bubbleOffsetXFromPet: Float,
        val bubbleOffsetYFromPet: Float,
        val arrowDirection: PetBubbleView.ArrowDirection,
        val arrowCenterX: Float
    )

    /** 拖动一个轴时可用的区间。 */
    private data class AxisBounds(
        val min: Int,
        val max: Int
    )

    /** 气泡相对于宠物区的计算位置结果。 */
    private data class BubblePlacement(
        val bubbleX: Float,
        val bubbleY: Float,
        val arrowDirection: PetBubbleView.ArrowDirection,
        val arrowCenterX: Float
    )

    /**
     * Integer pixel limits for the pet's position during one drag; computeDragBounds always
     * returns left <= right and top <= bottom.
     */
    data class PetDragBounds(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
    )

    /**
     * Main-looper handler, so delayed hides run on the UI thread; reset clears every message
     * posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * dp-to-px factor; with density 2 the side margins are 10px and the default max width is
     * 290px.
     */
    private val density = bubbleView.resources.displayMetrics.density
    private val verticalGapPx = 0f * density
    private val rightMarginPx = 5f * density
    private val leftMarginPx = 5f * density
    private var maxWidthPx = (145f * density).toInt()
    /**
     * Safe-area limits set by setSafeArea, never negative; both start at 0 until it is called.
     */
    private var topLimitPx = 0
    private var bottomInsetPx = 0
    /**
     * Kept so cancelPendingHide can remove exactly the runnable that scheduleHide posted.
     */
    private var pendingHide: Runnable? = null
    /**
     * The hide animation currently allowed to finish the bubble; its end listener compares against
     * this to ignore stale sets.
     */
    private var hideAnimator: Animator? = null
    /**
     * Bubble offset from the pet; while null, updatePosition does nothing and computeDragBounds
     * returns the caller's bounds unchanged.
     */
    private var followAnchor: BubbleFollowAnchor? = null
    /**
     * Runs at most once, when the bubble is next hidden, through invokePendingCallback.
     */
    private var pendingCallback: (() -> Unit)? = null
    /** True while the shown bubble came from showBubble and has no hide scheduled. */
    private var persistent = false

    init {
        bubbleView.maxWidth = maxWidthPx
    }

    /** 重置气泡相关状态。 */
    fun reset() {
        // Stops the timer and any other posted work, but leaves visibility, the bubble flag and a
        // running hide animation as they are.
        cancelPendingHide()
        handler.removeCallbacksAndMessages(null)
        followAnchor = null
        pendingCallback = null
    }

    /** 根据拖动目标位置与气泡尺寸，计算宠物区本轮拖动可用边界。 */
    fun computeDragBounds(
        targetX: Int,
        targetY: Int,
        minPetX: Int,
        minPetY: Int
    ): PetDragBounds {
        // The caller's rectangle; right and bottom are raised to at least targetX and targetY, so
        // each axis has min <= max.
        val direct = PetDragBounds(
            left = targetX,
            top = targetY,
            right = maxOf(minPetX, targetX),
            bottom = maxOf(minPetY, targetY)
        )
        // Narrowing applies only while an anchor exists and the state manager still marks a
        // bubble.
        val anchor = followAnchor ?: return direct
        if (!stateManager.bubble) return direct

        // The bubble's own allowed origin range, the same one clampX and clampY enforce.
        val minBubbleX = leftMarginPx
        val maxBubbleX = maxOf(minBubbleX, parentWidth() - rightMarginPx - bubbleWidth())
        val minBubbleY = topLimitPx.toFloat()
        val maxBubbleY = maxOf(minBubbleY, parentHeight().toFloat() - bottomInsetPx - bubbleHeight())
        // Subtracting the anchor offset turns bubble limits into pet limits; e.g. a 10px margin
        // with offset -50 needs pet x >= 60. Each result is intersected with the direct bounds.
        val minPetXByBubble = maxOf(direct.left.toFloat(), minBubbleX - anchor.bubbleOffsetXFromPet)
        val maxPetXByBubble = minOf(direct.right.toFloat(), maxBubbleX - anchor.bubbleOffsetXFromPet)
        val minPetYByBubble = maxOf(direct.top.toFloat(), minBubbleY - anchor.bubbleOffsetYFromPet)
        val maxPetYByBubble = minOf(direct.bottom.toFloat(), maxBubbleY - anchor.bubbleOffsetYFromPet)
        // The pet's current position picks the fallback point when the bubble range and the direct
        // range do not overlap.
        val xBounds = resolveAxisBounds(
            currentPosition = petView.x,
            directMin = direct.left,
            directMax = direct.right,
            featureMin = minPetXByBubble,
            featureMax = maxPetXByBubble
        )
        val yBounds = resolveAxisBounds(
            currentPosition = petView.y,
            directMin = direct.top,
            directMax = direct.bottom,
            featureMin = minPetYByBubble,
            featureMax = maxPetYByBubble
        )

        return PetDragBounds(
            left = xBounds.min,
            top = yBounds.min,
            right = xBounds.max,
            bottom = yBounds.max
        )
    }

    /** 设置气泡允许的最大宽度。 */
    fun setMaxWidthPx(maxWidthPx: Int) {
        // Negative widths become 0, although maxBubbleWidth still measures with at least 1px.
        this.maxWidthPx = maxWidthPx.coerceAtLeast(0)
        bubbleView.maxWidth = this.maxWidthPx
    }

    /** 设置气泡安全区边界。 */
    fun setSafeArea(topLimitPx: Int, bottomInsetPx: Int) {
        this.topLimitPx = topLimitPx.coerceAtLeast(0)
        this.bottomInsetPx = bottomInsetPx.coerceAtLeast(0)
        if (isBusy()) {
            // animate=false keeps the existing anchor, so the bubble only re-clamps to the new
            // safe area.
            updateBubble(animate = false)
        }
    }

    /** 气泡处于空闲时显示，否则跳过本次显示。 */
    private fun showIfIdle(message: String): Boolean {
        // Half and menu states block a new bubble, and the false result makes callers skip their
        // scheduling.
        if (stateManager.half || stateManager.menu) return false
        // The flag is set before positioning; measuring first lets updateBubble compute the anchor
        // from the new text size.
        stateManager.bubble = true
        bubbleView.setText(message)
        measureBubble()
        updateBubble(animate = true)
        // onDismissed is also invoked on show, so listeners hear about every bubble change.
        onDismissed?.invoke()
        // Runs after placement so the pivot uses the new arrow direction and centre.
        animateIn()
        return true
    }

    /** 显示气泡并在指定延时后自动隐藏。 */
    @JvmOverloads
    fun showWithAnimation(
        message: String?,
        delayMs: Long = DEFAULT_DELAY_MS,
        callback: (() -> Unit)? = null
    ): Boolean {
        // Blank text, or a state manager that disallows auto-hide, returns false with no state
        // changed.
        if (message.isNullOrBlank()) return false
        if (!stateManager.isAutoHideAllowed) return false
        // Restores alpha to 1 if a hide was running, so the visible check below takes the
        // cross-fade path.
        cancelHideAnimation()
        val isShow = if (isVisible()) {
            // Already shown: fade to half over 100ms, swap the text and recompute the anchor, then
            // fade back, instead of replaying the entry animation.
            ObjectAnimator.ofFloat(bubbleView, "alpha", 1f, 0.5f).setDuration(ALPHA_DURATION_MS)
                .apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            bubbleView.setText(message)
                            updateBubble(animate = true)
                            onDismissed?.invoke()
                            ObjectAnimator.ofFloat(bubbleView, "alpha", 0.5f, 1f).setDuration(ALPHA_DURATION_MS).start()

                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                }.start()
            true
        } else {
            showIfIdle(message)
        }

        if (!isShow) return false
        // A timed bubble is no longer persistent, even if it replaced one from showBubble.
        persistent = false

        // Replaces any earlier callback without running it.
        pendingCallback = callback
        // Restarts the timer, so the delay counts from this call.
        scheduleHide(delayMs)
        return true
    }

    /** 追随宠物区位置刷新气泡位置。 */
    fun updatePosition(targetY: Float) {
        // Horizontal follows the pet view's current x, but vertical uses the caller's Y; both
        // results are clamped to the parent.
        val snapshot = followAnchor ?: return
        bubbleView.arrowDirection = snapshot.arrowDirection
        bubbleView.arrowCenterX = snapshot.arrowCenterX
        bubbleView.x = clampX(petView.x + snapshot.bubbleOffsetXFromPet)
        bubbleView.y = clampY(targetY + snapshot.bubbleOffsetYFromPet)
    }

    /** 取消计划中的隐藏任务。 */
    private fun cancelPendingHide() {
        pendingHide?.let { handler.removeCallbacks(it) }
        pendingHide = null
    }

    /** 中止正在播放的隐藏动画并恢复气泡外观。 */
    private fun cancelHideAnimation() {
        val running = hideAnimator ?: return
        // Cleared before cancel() so the end event that cancel delivers fails the identity check
        // in animateOut's listener.
        hideAnimator = null
        running.cancel()
        bubbleView.alpha = 1f
        bubbleView.scaleX = 1f
        bubbleView.scaleY = 1f
    }

    /** 将气泡水平位置限制在安全范围内。 */
    private fun clampX(targetX: Float): Float {
        val bubbleWidth = bubbleWidth()
        val minX = leftMarginPx
        // maxOf collapses the range to minX when the parent is narrower than bubble plus margins;
        // otherwise coerceIn would throw on min > max.
        val maxX = maxOf(minX, parentWidth() - rightMarginPx - bubbleWidth)
        return targetX.coerceIn(minX, maxX)
    }

    /** 将气泡垂直位置限制在安全范围内。 */
    private fun clampY(targetY: Float): Float {
        val bubbleHeight = bubbleHeight()
        val minY = topLimitPx.toFloat()
        // Same guard vertically; a safe area too small for the bubble pins it at topLimitPx.
        val maxY = maxOf(minY, parentHeight().toFloat() - bottomInsetPx - bubbleHeight)
        return targetY.coerceIn(minY, maxY)
    }

    /** 气泡测量时可用的最大宽度。 */
    private fun maxBubbleWidth(): Int {
        val availableParentWidth = parentWidth()
        // Both sides use the left margin; e.g. parent 400px, margin 10px gives 380, capped by
        // maxWidthPx 290 to 290.
        val margin = leftMarginPx * 2
        val widthByMargin = if (availableParentWidth > 0) {
            (availableParentWidth - margin).toInt().coerceAtLeast(0)
        } else {
            maxWidthPx
        }
        // At least 1 so the AT_MOST measure spec never gets a zero width.
        return minOf(maxWidthPx, widthByMargin).coerceAtLeast(1)
    }

    /** 取消自动隐藏，气泡可见时以动画隐藏。 */
    fun dismissIfShown() {
        // Cancelling the timer first stops it from starting a second hide animation; an invisible
        // bubble keeps its flag and callback.
        cancelPendingHide()
        if (!isVisible()) return
        animateOut()
    }

    /** 根据标志隐藏气泡并决定是否触发回调。 */
    @JvmOverloads
    fun hideBubble(playEndCallback: Boolean = true) {
        // Computed before the flag is cleared; the callback runs only if requested and there was a
        // bubble or a callback.
        val shouldInvokeCallback = playEndCallback && (stateManager.bubble || pendingCallback != null)
        cancelPendingHide()
        // Hides at once with no animation; alpha 0 also makes isVisible false.
        bubbleView.visibility = View.GONE
        bubbleView.alpha = 0f
        stateManager.bubble = false
        persistent = false
        followAnchor = null
        onDismissed?.invoke()
        if (shouldInvokeCallback) {
            invokePendingCallback()
        } else {
            // Without the callback run, it is dropped so a later hide cannot fire it.
            pendingCallback = null
        }
    }

    /** 显示常驻气泡（不自动隐藏），直到 dismiss 或 hideBubble。 */
    fun showBubble(message: String?): Boolean {
        // Unlike showWithAnimation, this path ignores isAutoHideAllowed; cancelling the timer
        // keeps a timed hide from closing the persistent bubble.
        if (message.isNullOrBlank()) return false
        cancelHideAnimation()
        cancelPendingHide()
        if (isVisible()) {
            // A visible bubble just swaps its text and re-anchors, with no fade.
            bubbleView.setText(message)
            updateBubble(animate = true)
        } else if (!showIfIdle(message)) {
            return false
        }
        persistent = true
        return true
    }

    fun isPersistentBubbleVisible(): Boolean = persistent && isVisible()

    /** 立即隐藏气泡，playEndCallback 决定是否执行挂起的回调。 */
    fun dismiss(playEndCallback: Boolean) = hideBubble(playEndCallback)

    /** 在显示期间刷新位置。 */
    fun refreshPosition(localY: Int? = null) {
        if (isBusy()) {
            updateBubble(localY, false)
        }
    }

    /** 气泡当前正在展示或排队。 */
    fun isBusy(): Boolean = stateManager.bubble || isVisible()

    /** 气泡视图当前可见。 */
    fun isVisible(): Boolean = bubbleView.visibility == View.VISIBLE && bubbleView.alpha > 0f


    /**
     * 触发可见气泡的隐藏，在隐藏结束后调用回调。
     */
    private fun animateOut(callback: (() -> Unit)? = null) {
        // Fades and shrinks to 0.6 around the pivot set by animateIn; animateIn resets alpha and
        // scale on the next show.
        val hideAnim = AnimatorSet()
        hideAnim.playTogether(
            ObjectAnimator.ofFloat(bubbleView, "alpha", 1f, 0f),
            ObjectAnimator.ofFloat(bubbleView, "scaleX", 1f, 0.6f),
            ObjectAnimator.ofFloat(bubbleView, "scaleY", 1f, 0.6f)
        )
        hideAnim.duration = HIDE_DURATION_MS
        hideAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Ignores a set that was cancelled or replaced by a later animateOut, so only the
                // latest hide clears state.
                if (hideAnimator !== animation) return
                hideAnimator = null
                bubbleView.visibility = View.GONE
                stateManager.bubble = false
                followAnchor = null
                onDismissed?.invoke()
                // The stored callback runs before the argument callback.
                invokePendingCallback()
                callback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        hideAnimator = hideAnim
        hideAnim.start()
    }

    /**
     * 延时后自动隐藏气泡。
     */
    private fun scheduleHide(delayMs: Long = DEFAULT_DELAY_MS) {
        cancelPendingHide()
        val runnable = Runnable { animateOut() }
        pendingHide = runnable
        // Negative delays become 0, so the hide is still posted, not run synchronously.
        handler.postDelayed(runnable, delayMs.coerceAtLeast(0))
    }

    /**
     * 播放气泡的进入动画。
     */
    private fun animateIn() {
        bubbleView.visibility = View.VISIBLE
        bubbleView.alpha = 0f
        bubbleView.scaleX = 0.6f
        bubbleView.scaleY = 0.6f
        // Before layout, width and height are 0, so measured sizes are used.
        val width = if (bubbleView.width > 0) bubbleView.width else bubbleView.measuredWidth
        val height = if (bubbleView.height > 0) bubbleView.height else bubbleView.measuredHeight
        // Scales from the arrow tip; an arrow centre of 150 on a 120px bubble gives pivot 120.
        bubbleView.pivotX = bubbleView.arrowCenterX.coerceIn(0f, width.toFloat())
        // A BOTTOM arrow means the bubble sits above the pet, so it grows from its bottom edge.
        bubbleView.pivotY = when (bubbleView.arrowDirection) {
            PetBubbleView.ArrowDirection.BOTTOM -> height.toFloat()
            PetBubbleView.ArrowDirection.TOP -> 0f
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(bubbleView, "alpha", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(bubbleView, "scaleX", 0.6f, 1.0f),
            ObjectAnimator.ofFloat(bubbleView, "scaleY", 0.6f, 1.0f)
        )
        animatorSet.duration = SHOW_DURATION_MS
        // Tension 1.2 lets the scale pass 1 briefly before settling.
        animatorSet.interpolator = OvershootInterpolator(1.2f)
        animatorSet.start()
    }

    /** 取出并执行挂起的回调。 */
    private fun invokePendingCallback() {
        val callback = pendingCallback
        // Cleared before invoking, so the callback can register a new one through another show
        // without it being wiped.
        pendingCallback = null
        callback?.invoke()
    }

    /**
     * 根据宠物的当前位置重新定位气泡。
     */
    private fun updateBubble(localY: Int? = null, animate: Boolean = false) {
        measureBubble()
        val targetY = localY?.toFloat() ?: petView.y
        // A fresh show re-anchors; refreshes reuse the stored offset so the bubble keeps its side
        // while the pet moves.
        if (animate || followAnchor == null) {
            updateFollowAnchor(targetY)
        }
        updatePosition(targetY)
    }

    private fun measureBubble() {
        val width = maxBubbleWidth()
        // Width is capped while height is unbounded, so long text wraps and grows the bubble
        // downward.
        bubbleView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED
        )
    }

    /** 记录气泡相对宠物区的偏移。 */
    private fun updateFollowAnchor(targetY: Float) {
        // Stores the offset from the pet's x and the given Y rather than absolute coordinates.
        val placement = computePlacement(targetY, bubbleView.measuredHeight)
        followAnchor = BubbleFollowAnchor(
            placement.bubbleX - petView.x,
            placement.bubbleY - targetY,
            placement.arrowDirection,
            placement.arrowCenterX
        )
    }

    /** 计算箭头朝向宠物区域的气泡放置。 */
    private fun computePlacement(
        targetY: Float,
        bubbleHeight: Int
    ): BubblePlacement {
        // The arrow centre is this point relative to the bubble's left edge; it may fall outside
        // the bubble.
        val petCenterX = petView.x + petView.width / 2.0f

        val minY = topLimitPx.toFloat()
        val maxY = parentHeight().toFloat() - bottomInsetPx
        val totalBubbleHeight = bubbleHeight.toFloat()

        // This test uses the local targetY, the same as the placement below.
        val canPlaceAbove =
            (targetY - totalBubbleHeight - verticalGapPx) >= minY
        val bubbleY: Float
        val arrowDirection: PetBubbleView.ArrowDirection

        if (canPlaceAbove) {
            arrowDirection = PetBubbleView.ArrowDirection.BOTTOM
            bubbleY = (targetY - totalBubbleHeight - verticalGapPx).coerceAtLeast(minY)
        } else {
            arrowDirection = PetBubbleView.ArrowDirection.TOP
            // Below the pet it is pulled up to fit above the bottom inset, but the top limit wins
            // if both cannot hold.
            bubbleY = (targetY + petView.height + verticalGapPx)
                .coerceAtMost(maxY - totalBubbleHeight)
                .coerceAtLeast(minY)
        }

        // X is right-aligned to the parent, not centred on the pet; parent 400, margin 10, width
        // 200 gives 190.
        val bubbleX = (parentWidth() - rightMarginPx - bubbleView.measuredWidth).coerceAtLeast(leftMarginPx)

        return BubblePlacement(
            bubbleX,
            bubbleY,
            arrowDirection,
            petCenterX - bubbleX
        )
    }


    /** 宠物容器高度，父布局无高度时取屏幕高度。 */
    private fun parentHeight(): Int {
        // Before layout or without a View parent, the display height is used.
        val parentHeight = (bubbleView.parent as? View)?.height ?: 0
        return if (parentHeight > 0) parentHeight else bubbleView.resources.displayMetrics.heightPixels
    }

    /** 当前泡泡元素上的最终宽度。 */
    private fun bubbleWidth(): Float {
        // At least 1 so the clamping ranges stay defined before measurement.
        val width = if (bubbleView.width > 0) bubbleView.width else bubbleView.measuredWidth
        return width.toFloat().coerceAtLeast(1f)
    }

    /** 当前泡泡元素上的最终高度。 */
    private fun bubbleHeight(): Float {
        val height = if (bubbleView.height > 0) bubbleView.height else bubbleView.measuredHeight
        return height.toFloat().coerceAtLeast(1f)
    }

    /** 宠物容器宽度，父布局无宽度时取屏幕宽度。 */
    private fun parentWidth(): Int {
        val parentWidth = (bubbleView.parent as? View)?.width ?: 0
        return if (parentWidth > 0) parentWidth else bubbleView.resources.displayMetrics.widthPixels
    }

    /** 为拖动过程选择一个单轴的可用范围，无交集时取离当前位置最近的一端。 */
    private fun resolveAxisBounds(
        currentPosition: Float,
        directMin: Int,
        directMax: Int,
        featureMin: Float,
        featureMax: Float
    ): AxisBounds {
        // Rounds inward so integers stay inside the range; 10.2..50.8 becomes 11..50.
        val lower = ceil(featureMin).toInt()
        val upper = floor(featureMax).toInt()
        if (featureMin <= featureMax) {
            val clampedLower = lower.coerceIn(directMin, directMax)
            val clampedUpper = upper.coerceIn(directMin, directMax)
            // A non-empty intersection with the direct range is returned as is.
            if (clampedLower <= clampedUpper) {
                return AxisBounds(clampedLower, clampedUpper)
            }
        }

        // No overlap pins the axis to the nearest end; direct 0..100, feature 60..40, current 30
        // gives distances 30 and 10, so 40..40.
        val current = currentPosition.coerceIn(directMin.toFloat(), directMax.toFloat())
        val clampedFeatureMin = featureMin.coerceIn(directMin.toFloat(), directMax.toFloat())
        val clampedFeatureMax = featureMax.coerceIn(directMin.toFloat(), directMax.toFloat())
        val distanceToMin = abs(current - clampedFeatureMin)
        val distanceToMax = abs(current - clampedFeatureMax)
        val nearest = if (distanceToMin <= distanceToMax) clampedFeatureMin else clampedFeatureMax
        val nearestValue = nearest.roundToInt().coerceIn(directMin, directMax)
        return AxisBounds(nearestValue, nearestValue)
    }

    companion object {
        /**
         * Default auto-hide delay used by showWithAnimation; ALPHA_DURATION_MS is each half of the
         * text cross-fade.
         */
        const val DEFAULT_DELAY_MS = 3_000L
        const val SHOW_DURATION_MS = 250L
        const val HIDE_DURATION_MS = 200L
        const val ALPHA_DURATION_MS = 100L
        const val ZERO_DP = 0f
        const val SIDE_PADDING_DP = 5f
        const val ARROW_GAP_DP = 5f
        const val MAX_WIDTH_DP = 145f
    }
}
