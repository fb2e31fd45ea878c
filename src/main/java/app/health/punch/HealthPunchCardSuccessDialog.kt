/*
 * Shows a full-screen, non-cancelable dialog after a punch-card check-in, created through
 * newInstance, which stores a HealthHomeBean and a WeChat push flag in the arguments bundle. Lazy
 * properties read those arguments back on first use. isPushReady combines network availability,
 * the current user's local punch alert setting and the WeChat flag, and both the confirm button's
 * label and its click handler call it. onViewCreated builds styled intake and calorie-balance
 * texts from the bean. Confirm either dismisses the dialog or opens the reminder screen and
 * dismisses after a delay.
 */
package app.health.punch

import com.fenvatia.haoqing.ui.ActivityStack
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.databinding.FragmentHealthPunchCardSuccessGuideBinding
import com.fenvatia.lib.application.BaseApplication
import app.util2.NetworkUtil
import app.registry.ServiceRegistry
import messagepush.route.openRecipeReminder
import app.ui.appendStyledText
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import kotlin.math.abs

/**
 * 打卡成功引导弹窗.
 */
class HealthPunchCardSuccessDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateView, so it may only be read from onViewCreated onward.
     */
    private lateinit var binding: FragmentHealthPunchCardSuccessGuideBinding

    /**
     * Renames the generated getter so it does not clash with the explicit getPunchCardInfo()
     * method, which has the same JVM signature.
     */
    @get:JvmName("punchCardInfoValue")
    private val punchCardInfo: HealthHomeBean? by lazy { readHomeBean() }
    /**
     * Falls back to false when the dialog has no arguments.
     */
    private val wechatPushEnabled: Boolean by lazy { readWechatPushStatus() }

    private fun readHomeBean(): HealthHomeBean? {
        // The safe cast yields null when the entry is missing or holds another type.
        return arguments?.getSerializable(ARG_PUNCH_CARD_INFO) as? HealthHomeBean
    }

    private fun readWechatPushStatus(): Boolean {
        return arguments?.getBoolean(ARG_WECHAT_PUSH_STATUS) ?: false
    }

    /**
     * 显示按钮文案与点击行为保持一致：
     * 1) 推送已就绪 -> 直接关闭；
     * 2) 推送未就绪 -> 跳转开启通知。
     */
    private fun isPushReady(): Boolean {
        // The local alert check is keyed on the current user's id.
        val alertEnabled = ServiceRegistry.getInstance().getAlert().isLocalAlertPunchPush(
            UserInfoUtil.getInstance().currentUser.userId
        )
        // Network is required in every case; for example, network up, local alert off and WeChat
        // flag true counts as ready.
        return NetworkUtil.isAvailable(BaseApplication.mContext) &&
                (alertEnabled || getWechatPushStatus())
    }

    fun getPunchCardInfo(): HealthHomeBean? {
        return punchCardInfo
    }

    fun getWechatPushStatus(): Boolean {
        return wechatPushEnabled
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window background, fills the screen in both directions and dims behind the
        // dialog at 0.8; skipped when there is no dialog window.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.dimAmount = 0.8f
            window.setAttributes(lp)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentHealthPunchCardSuccessGuideBinding.inflate(inflater, container, false)
        // Back presses and outside taps are ignored, so only the close and confirm handlers
        // dismiss the dialog.
        isCancelable = false
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutClose?.setThrottledClickListener(action = ::onCloseClick)
        binding.tvConfirm?.apply {
            // The label reflects readiness at render time; onConfirmClick checks again on click,
            // so the action follows the state at that moment.
            text = if (isPushReady()) {
                ResourceUtils.getString(R.string.iknow)
            } else {
                ResourceUtils.getString(com.fenvatia.scale.R.string.open_notification)
            }
            setThrottledClickListener(action = ::onConfirmClick)
        }

        // With no bean in the arguments, both calorie texts keep their layout defaults.
        getPunchCardInfo()?.let { punchCardInfo ->
            binding.tvIntakeCalorie?.apply {
                // Each appendStyledText returns a TextView? that the next call chains on, so a
                // null stops the rest; all of the text is 12sp: label, space, bold number, space,
                // unit.
                var stringBuilder: android.widget.TextView? = this.appendStyledText(
                    appendText = ResourceUtils.getString(com.fenvatia.scale.R.string.health_punch_card_success_guide_intake),
                    sizeSp = 12f
                )
                stringBuilder = stringBuilder?.appendStyledText(appendText = " ", sizeSp = 12f)
                stringBuilder = stringBuilder?.appendStyledText(
                    appendText = punchCardInfo.foodCalory.toString(),
                    sizeSp = 12f,
                    isBold = true
                )
                stringBuilder?.appendStyledText(appendText = " ", sizeSp = 12f)?.appendStyledText(
                    appendText = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory),
                    sizeSp = 12f
                )
            }
            // Food 1800, exercise 300, custom 200 gives 1300, which is positive and selects
            // tips_1; food 1500, exercise 1600, custom 0 gives -100 and selects tips_2. A balance
            // of zero also takes tips_2.
            val totalBalance = punchCardInfo.foodCalory - punchCardInfo.exerciseCalory - punchCardInfo.customCalory
            val showStr = if (totalBalance > 0) {
                ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_sign_in_calories_tips_1)
            } else {
                ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.health_sign_in_calories_tips_2)
            }
            binding.tvResidueCalorie?.apply {
                var stringBuilder: android.widget.TextView? = this.appendStyledText(appendText = showStr, sizeSp = 12f)
                stringBuilder = stringBuilder?.appendStyledText(appendText = " ", sizeSp = 12f)
                // The sign is shown only by the chosen tip text, so the number itself is printed
                // without it.
                stringBuilder = stringBuilder?.appendStyledText(
                    appendText = abs(totalBalance).toString(),
                    sizeSp = 12f,
                    isBold = true
                )
                stringBuilder?.appendStyledText(appendText = " ", sizeSp = 12f)?.appendStyledText(
                    appendText = ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory),
                    sizeSp = 12f
                )
            }
        }
    }

    /**
     * The View parameter is unused and only makes the method fit the click-listener reference.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        if (isPushReady()) {
            dismiss()
            return
        }
        val context = view.context
        // Dismissal is then deferred by 500 through ActivityStack rather than done immediately
        // after opening the reminder.
        openRecipeReminder(context, 1)
        ActivityStack.getInstance().runDelayed({
            dismiss()
        }, 500L)
    }

    companion object {
        private const val ARG_PUNCH_CARD_INFO = "PUNCH_CARD_INFO"
        private const val ARG_WECHAT_PUSH_STATUS = "WECHAT_PUSH_STATUS"

        @JvmStatic
        fun newInstance(
            homeBean: HealthHomeBean,
            wechatEnable: Boolean,
        ): HealthPunchCardSuccessDialog {
            // The style must be set before the dialog is shown for the full-screen theme to take
            // effect.
            return HealthPunchCardSuccessDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PUNCH_CARD_INFO, homeBean)
                    putBoolean(ARG_WECHAT_PUSH_STATUS, wechatEnable)
                }
                setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }
}
