/*
 * Runs the sport reminder settings screen, which has one sport-plan reminder with a switch and a
 * time, plus a list of other reminders the user can add, edit, toggle and delete. The presenter is
 * asked to load the list, and the view callbacks fill the adapter, reschedule or cancel alarms
 * through SportReminderAlarmScheduler, and refresh which sections are visible. A posted
 * SportReminderUpdated event reloads the list while the activity is registered on EventBus. The
 * sport-plan switch state passes through applySportPlanState, and updateViewVisibility raises
 * syncingSportPlanSwitch so that its own writes to the switch never reach iSportAlert. Actions
 * that open an editor or picker first check that notifications are enabled.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import sport.reminder.SportReminderAlarmScheduler
import app.music.MusicController
import analytics2.SensorsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.messagepush.databinding.ActivitySportReminderBinding
import com.fenvatia.haoqing.ui.activity.messagepush.db.SportReminderBean
import com.fenvatia.maiwidget.ui.wheel.ThreeWheelPickerView
import com.fenvatia.maiwidget.ui.wheel.TimeWheelPickerView
import app.util2.NetworkUtil
import dagger.hilt.android.AndroidEntryPoint
import app.messagepush.dialog.Callback
import state.SportReminderStates.SportReminderUpdated as SportReminderListStateChangeEvent
import com.fenvatia.haoqing.ui.activity.messagepush.presenter.SportReminderContract
import com.fenvatia.haoqing.ui.activity.messagepush.presenter.SportReminderPresenter
import com.fenvatia.haoqing.ui.view.CustomTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.storage.UserDataFacade
import app.date.StringUtil
import app.util7.FontCache
import app.util7.StatusBarUtils
import javax.inject.Inject

/**
 * 运动提醒设置 Activity
 */
@AndroidEntryPoint
class SportReminderActivity : Hilt_SportReminderActivity<SportReminderPresenter, ActivitySportReminderBinding>(), SportReminderContract.SportReminderListView {

    /**
     * Filled by Hilt. It is nullable, so every use goes through ?. and that step is skipped when
     * the value is null.
     */
    @Inject
    @JvmField
    var iSportAlert: MusicController? = null

    lateinit var otherSportReminderAdapter: SportReminderAdapter

    /**
     * This is true only between the two lines in updateViewVisibility that write the switch. The
     * checked-change listener ignores events while it is set.
     */
    private var syncingSportPlanSwitch = false

    companion object {
        /**
         * This only forwards to launch, so both entry points open the same plain Intent with no
         * extras.
         */
        @JvmStatic
        fun start(context: Context) {
            launch(context)
        }

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, SportReminderActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Maps the switch state to one of two action labels. The value argument names which reminder
     * kind was changed.
     */
    private fun trackSwitch(isOpen: Boolean, vlaue: String) {
        if (isOpen) {
            SensorsTracker.getInstance()
                .trackNewsPushSet("开启", vlaue)
        } else {
            SensorsTracker.getInstance()
                .trackNewsPushSet("关闭", vlaue)
        }
    }

    private fun onSportPlanSwitched(isOpen: Boolean) {
        applySportPlanState(isOpen)
    }

    /**
     * This is the only path that reaches setSportPlanAlertSwitch and the analytics call. For
     * example, with the switch off, showTimePicker calls it with true: the switch is set and the
     * method returns, then the listener calls back with true, the states now match, and the alert
     * is switched on exactly once.
     */
    private fun applySportPlanState(isOpen: Boolean) {
        // When called from the switch's own listener the state already matches; otherwise writing
        // the switch re-enters this method through the listener, which applies the state once.
        if (binding.switchSportPlanReminder.isChecked != isOpen) {
            binding.switchSportPlanReminder.isChecked = isOpen
            return
        }
        iSportAlert?.setSportPlanAlertSwitch(isOpen)
        trackSwitch(isOpen, "运动提醒")
    }

    override fun context(): Context {
        return this
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    override fun createPresenter(): SportReminderPresenter {
        return SportReminderPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏为透明
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus rejects a second registration of the same subscriber, hence the check.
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

    private fun initData() {
        // Turns the title's right image into the add button.
        binding.titleLayout.setRightShowMode(CustomTitleView.MODE_RIGHT_IMAGE)
        val rightImgMore = binding.titleLayout.rightImgMore
        rightImgMore.background = null
        rightImgMore.setImageResource(R.drawable.icon_nav_add)
        rightImgMore.setOnClickListener {
            // Without notification permission the reminders cannot be delivered, so the user gets
            // a tip instead of the editor.
            if (!NetworkUtil.isNotificationEnabled(this)) {
                showToast(getString(R.string.message_push_notification_open_tips))
                return@setOnClickListener
            }
            openNewSportReminder()
        }

        // 设置时间重量字体样式
        binding.tvReminderTime.typeface = FontCache.getBoldTypeface(this)

        // 初始化其他运动提醒列表适配器
        otherSportReminderAdapter = SportReminderAdapter()
        // A switch toggled inside a list row hands the changed item to the presenter.
        otherSportReminderAdapter.setCheckedListener(object :
            SportReminderAdapter.SportReminderCheckedListener {
            override fun onReminderChanged(item: SportReminderBean) {
                mPresenter.updateSportReminder2(item)
            }
        })

        // 注册点击和长按删除事件
        otherSportReminderAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (position >= 0) {
                otherSportReminderAdapter.data.size
            }
            // The long click opens a confirmation dialog rather than deleting. Returning true
            // consumes the event so no click follows.
            val item = adapter.data[position] as SportReminderBean
            showDeleteDialog(item)
            //长按操作要消费掉点击事件
            true
        }

        otherSportReminderAdapter.setOnItemClickListener { _, _, position ->
            if (!NetworkUtil.isNotificationEnabled(this)) {
                showToast(getString(R.string.message_push_notification_open_tips))
                return@setOnItemClickListener
            }
            // The range check skips positions that are no longer in the adapter data.
            if (position >= 0 && position < otherSportReminderAdapter.data.size) {
                val item = otherSportReminderAdapter.data[position] as SportReminderBean
                // Passing the item opens the editor on an existing reminder.
                NewSportReminderActivity.launch(this, item)
            }
        }

        // 设置 RecyclerView
        binding.rlOtherSportReminder.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rlOtherSportReminder.adapter = otherSportReminderAdapter

        // 加载运动提醒列表
        mPresenter.loadSportReminders()

        // 运动计划提醒时间点击事件
        binding.clSportPlanReminder.setOnClickListener {
            if (!NetworkUtil.isNotificationEnabled(this)) {
                showToast(getString(R.string.message_push_notification_open_tips))
                return@setOnClickListener
            }
            showTimePicker()
        }

        // Reacts only to user changes of the sport-plan switch. Writes made while
        // syncingSportPlanSwitch is true are dropped.
        binding.switchSportPlanReminder.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.id == R.id.switch_sport_plan_reminder && !syncingSportPlanSwitch) {
                onSportPlanSwitched(b)
            }
        }

    }

    private fun showDeleteDialog(sportReminder: SportReminderBean) {
        // Deletion happens only when the dialog's execute callback runs.
        val dialog = SportDeleteDialog.newInstance(getString(com.fenvatia.haoqing.base.view.R.string.delete))
        dialog.setDeleteListener(object : Callback {
            override fun execute() {
                mPresenter.removeSportReminder2(sportReminder)
            }
        })
        // Showing a dialog on an activity that is finishing is skipped.
        if (!isFinishing) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    /**
     * 新增运动提醒
     */
    fun openNewSportReminder() {
        // 最多建立20个运动提醒
        if (otherSportReminderAdapter.itemCount >= 20) {
            // For example, with 20 reminders already listed the user only gets a toast and no
            // editor opens.
            showToast(R.string.message_push_up_to_20_can_be_set)
            return
        }

        // Null tells the editor to create a new reminder.
        NewSportReminderActivity.launch(this, null)
    }

    fun showTimePicker() {
        val timePicker = TimeWheelPickerView(context())
        timePicker.getPopupWindow()
            .showAtLocation(
                binding.clSportPlanReminder,
                Gravity.BOTTOM, 0, 0
            )
        timePicker.setBackgroundColor(resources.getColor(com.fenvatia.haoqing.base.view.R.color.black_30))
        timePicker.setTitle(getString(R.string.message_push_select_time))

        //设置数字字体样式
        timePicker.setTypeface(FontCache.getBoldTypeface(this))

        // The wheels start at the stored sport-plan time, which is kept as seconds.
        timePicker.setTimeFromSeconds(true, true, false, UserDataFacade.getSportPlanAlertTime())
        timePicker.setNumInputListener(object : ThreeWheelPickerView.NumInputListener {
            // Stores hours and minutes as seconds and ignores s. For example, 7:30 is saved as
            // 7*3600 + 30*60 = 27000. Choosing a time also switches the plan reminder on.
            override fun onTimeChanged(h: Int, m: Int, s: Int) {
                // 保存当前选择的时间
                UserDataFacade.setSportPlanAlertTime(h * 3600 + m * 60);

                // Runs after the new time is saved and before the text is read, so the label shows
                // the value obtained after rescheduleFromSaved.
                iSportAlert?.rescheduleFromSaved(context())
                binding.tvReminderTime.text = iSportAlert?.formatRemindTime()
                // 选择时间后打开开关
                onSportPlanSwitched(true)
            }
        })
    }

    override fun updateSportReminderlist(list: List<SportReminderBean>) {
        // Replaces the whole adapter list, then recomputes which sections show.
        otherSportReminderAdapter.setList(list)


        updateViewVisibility()
    }

    override fun updateSportReminder(sportReminderBean: SportReminderBean) {
        // 先判断是不是已经存在
        val positon = otherSportReminderAdapter.data.indexOf(sportReminderBean)
        if (positon == -1) {
            return
        }
        otherSportReminderAdapter.data[positon] = sportReminderBean
        // The alarm is refreshed only after the row shows the new state.
        otherSportReminderAdapter.notifyDataSetChanged()

        // 刷新闹钟
        SportReminderAlarmScheduler.refreshAlarm(this, sportReminderBean)
    }

    override fun removeSportReminder(sportReminderBean: SportReminderBean) {
        // 直接移除，不弹出确认对话框（确认对话框由调用处显示）
        otherSportReminderAdapter.data.remove(sportReminderBean)
        otherSportReminderAdapter.notifyDataSetChanged()
        // The alarm is cancelled together with the row, so a removed reminder cannot fire.
        SportReminderAlarmScheduler.cancelAlarm(this, sportReminderBean)
        
        // Visibility is recomputed only when the list becomes empty. Otherwise the section layout
        // stays the same.
        if (otherSportReminderAdapter.data.isEmpty()) {
            updateViewVisibility()
        }
    }

    /**
     * Uses EventBus's default posting thread mode, so the reload runs on the thread that posts the
     * event.
     */
    @Subscribe
    fun refreshSportReminderList(event: SportReminderListStateChangeEvent) {
        mPresenter.loadSportReminders()

    }

    /**
     * 更新所有列表的可见和隐藏
     */
    fun updateViewVisibility() {

        // When there is no sport-plan data, the plan section hides. The empty-state view shows
        // only if the other list is also empty; for example, no plan and 2 reminders shows just
        // the list.
        if (StringUtil.isNullOrEmpty(UserDataFacade.getSportPlanAlertData())) {
            binding.tvSportPlanReminder.setVisibility(View.GONE)
            binding.clSportPlanReminder.setVisibility(View.GONE)
            if (otherSportReminderAdapter.data.isEmpty()) {
                binding.llSportReminder.setVisibility(View.GONE)
                binding.llNoSportReminder.setVisibility(View.VISIBLE)
            } else {
                binding.llSportReminder.setVisibility(View.VISIBLE)
                binding.llNoSportReminder.setVisibility(View.GONE)
            }
        } else {
            binding.tvSportPlanReminder.setVisibility(View.VISIBLE)
            binding.clSportPlanReminder.setVisibility(View.VISIBLE)
            binding.llSportReminder.setVisibility(View.VISIBLE)
            binding.llNoSportReminder.setVisibility(View.GONE)
            // The other-reminders header shows only when there are rows beneath it.
            if (otherSportReminderAdapter.data.isEmpty()) {
                binding.tvOtherSportReminder.setVisibility(View.GONE)
            } else {
                binding.tvOtherSportReminder.setVisibility(View.VISIBLE)
            }

            // Setting isChecked fires the checked-change listener whenever the value actually
            // changes, so the listener ignores it while the state read from iSportAlert is shown.
            syncingSportPlanSwitch = true
            binding.switchSportPlanReminder.isChecked = iSportAlert?.isSportPlanAlertOpen() == true
            syncingSportPlanSwitch = false
            // The time label comes from iSportAlert's formatting, not from the raw stored seconds.
            binding.tvReminderTime.text = iSportAlert?.formatRemindTime()

        }

    }
}
