/*
 * Plays idle interaction animations and a one-shot drinking animation on a PAGView. start chooses
 * a path by playback mode. Fixed-random loops one clip chosen once and shared by every controller.
 * Rotation switches to a different random clip every five seconds by reposting itself on the view.
 * isActive gates both paths, so cancelRotation or stopAnimation halts further rotation, and
 * playWithCallback cancels rotation before reporting completion through a listener it later
 * removes.
 */
package com.fenvatia.haoqing.pet.manager

import com.fenvatia.haoqing.pet.constants.PetIdlePlaybackMode
import kotlin.random.Random
import org.libpag.PAGView
import app.animation.pag.PetSkinManager

class PetAnimationController {

    companion object {
        private const val ROTATION_DELAY_MS = 5000L
        private const val DRINK_ANIMATION_FILE = "drinkingwater.pag"

        private val INTERACTION_FILES = listOf(
            "interaction1.pag",
            "interaction2.pag",
            "interaction3.pag"
        )

        // Shared by all instances so the fixed-random choice stays the same
        private var lastSelectedIndex: Int = -1

        /**
         * Clears the shared choice and draws a new one at once, so later fixed-random playback in
         * any instance uses the new clip.
         */
        fun refreshSelectedIndex() {
            lastSelectedIndex = -1
            resolveSelectedIndexOrRandom()
        }

        private fun resolveSelectedIndexOrRandom(): Int {
            // -1 or any out-of-range value triggers a fresh draw; once set, the same index is
            // returned until refreshSelectedIndex resets it.
            if (lastSelectedIndex !in INTERACTION_FILES.indices) {
                lastSelectedIndex = INTERACTION_FILES.indices.random(Random.Default)
            }
            return lastSelectedIndex
        }
    }

    private var rotationRunnable: Runnable? = null

    private var animationListener: PAGView.PAGViewListener? = null

    private var playbackMode: PetIdlePlaybackMode = PetIdlePlaybackMode.FIXED_RANDOM

    private var currentIndex = -1

    private var isActive = false

    /**
     * Returns true only when the mode actually changed; the new mode takes effect on the next
     * start call, not on the clip already playing.
     */
    fun updatePlaybackMode(mode: PetIdlePlaybackMode): Boolean {
        if (playbackMode == mode) return false
        playbackMode = mode
        return true
    }

    fun start(pagView: PAGView) {
        // Pending rotation is cleared before isActive is set, since cancelRotation itself resets
        // isActive to false.
        cancelRotation(pagView)
        isActive = true
        when (playbackMode) {
            PetIdlePlaybackMode.FIXED_RANDOM -> playFixedRandom(pagView)
            PetIdlePlaybackMode.ROTATION -> playNextInteraction(pagView)
        }
    }

    fun playWithCallback(pagView: PAGView, onComplete: () -> Unit) {
        cancelRotation(pagView)
        pagView.stop()
        val file = PetSkinManager.resourceProvider.loadPagFile(
            pagView.context,
            fileName = DRINK_ANIMATION_FILE
        )
        // A missing drink file still calls onComplete immediately, so the caller is not left
        // waiting.
        if (file == null) {
            onComplete.invoke()
            return
        }
        pagView.composition = file
        pagView.setRepeatCount(1)
        // Drops a listener left from an earlier call, so only the newest onComplete can fire.
        animationListener?.let { pagView.removeListener(it) }
        animationListener = object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {}
            override fun onAnimationEnd(view: PAGView?) {
                pagView.removeListener(this)
                animationListener = null
                onComplete.invoke()
            }

            // A cancelled animation removes the listener without calling onComplete.
            override fun onAnimationCancel(view: PAGView?) {
                pagView.removeListener(this)
                animationListener = null
            }

            override fun onAnimationRepeat(view: PAGView?) {}
            override fun onAnimationUpdate(view: PAGView?) {}
        }
        pagView.addListener(animationListener)
        pagView.play()
    }

    private fun playFixedRandom(pagView: PAGView) {
        if (!isActive) return
        currentIndex = PetAnimationController.resolveSelectedIndexOrRandom()
        playPagFile(pagView, INTERACTION_FILES[currentIndex])
    }

    private fun playPagFile(pagView: PAGView, fileName: String) {
        val file = PetSkinManager.resourceProvider.loadPagFile(pagView.context, fileName = fileName) ?: return
        pagView.composition = file
        // Repeat count 0 loops the clip until it is replaced or stopped; if the file is missing,
        // the current composition keeps playing.
        pagView.setRepeatCount(0)
        pagView.play()
    }

    private fun playNextInteraction(pagView: PAGView) {
        if (!isActive) return
        var nextIndex: Int
        // Redraws until the index differs from the current one, so with current 1 it keeps drawing
        // until 0 or 2; the size check stops a one-clip list from looping forever.
        do {
            nextIndex = INTERACTION_FILES.indices.random(Random.Default)
        } while (nextIndex == currentIndex && INTERACTION_FILES.size > 1)

        currentIndex = nextIndex
        playPagFile(pagView, INTERACTION_FILES[currentIndex])

        // Removes the previous runnable, so only one delayed rotation stays queued on the view.
        rotationRunnable?.let { pagView.removeCallbacks(it) }
        rotationRunnable = Runnable { playNextInteraction(pagView) }
        pagView.postDelayed(rotationRunnable, ROTATION_DELAY_MS)
    }

    /**
     * Without a view, nothing can be removed from it, but the stored runnable, listener and index
     * are still cleared.
     */
    fun stopAnimation(pagView: PAGView? = null) {
        cancelRotation(pagView)
        animationListener?.let { pagView?.removeListener(it) }
        animationListener = null
        // Resetting currentIndex lets the next rotation pick any clip.
        currentIndex = -1
    }

    fun cancelRotation(pagView: PAGView? = null) {
        isActive = false
        rotationRunnable?.let { pagView?.removeCallbacks(it) }
        rotationRunnable = null
    }
}
