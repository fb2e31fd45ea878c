/*
 * A full-screen dialog shown after a health punch-card check-in. It reads a HealthHomeBean from
 * its arguments and shows the food calories eaten. It also shows how far food calories exceed, or
 * fall short of, exercise plus custom calories. It offers a confirm button whose label and action
 * depend on whether notifications and any reminder are on. Build it with newInstance so the
 * arguments and the full-screen style exist before it is shown.
 */
package com.fenvatia.scale.ui.activity.health.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.common.ScreenUtils
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.FragmentHealthPunchCardSuccessGuideBinding
import com.fenvatia.scale.expendfunction.appendSpannedText
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.health.bean.HealthHomeBean
import com.fenvatia.scale.ui.activity.messagepush.ui.TargetRecipeReminderActivity
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import unnamed.AppManager
import kotlin.math.abs

/**
 * 打卡成功指南Fragment
 */
class HealthPunchCardSuccessGuideFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentHealthPunchCardSuccessGuideBinding

    /**
     * Read lazily from the arguments on first use. It is null when the fragment was not built by
     * newInstance or the stored value is not a HealthHomeBean; then both calorie texts are left
     * untouched.
     */
    private val homeBean by lazy {
        arguments?.getSerializable(PUNCH_CARD_INFO_KEY) as? HealthHomeBean
    }

    companion object {
        private const val PUNCH_CARD_INFO_KEY = "PUNCH_CARD_INFO"

        @JvmStatic
        fun newInstance(homeBean: HealthHomeBean): HealthPunchCardSuccessGuideFragment {
            val fragment = HealthPunchCardSuccessGuideFragment()
            val bundle = Bundle()
            bundle.putSerializable(PUNCH_CARD_INFO_KEY, homeBean)
            fragment.arguments = bundle
            // The style has to be set before the dialog is created, so it is applied here for
            // every caller.
            fragment.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            return fragment
        }
    }

    // 判断用户是否有提醒推送
    private fun isReminderEligible(): Boolean {
        // True only when the app may post notifications and at least one of the calorie, meal or
        // water reminders is on for the current user. The services are queried on every call, so
        // the label and the later click can see different states.
        val healthService = AppManager.getInstance().getHealthService()
        val userId = UserManager.getInstance().getCurrentUser().userId
        val calorieReminder = healthService.isCalorieReminderEnabled(userId)
        val mealReminder = healthService.isMealReminderEnabled(userId)
        val waterReminder = healthService.isWaterReminderEnabled(userId)
        val hasReminder = calorieReminder || mealReminder || waterReminder

        return ScreenUtils.isNotificationEnabled(MainApplication.mContext) && hasReminder
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, and super.onActivityCreated
        // sets the dialog's content, so this call has to come first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)

        // Without a dialog window (for example, when embedded as a plain fragment) the styling
        // below is skipped.
        val window = dialog?.window ?: return

        // A transparent background and full-size window let the layout draw its own card over a
        // 0.8 dim.
        window.setBackgroundDrawableResource(R.color.transparent)
        val lp = window.attributes
        lp.gravity = Gravity.CENTER
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.dimAmount = 0.8f
        window.attributes = lp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHealthPunchCardSuccessGuideBinding.inflate(inflater, container, false)
        // Back and outside taps do not close it; only the close area and the confirm button do.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutClose?.click {
            dismiss()
        }

        binding.tvConfirm?.text =
            if (isReminderEligible()) ResourceUtils.getString(R.string.i_know) else ResourceUtils.getString(R.string.new_target_set_notification)
        binding.tvConfirm?.click {
            // Eligibility is checked again at click time. When not eligible, the reminder settings
            // screen opens and the dismissal is posted 500 ms later instead of happening at once.
            if (isReminderEligible()) {
                dismiss()
            } else {
                TargetRecipeReminderActivity.launch(context)
                ActivityStack.getInstance().postDelayed({
                    dismiss()
                }, 500)
            }
        }
        // With no bean, neither calorie line is filled.
        homeBean?.let {
            binding.tvIntakeCalorie?.run {
                appendSpannedText(ResourceUtils.getString(R.string.health_punch_card_success_guide_intake), 12f)
                    ?.appendSpannedText(" ", 12f)
                    ?.appendSpannedText(it.foodCalory.toString(), 12f, isBold = true)
                    ?.appendSpannedText(" ", 12f)
                    ?.appendSpannedText(ResourceUtils.getString(R.string.unit_calory), 12f)
            }

            val exerciseCalory = it.exerciseCalory
            val customCalory = it.customCalory
            val foodCalory = it.foodCalory
            // Example: food 1800, exercise 300, custom 1200 gives 300, so tips_1 is shown with
            // "300". Food 1000, exercise 200, custom 1200 gives -400, so tips_2 is shown with
            // "400". A difference of exactly 0 also picks tips_2.
            val diffValue = foodCalory - exerciseCalory - customCalory
            val caloriesTips = if (diffValue > 0) {
                ResourceUtils.getString(R.string.health_sign_in_calories_tips_1)
            } else {
                ResourceUtils.getString(R.string.health_sign_in_calories_tips_2)
            }
            binding.tvResidueCalorie?.run {
                appendSpannedText(caloriesTips, 12f)
                    ?.appendSpannedText(" ", 12f)
                    ?.appendSpannedText(abs(diffValue).toString(), 12f, isBold = true)
                    ?.appendSpannedText(" ", 12f)
                    ?.appendSpannedText(ResourceUtils.getString(R.string.unit_calory), 12f)
            }
        }
    }
}
