/*
 * Shows a bottom tip dialog whose title, description and button texts come from string resources,
 * over whichever activity ActivityStack reports as current. Confirming runs a callback holding
 * that activity, which opens the settings screen through RunNavigator.openSetPSetting.
 */
package com.fenvatia.haoqing.statistics.step

import com.fenvatia.haoqing.ui.ActivityStack
import android.app.Activity
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.lib.application.BaseApplication
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import app.locator.RunNavigator
import com.fenvatia.haoqing.base.view.R as BaseRes

class StepOptGuide {
    companion object {
        @JvmStatic
        fun show(fm: FragmentManager) {
            // With no current activity there is nothing to open settings from, so the call quietly
            // does nothing.
            val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
            val dialog = BottomTipDialog.newWithCheckListener(
                title = BaseApplication.mContext.getString(R.string.step_opt_guide_title),
                desc = BaseApplication.mContext.getString(R.string.step_opt_guide_desc),
                confirmText = BaseApplication.mContext.getString(R.string.step_opt_guide_setting),
                cancelText = BaseApplication.mContext.getString(BaseRes.string.cancel),
                descGravity = Gravity.START,
                confirmListener = StepOptGuideSettingsAction(activity)
            )
            // The dialog is built first, but it is only shown if the activity is not finishing, so
            // nothing is shown on a closing screen.
            if (!activity.isFinishing) {
                dialog.show(fm, "StepOptGuideDialog")
            }
        }

        /**
         * Keeps the activity captured when show() ran, so confirming opens settings from that
         * screen.
         */
        private class StepOptGuideSettingsAction(private val activity: Activity) : ConfirmCallback {

            override fun onConfirm() {
                RunNavigator.openSetPSetting(activity)
            }
        }
    }
}
