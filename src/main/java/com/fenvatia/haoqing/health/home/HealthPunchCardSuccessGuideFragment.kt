/*
 * Shows a full-screen dialog after a diet check-in succeeds. It reads a HealthHomeBean and a
 * WeChat push flag from its arguments, then shows the intake calories and the remaining or excess
 * calorie balance. Its confirm button either closes it or opens the notification settings first.
 * Create it only through newInstance, which fills the arguments and the full-screen style; the
 * lazy properties read those arguments on first access. onActivityCreated sizes the window,
 * onCreateView inflates the binding, and onViewCreated wires the clicks and fills the texts.
 */
package com.fenvatia.haoqing.health.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenvatia.haoqing.common.UserManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.appendSpan
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.FragmentHealthPunchCardSuccessGuideBinding
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.lib.util.NetworkUtils
import app.registry.ServiceRegistry
import notification.VibrationHelper
import kotlin.math.abs

class HealthPunchCardSuccessGuideFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentHealthPunchCardSuccessGuideBinding

    /**
     * Yields null when there are no arguments or the stored value is not a HealthHomeBean; the
     * calorie texts are then left unset.
     */
    private val homeBeanLazy = lazy {
        arguments?.getSerializable(CARD_INFO_KEY) as? HealthHomeBean
    }
    private val homeBean: HealthHomeBean?
        get() = homeBeanLazy.value


    /**
     * Yields false when there are no arguments; getBoolean also returns false for a missing key.
     */
    private val isWeChatPushOpenLazy = lazy {
        arguments?.getBoolean(WECHAT_PUSH_KEY) ?: false
    }
    private val isWeChatPushOpen: Boolean
        get() = isWeChatPushOpenLazy.value

    companion object {
        @JvmStatic
        fun newInstance(homeBean: HealthHomeBean, isWeChatPushOpen: Boolean): HealthPunchCardSuccessGuideFragment {
            return HealthPunchCardSuccessGuideFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(CARD_INFO_KEY, homeBean)
                    putBoolean(WECHAT_PUSH_KEY, isWeChatPushOpen)
                }
                // Applying the theme here, before the dialog is shown, means its window is built
                // with the full-screen style.
                setStyle(
                    STYLE_NORMAL,
                    R.style.FullScreenDialogTheme
                )
            }
        }
        private const val CARD_INFO_KEY = "PUNCH_CARD_INFO"
        private const val WECHAT_PUSH_KEY = "WECHAT_PUSH_STATUS"

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A transparent background and MATCH_PARENT width and height let the layout cover the
        // whole screen, dimmed by 0.8 behind it. Reassigning attributes makes the window apply the
        // edited params.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.dimAmount = 0.8f
            attributes = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHealthPunchCardSuccessGuideBinding.inflate(inflater, container, false)
        // Back presses and outside touches no longer close the dialog, so only the close view or
        // the confirm button dismisses it.
        isCancelable = false
        // requestFeature has to run before the window's content is set, which is why it is called
        // here rather than later.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutClose?.click {
            dismiss()
        }

        // Evaluated again on every call, so the button label chosen at setup and the decision made
        // on click can differ if the network or push settings changed in between. Push counts as
        // ready only when the network is up and either the app push setting for the current user
        // or the WeChat flag is on.
        fun isPushReady(): Boolean {
            val userId = UserManager.getInstance().user.userId
            val isPushEnabled = ServiceRegistry.getInstance().getSettings().isPushEnabled(userId)
            return NetworkUtils.isNetworkAvailable(BaseApplication.mContext) &&
                    (isPushEnabled || isWeChatPushOpen)
        }

        binding.tvConfirm?.let {
            it.text =
                if (isPushReady()) ResourceUtils.getString(R.string.iknow) else ResourceUtils.getString(R.string.open_notification)
            it.click {
                if (isPushReady()) {
                    dismiss()
                } else {
                    // dismiss 500ms after opening
                    VibrationHelper.openNotificationSetting(context, 1)
                    ActivityStack.getInstance().postDelayed({ dismiss() }, 500L)
                }
            }
        }
        // Each label is built from five 12sp spans: the caption, a space, the bold number, a space
        // and the unit.
        homeBean?.let { bean ->
            binding.tvIntakeCalorie?.let {
                it.appendSpan(ResourceUtils.getString(R.string.health_punch_card_success_guide_intake), textSize = 12f)
                    ?.appendSpan(" ", textSize = 12f)
                    ?.appendSpan(bean.foodCalory.toString(), textSize = 12f, isBold = true)
                    ?.appendSpan(" ", textSize = 12f)
                    ?.appendSpan(ResourceUtils.getString(R.string.unit_calory), textSize = 12f)
            }

            val customCalory = bean.customCalory
            val exCalory = bean.exerciseCalory
            // Worked example: food 1800, exercise 300 and custom 1200 give 300, which is positive,
            // so tips_1 is shown with 300. Food 1000 with the same values gives -500, so tips_2 is
            // shown with abs 500. Zero also selects tips_2.
            val residueCalory = bean.foodCalory - exCalory - customCalory
            val residueCaloryHint =
                if (residueCalory > 0) ResourceUtils.getString(R.string.health_sign_in_calories_tips_1) else ResourceUtils.getString(
                    R.string.health_sign_in_calories_tips_2
                )
            binding.tvResidueCalorie?.let {
                it.appendSpan(residueCaloryHint, textSize = 12f)
                    ?.appendSpan(" ", textSize = 12f)
                    ?.appendSpan(abs(residueCalory).toString(), textSize = 12f, isBold = true)
                    ?.appendSpan(" ", textSize = 12f)
                    ?.appendSpan(ResourceUtils.getString(R.string.unit_calory), textSize = 12f)
            }
        }
    }
}
