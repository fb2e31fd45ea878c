/*
 * Runs a fixed 0-to-100 loading animation. It fills a ProgressView, stretches a scale view to the
 * same fraction and swaps the title text as the value passes the configured thresholds. Callers
 * set texts and thresholds with setProgressData, may change the duration, and then call start.
 * Each start cancels any running set first. The animator listeners share the isCancel flag, so the
 * finish callback runs only when a run ends without being cancelled.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.ProgressView
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil
import kotlin.math.roundToInt

class SportPlanLoadingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These views are looked up once from the inflated layout in init, so they are filled before
     * any other method of the view can run.
     */
    private var titleView: TextView? = null
    private var progressView: ProgressView? = null
    private var scaleView: View? = null

    private var animatorSet: AnimatorSet? = null
    /**
     * Holds the last animated value, from 0 to 100, written by the update listener.
     */
    private var currentProgress: Int = 0
    private var progressTexts: Array<out String>? = null
    private var progressThresholds: IntArray? = null

    /**
     * All listener objects this view creates share this flag. onAnimationStart clears it and
     * onAnimationCancel sets it, and Android calls onAnimationCancel before onAnimationEnd, so a
     * cancelled run skips the finish callback.
     */
    private var isCancel = false

    /**
     * Milliseconds for one full run, 3000 by default, changed only through setProgressDuration.
     */
    private var progressDuration = 3000L

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_sport_plan_loading_progress, this)
        titleView = root.findViewById(R.id.tvProgressTitle)
        progressView = root.findViewById(R.id.pv_sport_plan_loading_progress)
        scaleView = root.findViewById(R.id.view_sport_plan_loading_scale)
    }

    /**
     * 设置进度文字
     *
     * @param texts      文字
     * @param thresholds 进度阈值，跟进度文字依次对应
     */
    fun setProgressData(texts: Array<out String>?, thresholds: IntArray?) {
        // Both arrays null passes, since null equals null; any size mismatch, including only one
        // array being null, returns and keeps the earlier data.
        if (texts?.size != thresholds?.size) {
            return
        }
        progressTexts = texts
        progressThresholds = thresholds
    }

    fun start(finishListener: () -> Unit = {}) {
        // Cancelling the old set fires its cancel and end callbacks here, so its finish callback
        // is not invoked; the new set's onAnimationStart then clears isCancel again.
        cancelAnimation()
        progressTexts?.let {
            if (it.isNotEmpty()) {
                // Shows the first text at once, before the first frame update arrives.
                titleView?.text = it[0]
            }
        }

        val animator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animation ->
                currentProgress = animation.animatedValue as Int
                progressView?.setMaxValue(100)?.setProgressValue(currentProgress.toLong())
                    ?.initPaint()

                // Text shows the entry of the last threshold at or below the value. The equal
                // sizes checked in setProgressData keep that index valid for progressTexts.
                progressThresholds?.let {
                    // For thresholds [0, 40, 80] and value 50, indexOfLast gives 1; a value below
                    // every threshold gives -1 and leaves the text unchanged.
                    val index = it.indexOfLast { threshold -> threshold <= currentProgress }
                    if (index >= 0) {
                        titleView?.text = progressTexts!![index]
                    }
                }
                updateScaleWidth(currentProgress, 100)

            }

        }
        animatorSet = AnimatorSet().apply {
            playTogether(animator);
            // Duration and interpolator set on the set are passed to its single child, so the
            // value rises fast at first and slows toward 100.
            duration = progressDuration
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isCancel = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!isCancel) {
                        finishListener()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    isCancel = true
                }

            })
        }
        animatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops frame updates once the view leaves the window; the cancel path keeps
        // finishListener from firing.
        cancelAnimation()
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


    fun updateScaleWidth(progress: Int, maxProgress: Int) {
        scaleView?.let {
            // A scale view whose params are not this ConstraintLayout's LayoutParams is left
            // unchanged.
            val layoutParams = it.layoutParams as? LayoutParams ?: return
            progressView?.let { pv ->
                layoutParams.width =
                    ceil(progress * (1f / maxProgress * pv.width)).roundToInt()
                it.layoutParams = layoutParams
            }
        }

    }


    /**
     * 设置进度动画执行时间
     */
    fun setProgressDuration(duration: Long) {
        // A zero or negative duration throws IllegalArgumentException and keeps the old value.
        require(duration > 0) { "progress duration must be > 0 !!" }
        this.progressDuration = duration
    }
}
