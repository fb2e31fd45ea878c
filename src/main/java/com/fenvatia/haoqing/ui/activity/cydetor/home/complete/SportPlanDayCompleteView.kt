/*
 * A FrameLayout that inflates a layout holding three Lottie views and an index label, and plays a
 * three-step day-complete animation. setIndex is the entry point: it stores the index, builds a
 * fade-in for the label, and then starts all three Lottie steps. The label fade begins when step
 * one starts. When each step ends, the stored index and that step's enum go to the single end
 * listener, so that listener should be set before setIndex. Detaching resets the players and
 * cancels a running fade.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvatia.haoqing.cydetor.databinding.ItemSportPlanDayCompleteBinding
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer

class SportPlanDayCompleteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated in init with attachToParent true, so the layout's root becomes a child of this
     * view.
     */
    lateinit var binding: ItemSportPlanDayCompleteBinding
    /**
     * Each start call replaces the player, and outside code can only read it.
     */
    var animStep1: LottieAnimPlayer? = null
        private set
    var animStep2: LottieAnimPlayer? = null
        private set
    var animStep3: LottieAnimPlayer? = null
        private set
    private var animEndListener: ((complete: Int, step: SportPlanCompleteStepEnum) -> Unit)? = null
    private var stepAnimator: ObjectAnimator? = null

    /**
     * The step-end callbacks read this index when they fire, so calling setIndex again changes
     * what animations still running from an earlier call will report.
     */
    private var currentIndex: Int = 0


    init {
        binding = ItemSportPlanDayCompleteBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    /**
     * Lazy, so the same listener instance is reused every time step one plays. If no fade has been
     * built, stepAnimator is null and nothing fades in.
     */
    private val animStep1Listener: AnimatorListenerAdapter by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                stepAnimator?.apply {
                    start()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animEndListener?.invoke(
                    currentIndex,
                    SportPlanCompleteStepEnum.STEP_ONE
                )
            }
        }
    }

    private val animStep2Listener: AnimatorListenerAdapter by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animEndListener?.invoke(
                    currentIndex,
                    SportPlanCompleteStepEnum.STEP_TWO
                )
            }
        }
    }

    private val animStep3Listener: AnimatorListenerAdapter by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animEndListener?.invoke(
                    currentIndex,
                    SportPlanCompleteStepEnum.STEP_THREE
                )
            }
        }
    }

    /**
     * Only one listener is kept: a new one replaces the old, and null stops all callbacks.
     */
    fun setAnimEndListener(animEndListener: ((complete: Int, step: SportPlanCompleteStepEnum) -> Unit)?) {
        this.animEndListener = animEndListener
    }

    // 步骤1动画
    fun startStep1Animation() {
        // If this binding view is null, the step is skipped and animStep1 keeps its previous
        // player.
        binding.ltDayCompleteCourse1?.let {
            animStep1 = LottieAnimPlayer(it)
                .playPlanDayCompleteStep1()
                .addAnimatorListener(animStep1Listener)

        }
    }


    // 步骤2动画
    fun startStep2Animation() {
        binding.ltDayCompleteCourse2?.let {
            animStep2 = LottieAnimPlayer(it)
                .playPlanDayCompleteStep2()
                .addAnimatorListener(animStep2Listener)
        }
    }

    // 步骤3动画
    fun startStep3Animation() {
        binding.ltDayCompleteCourse3?.let {
            animStep3 = LottieAnimPlayer(it)
                .playPlanDayCompleteStep3()
                .addAnimatorListener(animStep3Listener)
        }
    }

    /**
     * Resets the three players and stops the fade so that nothing keeps animating after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animStep1?.resetAnimation()
        animStep2?.resetAnimation()
        animStep3?.resetAnimation()

        stepAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
    }

    fun setIndex(index: Int) {
        currentIndex = index
        // Update the text of the views
        binding.tvDayCompleteCourseIndex?.let { indexView ->
            indexView.text = "第${index + 1}节"
            // Fades alpha from 0 to 1 over 500 ms. Step one's start callback starts it, not this
            // method. A new animator replaces the previous one without cancelling it.
            stepAnimator = ObjectAnimator.ofFloat(indexView, "alpha", 0f, 1f)
                .apply {
                    duration = 500

                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // The label becomes visible only when the fade starts, so it first
                            // appears at the animator's starting alpha of 0.
                            indexView.visibility = View.VISIBLE
                        }
                    })
                }

        }
        // All three steps start one right after another here, so their timing relative to each
        // other comes from the animation assets and not from this code.
        startStep1Animation()
        startStep2Animation()
        startStep3Animation()
    }

}
