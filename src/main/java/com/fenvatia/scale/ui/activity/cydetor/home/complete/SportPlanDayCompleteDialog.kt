/*
 * Shows a full-screen, non-cancelable dialog for a finished plan day, built from a serialized
 * SportPlanDayCompleteBean that holds one entry per course. addCourseViews lays out one
 * SportPlanDayCompleteView per course and collects each view's three Lottie helpers into per-step
 * lists. Every step-one animation plays together, step-two animations play one after another, then
 * every step-three animation plays. The shared animEndListener counts finished animations per step
 * and starts the next stage. After the last step-three animation, the course row gives way to a
 * summary with progress, title and a continue button that runs exitAction and dismisses.
 */
package com.fenvatia.scale.ui.activity.cydetor.home.complete

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import app.util7.ResourceUtils
import com.fenvatia.scale.databinding.DialogSportPlanDayCompleteBinding
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.sensors.SensorsManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import com.fenvatia.scale.ui.integral.MyIntegralActivity
import com.fenvatia.scale.ui.view.lottie.LottieAnimHelper
import com.fenvatia.utils.common.DensityUtil
import kotlin.math.roundToInt
import timber.log.Timber

class SportPlanDayCompleteDialog : BaseDialogFragment() {
    /**
     * Invoked by the continue button just before dismiss. As a plain field rather than an
     * argument, it is set only by whoever builds the instance, normally newInstance.
     */
    var exitAction: (() -> Unit)? = null

    /**
     * Null when arguments are missing or hold another type; childCount then becomes 0.
     */
    private val completeBean: SportPlanDayCompleteBean? by lazy {
        arguments?.getSerializable(BEAN_KEY) as? SportPlanDayCompleteBean
    }

    private var dividerAnimator: ObjectAnimator? = null

    /**
     * Each counter counts ends reported for its step. step2FinishCount also serves as the index of
     * the next step-two animation to play.
     */
    private var step1FinishCount = 0

    private var step2FinishCount = 0

    private var step3FinishCount = 0

    /**
     * Filled in course order by addCourseViews, so position i holds the helper of the view with
     * index i.
     */
    private val step1AnimList by lazy { ArrayList<LottieAnimHelper?>() }

    private val step2AnimList by lazy { ArrayList<LottieAnimHelper?>() }

    private val step3AnimList by lazy { ArrayList<LottieAnimHelper?>() }

    /**
     * Fixed at first access. It matches the list sizes because addCourseViews adds exactly
     * courseCount views.
     */
    private val childCount by lazy { completeBean?.courseCount ?: 0 }

    /**
     * Shared by every course view, which calls it with its own index and the step that just ended.
     */
    private val animEndListener: (index: Int, step: SportPlanCompleteStepEnum) -> Unit =
        { index, step ->
            Timber.d("======animEndListener== index $index   step $step")
            when (step) {
                SportPlanCompleteStepEnum.STEP_ONE -> { // step1 完成，播放step2
                    step1FinishCount++

                    if (step1FinishCount == childCount) {
                        playStep2Anim()

                        // The divider spans only the gaps between views, so a single course has no
                        // divider to fade in.
                        if (childCount > 1) {
                            dividerAnimator?.start()
                        }
                    }
                }

                SportPlanCompleteStepEnum.STEP_TWO -> { // step2 一个结束就开始播放，完成后播放step3
                    step2FinishCount++
                    if (step2FinishCount < childCount) {
                        playStep2Anim()
                    } else {
                        playStep3Anims()
                    }
                }

                SportPlanCompleteStepEnum.STEP_THREE -> {
                    step3FinishCount++

                    if (step3FinishCount == childCount) {
                        scheduleCompleteUpdate()
                    }
                }

                else -> {}
            }
        }

    lateinit var vb: DialogSportPlanDayCompleteBinding

    /**
     * Reached only through scheduleCompleteUpdate. The layout change runs before the course row is
     * hidden and the progress view is shown.
     */
    private fun updateCompleteViews() {
        applyCompleteLayout()
        vb.apply {
            stepLayout.visibility = View.GONE
            viewDivider.visibility = View.GONE

            planProgress.visibility = View.VISIBLE
            tvSportPlanNextDayContinue.text = if (completeBean?.trainFinish == true) {
                getString(R.string.sport_plan_next_day_complete)
            } else {
                getString(R.string.sport_plan_next_day_continue)
            }

            tvSportPlanNextDayContinue.run {
                // The continue button appears 400 ms after the rest of the summary.
                postDelayed({ showView(this) }, 400)
            }
            // Falls back to day 1 when the bean or its day number is null.
            tvSportPlanDayCompleteTitle.text =
                String.format(
                    getString(R.string.sport_plan_complete_day_tip),
                    completeBean?.courseDayNum ?: 1
                )

            tvIntegralTip.apply {
                text = ResourceUtils.getString(R.string.sport_plan_complete_day_integral_tip)
                visibility = View.VISIBLE
            }

            planProgress.showProgress(completeBean)
        }
    }

    private fun showView(view: TextView) {
        view.visibility = View.VISIBLE
    }

    private fun scheduleLottiePlay() {
        ActivityStack.getInstance()
            .postDelayed({ playStep1Anims() }, 300)
    }

    private fun playStep1Anims() {
        step1AnimList.forEach {
            it?.play()
        }
    }

    private fun playStep2Anim() {
        // Only plays while the index is within the list, so an end beyond the list size starts
        // nothing.
        if (step2FinishCount < step2AnimList.size) {
            val anim = step2AnimList[step2FinishCount]
            anim?.play()
        }
    }

    private fun playStep3Anims() {
        step3AnimList.forEach {
            it?.play()
        }
    }

    /**
     * Must run before addCourseViews, because dividerAnimator is created here and only started
     * later from animEndListener.
     */
    private fun initView() {
        vb.planProgress.initProgress()
        vb.tvSportPlanNextDayContinue.click {
            exitAction?.invoke()
            dismiss()
        }

        vb.tvIntegralTip.click {
            MyIntegralActivity.to(context)
        }

        vb.viewDivider.apply {
            // Fades alpha from 0 to 1 over 500 ms after a 100 ms delay. Visibility is set at
            // start, so the divider stays hidden until the fade begins.
            dividerAnimator =
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(500).apply {
                    startDelay = 100
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            visibility = View.VISIBLE
                        }
                    })
                }
        }
    }

    private fun addCourseViews() {
        vb.apply {
            val courseParent = llSportPlanDayCourse
            completeBean?.apply {
                // With no courses nothing is added or played, so the step chain never runs and the
                // summary layout is applied directly.
                if (courseCount <= 0) {
                    scheduleCompleteUpdate()
                    return
                }

                // If dpToPx gives 192 and 48 and the screen is 1080 px, allWidth is 888. For 3
                // courses, space = (888 - 576) / 4 = 78.
                val oneWidth = DensityUtil2.dpToPx(64f)
                val oneHeight = DensityUtil2.dpToPx(70f)
                val allWidth = DensityUtil2.getScreenWidth() - DensityUtil2.dpToPx(16f) * 4
                val space = (allWidth - oneWidth * courseCount) * 1.0f / (courseCount + 1)
                viewDivider.apply {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // With those numbers the width is (192 + 78) * 2 = 540, the distance between
                    // the first and last view's left edges.
                    params.width =
                        ((oneWidth + space) * (courseCount - 1)).roundToInt()
                    layoutParams = params
                }

                for (index in 0..<courseCount) {
                    val params = LinearLayout.LayoutParams(oneWidth, oneHeight)
                    val context = courseParent.getContext()
                    val dayCompleteView = SportPlanDayCompleteView(context)
                    // Only the first view has a left margin, and every view has a right margin of
                    // space. Total is 78 + 3 * (192 + 78) = 888, matching allWidth.
                    val leftMargin = if (index == 0) {
                        space.toInt()
                    } else {
                        0
                    }
                    val rightMargin = space.toInt()
                    params.setMargins(leftMargin, 0, rightMargin, 0)
                    dayCompleteView.layoutParams = params
                    dayCompleteView.index = index
                    dayCompleteView.animEndListener = animEndListener
                    dayCompleteView.apply {
                        step1AnimList.add(getAnimStep1())
                        step2AnimList.add(getAnimStep2())
                        step3AnimList.add(getAnimStep3())
                    }

                    courseParent.addView(dayCompleteView)
                }

                scheduleLottiePlay()
            }
        }
    }

    /**
     * Called only from updateCompleteViews, so it runs after every animation has ended, or right
     * away when there are no courses.
     */
    private fun applyCompleteLayout() {
        val root = vb.rootLayout
        val constraintSet = ConstraintSet()
        constraintSet.p(root)
        // 调整父容器宽高比为343:300
        constraintSet.Y(R.id.cl_sport_plan_day_complete, "343:300")

        constraintSet.n(R.id.plan_progress, 4)

        constraintSet.t(
                R.id.plan_progress,  // 当前控件ID
                ConstraintSet.TOP,            // 约束方向：顶部
                R.id.tv_sport_plan_day_complete_title, // 依赖的控件ID
                ConstraintSet.BOTTOM,         // 依赖控件的方向
                DensityUtil.dp2px(root.context, 16f)         // 间距
            )
        // 应用修改
        constraintSet.d(root)
    }

    @SuppressLint("SetTextI18n")
    private fun scheduleCompleteUpdate() {
        // Adds a 100 ms delay between the last step-three end and the summary.
        ActivityStack.getInstance().postDelayed({ updateCompleteViews() }, 100)
    }

    override fun dismiss() {
        super.dismiss()
        SensorsManager.Companion.getInstance()
            .setDismissed(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, which is why this comes before
        // super.onActivityCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)

        // The transparent background and match-parent size leave all visible framing to the
        // inflated layout.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.dialog_anim_alph)
        }

        // Together with setCancelable(false), this leaves the continue button as the way this
        // class dismisses itself.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DialogSportPlanDayCompleteBinding.inflate(inflater, container, false)
        setCancelable(false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Views are added only after initView, so click handlers and the divider animator exist
        // before any animation can end.
        addCourseViews()
    }

    companion object {
        private const val BEAN_KEY = "DAY_COMPLETE_BEAN"
        fun newInstance(
            bean: SportPlanDayCompleteBean?,
            exitAction: (() -> Unit)? = null
        ): SportPlanDayCompleteDialog {
            return SportPlanDayCompleteDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BEAN_KEY, bean)
                }
                // Wrapping the caller's lambda means the field is never null for instances made
                // here; a null argument becomes a no-op.
                this.exitAction = { exitAction?.invoke() }
                // Set on the new instance before it is returned and shown.
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }
}
