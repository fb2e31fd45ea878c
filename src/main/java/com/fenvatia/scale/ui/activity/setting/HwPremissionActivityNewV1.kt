/*
 * Settings screen that turns Huawei Health weight sync and step sync on. Both flags live in
 * hwPreferences. Tapping a disabled status saves the type (1 weight, 2 step) in pendingType and
 * starts HwHealthManager.signIn. onActivityResult then hands that type to handleSignInResult,
 * which parses the Huawei ID and lets checkAuthScopes store the matching flag. The title bar's
 * right text cancels authorization, and on success successRun clears both flags. refreshStatus is
 * the single redraw path, called after creation, after each check, after sign-in and after a
 * reset.
 */
package com.fenvatia.scale.ui.activity.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.huawei.hms.support.hwid.HuaweiIdAuthAPIManager
import com.huawei.hms.support.hwid.result.AuthHuaweiId
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivitySettingHwPremissionNewv1Binding
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import app.registry.ServiceRegistry
import unnamed.HwAuthChecker
import unnamed.HwHealthManager
import logging.Logger

/**
 * 华为运动健康权限设置 页面
 */
class HwPremissionActivityNewV1 : BaseMVPViewBindingActivity<ActivitySettingHwPremissionNewv1Binding, BasePresenter<*>>() {

    var isAuth = false
    val hwPreferences = ServiceRegistry.getInstance().hwPreferences
    val successRun: Runnable = Runnable { this.resetAuthState() }
    /**
     * Does nothing, so a failed cancellation leaves both flags and the screen unchanged.
     */
    val failRun: Runnable = Runnable { }

    /**
     * Read from the "fromType" extra in onCreate; it defaults to 1 when the one-argument start is
     * used.
     */
    var fromType = 0

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HwPremissionActivityNewV1::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, fromType: Int) {
            val intent = Intent(context, HwPremissionActivityNewV1::class.java)
            intent.putExtra("fromType", fromType)
            context.startActivity(intent)
        }
    }

    /**
     * type selects which scope URI is searched for, and the loop stops at the first match. If
     * authorizedScopes is null, no flag is written at all. If scopes exist but none match, the
     * flag for that type is set to false. Example: type 1 with only the sport-read scope granted
     * leaves reduction false, so weight sync is disabled. A type other than 1 or 2 writes neither
     * flag.
     */
    private fun checkAuthScopes(huaweiId: AuthHuaweiId, type: Int) {
        var reduction = false
        var sport = false
        if (huaweiId.authorizedScopes != null) {
            for (scope in huaweiId.authorizedScopes) {
                val scopeUri = scope.scopeUri
                if (scopeUri != null
                    && scopeUri.contains("https://www.huawei.com/healthkit/extend/sport.read")
                    && type == 2
                ) {
                    Logger.e("HwHealthManager", "checkStateByHuaweiId HEALTHKIT_EXTEND_SPORT_READ ok!!")
                    // A step-scope match also starts a step sync at once, with the argument 200L.
                    HwHealthManager.syncStepData(this, 200L)
                    sport = true
                    break
                }
                if (scopeUri != null
                    && scopeUri.contains("https://www.huawei.com/healthkit/extend/fatreduction.write")
                    && type == 1
                ) {
                    Logger.e(
                        "HwHealthManager",
                        "checkStateByHuaweiId HEALTHKIT_EXTEND_FATREDUCTION_WRITE ok!!!"
                    )
                    reduction = true
                    break
                }
            }
            if (type == 1) {
                hwPreferences.setWeightSyncEnabled(reduction)
            }
            if (type == 2) {
                hwPreferences.setStepSyncEnabled(sport)
            }
        }
    }

    /**
     * Set only by the status taps and stays 0 before the first tap. handleSignInResult then
     * receives type 0, so checkAuthScopes stores nothing.
     */
    private var pendingType = 0

    private fun onCancelClick(view : View) {
        HwHealthManager.cancelAuthorization(applicationContext, 0, successRun, failRun)
    }

    private fun onWeightStatusClick(view : View) {
        // Taps do nothing while sync is already on; turning sync off goes through the cancel
        // action only.
        if (!hwPreferences.isWeightSyncEnabled()) {
            pendingType = 1
            HwHealthManager.signIn(this, 1, true)
        }
    }

    private fun onStepStatusClick(view : View) {
        if (!hwPreferences.isStepSyncEnabled()) {
            pendingType = 2
            HwHealthManager.signIn(this, 2, true)
        }
    }

    private fun refreshStatus() {
        refreshWeightStatus()
        refreshStepStatus()

        binding.titleLayout.rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

        val weightOpen = hwPreferences.isWeightSyncEnabled()
        val stepOpen = hwPreferences.isStepSyncEnabled()

        // The cancel label appears when at least one sync is enabled; otherwise the text is
        // cleared.
        if (weightOpen || stepOpen) {
            binding.titleLayout.rightTextView.text = resources.getString(R.string.cannel_premision)
        } else {
            binding.titleLayout.rightTextView.text = ""
        }

    }

    /**
     * Called through successRun after cancelAuthorization succeeds; it clears both flags before
     * redrawing, so the buttons show the disabled state.
     */
    private fun resetAuthState() {
        hwPreferences.setWeightSyncEnabled(false)
        hwPreferences.setStepSyncEnabled(false)
        refreshStatus()

    }

    private val signInRequestCode = 1002
    fun handleSignInResult(requestCode: Int, data: Intent?, type : Int) {
        // Results with any other request code are ignored, even though onActivityResult forwards
        // every result.
        if (requestCode != signInRequestCode) {
            return
        }
        val result = HuaweiIdAuthAPIManager.HuaweiIdAuthAPIService.parseHuaweiIdFromIntent(data)
        Logger.e("HwHealthManager", "handleSignInResult status = " + result.status + ", result = " + result.isSuccess)
        // A failed sign-in is only logged; the preferences and the screen stay as they were.
        if (result.isSuccess) {
            val huaweiId = result.huaweiId
            checkAuthScopes(huaweiId, type)
            Logger.e("HwHealthManager", "sign in is success")
            refreshStatus()

        } else {
            Logger.e("HwHealthManager", "handleSignInResult error error! result error!!! ")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reset on every activity result, whatever the request code.
        isAuth = false
        handleSignInResult(requestCode, data, pendingType)
    }


    /**
     * The screen has no presenter; all logic lives in the activity.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, true)

        fromType = intent.getIntExtra("fromType", 1)

        refreshStatus()

        binding.titleLayout.rightTextView.setOnClickListener { view ->
            onCancelClick(view)
        }

        // Each checker calls refreshStatus when it reports back, so the buttons match
        // hwPreferences after each check.
        HwAuthChecker().checkAuthState(this, object : HwAuthChecker.OnCheckListener {
            override fun onChecked() {
                refreshStatus()
            }
        })

        HwAuthChecker().checkConnectState(this, object : HwAuthChecker.OnCheckListener {
            override fun onChecked() {
                refreshStatus()
            }
        })

        binding.hwWeightStatus.setOnClickListener { view -> onWeightStatusClick(view) }

        binding.hwStepStatus.setOnClickListener { view -> onStepStatusClick(view) }
    }

    /**
     * When enabled, the button shows the synced text in grey on a transparent background. When
     * disabled, it shows the not-synced text in theme blue on a drawable background, which invites
     * a tap.
     */
    fun refreshStepStatus() {
        if (hwPreferences.isStepSyncEnabled()) {
            binding.hwStepStatus.setText(R.string.settingShealthDecSync)
            binding.hwStepStatus.setTextColor(ResourceUtils.getColor(R.color.guide_text_black_60))
            binding.hwStepStatus.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
        } else {
            binding.hwStepStatus.setText(R.string.settingShealthDecnoSync)
            binding.hwStepStatus.setTextColor(ResourceUtils.getColor(R.color.skin_new_theme_blue))
            binding.hwStepStatus.setBackgroundResource(R.drawable.hw_premission_state_bg)
        }
    }

    /**
     * Same two states as refreshStepStatus, driven by the weight sync flag.
     */
    fun refreshWeightStatus() {
        if (hwPreferences.isWeightSyncEnabled()) {
            binding.hwWeightStatus.setText(R.string.settingShealthDecSync)
            binding.hwWeightStatus.setTextColor(ResourceUtils.getColor(R.color.guide_text_black_60))
            binding.hwWeightStatus.setBackgroundColor(ResourceUtils.getColor(R.color.transparent))
        } else {
            binding.hwWeightStatus.setText(R.string.settingShealthDecnoSync)
            binding.hwWeightStatus.setTextColor(ResourceUtils.getColor(R.color.skin_new_theme_blue))
            binding.hwWeightStatus.setBackgroundResource(R.drawable.hw_premission_state_bg)
        }
    }
}
