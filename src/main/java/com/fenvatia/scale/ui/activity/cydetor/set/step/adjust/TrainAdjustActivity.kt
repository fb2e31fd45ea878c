/*
 * Lets the user shift a training plan's start date and pick sport dates on a calendar fragment,
 * and allows submitting only once the chosen count matches the plan's. The plan arrives as a
 * serializable intent extra. The activity counts its sport courses, hosts a calendar fragment
 * built from the current start offset, and hears the fragment's changes through
 * PlanChangeListener. Each change updates a hint, a count label and the button's state, and a
 * click in the matching state sends the fragment's date stamps to the presenter.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step.adjust

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityTrainPlanAdjustBinding
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.set.step.PlanChangeListener
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.DateUtil
import java.util.Calendar

class TrainAdjustActivity : BaseMVPViewBindingActivity<TrainAdjustPresenter, ActivityTrainPlanAdjustBinding>(),
    AdjustContract.View, PlanChangeListener {

    private var startCalendar: Calendar
    /**
     * Day offset added to each course's start date. changeStartDate replaces it rather than adding
     * to it.
     */
    private var startDay: Int = 0
    private lateinit var weekdays: IntArray
    private var calendarFragment: TrainAdjustCalendarFragment? = null

    private var totalSportDays: Int = 0
    private var adjustedSportDays: Int = 0
    /**
     * Read once on first use. A missing extra makes the cast throw, so start must be given a
     * non-null bean.
     */
    private val trainDetailBean: TrainDetailBean by lazy {
        intent?.getSerializableExtra("TRAIN_DETAIL_BEAN") as TrainDetailBean
    }

    init {
        startCalendar = DateUtil.getDayOffsetDaysStartTime(DateUtil.fromMillis(System.currentTimeMillis()), 0)
    }

    /**
     * Finishes directly instead of popping the calendar fragment entries added to the back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun createPresenter(): TrainAdjustPresenter = TrainAdjustPresenter(this)

    override fun next() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLight(this, true)
        weekdays = intArrayOf()
        // Counts are computed before the calendar is shown. The hint and button change only on a
        // later listener callback.
        calculateSportDays()
        showCalendar(beginTransaction())
    }

    /**
     * totalSportDays counts every non-relax course, and adjustedSportDays counts those not on a
     * fasting date. For example, 5 non-relax courses with one on a fasting date give 5 and 4.
     * Both are counted afresh on each run.
     */
    private fun calculateSportDays() {
        totalSportDays = 0
        val detailBean = trainDetailBean
        val calendar = Calendar.getInstance()
        val abrosiaDates = detailBean.abrosiaDates ?: arrayListOf()
        val sportDays = detailBean.userTrainEveryCourseList

        var tempSportDays = 0

        for (everyCourseBean in sportDays) {
            // Cleared first so a flag left by an earlier run with a different offset cannot stick.
            everyCourseBean.isFastDietDay = false

            // Stamps are in seconds. A startDate of 1,700,000,000 with startDay 2 gives
            // 1,700,000,000,000 + 172,800,000 ms, which is compared below as 1,700,172,800
            // seconds.
            calendar.timeInMillis = everyCourseBean.startDate * 1000L + startDay * 24 * 60 * 60 * 1000L
            for (abrosia in abrosiaDates) {
                val abrosiaInt = (calendar.timeInMillis / 1000).toInt()
                if (abrosia != null && abrosia == abrosiaInt) {
                    everyCourseBean.isFastDietDay = true
                    break
                }
            }

            if (everyCourseBean.isRelaxDay == 0) { // 非放松课
                totalSportDays++
                if (!everyCourseBean.isFastDietDay) { // 非断食课
                    tempSportDays++
                }
            }
        }
        adjustedSportDays = tempSportDays
    }

    private fun beginTransaction(): FragmentTransaction {
        return supportFragmentManager.beginTransaction()
    }

    private fun updateSportDayHint() {
        // A mismatch in either direction blocks submission, and only equal counts enable the
        // button.
        if (adjustedSportDays > totalSportDays) {
            updateMismatchHint()
        } else if (adjustedSportDays < totalSportDays) {
            updateMismatchHint()
        } else {
            showConfirmState()
        }
    }

    private fun updateMismatchHint() {
        binding.tvHint.visibility = android.view.View.VISIBLE
        // The hint names the gap. A total of 5 with 3 adjusted uses the less-sport-day string with
        // 2, while 6 adjusted uses the more-sport-day string with 1.
        if (totalSportDays > adjustedSportDays) {
            binding.tvHint.text = getString(
                com.fenvatia.scale.R.string.sport_plan_less_sport_day,
                (totalSportDays - adjustedSportDays).toString()
            )
        } else {
            binding.tvHint.text = getString(
                com.fenvatia.scale.R.string.sport_plan_more_sport_day,
                (adjustedSportDays - totalSportDays).toString()
            )
        }
        binding.tvHint.setTextColor(resources.getColor(com.fenvatia.scale.R.color.color_FF9066))
        binding.tvNext.text = getString(
            com.fenvatia.scale.R.string.sport_plan_sport_day,
            adjustedSportDays.toString(),
            totalSportDays.toString()
        )
        // Dimmed and unclickable, so the listener set in showConfirmState cannot submit until the
        // counts match again.
        binding.tvBtn.alpha = 0.3f
        binding.tvBtn.isClickable = false
    }

    private fun showConfirmState() {
        binding.tvHint.visibility = android.view.View.VISIBLE
        binding.tvHint.text = getString(com.fenvatia.scale.R.string.sport_plan_adjust_sport_day)
        binding.tvHint.setTextColor(resources.getColor(com.fenvatia.scale.R.color.menstrual_desc_color_50))
        binding.tvNext.text = getText(com.fenvatia.scale.R.string.sport_plan_confirm)
        binding.tvBtn.alpha = 1f
        binding.tvBtn.isClickable = true
        binding.tvBtn.setOnClickListener {
            // Reads the newest fragment's stamps at click time. With no fragment or with null
            // stamps, the click does nothing.
            val sportDateStamps = calendarFragment?.sportDateStamps
            if (sportDateStamps != null) {
                mPresenter.submitSportDates(trainDetailBean.getUserTrainId(), sportDateStamps)
            }
        }
    }

    private fun showCalendar(fragmentTransaction: FragmentTransaction) {
        binding.titleLayout.setTitleText(getString(com.fenvatia.scale.R.string.train_set_sport_date))
        // Each call builds a new fragment from the current start date and offset, and each one
        // adds a back stack entry.
        calendarFragment = TrainAdjustCalendarFragment.FACTORY.create(startCalendar, startDay, trainDetailBean)
        calendarFragment?.let { fragment ->
            fragment.setChangeListener(this)
            val transaction = fragmentTransaction.setCustomAnimations(
                com.fenvatia.scale.R.anim.slide_right_in, com.fenvatia.scale.R.anim.slide_left_out, 
                com.fenvatia.scale.R.anim.slide_left_in, com.fenvatia.scale.R.anim.slide_right_out
            ).replace(com.fenvatia.scale.R.id.train_set_date_fragment, fragment, "trainSetCalendarFragment")
                .addToBackStack(null)
            transaction.commit()
        }
    }

    override fun showErrorToast() {
        showToast(com.fenvatia.scale.R.string.service_error_cn)
    }

    override fun showLoading(isShow: Boolean) {
        if (isShow) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    // ================== PlanChangeListener ==================

    override fun changeSportDay(delta: Int) {
        // The delta comes from the fragment. A total of 5 with 4 adjusted and a delta of 1 reaches
        // 5 and turns on the confirm state.
        adjustedSportDays += delta
        updateSportDayHint()
    }

    override fun changeStartDate(delta: Int, newDate: Calendar) {
        this.startDay = delta
        this.startCalendar = newDate
        // The recount must come before the hint, and the new date must be stored before the
        // calendar is rebuilt, so both use the new start.
        calculateSportDays()
        updateSportDayHint()
        showCalendar(beginTransaction())
    }

    companion object {
        fun start(context: Context, bean: TrainDetailBean?) {
            val intent = Intent(context, TrainAdjustActivity::class.java)
            intent.putExtra("TRAIN_DETAIL_BEAN", bean)
            context.startActivity(intent)
        }
    }
}
