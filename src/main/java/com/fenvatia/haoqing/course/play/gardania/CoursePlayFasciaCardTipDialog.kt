/*
 * Shows a full-screen, non-cancelable card that introduces the next fascia-gun course section,
 * then hands control back through two callbacks. newInstance packs the card bean, section index,
 * device name, fold offset and animation flags into arguments, and lazy fields read them back.
 * onCreateView inflates the binding and places the fold guideline. onViewCreated fills the views,
 * then plays the entrance or starts the countdown. When no header switch is needed, a ten-second
 * countdown or the skip button calls dismissCard, which may play the exit animation, then invokes
 * the skip callback and dismisses. isDismiss, isCancel and countdownPaused carry state across
 * onPause and onResume.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

import androidx.constraintlayout.widget.ConstraintSet

import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.animation.AnimUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.databinding.DialogFasciaCoursePlayCardTipBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.gardania.GardaNiaLog
import com.fenvatia.haoqing.gardania.export.GardaNiaApi
import com.fenvatia.haoqing.gardania.export.toBindingComponent
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.DensityUtils

import logging.Logger

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * @description: 筋膜枪小节卡片提示框
 */
class CoursePlayFasciaCardTipDialog : BaseDialogFragment() {

  /**
   * With a null bean or null gardania, initData leaves the layout unfilled and no countdown
   * starts, because both countdown checks compare switchHeader with false.
   */
  private val courseCardBean: CourseActionBean? by lazy {
    arguments?.getSerializable(ARG_CARD_TIP) as? CourseActionBean
  }

  private val isAnimIn: Boolean by lazy {
    // Defaults to true both when the key is missing and when there are no arguments at all;
    // isAnimOut follows the same rule.
    arguments?.getBoolean(ARG_ANIM_IN, true) ?: true
  }

  private val isAnimOut: Boolean by lazy {
    arguments?.getBoolean(ARG_ANIM_OUT, true) ?: true
  }

  /**
   * 0 selects the "first section" title in initData; any other value gives the "next section"
   * title.
   */
  private val actionIndex: Int by lazy {
    arguments?.getInt(ARG_ACTION_INDEX, 0) ?: 0
  }

  private val bleName: String? by lazy {
    arguments?.getString(ARG_BLE_NAME)
  }

  /**
   * Measured once on first use and reused as the exit distance, while playAnimIn queries the width
   * again on each call.
   */
  private val screenWidth: Int by lazy {
    DensityUtils.getScreenWidth(context)
  }

  // 105dp
  private val headerWidth: Int by lazy {
    DensityUtils.dip2px(context, 105F)
  }

  // 128dp
  private val singleHeaderWidth: Int by lazy {
    DensityUtils.dip2px(context, 128F)
  }

  /**
   * newInstance sets both to wrapper lambdas, so they are non-null after it even when the caller
   * passed null.
   */
  private var exitAction: (() -> Unit)? = null
  private var skipAction: ((Boolean, Boolean) -> Unit)? = null
  /**
   * Held from onSubscribe until cancelCountdown clears it; while it is non-null, startCountdown
   * does nothing, which blocks a second timer.
   */
  private var countdownDisposable: Disposable? = null
  /**
   * Set in onPause when a countdown disposable was held, so onResume knows to start a fresh
   * countdown.
   */
  private var countdownPaused = false
  private var animInSet: AnimatorSet? = null
  private var animOutSet: AnimatorSet? = null
  /**
   * Countdown length in seconds, also the number shown on the skip button before the first tick.
   */
  private val countdownSeconds = 10L

  lateinit var binding: DialogFasciaCoursePlayCardTipBinding
  // 防止弹窗消失动画未结束，再次进入
  private var isDismiss = false
  /**
   * Set when the exit set is cancelled and cleared when it starts; the exit's end listener then
   * resets the views instead of dismissing.
   */
  private var isCancel = false

  /**
   * 入场动画
   *
   * 1.退出按钮淡入
   * 2.小节名称文字从屏幕右侧匀速进入
   * 3.小节内容信息卡片弹性进入
   */
  private fun playAnimIn() {
    // 初始状态：全部透明，卡片移到屏幕右侧
    binding.tvFasciaCoursePlayExit.alpha = 0f
    binding.tvFasciaCourseCardTitle.alpha = 0f
    binding.layoutFasciaCourseCardInfo.alpha = 0f
    // The card starts a full screen width to the right; the title gets its start position only
    // when its own animator starts, so alpha 0 hides it until then.
    binding.layoutFasciaCourseCardInfo.translationX = DensityUtils.getScreenWidth(context).toFloat()

    // 退出按钮淡入
    val animExit = AnimUtils.ofAlpha(binding.tvFasciaCoursePlayExit, 0f, 1f, 500)
    // 小节名称文字从屏幕右侧匀速进入
    val animText = createTranslationAnimator(
        binding.tvFasciaCourseCardTitle,
        DensityUtils.getScreenWidth(context).toFloat(),
        0f,
        400L,
        LinearInterpolator(),
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // Made visible when its animator starts, at which point the start translation already
            // places it off screen.
            binding.tvFasciaCourseCardTitle.alpha = 1f
          }
        }
    )
    // 小节内容信息卡片弹性进入
    val animCard = createTranslationAnimator(
        binding.layoutFasciaCourseCardInfo,
        DensityUtils.getScreenWidth(context).toFloat(),
        0f,
        500L,
        OvershootInterpolator(),
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            binding.layoutFasciaCourseCardInfo.alpha = 1f
          }
        }
    )

    animInSet = AnimatorSet().apply {
      playTogether(animExit, animText, animCard)
      // No interpolator is set on the AnimatorSet: one would be applied to every child animation
      // and replace the linear and overshoot interpolators given to each child.
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          super.onAnimationEnd(animation)
          // 入场动画结束后，无需切换头部时开始倒计时
          if (courseCardBean?.gardania?.switchHeader == false) {
            startCountdown()
          }
        }
      })
    }
    animInSet?.start()
  }

  /**
   * 出场动画
   */
  private fun playAnimOut(isApp: Boolean, isSkip: Boolean) {
    // 退出按钮淡出
    val animExit = AnimUtils.ofAlpha(binding.tvFasciaCoursePlayExit, 1f, 0f, 500)
    // 小节名称文字向左匀速移出
    val animText = createTranslationAnimator(
        binding.tvFasciaCourseCardTitle,
        0f,
        -screenWidth.toFloat(),
        400L,
        LinearInterpolator(),
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
           binding. tvFasciaCourseCardTitle.alpha = 1f
          }
        }
    )

    var location = IntArray(2)
    binding.layoutFasciaCourseCardInfo.getLocationOnScreen(location)
    // 小节内容信息卡片向左弹性移出
    val animCard = createTranslationAnimator(
        binding.layoutFasciaCourseCardInfo,
        0f,
        -screenWidth.toFloat(),
        500L,
        OvershootInterpolator(),
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            binding.layoutFasciaCourseCardInfo.alpha = 1f
          }
        }
    )
    // 跳过等待按钮向左弹性移出
    val animSkip = createTranslationAnimator(
        binding.tvFasciaCourseCardJump,
        0f,
        -screenWidth.toFloat(),
        500L,
        OvershootInterpolator(),
        object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            binding.tvFasciaCourseCardJump.alpha = 1f
          }
        }
    )

    // The four animators run together, so the set ends after the longest one, 500 ms.
    animOutSet = AnimatorSet().apply {
      playTogether(animExit, animText, animCard, animSkip)
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          isCancel = false
          // Disabling the exit button stops exitAction from firing while the card is leaving;
          // resetUi enables it again.
          binding.tvFasciaCoursePlayExit?.isEnabled=false
          GardaNiaLog.log("=================小节卡片 animOutSet onAnimationStart  isDismiss :$isDismiss  isCancel :$isCancel")
        }

        override fun onAnimationEnd(animation: Animator) {
          GardaNiaLog.log("=================小节卡片 animOutSet onAnimationEnd  isDismiss :$isDismiss  isCancel :$isCancel")
          // AnimatorSet calls onAnimationEnd after onAnimationCancel, so a cancel from onPause
          // arrives here. The views are put back, and neither skipAction nor dismiss runs.
          if(isCancel){
            resetUi()
            return
          }
          // Called before dismiss with the flags given to dismissCard, e.g. (true, false) when the
          // countdown ran out.
          skipAction?.invoke(isApp,isSkip)
          dismiss()
        }

        override fun onAnimationCancel(animation: Animator) {
          isCancel = true
          GardaNiaLog.log("=================小节卡片 animOutSet onAnimationCancel  isDismiss :$isDismiss  isCancel :$isCancel")
        }

        override fun onAnimationRepeat(animation: Animator) {
          GardaNiaLog.log("=================小节卡片 animOutSet onAnimationRepeat  isDismiss :$isDismiss  isCancel :$isCancel")
        }
      })
    }
    animOutSet?.start()
  }

  private fun createTranslationAnimator(
      target: View,
      from: Float,
      to: Float,
      duration: Long,
      interpolator: Interpolator? = null,
      listener: Animator.AnimatorListener? = null
  ): ObjectAnimator {
    // The property is named by string and set through its setter by reflection; with a null
    // interpolator the animator keeps its default one.
    return ObjectAnimator.ofFloat(target, "translationX", from, to).apply {
      this.duration = duration
      interpolator?.let { this.interpolator = it }
      listener?.let { addListener(it) }
    }
  }

  private fun initClickEvent() {
    // Both views share one handler, which tells them apart by its receiver.
    batchViewOnClick(binding.tvFasciaCourseCardJump, binding.tvFasciaCoursePlayExit) {
      when(this){
        binding.tvFasciaCourseCardJump->dismissCard(isApp = true,isSkip = true)
        binding.tvFasciaCoursePlayExit->{
          // Stopping the countdown first keeps it from dismissing the card and firing skipAction
          // while exitAction runs; the card itself is not dismissed here.
          cancelCountdown()
          exitAction?.invoke()
        }
      }
    }
  }

  private var foldPosition = 0
  private var foldLayoutPending = false
  private val foldInitPosition: Int by lazy {
    arguments?.getInt(ARG_FOLD_POSITION) ?: 0
  }

  /**
   * 折叠屏适配：按折叠位置调整参考线
   */
  private fun applyFoldGuideline() {
    // Before the binding exists nothing is applied, but the fold callbacks have still stored
    // foldPosition.
    if (checkStateInvalid() || !this::binding.isInitialized) return
    // 视图刚创建时使用传入的初始折叠位置
    if (foldLayoutPending) {
      foldPosition = foldInitPosition
    }
    val constraintSet = ConstraintSet().apply {
      clone(binding.root)
      // The guideline sits foldPosition pixels from the end edge; 0, as set on expand, puts it on
      // that edge.
      setGuidelineEnd(R.id.fold, foldPosition)
    }
    constraintSet.applyTo(binding.root)

  }

  /**
   * Undoes the exit animation: translations return to 0, and the exit button is shown and enabled
   * again. Title and card alpha need no reset, since the exit animation only sets them to 1.
   */
  private fun resetUi() {
    GardaNiaLog.log("=================小节卡片 resetUi  isDismiss :$isDismiss  isCancel :$isCancel")
    binding.tvFasciaCoursePlayExit.alpha = 1f
    binding.tvFasciaCoursePlayExit.isEnabled = true
    binding.tvFasciaCourseCardTitle.translationX = 0f
    binding.layoutFasciaCourseCardInfo.translationX = 0f
    binding.tvFasciaCourseCardJump.translationX = 0f
  }

  private fun initData() {
    // Without gardania data the inflated layout is left as it is.
    val card = courseCardBean?.gardania ?: return
    binding.apply {
      // 是否显示小节头部
      groupFasciaCourseCardHeader.visibility =
        if (card.switchHeader) View.VISIBLE else View.GONE

      groupFasciaCourseCardConfirm.visibility =
        if (card.switchHeader) View.VISIBLE else View.GONE

      // 展示需要放松的肌肉图片
      groupFasciaCourseCardMuscle.visibility = View.VISIBLE

      // The same params object is changed and assigned back so the view lays out again: 105dp when
      // a header is shown, 128dp when the muscle image is alone.
      ivFasciaCourseCardMuscle.layoutParams =
        ivFasciaCourseCardMuscle.layoutParams.also {
          it.width = if (card.switchHeader) headerWidth else singleHeaderWidth
        }

      // 跳过等待按钮（无需切换头部时才显示）
      tvFasciaCourseCardJump.visibility = if (card.switchHeader) View.GONE else View.VISIBLE
      // Same text that startCountdown writes, so running initView before initData leaves the shown
      // text unchanged.
      tvFasciaCourseCardJump.text = "跳过等待($countdownSeconds)"

      // 下节/第一节标题文字 + 该节动作名称
      tvFasciaCourseCardTitle.text =
        if (actionIndex == 0) "第一节 ${card.posture ?: ""}"
        else "下一节 ${card.posture ?: ""}"

      tvFasciaCourseCardHeader.text = card.header
      ivFasciaCourseCardHeader
        .setPlaceholderRes(R.drawable.hotgroup_img_default)
        .setErrorRes(R.drawable.hotgroup_img_default)
        .loadUrl(card.headerCommonUrl, headerWidth)

      tvFasciaCourseCardMuscle.text = card.hitArea
      ivFasciaCourseCardMuscle
        .setPlaceholderRes(R.drawable.hotgroup_img_default)
        .setErrorRes(R.drawable.hotgroup_img_default)
        .loadUrl(card.hitAreaUrl, headerWidth)

    }
  }

  private fun initView() {
    binding.apply {
      // 确认按钮文字与图标
      tvFasciaCourseCardConfirm.text = String.format(
          ResourceUtils.getString(R.string.fascia_course_play_card_confirm),
          ResourceUtils.getString(GardaNiaApi.toBindingComponent().getConfirmNameRes(bleName)),
          ResourceUtils.getString(GardaNiaApi.toBindingComponent().getConfirmTipRes(bleName)))
      ivFasciaCourseCardConfirm.setImageResource(GardaNiaApi.toBindingComponent().getConfirmIconRes(bleName))
    }
    if (isAnimIn) {
      playAnimIn()
    } else {
      // Without an entrance, the countdown starts at once under the same switchHeader check as the
      // entrance's end listener.
      if (courseCardBean?.gardania?.switchHeader == false) {
        startCountdown()
      }
    }

  }

  fun dismissCard(isApp: Boolean,isSkip: Boolean){
    GardaNiaLog.log("=================小节卡片消失 isApp= $isApp======isSkip= $isSkip")
    // Repeat calls do nothing, e.g. the countdown's last tick after the skip button was pressed.
    // onResume clears the flag, so a dismissal cut short by onPause can run again.
    if(!isDismiss){
      isDismiss = true
      if(isAnimOut){
        playAnimOut(isApp,isSkip)
      }else{
        // Without the exit animation, the callback and dismissal happen at once, in the same order
        // as at the end of playAnimOut.
        skipAction?.invoke(isApp,isSkip)
        dismiss()
      }
    }
  }

  fun setOnExitListener(action: (() -> Unit)?) {
    exitAction = action
  }

  fun setOnSkipListener(action: ((Boolean, Boolean) -> Unit)?) {
    skipAction = action
  }

  companion object {
    private const val ARG_CARD_TIP = "FASCIA_COURSE_CARD_TIP"
    private const val ARG_ANIM_IN = "FASCIA_COURSE_CARD_ANIM_IN"
    private const val ARG_ANIM_OUT = "FASCIA_COURSE_CARD_ANIM_OUT"
    private const val ARG_ACTION_INDEX = "FASCIA_COURSE_ACTION_INDEX"
    private const val ARG_BLE_NAME = "FASCIA_BLE_NAME"
    private const val ARG_FOLD_POSITION = "FOLD_POSITION"

    /**
     * Java callers get overloads that leave out defaulted parameters, last one first; bean and
     * foldPosition have no defaults, so they are in every overload.
     */
    @JvmOverloads
    fun newInstance(
        bleName: String?,
        actionIndex: Int = 0,
        bean: CourseActionBean?,
        foldPosition:Int,
        animIn: Boolean = true,
        animOut: Boolean = true,
        exitAction: (() -> Unit)? = null,
        skipAction: ((Boolean,Boolean) -> Unit)? = null,
    ): CoursePlayFasciaCardTipDialog {
      return CoursePlayFasciaCardTipDialog().apply {
        val bundle = Bundle().apply {
          putSerializable(ARG_CARD_TIP, bean)
          putInt(ARG_ACTION_INDEX, actionIndex)
          putBoolean(ARG_ANIM_IN, animIn)
          putBoolean(ARG_ANIM_OUT, animOut)
          putString(ARG_BLE_NAME, bleName)
          putInt(ARG_FOLD_POSITION, foldPosition)
        }
        arguments = bundle
        // The wrappers capture the given lambdas, so invoking the fields does nothing when null
        // was passed.
        setOnExitListener { exitAction?.invoke() }
        setOnSkipListener { app,skip -> skipAction?.invoke(app,skip)}
        setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme2)
      }
    }
  }

  fun startCountdown(){
    // For interval, onSubscribe stores the disposable during subscribe, so this check stops a
    // second timer from the entrance's end and onResume. Only cancelCountdown clears it.
    if(countdownDisposable!=null)return
    if (courseCardBean?.gardania?.switchHeader == false) {
      binding.tvFasciaCourseCardJump?.text = "跳过等待($countdownSeconds)"
      // The first tick comes one second after subscribing, and take(11) lets t run from 0 to 10.
      Observable.interval(1, 1, TimeUnit.SECONDS)
          .take(countdownSeconds + 1)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
              countdownDisposable = d
            }

            override fun onNext(t: Long) {
              // t = 0 shows 9, and t = 8 shows 1. At t = 9, ten seconds in, count is 0, which
              // dismisses as an automatic, non-skip dismissal. t = 10 gives -1, and isDismiss
              // ignores the repeated dismissCard.
              val count = countdownSeconds - t - 1
              Logger.d("=====onNext=====t:$t=====count:$count")
              if (count <= 0) {
                dismissCard(true,false)
              }
              binding.tvFasciaCourseCardJump?.text = if (count <= 0) "跳过等待" else "跳过等待($count)"
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
          })
    }
  }

  fun cancelCountdown(){
    countdownDisposable?.run {
      // Disposing stops further onNext calls; nulling the field lets startCountdown run again.
      if (!isDisposed) dispose()
    }
    countdownDisposable = null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    setFeatureNoTitle()
    binding = DialogFasciaCoursePlayCardTipBinding.inflate(inflater, container ,false)
    // With isCancelable false the back key does not close the dialog, so the card leaves through
    // dismissCard or through code outside this class.
    isCancelable = false
    foldLayoutPending = true
    applyFoldGuideline()
    return binding.root
  }

  override fun onDestroyView() {
    // Disposes the timer so onNext no longer writes into a destroyed binding. The entrance is
    // cancelled first, since its end listener starts a countdown.
    animInSet?.cancel()
    cancelCountdown()
    super.onDestroyView()
  }
  override fun onFoldDisplayExpand() {
    super.onFoldDisplayExpand()
    foldPosition = 0
    applyFoldGuideline()
  }
  override fun onFoldDisplayFold(position: Int) {
    super.onFoldDisplayFold(position)
    foldPosition = position
    applyFoldGuideline()
  }

  override fun onPause() {
    super.onPause()
    // Read before cancelCountdown nulls the field. It is true whenever a disposable was held,
    // including one whose ticks had all been delivered.
    countdownPaused = countdownDisposable != null
    cancelCountdown()
    // Cancelling a running exit reaches resetUi through the cancel and end callbacks, so the card
    // stays instead of being dismissed.
    animOutSet?.cancel() // 取消动画
    GardaNiaLog.log("=================小节卡片 onPause  isDismiss :$isDismiss  isCancel :$isCancel")
  }

  override fun onResume() {
    super.onResume()
    foldLayoutPending = false
    // Clearing the flag lets a dismissal cut short in onPause start again.
    isDismiss =false
    // Only a countdown that was running when onPause stopped it starts again here.
    if (countdownPaused) {
      // The restarted countdown begins from the full countdownSeconds, not from the count left at
      // onPause.
      startCountdown()
    }
    GardaNiaLog.log("=================小节卡片 onResume  isDismiss :$isDismiss  isCancel :$isCancel")
  }

  override fun onStop() {
    super.onStop()
    GardaNiaLog.log("=================小节卡片 onStop  isDismiss :$isDismiss  isCancel :$isCancel")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // initView starts the entrance or countdown before initData fills the views, and click
    // handling is attached last.
    initView()
    initData()
    initClickEvent()
  }

  override fun resetScreenLayoutParams(fullScreen: Boolean) {
    super.resetScreenLayoutParams(fullScreen)

    // A transparent background with match-parent size lets the layout's own views cover the
    // screen.
    dialog?.window?.run{
      setBackgroundDrawableResource(android.R.color.transparent)
      attributes = attributes.also {
        it.gravity = Gravity.CENTER
        it.width = ViewGroup.LayoutParams.MATCH_PARENT
        it.height = ViewGroup.LayoutParams.MATCH_PARENT
      }
    }
    // Outside touches don't close the dialog either, matching isCancelable false.
    dialog?.setCanceledOnTouchOutside(false)
  }

}
