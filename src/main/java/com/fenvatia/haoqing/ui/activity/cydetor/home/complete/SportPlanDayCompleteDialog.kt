/*
 * Shows a sport plan's day-complete dialog, which plays an animation for each course and then
 * switches to a progress summary. newInstance puts the bean in the arguments. onViewCreated runs
 * initView, which creates the divider fade, and then addCourseViews, which adds one
 * SportPlanDayCompleteView per course. All step-one animations play together. Step-two animations
 * then play one at a time in course order, and all step-three animations play together after the
 * last of them. The three step counters and the controller lists are the shared state, and
 * animEndListener moves the sequence on as each animation reports its end.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.home.complete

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
import androidx.fragment.app.DialogFragment

import com.fenvatia.base.common.DeviceUtils
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.DialogSportPlanDayCompleteBinding
import com.fenvatia.haoqing.expendfunction.clickNoMoreFast
import com.fenvatia.haoqing.logic.sensors.SensorsLogic
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.haoqing.ui.view.lottie.CustomLottieController
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

import integral.IntegralNavigator

import kotlin.math.roundToInt

import timber.log.Timber

class SportPlanDayCompleteDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView, so initView, addCourseViews and every later binding access depend on
     * onCreateView having run first.
     */
    lateinit var binding: DialogSportPlanDayCompleteBinding

    private var exitAction: (() -> Unit)? = null

    /**
     * Read from the arguments once; it is null if the key is missing or holds another type, and
     * then addCourseViews returns before any animation or completion state.
     */
    private val completeBean: SportPlanDayCompleteBean? by lazy {
        arguments?.getSerializable(BEAN_ARG_KEY) as? SportPlanDayCompleteBean
    }
    /**
     * Created in initView and started only from the step-one branch of animEndListener.
     */
    private var animator: ObjectAnimator? = null

    // 动画链式播放控制，按课程下标依次管理
    private val step1AnimList: ArrayList<CustomLottieController?> by lazy { arrayListOf() }
    /**
     * Filled in the same loop as step1AnimList, so index i in each list belongs to course view i,
     * which is what lets step two play in course order.
     */
    private val step2AnimList: ArrayList<CustomLottieController?> by lazy { arrayListOf() }
    private val step3AnimList: ArrayList<CustomLottieController?> by lazy { arrayListOf() }
    /**
     * Counts of ended animations per step; nothing resets them, so the sequence runs only once per
     * dialog instance.
     */
    private var step1Count = 0
    private var step2Count = 0
    private var step3Count = 0
    /**
     * Falls back to 0 when there is no bean, the same count addCourseViews uses to build views.
     */
    private val courseCount by lazy {
        completeBean?.courseCount ?: 0
    }

    /**
     * Routing uses the counters; position is only logged. With 3 courses, the third step-one end
     * plays step-two index 0, each step-two end plays the next index, and the third ends with
     * step2Count 3, which is not below 3, so step three starts.
     */
    private val animEndListener: (Int, SportPlanCompleteStepEnum) -> Unit = { position, step ->
        Timber.d("======animEndListener== index $position   step $step")
        when(step) {
            SportPlanCompleteStepEnum.STEP_ONE -> {
                step1Count ++
                if (step1Count == courseCount) {
                    // 所有课程item的step1都播放完了，开始step2第一个
                    playNextStep2()
                    // With a single course the divider width is 0, so it is not faded in.
                    if (courseCount > 1) {
                        animator?.start()
                    }
                }
            }
            SportPlanCompleteStepEnum.STEP_TWO -> {
                step2Count ++
                if (step2Count < courseCount) {
                    // 所有课程item的step2中的某个动画播放完毕，准备播放下一个
                    playNextStep2()
                } else {
                    // 播放step3
                    startStep3()
                }
            }
            SportPlanCompleteStepEnum.STEP_THREE -> {
                step3Count ++
                if (step3Count == courseCount) {
                    showCompletion()
                }
            }
            else -> { }
        }
    }

    fun setExitAction(exitAction: (() -> Unit)?) {
        this.exitAction = exitAction
    }

    private fun addCourseViews() {
        val viewGroup: LinearLayout = binding.llSportPlanDayCourse
        val bean = completeBean ?: return
        // A zero or negative count adds no views and goes straight to the completion state.
        if (bean.courseCount <= 0) {
            showCompletion()
            return
        }
        var courseViewWidth = DensityUtils.dpToPx(context, 64f)
        val courseViewHeight = DensityUtils.dpToPx(context, 70f)

        // Large screens use the width from largeWidthValue instead of the full screen width.
        val screenWidth = if (DeviceUtils.isLargeScreen(ActivityStack.getInstance().getCurrentActivity()))
            largeWidthValue() else DensityUtils.getScreenWidth(BaseApplication.mContext)

        val marginH1 = DensityUtils.dpToPx(context, 16f)
        val marginH = marginH1 * 4
        // Splits the width left over after the outer margins and the views into count + 1 equal
        // gaps. With a 1080px screen at density 3 and 3 courses: (1080 - 192 - 576) / 4 = 78px per
        // gap.
        val space = (screenWidth - marginH - courseViewWidth * bean.courseCount) * 1f / (bean.courseCount + 1)

        // 分割线的宽度
        val dividerWidth = ((space + courseViewWidth) * (bean.courseCount - 1)).roundToInt()
        val dividerLP = binding.viewDivider.layoutParams as ConstraintLayout.LayoutParams
        dividerLP.width = dividerWidth
        binding.viewDivider.layoutParams = dividerLP

        for (i in 0 until bean.courseCount) {
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(courseViewWidth, courseViewHeight)
            val customView = SportPlanDayCompleteView(viewGroup.context)
            // Only the first view gets a left gap, and every view gets a right gap, which gives
            // count + 1 gaps; toInt drops the fraction.
            params.setMargins((if (i == 0) space else 0f).toInt(), 0, space.toInt(), 0)
            customView.layoutParams = params
            customView.index = i
            // Each view reports its step ends here, which drives the whole chain.
            customView.setAnimEndListener(animEndListener)
            step1AnimList.add(customView.animStep1)
            step2AnimList.add(customView.animStep2)
            step3AnimList.add(customView.animStep3)
            viewGroup.addView(customView)
        }
        // Views are only added for a positive course count. With zero courses, no step animation
        // runs and the completion state is shown directly.
        scheduleStep1Anims()
    }

    /**
     * Copies the current constraints, sets the card to 343:300, and moves the progress view from a
     * bottom anchor to 16dp below the title.
     */
    private fun applyProgressLayout() {
        val rootLayout = binding.rootLayout
        val progressLayout = ConstraintSet()
        progressLayout.clone(rootLayout)
        progressLayout.setDimensionRatio(com.fenvatia.haoqing.cydetor.R.id.cl_sport_plan_day_complete, "343:300")
        progressLayout.clear(com.fenvatia.haoqing.cydetor.R.id.plan_progress, ConstraintSet.BOTTOM)
        progressLayout.connect(
            com.fenvatia.haoqing.cydetor.R.id.plan_progress,
            ConstraintSet.TOP,
            com.fenvatia.haoqing.cydetor.R.id.tv_sport_plan_day_complete_title,
            ConstraintSet.BOTTOM,
            DensityUtils.dpToPx(rootLayout.context, 16f)
        )
        progressLayout.applyTo(rootLayout)
    }

    @SuppressLint("SetTextI18n")
    private fun showCompletion() {
        // The 100ms delay runs through ActivityStack, so the dialog may already be detached when
        // showCompleteState runs.
        ActivityStack.getInstance().postDelayed({ showCompleteState() }, 100)
    }

    private fun showCompleteState() {
        // Skips the update when the fragment is no longer attached, for example after the continue
        // button dismissed it.
        if (!this.isAdded) return
        applyProgressLayout()
        binding.stepLayout.visibility = View.GONE
        binding.viewDivider.visibility = View.GONE
        binding.planProgress.visibility = View.VISIBLE
        // 处理文案逻辑
        binding.tvSportPlanNextDayContinue.text = if (completeBean?.trainFinish == true) {
            ResourceUtils.getString(com.fenvatia.haoqing.cydetor.R.string.sport_plan_next_day_complete)
        } else {
            ResourceUtils.getString(com.fenvatia.haoqing.cydetor.R.string.sport_plan_next_day_continue)
        }
        binding.tvSportPlanNextDayContinue.let {
            // The continue button appears 400ms after the rest of the completion state.
            it.postDelayed({
                it.visibility = View.VISIBLE
            }, 400L)
        }
        binding.tvSportPlanDayCompleteTitle.text = String.format(
            ResourceUtils.getString(com.fenvatia.haoqing.cydetor.R.string.sport_plan_complete_day_tip),
            completeBean?.courseDayNum ?: 1
        )
        binding.tvIntegralTip.text = ResourceUtils.getString(com.fenvatia.haoqing.cydetor.R.string.sport_plan_complete_day_integral_tip)
        binding.tvIntegralTip.visibility = View.VISIBLE

        // The bean is passed as is and may be null.
        binding.planProgress.setProgressData(completeBean)
    }


    private fun scheduleStep1Anims() {
        // 延迟300ms触发并行Step1动画
        ActivityStack.getInstance().postDelayed({ playStep1Anims() }, 300L)
    }

    private fun playStep1Anims() {
        for (lottie in step1AnimList) {
            lottie?.play()
        }
    }

    /**
     * step2Count is both the number of finished step-two animations and the index of the next one
     * to play; the bound check stops it reading past the list.
     */
    private fun playNextStep2() {
        if (step2Count < step2AnimList.size) {
            step2AnimList[step2Count]?.play()
        }
    }

    private fun startStep3() {
        for (lottie in step3AnimList) {
            lottie?.play()
        }
    }

    private fun initView() {
        binding.planProgress.initProgress()
        // Runs the caller's exit action and then dismisses; this is the only dismiss call in this
        // class.
        binding.tvSportPlanNextDayContinue.clickNoMoreFast {
            exitAction?.invoke()
            dismiss()
        }
        binding.tvIntegralTip.clickNoMoreFast {
            IntegralNavigator.open(this.context)
        }

        // Fades the divider from 0 to 1 over 500ms after a 100ms start delay; the listener makes
        // it visible when the fade begins.
        animator = ObjectAnimator.ofFloat(binding.viewDivider, "alpha", 0f, 1f).setDuration(500)
        animator?.startDelay = 100L
        animator?.addListener(
            AnimStartShowListener(binding.viewDivider)
        )
    }

    override fun dismiss() {
        super.dismiss()
        // Every dismiss also sets the dialog-dismissed flag on the sensors manager.
        SensorsLogic.SensorsManager.getInstance().setDialogDismissed(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        binding = DialogSportPlanDayCompleteBinding.inflate(inflater, container, false)
        // Back presses and outside touches do not close the dialog, so the continue button is the
        // way out.
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        addCourseViews()
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }
    override fun normalWidthValue(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * 初始化配置： 这里进行布局的 宽度设置；
     */
    override fun resetScreenLayoutParams(isLand: Boolean) {
        super.resetScreenLayoutParams(isLand)
        // Stops before touching the window when checkStateInvalid reports true.
        if (checkStateInvalid()) {
            return
        }
        val window = dialog?.window ?: return
        // A transparent window background means only the layout's own content is drawn.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = getWidthValue()
        layoutParams.height = getHeightValue()
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.dialog_anim_alph)
    }

    /**
     * Sets the view to VISIBLE when the animation starts, which is after any start delay.
     */
    class AnimStartShowListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            view.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val BEAN_ARG_KEY = "DAY_COMPLETE_BEAN"
        /**
         * The bean travels as a Serializable argument. The exit action is kept in a field and
         * wrapped so that a null action becomes a no-op, and the full-screen theme is applied
         * before the dialog is shown.
         */
        fun newInstance(bean: SportPlanDayCompleteBean?, exitAction: (() -> Unit)? = null): SportPlanDayCompleteDialog {
            val dialog = SportPlanDayCompleteDialog()
            val bundle = Bundle()
            bundle.putSerializable(BEAN_ARG_KEY, bean)
            dialog.arguments = bundle
            dialog.setExitAction { exitAction?.invoke() }
            dialog.setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.cydetor.R.style.FullScreenDialogTheme)
            return dialog
        }
    }
}
