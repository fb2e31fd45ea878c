/*
 * A step in the new-target flow that asks the user to allow notifications. onViewCreated builds
 * the description, wires three buttons and fetches the push settings. The server's weightStatus
 * then sets skipAllowed, and updateGroupVisibility shows either the permission group or the next
 * group, based on isNextAllowed. onStop marks a refresh that the next onResume carries out, so
 * visibility is checked again when the user comes back from the settings screens.
 * setTargetAndListener must be called before the view is created, or onViewCreated returns early
 * and nothing is wired.
 */
package app.newtarget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.registry.ServiceRegistry
import app.ui.appendStyledText
import click.setThrottledClickListener
import app.util2.NetworkUtil
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.app.databinding.FragmentNewTargetNotificationBinding
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.haoqing.ui.activity.messagepush.ui.TargetRecipeReminderActivity
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.set.NewTargetPostActivity
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.scale.R
import notify.MessagePushModel

class TargetNotificationFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentNewTargetNotificationBinding>() {

    /**
     * Lazy, so the MessagePushModel is created on the first call to loadNotificationSetting.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * If this is still null when the view is created, no text is set, no clicks are wired and no
     * settings are loaded.
     */
    private var newTarget: NewTargetBean? = null

    /**
     * Only a successful settings response changes this, setting it true exactly when weightStatus
     * == 1.
     */
    private var skipAllowed = true

    var listener: NewTargetPostActivity.ActionListener? = null

    /**
     * Set on every onStop and cleared by the next onResume. It starts false, so the first onResume
     * after creation does nothing.
     */
    private var pendingRefresh = false

    private fun loadNotificationSetting() {
        viewModel.getPushSetting().subscribe(object : SimpleDisposableObserver<HttpResponse<MessagePushSettingBean>>(MainApplication.mContext) {
            override fun onNext(responseBody: HttpResponse<MessagePushSettingBean>) {
                super.onNext(responseBody)
                // On a failed response, skipAllowed and the group visibility stay as they are.
                if (responseBody.checkIsAskSuccess(false)) {
                    skipAllowed = responseBody.data.weightStatus == 1
                    updateGroupVisibility()
                }
            }
        })
    }

    private fun onNextClick(view: View) {
        listener?.onNext()
    }

    private fun openNotificationSettings(view: View) {
        // Any reminder change made there is shown after return through the onStop/onResume
        // refresh.
        TargetRecipeReminderActivity.start(view.context, 1)
    }

    /**
     * Does the same as onNextClick; no setting is stored.
     */
    private fun onSkipClick(view: View) {
        listener?.onNext()
    }

    /**
     * The user may move on when system notifications are allowed and reminders are enabled or
     * skipping is allowed.
     */
    private fun isNextAllowed(): Boolean {
        // The system notification check must pass in every case. Example: notifications on, local
        // alert flag false, weightStatus 1 gives true. With notifications off the result is false,
        // whatever the flags are.
        return ServiceRegistry.getInstance().alert.isLocalAlertPunchPush(UserInfoUtil.getInstance().currentUser.userId).let { canToast ->
            NetworkUtil.isNotificationEnabled(MainApplication.mContext) && (canToast || skipAllowed)
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            updateGroupVisibility()
        }
    }

    override fun onStop() {
        super.onStop()
        pendingRefresh = true
    }

    private fun updateGroupVisibility() {
        // Views are left alone while checkStateInvalid() is true, so a late response or onResume
        // cannot update them then.
        if (checkStateInvalid()) return
        // The two groups always have opposite visibility: the permission group while moving on is
        // blocked, the next group once it is allowed.
        binding.groupTargetNotificationPermission?.visibility = if (isNextAllowed()) View.GONE else View.VISIBLE
        binding.groupTargetNotificationNext?.visibility = if (isNextAllowed()) View.VISIBLE else View.GONE
    }

    /**
     * Must run before onViewCreated, which reads newTarget.
     */
    fun setTargetAndListener(target: NewTargetBean?, actionListener: NewTargetPostActivity.ActionListener) {
        this.listener = actionListener
        this.newTarget = target
    }

    private fun createViewModel(): MessagePushModel {
        return MessagePushModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val target = this.newTarget ?: return

        // targetType 1 picks the "down" strings; any other value picks the "up" strings.
        val isDown = target.targetType == 1
        val header = ResourceUtils.getString(R.string.new_target_set_notification_desc_header)
        val desc2 = ResourceUtils.getString(
            if (isDown) R.string.new_target_set_notification_desc_down_2
            else R.string.new_target_set_notification_desc_up_2
        )
        val desc1 = ResourceUtils.getString(
            if (isDown) R.string.new_target_set_notification_desc_down_1
            else R.string.new_target_set_notification_desc_up_1
        )

        // Header, then the highlighted first part, then the plain second part
        var tv: android.widget.TextView? = binding.tvTargetNotificationDesc
        // Each append works on the view returned by the previous one, so a null result skips the
        // remaining parts.
        tv = tv?.appendStyledText(header, isBold = false)
        tv = tv?.appendStyledText(desc1, isBold = true)
        tv?.appendStyledText(desc2, isBold = false)

        // Inside each throttled lambda, this is the clicked view, and it is passed on to the
        // handler.
        binding.tvNext?.setThrottledClickListener { onNextClick(this) }
        binding.tvToOpenNotification?.setThrottledClickListener { openNotificationSettings(this) }
        binding.tvTargetNotificationSkip?.setThrottledClickListener { onSkipClick(this) }

        // Runs last; the groups keep their layout visibility until the response arrives.
        loadNotificationSetting()
    }
}
