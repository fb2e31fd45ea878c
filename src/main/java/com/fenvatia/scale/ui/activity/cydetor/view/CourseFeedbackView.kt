/*
 * Shows three feeling choices, each a Lottie animation with a text label, and reports the chosen
 * one as 1, 2 or 3 through the listener given to setFeedbackListener. The binding is inflated in
 * the constructor, but the animation helpers and click handling are only created in
 * onFinishInflate. The three animations are chained through end listeners, so playing the first
 * runs the second and then the third. On detach the listeners are removed and the helpers
 * released, and setDarkMode recolors the three labels and the title.
 */
package com.fenvatia.scale.ui.activity.cydetor.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.databinding.ViewChoiceFeelingBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper

class CourseFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each helper stays null until initAnimations runs, so the null-safe calls on them do nothing
     * before onFinishInflate.
     */
    private var simpleAnimation: LottieAnimHelper? = null
    private var commonAnimation: LottieAnimHelper? = null
    private var hardAnimation: LottieAnimHelper? = null

    lateinit var vb: ViewChoiceFeelingBinding

    /**
     * When the first animation ends it starts the second, and commonAnimListener then starts the
     * third, so the order is simple, common, hard.
     */
    private val simpleAnimListener by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                commonAnimation?.playAnimation()
            }
        }
    }

    private val commonAnimListener by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                hardAnimation?.playAnimation()
            }
        }
    }

    private val hardAnimListener by lazy {
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        }
    }

    /**
     * Both colors are resolved on the first call to setDarkMode and reused after that.
     */
    private val normalTextColor by lazy {
        ResourceUtils.getColor(R.color.theme_text_color)
    }

    private val darkTextColor by lazy {
        ResourceUtils.getColor(R.color.white)
    }

    // 点击感受回调
    private var feedbackListener: ((feedback: Int) -> Unit)? = null

    init {
        initBinding()
    }

    private fun initClickEvent() {
        arrayOf<View>(
            vb.ltFeedbackSimple,
            vb.tvSimple,
            vb.ltFeedbackCommon,
            vb.tvCommon,
            vb.ltFeedbackHard,
            vb.tvHard
        ).batchViewOnClick {
            // An animation view and its label report the same value, so tapping either one sends
            // 1, 2 or 3. Nothing is sent while no listener is set.
            when (this) {
                vb.ltFeedbackSimple,
                vb.tvSimple -> feedbackListener?.invoke(1)
                vb.ltFeedbackCommon,
                vb.tvCommon -> feedbackListener?.invoke(2)
                vb.ltFeedbackHard,
                vb.tvHard -> feedbackListener?.invoke(3)
            }
        }
    }

    /**
     * Each listener is a single lazily created instance, so releaseAnimations can remove the same
     * object that is attached here.
     */
    private fun initAnimations() {
        // 初始化lottie
        simpleAnimation = LottieAnimHelper(vb.ltFeedbackSimple).setupSimpleAnim().addAnimatorListener(simpleAnimListener)
        commonAnimation = LottieAnimHelper(vb.ltFeedbackCommon).setupCommonAnim().addAnimatorListener(commonAnimListener)
        hardAnimation = LottieAnimHelper(vb.ltFeedbackHard).setupHardAnim().addAnimatorListener(hardAnimListener)
    }

    private fun initBinding() {
        vb = ViewChoiceFeelingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun stopSimpleAnimation() {
        simpleAnimation?.playAnimation()
    }

    /**
     * Listeners are removed before release so that no end callback can start the next animation in
     * the chain while the helpers are torn down.
     */
    fun releaseAnimations() {
        simpleAnimation?.let {
            it.removeAnimatorListener(simpleAnimListener)
            it.release()
        }
        commonAnimation?.let {
            it.removeAnimatorListener(commonAnimListener)
            it.release()
        }
        hardAnimation?.let {
            it.removeAnimatorListener(hardAnimListener)
            it.release()
        }
    }

    /**
     * Detaching from the window always releases the animation helpers.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseAnimations()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initAnimations()
        initClickEvent()
    }

    fun setDarkMode(isDark: Boolean) {
        val currentTextColor = if (isDark) darkTextColor else normalTextColor
        vb.tvHard.setTextColor(currentTextColor)
        vb.tvCommon.setTextColor(currentTextColor)
        vb.tvSimple.setTextColor(currentTextColor)
        vb.tvTitle.setTextColor(currentTextColor)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setFeedbackListener(listener: (feedback: Int) -> Unit) {
        this.feedbackListener = listener
    }

}
