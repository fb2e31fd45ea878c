/*
 * Creates a new sport reminder or edits an existing one, chosen by whether the launching Intent
 * carries a SportReminderBean. A time wheel and a weekday selector fill the bean. The title bar's
 * right text saves it through the presenter, as an insert or an update. When the presenter reports
 * success through updateSportReminder, the reminder is scheduled, listeners are told to refresh,
 * and the screen closes.
 */
package com.fenvatia.scale.ui.activity.messagepush.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityNewSportReminderBinding
import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.scale.ui.activity.messagepush.notify.NotifyHelper
import com.fenvatia.scale.ui.activity.messagepush.presenter.NewSportReminderContract
import com.fenvatia.scale.ui.activity.messagepush.presenter.NewSportReminderPresenter
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import unnamed.RefreshEvents

class NewSportReminderActivity : BaseMVPViewBindingActivity<NewSportReminderPresenter, ActivityNewSportReminderBinding>(), NewSportReminderContract.NewSportReminderView,
    WeekDaySelectView.ChangeListener {

    companion  object  {
        private  const val EXTRA_SPORT_REMINDER_BEAN = "SPORT_REMINDER_BEAN"

        @JvmStatic
        fun start(context: Context, bean: SportReminderBean?) {
            val intent = Intent(context, NewSportReminderActivity::class.java)
            intent.putExtra(EXTRA_SPORT_REMINDER_BEAN, bean)
            context .startActivity(intent)
        }
    }
    /**
     * Set in initData, either from the Intent or as a fresh bean; not null after that.
     */
    private var sportReminderBean: SportReminderBean? = null
    /**
     * 0 means create and 1 means edit; saveSportReminder uses it to pick insert or update.
     */
    private var reminderMode = 0

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, true)
        initData()
    }

    private fun initData() {
        if (!DensityUtil2.isNotificationEnabled(this)) {
            showToast(this.getString(R.string.message_push_notification_open_tips))
        }
        // The safe cast gives null both when the extra is absent and when it has another type, and
        // either case is handled as create.
        sportReminderBean = intent.getSerializableExtra(EXTRA_SPORT_REMINDER_BEAN) as? SportReminderBean
        if (sportReminderBean == null) {
            reminderMode = 0
            sportReminderBean = SportReminderBean()
            binding.titleLayout.setTitleText(this.getString(R.string.message_push_create_sport_reminder))
        } else {
            reminderMode = 1
            binding.titleLayout.setTitleText(this.getString(R.string.message_push_edit_sport_reminder))
        }

        binding.titleLayout.getRightTextView().setOnClickListener {
            saveSportReminder()
        }

        sportReminderBean?.also {
            // A stored time of 0 is treated as unset and replaced by the default before the wheel
            // is set up.
            if (it.sportReminderSecond == 0) {
                it.sportReminderSecond = 70200 //默认 19:30
            }
            binding.threeWheelPickerView.initTime(true, true, false, it.sportReminderSecond)
            binding.trainWeekDayLayout.setWeekDaySet(it.weekDaySet)
        }

        binding.threeWheelPickerView.setTypeface(FontUtils.getHQNumberBold(this))
        binding.threeWheelPickerView.setNumInputListener(object : ThreeWheelPickerView.OnNumInputListener {
            override fun onNumInput(hour: Int, minute: Int, second: Int) {
            }
        })
        binding.trainWeekDayLayout.setChangeListener(this)
    }

    private fun saveSportReminder() {
        // Only hours and minutes are used, and the wheel's seconds are dropped. For example, 19:30
        // gives 19 * 3600 + 30 * 60 = 70200.
        val second: Int = binding.threeWheelPickerView.getIntegerDataH() * 3600 + binding.threeWheelPickerView.getIntegerDataM() * 60
        sportReminderBean?.also {
            it.sportReminderSecond  = second
            it.userId = UserManager.getInstance().getUserId()
            // Saving always marks the reminder as enabled.
            it.sportReminderChecked = 1
            if (reminderMode == 0) {
                mPresenter.addSportReminder(it) //插入
            } else if (reminderMode == 1) {
                // An edited bean with cid 0 has no stored row yet, so it is inserted rather than
                // updated.
                if (it.cid == 0) {
                    mPresenter.addSportReminder(it) //插入
                } else {
                    mPresenter.editSportReminder(it) //更新
                }
            }

        }
    }

    /**
     * Presenter callback after a successful insert or update. The notification is scheduled before
     * the refresh event is posted and the screen is closed.
     */
    override fun updateSportReminder(sportReminderBean: SportReminderBean) {
        NotifyHelper.scheduleSportReminder(this, sportReminderBean)
        EventBus.getDefault().post(RefreshEvents.SportReminderUpdated())
        finish()
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    /**
     * An empty selection is stored as an empty string; otherwise the day array is stored as a JSON
     * string. The display name and the count are stored with it, so two selected days give
     * weekdayCount 2.
     */
    override fun changeWeekdays(weekDays: IntArray, weekDaysName: String) {
        sportReminderBean?.also {
            val weekDaySet = if (weekDays.isEmpty()) { "" } else { FDJsonUtil.toJSONString<Any>(weekDays) }
            it.weekDaySet = weekDaySet
            it.weekDayString = weekDaysName
            it.weekdayCount = weekDays.size
        }
    }

    override fun createPresenter(): NewSportReminderPresenter {
         return NewSportReminderPresenter( this)
    }
    override fun context(): Context {
        return this
    }
}
