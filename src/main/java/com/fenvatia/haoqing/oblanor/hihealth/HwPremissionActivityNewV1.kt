/*
 * Shows and changes whether weight and step data are authorized for the health platform, keeping
 * the flags in HwPreferences and redrawing the two status rows from them. Tapping an unauthorized
 * row stores the pending type in pendingAuthType and asks HwHealthManager to request
 * authorization. The sign-in result comes back through onActivityResult, where handleSignInResult
 * parses it and updateAuthState scans the granted scopes to set the matching flag. The title's
 * right text starts a cancellation, and successRun then clears both flags. Each path ends in
 * refreshStatus, which reads the flags again, so the preferences are the one state the screen
 * draws from.
 */
package com.fenvatia.haoqing.oblanor.hihealth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.result.AuthAccount
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.oblanor.databinding.ActivitySettingHwPremissionNewv1Binding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import app.registry.ServiceRegistry
import logging.Logger
import preferences.HwPreferences

class HwPremissionActivityNewV1 : BaseMVPViewBindingActivity<ActivitySettingHwPremissionNewv1Binding, Nothing>() {
    /**
     * Fetched in the init block at construction, so it is ready before onCreate runs and before
     * either Runnable can fire.
     */
    val hwPreferences: HwPreferences


    /**
     * 1 for weight, 2 for step; it is set just before a request so that onActivityResult knows
     * which flag the returned scopes should update.
     */
    private var pendingAuthType = 0

    var isAuth = false

    /**
     * Passed as the success callback to cancelAuthorization; it clears both flags and redraws,
     * which also blanks the cancel text.
     */
    val successRun = Runnable {
        hwPreferences.setWeightAuthorized(false)
        hwPreferences.setStepAuthorized(false)
        refreshStatus()
    }

    val failRun = Runnable {  }

    /**
     * handleSignInResult ignores results that carry any other code.
     */
    private val requestCode = 1002
    var fromType = 0


    /**
     * Stops at the first scope that matches the given type: weight needs fatreduction.write and
     * step needs sport.read. It then stores whether that scope was found, so a successful sign-in
     * without the scope writes false. Example: authType 2 with scopes that contain sport.read sets
     * the step flag true and notifies HwHealthManager with 200L; authType 1 with the same scopes
     * sets the weight flag false. A null result or a null scope list leaves both flags unchanged.
     */
    private fun updateAuthState(result: AuthAccount?, authType: Int) {
        if (null == result || result.authorizedScopes == null) {
            return
        }
        var healthsign = false
        var iskitextsport = false
        val it = result.authorizedScopes.iterator()
        while (it.hasNext()) {
            val scope = it.next().scopeUri

            if (scope != null && scope.contains("https://www.huawei.com/healthkit/extend/sport.read") && authType == 2) {
                Logger.e("HwHealthManager", "checkStateByHuaweiId HEALTHKIT_EXTEND_SPORT_READ ok!!")
                HwHealthManager.onSportReadAuthorized(this, 200L)
                iskitextsport = true
                break
            }

            if (scope != null && scope.contains("https://www.huawei.com/healthkit/extend/fatreduction.write") && authType == 1) {
                Logger.e("HwHealthManager", "checkStateByHuaweiId HEALTHKIT_EXTEND_FATREDUCTION_WRITE ok!!!")
                healthsign = true
                break
            }
        }
        if (authType == 1) {
            hwPreferences.setWeightAuthorized(healthsign)
        }
        if (authType == 2) {
            hwPreferences.setStepAuthorized(iskitextsport)
        }
    }

    override fun createPresenter(): Nothing? {
        return null
    }

    /**
     * Parsing and reading the task result can throw; any Throwable is caught and logged, and the
     * flags stay as they were. Only a successful task updates state and redraws.
     */
    fun handleSignInResult(code: Int, intent: Intent?, authType: Int) {
        if (code != this.requestCode) {
            return
        }
        try {
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(intent)
            val authAccount = authAccountTask.result
            val status: Int? = authAccount?.status
            val result = authAccountTask.isSuccessful


            Logger.e("HwHealthManager", "handleSignInResult status = $status, result = $result")

            if (authAccountTask.isSuccessful) {
                updateAuthState(authAccountTask.result, authType)
                Logger.e("HwHealthManager", "sign in is success")
                refreshStatus()
            } else {
                Logger.e("HwHealthManager", "handleSignInResult error error! result error!!! ")
            }
        } catch (e: Throwable) {
            Logger.e("HwHealthManager", "handleSignInResult error error! result error!!! exception: " + e.message)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isAuth = false
        // Every returned result is passed on with the stored pendingAuthType; the request code
        // check and the task's success decide whether anything changes.
        handleSignInResult(requestCode, data, pendingAuthType)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(activity: HwPremissionActivityNewV1, view: View) {
        // successRun and failRun are handed over as the two outcome callbacks; failRun is empty,
        // so that outcome changes nothing on screen.
        HwHealthManager.cancelAuthorization(activity.applicationContext, 0, activity.successRun, activity.failRun)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onWeightClick(activity: HwPremissionActivityNewV1, view: View) {
        // Tapping a row that is already synced only records the click; no second request is made.
        if (!activity.hwPreferences.isWeightAuthorized()) {
            activity.pendingAuthType = 1
            HwHealthManager.requestAuthorization(activity, 1, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onStepClick(activity: HwPremissionActivityNewV1, view: View) {
        // Same rule as the weight row: the request is made only while the step flag is false.
        if (!activity.hwPreferences.isStepAuthorized()) {
            activity.pendingAuthType = 2
            HwHealthManager.requestAuthorization(activity, 2, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightMode(this, true)
        // Falls back to 1 when the caller used the start overload without fromType.
        fromType = intent.getIntExtra("fromType", 1)
        // Draws the rows from the stored flags before the listeners are attached, so the first
        // frame matches the preferences.
        refreshStatus()
        val v = this
        (binding as ActivitySettingHwPremissionNewv1Binding).titleLayout.rightTextView
            .setOnClickListener { view -> onCancelClick(v, view) }

        // Both callbacks only redraw from the stored flags, so repeated calls leave the same
        // result.
        DensityUtils().addCallback(this, object : DensityUtils.Callback {
            override fun onChange() {
                this@HwPremissionActivityNewV1.refreshStatus()
            }
        })
        DensityUtils().addSecondCallback(this, object : DensityUtils.Callback {
            override fun onChange() {
                this@HwPremissionActivityNewV1.refreshStatus()
            }
        })
        (binding as ActivitySettingHwPremissionNewv1Binding).hwWeightStatus.setOnClickListener { view -> onWeightClick(v, view) }
        (binding as ActivitySettingHwPremissionNewv1Binding).hwStepStatus.setOnClickListener { view -> onStepClick(v, view) }
    }


    init {
        hwPreferences = ServiceRegistry.getInstance().hwPreferences
    }

    /**
     * Unit 2 in setTextSize is scaled pixels, so the label is 15sp. The cancel label shows when at
     * least one flag is true and becomes empty text otherwise, which hides the action when nothing
     * is authorized.
     */
    private fun refreshStatus() {
        refreshWeightStatus()
        refreshStepStatus()

        (binding as ActivitySettingHwPremissionNewv1Binding).titleLayout.rightTextView.setTextSize(2, 15f)

        val bWeightState = hwPreferences.isWeightAuthorized()
        val bStepState = hwPreferences.isStepAuthorized()

        (binding as ActivitySettingHwPremissionNewv1Binding).titleLayout.rightTextView.setText(
            if(bWeightState || bStepState) resources.getString(R.string.cannel_premision) else ""
        )
    }


    /**
     * When authorized, the row shows the synced text in a muted color on a transparent background;
     * otherwise it shows the unsynced text in theme blue on the state background drawable.
     */
    fun refreshStepStatus() {
        if (hwPreferences.isStepAuthorized()) {
            (binding as ActivitySettingHwPremissionNewv1Binding).hwStepStatus.setText(R.string.hadSync)
            (binding as ActivitySettingHwPremissionNewv1Binding).hwStepStatus.setTextColor(
                ResourceUtils.getColor(R.color.theme_text_color_60)
            )
            (binding as ActivitySettingHwPremissionNewv1Binding).hwStepStatus.setBackgroundColor(
                ResourceUtils.getColor(R.color.transparent)
            )
        } else {
            (binding as ActivitySettingHwPremissionNewv1Binding).hwStepStatus.setText(R.string.noSync)
            (binding as ActivitySettingHwPremissionNewv1Binding).hwStepStatus.setTextColor(
                ResourceUtils.getColor(R.color.skin_new_theme_blue)
            )
            (binding as ActivitySettingHwPremissionNewv1Binding).hwStepStatus.setBackgroundResource(R.drawable.hw_premission_state_bg)
        }
    }

    /**
     * Mirrors refreshStepStatus for the weight row.
     */
    fun refreshWeightStatus() {
        if (hwPreferences.isWeightAuthorized()) {
            (binding as ActivitySettingHwPremissionNewv1Binding).hwWeightStatus.setText(R.string.hadSync)
            (binding as ActivitySettingHwPremissionNewv1Binding).hwWeightStatus.setTextColor(
                ResourceUtils.getColor(R.color.theme_text_color_60)
            )
            (binding as ActivitySettingHwPremissionNewv1Binding).hwWeightStatus.setBackgroundColor(
                ResourceUtils.getColor(R.color.transparent)
            )
        } else {
            (binding as ActivitySettingHwPremissionNewv1Binding).hwWeightStatus.setText(R.string.noSync)
            (binding as ActivitySettingHwPremissionNewv1Binding).hwWeightStatus.setTextColor(
                ResourceUtils.getColor(R.color.skin_new_theme_blue)
            )
            (binding as ActivitySettingHwPremissionNewv1Binding).hwWeightStatus.setBackgroundResource(R.drawable.hw_premission_state_bg)
        }
    }

    /**
     * The first overload sends no fromType, so onCreate falls back to 1.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HwPremissionActivityNewV1::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, fromType:Int) {
            val intent = Intent(context, HwPremissionActivityNewV1::class.java)
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
        }
    }
}
