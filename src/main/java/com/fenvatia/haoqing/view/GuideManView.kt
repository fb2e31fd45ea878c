/*
 * Shows an animated guide figure with a count badge, a speech bubble that types tips out one after
 * another, and optional confirm and cancel buttons. A caller first passes a TipsBean to showTips,
 * which stores the list and builds the loop callback but types nothing yet. Tapping the figure
 * fades the badge out, scales the bubble in and then calls startTips. Each tip that finishes
 * typing schedules the next one after TIP_DELAY_MS, and after the last tip the priority is reset
 * and the caller's finish callback runs. A generation counter, shared by showTips and every typing
 * callback, silences callbacks that belong to a replaced tip list.
 */
package com.fenvatia.haoqing.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.date.DensityUtils
import app.ui.typewriteText
import app.util7.TouchAreaHelper
import app.util7.ViewAnimationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.BubbleLayout
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieView
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.haoqing.ui.ActivityStack

/**
 * Inflates its layout into itself and wires the listeners during construction, so every lateinit
 * view is set before any public method can run.
 */
class GuideManView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With this view as the parent and attachment on, inflate returns the parent, so this holds
     * the GuideManView itself.
     */
    private lateinit var mView: View

    private lateinit var contentView: ConstraintLayout

    private lateinit var mBgView: ConstraintLayout

    private lateinit var contentTv: TextView

    private lateinit var btnLayout: LinearLayout

    private lateinit var confirmBtn: TextView
    private lateinit var cancelBtn: TextView

    private lateinit var tipsLayout: BubbleLayout

    private lateinit var manImg: CustomLottieView

    /**
     * Badge shown before the first tap. It is faded out and then set GONE once the bubble has
     * appeared.
     */
    private lateinit var omitLayout:  ConstraintLayout

    private lateinit var omitTv: TextView

    // Called after the tip at the given index has been typed out
    private var mLoopListener: ((index: Int) -> Unit)? = null

    /**
     * Raised by each accepted showTips. Delayed posts and typing callbacks capture the value and
     * act only while it still matches.
     */
    private var tipsGeneration = 0

    private var mBtnClickListener: BtnClickListener? = null

    /**
     * Lazy because it reads manImg. Its first access is in initListeners, which runs only after
     * initViews has assigned manImg.
     */
    private val mAnimView by lazy { createAnimView() }

    private var tipsStringList = mutableListOf<String>()

    // Lower values take precedence over the tips currently set
    private var priority = DEFAULT_PRIORITY

    init {
        initViews()
    }

    private fun createAnimView(): LottieAnimPlayer {
        return LottieAnimPlayer(manImg).playTargetHomeScaleMan()
    }

    private fun initListeners() {
        mAnimView.showAnimation()
        manImg.setOnClickListener {
            // Taps repeated too quickly are ignored.
            if(TouchAreaHelper.isRapidRepeat(manImg.id)){
                return@setOnClickListener
            }
            // The steps are chained so typing begins only after the badge is gone and the bubble
            // is fully shown. Clickability is turned off so another tap cannot restart the
            // sequence before the next showTips turns it back on.
            ViewAnimationHelper.scaleOutFade(omitLayout, object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    ViewAnimationHelper.scaleFromZeroIn(tipsLayout,object : Animation.AnimationListener{
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            startTips()
                            omitLayout.visibility = GONE
                            manImg.isClickable = false
                            // Fires when the bubble has appeared and the first tip starts typing,
                            // not after the last tip.
                            mBtnClickListener?.onTipsEnd()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
            })
        }
        confirmBtn.setOnClickListener {
            // Both buttons slide the content out before notifying the listener.
            hideContent()
            mBtnClickListener?.onConfirm()
        }
        cancelBtn.setOnClickListener {
            hideContent()
            mBtnClickListener?.onCancel()
        }
    }


    private fun initViews() {
        var layoutId: Int = R.layout.guide_man_window
        mView = LayoutInflater.from(context).inflate(layoutId, this)
        contentView = mView.findViewById(R.id.guide_man_content_view)
        mBgView = mView.findViewById(R.id.guide_man_bg_view)
        mBgView.setBackgroundColor(ContextCompat.getColor(mView.context, com.fenvatia.haoqing.base.view.R.color.transparent))

        btnLayout = mView.findViewById(R.id.guide_man_btn_layout)
        confirmBtn = mView.findViewById(R.id.guide_man_btn_confirm)
        cancelBtn = mView.findViewById(R.id.guide_man_btn_cancel)
        contentTv = mView.findViewById(R.id.guide_man_text)

        omitLayout = mView.findViewById(R.id.guide_man_tips_omit_layout)
        omitTv = mView.findViewById(R.id.guide_man_tips_omit_text)

        manImg = mView.findViewById(R.id.guide_man_small_man)
        tipsLayout = mView.findViewById(R.id.guide_man_tips_layout)
        // Bubble geometry is given in dp and converted to pixels. The arrow points down and sits
        // 15dp along the edge.
        tipsLayout.setBubbleRadius(DensityUtils.dpToPx(context, 12f))
        tipsLayout.look = BubbleLayout.Look.BOTTOM
        tipsLayout.lookLength = DensityUtils.dpToPx(context,6f)
        tipsLayout.lookWidth = DensityUtils.dpToPx(context,5f)
        tipsLayout.lookPosition = DensityUtils.dpToPx(context,15f)
        tipsLayout.invalidate()

        initListeners()
    }

    fun showTips(
        tipsBean: TipsBean,
        finishListener: () -> Unit,
    ) {
        // Equal priority replaces the current list and a higher number is dropped. With priority 5
        // active, a bean with 7 is ignored and its finishListener is never called, while another
        // bean with 5 takes over.
        if (tipsBean.priority > priority){
            return
        }
        // An empty list finishes at once and leaves the current tips, priority and generation
        // untouched.
        if (tipsBean.tipsStringList.isEmpty()) {
            finishListener.invoke()
            return
        }
        manImg.isClickable = true
        priority = tipsBean.priority
        tipsStringList = tipsBean.tipsStringList
        // Bumping the generation makes pending callbacks from the previous list do nothing.
        val generation = ++tipsGeneration
        omitTv.text = tipsBean.tipsStringList.size.toString()

        // Receives the index of the tip just typed. With 3 tips: index 0 types tip 1, index 1
        // types tip 2, and for index 2 the check 3 < 3 fails, so it resets and finishes.
        mLoopListener = { index ->
            if (index+1 < tipsBean.tipsStringList.size) {
                ActivityStack.getInstance().postDelayed({
                    if (generation == tipsGeneration) {
                        val str = tipsBean.tipsStringList[index + 1]
                        contentTv.typewriteText(str, TIP_TEXT_SIZE, finishListener = object : () -> Unit {
                            override fun invoke() {
                                if (generation == tipsGeneration) mLoopListener?.invoke(index + 1)
                            }
                        })
                    }
                }, TIP_DELAY_MS)
            } else {
                // Back at the default, any bean with priority up to 99 is accepted next.
                priority = DEFAULT_PRIORITY
                finishListener.invoke()
            }
        }

    }

    /**
     * Both buttons default to hidden. The row fades in only when at least one button is shown.
     */
    fun setButtonVisibility(showConfirmBtn: Boolean = false, showCancelBtn: Boolean = false) {
        confirmBtn.visibility = if (showConfirmBtn) VISIBLE else GONE
        cancelBtn.visibility = if (showCancelBtn) VISIBLE else GONE
        if (showConfirmBtn || showCancelBtn) {
            ViewAnimationHelper.fadeInView(btnLayout, null)
        }
    }

    /**
     * Does nothing until an accepted showTips has set the loop listener. It captures the current
     * generation so that a later showTips cancels this run.
     */
    fun startTips() {
        if (mLoopListener != null) {
            if (tipsStringList.isNotEmpty()) {
                val str = tipsStringList[0]
                val generation = tipsGeneration
                contentTv.typewriteText(str, TIP_TEXT_SIZE, finishListener = object : () -> Unit {
                    override fun invoke() {
                        if (generation == tipsGeneration) mLoopListener?.invoke(0)
                    }
                })
            }

        }
    }

    /**
     * Only animates while the content is visible, so repeated calls are harmless.
     */
    fun hideContent() {
        if (contentView.visibility == View.VISIBLE) {
            ViewAnimationHelper.fadeSlideOutLeft(contentView, null)
        }
    }

    fun setBtnClickListener(listener: BtnClickListener) {
        mBtnClickListener = listener
    }

    fun setNoBtnText(text: String) {
        cancelBtn.text = text
    }

    fun setYesBtnText(text: String) {
        confirmBtn.text = text
    }

    /**
     * Types one string and calls back when done, bypassing the priority and generation checks.
     */
    fun setContentText(str: String, callback: () -> Unit) {
        contentTv.typewriteText(str, TIP_TEXT_SIZE, finishListener = object : () -> Unit {
            override fun invoke() {
                callback.invoke()
            }
        })
    }


    companion object {
        const val TIP_TEXT_SIZE = 25f / 3f
        /**
         * Pause in milliseconds between one tip finishing and the next starting.
         */
        const val TIP_DELAY_MS = 1000L
        /**
         * Priority used when no tips are active.
         */
        const val DEFAULT_PRIORITY = 99
        interface BtnClickListener {
            fun onTipsEnd()
            fun onConfirm()
            fun onCancel()
        }
    }


}
