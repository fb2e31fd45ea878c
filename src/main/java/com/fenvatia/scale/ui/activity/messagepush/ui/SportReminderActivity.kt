/*
 * Shows the sport reminder settings screen, with a plan reminder row backed by AppPreferences and
 * TrainNotifyHelper and a list of custom reminders that the presenter loads. The presenter answers
 * through updateSportReminderlist, updateSportReminder and removeSportReminder, which keep the
 * adapter data and the scheduled notifications in step and then decide which sections are shown.
 * While notifications are disabled, adding, editing and picking the plan time are all blocked with
 * a toast. Any RefreshEvents.Event on the default EventBus reloads the list; the subscription is
 * made in onCreate and dropped in onDestroy.
 */
package com.fenvatia.scale.ui.activity.messagepush.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnCheckedChanged

import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView
import com.fenvatia.maiwidget.ui.wheel.WheelPickerPopup
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.ActivitySportReminderBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.cydetor.notify.TrainNotifyHelper
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportDeleteDialog
import com.fenvatia.scale.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.scale.ui.activity.messagepush.notify.NotifyHelper
import com.fenvatia.scale.ui.activity.messagepush.presenter.SportReminderContract
import com.fenvatia.scale.ui.activity.messagepush.presenter.SportReminderPresenter
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.StringUtils
import unnamed.AppPreferences
import unnamed.RefreshEvents

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlin.jvm.JvmStatic

class SportReminderActivity :
    BaseMVPViewBindingActivity<SportReminderPresenter, ActivitySportReminderBinding>(),
    SportReminderContract.View {

    override fun createPresenter(): SportReminderPresenter {
        return SportReminderPresenter(this)
    }

    override fun context(): Context {
        return this
    }

    /**
     * Set only in initData, so a view callback that reaches the adapter before onCreate has run
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var otherSportReminderAdapter: SportReminderAdapter

    /**
     * Confirming the dialog only asks the presenter to delete; the list and the notification are
     * cleared later, in removeSportReminder.
     */
    private fun showDeleteDialog(bean: SportReminderBean) {
        val dialog = StatisticsSportDeleteDialog.newInstance(getString(R.string.delete))
            .apply {
                setListener { mPresenter.deleteReminder(bean) }
            }
        // When the activity is finishing, the dialog is never shown, so nothing is attached to a
        // screen that is closing.
        if (!isFinishing) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    private fun initData() {
        binding.titleLayout.apply {
            setRightShowMode(4)
            rightImgMore.apply {
                background = null
                setImageResource(R.drawable.icon_nav_add)
                // This cast assumes the icon's parent is a LinearLayout; any other parent would
                // throw ClassCastException.
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = DensityUtil.dpToPx(this@SportReminderActivity, 22f)
                    height = DensityUtil.dpToPx(this@SportReminderActivity, 22f)
                    rightMargin = 0
                }
                setOnClickListener {
                    if (!DensityUtil2.isNotificationEnabled(this@SportReminderActivity)) {
                        showToast(getString(R.string.message_push_notification_open_tips))
                    } else {
                        addReminder()
                    }
                }
            }
        }

        binding.tvReminderTime.typeface = FontUtils.getTypeface(this)

        otherSportReminderAdapter = SportReminderAdapter()
        // Selecting a reminder is passed straight to the presenter, which owns the change.
        otherSportReminderAdapter.onReminderSelectListener = object :
            SportReminderAdapter.OnReminderSelectListener {
            override fun onReminderSelected(bean: SportReminderBean) {
                mPresenter.selectReminder(bean)
            }
        }

        otherSportReminderAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (position >= 0) {
                otherSportReminderAdapter.data.size
            }
            val item = adapter.data[position] as SportReminderBean
            showDeleteDialog(item)
            true
        }

        // Tapping opens the editor for that reminder, but only when notifications are enabled and
        // the position lies inside the current data.
        otherSportReminderAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DensityUtil2.isNotificationEnabled(this)) {
                showToast(getString(R.string.message_push_notification_open_tips))
                return@setOnItemClickListener
            }
            if (position >= 0 && position < otherSportReminderAdapter.data.size) {
                val item = otherSportReminderAdapter.data[position]
                NewSportReminderActivity.launch(this, item)
            }
        }
        binding.rlOtherSportReminder.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rlOtherSportReminder.adapter = otherSportReminderAdapter
        // The results come back through updateSportReminderlist, which also sets the section
        // visibility.
        mPresenter.loadReminders()

        binding.clSportPlanReminder.setOnClickListener {
            if (!DensityUtil2.isNotificationEnabled(this)) {
                showToast(getString(R.string.message_push_notification_open_tips))
                return@setOnClickListener
            }
            showTimePicker()
        }
    }

    private fun addReminder() {
        // The limit is 20 items: with 19 the editor opens for a new reminder (null bean), and with
        // 20 only the toast appears.
        if (otherSportReminderAdapter.itemCount >= 20) {
            showToast(R.string.message_push_up_to_20_can_be_set)
        } else {
            NewSportReminderActivity.launch(this, null)
        }
    }

    /**
     * Sends one of two fixed event labels, chosen by isOn, together with the given sensor name.
     */
    private fun trackSwitch(isOn: Boolean, sensorName: String) {
        if (isOn) {
            SensorsTracker.getInstance().track("开启", sensorName)
        } else {
            SensorsTracker.getInstance().track("关闭", sensorName)
        }
    }

    private fun onSwitchChanged(isChecked: Boolean) {
        setPlanEnabled(isChecked)
    }

    private fun showTimePicker() {
        // The popup is built and shown each time, anchored to the bottom of the plan row.
        val popup = WheelPickerPopup(context())
        popup.popupWindow.showAtLocation(binding.clSportPlanReminder, Gravity.BOTTOM, 0, 0)
        popup.setOverlayColor(context().resources.getColor(R.color.black_30))
        popup.title = context().getString(R.string.message_push_select_time)
        popup.setTypeface(FontUtils.getTypeface(this))
        popup.setWheelConfig(true, true, false, AppPreferences.getWheelDefaultValues())
        popup.setOnTimeSelectedListener(object : ThreeWheelPickerView.OnWheelSelectedListener {
            override fun onWheelSelected(hour: Int, minute: Int, second: Int) {
                // The second wheel is ignored, so picking 07:30 stores 7*3600 + 30*60 = 27000
                // seconds.
                val timeSeconds = hour * 3600 + minute * 60
                AppPreferences.setReminderTimeSeconds(timeSeconds)
                // The stored time is saved first, so the notification update and the label text
                // both read the new value.
                TrainNotifyHelper.updateNotification(context())
                binding.tvReminderTime.text = TrainNotifyHelper.getReminderTimeText()
                // Choosing a time always turns the plan reminder on, even if the switch was off.
                onSwitchChanged(true)
            }
        })
    }

    private fun updateVisibility() {
        // A blank plan string means there is no plan, so the plan row is hidden and the list or
        // the empty state is shown alone.
        val hasPlans = AppPreferences.getSportPlan()
        if (StringUtils.isBlank(hasPlans)) {
            binding.tvSportPlanReminder.visibility = View.GONE
            binding.clSportPlanReminder.visibility = View.GONE
            if (otherSportReminderAdapter.data.isEmpty()) {
                binding.llSportReminder.visibility = View.GONE
                binding.llNoSportReminder.visibility = View.VISIBLE
            } else {
                binding.llSportReminder.visibility = View.VISIBLE
                binding.llNoSportReminder.visibility = View.GONE
            }
        } else {
            binding.tvSportPlanReminder.visibility = View.VISIBLE
            binding.clSportPlanReminder.visibility = View.VISIBLE
            binding.llSportReminder.visibility = View.VISIBLE
            binding.llNoSportReminder.visibility = View.GONE
            // With a plan present, the empty state is never shown, and only the title for other
            // reminders depends on the list.
            if (otherSportReminderAdapter.data.isEmpty()) {
                binding.tvOtherSportReminder.visibility = View.GONE
            } else {
                binding.tvOtherSportReminder.visibility = View.VISIBLE
            }
            // The switch and the time label are refreshed from the stored state each time this
            // branch runs.
            binding.switchSportPlanReminder.isChecked = TrainNotifyHelper.isSportPlanEnabled()
            binding.tvReminderTime.text = TrainNotifyHelper.getReminderTimeText()
        }
    }

    /**
     * Stores the state first, then syncs the switch; isChecked is set only when it differs, so a
     * wired checked-change callback cannot loop back here.
     */
    private fun setPlanEnabled(enabled: Boolean) {
        TrainNotifyHelper.setSportPlanEnabled(enabled)
        if (binding.switchSportPlanReminder.isChecked != enabled) {
            binding.switchSportPlanReminder.isChecked = enabled
        }
        // Tracking fires on every call, both from the switch and from the time picker.
        trackSwitch(enabled, "运动提醒")
    }

    @OnCheckedChanged(R.id.switch_sport_plan_reminder)
    fun checkedChanged(button: CompoundButton, isChecked: Boolean) {
        // Only the plan switch id is handled; other buttons are ignored.
        when (button.id) {
            R.id.switch_sport_plan_reminder -> onSwitchChanged(isChecked)
        }
    }

    /**
     * Lets the presenter check whether the view is closing before it calls back.
     */
    override fun isFinish(): Boolean = this.isFinishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightStatusBar(this, true)
        // The isRegistered check guards against registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun refreshSportReminderList(event: RefreshEvents.Event) {
        mPresenter.loadReminders()
    }

    override fun removeSportReminder(sportReminderBean: SportReminderBean) {
        // Removal matches by equality; the notification for the bean is cancelled even if no list
        // entry matched.
        otherSportReminderAdapter.data.remove(sportReminderBean)
        otherSportReminderAdapter.notifyDataSetChanged()
        NotifyHelper.cancelNotification(this, sportReminderBean)
        // Visibility is recomputed only when the list becomes empty, because while items remain
        // the list sections stay as they were.
        if (otherSportReminderAdapter.data.isEmpty()) {
            updateVisibility()
        }
    }

    override fun updateSportReminderlist(list: MutableList<SportReminderBean>) {
        // Replaces the whole list, then recomputes every section, including the empty state.
        otherSportReminderAdapter.setList(list)
        updateVisibility()
    }

    override fun updateSportReminder(sportReminderBean: SportReminderBean) {
        // indexOf uses equality, so a bean that is not in the list is ignored and its notification
        // is left unchanged.
        val index = otherSportReminderAdapter.data.indexOf(sportReminderBean)
        if (index == -1) return
        // The matching slot is replaced with the incoming instance before the adapter is redrawn
        // and the notification is rescheduled.
        otherSportReminderAdapter.data[index] = sportReminderBean
        otherSportReminderAdapter.notifyDataSetChanged()
        NotifyHelper.updateNotification(this, sportReminderBean)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SportReminderActivity::class.java))
        }
    }
}
