/*
 * Shows a full-screen card that cannot be cancelled, before a section of a fascia-gun course.
 * newInstance builds it from a serialized CourseActionBean, a section index and two animation
 * flags, all kept in the arguments bundle. onViewCreated slides the title and card in, binds the
 * bean's gardania data and wires the skip and exit buttons; in single-header mode (switchHeader
 * false) a ten-second countdown starts once the entrance is done. The countdown, the skip button
 * or an outside call to closeCard leads to one exit, guarded by isDismiss, that either plays the
 * slide-out animation or reports through onDismissListener and dismisses at once. onPause cancels
 * both the countdown and the exit animation, and onResume reopens the guard and restarts a
 * countdown that had been running, so an interrupted card comes back in place.
 */
package com.fenvatia.scale.ui.activity.course.play.gardania

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.updateLayoutParams
import com.fenvatia.scale.R
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.DialogFasciaCoursePlayCardTipBinding
import com.fenvatia.scale.logic.fasciagunble.GardaNiaBleLogger
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.AnimatorUtils
import logging.Logger
import unnamed.MainScheduler

/**
 * 筋膜枪课程 大节小节开始提示卡片
 *
 */
class CoursePlayFasciaCardTipDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; the animation, countdown and click code all read it, so they
     * depend on the view having been created first.
     */
    lateinit var binding: DialogFasciaCoursePlayCardTipBinding

    /**
     * A missing argument or a value of another type gives null; then initData binds nothing and
     * startCountdown never starts.
     */
    private val courseCardBeanLazy by lazy {
        arguments?.getSerializable(ARG_CARD_TIP) as? CourseActionBean?
    }
    /**
     * Both animation flags default to true when there are no arguments, matching the defaults of
     * newInstance.
     */
    private val animInLazy by lazy {
        arguments?.getBoolean(ARG_ANIM_IN, true) ?: true
    }
    private val animOutLazy by lazy {
        arguments?.getBoolean(ARG_ANIM_OUT, true) ?: true
    }
    /**
     * 0 selects the "第一节" title in initData; any other value gives "下一节".
     */
    private val actionIndexLazy by lazy {
        arguments?.getInt(ARG_ACTION_INDEX, 0) ?: 0
    }
    /**
     * Read once and used as the exit slide distance; startEnterAnimation calls
     * DensityUtil2.screenWidth() directly instead.
     */
    private val screenWidthLazy: Int by lazy {
        DensityUtil2.screenWidth()
    }
    /**
     * Muscle image width when switchHeader is true, and the width passed to both image loads in
     * either mode.
     */
    private val headerWidthLazy by lazy {
        com.fenvatia.scale.lib.util.DensityUtil.dip2px(requireContext(), 512f)
    }
    /**
     * Muscle image width in single-header mode, when switchHeader is false.
     */
    private val singleHeaderWidthLazy by lazy {
        com.fenvatia.scale.lib.util.DensityUtil.dip2px(requireContext(), 224f)
    }

    // 倒计时时长（秒）
    private val countdownSeconds = 10L
    // 倒计时任务
    private var disposable: Disposable? = null
    /**
     * Written only in onPause, from whether disposable was non-null at that moment; onResume reads
     * it without clearing it, and the next onPause overwrites it.
     */
    private var countdownPaused = false
    // 标记是否已经触发过退出逻辑
    private var isDismiss = false
    // 标记出场动画是否被取消
    private var isCancel = false

    // 进场动画集合
    private var animInSet: AnimatorSet? = null
    // 出场动画集合
    private var animOutSet: AnimatorSet? = null

    /**
     * Called from the exit button after the countdown is cancelled; this dialog does not dismiss
     * itself on that path.
     */
    private var onExitClick: (() -> Unit)? = null
    // 关闭弹窗监听 isSkip true：点击跳过等待  false：倒计时结束
    private var onDismissListener: ((isApp: Boolean, isSkip: Boolean) -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window.requestFeature has to run before the dialog's content is added, so it comes ahead
        // of the super call.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // A transparent background and MATCH_PARENT in both directions let the layout cover the
        // whole screen without the default dialog background.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            // 隐藏系统导航栏
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // Together with isCancelable = false, neither an outside touch nor the back key closes the
        // card, so closing is left to closeCard or to the dialog's owner.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogFasciaCoursePlayCardTipBinding.inflate(inflater, container, false)
        // Blocks back-key cancellation; outside touches are handled in onActivityCreated.
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the entrance animation and the countdown ticks from touching binding after the
        // view is gone. The entrance is cancelled first, since its end listener starts a countdown.
        animInSet?.cancel()
        cancelCountdown()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Captured before cancelCountdown runs, since afterwards disposable is always null.
        countdownPaused = disposable != null
        cancelCountdown()
        // Cancelling a running exit set fires its onAnimationCancel and then onAnimationEnd, which
        // calls resetUi instead of dismissing, so the card slides back into place and stays shown.
        animOutSet?.cancel()
        GardaNiaBleLogger.logger.log("=================小节卡片 onPause  isDismiss :$isDismiss  isCancel :$isCancel")
    }

    override fun onResume() {
        super.onResume()
        // Reopens the isDismiss guard after an interrupted exit, so closeCard can run again.
        isDismiss = false
        // Only a countdown that was running when onPause cancelled it starts again here.
        if (countdownPaused) {
            startCountdown()
        }
        GardaNiaBleLogger.logger.log("=================小节卡片 onResume  isDismiss :$isDismiss  isCancel :$isCancel")
    }

    override fun onStop() {
        super.onStop()
        GardaNiaBleLogger.logger.log("=================小节卡片 onStop  isDismiss :$isDismiss  isCancel :$isCancel")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initClickEvent()
    }

    /**
     * With animInLazy the countdown waits for the entrance's end listener; without it the same
     * switchHeader check runs here at once. startCountdown repeats the check itself, so these call
     * sites only skip a call that would return early.
     */
    private fun initView() {
        if (animInLazy) {
            startEnterAnimation()
        } else {
            // 非动画路径：如果是 switchHeader=false，立即启动倒计时
            if (courseCardBeanLazy?.gardania?.switchHeader == false) {
                startCountdown()
            }
        }

    }

    /**
     * 开始进场动画
     */
    private fun startEnterAnimation() {
        // 设置初始状态
        binding.tvFasciaCoursePlayExit.alpha = 0f

        binding.tvFasciaCourseCardTitle.alpha = 0f
        binding.layoutFasciaCourseCardInfo.alpha = 0f

        // Card info is pushed one screen width to the right before the set starts so it never
        // shows at its final spot; the title gets its start position from its own animator.
        binding.layoutFasciaCourseCardInfo.translationX = DensityUtil2.screenWidth().toFloat()

        // 添加播放退出按钮渐显动画
        val exitAlphaAnim = AnimatorUtils.alpha(binding.tvFasciaCoursePlayExit, 0f, 1f, 500)

        // 添加大小节标题移动动画
        val titleTranslateAnim = createTranslationAnimator(
            target = binding.tvFasciaCourseCardTitle,
            from = DensityUtil2.screenWidth().toFloat(),
            to = 0f,
            duration = 400L,
            interpolator = LinearInterpolator(),
            listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator?) {
                    super.onAnimationStart(animation)
                    // Alpha is restored only as the slide begins, so the title stays invisible
                    // until it is placed off-screen to the right.
                    binding.tvFasciaCourseCardTitle.alpha = 1f
                }
            }
        )

        // 添加卡片内容移动动画
        val cardTranslateAnim = createTranslationAnimator(
            target = binding.layoutFasciaCourseCardInfo,
            from = DensityUtil2.screenWidth().toFloat(),
            to = 0f,
            duration = 500L,
            interpolator = OvershootInterpolator(),
            listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator?) {
                    super.onAnimationStart(animation)
                    binding.layoutFasciaCourseCardInfo.alpha = 1f
                }
            }
        )

        // 动画结束后启动倒计时
        val observer = object : AnimatorListenerAdapter() {
            // AnimatorSet also reports end after a cancel, so this runs both on normal completion
            // and when the entrance is cancelled.
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // 仅当 switchHeader = false 时启动自动倒计时
                if (courseCardBeanLazy?.gardania?.switchHeader == false) {
                    startCountdown()
                }
            }
        }

        animInSet = AnimatorSet().apply {
            playTogether(exitAlphaAnim, titleTranslateAnim, cardTranslateAnim)
            // No interpolator is set on the AnimatorSet: one would be applied to every child
            // animator and replace the ones passed to createTranslationAnimator.
            addListener(observer)
        }
        animInSet?.start()

    }

    /**
     * 初始化数据
     */
    private fun initData() {
        courseCardBeanLazy?.gardania?.let { cardBean ->
            val isSingleHeader = !cardBean.switchHeader
            binding.apply {
                // 根据切换逻辑控制显示
                groupFasciaCourseCardHeader.visibility =
                    if (cardBean.switchHeader) View.VISIBLE else View.GONE
                groupFasciaCourseCardConfirm.visibility =
                    if (cardBean.switchHeader) View.VISIBLE else View.GONE

                // 肌肉信息：两种模式都显示
                groupFasciaCourseCardMuscle.visibility = View.VISIBLE

                ivFasciaCourseCardMuscle.updateLayoutParams<ViewGroup.LayoutParams> {
                    this.width = if (cardBean.switchHeader) headerWidthLazy else singleHeaderWidthLazy
                }
                // 单枪模式下显示“跳过等待”
                tvFasciaCourseCardJump.visibility =
                    if (isSingleHeader) View.VISIBLE else View.GONE

                // Starts at the full count; startCountdown writes the same text again before its
                // first tick.
                tvFasciaCourseCardJump.text = "跳过等待(${countdownSeconds})"

                // 大小节标题
                tvFasciaCourseCardTitle.text = when (actionIndexLazy) {
                    0 -> "第一节 ${cardBean.posture ?: ""}"
                    else -> "下一节 ${cardBean.posture ?: ""}"
                }

                // 加载图片
                tvFasciaCourseCardHeader.text = cardBean.header
                // Both images use the same default drawable as placeholder and error image, and
                // both loads pass headerWidthLazy.
                ivFasciaCourseCardHeader.placeholder(R.drawable.hotgroup_img_default)
                    .error(R.drawable.hotgroup_img_default)
                    .load(cardBean.headerCommonUrl, headerWidthLazy)

                tvFasciaCourseCardMuscle.text = cardBean.hitArea
                ivFasciaCourseCardMuscle.placeholder(R.drawable.hotgroup_img_default)
                    .error(R.drawable.hotgroup_img_default)
                    .load(cardBean.hitAreaUrl, headerWidthLazy)
            }
        }
    }

    /**
     * 启动倒计时
     */
    fun startCountdown() {
        // Only one countdown subscription is held at a time; cancelCountdown clears disposable so
        // a later call can start anew.
        if (disposable != null) return

        // 单枪模式下才启动倒计时
        if (courseCardBeanLazy?.gardania?.switchHeader != false) {
            return
        }

        binding.tvFasciaCourseCardJump?.text = "跳过等待(${countdownSeconds})"
        // Emits 0, 1, 2 and so on, first one second after subscribe and then once per second;
        // take(11) keeps eleven ticks, t from 0 to 10, and then ends the stream. Delivery moves to
        // MainScheduler.mainThread() before the label is touched.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(countdownSeconds + 1)
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored during subscribe, which is what cancelCountdown and the guard at the
                    // top rely on.
                    disposable = d
                }

                override fun onNext(t: Long) {
                    // Worked example: t=0, one second in, gives count 9 and the label "跳过等待(9)";
                    // t=9, at ten seconds, gives 0 and calls closeCard(true, false); t=10 gives
                    // -1, where closeCard returns at once because isDismiss is already set.
                    val count = countdownSeconds - t - 1
                    Logger.d("=====onNext=====t:$t=====count:$count")
                    // closeCard runs before the label update, so the label reads "跳过等待" while the
                    // exit animation plays.
                    if (count <= 0) {
                        closeCard(true, false)
                    }
                    binding.tvFasciaCourseCardJump?.text = when (count <= 0) {
                        true -> "跳过等待"
                        else -> "跳过等待(${count})"
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 取消倒计时
     */
    fun cancelCountdown() {
        // When no countdown is held this only clears the field; dispose is skipped for a
        // subscription that is already disposed.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Clearing the field reopens startCountdown's guard and makes the next onPause record no
        // running countdown.
        disposable = null
    }

    private fun initClickEvent() {
        batchViewOnClick(
            arrayOf(
                binding.tvFasciaCourseCardJump,
                binding.tvFasciaCoursePlayExit
            )
        ) {
            // batchViewOnClick hands the clicked view in as the receiver, which is compared
            // against the two buttons.
            if (this == binding.tvFasciaCourseCardJump) {
                // A skip reports isApp true and isSkip true, while the countdown reaching zero
                // reports isSkip false.
                closeCard(true, true)
            } else if (this == binding.tvFasciaCoursePlayExit) {
                // The countdown is stopped so it cannot call closeCard while the owner handles the
                // exit; the card itself stays open here.
                cancelCountdown()
                onExitClick?.invoke()
            }
        }
    }

    /**
     * The exit button fades over 500 ms while the title, card info and skip text slide one screen
     * width to the left; isApp and isSkip reach onDismissListener only if the set finishes without
     * being cancelled.
     */
    private fun startExitAnimation(isApp: Boolean, isSkip: Boolean) {
        // 播放退出按钮渐隐动画
        val exitAlphaAnim = AnimatorUtils.alpha(binding.tvFasciaCoursePlayExit, 1f, 0f, 500)
        // 标题向左移动
        val titleTranslateAnim = createTranslationAnimator(
            target = binding.tvFasciaCourseCardTitle,
            from = 0f,
            to = -screenWidthLazy.toFloat(),
            duration = 400L,
            interpolator = LinearInterpolator(),
            listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator?) {
                    super.onAnimationStart(animation)
                    binding.tvFasciaCourseCardTitle.alpha = 1f
                }
            }
        )

        // 获取卡片在屏幕中的位置
        val location = IntArray(2)
        binding.layoutFasciaCourseCardInfo.getLocationOnScreen(location)
        // 卡片内容向左移动到屏幕外
        val cardTranslateAnim = createTranslationAnimator(
            target = binding.layoutFasciaCourseCardInfo,
            from = 0f,
            to = -screenWidthLazy.toFloat(),
            duration = 500L,
            interpolator = OvershootInterpolator(),
            listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator?) {
                    super.onAnimationStart(animation)
                    binding.layoutFasciaCourseCardInfo.alpha = 1f
                }
            }
        )

        // 跳过等待向左移动
        val jumpTranslateAnim = createTranslationAnimator(
            target = binding.tvFasciaCourseCardJump,
            from = 0f,
            to = -screenWidthLazy.toFloat(),
            duration = 500L,
            interpolator = OvershootInterpolator(),
            listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: android.animation.Animator?) {
                    super.onAnimationStart(animation)
                    binding.tvFasciaCourseCardJump.alpha = 1f
                }
            }
        )

        animOutSet = AnimatorSet().apply {
            // 同时执行四个动画
            playTogether(
                exitAlphaAnim,
                titleTranslateAnim,
                cardTranslateAnim,
                jumpTranslateAnim
            )

            addListener(object : Animator.AnimatorListener {
                // AnimatorSet.cancel reports onAnimationCancel before onAnimationEnd, so this flag
                // is what tells the end callback below that the exit was interrupted, for example
                // by onPause.
                override fun onAnimationCancel(animation: Animator?) {
                    this@CoursePlayFasciaCardTipDialog.isCancel = true
                    GardaNiaBleLogger.logger.log("=================小节卡片 animOutSet onAnimationCancel  isDismiss :$isDismiss  isCancel :$isCancel")
                }

                override fun onAnimationEnd(animation: Animator?) {
                    GardaNiaBleLogger.logger.log("=================小节卡片 animOutSet onAnimationEnd  isDismiss :$isDismiss  isCancel :$isCancel")
                    // An interrupted exit puts the views back for a later retry; a finished one
                    // reports to the listener and then dismisses.
                    if (this@CoursePlayFasciaCardTipDialog.isCancel) {
                        resetUi()
                    } else {
                        onDismissListener?.invoke(isApp, isSkip)
                        dismiss()
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    GardaNiaBleLogger.logger.log("=================小节卡片 animOutSet onAnimationRepeat  isDismiss :$isDismiss  isCancel :$isCancel")
                }

                override fun onAnimationStart(animation: Animator?) {
                    // Cleared at each start so an earlier cancelled run cannot turn a later
                    // complete run into a reset; the exit button stays disabled until resetUi
                    // enables it again.
                    this@CoursePlayFasciaCardTipDialog.isCancel = false
                    binding.tvFasciaCoursePlayExit?.isEnabled = false

                    GardaNiaBleLogger.logger.log("=================小节卡片 animOutSet onAnimationStart  isDismiss :$isDismiss  isCancel :$isCancel")
                }
            })
        }
        animOutSet?.start()
    }

    /**
     * 创建位移动画
     */
    private fun createTranslationAnimator(
        target: View,
        from: Float,
        to: Float,
        duration: Long,
        interpolator: Interpolator? = null,
        listener: android.animation.Animator.AnimatorListener? = null
    ): ObjectAnimator {
        // ObjectAnimator drives the view's translationX property by name; a null interpolator
        // keeps the animator's default, and a null listener adds none.
        return ObjectAnimator.ofFloat(target, "translationX", from, to).apply {
            this.duration = duration
            interpolator?.let { this.interpolator = it }
            listener?.let { addListener(it) }
        }
    }

    /**
     * Undoes the exit animation's end state so the card looks as it did after the entrance: exit
     * button visible and enabled, and all three slid views back at translationX 0.
     */
    private fun resetUi() {
        GardaNiaBleLogger.logger.log("=================小节卡片 resetUi  isDismiss :$isDismiss  isCancel :$isCancel")
        binding.tvFasciaCoursePlayExit.alpha = 1f
        binding.tvFasciaCoursePlayExit.isEnabled = true
        binding.tvFasciaCourseCardTitle.translationX = 0f
        binding.layoutFasciaCourseCardInfo.translationX = 0f
        binding.tvFasciaCourseCardJump.translationX = 0f
    }

    /**
     * 关闭弹窗
     */
    fun closeCard(isApp: Boolean, isSkip: Boolean) {
        GardaNiaBleLogger.logger.log("=================小节卡片消失 isApp= $isApp======isSkip= $isSkip")
        // Makes repeat calls do nothing, such as a skip click during the countdown's last tick or
        // the extra tick after zero, until onResume clears the flag.
        if (!isDismiss) {
            isDismiss = true
            // Without the exit animation the listener is told before dismiss() is called, the same
            // order as the animated path's end callback.
            if (animOutLazy)
                startExitAnimation(isApp, isSkip)
            else {
                onDismissListener?.invoke(isApp, isSkip)
                dismiss()
            }
        }
    }

    fun setOnExitClickListener(listener: (() -> Unit)?) {
        onExitClick = listener
    }

    /**
     * Each setter replaces any earlier callback, and passing null silences it.
     */
    fun setOnCardDismissListener(listener: ((isApp: Boolean, isSkip: Boolean) -> Unit)?) {
        onDismissListener = listener
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the lazy readers above.
         */
        private const val ARG_CARD_TIP = "FASCIA_COURSE_CARD_TIP"
        private const val ARG_ACTION_INDEX = "FASCIA_COURSE_ACTION_INDEX"
        private const val ARG_ANIM_IN = "FASCIA_COURSE_CARD_ANIM_IN"
        private const val ARG_ANIM_OUT = "FASCIA_COURSE_CARD_ANIM_OUT"

        /**
         * 支持自定义动画和点击回调
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            index: Int = 0,
            bean: CourseActionBean?,
            animIn: Boolean = true,
            animOut: Boolean = true,
            onExitClick: (() -> Unit)? = null,
            onDismissListener: ((isApp: Boolean, isSkip: Boolean) -> Unit)? = null
        ): CoursePlayFasciaCardTipDialog {
            // Callbacks are held in fields and not in the arguments, so they are not restored when
            // the fragment is recreated from its arguments.
            return CoursePlayFasciaCardTipDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CARD_TIP, bean)
                    putInt(ARG_ACTION_INDEX, index)
                    putBoolean(ARG_ANIM_IN, animIn)
                    putBoolean(ARG_ANIM_OUT, animOut)
                }
                // Each wrapper reads the nullable parameter only when called, so the stored
                // listener is never null even when the caller passed null.
                setOnExitClickListener { onExitClick?.invoke() }
                setOnCardDismissListener { isApp, isSkip -> onDismissListener?.invoke(isApp, isSkip) }
                // Applies the full-screen theme with STYLE_NORMAL before the dialog is created.
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }

    }

}
