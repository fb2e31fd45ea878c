/*
 * Draws a goal-completion bar: a ProgressView filled by an animation, a scale view stretched to
 * the same fraction, a value label and a target icon that switches from underway to complete. bind
 * and showProgress fill the texts and then call animateProgress. That method cancels any running
 * set, animates from 0 or from the last drawn value, and passes each frame to the bar and to
 * updateScaleWidth. The shared cancelled flag decides whether the end callback may show the
 * complete icon. Views are cached in onFinishInflate, so until then the methods that use them do
 * nothing.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view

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
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.LayoutSportPlanHomeProgressViewBinding
import com.fenvatia.haoqing.ui.activity.cydetor.home.complete.SportPlanDayCompleteBean
import com.fenvatia.haoqing.ui.view.ProgressView
import app.date.DensityUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil
import kotlin.math.roundToInt
import app.util7.ResourceUtils
import app.ui.applyTypeface

/**
 * 目标完成进度条
 */
class SportPlanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached in init; the cached view fields below are read from it only in
     * onFinishInflate.
     */
    lateinit var vb: LayoutSportPlanHomeProgressViewBinding

    private var container: ConstraintLayout? = null
    private var titleView: TextView? = null
    private var titleUnitView: TextView? = null

    private var valueView: TextView? = null
    private var progressView: ProgressView? = null

    private var targetImage: ImageView? = null

    private var scaleView: View? = null


    private val animDuration = 500L
    /**
     * This is the maximum that bind passes to animateProgress; inside animateProgress the
     * parameter of the same name shadows it.
     */
    private val maxValue = 70

    /**
     * 62 dp converted to pixels on first use, for the target image width in updateSizes.
     */
    private val cardImgWidth by lazy {
        DensityUtils.dpToPx(context, 62f)
    }

    private val textSize: Float = 14f


    private var animatorSet: AnimatorSet? = null

    init {
        vb = LayoutSportPlanHomeProgressViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        container = vb.layoutSportPlanHomeProgress
        titleView = vb.tvSportPlanHomeProgressTitle
        titleUnitView = vb.tvSportPlanHomeProgressTitleUnit
        valueView = vb.tvSportPlanHomeProgressValue
        progressView = vb.pvSportPlanHomeProgress
        scaleView = vb.viewSportPlanScale
        targetImage = vb.ivSportPlanHomeProgressTarget

    }

    fun animateProgress(value: Int, maxValue: Int, isShowAnim: Boolean) {
        cancelAnimation()
        // With isShowAnim false the run continues from currentValue, the last value drawn, so a
        // move from 20 to 50 animates only that span.
        val animator = ValueAnimator.ofInt(if (isShowAnim) 0 else currentValue, value).apply {
            addUpdateListener { animation ->
                currentValue = animation.animatedValue as Int
                // The bar gets the caller's maximum on every frame, so bind scales against 70 and
                // showProgress against its max argument.
                progressView?.setMaxValue(maxValue.toLong())
                    ?.setProgressValue(currentValue.toLong())
                    ?.initPaint()
                updateScaleWidth(currentValue, maxValue)
            }
        }

        animatorSet = AnimatorSet().apply {
            playTogether(animator)
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Reset on each start so that an earlier cancel does not block the complete
                    // icon.
                    cancelled = false
                    targetImage?.setImageResource(R.drawable.ic_sport_plan_home_progress_target_underway)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // value and maxValue here are this call's arguments. A run cut short by
                    // cancel, which Android reports before end, keeps the underway icon.
                    if (!cancelled && value >= maxValue) {
                        targetImage?.setImageResource(R.drawable.ic_sport_plan_home_progress_target_complete)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    cancelled = true
                }
            })
        }
        (animatorSet as? AnimatorSet)?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    /**
     * 停止动画
     */
    fun cancelAnimation() {
        animatorSet?.apply {
            if (isRunning) {
                cancel()
            }
        }
    }

    /**
     * 更新尺寸
     */
    fun updateSizes() {
        // 设置宽高
        targetImage?.let {
            // This return leaves updateSizes entirely, so the text sizes below are also skipped
            // when the image's params are not ConstraintLayout params.
            val layoutParams = it.layoutParams as? ConstraintLayout.LayoutParams ?: return
            layoutParams.width = cardImgWidth
            it.layoutParams = layoutParams
        }

        titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        titleUnitView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        valueView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }


    @SuppressLint("SetTextI18n")
    fun bind(info: SportPlanDayCompleteBean?) {
        // A null info does nothing and leaves the previous display in place.
        info?.apply {
            // 老版本
            if (versionCode < 3) {
                titleUnitView?.visibility = View.GONE
            } else {
                titleUnitView?.visibility = View.VISIBLE
            }
            valueView?.text = " $curPercentStr "
            // Always animates from 0, drawing curPercent against the fixed 70.
            animateProgress(curPercent, maxValue, true)
        }

    }

    fun showProgress(cur: Int, max: Int) {
        titleView?.text = ResourceUtils.getString(R.string.sport_plan_progress_title_2)
        titleUnitView?.visibility = View.VISIBLE
        // For cur 3 and max 5 the label reads " 3/5 ".
        valueView?.text = " $cur/$max "
        valueView?.applyTypeface(true)
        // Overrides the 14 sp set by updateSizes; whichever of the two runs last wins.
        valueView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        animateProgress(cur, max, true)
    }

    /**
     * Holds the last animated value, which animateProgress uses as its start point when isShowAnim
     * is false.
     */
    private var currentValue: Int = 0


    fun updateScaleWidth(progress: Int, maxProgress: Int) {
        scaleView?.let {
            val layoutParams = it.layoutParams as? ConstraintLayout.LayoutParams ?: return
            progressView?.let { pv ->
                layoutParams.width =
                    if (maxProgress > 0) ceil(progress * (1f / maxProgress * pv.width)).roundToInt() else 0
                it.layoutParams = layoutParams
            }
        }

    }


    /**
     * Written by the animator listeners: set on cancel and cleared on start.
     */
    private var cancelled = false
}
