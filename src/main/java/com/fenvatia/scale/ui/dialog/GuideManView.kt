/*
 * A custom ConstraintLayout that shows a guide window with an animated figure, a speech bubble, a
 * badge showing how many tips are waiting, and confirm/cancel buttons. showTips only stores a tip
 * list, its priority and a loop callback. Nothing is typed until the figure is tapped: the tap
 * hides the badge, reveals the bubble and calls playLoopTips. playLoopTips types the first tip,
 * and the loop callback then types each following tip after TIPS_INTERVAL until the last one, when
 * it restores the default priority and calls the caller's finish callback. A generation counter
 * shared by these callbacks makes pending typing from an older showTips call stop once a newer
 * call is accepted.
 */
package com.fenvatia.scale.ui.dialog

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
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.expendfunction.typeText
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.view.BubbleLayout
import com.fenvatia.scale.ui.view.lottie.CustomLottieView
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper

class GuideManView : ConstraintLayout {

    companion object {
        /**
         * 相邻两条提示之间的间隔时间（毫秒）
         */
        const val TIPS_INTERVAL = 1000L

        /**
         * 文字播放速率
         */
        const val TEXT_SPEED = 1000f / 120f

        /**
         * Idle priority. A smaller number ranks higher, because showTips drops any bean whose
         * priority is greater than the current one: at 99 a bean with 5 is accepted, then a bean
         * with 10 is dropped while 5 is active, but another 5 replaces it.
         */
        private const val DEFAULT_PRIORITY = 99

        interface ButtonListener {
            fun onConfirm()
            fun onCancel()
            fun onAnimationFinished()
        }
    }

    private lateinit var bgView: ConstraintLayout
    private lateinit var contentView: ConstraintLayout
    private lateinit var contentRootView: View

    private lateinit var btnLayout: LinearLayout
    private lateinit var confirmBtn: TextView
    private lateinit var cancelBtn: TextView

    private lateinit var contentTv: TextView

    private lateinit var omitLayout: ConstraintLayout
    private lateinit var omitTv: TextView

    private lateinit var manImg: CustomLottieView

    private lateinit var tipsLayout: BubbleLayout

    /**
     * Lazy so the helper is built only on first use, which happens in bindClickListeners after
     * manImg has been assigned. Touching it earlier would hit an uninitialized lateinit.
     */
    private val animViewLazy by lazy {
        LottieAnimHelper(manImg).prepare()
    }

    /**
     * Called with the index of the tip that has just finished typing. It stays null until the
     * first accepted non-empty showTips, so playLoopTips does nothing before that.
     */
    private var loopListener: ((curIdx: Int) -> Unit)? = null

    /**
     * Bumped by each accepted showTips. Callbacks capture the value and continue only while it is
     * unchanged.
     */
    private var tipsGeneration = 0

    private var btnClickListener: ButtonListener? = null

    private var tipsStringList = listOf<String>()
    private var priority: Int = DEFAULT_PRIORITY

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated layout to this view.
        contentRootView = LayoutInflater.from(context).inflate(R.layout.guide_man_window, this)

        contentView = contentRootView.findViewById(R.id.guide_man_content_view)

        bgView = contentRootView.findViewById(R.id.guide_man_bg_view)
        bgView.setBackgroundColor(ContextCompat.getColor(contentRootView.context, R.color.transparent))

        btnLayout = contentRootView.findViewById(R.id.guide_man_btn_layout)
        confirmBtn = contentRootView.findViewById(R.id.guide_man_btn_confirm)
        cancelBtn = contentRootView.findViewById(R.id.guide_man_btn_cancel)

        contentTv = contentRootView.findViewById(R.id.guide_man_text)
        omitLayout = contentRootView.findViewById(R.id.guide_man_tips_omit_layout)
        omitTv = contentRootView.findViewById(R.id.guide_man_tips_omit_text)

        manImg = contentRootView.findViewById(R.id.guide_man_small_man)

        tipsLayout = contentRootView.findViewById(R.id.guide_man_tips_layout)

        tipsLayout.setBubbleRadius(DensityUtil2.dpToPx(12f))
        tipsLayout.setLook(BubbleLayout.Look.BOTTOM)
        tipsLayout.setLookLength(DensityUtil2.dpToPx(6f))
        tipsLayout.setLookWidth(DensityUtil2.dpToPx(5f))
        tipsLayout.setLookPosition(DensityUtil2.dpToPx(15f))
        tipsLayout.invalidate()


        // Must run after every findViewById above, because it starts the lazy animation on manImg
        // and sets listeners on the buttons.
        bindClickListeners()
    }

    /**
     * 文字打印, 并回调
     */
    private inline fun setContentText(s: String, crossinline finishListener: () -> Unit) {
        typeText(contentTv, s, TEXT_SPEED) {
            finishListener()
        }
    }

    /**
     * With both arguments false, both buttons are hidden and btnLayout is neither animated nor
     * hidden.
     */
    fun updateButtonVisibility(isShowConfirm: Boolean = false, isShowCancel: Boolean = false) {
        confirmBtn.visibility = if (isShowConfirm) View.VISIBLE else View.GONE
        cancelBtn.visibility = if (isShowCancel) View.VISIBLE else View.GONE
        if (isShowConfirm || isShowCancel) {
            ViewAnimUtil.showWithAnim(btnLayout, null)
        }
    }

    private fun bindClickListeners() {
        // 主动触发
        animViewLazy.start()

        manImg.setOnClickListener {
            // Ignores repeated taps that isFastClick treats as too quick.
            if (ClickUtils.isFastClick(manImg.id)) return@setOnClickListener
            ViewAnimUtil.hideWithAnimator(omitLayout, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    ViewAnimUtil.showWithAnimation(tipsLayout, object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {

                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            playLoopTips()
                            omitLayout.visibility = View.GONE
                            // The figure stays unclickable until the next accepted showTips makes
                            // it clickable again.
                            manImg.isClickable = false
                            btnClickListener?.onAnimationFinished()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {

                        }
                    })
                }
            })
        }

        confirmBtn.setOnClickListener {
            dismissContent()
            btnClickListener?.onConfirm()
        }

        cancelBtn.setOnClickListener {
            dismissContent()
            btnClickListener?.onCancel()
        }
    }

    fun showTips(tipsBean: TipsBean, finishListener: () -> Unit) {
        // A rejected bean never gets its finishListener called.
        if (tipsBean.priority > priority) return
        // An empty list finishes at once and leaves priority, list and generation unchanged.
        if (tipsBean.tipsStringList.isEmpty()) {
            finishListener()
            return
        }

        manImg.isClickable = true
        priority = tipsBean.priority
        tipsStringList = tipsBean.tipsStringList
        val generation = ++tipsGeneration

        // The badge shows the number of queued tips.
        omitTv.text = tipsBean.tipsStringList.size.toString()
        loopListener = { cur: Int ->
            if (cur + 1 < tipsBean.tipsStringList.size) {
                ActivityStack.getInstance().runDelayed({
                    // Checked both before typing and after it, so a showTips accepted during the
                    // delay or during typing ends this chain.
                    if (generation == tipsGeneration) {
                        setContentText(tipsBean.tipsStringList[cur + 1]) {
                            if (generation == tipsGeneration) loopListener?.invoke(cur + 1)
                        }
                    }
                }, TIPS_INTERVAL)
            } else {
                priority = DEFAULT_PRIORITY
                finishListener()
            }
        }
    }

    fun playLoopTips() {
        // playLoopTips always starts from index 0 of the stored list.
        if (loopListener != null && tipsStringList.isNotEmpty()) {
            val generation = tipsGeneration
            setContentText(tipsStringList[0]) {
                if (generation == tipsGeneration) loopListener?.invoke(0)
            }
        }
    }

    // ---------------------------------------------------- 对外接口方法 -----------------------------------------------------

    fun setBtnClickListener(listener: ButtonListener) {
        this.btnClickListener = listener
    }

    fun setNoBtnText(text: String) {
        cancelBtn.text = text
    }

    fun setYesBtnText(text: String) {
        confirmBtn.text = text
    }

    fun dismissContent() {
        // Hides with animation only when the content is visible, so repeated dismiss calls do
        // nothing.
        if (contentView.visibility == View.VISIBLE) {
            ViewAnimUtil.hideWithAnim(contentView, null)
        }
    }
}
