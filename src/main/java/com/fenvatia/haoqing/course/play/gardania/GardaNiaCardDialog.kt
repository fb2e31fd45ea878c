/*
 * Shows a full-screen card that introduces the next course section, built from the
 * CourseActionBean, index, device name and fold offset that the companion factories put in the
 * arguments. After the view is created, initView fills the confirm label and icon and either plays
 * the entrance animation or starts a ten-second skip countdown. initData then sets up the header,
 * muscle and skip views, and clicks route to skip or exit. Closing goes through dismissWithResult,
 * which either plays the exit slide or calls the dismiss callback and dismiss directly, guarded by
 * isDismissed. Pausing stops the countdown and any exit animation, resuming restarts the
 * countdown, and fold callbacks move the fold guideline.
 */
package com.fenvatia.haoqing.course.play.gardania

import app.dialog.BaseDialogFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import anim.AnimatorHelper
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.databinding.DialogFasciaCoursePlayCardTipBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import app.elrovel.StringResProvider
import app.elrovel.requireRecordStore
import app.date.DensityUtils
import app.logging.FileLogger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.buildinfo2.FasciaLogger
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import java.util.concurrent.TimeUnit

class GardaNiaCardDialog : BaseDialogFragment() {
    companion object {
        const val ARG_BLE_NAME = "FASCIA_BLE_NAME"

        const val ARG_CARD_TIP = "FASCIA_COURSE_CARD_TIP"

        const val ARG_CARD_ANIM_IN = "FASCIA_COURSE_CARD_ANIM_IN"
        const val ARG_CARD_ANIM_OUT = "FASCIA_COURSE_CARD_ANIM_OUT"

        const val ARG_ACTION_INDEX = "FASCIA_COURSE_ACTION_INDEX"

        const val ARG_FOLD_POSITION = "FOLD_POSITION"

        /**
         * Turns both animation flags on and passes no callbacks; every factory ends in
         * newInstanceWithAllOptions.
         */
        fun newInstance(bleName: String?, actionIndex: Int, actionBean: CourseActionBean?, foldPosition: Int): GardaNiaCardDialog {
            return newInstanceWithAllOptions(bleName, actionIndex, actionBean, foldPosition, true, true, null, null)
        }

        /**
         * 初始化方法，添加继续调用进入动画入参
         */
        fun newInstanceWithAnimIn(bleName: String?,actionIndex: Int, actionBean: CourseActionBean?, foldPosition: Int,
                                  animSetIn : Boolean): GardaNiaCardDialog {
            return newInstanceWithAllOptions(bleName,actionIndex,actionBean, foldPosition, animSetIn, true, null,null)
        }

        /**
         * 初始化方法，添加继续调用动画入参和出参
         */
        fun newInstanceWithAnimFlags(bleName: String?,actionIndex: Int, actionBean: CourseActionBean?, foldPosition: Int,
                                     animSetIn : Boolean, animSetOut : Boolean): GardaNiaCardDialog {
            return newInstanceWithAllOptions(bleName,actionIndex,actionBean, foldPosition, animSetIn, animSetOut,null,null)
        }

        /**
         * 初始化方法，添加继续调用退出回调
         */
        fun newInstanceWithExitCallback(
            bleName: String?,
            actionIndex: Int,
            actionBean: CourseActionBean?,
            foldPosition: Int,
            animSetIn : Boolean,
            animSetOut : Boolean,
            onExitCallback: (() -> Unit)? = null
        ): GardaNiaCardDialog {
            return newInstanceWithAllOptions(bleName, actionIndex, actionBean, foldPosition, animSetIn, animSetOut, onExitCallback,null)
        }

        /**
         * 初始化方法，添加所有可选参数：退出回调和销毁完成回调
         */
        fun newInstanceWithAllOptions(
            bleName: String?,
            actionIndex: Int,
            actionBean: CourseActionBean?,
            foldPosition: Int,
            animSetIn: Boolean,
            animSetOut: Boolean,
            onExitCallback: (() -> Unit)? = null,
            onDismissCallback: ((isApp: Boolean, isSkip: Boolean) -> Unit)? = null
        ): GardaNiaCardDialog {
            // Everything except the two callbacks goes into the arguments bundle; the callbacks
            // are kept only in fields on this instance.
            val cardFragment = GardaNiaCardDialog()
            val bundle = Bundle()
            bundle.putSerializable(ARG_CARD_TIP, actionBean)
            bundle.putInt(ARG_ACTION_INDEX, actionIndex)
            bundle.putBoolean(ARG_CARD_ANIM_IN, animSetIn)
            bundle.putBoolean(ARG_CARD_ANIM_OUT, animSetOut)
            bundle.putString(ARG_BLE_NAME, bleName)
            bundle.putInt(ARG_FOLD_POSITION, foldPosition)

            cardFragment.arguments = bundle
            // Each callback is wrapped, so the stored field is never null and a null argument just
            // makes the wrapper do nothing.
            cardFragment.setOnExitCallback { onExitCallback?.invoke() }
            cardFragment.setOnDismissCallback { isApp, isSkip ->
                onDismissCallback?.invoke(isApp, isSkip)
            }
            cardFragment.setStyle(
                STYLE_NORMAL,
                com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme2
            )
            return cardFragment
        }

        /**
         * Fixes the index at 0, so initData shows the first-section title.
         */
        fun newInstanceWithoutIndex(bleName: String?, actionBean: CourseActionBean?, foldPosition: Int): GardaNiaCardDialog {
            return newInstanceWithAllOptions(bleName,0, actionBean, foldPosition, true, true, null,null)
        }
    }

    /**
     * Read lazily from the arguments on first access. A missing value gives null, which skips
     * initData's setup and never starts the countdown, because both countdown checks compare
     * switchHeader to false.
     */
    val actionBean by lazy {
        arguments?.getSerializable(ARG_CARD_TIP) as? CourseActionBean
    }

    /**
     * Both animation flags default to true when the arguments or the key are missing.
     */
    val animSetIn by lazy {
        arguments?.getBoolean(ARG_CARD_ANIM_IN, true) ?: true
    }
    val animSetOut by lazy {
        arguments?.getBoolean(ARG_CARD_ANIM_OUT, true) ?: true
    }
    private val actionIndex by lazy {
        arguments?.getInt(ARG_ACTION_INDEX, 0) ?: 0
    }

    private val bleName by lazy {
        arguments?.getString(ARG_BLE_NAME)
    }

    val screenWidth by lazy {
        DensityUtils.getScreenWidth(context)
    }

    /**
     * Length of the skip countdown. startCountdown takes countdownSeconds + 1 ticks and shows
     * countdownSeconds - t - 1 on each.
     */
    private val countdownSeconds = 10L

    /**
     * The muscle image is this small width when the header group is shown and the large width when
     * it is hidden; both image loads request the small size.
     */
    val imageSizeSmall by lazy {
        DensityUtils.dp2px(context, 105f)
    }

    val imageSizeLarge by lazy {
        DensityUtils.dp2px(context, 128f)
    }

    private val argFoldPosition by lazy {
        arguments?.getInt(ARG_FOLD_POSITION) ?: 0
    }

    private var countdownDisposable: Disposable? = null // 跳过等待倒计时rx
    /**
     * Set in onPause when a countdown was running, so onResume knows to start a fresh one.
     */
    private var isCountdownPaused = false

    /**
     * isDismissed blocks repeat dismissWithResult calls until onResume clears it. isCancelled
     * records that the exit animation was cancelled, so its end listener restores the UI instead
     * of dismissing.
     */
    private var isDismissed = false
    private var isCancelled = false

    private var enterAnimatorSet: AnimatorSet? = null // 进场渐显动画
    private var exitAnimatorSet: AnimatorSet? = null  // 飞走渐隐动画

    private var onExitCallback: (() -> Unit)? = null
    private var onDismissCallback: ((isApp: Boolean, isSkip: Boolean) -> Unit)? = null   // 消失时收到的 App 行为 和 是否为点击跳过

    /**
     * foldState is the guideline end offset in pixels. isFoldPending is true from onCreateView
     * until onResume, and while it is true updateGuideline takes the offset from the fold-position
     * argument.
     */
    private var foldState = 0
    private var isFoldPending = false

    lateinit var vb: DialogFasciaCoursePlayCardTipBinding


    /**
     * Undoes the exit animation after it is cancelled: it re-enables and shows the exit button and
     * moves the title, info and skip views back to translationX 0.
     */
    fun resetUi() {
        FasciaLogger.logDebug("=================小节卡片 resetUi  isDismiss :"+isDismissed+"  isCancel :"+isCancelled)
        vb.tvFasciaCoursePlayExit.alpha = 1f
        vb.tvFasciaCoursePlayExit.isEnabled = true

        vb.tvFasciaCourseCardTitle.translationX = 0f
        vb.layoutFasciaCourseCardInfo.translationX = 0f
        vb.tvFasciaCourseCardJump.translationX = 0f
    }

    fun setOnExitCallback(callback: (() -> Unit)?) {
        onExitCallback = callback
    }

    fun setOnDismissCallback(callback: ((isApp: Boolean, isSkip: Boolean) -> Unit)?) {
        onDismissCallback = callback
    }

    /**
     * 启动跳过等待倒计时
     */
    fun startCountdown() {
        // The disposable is set in onSubscribe and cleared only by cancelCountdown, so a second
        // call while ticking is ignored.
        if (countdownDisposable != null) {
            // 重复启动
            return
        }
        if (actionBean?.gardania?.switchHeader == false) {
            vb.tvFasciaCourseCardJump?.text = "跳过等待(${countdownSeconds})"
            // The first tick arrives after one second with t = 0. With countdownSeconds 10,
            // take(11) yields t 0..10, shown as 9..0 and then -1. At t = 9 (ten seconds) count is
            // 0, so the card dismisses as an app action without skip; the t = 10 tick finds
            // isDismissed already true.
            Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        countdownDisposable = d
                    }

                    override fun onNext(t: Long) {
                        val count = countdownSeconds - t - 1
                        FileLogger.logError("=====onNext=====t:${t}" + "=====count:$count")
                        if (count <= 0) {
                            dismissWithResult(true, false)
                        }
                        vb.tvFasciaCourseCardJump?.text = if (count <= 0) "跳过等待" else "跳过等待(${count})"
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * 取消等待倒计时
     */
    fun cancelCountdown() {
        // Disposing stops further onNext calls. The field is nulled even when it was already
        // disposed, so startCountdown can run again.
        if (countdownDisposable?.isDisposed == false) {
            countdownDisposable?.dispose()
        }
        countdownDisposable = null
    }

    private fun initView() {

        // Fills the confirm format string with the label and string resources looked up for
        // bleName.
        vb.tvFasciaCourseCardConfirm.text = String.format(
            ResourceUtils.getString(com.fenvatia.haoqing.biz.common.R.string.fascia_course_play_card_confirm),
            ResourceUtils.getString(StringResProvider.INSTANCE.requireRecordStore.getLabelRes(bleName)),
            ResourceUtils.getString(StringResProvider.INSTANCE.requireRecordStore.getStringRes(bleName))
        )


        vb.ivFasciaCourseCardConfirm.setImageResource(StringResProvider.INSTANCE.requireRecordStore.getIconRes(bleName))

        // With the entrance animation, the countdown starts from its end listener; without it, it
        // starts here. In both cases it starts only when switchHeader is false.
        if (animSetIn) {
            playEnterAnimation()
        } else if (actionBean?.gardania?.switchHeader == false) {
            startCountdown()
        }
    }

    private fun initData() {
        actionBean?.gardania?.let {

            // switchHeader true shows the header and confirm groups and hides the skip prompt.
            // False is the reverse, and it is the only case that runs a countdown.
            vb.groupFasciaCourseCardHeader.visibility = if (it.switchHeader) View.VISIBLE else View.GONE
            vb.groupFasciaCourseCardConfirm.visibility = if (it.switchHeader) View.VISIBLE else View.GONE

            vb.groupFasciaCourseCardMuscle.visibility = View.VISIBLE
            vb.ivFasciaCourseCardMuscle.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = if (it.switchHeader) imageSizeSmall else imageSizeLarge
            }

            // 跳过等待提示
            vb.tvFasciaCourseCardJump.visibility = if (it.switchHeader) View.GONE else View.VISIBLE
            vb.tvFasciaCourseCardJump.text = "跳过等待(${countdownSeconds})"

            // 第一小节或下一小节标题
            vb.tvFasciaCourseCardTitle.text = if (actionIndex == 0) "第一节 ${it.posture ?: ""}" else "下一节 ${it.posture ?: ""}"
            // 头像


            vb.tvFasciaCourseCardHeader.text = it.header


            vb.ivFasciaCourseCardHeader
                .setImageResourceId(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                .setFailureImageRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                .loadImageResized(it.headerCommonUrl, imageSizeSmall)
            // 训练目标
            vb.tvFasciaCourseCardMuscle.text = it.hitArea


            vb.ivFasciaCourseCardMuscle
                .setImageResourceId(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                .setFailureImageRes(com.fenvatia.haoqing.res.common.R.drawable.hotgroup_img_default)
                .loadImageResized(it.hitAreaUrl, imageSizeSmall)
        }
    }

    /**
     * 进入动画
     */
    fun playEnterAnimation() {
        // Title and info start invisible and get alpha 1 only when their slide starts. Info is
        // also pushed one screen width to the right before the set starts, so it is off-screen
        // until then.
        vb.tvFasciaCoursePlayExit.alpha = 0f
        vb.tvFasciaCourseCardTitle.alpha = 0f
        vb.layoutFasciaCourseCardInfo.alpha = 0f

        vb.layoutFasciaCourseCardInfo.translationX = DensityUtils.getScreenWidth(context).toFloat()

        val exitFade = AnimatorHelper.alphaAnimator(vb.tvFasciaCoursePlayExit, 0f, 1f, 500)
        val headerSlide = createTranslationAnimator(
            vb.tvFasciaCourseCardTitle,
            DensityUtils.getScreenWidth(context).toFloat(),
            0f,
            400,
            LinearInterpolator(),
            listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    vb.tvFasciaCourseCardTitle.alpha = 1f
                }
            }
        )
        val infoSlide = createTranslationAnimator(
            vb.layoutFasciaCourseCardInfo,
            DensityUtils.getScreenWidth(context).toFloat(),
            0f,
            500,
            OvershootInterpolator(),
            listener = object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    vb.layoutFasciaCourseCardInfo.alpha = 1f
                }
            }
        )

        // An interpolator set on the AnimatorSet is applied to all child animations when the set
        // starts, so the title's linear slide also overshoots.
        enterAnimatorSet = AnimatorSet().apply {
            playTogether(exitFade, headerSlide, infoSlide)
            interpolator = OvershootInterpolator()

            // This runs after cancel as well as after normal completion.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (actionBean?.gardania?.switchHeader == false) {
                        startCountdown()
                    }
                }
            })
        }
        enterAnimatorSet?.start()
    }

    /**
     * 视图渐隐动画
     */
    fun playExitAnimation(isApp: Boolean, isSkip: Boolean) {
        // The exit moves the title, info and skip views one screen width to the left while the
        // exit button fades out. It uses the lazy screenWidth, whereas the entrance reads the
        // width on each call.
        val exitFade = AnimatorHelper.alphaAnimator(vb.tvFasciaCoursePlayExit, 1f, 0f, 500)

        val headerSlideOut = createTranslationAnimator(
            vb.tvFasciaCourseCardTitle,
            0f,
            (-(screenWidth)).toFloat(),
            400,
            LinearInterpolator(),
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    vb.tvFasciaCourseCardTitle.alpha = 1f
                }
            }
        )

        val outLocation = IntArray(2)
        vb.layoutFasciaCourseCardInfo.getLocationOnScreen(outLocation)

        val starY = 0f
        var endY = (-(screenWidth)).toFloat()

        val infoSlideOut = createTranslationAnimator(
            vb.layoutFasciaCourseCardInfo,
            starY,
            endY,
            500,
            OvershootInterpolator(),
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    vb.layoutFasciaCourseCardInfo.alpha = 1f
                }
            }
        )
        val jumpSlideOut = createTranslationAnimator(
            vb.tvFasciaCourseCardJump,
            0f,
            (-(screenWidth)).toFloat(),
            500,
            OvershootInterpolator(),
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    vb.tvFasciaCourseCardJump.alpha = 1f
                }
            }
        )

        exitAnimatorSet = AnimatorSet().apply {
            playTogether(exitFade, headerSlideOut, infoSlideOut, jumpSlideOut)
            // Start clears isCancelled and disables the exit button. On end, a cancel during the
            // run (for example from onPause) leads to resetUi; otherwise the dismiss callback runs
            // and then dismiss.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isCancelled = false
                    vb.tvFasciaCoursePlayExit?.isEnabled = false
                    FasciaLogger.logDebug("=================小节卡片 animOutSet onAnimationStart  isDismiss :"+isDismissed+"  isCancel :"+isCancelled)
                }

                override fun onAnimationEnd(animation: Animator) {
                    FasciaLogger.logDebug("=================小节卡片 animOutSet onAnimationEnd  isDismiss :"+isDismissed+"  isCancel :"+isCancelled)
                    if (isCancelled) {
                        resetUi()
                    } else {
                        onDismissCallback?.invoke(isApp, isSkip)
                        dismiss()
                    }
                }

                // Android calls onAnimationEnd right after a cancel, so the flag must be set here
                // for that end call to take the resetUi branch.
                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                    FasciaLogger.logDebug("=================小节卡片 animOutSet onAnimationCancel  isDismiss :"+isDismissed+"  isCancel :"+isCancelled)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    FasciaLogger.logDebug("=================小节卡片 animOutSet onAnimationRepeat  isDismiss :"+isDismissed+"  isCancel :"+isCancelled)
                }
            })
        }

        exitAnimatorSet?.start()
    }

    /**
     * 创建 TranslationX 动画
     */
    fun createTranslationAnimator(
        target: View,
        starValue: Float,
        endValue: Float,
        duration: Long,
        interpolator: Interpolator? = null,
        listener: Animator.AnimatorListener? = null
    ): ObjectAnimator {
        // Animates the translationX property by name. A null interpolator keeps the animator's
        // default, and a null listener adds none.
        return ObjectAnimator.ofFloat(
            target,
            "translationX",
            starValue,
            endValue
        ).apply {
            this.duration = duration
            interpolator?.let { this.interpolator = it }
            listener?.let { this.addListener(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = DialogFasciaCoursePlayCardTipBinding.inflate(inflater, container, false)
        // Back presses cannot cancel the card.
        isCancelable = false
        // vb is assigned and isFoldPending set before updateGuideline runs, so the first guideline
        // comes from the fold-position argument rather than returning early.
        isFoldPending = true
        updateGuideline()
        return vb.root
    }

    override fun onDestroyView() {
        // Stops the ticks before the binding goes away, since onNext writes to vb. The entrance is
        // cancelled first, since its end listener starts a countdown.
        enterAnimatorSet?.cancel()
        cancelCountdown()
        super.onDestroyView()
    }

    /**
     * Expanded uses offset 0 and folded uses the reported position. While isFoldPending is still
     * true, updateGuideline replaces either value with the argument value.
     */
    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        foldState = 0
        updateGuideline()
    }

    override fun onFoldDisplayFold(foldPosition: Int) {
        super.onFoldDisplayFold(foldPosition)
        foldState = foldPosition
        updateGuideline()
    }

    override fun onPause() {
        super.onPause()
        // Remembers whether a countdown was running before disposing of it.
        isCountdownPaused = countdownDisposable != null
        cancelCountdown()
        // Cancelling the exit set makes its listener call resetUi instead of dismissing. onResume
        // then clears isDismissed, so the card can be dismissed again.
        exitAnimatorSet?.cancel()
        FasciaLogger.logDebug("=================小节卡片 onPause  isDismiss :"+isDismissed+"  isCancel :"+isCancelled)
    }

    override fun onResume() {
        super.onResume()
        isFoldPending = false
        isDismissed = false
        // The restarted countdown begins again from countdownSeconds, because startCountdown
        // creates a fresh interval.
        if (isCountdownPaused) {
            isCountdownPaused = false
            startCountdown()
        }

        FasciaLogger.logDebug("=================小节卡片 onResume  isDismiss :$isDismissed  isCancel :$isCancelled")
    }

    override fun onStop() {
        super.onStop()
        FasciaLogger.logDebug("=================小节卡片 onStop  isDismiss :"+isDismissed+"  isCancel :"+isCancelled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData rewrites the skip text to the full count after initView may already have
        // started the countdown; the first tick, one second later, overwrites it.
        initView()
        initData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        batchViewOnClick(
            vb.tvFasciaCourseCardJump,
            vb.tvFasciaCoursePlayExit,
        ) {
            // batchViewOnClick's lambda receives the clicked view as this.
            handleBatchClick(this)
        }
    }

    private fun handleBatchClick(clickedView: View) {
        // Skip closes the card as an app action with isSkip true. Exit only stops the countdown
        // and hands control to the exit callback, leaving the card open.
        when (clickedView) {
            vb.tvFasciaCourseCardJump -> {
                dismissWithResult(true, true)
            }
            vb.tvFasciaCoursePlayExit -> {
                cancelCountdown()
                onExitCallback?.invoke()
            }
        }
    }

    /**
     * 关闭弹窗
     *
     * @param isApp 是否为 App 行为
     * @param isSkip  是否为点击跳过
     * */
    fun dismissWithResult(isApp: Boolean, isSkip: Boolean) {
        FasciaLogger.logDebug("=================小节卡片消失 isApp= $isApp======isSkip= $isSkip")
        // Only the first call per resume acts. With animSetOut, the callback and dismiss wait for
        // the exit animation's normal end; otherwise both run at once.
        if (!isDismissed) {
            isDismissed = true
            if (animSetOut) {
                playExitAnimation(isApp, isSkip)
            } else {
                onDismissCallback?.invoke(isApp, isSkip)
                dismiss()
            }
        }
    }

    private fun updateGuideline() {
        // Returns early when the base class reports an invalid state, or before the binding
        // exists, such as a fold callback arriving before onCreateView.
        if (checkStateInvalid() || !this::vb.isInitialized) return

        if (isFoldPending) {
            foldState = argFoldPosition
        }

        // Clones the root's current constraints and moves only the fold guideline. For example,
        // foldState 0 places it on the end edge and 300 places it 300 px in from that edge.
        val constraintSet = ConstraintSet()
        constraintSet.clone(vb.root)
        constraintSet.setGuidelineEnd(R.id.fold, foldState)
        constraintSet.applyTo(vb.root)
    }

    override fun resetScreenLayoutParams(isFullScreen: Boolean) {
        super.resetScreenLayoutParams(isFullScreen)
        // Makes the dialog window transparent, centered and full-size, and it does not close on
        // outside touches.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams: WindowManager.LayoutParams = getAttributes()
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            setAttributes(layoutParams)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }
}
