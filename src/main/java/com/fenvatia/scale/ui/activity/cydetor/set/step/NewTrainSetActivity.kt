/*
 * Runs a multi-step training-plan setup flow, where each step is a fragment stacked on the
 * fragment back stack and `currentStep` records where the flow stands. In the default mode the
 * steps are target, run or rope, optional device, grade, duration and weekdays; the choices are
 * written into a shared `TrainSetBean`, which is then handed to `NewTrainPostActivity`. With
 * `TRAIN_SET_START_DATE` as the launch type, the flow is instead a start-date picker followed by a
 * sport-day calendar, with day counts taken from the passed `TrainDetailBean`. Fragments report
 * choices back through the `PlanChangeListener` callbacks, and `next()` advances the flow the same
 * way as the Next button. `goNextStep` and `onBackPressed` must stay mirror images, so that each
 * back press pops exactly the fragment the matching forward press added.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.databinding.ActivityTrainPlanSetNewBinding
import com.fenvatia.scale.deviceinfo.galtelin.DeviceRegistry
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.scale.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.scale.ui.activity.cydetor.set.TrainRun
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.activity.cydetor.set.post.NewTrainPostActivity
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeFastDietDaysBean
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView

import unnamed.DeviceStateUtils
import unnamed.EventMessages

class NewTrainSetActivity : BaseMVPViewBindingActivity<Any, com.fenvatia.scale.databinding.ActivityTrainPlanSetNewBinding>(), PlanChangeListener {

    /**
     * Defaults to 0 when no extra is given, as with `startFastDiet`, so that launch takes the
     * default target path in `onCreate`.
     */
    private val trainSetType: Int? by lazy { intent?.getIntExtra(TRAIN_SET_TYPE_EXTRA, 0) }
    /**
     * The non-null cast needs the `TRAIN_DETAIL_BEAN` extra to be present when this is first read,
     * which happens only in the start-date/calendar path (`updateSportDayCounts`,
     * `showCalendarStep`).
     */
    private val trainDetailBean by lazy { intent?.getSerializableExtra("TRAIN_DETAIL_BEAN") as TrainDetailBean }
    /**
     * Passed unchanged to the weekday fragment; it is null when the activity was opened through
     * `start`.
     */
    private val fastDietDayBean: RecipeFastDietDaysBean? by lazy { intent?.getSerializableExtra(FAST_DIET_DAY_BEAN_EXTRA) as? RecipeFastDietDaysBean }

    /**
     * Single mutable settings object: every `change*` callback writes into it, and the grade,
     * duration and weekday fragments receive this same instance.
     */
    private val trainSetBean by lazy { TrainSetBean() }
    /**
     * In the default flow, for the run and rope steps this is the step on screen; from the grade
     * fragment onward it is the step the next forward press will show. For example,
     * `STEP_DURATION` means the grade fragment is visible.
     */
    private var currentStep: Int = 0

    /**
     * Kept mainly so `onBackPressed` can reach a fragment manager to pop the back stack; each
     * reference is reassigned whenever its step is shown again.
     */
    private var targetFragment: TrainSetTargetFragment? = null
    private var runFragment: TrainSetRunFragment? = null
    private var ropeFragment: TrainSetRopeFragment? = null
    private var gardaNiaFragment: TrainSetGardaNiaFragment? = null
    private var gradeFragment: TrainSetGradeFragment? = null
    private var durationFragment: TrainSetDurationFragment? = null
    private var weekdayFragment: TrainSetWeekdayFragment? = null
    private var startDateFragment: TrainSetStartDateFragment? = null
    private var calendarFragment: TrainSetCalendarFragment? = null

    /**
     * The last weekday selection; it is given back to `TrainSetWeekdayFragment.newInstance` so
     * that revisiting the weekday step restores it.
     */
    private lateinit var weekDays: IntArray
    /**
     * `sportDayCount` is planned non-relax, non-fast-diet days plus calendar adjustments, and
     * `trainDayCount` is non-relax course days; the calendar step enables Next only when they are
     * equal.
     */
    private var sportDayCount: Int = 0
    private var trainDayCount: Int = 0
    /**
     * Set only by `changeStartDate`; the start-date fragment must call it before Next is pressed,
     * because `showCalendarStep` reads this lateinit value.
     */
    private lateinit var startCalendar: Calendar
    private var startDay: Int = 0

    companion object {
        private const val TRAIN_SET_TYPE_EXTRA = "trainSetType"
        private const val FAST_DIET_DAY_BEAN_EXTRA = "FAST_DIET_DAY_BEAN"
        /**
         * Shares the `Int` space with the `STEP_*` constants, so the values must stay distinct
         * from 0..6 for the `when` branches to stay unambiguous.
         */
        const val TRAIN_SET_START_DATE = 7
        const val TRAIN_SET_CALENDAR = 8

        private const val STEP_TARGET = 0
        private const val STEP_DEVICE_CHECK = 1
        private const val STEP_DEVICE_CHECK_2 = 2
        private const val STEP_DEVICE_FASCIA = 3
        private const val STEP_DURATION = 4
        private const val STEP_WEEKDAY = 5
        private const val STEP_POST = 6

        /**
         * Opens the default flow, or the start-date flow when `trainSetType` equals
         * `TRAIN_SET_START_DATE`.
         */
        fun start(ctx: Context, trainDetailBean: TrainDetailBean?, trainSetType: Int) {
            Intent(ctx, NewTrainSetActivity::class.java).run {
                putExtra("TRAIN_DETAIL_BEAN", trainDetailBean)
                putExtra(TRAIN_SET_TYPE_EXTRA, trainSetType)
                ctx.startActivity(this)
            }
        }

        /**
         * Sends no type extra, so the default target flow runs, and the bean is carried into the
         * weekday step.
         */
        fun startFastDiet(ctx: Context, trainDetailBean: RecipeFastDietDaysBean?) {
            Intent(ctx, NewTrainSetActivity::class.java).run {
                putExtra(FAST_DIET_DAY_BEAN_EXTRA, trainDetailBean)
                ctx.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarStyle(this, true)

        // The guard avoids a double registration if `onCreate` runs again on an instance that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this@NewTrainSetActivity)) {
            EventBus.getDefault().register(this@NewTrainSetActivity)
        }

        // `trainSetType` is nullable, so the start-date branch sets `currentStep` through a cast;
        // any other value, including 0, starts at the target step.
        when (trainSetType) {
            TRAIN_SET_START_DATE -> {
                currentStep = trainSetType as Int
                // Hides the default-flow group because date mode uses its own fragment container
                // and title styling.
                binding.groupTrainSet.visibility = View.GONE
                showStartDateStep(beginTransaction())
            }
            else -> {
                showTargetStep(beginTransaction())
            }
        }

        binding.tvNext.setOnClickListener { view ->
            goNextStep()
        }

        // Starts empty, so the first weekday step opens with no preset days.
        weekDays = intArrayOf()
    }

    /**
     * Unregisters so the bus holds no reference to the destroyed activity, and stops the looping
     * PAG animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@NewTrainSetActivity)) {
            EventBus.getDefault().unregister(this@NewTrainSetActivity)
        }
        binding.pagView.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun trainStatusEvent(event: EventMessages.TrainReportEvent) {
        if (event.getStatus() == EventMessages.TrainReportEvent.STATUS_FINISH) {
            finish()
        }
    }

    /**
     * No presenter is used; everything is driven directly from the activity.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    private fun beginTransaction(): FragmentTransaction {
        return supportFragmentManager.beginTransaction()
    }

    /**
     * Throttles on the `tv_next` id with a 500 ms window, and `next()` goes through here too, so a
     * fragment's call and a button tap within that window count as one press.
     */
    private fun goNextStep() {
        if (!ClickUtils.isValidClick(R.id.tv_next, 500)) return

        val transaction = beginTransaction()
        when (currentStep) {
            // The rope step replaces the run step when a rope device is present; each records its
            // own step value so that back navigation knows which fragment is on top.
            STEP_TARGET -> {
                if (DeviceStateUtils.hasRopeDevice()) {
                    showRopeStep(transaction)
                    currentStep = STEP_DEVICE_CHECK_2
                } else {
                    showRunStep(transaction)
                    currentStep = STEP_DEVICE_CHECK
                }
            }
            // Both device-check branches join here: next comes the optional device step, then
            // either duration (for `KEEP`, which has no grade) or grade.
            STEP_DEVICE_CHECK, STEP_DEVICE_CHECK_2 -> {
                if (DeviceRegistry.hasGardaNia()) {
                    showGardaNiaStep(transaction)
                    currentStep = STEP_DEVICE_FASCIA
                } else {
                    // `KEEP` skips grade, so `currentStep` jumps to `STEP_WEEKDAY`, meaning the
                    // duration fragment is on screen.
                    if (trainSetBean.targetSet == TrainTarget.KEEP) {
                        showDurationStep(transaction)
                        currentStep = STEP_WEEKDAY
                    } else {
                        showGradeStep(transaction)
                        currentStep = STEP_DURATION
                    }
                }
            }
            STEP_DEVICE_FASCIA -> {
                if (trainSetBean.targetSet == TrainTarget.KEEP) {
                    showDurationStep(transaction)
                    currentStep = STEP_WEEKDAY
                } else {
                    showGradeStep(transaction)
                    currentStep = STEP_DURATION
                }
            }
            STEP_DURATION -> {
                showDurationStep(transaction)
                currentStep = STEP_WEEKDAY
            }
            STEP_WEEKDAY -> {
                showWeekdayStep(transaction)
                currentStep = STEP_POST
            }
            // The weekday fragment is on screen; the post page is opened on top without finishing
            // this activity, so returning keeps the flow intact.
            STEP_POST -> {
                openPostPage()
            }
            // Computes the counts before building the calendar, then hides the hint and evaluates
            // the balance after 400 ms, presumably once the calendar's slide-in has run.
            TRAIN_SET_START_DATE -> {
                updateSportDayCounts()
                showCalendarStep(transaction)
                currentStep = TRAIN_SET_CALENDAR
                binding.tvHint.visibility = View.INVISIBLE
                ActivityStack.getInstance().postDelayed({
                    checkSportDayBalance()
                }, 400L)
            }
            // Reached only while Next is clickable, which `checkSportDayBalance` allows only when
            // the counts are equal.
            TRAIN_SET_CALENDAR -> {
                calendarFragment?.saveSportDays()
            }
        }
    }

    /**
     * For each course day, the timestamp is `startDate` in seconds shifted by `startDay` whole
     * days. For example, `startDate` = 1,000,000 s and `startDay` = 2 gives 1,000,000,000 ms +
     * 172,800,000 ms, which is compared as 1,172,800 s against `abrosiaDates`.
     */
    private fun updateSportDayCounts() {
        val calendar = Calendar.getInstance()
        val abrosiaDates: List<Int?> = trainDetailBean.abrosiaDates ?: ArrayList()
        var validDayCount = 0
        // `trainDayCount` is incremented without being reset here; `resetNextButton` zeroes it on
        // the way back from the calendar, so the next pass starts from 0.
        trainDetailBean.userTrainEveryCourseList.forEach {
            it.isFastDietDay = false
            calendar.timeInMillis = it.startDate * 1000L + startDay * 24 * 60 * 60 * 1000L
            // `return@forEach` only ends this lambda call, so the remaining dates are still
            // scanned, but once the flag is set it stays true.
            abrosiaDates.forEach { abrosiaDate ->
                if (abrosiaDate == (calendar.timeInMillis / 1000).toInt()) {
                    it.isFastDietDay = true
                    return@forEach
                }
            }
            // Only non-relax days count. For example, 5 courses with 1 relax day and 1 fast-diet
            // day give `trainDayCount` 4 and `sportDayCount` 3.
            if (it.isRelaxDay == 0) {
                trainDayCount++
                if (!it.isFastDietDay) {
                    validDayCount++
                }
            }
        }
        sportDayCount = validDayCount
    }

    /**
     * Plays the wave composition once; its end callback swaps in the week composition and removes
     * itself, so later ends do not reload the file again.
     */
    private fun playWaveAnimation() {
        // Stops any running composition first so the new one starts cleanly.
        binding.pagView.stop()
        binding.pagView.setComposition(PAGFile.Load(assets, "pag/scale_man/scale_man_train_set_wave.pag"))
        binding.pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView?) {
            }

            override fun onAnimationEnd(pagView: PAGView?) {
                binding.pagView.setComposition(PAGFile.Load(assets, "pag/scale_man/scale_man_train_set_week.pag"))
                binding.pagView.setRepeatCount(0)
                binding.pagView.removeListener(this)
                binding.pagView.play()
            }

            override fun onAnimationCancel(pagView: PAGView?) {
            }

            override fun onAnimationRepeat(pagView: PAGView?) {
            }
        })
        binding.pagView.play()
    }

    /**
     * Restores the default Next label and state when leaving the calendar, and zeroes both counts
     * because `updateSportDayCounts` accumulates into `trainDayCount`.
     */
    private fun resetNextButton() {
        binding.btnLayout.visibility = View.GONE
        binding.tvNext.text = getText(R.string.generate_plan)
        binding.tvNext.alpha = 1F
        sportDayCount = 0
        trainDayCount = 0
        binding.tvNext.isClickable = true
    }

    /**
     * Each step method uses `add` rather than `replace` and pushes a back-stack entry, so popping
     * reveals the previous step's fragment as it was. The four animations are enter, exit,
     * pop-enter and pop-exit.
     */
    private fun showTargetStep(transaction: FragmentTransaction) {
        binding.trainSetFragment.visibility = View.VISIBLE
        binding.trainSetDateFragment.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE

        targetFragment = TrainSetTargetFragment.create()
        targetFragment!!.setChangeListener(this@NewTrainSetActivity)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_fragment, targetFragment!!, "targetFragment")
            .addToBackStack(null).commit()
        // The wave animation runs only at the first step.
        playWaveAnimation()

        binding.tipsTv.text = getText(R.string.sport_plan_set_tips1)
    }

    /**
     * The fragment gets the current run choice and the shared bean, so returning and re-entering
     * keeps earlier selections.
     */
    private fun showRunStep(transaction: FragmentTransaction) {
        binding.trainSetFragment.visibility = View.VISIBLE
        binding.trainSetDateFragment.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE

        runFragment = TrainSetRunFragment.create(trainSetBean.runSet)
        runFragment!!.setup(this@NewTrainSetActivity, trainSetBean)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_fragment, runFragment!!, "runFragment")
            .addToBackStack(null).commit()

        binding.tipsTv.text = getText(R.string.sport_plan_set_tips2)
    }

    private fun showRopeStep(transaction: FragmentTransaction) {
        binding.trainSetFragment.visibility = View.VISIBLE
        binding.btnLayout.visibility = View.GONE
        binding.trainSetDateFragment.visibility = View.GONE

        ropeFragment = TrainSetRopeFragment.create()
        ropeFragment!!.setup(this@NewTrainSetActivity, trainSetBean)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_fragment, ropeFragment!!, "deviceRopeFragment")
            .addToBackStack(null).commit()

        binding.tipsTv.text = getText(R.string.sport_plan_set_tips3)
    }

    /**
     * Optional device step, shown only when `DeviceRegistry.hasGardaNia()` is true at forward
     * time.
     */
    private fun showGardaNiaStep(transaction: FragmentTransaction) {
        binding.trainSetFragment.visibility = View.VISIBLE
        binding.btnLayout.visibility = View.GONE
        binding.trainSetDateFragment.visibility = View.GONE

        gardaNiaFragment = TrainSetGardaNiaFragment.create()
        gardaNiaFragment!!.setup(this@NewTrainSetActivity, trainSetBean)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_fragment, gardaNiaFragment!!, "deviceGardaNiaFragment")
            .addToBackStack(null).commit()

        binding.tipsTv.text = getText(R.string.sport_plan_set_tips4)
    }

    private fun showGradeStep(transaction: FragmentTransaction) {
        binding.trainSetFragment.visibility = View.VISIBLE
        binding.trainSetDateFragment.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE

        // Seeded with `gradeSet`, which `changeTarget` sets to `JUNIOR` for non-`KEEP` targets.
        gradeFragment = TrainSetGradeFragment.create(trainSetBean.gradeSet)
        gradeFragment!!.setChangeListener(this@NewTrainSetActivity, trainSetBean)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_fragment, gradeFragment!!, "gradeFragment")
            .addToBackStack(null).commit()

        binding.tipsTv.text = getText(R.string.sport_plan_set_tips5)
    }

    private fun showDurationStep(transaction: FragmentTransaction) {
        binding.trainSetFragment.visibility = View.VISIBLE
        binding.trainSetDateFragment.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE

        durationFragment = TrainSetDurationFragment.create(trainSetBean.durationSet)
        durationFragment!!.setChangeListener(this@NewTrainSetActivity, trainSetBean)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_fragment, durationFragment!!, "durationFragment")
            .addToBackStack(null).commit()

        binding.tipsTv.text = getText(R.string.sport_plan_set_tips6)
    }

    /**
     * This is the only default-flow step that shows `btnLayout`, fading it in over 500 ms;
     * `onBackPressed` hides it again when leaving this step.
     */
    private fun showWeekdayStep(transaction: FragmentTransaction) {
        binding.trainSetFragment.visibility = View.VISIBLE
        binding.trainSetDateFragment.visibility = View.GONE

        weekdayFragment = TrainSetWeekdayFragment.newInstance(weekDays, fastDietDayBean)
        weekdayFragment!!.setChangeListener(this@NewTrainSetActivity, trainSetBean)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_fragment, weekdayFragment!!, "weekdayFragment")
            .addToBackStack(null).commit()
        ViewAnimUtil.showWithAnimation(binding.btnLayout, null, 500)

        binding.tipsTv.text = getText(R.string.sport_plan_set_tips7)
    }

    /**
     * Date mode uses a separate container (`train_set_date_fragment`) and restyles the title bar
     * with a white background and a dark back icon.
     */
    private fun showStartDateStep(transaction: FragmentTransaction) {
        binding.trainSetDateFragment.visibility = View.VISIBLE
        binding.trainSetFragment.visibility = View.GONE

        startDateFragment = TrainSetStartDateFragment.create()
        startDateFragment!!.setChangeListener(this@NewTrainSetActivity)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_date_fragment, startDateFragment!!, "trainSetStartDateFragment")
            .addToBackStack(null).commit()

        binding.titleLayout.setBackIconDrawable(ContextCompat.getDrawable(this@NewTrainSetActivity, R.drawable.btn_title_b_back))
        binding.titleLayout.setBackgroundColor(ContextCompat.getColor(this@NewTrainSetActivity, R.color.white))
        binding.titleLayout.setTitleText(getString(R.string.train_set_start_date))
        binding.btnLayout.visibility = View.GONE
    }

    /**
     * Shows the button bar, whose text and clickability `checkSportDayBalance` then sets from the
     * counts.
     */
    private fun showCalendarStep(transaction: FragmentTransaction) {
        binding.trainSetDateFragment.visibility = View.VISIBLE
        binding.trainSetFragment.visibility = View.GONE
        binding.btnLayout.visibility = View.VISIBLE

        calendarFragment = TrainSetCalendarFragment.create(startCalendar, startDay, trainDetailBean)
        calendarFragment!!.setChangeListener(this@NewTrainSetActivity)
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out)
            .add(R.id.train_set_date_fragment, calendarFragment!!, "trainSetCalendarFragment")
            .addToBackStack(null).commit()

        binding.titleLayout.setTitleText(getString(R.string.train_set_sport_date))
    }

    /**
     * The label shows `sportDayCount` against `trainDayCount`, and the button is dimmed and made
     * unclickable. For example, train 4 and sport 3 gives the "less" hint with "1".
     */
    private fun showSportDayDiff() {
        binding.tvHint.visibility = View.VISIBLE
        if (trainDayCount > sportDayCount) {
            //运动天数比训练天数少
            binding.tvHint.text = getString(R.string.sport_plan_less_sport_day, (trainDayCount - sportDayCount).toString())
        } else {
            //运动天数比训练天数多
            binding.tvHint.text = getString(R.string.sport_plan_more_sport_day, (sportDayCount - trainDayCount).toString())
        }
        binding.tvHint.setTextColor(resources.getColor(R.color.color_FF9066))
        binding.tvNext.text = getString(R.string.sport_plan_sport_day, sportDayCount.toString(), trainDayCount.toString())
        binding.tvNext.alpha = 0.3f
        binding.tvNext.isClickable = false
    }

    /**
     * Any mismatch disables Next through `showSportDayDiff`; only equal counts enable it through
     * `showSportDayAdjust`.
     */
    private fun checkSportDayBalance() {
        if (sportDayCount > trainDayCount) {
            showSportDayDiff()
        } else if (sportDayCount < trainDayCount) {
            showSportDayDiff()
        } else {
            showSportDayAdjust()
        }
    }

    private fun showSportDayAdjust() {
        binding.tvHint.visibility = View.VISIBLE
        binding.tvHint.text = getString(R.string.sport_plan_adjust_sport_day)
        binding.tvHint.setTextColor(resources.getColor(R.color.menstrual_desc_color_50))
        binding.tvNext.text = getText(R.string.generate_plan)
        binding.tvNext.alpha = 1F
        binding.tvNext.isClickable = true
    }

    /**
     * Passes `false` as the last argument; this activity stays on the stack underneath.
     */
    private fun openPostPage() {
        NewTrainPostActivity.start(this@NewTrainSetActivity, trainSetBean, false)
    }

    /**
     * Re-enables Next in case `changeWeekdays` disabled it, then pops one fragment and restores
     * the previous step's tip text. `popBackStack` acts on the shared stack, so the fragment
     * reference only supplies the manager, and nothing pops if that reference is null.
     */
    override fun onBackPressed() {
        binding.tvNext.isEnabled = true
        when (currentStep) {
            STEP_TARGET -> {
                finish()
            }
            STEP_DEVICE_CHECK -> {
                targetFragment?.fragmentManager?.popBackStack()
                currentStep = STEP_TARGET
                binding.tipsTv.text = getText(R.string.sport_plan_set_tips1)
            }
            STEP_DEVICE_CHECK_2 -> {
                targetFragment?.fragmentManager?.popBackStack()
                currentStep = STEP_TARGET
                binding.tipsTv.text = getText(R.string.sport_plan_set_tips1)
            }
            // The grade fragment is on top; device presence is re-queried to decide which earlier
            // step becomes current again.
            STEP_DURATION -> {
                if (DeviceRegistry.hasGardaNia()) {
                    gardaNiaFragment?.fragmentManager?.popBackStack()
                    currentStep = STEP_DEVICE_FASCIA
                    binding.tipsTv.text = getText(R.string.sport_plan_set_tips4)
                } else {
                    if (DeviceStateUtils.hasRopeDevice()) {
                        ropeFragment?.fragmentManager?.popBackStack()
                        currentStep = STEP_DEVICE_CHECK_2
                        binding.tipsTv.text = getText(R.string.sport_plan_set_tips3)
                    } else {
                        runFragment?.fragmentManager?.popBackStack()
                        currentStep = STEP_DEVICE_CHECK
                        binding.tipsTv.text = getText(R.string.sport_plan_set_tips2)
                    }
                }
            }
            STEP_DEVICE_FASCIA -> {
                if (DeviceStateUtils.hasRopeDevice()) {
                    ropeFragment?.fragmentManager?.popBackStack()
                    currentStep = STEP_DEVICE_CHECK_2
                    binding.tipsTv.text = getText(R.string.sport_plan_set_tips3)
                } else {
                    runFragment?.fragmentManager?.popBackStack()
                    currentStep = STEP_DEVICE_CHECK
                    binding.tipsTv.text = getText(R.string.sport_plan_set_tips2)
                }
            }
            // The duration fragment is on top: for `KEEP`, which skipped grade, go back to a
            // device step; otherwise go back to grade.
            STEP_WEEKDAY -> {
                if (trainSetBean.targetSet == TrainTarget.KEEP) {
                    if (DeviceRegistry.hasGardaNia()) {
                        gardaNiaFragment?.fragmentManager?.popBackStack()
                        currentStep = STEP_DEVICE_FASCIA
                        binding.tipsTv.text = getText(R.string.sport_plan_set_tips4)
                    } else {
                        if (DeviceStateUtils.hasRopeDevice()) {
                            ropeFragment?.fragmentManager?.popBackStack()
                            currentStep = STEP_DEVICE_CHECK_2
                            binding.tipsTv.text = getText(R.string.sport_plan_set_tips3)
                        } else {
                            runFragment?.fragmentManager?.popBackStack()
                            currentStep = STEP_DEVICE_CHECK
                            binding.tipsTv.text = getText(R.string.sport_plan_set_tips2)
                        }
                    }
                } else {
                    gradeFragment?.fragmentManager?.popBackStack()
                    currentStep = STEP_DURATION
                    binding.tipsTv.text = getText(R.string.sport_plan_set_tips5)
                }
            }
            // The weekday fragment is on top; after popping it the duration fragment shows again,
            // so the duration tip is restored and the button bar hidden.
            STEP_POST -> {
                durationFragment?.fragmentManager?.popBackStack()
                currentStep = STEP_WEEKDAY
                binding.btnLayout.visibility = View.GONE
                binding.tipsTv.text = getText(R.string.sport_plan_set_tips6)
            }
            TRAIN_SET_START_DATE -> {
                finish()
            }
            // Returns to the start-date step and resets the counts so the next Next press
            // recomputes them from zero.
            TRAIN_SET_CALENDAR -> {
                calendarFragment?.fragmentManager?.popBackStack()
                currentStep = TRAIN_SET_START_DATE
                binding.tipsTv.text = getText(R.string.sport_plan_set_tips7)
                binding.titleLayout.setTitleText(getString(R.string.train_set_start_date))
                resetNextButton()
            }
        }
    }

    /**
     * `KEEP` skips the grade step, so grade is forced to `NONE`; any other target resets it to
     * `JUNIOR` before the grade step shows.
     */
    override fun changeTarget(target: TrainTarget) {
        trainSetBean.targetSet = target
        if (target == TrainTarget.KEEP) {
            trainSetBean.gradeSet = TrainGrade.NONE
        } else {
            trainSetBean.gradeSet = TrainGrade.JUNIOR
        }
    }

    override fun changeRun(run: TrainRun) {
        trainSetBean.runSet = run
    }

    override fun changeRope(isAddRope: Boolean) {
        trainSetBean.deviceSet.addRope = isAddRope
    }

    override fun changeGardaNia(isGardaNia: Boolean) {
        trainSetBean.deviceSet.addGardaNia = isGardaNia
    }

    override fun changeGrade(grade: TrainGrade) {
        trainSetBean.gradeSet = grade
    }

    override fun changeDuration(duration: TrainDuration) {
        trainSetBean.durationSet = duration
    }

    /**
     * The stored value is the URL-encoded JSON of the selected day array, or an empty string when
     * nothing is selected.
     */
    override fun changeWeekdays(weekDays: IntArray, weekDaysName: String) {
        this.weekDays = weekDays
        // 保留运动日
        trainSetBean.weekDaySet = if (weekDays.isEmpty()) "" else URLEncoder.encode(FDJsonUtil.toJsonString(weekDays), "UTF-8")
        trainSetBean.weekDayString = weekDaysName
        trainSetBean.weekdayCount = weekDays.size
        binding.tvNext.isEnabled = weekDays.isNotEmpty()
        // Valid selections hold 3 to 6 days. For example, 1 selected day shows the "too few" hint
        // with 2 missing, and 7 selected days shows the "too many" hint with 1.
        when {
            weekDays.size in 3..6 -> {
                binding.tvNext.isEnabled = true
                binding.tvNext.alpha = 1f
                binding.tipsTv.text = getText(R.string.sport_plan_set_tips7)
                binding.tvHint.visibility = View.GONE
                binding.tvHint.setTextColor(ContextCompat.getColor(this, R.color.theme_text_color_50))
            }
            weekDays.size < 3 -> {
                binding.tvNext.isEnabled = false
                binding.tvNext.alpha = 0.5f
                binding.tipsTv.text = getString(R.string.sport_plan_weekday_less_desc)
                binding.tvHint.text = String.format(getString(R.string.sport_plan_day_choose_too_less), 3 - weekDays.size)
                binding.tvHint.visibility = View.VISIBLE
                binding.tvHint.setTextColor(ContextCompat.getColor(this, R.color.dralerex_record_anaerobic))
            }
            weekDays.size > 6 -> {
                binding.tvNext.isEnabled = false
                binding.tvNext.alpha = 0.5f
                binding.tipsTv.text = getString(R.string.sport_plan_weekday_many_desc)
                binding.tvHint.text = String.format(getString(R.string.sport_plan_day_choose_too_much), 1)
                binding.tvHint.setTextColor(ContextCompat.getColor(this, R.color.dralerex_record_anaerobic))
                binding.tvHint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Must be called before Next is pressed at the start-date step, since both values feed
     * `updateSportDayCounts` and the calendar fragment.
     */
    override fun changeStartDate(startDay: Int, startCalendar: Calendar) {
        this.startDay = startDay
        this.startCalendar = startCalendar
    }

    /**
     * Applies a signed change from the calendar and re-evaluates. For example, train 4 and sport 3
     * plus 1 makes the counts equal and enables Next.
     */
    override fun changeSportDay(sportDay: Int) {
        sportDayCount += sportDay
        checkSportDayBalance()
    }

    /**
     * Lets a fragment trigger the same forward transition as tapping Next, including its click
     * throttle.
     */
    override fun next() {
        goNextStep()
    }
}
