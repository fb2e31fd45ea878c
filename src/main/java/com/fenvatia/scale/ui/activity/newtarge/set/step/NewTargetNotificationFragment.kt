/*
 * Shows the reminder step of target setup: a description text chosen by target type, a control to
 * turn notifications on, and buttons to move on. The host must call setTargetData before the view
 * is created, because onViewCreated stops early without a target. Both Next and Skip call onNext
 * on the listener. Each time the fragment resumes, it shows either the permission controls or the
 * Next controls, depending on whether notifications are enabled and the user has any health data.
 */
package com.fenvatia.scale.ui.activity.newtarge.set.step

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import app.util7.ResourceUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.FragmentNewTargetNotificationBinding
import com.fenvatia.scale.expendfunction.appendSpannedText
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.ui.activity.messagepush.ui.TargetRecipeReminderActivity
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.ui.activity.newtarge.set.NewTargetPostActivity
import com.fenvatia.scale.ui.base.BaseFragment2
import com.fenvatia.scale.ui.base.BasePresenter
import app.registry.ServiceRegistry

class NewTargetNotificationFragment : BaseFragment2<BasePresenter, FragmentNewTargetNotificationBinding>() {


    private var listener: NewTargetPostActivity.TargetActionListener? = null
    private var target: NewTargetBean? = null


    // 数据传递方法：保存目标数据与回调
    fun setTargetData(
        target: NewTargetBean?,
        listener: NewTargetPostActivity.TargetActionListener,
    ) {
        this.listener = listener
        this.target = target
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a target nothing below runs, so the text stays empty and no click handlers are
        // set.
        val t = target ?: return

        // Type 1 picks the down variants of both body texts. Every other type, including 0, picks
        // the up variants.
        val isTargetDown = t.targetType == 1

        // 标题
        val title = ResourceUtils.getString(R.string.new_target_set_notification_desc_header)
        // 正文部分1（变量）
        val descText1 = ResourceUtils.getString(
            if (isTargetDown) R.string.new_target_set_notification_desc_down_1
            else R.string.new_target_set_notification_desc_up_1
        )
        // 正文部分2
        val descText2 = ResourceUtils.getString(
            if (isTargetDown) R.string.new_target_set_notification_desc_down_2
            else R.string.new_target_set_notification_desc_up_2
        )

        // Appends the header, then the chosen first text in bold, then the second text, all in
        // that order into the same view.
        binding.tvTargetNotificationDesc?.appendSpannedText(title, isBold = false)
            ?.appendSpannedText(descText1, isBold = true)
            ?.appendSpannedText(descText2, isBold = false)

        // 下一步按钮点击事件
        binding.tvNext?.click {
            listener?.onNext()

        }

        // 去开启通知
        binding.tvToOpenNotification?.click {
            // Opens the reminder settings. When the user comes back, onResume rechecks readiness
            // and may swap which group is visible.
            TargetRecipeReminderActivity.Companion.launch(it.context)

        }
        // 跳过
        binding.tvTargetNotificationSkip?.click {
            listener?.onNext()

        }
    }

    /**
     * Returns true only when notifications are enabled for the app and the health service reports
     * weight, body or device data for the current user. If either is missing, the permission group
     * stays visible.
     */
    private fun isNotificationReady() : Boolean {
        val userId = UserManager.getInstance().userInfo.userId
        val healthDataService = ServiceRegistry.instance.healthDataService

        val canSyncWeight = healthDataService.hasWeightData(userId)
        val canSyncBody = healthDataService.hasBodyData(userId)
        val isFromDevice = healthDataService.hasDeviceData(userId)

        val canSync = canSyncWeight || canSyncBody || isFromDevice

        return DensityUtil2.isNotificationEnabled(MainApplication.mContext) && canSync
    }

    override fun onResume() {
        super.onResume()
        // The two groups are always opposite: once ready, the permission controls are hidden and
        // Next is shown. isNotificationReady is evaluated separately for each line.
        binding.groupTargetNotificationPermission?.visibility = if (isNotificationReady()) View.GONE else View.VISIBLE
        binding.groupTargetNotificationNext?.visibility = if (isNotificationReady()) View.VISIBLE else View.GONE
    }
}
