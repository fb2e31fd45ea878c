/*
 * Shows a fan of icon buttons around a pet avatar and animates them in and out, using a scrim
 * behind them to catch taps outside the menu. animateExpand builds one view per PetMenuItem, picks
 * a layout mode by testing whether the default layout would cross the vertical insets, then clamps
 * each target point into the container. The menu and locked flags on PetStateManager are shared
 * with the collapse path: expand and collapse each refuse to start while locked, and each clears
 * the lock when its last item's animation ends. Item clicks go through a per-id debounce before
 * reaching onMenuItemClick.
 */
package com.fenvatia.haoqing.pet.manager

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PointF
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.message2.PetMenuItem
import com.fenvatia.haoqing.pet.constants.PetDisplayMode
import com.fenvatia.haoqing.pet.view.PetAvatarView
import kotlin.math.roundToInt

/**
 * 宠物菜单管理器。
 */
class PetMenuController(
    private val context: Context,
    private val container: FrameLayout,
    private val avatarView: PetAvatarView,
    private val stateManager: PetStateManager,
    private val onMenuItemClick: (PetMenuItem) -> Unit,
    private val onOutsideMenuClick: () -> Unit
) {
    /**
     * Added at child index 0 of the container while the menu is open, and null otherwise.
     */
    private var scrimView: View? = null

    /**
     * Margins in pixels kept clear of the container edges, never negative; they are only read when
     * positions are computed on the next expand.
     */
    private var insetX: Int = 0
    private var insetY: Int = 0

    private var items: List<PetMenuItem> = emptyList()
    /**
     * One view per item in items order, so computePositions results line up with it by index.
     */
    private val itemViews = mutableListOf<View>()
    /**
     * Last accepted click time per item id, from SystemClock.elapsedRealtime; emptied on each
     * expand.
     */
    private val lastClickTimes = mutableMapOf<String, Long>()

    /**
     * Must stay above the pixel fields below, because property initializers run in declaration
     * order and dpToPx reads density.
     */
    private val density = context.resources.displayMetrics.density
    /**
     * Rounded pixel sizes; with density 2.75, 46dp becomes 126.5 and rounds to 127.
     */
    private val defaultItemWidth = dpToPx(DEFAULT_ITEM_WIDTH_DP)
    private val notifyItemWidth = dpToPx(NOTIFY_WIDTH_DP)
    private val itemHeight = dpToPx(ITEM_HEIGHT_DP)
    private val feedInset = dpToPxFloat(MARGIN_SMALL_DP)
    private val notifyOffset = dpToPxFloat(NOTIFY_OFFSET_DP)
    private val hideOffset = dpToPxFloat(HIDE_OFFSET_DP)
    private val feedGap = dpToPxFloat(FEED_OFFSET_DP)
    private val notifyGap = dpToPxFloat(MARGIN_LARGE_DP)
    private val hideGap = dpToPxFloat(HIDE_GAP_DP)
    private val itemSpacing = dpToPxFloat(ITEM_SPACING_DP)

    /**
     * Rebinds open item views by index without creating or removing any, so new or dropped items
     * only change the view count on the next expand.
     */
    fun setItems(nextItems: List<PetMenuItem>) {
        items = nextItems
        bindItemViews()
    }

    fun setInsets(horizontal: Int, vertical: Int) {
        insetX = horizontal.coerceAtLeast(0)
        insetY = vertical.coerceAtLeast(0)
    }

    /**
     * Does nothing while an animation holds the lock or the menu is already open.
     */
    fun animateExpand() {
        if (stateManager.locked || stateManager.menu) return
        stateManager.locked = true
        stateManager.menu = true
        avatarView.show()
        stateManager.displayMode = PetDisplayMode.PAG_IDLE

        // A fresh open starts with no debounce history, so the first tap on each item is accepted.
        lastClickTimes.clear()
        // The scrim goes in before the items so it sits beneath them and catches taps everywhere
        // else.
        addScrim()
        createItemViews()
        // With no items nothing is shown, so both flags and the scrim are rolled back and the
        // caller is told through the outside-click callback.
        if (itemViews.isEmpty()) {
            stateManager.menu = false
            stateManager.locked = false
            removeScrim()
            onOutsideMenuClick()
            return
        }

        val centerX = avatarView.x + avatarView.width / 2f
        val centerY = avatarView.y + avatarView.height / 2f
        val targetPositions = computePositions(items)

        itemViews.forEachIndexed { index, view ->
            val itemWidth = getViewItemWidth(view)
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.scaleX = 0f
            view.scaleY = 0f
            // Each item starts centered on the avatar and grows outward to its target.
            view.x = centerX - itemWidth / 2f
            view.y = centerY - itemHeight / 2f

            val targetPosition = targetPositions[index]
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, "x", view.x, targetPosition.x),
                    ObjectAnimator.ofFloat(view, "y", view.y, targetPosition.y),
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
                )
                duration = SHOW_DURATION_MS
                // Items start one after another, 30ms apart: the third item (index 2) waits 60ms.
                startDelay = index * SHOW_STAGGER_MS
                interpolator = OvershootInterpolator(1f)
                // Only the last item, which starts last and so finishes last, releases the lock.
                if (index == itemViews.size - 1) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            stateManager.locked = false
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
            animatorSet.start()
        }
    }

    /**
     * The default target x is read from the avatar when the call is made; items always shrink
     * toward the avatar's vertical center.
     */
    fun animateCollapseTo(x: Float = avatarView.x + avatarView.width / 2f, onDone: (() -> Unit)? = null) {
        // While locked this returns without calling onDone.
        if (stateManager.locked) return
        if (!stateManager.menu) {
            onDone?.invoke()
            return
        }

        stateManager.locked = true
        val centerX = x
        val centerY = avatarView.y + avatarView.height / 2f

        // Iterates over a copy because the end listener clears itemViews.
        itemViews.toList().forEachIndexed { index, view ->
            val itemWidth = getViewItemWidth(view)
            val animatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, "x", view.x, centerX - itemWidth / 2f),
                    ObjectAnimator.ofFloat(view, "y", view.y, centerY - itemHeight / 2f),
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                    ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
                )
                duration = HIDE_DURATION_MS
                startDelay = index * HIDE_STAGGER_MS
                // When the last item finishes, flags are cleared before the views and scrim are
                // removed and onDone runs.
                if (index == itemViews.size - 1) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            stateManager.menu = false
                            stateManager.locked = false
                            removeItemViews()
                            removeScrim()
                            onDone?.invoke()
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
            animatorSet.start()
        }
    }

    /**
     * Collapses into the avatar center, then puts the pet back into its idle display mode.
     */
    fun collapse() {
        animateCollapseTo { resetPetIdle() }
    }

    /**
     * Returns the list last passed to setItems.
     */
    fun getItems(): List<PetMenuItem> = items

    /**
     * Removes the views at once, with no animation, and leaves the stateManager flags as they are.
     */
    fun clearAll() {
        removeItemViews()
        removeScrim()
    }

    private fun resetPetIdle() {
        stateManager.displayMode = PetDisplayMode.PAG_IDLE
    }

    /**
     * Removes any earlier item views first, so repeated expands never stack duplicate items.
     */
    private fun createItemViews() {
        removeItemViews()
        items.forEach { item ->
            val itemWidth = itemWidthFor(item)
            val itemContainer = FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    itemWidth,
                    itemHeight
                )
                // Hidden until animateExpand sets position and scale, so nothing flashes at the
                // origin.
                visibility = View.INVISIBLE
            }

            val imageView = ImageView(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setImageResource(item.iconRes)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }

            itemContainer.addView(imageView)
            bindItemView(itemContainer, item)
            itemContainer.setOnClickListener { view ->
                // 优先使用视图上绑定的最新菜单项，并对同一菜单项做点击防抖
                val clickedItem = view.tag as? PetMenuItem ?: item
                if (!isClickAllowed(clickedItem.id)) return@setOnClickListener
                onMenuItemClick(clickedItem)
            }
            // Added after the scrim, so items draw and receive touches above it.
            container.addView(itemContainer)
            itemViews.add(itemContainer)
        }
    }

    private fun bindItemViews() {
        itemViews.forEachIndexed { index, view ->
            items.getOrNull(index)?.let { item ->
                bindItemView(view, item)
            }
        }
    }

    /**
     * Holds the item in the tag, resizes the view for that item's width, swaps the icon in the
     * first child and sets the accessibility label.
     */
    private fun bindItemView(view: View, item: PetMenuItem) {
        view.tag = item
        // Assigning layoutParams back, not just mutating them, makes the view request a new
        // layout.
        view.layoutParams = view.layoutParams.apply {
            width = itemWidthFor(item)
            height = itemHeight
        }
        (view as? FrameLayout)?.getChildAt(0)?.let { child ->
            if (child is ImageView) {
                child.setImageResource(item.iconRes)
            }
        }
        view.contentDescription = view.context.getString(item.labelRes)
    }

    private fun addScrim() {
        removeScrim()

        scrimView = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(SCRIM_COLOR)
            // Being clickable lets the scrim consume touches, so the views beneath it do not
            // receive them while the menu is open.
            isClickable = true
            isFocusable = true
            setOnClickListener {
                onOutsideMenuClick()
            }
        }
        // Index 0 places the scrim under every existing child of the container.
        container.addView(scrimView, 0)
    }

    private fun removeItemViews() {
        itemViews.forEach { container.removeView(it) }
        itemViews.clear()
    }

    private fun removeScrim() {
        scrimView?.let { container.removeView(it) }
        scrimView = null
    }

    /**
     * Returns one top-left point per item, in item order; every item uses the same layout mode.
     */
    private fun computePositions(menuItems: List<PetMenuItem>): List<PointF> {
        if (menuItems.isEmpty()) return emptyList()

        val petX = avatarView.x
        val petY = avatarView.y
        val petBottom = petY + avatarView.height
        val centerX = petX + avatarView.width / 2f
        val centerY = petY + avatarView.height / 2f
        val minX = insetX.toFloat()
        // maxY is the lowest y an item may reach, insetY above the container bottom.
        val maxY = getContainerHeightPx() - insetY.toFloat()
        val containerWidth = getContainerWidthPx().toFloat()

        val layoutMode = chooseLayoutMode(
            menuItems = menuItems,
            anchorRight = petX,
            anchorTop = petY,
            anchorBottom = petBottom,
            anchorCenterX = centerX,
            anchorCenterY = centerY,
            maxVisibleTop = insetY.toFloat(),
            maxVisibleY = maxY
        )
        return menuItems.mapIndexed { index, item ->
            val rawPosition = computePosition(
                item = item,
                index = index,
                mode = layoutMode,
                petX = petX,
                petY = petY,
                petBottom = petBottom,
                centerX = centerX,
                centerY = centerY
            )
            val itemWidth = itemWidthFor(item)
            clampPosition(rawPosition, itemWidth, minX, maxY, containerWidth)
        }
    }

    /**
     * Lays the items out in DEFAULT mode and checks whether any would cross the top inset or the
     * bottom limit.
     */
    private fun chooseLayoutMode(
        menuItems: List<PetMenuItem>,
        anchorRight: Float,
        anchorTop: Float,
        anchorBottom: Float,
        anchorCenterX: Float,
        anchorCenterY: Float,
        maxVisibleTop: Float,
        maxVisibleY: Float
    ): MenuLayoutMode {
        val defaultPositions = menuItems.mapIndexed { index, item ->
            computePosition(
                item = item,
                index = index,
                mode = MenuLayoutMode.DEFAULT,
                petX = anchorRight,
                petY = anchorTop,
                petBottom = anchorBottom,
                centerX = anchorCenterX,
                centerY = anchorCenterY
            )
        }
        val overflowsTop = defaultPositions.any { position -> position.y < maxVisibleTop }
        val overflowsBottom = defaultPositions.any { position -> position.y + itemHeight > maxVisibleY }

        return when {
            // When both edges overflow, the half of the visible band holding the avatar center
            // decides: with top 0, bottom 2000 and center 800, 800 <= 1000 gives TOP_BOUNDARY.
            overflowsTop && overflowsBottom -> {
                if (anchorCenterY <= (maxVisibleTop + maxVisibleY) / 2f) {
                    MenuLayoutMode.TOP_BOUNDARY
                } else {
                    MenuLayoutMode.BOTTOM_BOUNDARY
                }
            }
            overflowsTop -> MenuLayoutMode.TOP_BOUNDARY
            overflowsBottom -> MenuLayoutMode.BOTTOM_BOUNDARY
            else -> MenuLayoutMode.DEFAULT
        }
    }

    private fun computePosition(
        item: PetMenuItem,
        index: Int,
        mode: MenuLayoutMode,
        petX: Float,
        petY: Float,
        petBottom: Float,
        centerX: Float,
        centerY: Float
    ): PointF {
        return when (mode) {
            MenuLayoutMode.DEFAULT -> defaultPosition(item, index, petX, petY, petBottom, centerY)
            MenuLayoutMode.TOP_BOUNDARY -> topBoundaryPosition(item, index, petX, petY, petBottom, centerX)
            MenuLayoutMode.BOTTOM_BOUNDARY -> bottomBoundaryPosition(item, index, petX, petY, petBottom, centerX, centerY)
        }
    }

    /**
     * Layout for an avatar near the bottom: hide and notify sit left of the avatar, ending above
     * its bottom edge by their gaps, and feed sits above the avatar, centered on it.
     */
    private fun bottomBoundaryPosition(
        item: PetMenuItem,
        index: Int,
        petX: Float,
        petY: Float,
        petBottom: Float,
        centerX: Float,
        centerY: Float
    ): PointF {
        val itemWidth = itemWidthFor(item)
        return when (item.id) {
            "hide" -> PointF(
                petX - itemWidth,
                petBottom - hideGap - itemHeight
            )
            "feed" -> PointF(
                centerX - itemWidth / 2f,
                petY - feedGap - itemHeight
            )
            "notify" -> PointF(
                petX - itemWidth,
                petBottom - notifyGap - itemHeight
            )
            else -> fallbackPosition(item, index, petX, centerY)
        }
    }

    /**
     * Normal layout: hide sits below the avatar and feed above it, both centered on its left edge;
     * notify sits left of it, centered vertically.
     */
    private fun defaultPosition(
        item: PetMenuItem,
        index: Int,
        petX: Float,
        petY: Float,
        petBottom: Float,
        centerY: Float
    ): PointF {
        val itemWidth = itemWidthFor(item)
        return when (item.id) {
            "hide" -> PointF(
                petX - itemWidth / 2f,
                petBottom
            )
            "feed" -> PointF(
                petX - itemWidth / 2f,
                petY - itemHeight
            )
            "notify" -> PointF(
                petX - itemWidth,
                centerY - itemHeight / 2f
            )
            else -> fallbackPosition(item, index, petX, centerY)
        }
    }

    /**
     * Layout for an avatar near the top: hide goes below the avatar, centered on it, while feed
     * and notify go left of it at different distances below its top.
     */
    private fun topBoundaryPosition(
        item: PetMenuItem,
        index: Int,
        petX: Float,
        petY: Float,
        petBottom: Float,
        centerX: Float
    ): PointF {
        val itemWidth = itemWidthFor(item)
        return when (item.id) {
            "hide" -> PointF(
                centerX - itemWidth / 2f,
                petBottom + hideOffset
            )
            "feed" -> PointF(
                petX - itemWidth,
                petY + feedInset
            )
            "notify" -> PointF(
                petX - itemWidth,
                petY + notifyOffset
            )
            else -> fallbackPosition(item, index, petX, petY + itemHeight / 2f)
        }
    }

    /**
     * Stacks items with unknown ids in a column left of the avatar, spaced one step (itemHeight +
     * itemSpacing) apart around centerY.
     */
    private fun fallbackPosition(
        item: PetMenuItem,
        index: Int,
        petX: Float,
        centerY: Float
    ): PointF {
        val itemWidth = itemWidthFor(item)
        // Uses the size of items; at density 1 with 3 items the step is 58, so index 0 is 1.5
        // steps up (-87) and index 2 is 0.5 steps down (+29).
        val offset = (index - items.size / 2f) * (itemHeight + itemSpacing)
        return PointF(
            petX - itemWidth,
            centerY - itemHeight / 2f + offset
        )
    }

    /**
     * Keeps the item inside the insets: x between insetX and containerWidth - insetX - itemWidth,
     * y between insetY and maxY - itemHeight.
     */
    private fun clampPosition(
        position: PointF,
        itemWidth: Int,
        minX: Float,
        maxY: Float,
        containerWidth: Float
    ): PointF {
        val minY = insetY.toFloat()
        // The upper bounds are raised to the lower ones when the container is too small, because
        // coerceIn throws if max is below min; with width 1080, inset 24 and item 144, x stays
        // within 24..912.
        val maxViewX = (containerWidth - minX - itemWidth).coerceAtLeast(minX)
        val maxViewY = (maxY - itemHeight).coerceAtLeast(minY)
        return PointF(
            position.x.coerceIn(minX, maxViewX),
            position.y.coerceIn(minY, maxViewY)
        )
    }

    /**
     * Only notify items get the wider width; every other id uses the default.
     */
    private fun itemWidthFor(item: PetMenuItem): Int {
        return if (item.id == "notify") notifyItemWidth else defaultItemWidth
    }

    private fun getViewItemWidth(view: View): Int {
        // A view with no PetMenuItem tag is treated as default width.
        return (view.tag as? PetMenuItem)?.let(::itemWidthFor) ?: defaultItemWidth
    }

    private fun getScreenHeight(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    private fun getScreenWidth(): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }

    /**
     * Before the first layout the container reports 0, so the display size is used instead.
     */
    private fun getContainerHeightPx(): Int {
        return container.height.takeIf { it > 0 } ?: getScreenHeight()
    }

    private fun getContainerWidthPx(): Int {
        return container.width.takeIf { it > 0 } ?: getScreenWidth()
    }

    private fun dpToPx(dp: Float): Int = (dp * density).roundToInt()

    private fun dpToPxFloat(dp: Float): Float = dp * density

    /**
     * Debounce per id: after an accepted tap at 10000ms, a tap at 10300 is rejected (300 < 500)
     * and one at 10600 is accepted; rejected taps do not move the window.
     */
    private fun isClickAllowed(id: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[id] ?: 0L
        if (now - last < CLICK_DEBOUNCE_MS) return false
        lastClickTimes[id] = now
        return true
    }

    companion object {
        private const val NOTIFY_WIDTH_DP = 54f
        private const val ITEM_HEIGHT_DP = 46f
        private const val MARGIN_SMALL_DP = 16f
        private const val MARGIN_LARGE_DP = 87f
        private const val HIDE_OFFSET_DP = 25f
        private const val FEED_OFFSET_DP = 25f
        private const val NOTIFY_OFFSET_DP = 87f
        private const val HIDE_GAP_DP = 16f
        private const val ITEM_SPACING_DP = 12f
        private const val SHOW_DURATION_MS = 300L
        private const val HIDE_DURATION_MS = 200L
        private const val SHOW_STAGGER_MS = 30L
        private const val HIDE_STAGGER_MS = 20L
        private const val CLICK_DEBOUNCE_MS = 500L
        private const val DEFAULT_ITEM_WIDTH_DP = 48f
        private const val SCRIM_COLOR = 0x99000000.toInt()
    }

    /**
     * DEFAULT is used when no item crosses a vertical limit; each other mode names the edge its
     * layout keeps items away from.
     */
    private enum class MenuLayoutMode {
        DEFAULT,
        TOP_BOUNDARY,
        BOTTOM_BOUNDARY
    }
}
