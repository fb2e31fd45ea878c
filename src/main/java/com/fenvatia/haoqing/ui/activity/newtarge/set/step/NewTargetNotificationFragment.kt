/*
 * Runs a step of the new-target posting flow that either asks the user to turn on reminders or
 * lets them continue. The view shows the permission prompt or the next-step group based on
 * isNotificationEnabled, which combines the system notification permission, a per-user stored flag
 * and the server push setting. bindTarget must be called before the view is created, because
 * onViewCreated needs the bean to build its text, wire its clicks and load the push setting. After
 * onStop, the next onResume re-checks visibility, so a change made in another screen shows up on
 * return.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.MainApplication
import app.date.DensityUtils
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.expendfunction.appendText
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.haoqing.ui.activity.messagepush.ui.TargetRecipeReminderActivity
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetPostActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.IBasePresenter
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.FragmentNewTargetNotificationBinding
import message.MessageModel

class NewTargetNotificationFragment : BaseMVPViewBindingFragment<IBasePresenter, FragmentNewTargetNotificationBinding>() {

    private var listener : NewTargetPostActivity.PostStepListener? = null

    private var bean : NewTargetBean? = null

    private var needsRefresh = false

    /**
     * Stays true until a successful push-setting response says otherwise, so a failed or pending
     * request does not hide the next-step group.
     */
    private var weightRemindEnabled = true

    private val pushSettingModel: MessageModel by lazy {
        MessageModel()
    }

    /**
     * True only if the system allows notifications and weight reminders are on, either in the
     * stored user config or in the last server response. For example, with permission granted,
     * nothing stored and weightStatus 0, it is false and the permission prompt shows.
     */
    private val isNotificationEnabled: Boolean
        get() {
            val isWeightRemindSet: Boolean =
                ServiceRegistry.getInstance().userConfig.isWeightRemindSet(UserManager.getInstance().userInfo.userId)
            return DensityUtils.isNotificationAllowed(MainApplication.mContext) &&
                    (isWeightRemindSet || weightRemindEnabled)
        }

    private fun updateViewVisibility() {
        // Does nothing when checkStateInvalid() reports true, which also covers the async response
        // in loadPushSetting.
        if (checkStateInvalid()) return

        // The two groups are always opposite, so exactly one of them is visible.
        binding.groupTargetNotificationPermission?.visibility = if (isNotificationEnabled) View.GONE else View.VISIBLE
        binding.groupTargetNotificationNext?.visibility = if (isNotificationEnabled) View.VISIBLE else View.GONE

    }

    private fun loadPushSetting() {
        pushSettingModel.pushSetting.subscribe(object : SimpleDisposableObserver<HttpResponse<MessagePushSettingBean>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<MessagePushSettingBean>) {
                super.onNext(t)
                // Only a successful response changes the flag, and only a weightStatus of exactly
                // 1 counts as enabled.
                if (t.checkIsAskSuccess(false)) {
                    weightRemindEnabled = t.data.weightStatus == 1
                    updateViewVisibility()
                }
            }
        })
    }

    /**
     * Call this before the view is created; otherwise onViewCreated returns early and sets nothing
     * up.
     */
    fun bindTarget(target: NewTargetBean?, listener: NewTargetPostActivity.PostStepListener) {
        this.listener = listener
        this.bean = target
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set in onStop, so the first resume after creation skips this and relies on
        // loadPushSetting instead.
        if(needsRefresh) {
            needsRefresh = false
            updateViewVisibility()
        }
    }

    override fun onStop() {
        super.onStop()
        needsRefresh = true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no bound target, the early return also skips the click listeners and the
        // push-setting request.
        val bean = bean ?: return
        // A targetType of 1 selects the down strings, and any other value selects the up strings.
        val isGain = bean.targetType == 1
        val header = ResourceUtils.getString(R.string.new_target_set_notification_desc_header)
        val desc2 = ResourceUtils.getString(
            if(isGain) R.string.new_target_set_notification_desc_down_2
            else R.string.new_target_set_notification_desc_up_2
        )
        val desc3 = ResourceUtils.getString(
            if(isGain) R.string.new_target_set_notification_desc_down_1
            else R.string.new_target_set_notification_desc_up_1
        )
        // Builds one paragraph: the plain header, then the bold _1 string, then the plain _2
        // string.
        binding.tvTargetNotificationDesc?.appendText(header, isBold = false)
            ?.appendText(desc3, isBold = true)
            ?.appendText(desc2, isBold = false)

        binding.tvNext?.click {
            listener?.onNext()
        }
        binding.tvToOpenNotification?.click {
            // Opens the reminder settings screen; the onStop/onResume pair re-checks visibility
            // when the user comes back.
            TargetRecipeReminderActivity.start(it.context ,1)
        }
        // Skipping moves on the same way as Next, without changing any setting.
        binding.tvTargetNotificationSkip?.click {
            listener?.onNext()
        }
        loadPushSetting()
    }
}
