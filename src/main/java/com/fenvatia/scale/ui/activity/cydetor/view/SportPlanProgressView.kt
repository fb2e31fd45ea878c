/*
 * Shows a sport plan day's completion as a progress bar that animates toward the day's percentage
 * against a fixed completion threshold of 70. A scale bar is widened in step with the bar, and a
 * target icon switches to a complete image when the animation ends at or above that threshold.
 * bindData feeds animateProgress, which builds an AnimatorSet whose update callback drives
 * onProgressUpdate and updateScaleWidth, and animatedProgress and cancelled are shared between
 * these callbacks. The child view fields are filled only in onFinishInflate, so until it runs the
 * null-safe calls skip every update to them.
 */
package com.fenvatia.scale.ui.activity.cydetor.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.LayoutSportPlanHomeProgressViewBinding
import com.fenvatia.scale.ui.activity.cydetor.home.complete.SportPlanDayCompleteBean
import com.fenvatia.scale.ui.view.ProgressView

import kotlin.math.ceil

import unnamed.DimensionUtils

class SportPlanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout in init, so the children already exist when onFinishInflate
     * reads them.
     */
    lateinit var vb: LayoutSportPlanHomeProgressViewBinding

    private var layout: ConstraintLayout? = null

    private var titleView: TextView? = null
    private var titleUnitView: TextView? = null
    private var valueView: TextView? = null
    private var progressView: ProgressView? = null
    private var targetImage: ImageView? = null
    private var scaleView: View? = null

    private var animatorSet: AnimatorSet? = null
    private val animDuration = 500L
    /**
     * Last value emitted by the progress animator; a call to animateProgress with animate false
     * starts from it instead of 0.
     */
    private var animatedProgress: Int = 0
    /**
     * Set by onAnimationCancel and read by onAnimationEnd, because cancelling an AnimatorSet also
     * fires onAnimationEnd; onAnimationStart clears it for each new run.
     */
    private var cancelled = false

    /**
     * Used as the progress bar's maximum, so a curPercent of 70 fills the bar and counts as
     * complete.
     */
    private val completeThreshold = 70

    private val cardImgWidth: Int by lazy {
        DensityUtil2.dp2px(62f)
    }

    private val textSizeSp = 14f

    init {
        vb = LayoutSportPlanHomeProgressViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindData(bean: SportPlanDayCompleteBean?) {
        if (bean == null) {
            return
        }

        // Beans with versionCode below 3 hide the unit label, and 3 and above show it.
        if (bean.versionCode < 3) {
            titleUnitView?.visibility = View.GONE
        } else {
            titleUnitView?.visibility = View.VISIBLE
        }
        valueView?.text = " ${bean.curPercentStr} "

        // animate is always true here, so each bind replays the bar from 0 up to curPercent.
        animateProgress(bean.curPercent, completeThreshold, true)
    }

    private fun animateProgress(targetValue: Int, completeValue: Int, animate: Boolean) {
        // Stops a run still in progress so two animators never write to the bar at once, and its
        // cancel callback marks the old run as cancelled.
        cancelAnimation()

        val progressAnimator = ValueAnimator.ofInt(
            if (animate) 0 else animatedProgress,
            targetValue
        ).apply {
            addUpdateListener { animation ->
                onProgressUpdate(completeValue, animation)
            }
        }

        animatorSet = AnimatorSet().apply {
            playTogether(progressAnimator)
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    cancelled = false
                    targetImage?.setImageResource(
                        R.drawable.ic_sport_plan_home_progress_target_underway
                    )
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)

                    // Example: a curPercent of 84 with the threshold of 70 ends at 84 ≥ 70 and
                    // shows the complete icon, while 50 keeps the underway icon set at start.
                    if (!cancelled && targetValue >= completeValue) {
                        targetImage?.setImageResource(
                            R.drawable.ic_sport_plan_home_progress_target_complete
                        )
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)
                    cancelled = true
                }
            })
            start()
        }
    }

    private fun onProgressUpdate(completeValue: Int, animation: ValueAnimator) {
        animatedProgress = animation.animatedValue as Int
        // Reapplies the maximum and the current value on every frame and then calls reset on the
        // chained result; the chain stops at the first null.
        progressView?.setMaxValue(completeValue)
            ?.setCurrentValue(animatedProgress)
            ?.reset()
        updateScaleWidth(animatedProgress, completeValue)
    }

    fun cancelAnimation() {
        // Only a running set is cancelled, and a finished or missing one is left alone.
        if (animatorSet?.isRunning == true) {
            animatorSet!!.cancel()
        }
    }

    // The scale bar covers the same fraction of the progress view's width as the progress value
    private fun updateScaleWidth(progress: Int, totalProgress: Int) {
        // Returns without change if scaleView is missing or not inside a ConstraintLayout, or if
        // progressView is missing.
        val scaleLp = scaleView?.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val progressLp = progressView ?: return
        // Example: with a progress view 700 px wide, progress 35 of 70 gives 1/70 × 700 × 35 =
        // 350, rounded up to 350 px; values above totalProgress give a width larger than the
        // progress view's.
        scaleLp.width = DimensionUtils.roundToInt(
            ceil(
                (1f / totalProgress * progressLp.width * progress).toDouble()
            ).toFloat()
        )
        scaleView!!.layoutParams = scaleLp

    }

    fun applyLayoutSizes() {
        targetImage?.let {
            // This return leaves applyLayoutSizes itself, so when the target image lacks
            // ConstraintLayout params the text sizes below are not applied either.
            val lp = it.layoutParams as? ConstraintLayout.LayoutParams ?: return
            // 62 dp converted to pixels once, on first use.
            lp.width = cardImgWidth
            it.layoutParams = lp
        }
        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        titleUnitView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        valueView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        layout = vb.layoutSportPlanHomeProgress
        titleView = vb.tvSportPlanHomeProgressTitle
        titleUnitView = vb.tvSportPlanHomeProgressTitleUnit
        valueView = vb.tvSportPlanHomeProgressValue
        progressView = vb.pvSportPlanHomeProgress
        scaleView = vb.viewSportPlanScale
        targetImage = vb.ivSportPlanHomeProgressTarget
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
