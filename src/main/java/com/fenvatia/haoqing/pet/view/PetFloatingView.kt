/*
 * Places the pet avatar and its bubble in a full-screen layer and keeps them inside the drag
 * bounds. The drag listener reports taps, presses, moves and drag ends; a drag end stores finalY
 * for the user, then docks the pet as a half body on a fast fling or animates it to the nearer
 * side. stateManager holds the form, half, snapped and display mode that the layer, the drag
 * listener and the bubble controller share. Bounds are recomputed on every layout and whenever
 * dragScope or bottomExtraSafeDp changes, and postOnReady holds work until the layer has a size.
 */
package com.fenvatia.haoqing.pet.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.fenvatia.haoqing.pet.bean.PetFloatingInfoBean
import com.fenvatia.haoqing.pet.constants.PetDisplayMode
import com.fenvatia.haoqing.pet.constants.PetDragScope
import com.fenvatia.haoqing.pet.constants.PetForm
import com.fenvatia.haoqing.pet.constants.PetIdlePlaybackMode
import com.fenvatia.haoqing.pet.manager.PetAnimationController
import com.fenvatia.haoqing.pet.manager.PetBubbleController
import com.fenvatia.haoqing.pet.manager.PetDragTouchListener
import com.fenvatia.haoqing.pet.manager.PetStateManager
import app.registry.ServiceRegistry
import app.util7.UserInfoUtil
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 全屏透明浮层：宠物头像可拖动、贴边，头像上方/下方显示气泡。
 * Only the avatar and the bubble take touches; the rest of the layer lets them through.
 */
class PetFloatingView(context: Context) : FrameLayout(context) {

    /**
     * onOpenLink gets a tapped pet's non-blank linkUrl, onMessageCountChanged(0) follows a tap
     * that clears a pending notice, and onReady comes from onAttached.
     */
    interface PetActionListener {
        fun onOpenLink(url: String)
        fun onMessageCountChanged(counts: Int)
        fun onReady()
    }

    val stateManager = PetStateManager()
    val petAnimController = PetAnimationController()
    val petAvatarView = PetAvatarView(context)
    private val bubbleView = PetBubbleView(context)
    val petBubbleController = PetBubbleController(bubbleView, petAvatarView, stateManager)

    /** 贴边动画，AnimationEndListener 在结束时清空 */
    var runningAnimator: Animator? = null

    /**
     * HALF_SCREEN raises the top bound to half the layer's height, so setting this recomputes the
     * bounds.
     */
    var dragScope: PetDragScope = PetDragScope.FULL_SCREEN
        set(value) {
            field = value
            updateBounds()
        }

    /**
     * Converted to pixels and added to the bottom system inset in bottomInset.
     */
    var bottomExtraSafeDp: Float = 0f
        set(value) {
            field = value
            updateBounds()
        }

    var idlePlaybackMode: PetIdlePlaybackMode = PetIdlePlaybackMode.FIXED_RANDOM
        set(value) {
            field = value
            // A real change restarts the idle clip of a full-body pet.
            if (petAnimController.updatePlaybackMode(value) && stateManager.form == PetForm.PET && !stateManager.half) {
                petAnimController.start(petAvatarView.pagView)
            }
        }

    var bubbleMaxWidth: Int = 0
        set(value) {
            field = value
            petBubbleController.setMaxWidthPx(value)
        }

    private var listener: PetActionListener? = null
    private var info: PetFloatingInfoBean? = null
    private val readyActions = mutableListOf<() -> Unit>()
    private val density = resources.displayMetrics.density
    /**
     * The gap kept at either side when docked in full, e.g. 8 dp at density 3 is 24 px.
     */
    private val edgeMarginPx = (EDGE_MARGIN_DP * density).toInt()

    private val dragListener = PetDragTouchListener(
        petView = petAvatarView,
        stateManager = stateManager,
        onClickAction = { onPetClick() },
        onPressDown = { petBubbleController.dismissIfShown() },
        onDragMove = { y -> petBubbleController.updatePosition(y.toFloat()) },
        onDragEnd = { finalY, xVelocity -> onDragEnd(finalY, xVelocity) }
    )

    init {
        // Both children sit at top-start, so x, y and topMargin all count from the layer's
        // top-left corner.
        addView(petAvatarView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        bubbleView.visibility = View.GONE
        addView(bubbleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        petAvatarView.setOnTouchListener(dragListener)
        // Layout is when the size becomes known: bounds follow it, and actions queued before then
        // run here.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateBounds()
            runReadyActions()
        }
    }

    fun setPetActionListener(listener: PetActionListener?) {
        this.listener = listener
    }

    /** 布局完成（有尺寸）后执行，否则立即执行 */
    fun postOnReady(action: () -> Unit) {
        readyActions.add(action)
        // Already laid out, the queue runs on the next message loop pass; otherwise it waits for
        // the layout listener.
        if (isLaidOut && width > 0 && height > 0) post { runReadyActions() }
    }

    private fun runReadyActions() {
        if (width <= 0 || height <= 0 || readyActions.isEmpty()) return
        // The queue is copied and cleared first, so an action that queues another does not change
        // the list being run; the new one waits for the next layout or post.
        val actions = readyActions.toList()
        readyActions.clear()
        actions.forEach { it.invoke() }
    }

    /** 挂载并恢复状态后调用：刷新边界并通知就绪 */
    fun onAttached() {
        updateBounds()
        petBubbleController.refreshPosition()
        listener?.onReady()
    }

    fun applyInfo(info: PetFloatingInfoBean) {
        this.info = info
        // Level 0 or below is the egg, the same rule PetManager stores.
        stateManager.form = if (info.level <= 0) PetForm.EGG else PetForm.PET
    }

    /** 按当前形态重新播放 */
    fun refresh() {
        petAnimController.stopAnimation(petAvatarView.pagView)
        petAvatarView.reset()
        stateManager.displayMode = PetDisplayMode.PAG_IDLE
        if (stateManager.half) showAlone() else showBaseFull()
        when (stateManager.form) {
            PetForm.EGG -> petAvatarView.showEggAnimation()
            PetForm.PET -> petAnimController.start(petAvatarView.pagView)
        }
    }

    /** 设置宠物纵向位置（顶部距离，像素），限制在可拖动范围内 */
    fun setPositionY(y: Int) {
        val lp = petAvatarView.layoutParams as LayoutParams
        // maxOf keeps the range valid when the layer is too short: with minY 1000 and maxY 900 the
        // pet is set to 1000 instead of coerceIn throwing.
        lp.topMargin = y.coerceIn(minY(), maxOf(minY(), maxY()))
        petAvatarView.translationY = 0f
        petAvatarView.layoutParams = lp
        petBubbleController.refreshPosition(lp.topMargin)
    }

    /** 直接放到目标位置（贴边动画结束时调用） */
    fun applyPosition(x: Float, y: Float) {
        petAvatarView.x = x
        petAvatarView.y = y
        // Clears the flag snapTo sets, once the pet is at its place.
        stateManager.snapped = false
        petBubbleController.updatePosition(y)
    }

    /** 半身贴边：一半露出屏幕外并倾斜 */
    fun showAlone() {
        stateManager.half = true
        petBubbleController.hideBubble(false)
        petAvatarView.setHalfBodyRotation(true)
        val petWidth = petWidth()
        // Half the avatar goes off screen, e.g. layer 1080 px and pet 200 px on the right gives x
        // 980.
        petAvatarView.x = if (isOnLeft()) -petWidth / 2f else (width - petWidth / 2f)
    }

    /** 完整显示并贴靠最近的一侧 */
    fun showBaseFull() {
        stateManager.half = false
        petAvatarView.resetRotation()
        petAvatarView.x = sideX(isOnLeft())
    }

    /** 以自动隐藏气泡展示文本，返回是否真正展示 */
    fun showAutoHideBubble(content: String, durationMs: Long, onFinished: () -> Unit): Boolean {
        return petBubbleController.showWithAnimation(content, durationMs, onFinished)
    }

    /** 离开页面：收起气泡、停止动画 */
    fun pause() {
        runningAnimator?.cancel()
        runningAnimator = null
        petBubbleController.hideBubble(false)
        petAnimController.stopAnimation(petAvatarView.pagView)
        petAvatarView.stopPlayback()
    }

    fun release() {
        pause()
        petBubbleController.reset()
        readyActions.clear()
        listener = null
    }

    private fun onPetClick() {
        if (stateManager.half) {
            // A tap on the docked half body brings the full pet back.
            ServiceRegistry.getInstance().pet.setBoolean(UserInfoUtil.getInstance().storedUId, false)
            showBaseFull()
            return
        }
        val current = info ?: return
        // The notice is cleared on the local info only and listeners see a count of 0.
        if (current.petNotifyStatus != 0) {
            current.petNotifyStatus = 0
            listener?.onMessageCountChanged(0)
        }
        current.linkUrl?.takeIf { it.isNotBlank() }?.let { listener?.onOpenLink(it) }
    }

    private fun onDragEnd(finalY: Int, xVelocity: Float) {
        val userId = UserInfoUtil.getInstance().storedUId
        ServiceRegistry.getInstance().pet.setInt(userId, finalY)
        // A fast horizontal fling docks the pet as a half body on the side it was thrown to.
        if (abs(xVelocity) > FLING_VELOCITY_DP * density) {
            val toLeft = xVelocity < 0
            // Moving x first lets isOnLeft in showAlone pick the side thrown to instead of the
            // side the drag ended on.
            petAvatarView.x = sideX(toLeft)
            ServiceRegistry.getInstance().pet.setBoolean(userId, true)
            showAlone()
            return
        }
        snapTo(sideX(isOnLeft()), finalY.toFloat())
    }

    private fun snapTo(targetX: Float, targetY: Float) {
        runningAnimator?.cancel()
        stateManager.snapped = true
        // Only x is animated; y stays at the drag end, and each frame moves the bubble along.
        val animator = ObjectAnimator.ofFloat(petAvatarView, "x", petAvatarView.x, targetX).setDuration(SNAP_DURATION_MS)
        animator.addUpdateListener { petBubbleController.updatePosition(targetY) }
        animator.addListener(AnimationEndListener(Ref.BooleanRef(), this, targetX, targetY) {
            petBubbleController.refreshPosition()
        })
        // Kept so that pause or a newer snap can cancel it.
        runningAnimator = animator
        animator.start()
    }

    private fun updateBounds() {
        if (width <= 0 || height <= 0) return
        // The avatar may move from 0 to the width left beside it, never below 0.
        dragListener.setHorizontalBounds(0, maxOf(0, width - petWidth()))
        dragListener.setVerticalBounds(minY(), maxOf(minY(), maxY()))
        petBubbleController.setSafeArea(topInset(), bottomInset())
    }

    /**
     * rootWindowInsets is null while detached, which counts as no inset.
     */
    private fun topInset(): Int = rootWindowInsets?.systemWindowInsetTop ?: 0

    private fun bottomInset(): Int =
        (rootWindowInsets?.systemWindowInsetBottom ?: 0) + (bottomExtraSafeDp * density).toInt()

    /**
     * The highest top offset allowed, from under the status area or, for HALF_SCREEN, from the
     * layer's middle if that is lower.
     */
    private fun minY(): Int = if (dragScope == PetDragScope.HALF_SCREEN) maxOf(topInset(), height / 2) else topInset()

    /**
     * The lowest top offset that keeps the avatar above the bottom inset.
     */
    private fun maxY(): Int = height - bottomInset() - petHeight()

    /**
     * Before the avatar is measured, its PAG view's layout width stands in for its size.
     */
    private fun petWidth(): Int = petAvatarView.width.takeIf { it > 0 } ?: petAvatarView.pagView.layoutParams.width

    private fun petHeight(): Int = petAvatarView.height.takeIf { it > 0 } ?: petAvatarView.pagView.layoutParams.height

    /**
     * Compares the avatar's centre with the layer's centre.
     */
    private fun isOnLeft(): Boolean = petAvatarView.x + petWidth() / 2f < width / 2f

    private fun sideX(left: Boolean): Float =
        if (left) edgeMarginPx.toFloat() else (width - petWidth() - edgeMarginPx).toFloat().coerceAtLeast(0f)

    companion object {
        private const val EDGE_MARGIN_DP = 8f
        private const val FLING_VELOCITY_DP = 1500f
        private const val SNAP_DURATION_MS = 200L
    }
}
