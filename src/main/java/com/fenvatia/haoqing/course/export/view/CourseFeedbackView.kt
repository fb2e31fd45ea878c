/*
 * A frame layout that offers three difficulty choices, each shown as a Lottie animation with a
 * label, and reports the choice as level 1, 2 or 3 to a single listener. The binding is inflated
 * in init, but the animators and click handlers are only created in onFinishInflate, which runs
 * only when the view is inflated from XML. playSimpleAnimation starts a chain: the simple
 * animation's end listener plays the common one, whose end listener plays the hard one, whose
 * listener does nothing. stopAnimations, also run on detach, registers the end listeners again and
 * resets all three players.
 */
package com.fenvatia.haoqing.course.export.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvatia.haoqing.course.export.databinding.ViewChoiceFeelingBinding
import com.fenvatia.haoqing.resource.skin.R
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.ResourceUtils

/**
 * 课程反馈 view
 */
class CourseFeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by inflateBinding during construction, so every later method can use it.
     */
    lateinit var vb: ViewChoiceFeelingBinding

    /**
     * 选择反馈事件数据回调。[Int] 对应反馈等级
     */
    private var feedbackListener: ((Int) -> Unit)? = null

    private var simpleAnimator: LottieAnimPlayer? = null
    private var commonAnimator: LottieAnimPlayer? = null
    private var hardAnimator: LottieAnimPlayer? = null

    private val normalTextColor by lazy { ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color) }
    private val darkTextColor by lazy { ResourceUtils.getAppColor(R.color.white) }

    /**
     * Each listener is named one step off: simpleAnimListener starts the common animation,
     * commonAnimListener starts the hard one, and the hard player gets an empty listener.
     */
    private val simpleAnimListener by lazy { CommonAnimRestartListener(this) }
    private val commonAnimListener by lazy { HardAnimRestartListener(this) }
    private val hardAnimListener by lazy { EmptyAnimListener() }

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        // The layout is attached directly to this FrameLayout, so each call adds another copy of
        // it as a child.
        vb = ViewChoiceFeelingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimations()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        createAnimators()
        bindClickListeners()
    }

    fun createAnimators() {
        // 简单动画结束后依次播放一般、困难动画
        simpleAnimator = LottieAnimPlayer(vb.ltFeedbackSimple).playTrainFeedbackSimple().addAnimatorListener(simpleAnimListener)
        commonAnimator = LottieAnimPlayer(vb.ltFeedbackCommon).playTrainFeedbackCommon().addAnimatorListener(commonAnimListener)
        hardAnimator = LottieAnimPlayer(vb.ltFeedbackHard).playTrainFeedbackHard().addAnimatorListener(hardAnimListener)
    }

    fun bindClickListeners() {
        arrayOf<View>(
            vb.ltFeedbackSimple,
            vb.tvSimple,
            vb.ltFeedbackCommon,
            vb.tvCommon,
            vb.ltFeedbackHard,
            vb.tvHard
        ).batchViewOnClick {
            // The receiver here is the clicked view, so each animation and its label map to the
            // same level: simple 1, common 2, hard 3. If no listener has been set, the click does
            // nothing.
            when (this) {
                vb.ltFeedbackSimple,
                vb.tvSimple -> {
                    feedbackListener?.invoke(1)
                }

                vb.ltFeedbackCommon,
                vb.tvCommon -> {
                    feedbackListener?.invoke(2)
                }

                vb.ltFeedbackHard,
                vb.tvHard -> {
                    feedbackListener?.invoke(3)
                }
            }
        }
    }

    /**
     * 设置深色模式文字颜色
     */
    fun setDarkMode(isDark: Boolean) {
        // Only the four text views change colour, not the animations; both colours are resolved
        // lazily the first time one is used.
        val color = if (isDark) darkTextColor else normalTextColor
        vb.tvHard.setTextColor(color)
        vb.tvCommon.setTextColor(color)
        vb.tvSimple.setTextColor(color)
        vb.tvTitle.setTextColor(color)
    }

    fun setFeedbackListener(listener: (Int) -> Unit) {
        // Replaces any earlier listener, because only one is kept.
        feedbackListener = listener
    }

    /** 开始播放简单反馈动画 */
    fun playSimpleAnimation() {
        // When this animation ends, its end listener starts the common animation, and that one in
        // turn starts the hard animation.
        simpleAnimator?.showAnimation()
    }

    /**
     * 停止并重置动画状态
     */
    fun stopAnimations() {
        // Each player has its chain listener added as an end listener before it is reset.
        simpleAnimator?.let {
            it.addAnimationEndListener(simpleAnimListener)
            it.resetAnimation()
        }
        commonAnimator?.let {
            it.addAnimationEndListener(commonAnimListener)
            it.resetAnimation()
        }
        hardAnimator?.let {
            it.addAnimationEndListener(hardAnimListener)
            it.resetAnimation()
        }
    }

    /**
     * [simpleAnimator] 播放结束后播放 [commonAnimator]
     */
    private class CommonAnimRestartListener(private val view: CourseFeedbackView) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Reads commonAnimator through the outer view; if it is null, the chain stops here.
            view.commonAnimator?.showAnimation()
        }
    }

    /**
     * [commonAnimator] 播放结束后播放 [hardAnimator]
     */
    private class HardAnimRestartListener(private val view: CourseFeedbackView) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.hardAnimator?.showAnimation()
        }
    }

    /**
     * 动画播放结束事件空监听器，用于 [hardAnimator]
     */
    private class EmptyAnimListener : AnimatorListenerAdapter() {


        /**
         * Ends the chain after the hard animation and does nothing beyond the base call.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }
}
