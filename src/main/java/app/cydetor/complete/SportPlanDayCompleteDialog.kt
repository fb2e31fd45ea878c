/*
 * Shows a full-screen, non-cancelable dialog that plays a per-course completion animation and then
 * reveals plan progress. The course count from the serialized bean decides how many
 * SportPlanDayCompleteView items are laid out in a row, and each item's three Lottie players are
 * collected into three lists. Playback runs in order: every step-one animation starts together,
 * step two plays one item at a time, then all step-three animations play. The done counters
 * advance in onStepAnimEnd as each view reports back. When every step three ends, or when there
 * are no courses, scheduleComplete hides the steps, re-constrains the layout and shows the
 * progress and the continue button.
 */
package app.cydetor.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import analytics2.ToggleState
import app.date.DensityUtils
import app.dialog.BaseDialogFragment
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.DialogSportPlanDayCompleteBinding
import com.fenvatia.haoqing.ui.activity.cydetor.home.complete.SportPlanCompleteStepEnum
import com.fenvatia.haoqing.ui.activity.cydetor.home.complete.SportPlanDayCompleteBean
import com.fenvatia.haoqing.ui.activity.cydetor.home.complete.SportPlanDayCompleteView
import com.fenvatia.haoqing.ui.view.lottie.LottieAnimPlayer
import com.fenvatia.lib.application.BaseApplication
import logging.Logger
import fold.FoldUtil
import kotlin.math.roundToInt
import com.fenvatia.haoqing.ui.ActivityStack

class SportPlanDayCompleteDialog : BaseDialogFragment() {

    companion object {
        /**
         * Arguments key that newInstance writes and the lazy bean property reads back.
         */
        const val KEY_DAY_COMPLETE_BEAN = "DAY_COMPLETE_BEAN"

        fun newInstance(
            bean: SportPlanDayCompleteBean?,
            callback: (() -> Unit)? = null,
        ): SportPlanDayCompleteDialog {
            return SportPlanDayCompleteDialog().apply {
                arguments = Bundle().apply { putSerializable(KEY_DAY_COMPLETE_BEAN, bean) }
                // The callback is invoked only from the continue button's click handler, just
                // before dismiss().
                setOnDismissCallback { callback?.invoke() }
                setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            }
        }
    }

    /**
     * The safe cast yields null when the argument is missing or of another type, and every later
     * use falls back to defaults.
     */
    val bean by lazy { arguments?.getSerializable(KEY_DAY_COMPLETE_BEAN) as? SportPlanDayCompleteBean }
    /**
     * The step counters are compared against this value, so it fixes how many end reports each
     * step waits for.
     */
    private val courseCount by lazy { bean?.courseCount ?: 0 }

    /**
     * One entry per course view, in index order; playStep2Current indexes lottieStep2 by
     * stepTwoDoneCount, so the order must match the views.
     */
    val lottieStep1 by lazy { mutableListOf<LottieAnimPlayer?>() }
    val lottieStep2 by lazy { mutableListOf<LottieAnimPlayer?>() }
    val lottieStep3 by lazy { mutableListOf<LottieAnimPlayer?>() }

    lateinit var binding: DialogSportPlanDayCompleteBinding
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Each counts views that reported the end of that step; they are never reset, so the sequence
     * runs once per dialog instance.
     */
    private var stepOneDoneCount = 0
    private var stepTwoDoneCount = 0
    private var stepThreeDoneCount = 0
    /**
     * Created in initView and started only when all step-one animations have ended and there is
     * more than one course.
     */
    private var dividerAnimator: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFeatureNoTitle()
        binding = DialogSportPlanDayCompleteBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not close the dialog, so the user leaves through the
        // continue button.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must create dividerAnimator before setupCourseViews starts the animation chain
        // whose step-one end handler starts it.
        initView()
        setupCourseViews()
    }

    private fun initView() {
        binding.planProgress.updateSizes()
        binding.tvSportPlanNextDayContinue.setThrottledClickListener {
            onDismissCallback?.invoke()
            dismiss()
        }

        val viewDivider = binding.viewDivider
        // Visibility is switched on at animation start, so the divider appears only when the fade
        // begins, after the 100 ms start delay.
        dividerAnimator = ObjectAnimator.ofFloat(viewDivider, "alpha", 0f, 1f).apply {
            duration = 500L
            startDelay = 100L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    viewDivider.visibility = View.VISIBLE
                }
            })
        }
    }

    fun setupCourseViews() {
        val llSportPlanDayCourse = binding.llSportPlanDayCourse
        // With zero courses nothing is added and no step animation starts, so the completion state
        // is scheduled directly.
        bean?.takeIf { it.courseCount > 0 }?.let { realBean ->
            val initLeftMargin = DensityUtils.dpToPx(context, 16f) * 4
            val viewWidth = DensityUtils.dpToPx(context, 64f)
            val viewItemHeight = DensityUtils.dpToPx(context, 70f)
            // On tablet activities the dialog's large width is used instead of the screen width.
            // Example at density 3 with a 1080 px width and 3 courses: initLeftMargin 192,
            // viewWidth 192, gap (1080 - 192 - 576) / 4 = 78 px.
            val screenWidth = if (
                FoldUtil.isTabletActivity(
                    ActivityStack.getInstance().topActivity
                )
            ) largeWidthValue()
            else DensityUtils.getScreenWidth(BaseApplication.mContext)

            // 运动间隔
            val viewHorizontalMargin =
                ((screenWidth - initLeftMargin - (realBean.courseCount * viewWidth)) * 1.0f / (realBean.courseCount + 1))

            // 设置 divider 的宽度
            binding.viewDivider.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Equals the distance between the centres of the first and last items, n - 1 steps
                // of item width plus gap; with the numbers above (192 + 78) × 2 = 540 px. With one
                // course it is 0.
                width = ((viewWidth + viewHorizontalMargin)
                    .times((realBean.courseCount - 1))).roundToInt()
            }

            for (i in 0 until realBean.courseCount) {
                val params = LinearLayout.LayoutParams(viewWidth, viewItemHeight)
                val dayCompleteView = SportPlanDayCompleteView(llSportPlanDayCourse.context)
                // 加一个空间
                val itemleftMargin = when (i) {
                    0 -> viewHorizontalMargin
                    else -> 0f
                }
                params.setMargins(itemleftMargin.toInt(), 0, viewHorizontalMargin.toInt(), 0)
                dayCompleteView.layoutParams = params
                dayCompleteView.setIndex(i)
                // Each view reports its index and finished step through onStepAnimEnd, which
                // drives the rest of the sequence.
                dayCompleteView.setAnimEndListener(onStepAnimEnd)
                lottieStep1.add(dayCompleteView.animStep1)
                lottieStep2.add(dayCompleteView.animStep2)
                lottieStep3.add(dayCompleteView.animStep3)
                llSportPlanDayCourse.addView(dayCompleteView)
            }

            scheduleStep1Animations()
        } ?: scheduleComplete()
    }

    /**
     * Run only from scheduleComplete: fixes the card to a 343:300 ratio and hangs plan_progress 16
     * dp below the title instead of pinning its bottom.
     */
    fun applyConstraints() {
        binding.rootLayout.apply root@{
            ConstraintSet().apply {
                clone(this@root)
                setDimensionRatio(R.id.cl_sport_plan_day_complete, "343:300")

                // 干掉 底部约束
                clear(R.id.plan_progress, ConstraintSet.BOTTOM)

                connect(
                    R.id.plan_progress,
                    ConstraintSet.TOP,
                    R.id.tv_sport_plan_day_complete_title,
                    ConstraintSet.BOTTOM,
                    DensityUtils.dpToPx(context, 16f)
                )
                applyTo(this@root)
            }

        }
    }

    fun setOnDismissCallback(callback: (() -> Unit)?) {
        onDismissCallback = callback
    }

    override fun normalWidthValue(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    @SuppressLint("SetTextI18n")
    fun scheduleComplete() {
        ActivityStack.getInstance().postDelayed({
            if (!isAdded) return@postDelayed
            applyConstraints()
            binding.stepLayout.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
            binding.planProgress.visibility = View.VISIBLE
            binding.tvSportPlanNextDayContinue.apply {
                // A finished training shows the complete text; an unfinished one or a null bean
                // shows the continue text.
                text = bean?.let {
                    if (it.trainFinish) ResourceUtils.getString(R.string.sport_plan_next_day_complete)
                    else ResourceUtils.getString(R.string.sport_plan_next_day_continue)
                } ?: ResourceUtils.getString(R.string.sport_plan_next_day_continue)

                // 延迟展示 继续按钮
                postDelayed({
                    visibility = View.VISIBLE
                }, 400L)

            }
            // The format string receives courseDayNum, or 1 when the bean is null.
            binding.tvSportPlanDayCompleteTitle.text = String.format(
                ResourceUtils.getString(R.string.sport_plan_complete_day_tip),
                bean?.courseDayNum ?: 1
            )
            // Receives the possibly null bean; the progress view itself decides what to show for
            // it.
            binding.planProgress.bind(bean)
        }, 100L)
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun resetScreenLayoutParams(isLanderNow: Boolean) {
        super.resetScreenLayoutParams(isLanderNow)
        // Only while the state is valid: the window gets a transparent background, is centred and
        // is sized by getWidthValue and getHeightValue.
        if (!checkStateInvalid()) {
            dialog?.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                attributes = attributes.apply {
                    gravity = Gravity.CENTER
                    width = getWidthValue()
                    height = getHeightValue()
                }
                setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph)
            }
        }
    }

    /**
     * Example with 3 courses: the third STEP_ONE end starts step two on index 0; STEP_TWO ends
     * raise the count to 1 and 2, playing indexes 1 and 2; the third starts all step-three
     * animations, and the third STEP_THREE end schedules completion.
     */
    private val onStepAnimEnd: (Int, SportPlanCompleteStepEnum) -> Unit =
        { index: Int, step: SportPlanCompleteStepEnum ->
            Logger.log("======animEndListener== index $index   step $step")
            when (step) {
                SportPlanCompleteStepEnum.STEP_ONE -> {
                    if (++stepOneDoneCount == courseCount) {
                        // 执行二部分动画
                        playStep2Current()
                        // 启动 divider 执行
                        if (courseCount > 1) {
                            // Skipped for a single course, whose divider width is 0.
                            dividerAnimator?.start()
                        }
                    }
                }

                SportPlanCompleteStepEnum.STEP_TWO -> {
                    if (++stepTwoDoneCount < courseCount) {
                        // 播放下一个的二部分动画
                        playStep2Current()
                    } else {
                        // 所有三部分动画
                        playStep3All()
                    }
                }

                SportPlanCompleteStepEnum.STEP_THREE -> {
                    if (++stepThreeDoneCount == courseCount) {
                        scheduleComplete()
                    }
                }
            }
        }

    fun scheduleStep1Animations() {
        ActivityStack.getInstance().postDelayed({
            // Starts every step-one animation at once after 300 ms; missing players are skipped.
            lottieStep1.forEach { it?.showAnimation() }
        }, 300L)
    }

    fun playStep2Current() {
        // The bound check stops an out-of-range index if more step-two ends arrive than there are
        // players.
        if (stepTwoDoneCount < lottieStep2.size) {
            lottieStep2[stepTwoDoneCount]?.showAnimation()
        }
    }

    fun playStep3All() {
        lottieStep3.forEach { it?.showAnimation() }
    }

    override fun dismiss() {
        super.dismiss()
        // Sets ToggleState's isEnabled to true on every dismiss, including the one from the
        // continue button.
        ToggleState.getInstance().isEnabled = true
    }
}
