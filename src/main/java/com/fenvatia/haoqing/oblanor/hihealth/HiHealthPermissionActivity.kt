/*
 * Manages Huawei Health authorization and sync settings for the current user. onCreate wires the
 * clicks, the observers and the three switch listeners, then starts the view model's auth flow and
 * settings load. The auth state decides which layout and button label are shown. Each switch is
 * checked only when both its scope's auth value and its saved setting flag are on. A switch turned
 * on without its scope asks for that one scope instead, and every scope request goes through
 * signInLauncher to onSignInResult, which passes the signed-in account to the view model.
 */
package com.fenvatia.haoqing.oblanor.hihealth

import api.ApiConfig
import api.ApiManager2
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import appcontext.AppContextHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.api.entity.auth.Scope
import com.huawei.hms.support.feature.service.AuthService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.haoqing.health.HealthLog
import com.fenvatia.haoqing.logic.bean.UserSettingBean
import com.fenvatia.haoqing.oblanor.R
import com.fenvatia.haoqing.oblanor.databinding.ActivitySettingHwHealthPermissionBinding
import com.fenvatia.haoqing.oblanor.export.arouter.HiHealthSyncType
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.logging.FileLogger
import ui.picker.SingleEntryPicker
import app.registry.ServiceRegistry
import app.oblanor.route.HiHealthNavigator
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import utils.UserSession

@Route(path = "/oblanor/activity/hiHealthPermissionActivity")
class HiHealthPermissionActivity : BaseMvvmViewBindingActivity<HiHealthViewModel, ActivitySettingHwHealthPermissionBinding>() {
    /**
     * Reads the user id from UserSession once, on first use, and caches it for the life of the
     * activity.
     */
    private val userIdLazy = lazy { loadCurrentUserId() }

    private fun getUserId10():Int {
        return userIdLazy.value
    }
    private fun setupClickListeners() {
        //设置的点击方法
        batchViewOnClick(binding.tvCancelHwHealthPermission, binding.tvHwHealthAction) {
            // The lambda's receiver is the clicked view, and onButtonClick matches it against the
            // two bound views by identity.
            onButtonClick(this)
        }
    }


    fun onButtonClick(view: View) {
        when (view) {
            binding.tvCancelHwHealthPermission -> {
                showCancelAuthDialog()
            }

            binding.tvHwHealthAction -> {
                // Loading is the state in which onAuthStateChanged shows the sync layout, so the
                // button then opens the sync-type picker. In every other state it calls
                // requestScopes with no arguments, which asks for all three default scopes.
                if (vm.authStateLiveData.value is LoadState.Loading) {
                    showSyncTypeDialog()
                } else {
                    requestScopes()
                }
            }
        }
    }

    //权限阶段
    fun onAuthStateChanged(it: LoadState) {
        FileLogger.logError("  授权阶段  $it")
        // Loading shows the sync layout, Failed calls showEmptyState, which has no body, and Idle
        // or Success show the grant-permission layout.
        when (it) {
            is LoadState.Loading -> {
                showSyncDataState()
                // The switches and the action button depend on the per-scope auth values, so they
                // are re-derived each time the sync layout is shown.
                refreshSwitchState()
            }

            is LoadState.Failed -> showEmptyState()
            LoadState.Idle, LoadState.Success -> showGrantPermissionState()
        }
    }

    //用户配置
    fun onUserSettingChanged(it: UserSettingBean?) {
        // The switch and button state combine settings with auth values, so they are recomputed on
        // any settings emission, including null.
        refreshSwitchState()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        setupClickListeners()
        // Both observers are registered before the loads start, so the view model's results drive
        // the UI.
        observe(this, vm.authStateLiveData, ::onAuthStateChanged)
        observe(this, vm.userSettingLiveData, ::onUserSettingChanged)
        vm.startAuthFlow()
        vm.loadUserSetting()
        //状态开关的监听
        binding.switchWeightWritePermission.setOnCheckedChangeListener { v, b ->
            onWeightWriteSwitchChanged(v, b)
        }
        binding.switchWeightReadPermission.setOnCheckedChangeListener { v, b ->
            onWeightReadSwitchChanged(v, b)
        }

        binding.switchStepWritePermission.setOnCheckedChangeListener { v, b ->
            onStepWriteSwitchChanged(v, b)
        }
    }

    //体脂秤写入开关
    @SensorsDataInstrumented
    fun onWeightWriteSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Changes made from code, with the view not pressed, are dropped so that only a user's
        // touch writes settings. Every exit path still calls trackViewOnClick.
        if (!buttonView.isPressed) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            return
        }
        // The local setting is updated before the scope check. If the user turns the switch on
        // while writeFatAuth is false, the setting becomes weightWrite=1, the write scope is
        // requested, the switch is forced off and the server is not called.
        vm.updateUserSettings(weightWrite = if (isChecked) 1 else 0)
        // Only an explicit false triggers the scope request. A null auth value falls through to
        // the server call.
        if (vm.writeFatAuthLiveData.value == false) {
            requestScopes(Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"))
            binding.switchWeightWritePermission.isChecked = false
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            return
        }
        // The server receives 1 for on and 0 for off, keyed by the cached user id.
        ApiManager2.of(ApiConfig).setHealthWeightWriteSwitch(getUserId10(), if (isChecked) 1 else 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    //体脂秤读取开关
    @SensorsDataInstrumented
    fun onWeightReadSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            return
        }
        // Same sequence as the write switch, but it checks weightReadAuth, requests
        // heightweight.read and sends the weight sync switch.
        vm.updateUserSettings(weightRead = if (isChecked) 1 else 0)
        if (vm.weightReadAuthLiveData.value == false) {
            requestScopes(Scope("https://www.huawei.com/healthkit/heightweight.read"))
            binding.switchWeightReadPermission.isChecked = false
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            return
        }
        ApiManager2.of(ApiConfig).setHealthWeightSyncSwitch(getUserId10(), if (isChecked) 1 else 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    //记步数据
    @SensorsDataInstrumented
    fun onStepWriteSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) {
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            return
        }
        // The step switch is stored as stepRead, gated by stepReadAuth and sport.read, and sent as
        // the step sync switch.
        vm.updateUserSettings(stepRead = if (isChecked) 1 else 0)
        if (vm.stepReadAuthLiveData.value == false) {
            requestScopes(Scope("https://www.huawei.com/healthkit/extend/sport.read"))
            binding.switchStepWritePermission.isChecked = false
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            return
        }
        ApiManager2.of(ApiConfig).setHealthStepSyncSwitch(getUserId10(), if (isChecked) 1 else 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * The choice is matched by its text, not its index, because showSyncTypeDialog adds entries
     * conditionally. For example, if only step is enabled, index 0 is step. Text that matches
     * neither entry gives NONE and returns without navigating.
     */
    fun onSyncTypeSelected(index: Int, text: String) {
        val type =
            when (text) {
                ResourceUtils.getString(R.string.hw_health_sync_weight_title) -> HiHealthSyncType.WEIGHT
                ResourceUtils.getString(R.string.hw_health_sync_step_title) -> HiHealthSyncType.STEP
                else -> HiHealthSyncType.NONE
            }
        if (type == HiHealthSyncType.NONE) return
        HiHealthNavigator.openSync(this, type)
    }

    //华为授权结果回调
    private val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSignInResult(result)
        }

    fun onSignInResult(result: ActivityResult) {
        FileLogger.debug("HwHealthManager", "sign :$result")
        val task = AccountAuthManager.parseAuthResultFromIntent(result.data)
        if (task.isSuccessful) { // The sign-in is successful, and the user's Huawei Account information is obtained.
            val signInHuaweiId: AuthAccount = task.result
            val serverAuthCode = signInHuaweiId.authorizationCode
            // The authorization code itself is not written to the log.
            FileLogger.debug(
                "HwHealthManager",
                "authAccount = $signInHuaweiId   \n serverAuthCode:" + if (serverAuthCode.isNullOrEmpty()) "empty" else "***"
            )
            // Only the account object goes to the view model. The authorization code is logged
            // just as empty or masked.
            vm.handleAuthAccount(signInHuaweiId)
        } else {
            // The sign-in failed.
            FileLogger.debug(
                "HwHealthManager",
                "sign in failed:" + (task.exception as ApiException).statusCode
            )
            // A failed sign-in is only logged here and does not change the auth state.
            HealthLog.logError("获取华为运动健康权限失败 >>>>>>>>>>  " + task.exception)
        }
    }


    override fun onResume() {
        super.onResume()
    }

    private fun loadCurrentUserId(): Int {
        return UserSession.getInstance().currentUser.userId
    }

    /**
     * An empty vararg means all three scopes, while each switch handler passes just its own scope.
     * The parameters request an ID token and an id. The sign-in intent is launched through
     * signInLauncher, so the result arrives in onSignInResult.
     */
    fun requestScopes(vararg scope: Scope) {
        val scopeList = scope.toMutableList()
        if (scopeList.isEmpty()) {
            scopeList.add(Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"))
            scopeList.add(Scope("https://www.huawei.com/healthkit/heightweight.read"))
            scopeList.add(Scope("https://www.huawei.com/healthkit/extend/sport.read"))
        }
        HealthLog.logInfo("获取华为运动健康权限 >>>>>>>>>>  $scopeList")
        val authParams: AccountAuthParams =
            AccountAuthParamsHelper().setIdToken().setId().setScopeList(scopeList).createParams()
        val service: AuthService =
            AccountAuthManager.getService(AppContextHolder.getContext(), authParams)
        signInLauncher.launch(service.signInIntent)
    }

    fun refreshSwitchState() {
        // A null settings value falls back to a default UserSettingBean.
        val value = vm.userSettingLiveData.value ?: UserSettingBean()
        val writeSwitch = value.healthWeightWriteSwitch == 1
        val readSwitch = value.healthWeightSyncSwitch == 1
        val stepSwitch = value.healthStepSyncSwitch == 1
        // The button is enabled when at least one readable type is both authorized and switched
        // on. The write switch is not counted because the picker offers only weight and step
        // reads. For example, with stepAuth true and healthStepSyncSwitch 1, the button is
        // enabled.
        binding.tvHwHealthAction.isEnabled =
            (vm.stepReadAuthLiveData.value == true && stepSwitch) ||
                    (vm.weightReadAuthLiveData.value == true&& readSwitch)

        binding.switchWeightWritePermission.isChecked =
            vm.writeFatAuthLiveData.value == true && writeSwitch

        binding.switchWeightReadPermission.isChecked =
            vm.weightReadAuthLiveData.value == true && readSwitch

        binding.switchStepWritePermission.isChecked =
            vm.stepReadAuthLiveData.value == true && stepSwitch
        // Looping on the hw service follows the write auth value alone and ignores the write
        // switch setting.
        ServiceRegistry.getInstance().hw.setLooping(vm.writeFatAuthLiveData.value == true)
    }

    /**
     * 显示授权状态
     */
    fun showGrantPermissionState() {
        binding.layoutGrantPermission.visibility = View.VISIBLE
        binding.layoutSyncHealthData.visibility = View.GONE
        binding.tvHwHealthAction.visibility = View.VISIBLE
        binding.tvHwHealthAction.text =
            ResourceUtils.getString(R.string.hw_health_grant_permission)
        // The grant state always enables the button, overriding whatever refreshSwitchState set.
        binding.tvHwHealthAction.isEnabled = true
    }

    /**
     * 显示取消授权对话框
     */
    fun showCancelAuthDialog() {
        val dialog = BottomTipDialog.newWithCheckListener(
            ResourceUtils.getString(R.string.hw_health_cancel_permission_title),
            desc = ResourceUtils.getString(R.string.hw_health_cancel_permission_content),
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    //取消权限操作
                    vm.cancelHiHealthAuth()
                }
            }
        )
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing) {
            dialog.show(supportFragmentManager, "cancelAuth")
        }
    }

    /**
     * 显示空状态
     */
    fun showEmptyState() {
    }

    /**
     * 显示数据同步状态
     */
    fun showSyncDataState() {
        binding.layoutGrantPermission.visibility = View.GONE
        binding.layoutSyncHealthData.visibility = View.VISIBLE
        binding.tvHwHealthAction.visibility = View.VISIBLE
        // isEnabled is not set here. The Loading branch calls refreshSwitchState right after this
        // to set it.
        binding.tvHwHealthAction.text =
            ResourceUtils.getString(R.string.hw_health_sync_data_btn)
    }

    /**
     * 显示同步类型对话框
     */
    fun showSyncTypeDialog() {
        val list = arrayListOf<String>()
        // The entries use the same conditions as the button's enabled state in refreshSwitchState,
        // so an enabled button yields at least one entry.
        val value = vm.userSettingLiveData.value ?: UserSettingBean()
        val weightWriteEnable =  value.healthWeightWriteSwitch == 1
        val weightReadEnable = value.healthWeightSyncSwitch == 1
        val stepReadEnable = value.healthStepSyncSwitch == 1
        if (vm.weightReadAuthLiveData.value == true && weightReadEnable)
            list.add(ResourceUtils.getString(R.string.hw_health_sync_weight_title))
        if (vm.stepReadAuthLiveData.value == true && stepReadEnable)
            list.add(ResourceUtils.getString(R.string.hw_health_sync_step_title))

        // setListener is chained after apply, so the listener is attached after the popup is
        // shown. Selections go to onSyncTypeSelected.
        SingleEntryPicker(this, list).apply {
            setTitle(ResourceUtils.getString(R.string.hw_health_sync_step_data_title))
            popup.showBottom()
        }.setListener { index, item ->
            onSyncTypeSelected(index, item)
        }

    }

}
