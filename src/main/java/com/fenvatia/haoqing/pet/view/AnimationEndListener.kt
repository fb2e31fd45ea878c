/*
 * Listener that ends one move animation of a PetFloatingView. onAnimationCancel sets a shared
 * flag. onAnimationEnd, which the framework also calls after a cancel, reads that flag to decide
 * whether to snap the view to the target and run the callback.
 */
package com.fenvatia.haoqing.pet.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.jvm.internal.Ref

class AnimationEndListener(
        private val cancelled: Ref.BooleanRef,
        private val floatingView: PetFloatingView,
        private val targetX: Float,
        private val targetY: Float,
        private val onFinished: () -> Unit
    ) : AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) {
            cancelled.element = true
        }

        override fun onAnimationEnd(animation: Animator) {
            // 只清除仍指向本次动画的引用
            if (floatingView.runningAnimator === animation) {
                floatingView.runningAnimator = null
            }
            if (!cancelled.element) {
                floatingView.applyPosition(targetX, targetY)
                onFinished.invoke()
            }
        }
    }
