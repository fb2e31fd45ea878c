/*
 * A custom view for one course entry on the sport plan day-complete page. It inflates its layout
 * in init, but its animation parts exist only after setIndex runs, so setIndex must come before
 * any playback. setIndex sets the label text, builds a fade-in for that label, and wraps up to
 * three Lottie views in helpers that share lazily created listeners. Step one's start begins the
 * fade, and the end of each step reports the current index and step to the registered callback.
 * Detaching releases the helpers and stops a running fade.
 */
package com.fenvatia.scale.ui.activity.cydetor.home.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.scale.databinding.ItemSportPlanDayCompleteBinding
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper

/**
 * 自定义运动计划完成页课程
 */
class SportPlanDayCompleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    lateinit var binding: ItemSportPlanDayCompleteBinding

    /**
     * Stays null until setIndex finds the index label.
     */
    private var alphaAnimator: ObjectAnimator? = null

    /**
     * Callers can read the helpers to drive playback, but only this class assigns them; each stays
     * null before setIndex or when the binding has no matching view.
     */
    var animStep1: LottieAnimHelper? = null
        private set

    var animStep2: LottieAnimHelper? = null
        private set

    var animStep3: LottieAnimHelper? = null
        private set

    /**
     * Zero-based position that is passed to the callback; the label shows index + 1.
     */
    private var index = 0

    private var animEndListener: ((Int, SportPlanCompleteStepEnum) -> Unit)? = null

    init {
        binding = ItemSportPlanDayCompleteBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setAnimEndListener(listener: ((Int, SportPlanCompleteStepEnum) -> Unit)?) {
        animEndListener = listener
    }

    /**
     * Builds a helper only if the binding has the step one view, and attaches the shared step one
     * listener.
     */
    private fun initAnimStep1() {
        binding.ltDayCompleteCourse1?.let {
            animStep1 = LottieAnimHelper(it).loadCourseStep1().addAnimatorListener(animStep1Listener)
        }
    }

    private fun initAnimStep2() {
        binding.ltDayCompleteCourse2?.let {
            animStep2 = LottieAnimHelper(it).loadCourseStep2().addAnimatorListener(animStep2Listener)
        }
    }

    private fun initAnimStep3() {
        binding.ltDayCompleteCourse3?.let {
            animStep3 = LottieAnimHelper(it).loadCourseStep3().addAnimatorListener(animStep3Listener)
        }
    }

    /**
     * Because it is lazy, every helper built by repeated setIndex calls gets this same listener
     * instance.
     */
    private val animStep1Listener by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)

                // Starts the label fade at the same moment as step one's playback.
                alphaAnimator?.start()

            }

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

                // The index is read when the animation ends, so it is the value from the latest
                // setIndex call.
                animEndListener?.invoke(index, SportPlanCompleteStepEnum.STEP_ONE)
            }
        }
    }

    private val animStep2Listener by lazy {
        object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

                animEndListener?.invoke(index, SportPlanCompleteStepEnum.STEP_TWO)
            }
        }
    }

    private val animStep3Listener by lazy {
        object : AnimatorListenerAdapter() {


            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

                animEndListener?.invoke(index, SportPlanCompleteStepEnum.STEP_THREE)
            }
        }
    }


    /**
     * Releases all three helpers and stops the fade so a detached view does not keep animating;
     * cancel is called only while the fade is running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animStep1?.release()
        animStep2?.release()
        animStep3?.release()

        if (alphaAnimator != null && alphaAnimator!!.isRunning) {
            alphaAnimator!!.cancel()
        }
    }

    /**
     * For example, setIndex(0) sets the label to "第1节" and then builds the fade and the three step
     * helpers.
     */
    fun setIndex(index: Int) {
        this.index = index

        binding.tvDayCompleteCourseIndex?.let { tvIndex ->
            tvIndex.text = "第${index + 1}节"

            // A 500 ms fade of alpha from 0 to 1. It is only prepared here and starts when step
            // one's animation starts.
            alphaAnimator = ObjectAnimator.ofFloat(tvIndex, "alpha", 0F, 1F).setDuration(500L)
            alphaAnimator?.addListener(TextShowListener(tvIndex))
        }


        initAnimStep1()
        initAnimStep2()
        initAnimStep3()
    }

    /**
     * Sets the label to VISIBLE when the fade starts, whatever its visibility was before.
     */
    private class TextShowListener(private val view: TextView) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator?) {
            super.onAnimationStart(animation)
            view.visibility = View.VISIBLE
        }
    }

}
