/*
 * Shows the message push settings screen: community switches for comments, likes, follows and
 * activity participation, plus menstrual start and end reminder switches. The community switches
 * edit a MessagePushSettingBean bound into the layout, which the presenter fills through
 * getNotifySetting and which is sent back to it as JSON only on back press. The menstrual switches
 * edit the menstruation service's MenstrualSetBean and save it through the presenter at once.
 * EventBus events, registered in onCreate and dropped in onDestroy, reload the menstrual switches
 * and copy sport and weight fields into the bean. The updatingMenstrualSwitches flag silences the
 * checked listener whenever code sets a switch itself.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import analytics2.SensorsTracker
import app.calendar.CalendarSyncListener
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.menstruation.export.bean.MenstrualSetBean
import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.messagepush.databinding.ActivityMessagePushBinding
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo
import dagger.hilt.android.AndroidEntryPoint
import app.menstruation.MenstruationNavigator
import app.menstruation.MenstruationService
import app.ui.state.StateHolders.IntValueState
import app.util2.NetworkUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fenvatia.haoqing.ui.activity.messagepush.presenter.MessagePushSettingContract
import com.fenvatia.haoqing.ui.activity.messagepush.presenter.MessagePushSettingPresenter
import messagepush.state.MessagePushStates
import app.date.StringUtil
import app.util7.StatusBarUtils
import javax.inject.Inject

@AndroidEntryPoint
class MessagePushSettingActivity : Hilt_MessagePushSettingActivity<MessagePushSettingPresenter, ActivityMessagePushBinding>(),
    MessagePushSettingContract.MessagePushSettingView {
    /**
     * Null until loadMenstrualSettings reads it from the service; while null,
     * checkMenstrualDataFilled fails and the menstrual switches cannot be turned on.
     */
    private var menstrualSet: MenstrualSetBean? = null
    /**
     * Alert times are in seconds; -1 means the reminder is off.
     */
    private var menstrualAlertTime = 0
    private var startAlertTime = 0
    private var endAlertTime = 0
    /**
     * While true, checkedListener returns at once for every switch, so switch states set by code
     * are not saved or tracked.
     */
    private var updatingMenstrualSwitches = false
    private lateinit var setMenstrualDialog: YmDialogYesNo
    /**
     * 24 * 3600 = 86400 seconds.
     */
    private val secondsPerDay = 24 * 3600
    private val secondsPerHour = 3600

    @Inject
    @JvmField
    var iMenstruation: MenstruationService? = null

    override fun getLayoutId(): Int = R.layout.activity_message_push

    override fun createPresenter(): MessagePushSettingPresenter = MessagePushSettingPresenter(this)

    override fun context(): Context = this

    override fun isFinish(): Boolean {
        if (isFinishing) {
            return true
        }
        return false
    }

    /**
     * Starts empty and is replaced by the presenter's bean in getNotifySetting, so later switch
     * edits go into that bean.
     */
    private var messagePushSetting = MessagePushSettingBean()

    /**
     * The tracking call at the end runs for every click, including ids not matched here.
     */
    private val clickListener = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.layout_smart_reminder -> {
                TargetRecipeReminderActivity.start(this@MessagePushSettingActivity, 2)
            }
            R.id.layout_sport_reminder -> {
                SportReminderActivity.launch(this@MessagePushSettingActivity)
            }
            // Opens the system notification settings; on return, onResume hides the tip if
            // notifications were turned on.
            R.id.tv_system_notification_open -> {
                NetworkUtil.openNotificationSettings(this@MessagePushSettingActivity)
                SensorsTracker.getInstance().trackNewsRemindLead(
                    "\u6d88\u606f\u63a8\u9001",
                    "\u5f00\u542f"
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Status fields use 1 for on and 2 for off; the community switches only change the bean in
     * memory.
     */
    private val checkedListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (updatingMenstrualSwitches) return@OnCheckedChangeListener
            val viewId = buttonView.id
            if (viewId == R.id.switch_new_comments_received) { // 新的评论
                if (isChecked) {
                    messagePushSetting.commentStatus = 1
                } else {
                    messagePushSetting.commentStatus = 2
                }
                reportSwitchState(isChecked, "\u6536\u5230\u65b0\u7684\u8bc4\u8bba")
            } else if (viewId == R.id.switch_new_likes_received) { // 新的赞
                if (isChecked) {
                    messagePushSetting.praiseStatus = 1
                } else {
                    messagePushSetting.praiseStatus = 2
                }
                reportSwitchState(isChecked, "\u6536\u5230\u65b0\u7684\u8d5e")
            } else if (viewId == R.id.switch_be_concerned_by_TA) { // 被TA关注
                if (isChecked) {
                    messagePushSetting.followStatus = 1
                } else {
                    messagePushSetting.followStatus = 2
                }
                reportSwitchState(isChecked, "\u88abTA\u5173\u6ce8")
            } else if (viewId == R.id.switch_start_menstrual_reminder) { // 经期开始提醒
                // A menstrual switch works only when cycle data is filled in; otherwise the dialog
                // from checkMenstrualDataFilled is shown and the switch is forced back off.
                if (checkMenstrualDataFilled()) {
                    // Turning on uses 3 days plus 10 hours: 3 * 86400 + 10 * 3600 = 295200
                    // seconds.
                    if (isChecked) {
                        //默认的开启时间：3天+10小时，默认-1则是关
                        startAlertTime = secondsPerDay * 3 + secondsPerHour * 10
                        menstrualSet?.setStartAlertTime(startAlertTime)
                    } else {
                        menstrualSet?.setStartAlertTime(-1)
                    }
                    // The whole set is saved, carrying the other alert time unchanged.
                    menstrualSet?.let { presenter.saveMenstrualSettings(it) }
                } else {
                    // The flag stops this reset from re-entering the listener and showing the
                    // dialog a second time.
                    updatingMenstrualSwitches = true
                    binding.switchStartMenstrualReminder.setChecked(false)
                    updatingMenstrualSwitches = false
                }
                reportSwitchState(isChecked, "\u7ecf\u671f\u5f00\u59cb\u63d0\u9192")
            } else if (viewId == R.id.switch_end_of_menstrual_reminder) { // 经期结束提醒
                if (checkMenstrualDataFilled()) {
                    if (isChecked) {
                        // Same default as the start reminder: 295200 seconds.
                        endAlertTime = secondsPerDay * 3 + secondsPerHour * 10
                        menstrualSet?.setEndAlertTime(endAlertTime)
                    } else {
                        menstrualSet?.setEndAlertTime(-1)
                    }
                    menstrualSet?.let { presenter.saveMenstrualSettings(it) }
                } else {
                    updatingMenstrualSwitches = true
                    binding.switchEndOfMenstrualReminder.setChecked(false)
                    updatingMenstrualSwitches = false
                }
                reportSwitchState(isChecked, "\u7ecf\u671f\u7ed3\u675f\u63d0\u9192")
            } else if (viewId == R.id.switch_activity_participation_reminder) { // 活动参与提醒
                if (isChecked) {
                    messagePushSetting.activityStatus = 1
                } else {
                    messagePushSetting.activityStatus = 2
                }
                reportSwitchState(isChecked, "\u6d3b\u52a8\u53c2\u4e0e\u63d0\u9192")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }

    /**
     * Listeners are bound before the bean so the layout has them when it first renders the switch
     * states.
     */
    private fun initData() {
        binding.setOnChecked(checkedListener)
        binding.setOnClick(clickListener)
        binding.messagePushSettingBean = messagePushSetting

        iMenstruation?.init()
        iMenstruation?.removeListener(EmptyMenstrualCalendarListener())
        // The reply arrives in getNotifySetting.
        presenter.notifySettingGet()
        // With no service or no stored data the menstrual section stays hidden and its settings
        // are never loaded.
        if (iMenstruation?.hasData() == true) {
            binding.tvMenstrualReminder.visibility = View.VISIBLE
            binding.layoutStartMenstrualReminder.visibility = View.VISIBLE
            binding.layoutEndOfMenstrualReminder.visibility = View.VISIBLE
            //获取月经相关设置
            loadMenstrualSettings()
        } else {
            binding.tvMenstrualReminder.visibility = View.GONE
            binding.layoutStartMenstrualReminder.visibility = View.GONE
            binding.layoutEndOfMenstrualReminder.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.tipsLayout.tvSystemNotificationTitle.setText(
            this.getString(R.string.message_push_notification_close_tips)
        )
        binding.tipsLayout.ivSystemNotificationClose.visibility = View.GONE
        binding.tipsLayout.tvSystemNotificationOpen.setOnClickListener(clickListener)
    }

    /**
     * A late reply after the screen began finishing is ignored.
     */
    override fun getNotifySetting(bean: MessagePushSettingBean) {
        if (isFinishing) {
            return
        }
        messagePushSetting = bean
        binding.messagePushSettingBean = bean
    }

    /**
     * 月经设置改变刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun menstrueSetChangeEvent(state: IntValueState?) {
        // The event's value is not used; the settings are read again from the service.
        iMenstruation?.addListener(EmptyCalendarSyncListener())
        loadMenstrualSettings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // The check avoids registering twice; onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only the sport report, weight and weight notify fields are copied, so switch changes made on
     * this screen stay; a null settingBean changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessagePushSettingInfoEvent(event: MessagePushStates.SettingsHolder) {
        event.settingBean?.let {
            messagePushSetting.sportReportStatus = it.sportReportStatus
            messagePushSetting.weightStatus = it.weightStatus
            messagePushSetting.weightNotifyTimes = it.weightNotifyTimes
        }
    }

    /**
     * If the service returns null, the alert values from the last load are kept.
     */
    fun loadMenstrualSettings() {
        menstrualSet = iMenstruation?.getMenstrualSet()
        if (menstrualSet != null) {
            menstrualAlertTime = menstrualSet!!.getMenstrualAlertTime()
            startAlertTime = menstrualSet!!.getStartAlertTime()
            endAlertTime = menstrualSet!!.getEndAlertTime()
        }
        // Start is on when startAlertTime > 0, or when it is exactly 0 and menstrualAlertTime is
        // not -1: 0 with 0 gives on, 0 with -1 gives off, -1 gives off. End is on only when
        // endAlertTime > 0.
        updatingMenstrualSwitches = true
        if (startAlertTime > 0) {
            binding.switchStartMenstrualReminder.setChecked(true)
        } else {
            binding.switchStartMenstrualReminder.setChecked(startAlertTime == 0 && menstrualAlertTime != -1)
        }
        binding.switchEndOfMenstrualReminder.setChecked(endAlertTime > 0)
        updatingMenstrualSwitches = false
    }

    override fun onResume() {
        super.onResume()
        updateSystemNotificationTip()
    }

    /**
     * Runs from onResume, so the tip updates after the user comes back from the system settings.
     */
    fun updateSystemNotificationTip() {
        if (NetworkUtil.isNotificationEnabled(this)) {
            binding.llSystemNotificationTip.visibility = View.GONE
        } else {
            binding.llSystemNotificationTip.visibility = View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The community switch settings are serialized and sent to the presenter only on this
        // path.
        val setting = JSON.toJSONString(messagePushSetting)
        presenter.notifySettingSave(setting)
    }

    /**
     * Does nothing when called.
     */
    private class EmptyMenstrualCalendarListener : CalendarSyncListener {
        override fun syncCalender(mChangeCalender: List<MenstruationMonthBean>) {
        }
    }

    fun checkMenstrualDataFilled(): Boolean {
        // Filled means the set exists and both period and days are non-zero.
        if (menstrualSet != null && menstrualSet?.period != 0 && menstrualSet?.days != 0) {
            return true
        }
        showWriteMenstrualDialog()
        return false
    }

    private class EmptyCalendarSyncListener : CalendarSyncListener {
        override fun syncCalender(mChangeCalender: List<MenstruationMonthBean>) {
        }
    }

    /**
     * A new dialog is built on each call; its "no" button opens the menstruation guide and its
     * "yes" button only closes it.
     */
    fun showWriteMenstrualDialog() {
        setMenstrualDialog = YmDialogYesNo(
            this,
            resources.getString(R.string.message_push_write_menstrual),
            null
        )
        setMenstrualDialog
            .setBtnNoText(
                StringUtil.getStringRes(
                    R.string.message_push_to_use,
                    this@MessagePushSettingActivity
                )
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                MenstruationNavigator.openGuide(this@MessagePushSettingActivity)
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .setBtnNoTextColor(resources.getColor(R.color.color_438EF8))
            .setBtnYesTextColor(resources.getColor(R.color.color_438EF8))
            .setBtnYesText(
                resources.getString(R.string.logout_cancel)
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        // Shown only while the activity is not finishing.
        if (!isFinishing) {
            if (!setMenstrualDialog.isShowing()) {
                setMenstrualDialog.show()
            }
        }
    }

    /**
     * Sends one event with an on or off label and the switch's content label.
     */
    fun reportSwitchState(isChecked: Boolean, content: String) {
        if (isChecked) {
            SensorsTracker.getInstance().trackNewsPushSet("\u5f00\u542f", content)
        } else {
            SensorsTracker.getInstance().trackNewsPushSet("\u5173\u95ed", content)
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // Opens the screen with no extras.
            context.startActivity(Intent(context, MessagePushSettingActivity::class.java))
        }
    }
}
