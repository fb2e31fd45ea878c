/*
 * Plays a progress run from 0 to 100 that fills a ProgressView, widens a scale bar to match and
 * swaps the title text at given thresholds. Callers set the duration and text data first, then
 * call startProgressAnim, which cancels any running set and builds a new ValueAnimator inside an
 * AnimatorSet. Every frame goes through onProgressUpdate, which updates the progress, the text and
 * the scale width. The cancelled flag is shared across runs and keeps finishListener from firing
 * when a run is cancelled, including on detach.
 */
package com.fenvatia.scale.ui.activity.cydetor.view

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
import com.fenvatia.scale.ui.view.ProgressView
import unnamed.DimensionUtils
import kotlin.math.ceil

/**
 * 运动计划-生成动画
 */
class SportPlanLoadingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // 动画
    private var progressAnimator: AnimatorSet? = null

    /**
     * The three views are looked up once from the inflated layout, and every later use of them is
     * null-safe.
     */
    private var titleView: TextView? = null

    private var progressView: ProgressView? = null

    private var scaleView: View? = null

    /**
     * 动画时长
     */
    private var progressDuration: Long = 3000

    /**
     * 进度文案
     */
    private var progressTexts: Array<String>? = null

    /**
     * 各个进度断点
     */
    private var progressThresholds: IntArray? = null

    /**
     * 进度
     */
    private var progress = 0

    /**
     * 是否取消
     */
    private var cancelled = false

    init {
        val cView = LayoutInflater.from(context).inflate(R.layout.layout_sport_plan_loading_progress, this)
        titleView = cView.findViewById(R.id.tvProgressTitle)
        progressView = cView.findViewById(R.id.pv_sport_plan_loading_progress)
        scaleView = cView.findViewById(R.id.view_sport_plan_loading_scale)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 取消动画
        cancelProgressAnim()
    }

    /**
     * 设置动画变化时间
     * duration > 0
     */
    fun setProgressDuration(duration: Long) {
        // Zero or a negative value throws. A valid value only affects the next startProgressAnim,
        // because it is read when the set is built.
        if (duration <= 0) {
            throw IllegalArgumentException("progress duration must be > 0 !!")
        }
        progressDuration = duration
    }

    /**
     * 设置进度时 显示的文案
     * texts[]  文案数组
     * thresholds[] 各个文案显示的 进度断点
     *
     * 例如:
     *  texts = ["123", "abc", "xy"]
     *  thresholds = [0, 30, 70]
     *
     *显示总进度为100的情况下:
     * 0~30进度 显示123
     * 30~70进度 显示abc
     * 70以上 显示xy
     *
     * 文案数量和进度断点数量必须一致
     */
    fun setProgressData(texts: Array<String>?, thresholds: IntArray?) {
        // Mismatched sizes are ignored without an error and the earlier data stays. Two nulls pass
        // because both sizes are null, but a null paired with an empty array does not.
        if (texts?.size != thresholds?.size) return
        progressTexts = texts
        progressThresholds = thresholds
    }

    /**
     * 启动进度动画
     */
    fun startProgressAnim(finishListener: () -> Unit = {}) {
        // Cancelling first makes the old set report onAnimationCancel, so its end callback sees
        // cancelled as true and skips its finishListener.
        cancelProgressAnim()
        val texts = this.progressTexts
        if (texts?.isNotEmpty() == true) {
            // The first text is shown at once, so the title is set before the first frame arrives.
            this.titleView?.text = texts[0]
        }
        // 动画过程中需要手动处理的element 需要动画变化的int 动画变化区间
        val progressAnim = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animation ->
                onProgressUpdate(animation)
            }
        }
        // 在AnimatorSet里定义好动画之后便可以调用start()开始执行动画
        progressAnimator = AnimatorSet().apply {
            playTogether(progressAnim)
            // The set's duration and interpolator apply to the child animator, so progress rises
            // quickly at first and slows toward 100.
            duration = this@SportPlanLoadingProgressView.progressDuration
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator?) {
                    super.onAnimationCancel(animation)
                    cancelled = true
                }

                // Android calls onAnimationEnd after onAnimationCancel, so this flag is what tells
                // a natural finish apart from a cancellation.
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (!cancelled) {
                        finishListener.invoke()
                    }
                }

                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    // Resetting here clears a cancellation left over from an earlier run.
                    cancelled = false
                }
            })
        }
        progressAnimator?.start()
    }


    fun cancelProgressAnim() {
        // A set that has already finished or never started is left alone.
        progressAnimator?.takeIf {
            it.isRunning
        }?.cancel()
    }

    /**
     * 更新文案和进度长度
     */
    private fun onProgressUpdate(animator: ValueAnimator) {
        progress = animator.animatedValue as Int
        progressView?.setMaxValue(100)?.setCurrentValue(progress)?.reset()

        // Text shows the entry of the last threshold at or below progress. setProgressData
        // keeps both arrays the same size, so index is valid in progressTexts.
        progressThresholds?.let {
            val index = it.indexOfLast { threshold -> threshold <= progress }
            if (index >= 0) {
                titleView?.text = progressTexts!![index]
            }
        }

        updateScaleWidth(progress, 100)
    }

    /**
     * 按进度比例设置刻度宽度
     */
    private fun updateScaleWidth(i1: Int, i2: Int) {
        // Nothing changes until the views exist and the scale view carries ConstraintLayout
        // params.
        val scaleView = scaleView ?: return
        val layoutParams = scaleView.layoutParams as? LayoutParams ?: return
        val progressView = progressView ?: return
        //刻度向上取整
        val progress = ceil(i1 * (1.0f / i2 * progressView.width)).toFloat()
        //设置宽度
        layoutParams.width = DimensionUtils.roundToInt(progress)
        scaleView.layoutParams = layoutParams
    }

}
