/*
 * Creates or edits one sport reminder. The bean from the "SPORT_REMINDER_BEAN" extra picks the
 * mode: none means create with a new bean, present means edit. The wheel picker holds the time of
 * day and WeekDaySelectView reports weekday changes through changeWeekdays, which writes them into
 * the bean. Tapping the title's right text saves through the presenter, which answers with
 * updateSportReminder; that resets the alarm, posts an update event and closes the screen.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import sport.reminder.SportReminderAlarmScheduler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.haoqing.messagepush.R
import com.fenvatia.haoqing.messagepush.databinding.ActivityNewSportReminderBinding
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView
import app.util2.NetworkUtil
import org.greenrobot.eventbus.EventBus
import com.fenvatia.haoqing.ui.activity.messagepush.presenter.NewSportReminderContract
import com.fenvatia.haoqing.ui.activity.messagepush.presenter.NewSportReminderPresenter
import state.SportReminderStates
import app.util7.FontCache
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil

@Route(path = "/messagepushmodule/activity/newsportreminder")
class NewSportReminderActivity : BaseMVPViewBindingActivity<NewSportReminderPresenter, ActivityNewSportReminderBinding>(),
    NewSportReminderContract.NewSportReminderView, WeekDaySelectView.WeekdayChangeListener {

    // 0=create;1=edit
    private var mode: Int = 0
    /**
     * Never null after initData; all edits are written into this bean before saving.
     */
    private var sportReminder: SportReminderBean? = null

    private fun initData() {

        // Only warns; the reminder can still be saved.
        if (!NetworkUtil.isNotificationEnabled(this)) {
            showToast(getString(R.string.message_push_notification_open_tips))
        }

        // The safe cast yields null when the extra is missing or of another type, which selects
        // create mode.
        sportReminder = intent.getSerializableExtra("SPORT_REMINDER_BEAN") as? SportReminderBean

        if (sportReminder == null) {
            mode = 0
            sportReminder = SportReminderBean()
            binding.titleLayout.setTitleText(getString(R.string.message_push_create_sport_reminder))
        } else {
            mode = 1
            binding.titleLayout.setTitleText(getString(R.string.message_push_edit_sport_reminder))
        }

        binding.titleLayout.rightTextView.setOnClickListener { view ->
            saveSportReminder()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        sportReminder?.let {
            // An unset time defaults to 70200 seconds, which saveSportReminder's formula gives for
            // 19 h 30 min.
            if (it.sportReminderSecond == 0) {
                it.sportReminderSecond = 70200
            }
            binding.threeWheelPickerView.setTimeFromSeconds(
                true, true, false, it.sportReminderSecond)
            binding.trainWeekDayLayout.setWeekDaySet(it.weekDaySet)
        }

        binding.threeWheelPickerView.setTypeface(FontCache.getBoldTypeface(this))
        binding.threeWheelPickerView.setNumInputListener(object :
            ThreeWheelPickerView.NumInputListener {
            // Left empty; the time is read from the picker only when saving.
            override fun onTimeChanged(meridiem: Int, selectH: Int, selectM: Int) {
            }
        })
        binding.trainWeekDayLayout.setChangeListener(this)
    }

    override fun context(): Context = this

    override fun isFinish(): Boolean {
        return isFinishing
    }

    override fun createPresenter(): NewSportReminderPresenter {
        return NewSportReminderPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initData()
    }

    fun saveSportReminder() {
        // Seconds since midnight from the picker: hour 8 and minute 15 give 8 * 3600 + 15 * 60 =
        // 29700.
        val second =
            binding.threeWheelPickerView.integerDataH * 60 * 60 + binding.threeWheelPickerView.integerDataM * 60
        sportReminder?.let {
            it.sportReminderSecond = second
            it.userId = UserInfoUtil.getInstance().storedUId
            // A saved reminder is always marked as checked (1).
            it.sportReminderChecked = 1

            if (mode == 0) {
                mPresenter.saveSportReminder(it)
            } else if (mode == 1) {
                // Edit mode with cid 0 is saved the same way as create mode; otherwise only the
                // status update is sent.
                if (it.cid == 0) {
                    mPresenter.saveSportReminder(it)
                } else {
                    mPresenter.saveSportReminderStatus(it)
                }
            }
        }
    }

    /**
     * Called by the presenter after saving; the alarm is refreshed before the event is posted and
     * the screen closes.
     */
    override fun updateSportReminder(sportReminderBean: SportReminderBean) {
        SportReminderAlarmScheduler.refreshAlarm(this, sportReminderBean)
        EventBus.getDefault().post(SportReminderStates.SportReminderUpdated())
        finish()
    }

    override fun changeWeekdays(
        weekDays: IntArray,
        weekDaysName: String
    ) {
        sportReminder?.let {
            // An empty selection is stored as an empty string rather than a JSON array; for [1, 3]
            // the JSON text is stored and weekdayCount becomes 2.
            it.weekDaySet = if (weekDays.isEmpty()) "" else FDJsonUtil.toJSONString(weekDays)
            it.weekDayString = weekDaysName
            it.weekdayCount = weekDays.size
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, bean: SportReminderBean?) {
            val intent = Intent(context, NewSportReminderActivity::class.java)
            // A null bean opens the screen in create mode.
            intent.putExtra("SPORT_REMINDER_BEAN", bean)
            context.startActivity(intent)
        }
    }
}
