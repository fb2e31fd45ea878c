/*
 * Turns touch events on the pet view into presses, taps and drags. onTouch routes each event by
 * the flags in the shared PetStateManager. A snapped state swallows the whole gesture, and the
 * half and menu states only report presses and taps. Otherwise DOWN records the start point, MOVE
 * starts a drag once the finger passes the touch slop and then moves the view inside the bounds,
 * and UP or CANCEL either clicks or settles. Settling stores the clamped y as the FrameLayout
 * topMargin and passes it, with the horizontal fling velocity, to onDragEnd. Until the bounds
 * setters run, every bound is zero, so a drag pins the view at 0,0.
 */
package com.fenvatia.haoqing.pet.manager

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import logging.Logger
import kotlin.math.abs

class PetDragTouchListener(
    private val petView: View,
    private val stateManager: PetStateManager,
    private val onClickAction: () -> Unit,
    private val onPressDown: () -> Unit = {},
    private val onDragMove: (Int) -> Unit,
    private val onDragEnd: (finalY: Int, xVelocity: Float) -> Unit
) : View.OnTouchListener {

    companion object {
        private const val TAG = "PetDragDebug"
    }

    // Distance in pixels, scaled for the device, that the finger must travel from the DOWN point
    // on one axis before movement counts as a drag.
    private val touchSlop = ViewConfiguration.get(petView.context).scaledTouchSlop

    // Gives short labels for log lines; any other action is printed as its integer code.
    private fun actionName(action: Int): String {
        return when (action) {
            android.view.MotionEvent.ACTION_DOWN -> "DOWN"
            android.view.MotionEvent.ACTION_MOVE -> "MOVE"
            android.view.MotionEvent.ACTION_UP -> "UP"
            android.view.MotionEvent.ACTION_CANCEL -> "CANCEL"
            else -> action.toString()
        }
    }

    // The last* values are the finger position at the last applied move and give incremental
    // deltas. The down* values stay fixed from DOWN and are used only for the slop check.
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    // True from the slop crossing until UP or CANCEL; the snap suppression handlers also clear it.
    private var isDragging = false
    // Set when a gesture begins while snapped. While it is set, onTouch sends every event to
    // handleSnapSuppressMove until UP or CANCEL clears it, so the rest of that gesture can never
    // become a drag or a click, even if snapped changes meanwhile.
    private var snapSuppressed = false

    // Parent pixel bounds for the view's x and y; after the setters, each max is never below its
    // min.
    private var minX = 0
    private var minY = 0
    private var maxX = 0
    private var maxY = 0

    // Lives for one normal gesture: it is created at DOWN, fed on MOVE and UP, and recycled when
    // the gesture ends. Otherwise it is null, and currentVelocityX then returns 0.
    private var velocityTracker: VelocityTracker? = null

    // Recycling first means a DOWN that arrives without an earlier UP does not leave a tracker
    // behind.
    private fun startVelocityTracking(event: MotionEvent) {
        recycleVelocityTracker()
        velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    // computeCurrentVelocity(1000) reports pixels per second, so 120 px moved over the last 100 ms
    // reads as about 1200. This works only while the tracker exists, which is why settle runs
    // before recycleVelocityTracker.
    private fun currentVelocityX(): Float {
        val tracker = velocityTracker ?: return 0f
        tracker.computeCurrentVelocity(1000)
        return tracker.xVelocity
    }

    fun setHorizontalBounds(minX: Int, maxX: Int) {
        this.minX = minX
        // The coercion keeps coerceIn from getting an empty range, which would throw. For example,
        // setHorizontalBounds(100, 40) stores 100..100, which pins x at 100.
        this.maxX = maxX.coerceAtLeast(minX)
        Logger.tag(TAG).log(
            "setHorizontalBounds left=%s right=%s coercedRight=%s petX=%s translationX=%s",
            minX,
            maxX,
            this.maxX,
            petView.x,
            petView.translationX
        )
    }

    fun setVerticalBounds(minY: Int, maxY: Int) {
        this.minY = minY
        // Same coercion as the horizontal bounds, so minY..maxY is never empty in MOVE or settle.
        this.maxY = maxY.coerceAtLeast(minY)
        Logger.tag(TAG).log(
            "setVerticalBounds top=%s bottom=%s coercedBottom=%s petY=%s topMargin=%s translationY=%s",
            minY,
            maxY,
            this.maxY,
            petView.y,
            (petView.layoutParams as? FrameLayout.LayoutParams)?.topMargin,
            petView.translationY
        )
    }

    // Settles any drag in progress. If this first event already ends the gesture, the flag stays
    // clear, so the next gesture checks snapped again.
    private fun handleSnapSuppressStart(event: MotionEvent) {
        if (isDragging) {
            stateManager.dragging = false
            settle()
        }
        isDragging = false
        recycleVelocityTracker()
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                snapSuppressed = false
                handleSnapSuppressEnd(event)
            }

            else -> {
                // From now on, onTouch checks snapSuppressed first and routes every later event of
                // this gesture to handleSnapSuppressMove.
                snapSuppressed = true
                Logger.tag(TAG).log(
                    "SNAP_SUPPRESS_START action=%s rawX=%s rawY=%s petX=%s petY=%s topMargin=%s snap=%s",
                    actionName(event.actionMasked),
                    event.rawX,
                    event.rawY,
                    petView.x,
                    petView.y,
                    (petView.layoutParams as? FrameLayout.LayoutParams)?.topMargin,
                    stateManager.snapped
                )
            }
        }
    }

    private fun handleSnapSuppressMove(event: MotionEvent) {
        // Every suppressed event clears the drag flag and the tracker again, so nothing from this
        // gesture can reach settle or onClickAction.
        isDragging = false
        recycleVelocityTracker()
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                snapSuppressed = false
                handleSnapSuppressEnd(event)
            }

            else -> {
                Logger.tag(TAG).log(
                    "SNAP_SUPPRESS_MOVE action=%s rawX=%s rawY=%s petX=%s petY=%s topMargin=%s snap=%s",
                    actionName(event.actionMasked),
                    event.rawX,
                    event.rawY,
                    petView.x,
                    petView.y,
                    (petView.layoutParams as? FrameLayout.LayoutParams)?.topMargin,
                    stateManager.snapped
                )
            }
        }
    }

    // Only logs; callers have already cleared snapSuppressed.
    private fun handleSnapSuppressEnd(event: MotionEvent) {
        Logger.tag(TAG).log(
            "SNAP_SUPPRESS_END action=%s rawX=%s rawY=%s petX=%s petY=%s topMargin=%s snap=%s",
            actionName(event.actionMasked),
            event.rawX,
            event.rawY,
            petView.x,
            petView.y,
            (petView.layoutParams as? FrameLayout.LayoutParams)?.topMargin,
            stateManager.snapped
        )
    }

    // Moves the view's layout position to the clamped y and zeroes translationY, then reports the
    // result. With bounds [0, 800] and petView.y at 850, finalY is 800. The velocity is read here,
    // before the callers recycle the tracker.
    private fun settle() {
        // A hard cast: settle requires FrameLayout.LayoutParams, and any other type throws
        // ClassCastException.
        val lp = petView.layoutParams as FrameLayout.LayoutParams
        val finalY = petView.y.toInt().coerceIn(minY, maxY)
        val xVelocity = currentVelocityX()
        Logger.tag(TAG).log(
            "SETTLE petY=%s finalY=%s oldTopMargin=%s bounds=[%s,%s] xVelocity=%s",
            petView.y,
            finalY,
            lp.topMargin,
            minY,
            maxY,
            xVelocity
        )
        // y equals top plus translationY. With top 300 and translationY 250, y is 550 and finalY
        // is 550, so dy is 250. Top becomes 550 and translationY becomes 0, so the view does not
        // jump.
        val currentTop = petView.top
        val dy = finalY - currentTop
        if (dy != 0) {
            petView.offsetTopAndBottom(dy)
        }
        petView.translationY = 0f
        // The y is written into topMargin so that the next layout pass keeps the view where the
        // drag left it.
        lp.topMargin = finalY
        petView.layoutParams = lp
        onDragEnd(finalY, xVelocity)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // This is checked before snapped, so a gesture that started snapped stays swallowed even
        // if snapped is cleared mid-gesture.
        if (snapSuppressed) {
            handleSnapSuppressMove(event)
            return true
        }
        // Reached only by the first event seen while snapped.
        if (stateManager.snapped) {
            handleSnapSuppressStart(event)
            return true
        }

        // In half mode no drag is possible, and UP fires onClickAction without checking canClick
        // or locked. Half takes precedence when menu is also set, and actions not listed fall
        // through.
        if (stateManager.half) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onPressDown()
                    recycleVelocityTracker()
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    recycleVelocityTracker()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    recycleVelocityTracker()
                    onClickAction()
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    recycleVelocityTracker()
                    return true
                }
            }
        }

        // Same as half mode, except the tap is dropped while locked.
        if (stateManager.menu) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    onPressDown()
                    recycleVelocityTracker()
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    recycleVelocityTracker()
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    recycleVelocityTracker()
                    if (!stateManager.locked) {
                        onClickAction()
                    }
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    recycleVelocityTracker()
                    return true
                }
            }
        }

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val lp = petView.layoutParams as? FrameLayout.LayoutParams
                Logger.tag(TAG).log(
                    "DOWN rawX=%s rawY=%s petX=%s petY=%s topMargin=%s bounds=[%s,%s,%s,%s] half=%s menu=%s bubble=%s snap=%s",
                    event.rawX,
                    event.rawY,
                    petView.x,
                    petView.y,
                    lp?.topMargin,
                    minX,
                    minY,
                    maxX,
                    maxY,
                    stateManager.half,
                    stateManager.menu,
                    stateManager.bubble,
                    stateManager.snapped
                )
                // Both pairs start at the touch point; the last* pair then advances only while
                // dragging.
                lastRawX = event.rawX
                downRawX = event.rawX
                lastRawY = event.rawY
                downRawY = event.rawY
                isDragging = false
                // Fires on every DOWN, before it is known whether the gesture becomes a tap or a
                // drag.
                onPressDown()

                startVelocityTracking(event)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // dx and dy are measured from the last applied position, not from the DOWN point.
                velocityTracker?.addMovement(event)
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY

                // Each axis is tested on its own, not by diagonal distance. With a slop of 24, a
                // move of 20 in x and 20 in y is still not a drag. lastRaw is not updated before
                // the drag starts, so the first dx and dy include the whole slop distance and the
                // view catches up to the finger.
                if (!isDragging && (abs(event.rawY - downRawY) > touchSlop || abs(event.rawX - downRawX) > touchSlop)) {
                    isDragging = true
                    stateManager.dragging = true
                    Logger.tag(TAG).log(
                        "START_DRAG rawX=%s rawY=%s downX=%s downY=%s totalDx=%s totalDy=%s touchSlop=%s petX=%s petY=%s",
                        event.rawX,
                        event.rawY,
                        downRawX,
                        downRawY,
                        event.rawX - downRawX,
                        event.rawY - downRawY,
                        touchSlop,
                        petView.x,
                        petView.y
                    )
                }

                if (isDragging) {
                    val oldX = petView.x
                    val oldY = petView.y
                    // lastRaw advances even when clamping eats part of a delta. After the finger
                    // overshoots an edge by 50 and comes back, the view moves at once and stays 50
                    // px offset from the finger.
                    val newX = (petView.x + dx).coerceIn(minX.toFloat(), maxX.toFloat())
                    val newY = (petView.y + dy).coerceIn(minY.toFloat(), maxY.toFloat())
                    petView.x = newX
                    petView.y = newY
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    Logger.tag(TAG).log(
                        "MOVE rawX=%s rawY=%s dx=%s dy=%s oldX=%s oldY=%s newX=%s newY=%s bounds=[%s,%s,%s,%s]",
                        event.rawX,
                        event.rawY,
                        dx,
                        dy,
                        oldX,
                        oldY,
                        newX,
                        newY,
                        minX,
                        minY,
                        maxX,
                        maxY
                    )
                    // Receives the clamped y truncated to an Int, which is the same value settle
                    // would clamp.
                    onDragMove(newY.toInt())
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                velocityTracker?.addMovement(event)
                val lp = petView.layoutParams as? FrameLayout.LayoutParams
                Logger.tag(TAG).log(
                    "UP rawX=%s rawY=%s isDragging=%s petX=%s petY=%s topMargin=%s canClick=%s",
                    event.rawX,
                    event.rawY,
                    isDragging,
                    petView.x,
                    petView.y,
                    lp?.topMargin,
                    stateManager.canClick
                )
                // Not dragging means a tap, and it clicks only when canClick allows.
                if (!isDragging) {
                    if (stateManager.canClick) onClickAction()
                } else {
                    // The shared dragging flag is cleared before settle, so onDragEnd sees the
                    // state as no longer dragging.
                    stateManager.dragging = false
                    settle()
                }
                // Reset on both paths so the next DOWN starts clean.
                isDragging = false
                recycleVelocityTracker()
                return true
            }

            // A cancelled drag still settles, but a cancelled tap never clicks.
            MotionEvent.ACTION_CANCEL -> {
                Logger.tag(TAG).log(
                    "CANCEL isDragging=%s petX=%s petY=%s topMargin=%s",
                    isDragging,
                    petView.x,
                    petView.y,
                    (petView.layoutParams as? FrameLayout.LayoutParams)?.topMargin
                )
                if (isDragging) {
                    stateManager.dragging = false
                    settle()
                }
                isDragging = false
                recycleVelocityTracker()
                return true
            }

            else -> return false
        }
    }
}
