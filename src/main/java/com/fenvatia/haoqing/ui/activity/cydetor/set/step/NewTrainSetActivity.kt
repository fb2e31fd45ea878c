/*
 * Runs a step-by-step training-plan setup screen: onNextStep advances currentStep and adds the
 * next fragment with slide animations and a back-stack entry, while onBackPressed pops the top
 * entry and rewinds currentStep to the step now showing. Which steps appear depends on bound rope
 * and fascia devices and on the chosen target. Fragments report choices through the
 * StepChangeListener callbacks, which write into one shared TrainSetBean that the last step hands
 * to NewTrainPostActivity. A second flow, entered with type TRAIN_SET_START_DATE, picks a start
 * date, then checks on a calendar that selected sport days equal the plan's required ones before
 * the generate button works.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainPlanSetNewBinding
import com.fenvatia.haoqing.health.bean.RecipeFastDietDaysBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainRun
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.activity.cydetor.set.post.NewTrainPostActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.IBasePresenter
import galtelin.FasciaDeviceInfoProvider
import app.locator.Wrappers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView
import app.rope.train.DeviceCheckUtils
import com.fenvatia.haoqing.ui.ActivityStack
import trainstep.StepChangeListener
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import app.util7.ViewAnimationHelper
import java.net.URLEncoder
import java.util.Calendar
import com.fenvatia.haoqing.base.view.R as BaseViewR
import com.fenvatia.haoqing.res.common.R as CommonR
import com.fenvatia.haoqing.resource.skin.R as SkinR

/**
 * Passes itself to the step fragments, so their callbacks land in the change* overrides and next()
 * below.
 */
class NewTrainSetActivity :
  BaseMVPViewBindingActivity<IBasePresenter, ActivityTrainPlanSetNewBinding>(),
  StepChangeListener {

  /**
   * Sport days currently chosen on the calendar; set by computeSportDays, then moved by
   * changeSportDay deltas.
   */
  private var selectedSportDays = 0
  /**
   * Non-relax days in the plan; computeSportDays only adds to it, so it must be zero (start value
   * or resetGenerateButton) before each new computation.
   */
  private var requiredSportDays = 0
  /**
   * Set only by changeStartDate; showStartCalendarStep reads it, so the start-date fragment must
   * report a date before next is handled at TRAIN_SET_START_DATE, or the lateinit access throws.
   */
  private lateinit var startCalendar: Calendar
  /**
   * Whole days added to each course start date in computeSportDays, also passed to the calendar
   * fragment.
   */
  private var startDayOffset = 0
  /**
   * Last weekday selection; empty from onCreate, replaced by changeWeekdays and passed into each
   * new weekday fragment so re-entering that step keeps the choice.
   */
  private lateinit var weekDays: IntArray
  /**
   * The fragment last created for each step; each show*Step replaces its reference, and
   * onBackPressed uses them only to reach the fragment manager.
   */
  private var targetFragment: TrainTargetFragment? = null
  private var runFragment: TrainRunFragment? = null
  private var ropeFragment: TrainRopeFragment? = null
  private var gardaNiaFragment: GardaNiaFragment? = null
  private var gradeFragment: TrainGradeFragment? = null
  private var durationFragment: TrainDurationFragment? = null
  private var weekdayFragment: TrainSetWeekdayFragment? = null
  private var startDateFragment: TrainStartDateFragment? = null
  private var trainSetCalendarFragment: TrainSetCalendarFragment? = null

  /**
   * 当前步骤
   */
  private var currentStep = 0
  /**
   * Intent values are read once on first access; a missing type extra reads as 0, which equals
   * STEP_START.
   */
  private val trainSetTypeLazy: Lazy<Int?> = lazy { readTrainSetType() }
  /**
   * Only the date flow reads this; there the extra must hold a TrainDetailBean, since
   * readTrainDetailBean casts without a null check.
   */
  private val trainDetailBeanLazy: Lazy<TrainDetailBean> = lazy { readTrainDetailBean() }
  /**
   * Null when the extra is absent; the weekday fragment receives it as is.
   */
  private val fastDietDayBeanLazy: Lazy<RecipeFastDietDaysBean?> = lazy {
    readFastDietDayBean()
  }
  /**
   * One bean created on first use and handed by reference to the step fragments, so their edits
   * and the change* callbacks update the same object that openPostActivity sends.
   */
  private val trainSetBeanLazy: Lazy<TrainSetBean> = lazy { createDefaultTrainSetBean() }

  /**
   * STEP_START to STEP_SIXTH are the plan wizard in order; TRAIN_SET_START_DATE and
   * TRAIN_SET_CALENDAR belong to the date flow, and TRAIN_SET_START_DATE is also the type extra
   * value that selects that flow.
   */
  companion object {
    const val STEP_START = 0
    const val STEP_FIRST = 1
    const val STEP_SECOND = 2
    const val STEP_THIRD = 3
    const val STEP_FOURTH = 4
    const val STEP_FIFTH = 5
    const val STEP_SIXTH = 6
    const val TRAIN_SET_START_DATE = 7
    const val TRAIN_SET_CALENDAR = 8
    const val TRAIN_SET_TYPE_KEY = "trainSetType"
    const val FAST_DIET_DAY_BEAN_KEY = "FAST_DIET_DAY_BEAN"

    /**
     * Sets no type extra, so the wizard starts at the target step; the bean, which may be null, is
     * later given to the weekday fragment.
     */
    fun startWithFastDiet(context: Context, fastDietDaysBean: RecipeFastDietDaysBean?) {
      val intent = Intent(context, NewTrainSetActivity::class.java)
      intent.putExtra(FAST_DIET_DAY_BEAN_KEY, fastDietDaysBean)

      context.startActivity(intent)
    }

    /**
     * Passing TRAIN_SET_START_DATE as type opens the date flow, which needs a non-null
     * trainDetailBean; any other type starts the plan wizard.
     */
    fun startWithDetail(context: Context, trainDetailBean: TrainDetailBean?, type: Int) {
      val intent = Intent(context, NewTrainSetActivity::class.java)
      intent.putExtra("TRAIN_DETAIL_BEAN", trainDetailBean)
      intent.putExtra(TRAIN_SET_TYPE_KEY, type)

      context.startActivity(intent)
    }
  }

  /**
   * Called 400 ms after the calendar step opens, running the same check that changeSportDay runs.
   */
  private fun refreshSportDayState() {
    updateSportDayState()
  }

  /**
   * Advances first, then reports the click to SensorsData auto-tracking.
   */
  @SensorsDataInstrumented
  private fun onNextButtonClick(view: View) {
    onNextStep()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  private fun getTrainSetBean(): TrainSetBean {
    return trainSetBeanLazy.value
  }

  private fun getTrainDetailBean(): TrainDetailBean {
    return trainDetailBeanLazy.value
  }

  fun getTrainSetType(): Int? {
    return trainSetTypeLazy.value
  }

  fun getFastDietDayBean(): RecipeFastDietDaysBean? {
    return fastDietDayBeanLazy.value
  }

  /**
   * Each step gets a fresh transaction, and every show*Step commits the one it is given.
   */
  fun beginFragmentTransaction(): FragmentTransaction {
    return supportFragmentManager.beginTransaction()
  }

  /**
   * Shared by the next button and fragments' next(), so the 500 ms throttle on tv_next covers both
   * paths. Each branch shows the following step and sets currentStep to it, so currentStep names
   * the step just added.
   */
  fun onNextStep() {
    // 防止重复点击
    if (!TouchAreaHelper.tryAcquire(R.id.tv_next, 500)) {
      return
    }

    val transaction = beginFragmentTransaction()
    // Example: no rope, a fascia device, target not KEEP: START → run (FIRST) → fascia (THIRD) →
    // grade (FOURTH) → duration (FIFTH) → weekdays (SIXTH) → post screen.
    when (currentStep) {
      STEP_START -> // 下一步是开始选择运动种类的步骤
        if (DeviceCheckUtils.hasBoundRopeDevice()) { // 有跳绳，要选择跳绳
          // On this path the run step is skipped entirely.
          showRopeStep(transaction)

          currentStep = STEP_SECOND
        } else { // 没有跳绳，直接进入跑步
          showRunStep(transaction)

          currentStep = STEP_FIRST
        }
      // FIRST and SECOND follow one rule: fascia step if any fascia device exists, else grade,
      // except KEEP, whose grade changeTarget sets to NONE, so it goes straight to duration.
      STEP_FIRST ->
        if (FasciaDeviceInfoProvider.getDevices().isNotEmpty()) { // 有筋膜枪
          showGardaNiaStep(transaction)

          currentStep = STEP_THIRD
        } else { // 直接保持的不进行跑步配置，直接选择运动时长
          if (getTrainSetBean().targetSet == TrainTarget.KEEP) {
            showDurationStep(transaction)
            currentStep = STEP_FIFTH
          } else {
            showGradeStep(transaction) // 选择挡位
            currentStep = STEP_FOURTH
          }
        }
      STEP_SECOND ->
        if (FasciaDeviceInfoProvider.getDevices().isNotEmpty()) { // 有筋膜枪
          showGardaNiaStep(transaction)

          currentStep = STEP_THIRD
        } else { // 直接保持的不进行跑步配置，直接选择运动时长
          if (getTrainSetBean().targetSet == TrainTarget.KEEP) {
            showDurationStep(transaction)
            currentStep = STEP_FIFTH
          } else {
            showGradeStep(transaction) // 选择挡位
            currentStep = STEP_FOURTH
          }
        }
      STEP_THIRD ->
        if (getTrainSetBean().targetSet == TrainTarget.KEEP) {
          showDurationStep(transaction)
          currentStep = STEP_FIFTH
        } else {
          showGradeStep(transaction) // 选择挡位
          currentStep = STEP_FOURTH
        }
      STEP_FOURTH -> {
        showDurationStep(transaction)
        currentStep = STEP_FIFTH
      }
      STEP_FIFTH -> {
        showWeekdayStep(transaction)

        currentStep = STEP_SIXTH
      }
      // Last step hands the finished bean to the post screen; currentStep stays at SIXTH.
      STEP_SIXTH -> openPostActivity()
      // Date flow: counts days for the chosen offset, then shows the calendar; the hint stays
      // hidden until the delayed check fills it 400 ms later.
      TRAIN_SET_START_DATE -> {
        computeSportDays()
        showStartCalendarStep(transaction)
        currentStep = TRAIN_SET_CALENDAR

        binding.tvHint.setVisibility(View.INVISIBLE)
        ActivityStack.getInstance().postDelayed({ refreshSportDayState() }, 400L)
      }
      // Only the calendar fragment stores the days; tvNext is not clickable while the counts
      // differ.
      TRAIN_SET_CALENDAR -> trainSetCalendarFragment?.saveSportDays()
      else -> {
      }
    }
  }

  /**
   * Walks every course of the plan: shifts its start by startDayOffset days, marks it as a
   * fast-diet day if that second value is in abrosiaDates, counts non-relax days as required and
   * non-relax, non-fast-diet days as selected.
   */
  fun computeSportDays() {
    val calendar = Calendar.getInstance()
    var abrosiaDates: List<Int?>? = getTrainDetailBean().abrosiaDates
    // A null list means no fast-diet days, so no course gets marked.
    if (abrosiaDates == null) {
      abrosiaDates = ArrayList()
    }
    // 获取计划的所有运动日
    var count = 0
    for (item in getTrainDetailBean().userTrainEveryCourseList) {
      // Reset first so a changed offset clears marks left by an earlier run.
      item.isFastDietDay = false
      // startDate is in seconds; e.g. startDate 1000 with offset 2 gives 1_000_000 + 172_800_000
      // ms, which is compared as 173_800 s.
      calendar.timeInMillis = item.startDate * 1000L + startDayOffset * 86400 * 1000L
      // 是否是轻断食休息日
      for (date in abrosiaDates) {
        val dateMill = calendar.timeInMillis / 1000
        if (null != date && date == dateMill.toInt()) {
          item.isFastDietDay = true
          break
        }
      }
      // （非轻断食日、非休息日）
      if (item.getIsRelaxDay() == 0) {
        requiredSportDays++
        if (!item.isFastDietDay) {
          count++
        }
      }
    }
    // Overwritten here, unlike requiredSportDays, which accumulates.
    selectedSportDays = count
  }

  /**
   * Used only when counts differ; the hint shows the gap (required 10, selected 8 → 2 fewer) and
   * the button shows selected against required while disabled.
   */
  fun showSportDayMismatch() {
    binding.tvHint.setVisibility(View.VISIBLE)
    if (requiredSportDays > selectedSportDays) {
      binding.tvHint.setText(
        getString(R.string.sport_plan_less_sport_day,
          (requiredSportDays - selectedSportDays).toString()))
    } else {
      binding.tvHint.setText(
        getString(R.string.sport_plan_more_sport_day,
          (selectedSportDays - requiredSportDays).toString()))
    }
    binding.tvHint.setTextColor(resources.getColor(R.color.color_FF9066))

    binding.tvNext.setText(
      getString(R.string.sport_plan_sport_day, selectedSportDays.toString(),
        requiredSportDays.toString()))
    // Alpha 0.3 plus not clickable keeps saveSportDays from running until the counts match.
    binding.tvNext.setAlpha(0.3f)
    binding.tvNext.setClickable(false)
  }

  /**
   * 判断运动天数是否满足要求
   */
  fun updateSportDayState() {
    // Both unequal cases share one view; only equality restores the generate button.
    if (selectedSportDays > requiredSportDays) {
      showSportDayMismatch()
    } else if (selectedSportDays < requiredSportDays) {
      showSportDayMismatch()
    } else {
      showSportDayAdjust()
    }
  }

  /**
   * Equal counts: the hint switches to the neutral adjust text and tvNext becomes the clickable
   * generate button again.
   */
  fun showSportDayAdjust() {
    binding.tvHint.setVisibility(View.VISIBLE)
    binding.tvHint.setText(getString(R.string.sport_plan_adjust_sport_day))
    binding.tvHint.setTextColor(resources.getColor(CommonR.color.theme_text_color_50))

    binding.tvNext.setText(getText(R.string.generate_plan))
    binding.tvNext.setAlpha(1.0f)
    binding.tvNext.setClickable(true)
  }

  /**
   * 重置运动日相关的数据和状态
   */
  fun resetGenerateButton() {
    // 生成按钮
    binding.btnLayout.setVisibility(View.GONE)
    binding.tvNext.setText(getText(R.string.generate_plan))
    binding.tvNext.setAlpha(1.0f)
    // Zeroing both counts lets the next computeSportDays start fresh, since it only adds to
    // requiredSportDays.
    selectedSportDays = 0
    requiredSportDays = 0
    binding.tvNext.setClickable(true)
  }

  /**
   * Same pattern as the other plan steps: show trainSetFragment, hide the date container and
   * button row, bind a new fragment to this activity and the shared bean, add it (not replace)
   * with a back-stack entry so onBackPressed can pop it, then set the step's tips text.
   */
  fun showGardaNiaStep(transaction: FragmentTransaction) {
    binding.trainSetFragment.setVisibility(View.VISIBLE)
    binding.btnLayout.setVisibility(View.GONE)
    binding.trainSetDateFragment.setVisibility(View.GONE)

    // A new instance each time; the earlier one stays beneath it in the back stack.
    gardaNiaFragment = GardaNiaFragment.newInstance()
    gardaNiaFragment!!.bind(this, getTrainSetBean())
    // Enter and exit slide from the right; the pop pair plays the reverse when the entry is
    // popped.
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_fragment, gardaNiaFragment!!, "deviceGardaNiaFragment")
      .addToBackStack(null)
      .commit()

    binding.tipsTv.setText(getText(R.string.sport_plan_set_tips4))
  }

  fun showRopeStep(transaction: FragmentTransaction) {
    binding.trainSetFragment.setVisibility(View.VISIBLE)
    binding.btnLayout.setVisibility(View.GONE)
    binding.trainSetDateFragment.setVisibility(View.GONE)

    // Unlike run, grade and duration, the rope fragment gets no earlier value through newInstance,
    // only the shared bean through setListener.
    ropeFragment = TrainRopeFragment.newInstance()
    ropeFragment!!.setListener(this, getTrainSetBean())
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_fragment, ropeFragment!!, "deviceRopeFragment")
      .addToBackStack(null)
      .commit()

    binding.tipsTv.setText(getText(R.string.sport_plan_set_tips3))
  }

  fun showDurationStep(transaction: FragmentTransaction) {
    binding.trainSetFragment.setVisibility(View.VISIBLE)
    binding.trainSetDateFragment.setVisibility(View.GONE)

    // 选择完毕，选择运动时间
    binding.btnLayout.setVisibility(View.GONE)

    // Seeded with the current duration, so returning to this step shows the earlier choice.
    durationFragment = TrainDurationFragment.newInstance(
      getTrainSetBean().durationSet)
    durationFragment!!.bind(this, getTrainSetBean())
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_fragment, durationFragment!!, "durationFragment")
      .addToBackStack(null)
      .commit()

    binding.tipsTv.setText(getText(R.string.sport_plan_set_tips6))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    StatusBarUtils.setFullScreenTransparent(this, true)

    // The check avoids a second registration; onDestroy unregisters.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    val trainSetType = getTrainSetType()
    // Only type TRAIN_SET_START_DATE enters the date flow; currentStep is set to it so back
    // finishes and next computes sport days.
    if (trainSetType != null && trainSetType == TRAIN_SET_START_DATE) {
      currentStep = getTrainSetType() as Int
      // The plan wizard group is hidden in the date flow.
      binding.groupTrainSet.setVisibility(View.GONE)
      showStartDateStep(beginFragmentTransaction())
    } else {
      showTargetStep(beginFragmentTransaction())
    }

    binding.tvNext.setOnClickListener { v -> onNextButtonClick(v) }
    // weekDays starts empty; only the weekday step, reached later, reads it.
    weekDays = IntArray(0)
  }

  override fun onDestroy() {
    super.onDestroy()
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    // Stops the looping animation started by playScaleManAnimation.
    binding.pagView.stop()
  }

  fun showGradeStep(transaction: FragmentTransaction) {
    binding.trainSetFragment.setVisibility(View.VISIBLE)
    binding.trainSetDateFragment.setVisibility(View.GONE)

    // 选择完动作，选择难度水平
    binding.btnLayout.setVisibility(View.GONE)
    // Seeded with gradeSet, which changeTarget set to JUNIOR or NONE.
    gradeFragment = TrainGradeFragment.newInstance(
      getTrainSetBean().gradeSet)
    gradeFragment!!.setListener(this, getTrainSetBean())
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_fragment, gradeFragment!!, "gradeFragment")
      .addToBackStack(null)
      .commit()

    binding.tipsTv.setText(getText(R.string.sport_plan_set_tips5))
  }

  fun showRunStep(transaction: FragmentTransaction) {
    binding.trainSetFragment.setVisibility(View.VISIBLE)
    binding.trainSetDateFragment.setVisibility(View.GONE)
    // 初始动作选择
    binding.btnLayout.setVisibility(View.GONE)
    // Seeded with runSet, so coming back shows the earlier run choice.
    runFragment = TrainRunFragment.newInstance(getTrainSetBean().runSet)
    runFragment!!.setListener(this, getTrainSetBean())
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_fragment, runFragment!!, "runFragment")
      .addToBackStack(null)
      .commit()

    binding.tipsTv.setText(getText(R.string.sport_plan_set_tips2))
  }

  fun showTargetStep(transaction: FragmentTransaction) {
    binding.trainSetFragment.setVisibility(View.VISIBLE)
    binding.trainSetDateFragment.setVisibility(View.GONE)

    binding.btnLayout.setVisibility(View.GONE)
    // 运动目标
    targetFragment = TrainTargetFragment.newInstance()
    targetFragment!!.setChangeListener(this)
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_fragment, targetFragment!!, "targetFragment")
      .addToBackStack(null)
      .commit()

    // Played only here, when the wizard opens.
    playScaleManAnimation()

    binding.tipsTv.setText(getText(R.string.sport_plan_set_tips1))
  }

  fun showStartCalendarStep(transaction: FragmentTransaction) {
    binding.trainSetDateFragment.setVisibility(View.VISIBLE)
    binding.trainSetFragment.setVisibility(View.GONE)

    binding.btnLayout.setVisibility(View.VISIBLE)
    // Needs startCalendar from changeStartDate and the detail bean from the intent.
    trainSetCalendarFragment = TrainSetCalendarFragment.newInstance(startCalendar, startDayOffset,
      getTrainDetailBean())
    trainSetCalendarFragment!!.setChangeListener(this)
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_date_fragment, trainSetCalendarFragment!!,
        "trainSetCalendarFragment")
      .addToBackStack(null)
      .commit()

    binding.titleLayout.setTitleText(getString(R.string.train_set_sport_date))
  }

  fun showStartDateStep(transaction: FragmentTransaction) {
    binding.trainSetDateFragment.setVisibility(View.VISIBLE)
    binding.trainSetFragment.setVisibility(View.GONE)

    startDateFragment = TrainStartDateFragment.newInstance()
    startDateFragment!!.setListener(this)
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_date_fragment, startDateFragment!!,
        "trainSetStartDateFragment")
      .addToBackStack(null)
      .commit()

    // The start-date step gets a white title bar with the dark back icon.
    binding.titleLayout.setBackIconDrawable(
      ContextCompat.getDrawable(this, BaseViewR.drawable.btn_title_b_back))
    binding.titleLayout.setBackgroundColor(
      ContextCompat.getColor(this, SkinR.color.white)) // 日历标题条
    binding.titleLayout.setTitleText(getString(R.string.train_set_start_date))
    binding.btnLayout.setVisibility(View.GONE)
  }

  fun showWeekdayStep(transaction: FragmentTransaction) {
    binding.trainSetFragment.setVisibility(View.VISIBLE)
    binding.trainSetDateFragment.setVisibility(View.GONE)

    // 运动日选择
    weekdayFragment = TrainSetWeekdayFragment.newInstance(weekDays, getFastDietDayBean())
    weekdayFragment!!.setDependencies(this, getTrainSetBean())
    transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out,

        R.anim.slide_left_in, R.anim.slide_right_out)
      .add(R.id.train_set_fragment, weekdayFragment!!, "weekdayFragment")
      .addToBackStack(null)
      .commit()

    // Only this plan step shows the button row; back from SIXTH hides it again.
    ViewAnimationHelper.slideUpInDefault(binding.btnLayout, null, 500)

    binding.tipsTv.setText(getText(R.string.sport_plan_set_tips7))
  }

  /**
   * Stops any current play, plays the wave clip once, then on its end swaps to the week clip with
   * repeat count 0 (endless in libpag) and removes the listener so the swap happens once.
   */
  fun playScaleManAnimation() {
    binding.pagView.stop()
    binding.pagView.setComposition(
      PAGFile.Load(assets, "pag/scale_man/scale_man_train_set_wave.pag"))
    binding.pagView.addListener(object : PAGView.PAGViewListener {
      override fun onAnimationEnd(pagView: PAGView?) {
        binding.pagView.setComposition(
          PAGFile.Load(assets, "pag/scale_man/scale_man_train_set_week.pag"))
        binding.pagView.setRepeatCount(0)
        binding.pagView.removeListener(this)
        binding.pagView.play()
      }

      override fun onAnimationStart(pagView: PAGView?) {

      }

      override fun onAnimationCancel(pagView: PAGView?) {

      }

      override fun onAnimationRepeat(pagView: PAGView?) {

      }

      override fun onAnimationUpdate(pagView: PAGView?) {

      }
    })
    binding.pagView.play()
  }

  // region 绑定接口

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // Re-enabled because changeWeekdays may have disabled it for a bad day count.
    binding.tvNext.setEnabled(true)
    // Each case pops the top back-stack entry; the fragment named only supplies the fragment
    // manager. currentStep and tips are set to the step then on top, re-checking devices and
    // target the way onNextStep chose them.
    when (currentStep) {
      STEP_START -> finish()
      STEP_FIRST -> {
        targetFragment?.fragmentManager?.popBackStack()
        currentStep = STEP_START
        binding.tipsTv.setText(getText(R.string.sport_plan_set_tips1))
      }
      STEP_SECOND -> {
        targetFragment?.fragmentManager?.popBackStack()
        currentStep = STEP_START
        binding.tipsTv.setText(getText(R.string.sport_plan_set_tips1))
      }
      STEP_THIRD ->
        if (DeviceCheckUtils.hasBoundRopeDevice()) { // 有跳绳
          ropeFragment?.fragmentManager?.popBackStack()

          currentStep = STEP_SECOND
          binding.tipsTv.setText(getText(R.string.sport_plan_set_tips3))
        } else { // 没跳绳，直接进入跑步
          runFragment?.fragmentManager?.popBackStack()
          currentStep = STEP_FIRST
          binding.tipsTv.setText(getText(R.string.sport_plan_set_tips2))
        }
      // Example: no fascia device but a bound rope → step SECOND with the rope tips.
      STEP_FOURTH ->
        if (FasciaDeviceInfoProvider.getDevices().isNotEmpty()) { // 返回有筋膜枪
          gardaNiaFragment?.fragmentManager?.popBackStack()

          currentStep = STEP_THIRD
          binding.tipsTv.setText(getText(R.string.sport_plan_set_tips4))
        } else if (DeviceCheckUtils.hasBoundRopeDevice()) {
          ropeFragment?.fragmentManager?.popBackStack()

          currentStep = STEP_SECOND
          binding.tipsTv.setText(getText(R.string.sport_plan_set_tips3))
        } else {
          runFragment?.fragmentManager?.popBackStack()

          currentStep = STEP_FIRST
          binding.tipsTv.setText(getText(R.string.sport_plan_set_tips2))
        }
      // From duration, KEEP goes back past the skipped grade step; otherwise grade is on top.
      STEP_FIFTH ->
        if (getTrainSetBean().targetSet == TrainTarget.KEEP) {
          if (FasciaDeviceInfoProvider.getDevices().isNotEmpty()) { // 返回有筋膜枪
            gardaNiaFragment?.fragmentManager?.popBackStack()

            currentStep = STEP_THIRD
            binding.tipsTv.setText(getText(R.string.sport_plan_set_tips4))
          } else if (DeviceCheckUtils.hasBoundRopeDevice()) {
            ropeFragment?.fragmentManager?.popBackStack()

            currentStep = STEP_SECOND
            binding.tipsTv.setText(getText(R.string.sport_plan_set_tips3))
          } else {
            runFragment?.fragmentManager?.popBackStack()
            currentStep = STEP_FIRST
            binding.tipsTv.setText(getText(R.string.sport_plan_set_tips2))
          }
        } else {
          gradeFragment?.fragmentManager?.popBackStack()
          currentStep = STEP_FOURTH
          binding.tipsTv.setText(getText(R.string.sport_plan_set_tips5))
        }
      STEP_SIXTH -> {
        durationFragment?.fragmentManager?.popBackStack()

        currentStep = STEP_FIFTH
        // Hides the button row shown by showWeekdayStep.
        binding.btnLayout.setVisibility(View.GONE)
        binding.tipsTv.setText(getText(R.string.sport_plan_set_tips6))
      }
      // Start date is the first screen of the date flow, so back leaves the activity.
      TRAIN_SET_START_DATE -> finish()
      TRAIN_SET_CALENDAR -> {
        trainSetCalendarFragment?.fragmentManager?.popBackStack()

        currentStep = TRAIN_SET_START_DATE
        binding.tipsTv.setText(getText(R.string.sport_plan_set_tips7))
        binding.titleLayout.setTitleText(getString(R.string.train_set_start_date))

        // Clears counts so computeSportDays can run again after another date is picked.
        resetGenerateButton()
      }
      else -> {
      }
    }
  }

  /**
   * Sets the header image's width:height ratio: 930:600 full screen, 375:344 otherwise, and
   * 930:400 in landscape (orientation 2 is Configuration.ORIENTATION_LANDSCAPE) whatever the
   * full-screen flag.
   */
  override fun resetScreenLayoutParams(isFullScreen: Boolean) {
    super.resetScreenLayoutParams(isFullScreen)
    var ratio = if (isFullScreen) "930:600" else "375:344"
    val orientation = this.resources.configuration.orientation
    if (orientation == 2) {
      ratio = "930:400"
    }

    // Clones the current constraints, changes only the ratio, and applies them back to the same
    // layout.
    val constraintSet = ConstraintSet()
    constraintSet.clone(binding.layoutTrainPlanSet)
    constraintSet.setDimensionRatio(R.id.iv_train_set_top_bg, ratio)
    constraintSet.applyTo(binding.layoutTrainPlanSet)
  }

  /**
   * Changing target also resets grade: KEEP has none, others restart at JUNIOR, overwriting any
   * earlier grade.
   */
  override fun changeTarget(trainTarget: TrainTarget) {
    getTrainSetBean().targetSet = trainTarget
    if (trainTarget == TrainTarget.KEEP) {
      getTrainSetBean().gradeSet = TrainGrade.NONE
    } else {
      getTrainSetBean().gradeSet = TrainGrade.JUNIOR
    }
  }

  override fun changeRun(trainRun: TrainRun) {
    getTrainSetBean().runSet = trainRun
  }

  /**
   * Rope and fascia choices are flags in deviceSet.
   */
  override fun changeRope(isAdd: Boolean) {
    getTrainSetBean().deviceSet.isAddRope = isAdd
  }

  override fun changeGardaNia(isAdd: Boolean) {
    getTrainSetBean().deviceSet.isAddGardaNia = isAdd
  }

  override fun changeGrade(trainGrade: TrainGrade) {
    getTrainSetBean().gradeSet = trainGrade
  }

  override fun changeDuration(trainDuration: TrainDuration) {
    getTrainSetBean().durationSet = trainDuration
  }

  /**
   * Keeps the raw selection for redisplay and stores it in the bean as URL-encoded JSON (empty
   * string when nothing is picked), with the display name and count.
   */
  override fun changeWeekdays(ints: IntArray, daysName: String) {
    weekDays = ints

    getTrainSetBean().weekDaySet =
      if (ints.isEmpty()) ""
      else URLEncoder.encode(FDJsonUtil.toJsonString(ints), "UTF-8")
    getTrainSetBean().weekDayString = daysName
    // 运动天数
    getTrainSetBean().weekdayCount = ints.size
    binding.tvNext.setEnabled(ints.isNotEmpty())
    // Valid range is 3 to 6 days; every size falls into one branch below, which sets the final
    // enabled state.
    if (ints.size >= 3 && ints.size < 7) {
      binding.tvNext.setEnabled(true)
      binding.tvNext.setAlpha(1.0f)
      binding.tipsTv.setText(getText(R.string.sport_plan_set_tips7))
      binding.tvHint.setVisibility(View.GONE)
      binding.tvHint.setTextColor(
        ContextCompat.getColor(this, CommonR.color.theme_text_color_50))
    } else if (ints.size < 3) {
      binding.tvNext.setEnabled(false)
      binding.tvNext.setAlpha(0.5f)
      binding.tipsTv.setText(getString(R.string.sport_plan_weekday_less_desc))
      binding.tvHint.setText(
        String.format(getString(R.string.sport_plan_day_choose_too_less), 3 - ints.size))
      binding.tvHint.setVisibility(View.VISIBLE)
      binding.tvHint.setTextColor(ContextCompat.getColor(this, R.color.dralerex_record_anaerobic))
    } else if (ints.size > 6) {
      binding.tvNext.setEnabled(false)
      binding.tvNext.setAlpha(0.5f)
      binding.tipsTv.setText(getString(R.string.sport_plan_weekday_many_desc))
      // The hint asks to drop 1 day, the gap when 7 are picked.
      binding.tvHint.setText(String.format(getString(R.string.sport_plan_day_choose_too_much), 1))
      binding.tvHint.setTextColor(ContextCompat.getColor(this, R.color.dralerex_record_anaerobic))
      binding.tvHint.setVisibility(View.VISIBLE)
    }
  }

  /**
   * Fragments advance the wizard through the same throttled path as the button.
   */
  override fun next() {
    onNextStep()
  }

  /**
   * Stored for computeSportDays and the calendar step; must arrive before next at the start-date
   * step.
   */
  override fun changeStartDate(dayOffset: Int, calendar: Calendar) {
    startDayOffset = dayOffset
    startCalendar = calendar
  }

  /**
   * Opens the post screen with the shared bean; this activity is not finished here.
   */
  fun openPostActivity() {
    NewTrainPostActivity.start(this, getTrainSetBean(), false)
  }

  /**
   * The delta may be negative; e.g. selected 8, required 10: +1 → 9 still mismatched, another +1 →
   * 10 enables generate.
   */
  override fun changeSportDay(addSportDays: Int) {
    selectedSportDays += addSportDays
    updateSportDayState()
  }

  /**
   * Registered in onCreate; on the main thread, a Counter event whose base is MODE_FINISH closes
   * this screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun trainStatusEvent(trainStatusEvent: Wrappers.Counter) {
    if (trainStatusEvent.base == Wrappers.Counter.MODE_FINISH) {
      finish()
    }
  }
  // endregion

  override fun createPresenter(): Nothing? {
    return null
  }

  private fun createDefaultTrainSetBean(): TrainSetBean {
    return TrainSetBean()
  }

  /**
   * Casts without a null check, so calling it without a TrainDetailBean extra throws; the lazy
   * delay keeps the plan wizard, which never asks for it, from reading it.
   */
  private fun readTrainDetailBean(): TrainDetailBean {
    val intent: Intent? = getIntent()
    val serializableExtra = if (intent != null)
      intent.getSerializableExtra("TRAIN_DETAIL_BEAN")
    else
      null
    return serializableExtra as TrainDetailBean
  }

  /**
   * getIntExtra falls back to 0 (STEP_START) when the extra is absent.
   */
  private fun readTrainSetType(): Int? {
    val intent: Intent? = getIntent()
    if (intent != null) {
      return intent.getIntExtra(TRAIN_SET_TYPE_KEY, 0)
    }
    return null
  }

  /**
   * Safe cast: an absent or differently typed extra yields null.
   */
  private fun readFastDietDayBean(): RecipeFastDietDaysBean? {
    val intent: Intent? = getIntent()
    val serializableExtra = if (intent != null)
      intent.getSerializableExtra(FAST_DIET_DAY_BEAN_KEY)
    else
      null
    return serializableExtra as? RecipeFastDietDaysBean
  }
}
