/*
 * Lets the user re-pick the sport dates of an existing training plan that arrives as a serialized
 * TrainDetailBean in the launching intent. On creation it counts the plan's sport days twice, once
 * in total and once without fasting days, and only then adds the calendar fragment that shows the
 * months. The fragment reports picked or dropped days through changeSportDay, which shifts the
 * real count and redraws the hint and button. Once the real count equals the planned count, the
 * button is enabled and sends the fragment's selected dates through the presenter.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.ActivityTrainPlanAdjustBinding
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainDuration
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainGrade
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainRun
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.date.CalendarUtil
import app.util7.StatusBarUtils
import trainstep.StepChangeListener
import java.util.Calendar

class TrainAdjustActivity : BaseMVPViewBindingActivity<TrainAdjustPresenter, ActivityTrainPlanAdjustBinding>(),
    StepChangeListener, TrainAdjustContract.View {

    companion object {
        /**
         * Call this to open the screen, because trainDetailBean is later read back from the same
         * extra key with a non-null cast.
         */
        fun start(context: Context, trainDetailBean: TrainDetailBean?) {
            val starter = Intent(context, TrainAdjustActivity::class.java)
                .putExtra("TRAIN_DETAIL_BEAN", trainDetailBean)
            context.startActivity(starter)
        }
    }

    private var mCalendarFragment: TrainSetCalendarFragment? = null
    private val trainDetailBean: TrainDetailBean by lazy {
        // Read on first access, so the extra must hold a non-null bean by the time onCreate counts
        // sport days.
        intent?.getSerializableExtra("TRAIN_DETAIL_BEAN") as TrainDetailBean
    }
    private var startDay: Int = 0
    /**
     * Replaced only through changeStartDate; the fragment gets whatever value is current when it
     * is created.
     */
    private var startCalendar: Calendar = com.fenvatia.utils.common.CalendarUtils.getDayOffsetDaysStartTime(CalendarUtil.fromMillis(System.currentTimeMillis()), 0)
    private var weeks = intArrayOf()
    /**
     * Sport days that avoid fasting days, shifted afterwards by each changeSportDay delta.
     */
    private var realSportDay = 0
    /**
     * Non-relax days in the plan; this is the target that realSportDay must reach to enable the
     * button.
     */
    private var plainSportDay = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        weeks = IntArray(0)
        // Must run before the fragment is added so both counters are set before any change
        // callback arrives; startDay is still 0 here.
        countSportDay()
        addCalendarFragment(createFragmentTransaction())
    }

    override fun changeGardaNia(gardaNia: Boolean) = super<StepChangeListener>.changeGardaNia(gardaNia)

    override fun changeRope(rope: Boolean) = super<StepChangeListener>.changeRope(rope)

    /**
     * Adds the reported value as a delta: with real 5 and plain 5, a value of -1 gives 4 and
     * switches to the fewer-days hint.
     */
    override fun changeSportDay(sportDay: Int) {
        realSportDay += sportDay
        refreshHintLayout()
    }

    override fun changeWeekdays(weekdays: IntArray, days: String) = super<StepChangeListener>.changeWeekdays(weekdays, days)

    /**
     * Counts the planned sport days and the ones left after removing fasting days.
     */
    private fun countSportDay() {
        val calendar = Calendar.getInstance()
        val abrosiaDates = trainDetailBean.abrosiaDates ?: mutableListOf()
        for (trainDay in trainDetailBean.userTrainEveryCourseList) {
            // The flag is reset first so a value left on the bean's course objects cannot carry
            // over into this count.
            trainDay.isFastDietDay = false
            // course start (seconds) shifted by the chosen start day offset
            calendar.timeInMillis = startDay * 24 * 60 * 60 * 1000L +
                    trainDay.startDate * 1000L
            for (date in abrosiaDates) {
                // Matches only on exact equality in seconds, so a fasting stamp at any other
                // second of that day does not mark the day.
                if (date == (calendar.timeInMillis / 1000).toInt()) {
                    trainDay.isFastDietDay = true
                    break
                }
            }

            // Only days with isRelaxDay 0 count toward either total, and both counters only ever
            // grow here.
            if (trainDay.isRelaxDay == 0) {
                plainSportDay++
                if (!trainDay.isFastDietDay) {
                    realSportDay++
                }
            }
        }
    }

    private fun createFragmentTransaction(): FragmentTransaction {
        return supportFragmentManager.beginTransaction()
    }

    private fun showNoMatchLayout() {
        binding.tvHint.apply {
            visibility = View.VISIBLE
            // With plain 5 and real 3, the fewer-days text is shown with "2"; with real 6, the
            // more-days text is shown with "1".
            if (plainSportDay > realSportDay) {
                text = getString(R.string.sport_plan_less_sport_day, (plainSportDay - realSportDay).toString())
            } else {
                text = getString(R.string.sport_plan_more_sport_day, (realSportDay - plainSportDay).toString())

            }
            setTextColor(resources.getColor(R.color.color_FF9066))
        }
        binding.tvNext.text = getString(R.string.sport_plan_sport_day, realSportDay.toString(), plainSportDay.toString())
        binding.tvBtn.alpha = 0.3f
        // Marking the button not clickable stops a listener set earlier by showMatchLayout from
        // firing while the counts differ.
        binding.tvBtn.isClickable = false
    }

    override fun next() {
    }

    /**
     * Only exact equality leads to the enabled state; both unequal branches show the same mismatch
     * layout.
     */
    private fun refreshHintLayout(){
        if (realSportDay > plainSportDay) {
            showNoMatchLayout()
        } else if (realSportDay == plainSportDay) {
            showMatchLayout()
        } else {
            showNoMatchLayout()
        }
    }

    private fun showMatchLayout() {
        binding.tvHint.apply {
            visibility = View.VISIBLE
            text = getString(R.string.sport_plan_adjust_sport_day)
            setTextColor(resources.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_50))
        }
        binding.tvNext.text = getText(R.string.sport_plan_confirm)
        binding.tvBtn.alpha = 1f
        binding.tvBtn.isClickable = true
        // The listener is set again each time the counts match, replacing the previous one.
        binding.tvBtn.setOnClickListener {
            // If the fragment is null, the click does nothing and no request is sent.
            mCalendarFragment?.selectedDates?.let { dates ->
                mPresenter.submitAdjust(
                    userTrainId = trainDetailBean.userTrainId,
                    sportDateStamps = dates,
                )
            }
        }
    }

    private fun addCalendarFragment(transaction: FragmentTransaction) {
        binding.titleLayout.setTitleText(getString(R.string.train_set_sport_date))
        mCalendarFragment = TrainSetCalendarFragment.newInstance(
            this.startCalendar,
            startDay,
            trainDetailBean
        )
        // This has to happen before commit, because the fragment passes its listener to the
        // adapter only once, when its view is created.
        mCalendarFragment?.setChangeListener(this)
        transaction.apply {
            setCustomAnimations(
                com.fenvatia.scale.R.anim.slide_right_in,
                com.fenvatia.scale.R.anim.slide_left_out,
                com.fenvatia.scale.R.anim.slide_left_in,
                com.fenvatia.scale.R.anim.slide_right_out
            )
                .add(
                    com.fenvatia.scale.R.id.train_set_date_fragment,
                    mCalendarFragment as TrainSetCalendarFragment,
                    "trainSetCalendarFragment"
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun createPresenter(): TrainAdjustPresenter {
        return TrainAdjustPresenter(this)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadDialog(false)
        } else {
            hideLoadDialog()
        }
    }

    override fun showErrorToast() {
        showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Finishing directly stops back from popping the calendar fragment and leaving an empty
        // container.
        finish()
    }

    override fun changeStartDate(startDay: Int, startCalendar: Calendar) {
        // Only the fields are updated; the counters and the fragment that already exists are not
        // rebuilt.
        this.startDay = startDay
        this.startCalendar = startCalendar
    }

    override fun changeTarget(target: TrainTarget) = super<StepChangeListener>.changeTarget(target)

    override fun changeGrade(grade: TrainGrade) = super<StepChangeListener>.changeGrade(grade)

    override fun changeRun(run: TrainRun) = super<StepChangeListener>.changeRun(run)

    override fun changeDuration(duration: TrainDuration) = super<StepChangeListener>.changeDuration(duration)
}
