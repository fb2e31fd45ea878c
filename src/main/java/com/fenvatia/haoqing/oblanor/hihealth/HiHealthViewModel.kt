/*
 * Tracks which of three Huawei Health Kit permissions (weight write, weight read, step read) the
 * user holds and shares that state with the UI and the rest of the app. The three boolean LiveData
 * flags are filled by startAuthFlow and handleAuthAccount and cleared by cancelHiHealthAuth, and
 * each of these then calls postAuthEvent to copy the flags into AppFlags and an EventBus
 * ToggleFlags event. authStateLiveData reports the outcome: Loading when any scope is granted,
 * Idle when none are, and Success or Failed after a cancel or an error. User setting switches are
 * read from and written to the server through ApiManager2, where -1 means on and 0 means off.
 */
package com.fenvatia.haoqing.oblanor.hihealth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.registry.ServiceRegistry
import app.state.ToggleFlags
import app.util7.UserInfoUtil
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.api.entity.auth.Scope
import com.fenvatia.haoqing.health.HealthLog
import com.fenvatia.haoqing.logic.bean.UserSettingBean
import api.ApiConfig
import api.ApiManager2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import flags.AppFlags

class HiHealthViewModel : BaseViewModel() {

    private val _userSettingLiveData = MutableLiveData<UserSettingBean?>()
    val userSettingLiveData: LiveData<UserSettingBean?> = _userSettingLiveData
    private val _authStateLiveData =
        MutableLiveData<LoadState>()
    val authStateLiveData: LiveData<LoadState> = _authStateLiveData

    private val _writeFatAuthLiveData = MutableLiveData<Boolean>(false)
    val writeFatAuthLiveData: LiveData<Boolean> = _writeFatAuthLiveData

    private val _weightReadAuthLiveData = MutableLiveData<Boolean>(false)
    val weightReadAuthLiveData: LiveData<Boolean> = _weightReadAuthLiveData

    private val _stepReadAuthLiveData = MutableLiveData<Boolean>(false)
    val stepReadAuthLiveData: LiveData<Boolean> = _stepReadAuthLiveData

    /**
     * Read on first use and then kept for the life of the view model; saveAuthSwitches reads the
     * current user again instead of using this value.
     */
    private val userId: Int by lazy {
        UserInfoUtil.getInstance().currentUser.userId
    }

    // 华为运动健康所需权限
    private val scopes = listOf(
        Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"), // 体重写
        Scope("https://www.huawei.com/healthkit/heightweight.read"),  // 体重读
        Scope("https://www.huawei.com/healthkit/extend/sport.read")  // 步数读
    )

    //取消授权
    fun cancelHiHealthAuth() {
        viewModelScope.launch {
            try {
                // A false result leaves all three flags and the loop state unchanged, but
                // authState is still set to Success below.
                val result = cancelHuaweiHealthAuthorization()
                if (result) {
                    _writeFatAuthLiveData.value = false
                    _weightReadAuthLiveData.value = false
                    _stepReadAuthLiveData.value = false
                    postAuthEvent()
                    ServiceRegistry.getInstance().hw.setLooping(false)
                }
                _authStateLiveData.value = LoadState.Success
            } catch (t: Throwable) {
                // An ApiException from the Huawei SDK still ends as Success, while any other
                // throwable becomes Failed and carries the error.
                _authStateLiveData.value = if(t is ApiException) LoadState.Success else LoadState.Failed(t)
            }

        }
    }

    fun handleAuthAccount(authAccount: AuthAccount) {
        val scopes = authAccount.authorizedScopes
        // When the account reports no scopes, the earlier flag values are kept, and they are the
        // ones posted and checked below.
        if (scopes != null) {
            _writeFatAuthLiveData.value = scopes.contains(Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"))
            _weightReadAuthLiveData.value = scopes.contains(Scope("https://www.huawei.com/healthkit/heightweight.read"))
            _stepReadAuthLiveData.value = scopes.contains(Scope("https://www.huawei.com/healthkit/extend/sport.read"))
        }
        postAuthEvent()
        val write = _writeFatAuthLiveData.value
        val weightRead = _weightReadAuthLiveData.value
        val stepRead = _stepReadAuthLiveData.value
        // For example, if only step read is granted, the state becomes Loading; if none is
        // granted, authState is not touched at all.
        if (write == true || weightRead == true || stepRead == true) {
            HealthLog.logInfo("获取华为运动健康权限成功 >>>>>>>>>>  体重写权限： $write  体重读权限： $weightRead  步数读权限： $stepRead")
            _authStateLiveData.value = LoadState.Loading
        }
    }

    fun postAuthEvent() {
        val weightRead = _weightReadAuthLiveData.value ?: false
        AppFlags.hiHealthWeightReadAuth = weightRead

        // Receivers must use this mapping: isOpen is weight read, isSelected is weight write, and
        // isEnabled is step read.
        val state = ToggleFlags().apply {
            isOpen = _weightReadAuthLiveData.value ?: false
            isSelected = _writeFatAuthLiveData.value ?: false
            isEnabled = _stepReadAuthLiveData.value ?: false
        }
        EventBus.getDefault().post(state)
    }

    fun loadUserSetting() {
        val userSetting = ApiManager2.getInstance(ApiConfig.DEFAULT)
            .queryUserSetting(userId)
        // A null reply from the server is replaced with a default bean, so this path never
        // publishes null.
        _userSettingLiveData.value = userSetting?: UserSettingBean()
    }

    /**
     * 根据授权情况更新开关状态
     * @param isWriteAuthorized 是否已授予体重写权限
     * @param isWeightReadAuthorized 是否已授予体重读权限
     * @param isStepReadAuthorized 是否已授予步数读权限
     */
    fun saveAuthSwitches(
        isWriteAuthorized: Boolean,
        isWeightReadAuthorized: Boolean,
        isStepReadAuthorized: Boolean
    ) {
        val userId = UserInfoUtil.getInstance().currentUser.userId
        // 注意：开关模型中，-1 代表“开启”，0 代表“关闭”
        ApiManager2.getInstance(ApiConfig.DEFAULT).updateUserSetting(
            userId,
            -1,
            if (isWriteAuthorized) -1 else 0,
            if (isWeightReadAuthorized) -1 else 0,
            if (isStepReadAuthorized) -1 else 0,
        )
    }

    /**
     * A null argument leaves its switch as it is, and nothing happens if the settings have not
     * been loaded yet. The same object is set again so that observers are notified.
     */
    fun updateUserSettings(weightWrite: Int? = null, weightRead: Int? = null, stepRead: Int? = null){
        val userSetting = _userSettingLiveData.value
        userSetting?.apply {
            if (weightWrite != null) healthWeightWriteSwitch = weightWrite
            if (weightRead != null) healthWeightSyncSwitch = weightRead
            if (stepRead != null) healthStepSyncSwitch = stepRead
            _userSettingLiveData.value = this
        }
    }

    fun startAuthFlow() {
        viewModelScope.launch {
            try {
                // If the sign-in check throws, the flags are not changed and control goes straight
                // to the catch block.
                checkHuaweiHealthSignIn()
                // The scope checks run at the same time on IO threads; if one throws, the others
                // are cancelled and the exception reaches the catch block.
                val checkResults = coroutineScope {
                    val deferredChecks = scopes.map { scope ->
                        async(Dispatchers.IO) { hasScopeAuthorized(scope) }
                    }
                    deferredChecks.awaitAll()
                }
                // checkResults keeps the order of scopes, so each index pairs a result with its
                // scope. For example, results [true, false, true] leave only weight read pending,
                // which gives write true, weight read false, step read true and the Loading state.
                val pendingScopes = scopes.filterIndexed { index, _ -> !checkResults[index] }
                _writeFatAuthLiveData.value = !pendingScopes.contains(Scope("https://www.huawei.com/healthkit/extend/fatreduction.write"))
                _weightReadAuthLiveData.value = !pendingScopes.contains(Scope("https://www.huawei.com/healthkit/heightweight.read"))
                _stepReadAuthLiveData.value = !pendingScopes.contains(Scope("https://www.huawei.com/healthkit/extend/sport.read"))
                postAuthEvent()
                val isAnyAuthorized = checkResults.any { it }
                if (isAnyAuthorized) {
                    _authStateLiveData.value = LoadState.Loading
                } else {
                    _authStateLiveData.value = LoadState.Idle
                }
            }catch (t: Throwable){
                _authStateLiveData.value = if(t is ApiException) LoadState.Success else LoadState.Failed(t)
            }
        }
    }
}
