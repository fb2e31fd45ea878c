/*
 * Shows and edits the user's message-push settings: social and activity notification switches,
 * menstrual-cycle reminder switches, links to the other reminder screens, and a banner when system
 * notifications are off. Social switches only change the in-memory MessagePushSettingBean, which
 * starts empty, is replaced when the presenter delivers the stored settings through
 * getNotifySetting, and is serialized and handed back to the presenter on back press. Menstrual
 * switches write straight into the MenstrualSetManager bean and save it through the presenter at
 * once. Switches set in code raise the updatingMenstrualSwitches flag so that the shared change
 * listener ignores them.
 */
package com.fenvatia.scale.ui.activity.messagepush.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityMessagePushBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.menstruation.MenstrualSetBean
import com.fenvatia.scale.ui.activity.menstruation.MenstrualSetManager
import com.fenvatia.scale.ui.activity.menstruation.MenstruationGuideActivity
import com.fenvatia.scale.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.scale.ui.activity.messagepush.presenter.MessagePushSettingContract
import com.fenvatia.scale.ui.activity.messagepush.presenter.MessagePushSettingPresenter
import com.fenvatia.scale.ui.base.BaseMVPDataBindingActivity
import com.fenvatia.scale.ui.dialog.ConfirmDialog
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEvents
import unnamed.JsonUtils
import kotlin.jvm.JvmStatic

class MessagePushSettingActivity : BaseMVPDataBindingActivity<MessagePushSettingPresenter, ActivityMessagePushBinding>(),
    MessagePushSettingContract.MessagePushSettingView {
    override fun getLayoutId(): Int {
        return R.layout.activity_message_push
    }

    /**
     * Taken from MenstrualSetManager in refreshMenstrualSettings; the menstrual switch handlers
     * change this object in place before saving it.
     */
    private lateinit var menstrualSetBean: MenstrualSetBean
    /**
     * Copied from the manager bean; used only to decide the start switch's initial state.
     */
    private var menstrualAlertTime = 0
    private var startAlertTime = 0
    private var endAlertTime = 0
    private lateinit var menstrualDialog: ConfirmDialog
    /**
     * True while switches are set from code, so the change listener returns early and nothing is
     * saved or tracked for those changes.
     */
    private var updatingMenstrualSwitches = false
    private val secondsPerDay = 24 * 60 * 60
    private val secondsPerHour = 60 * 60

    /**
     * Bound to the layout; it is replaced, and the binding is given the new object, whenever the
     * presenter delivers stored settings.
     */
    private var messagePushSettingBean = MessagePushSettingBean()

    /**
     * Called from onResume, so the banner also updates after the user comes back from the system
     * notification settings.
     */
    private fun updateNotificationTip() {
        if (DensityUtil2.isNotificationEnabled(this)) {
            binding.llSystemNotificationTip.visibility = View.GONE
        } else {
            binding.llSystemNotificationTip.visibility = View.VISIBLE
        }
    }

    /**
     * Has a side effect: when period or days is 0, it opens the dialog that leads to menstruation
     * setup.
     */
    private fun isMenstrualSetValid(): Boolean {
        if (menstrualSetBean.period == 0 || menstrualSetBean.days == 0) {
            showMenstrualDialog()
            return false
        }
        return true
    }

    /**
     * Listeners are bound before the bean so that the layout's switches report to
     * onCheckedChangeListener. The stored settings arrive later through getNotifySetting.
     */
    private fun initData() {
        binding.onChecked = onCheckedChangeListener
        binding.onClick = onClickListener
        binding.messagePushSettingBean = messagePushSettingBean
        MenstrualSetManager.getInstance().refresh()
        MenstrualSetManager.getInstance().loadMenstrualRecords { value -> onMenstrualSetsLoaded(value) }
        presenter.notifySettingGet()
        // The menstrual reminder rows and their switch state are set up only when the feature is
        // enabled; otherwise they stay hidden.
        if (MenstrualSetManager.isMenstruationEnabled()) {
            binding.tvMenstrualReminder.visibility = View.VISIBLE
            binding.layoutStartMenstrualReminder.visibility = View.VISIBLE
            binding.layoutEndOfMenstrualReminder.visibility = View.VISIBLE

            refreshMenstrualSettings()
        } else {
            binding.tvMenstrualReminder.visibility = View.GONE
            binding.layoutStartMenstrualReminder.visibility = View.GONE
            binding.layoutEndOfMenstrualReminder.visibility = View.GONE
        }
    }

    private fun onMenstrualSetsLoaded(value: MutableList<MenstrualSetBean>) {
    }

    private fun initView() {
        binding.tipsLayout.tvSystemNotificationTitle.text = this.getString(R.string.message_push_notification_close_tips)
        binding.tipsLayout.ivSystemNotificationClose.visibility = View.GONE
    }

    /**
     * Sends one analytics event per toggle, with a fixed label for on or off plus the setting's
     * name.
     */
    private fun trackSwitchEvent(isChecked: Boolean, settingItem: String?) {
        if (isChecked) {
            SensorsTracker.getInstance().trackMessagePushSwitch("开启", settingItem)
        } else {
            SensorsTracker.getInstance().trackMessagePushSwitch("关闭", settingItem)
        }
    }

    /**
     * One listener serves every switch, keyed by view id. Social switches store 1 for on and 2 for
     * off in the bean without saving. Menstrual switches save immediately.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (updatingMenstrualSwitches) return@OnCheckedChangeListener
        when (buttonView.id) {
            R.id.switch_new_comments_received -> {
                if (isChecked) {
                    messagePushSettingBean.commentStatus = 1
                } else {
                    messagePushSettingBean.commentStatus = 2
                }
                trackSwitchEvent(isChecked, "收到新的评论")
            }
            R.id.switch_new_likes_received -> {
                if (isChecked) {
                    messagePushSettingBean.praiseStatus = 1
                } else {
                    messagePushSettingBean.praiseStatus = 2
                }
                trackSwitchEvent(isChecked, "收到新的赞")
            }
            R.id.switch_be_concerned_by_TA -> {
                if (isChecked) {
                    messagePushSettingBean.followStatus = 1
                } else {
                    messagePushSettingBean.followStatus = 2
                }
                trackSwitchEvent(isChecked, "被TA关注")
            }
            R.id.switch_activity_participation_reminder -> {
                if (isChecked) {
                    messagePushSettingBean.activityStatus = 1
                } else {
                    messagePushSettingBean.activityStatus = 2
                }
                trackSwitchEvent(isChecked, "活动参与提醒")
            }
            R.id.switch_start_menstrual_reminder -> {
                if (isMenstrualSetValid()) {
                    if (isChecked) {
                        // 3 * 86400 + 10 * 3600 = 295200 seconds; the same offset is used whenever
                        // either menstrual switch is turned on.
                        startAlertTime = 3 * secondsPerDay + 10 * secondsPerHour
                        menstrualSetBean.startAlertTime = startAlertTime
                    } else {
                        // -1 is the off value; refreshMenstrualSettings reads any value not above
                        // 0 as off for the end switch.
                        menstrualSetBean.startAlertTime = -1
                    }
                    presenter.saveMenstrualSet(menstrualSetBean)
                } else {
                    // The cycle data is incomplete, so the switch is put back to off under the
                    // guard flag, which stops this listener from handling that change again. The
                    // tracking call below still reports the user's original toggle.
                    updatingMenstrualSwitches = true
                    binding.switchStartMenstrualReminder.isChecked = false
                    updatingMenstrualSwitches = false
                }
                trackSwitchEvent(isChecked, "经期开始提醒")
            }
            R.id.switch_end_of_menstrual_reminder -> {
                if (isMenstrualSetValid()) {
                    if (isChecked) {
                        endAlertTime = 3 * secondsPerDay + 10 * secondsPerHour
                        menstrualSetBean.endAlertTime = endAlertTime
                    } else {
                        menstrualSetBean.endAlertTime = -1
                    }
                    presenter.saveMenstrualSet(menstrualSetBean)
                } else {
                    updatingMenstrualSwitches = true
                    binding.switchEndOfMenstrualReminder.isChecked = false
                    updatingMenstrualSwitches = false
                }
                trackSwitchEvent(isChecked, "经期结束提醒")
            }
        }
    }

    /**
     * Opens the smart or sport reminder screen, or the system notification settings; any other id
     * is ignored.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        val id = it.id
        if (id == R.id.layout_smart_reminder) {
            TargetRecipeReminderActivity.start(this)
        } else if (id == R.id.layout_sport_reminder) {
            SportReminderActivity.start(this)
        } else if (id == R.id.tv_system_notification_open) {
            DensityUtil2.openNotificationSettings(this)
            SensorsTracker.getInstance().trackNotificationOpenClick("消息推送","开启")
        }
    }


    /**
     * Reloads the alert times from the manager and sets both switches under the guard flag. Start
     * is on if startAlertTime > 0, or if it is 0 and menstrualAlertTime is not -1. For example,
     * start 0 with menstrual 5 gives on, and start -1 gives off. End is on only when endAlertTime
     * > 0.
     */
    private fun refreshMenstrualSettings() {
        menstrualSetBean = MenstrualSetManager.getInstance().menstrualSetBean
        menstrualAlertTime = menstrualSetBean.menstrualAlertTime
        startAlertTime = menstrualSetBean.startAlertTime
        endAlertTime = menstrualSetBean.endAlertTime

        updatingMenstrualSwitches = true
        if (startAlertTime > 0)
            binding.switchStartMenstrualReminder.isChecked = true
        else
            binding.switchStartMenstrualReminder.isChecked = (startAlertTime == 0 && menstrualAlertTime != -1)

        binding.switchEndOfMenstrualReminder.isChecked = endAlertTime > 0
        updatingMenstrualSwitches = false
    }

    /**
     * A new dialog is built on each call. Confirming opens the menstruation guide, and cancelling
     * only dismisses it.
     */
    private fun showMenstrualDialog() {
        menstrualDialog = ConfirmDialog(this, this.resources.getString(R.string.message_push_write_menstrual), null)
        menstrualDialog.setConfirmButton(StringUtils.getResString(R.string.message_push_to_use, this)) { dialog, _ ->
            dialog.dismiss()
            MenstruationGuideActivity.to(this)
        }.setConfirmTextColor(this.resources.getColor(R.color.color_438EF8))
            .setCancelTextColor(this.resources.getColor(R.color.color_438EF8))
            .setCancelButton(this.resources.getString(R.string.logout_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        // Not shown once the activity is finishing, which avoids showing a dialog over a closing
        // window.
        if (!this.isFinishing && !menstrualDialog.isShowing) {
            menstrualDialog.show()
        }
    }

    /**
     * Presenter callback carrying the stored settings. It is ignored if the activity is finishing;
     * otherwise it replaces the bean and rebinds it so the switches reflect the stored values.
     */
    override fun getNotifySetting(bean: MessagePushSettingBean) {
        if (isFinishing) {
            return
        }
        messagePushSettingBean = bean
        binding.messagePushSettingBean = messagePushSettingBean
    }

    override fun isFinish(): Boolean {
        return isFinishing
    }

    /**
     * EventBus delivers this on the main thread, so it is safe to touch the binding here. It
     * receives events only while registered, from onCreate to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun menstrueSetChangeEvent(
        event: AppEvents.MenstruationStatusEvent?
    ) {
        MenstrualSetManager.getInstance().reloadMenstrualRecords { value -> onMenstrualSetsChanged(value) }
        refreshMenstrualSettings()
    }

    private fun onMenstrualSetsChanged(value: MutableList<MenstrualSetBean>) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The whole settings bean is sent as JSON. In this class, the social switch changes reach
        // the presenter only on this path.
        val json = JsonUtils.ObjectToJson(messagePushSettingBean)
        presenter.notifySettingSave(json)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarLightMode(this, true)
        // The isRegistered check stops a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
    }

    override fun context(): Context {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        updateNotificationTip()
    }
    override fun createPresenter(): MessagePushSettingPresenter {
        return MessagePushSettingPresenter(this)
    }

    companion object{
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MessagePushSettingActivity::class.java))
        }

    }

}
