/*
 * Drives a phone-number login screen that works in SMS-code or password mode. Two TextWatchers
 * feed phoneInput and passwordInput, roll back emoji edits and recompute loginButtonEnabled from
 * the digit count and the per-mode minimum length. login() checks the agreement flag and the
 * inputs, stores the number, waits for AccountService().prepareLogin() and then hands the
 * credentials to the injected LoginManager. LoginManager's callbacks arrive in registerListener
 * and go back to the view as loading state, messages and registerResultCode. requestSmsCode() runs
 * separately and reports through loginResult, while loginType picks both the validation rules and
 * the LoginManager call.
 */
package com.fenvatia.haoqing.account.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.CompoundButton

import androidx.lifecycle.MutableLiveData

import com.fenvatia.haoqing.account.R
import com.fenvatia.haoqing.account.login.manager.di.LoginManager
import com.fenvatia.haoqing.common.EnumRegisterType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.common.InputUtils
import app.util7.ResourceUtils
import com.fenvatia.haoqing.db.AccountPrefs
import com.fenvatia.haoqing.db.AppPrefs
import com.fenvatia.haoqing.logic.account.AccountCallback
import com.fenvatia.haoqing.logic.account.AccountCallbackAdapter
import com.fenvatia.haoqing.logic.account.AccountConstants
import com.fenvatia.haoqing.logic.bean.LoginUser
import com.fenvatia.haoqing.logic.db.LoginUserDBManager
import com.fenvatia.haoqing.logic.http.AccountHttpService
import analytics2.SensorsTracker
import com.fenvatia.haoqing.service.AccountService
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.resetpwd.ForgetPasswordActivity
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.StringUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import logging.Logger

import javax.inject.Inject

/**
 * Results reach the view only through the LiveData fields below and the inherited liveMessage,
 * which carries the tips and errors set in this class.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(

) : BaseViewModel() {

    /**
     * Field-injected and nullable; while it is null, registerAccount does nothing and no
     * registerListener callback arrives.
     */
    @Inject @JvmField var loginManager: LoginManager? = null

    //登录方式
    var loginType = EnumLogin.LOGIN_SMS

    //是否同意了协议
    private var isAgreementChecked = false

    /**
     * Follows whether the password/code field is non-empty; resetCodeSend() clears it.
     */
    val codeSendEnabled = MutableLiveData<Boolean>()
    /**
     * True when the phone field holds non-space text or a saved number was found; resetAutoFill()
     * clears it.
     */
    val accountAutoFill = MutableLiveData<Boolean>()
    /**
     * Phone text reformatted by InputUtils.formatPhoneNumber after each change, for the view to
     * write back.
     */
    val phoneTextFiltered = MutableLiveData<String>()
    val phoneEmojiFallback = MutableLiveData<String>()
    val phoneInput = MutableLiveData<String>()
    val savedPhoneNumber = MutableLiveData<String>()
    /**
     * Holds the password in password mode and the SMS code in SMS mode.
     */
    val passwordInput = MutableLiveData<String>()
    val loadingVisible = MutableLiveData<Boolean>()
    val loginButtonEnabled = MutableLiveData<Boolean>()
    val agreementRequired = MutableLiveData<Boolean>()
    val loginTypeLiveData = MutableLiveData<EnumLogin>()
    /**
     * Progress of requestSmsCode: 1 when a request starts, 2 on a non-null result, 3 on a null
     * result or an error.
     */
    val loginResult = MutableLiveData<Int>()
    /**
     * Outcome of the LoginManager flow: 10 after a register success of a non-password type, 200
     * after login success, 25 when a login fails with code 25.
     */
    val registerResultCode = MutableLiveData<Int>()
    val submitting = MutableLiveData<Boolean>()
    /**
     * Passwords must be 6 to 16 characters inclusive; smsCodeLength is the minimum that enables
     * the button in SMS mode.
     */
    val passwordMinLength = 6
    val smsCodeLength = 6
    val passwordMaxLength = 16

    /**
     * Loads the stored number into savedPhoneNumber and accountAutoFill, then recomputes the
     * button from the current inputs.
     */
    fun refreshState() {
        initSavedPhone()
        updateLoginButtonEnabled()
    }

    var phoneWatcher: TextWatcher =
        object : TextWatcher {
            // Snapshot taken before each edit so that an edit adding emoji can be rolled back to
            // it.
            var beforeText = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // On emoji, shows the tip and publishes the earlier text to both
                // phoneEmojiFallback and phoneInput; the formatting below still runs on the new
                // text.
                if (StringUtils.containsEmoji(s.toString())) {
                    liveMessage.value = BaseApplication.mContext.getString(R.string.no_emoji)
                    phoneEmojiFallback.value = beforeText
                    phoneInput.value = beforeText
                }
                val stringBuilder = InputUtils.formatPhoneNumber(s.toString(), start, before)
                phoneTextFiltered.value = stringBuilder
            }

            override fun afterTextChanged(s: Editable) {
                phoneInput.value = s.toString()
                Logger.debug("tubage", "afterTextChanged s :$s")
                val text = s.toString().replace(" ", "")
                // Spaces come from formatting, so a field holding only spaces counts as empty.
                accountAutoFill.value = StringUtils.isNotEmpty(text)
                updateLoginButtonEnabled()
            }
        }

    private fun initSavedPhone() {
        // A stored "0" is treated as no saved number and becomes an empty string.
        val saved: String = if (AppPrefs.getLoginedUserNumber() != "0") AppPrefs.getLoginedUserNumber() else ""
        savedPhoneNumber.value = saved
        if (StringUtils.isNotEmpty(saved)) {
            accountAutoFill.value = true
        }
    }

    /**
     * Enables login only when the phone has exactly 11 characters after removing spaces and the
     * second field meets the mode's minimum; "138 0013 8000" gives 11, while a 5-character
     * password in password mode gives false.
     */
    private fun updateLoginButtonEnabled() {
        val phoneText = phoneInput.value
        val isPhoneInputComplete =
            if (phoneText != null) {
                phoneText.replace(" ", "").length == 11
            } else {
                false
            }


        // The minimum comes from passwordMinLength or smsCodeLength depending on loginType; no
        // upper bound is checked here.
        val isEdtPasswordInputCorrect =
            if (passwordInput.value != null) {
                val validLength =
                    if (loginType == EnumLogin.LOGIN_PASSWORD) {
                        passwordMinLength
                    } else {
                        smsCodeLength
                    }
                passwordInput.value!!.length >= validLength
            } else {
                false
            }
        Logger.debug(
            "tubage",
            "refreshBtnLoginEnable user isPhoneInputComplete:" +
                    "$isPhoneInputComplete isEdtPasswordInputCorrect:$isEdtPasswordInputCorrect",
        )
        loginButtonEnabled.value =
            if (isPhoneInputComplete && isEdtPasswordInputCorrect) {
                true
            } else {
                false
            }
    }

    var passwordWatcher: TextWatcher =
        object : TextWatcher {
            var beforeText = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same rollback as the phone watcher, but only passwordInput is reset; there is no
                // separate fallback field.
                if (StringUtils.containsEmoji(s.toString())) {
                    liveMessage.value = getStringRes(R.string.no_emoji)
                    passwordInput.value = beforeText
                }
            }

            override fun afterTextChanged(s: Editable) {
                passwordInput.value = s.toString()
                codeSendEnabled.value = StringUtils.isNotEmpty(s.toString())
                updateLoginButtonEnabled()
            }
        }

    private fun getStringRes(source : Int): String = ResourceUtils.getString(source)



    /**
     * 校验登录输入
     */
    private fun validateLogin(account: String?, password: String?): Boolean {
        // Phone rules apply in both modes and the second field is checked as a password or as a
        // code; && stops at the first failing check, so only that check's message is shown.
        return when (loginType) {
            EnumLogin.LOGIN_PASSWORD ->
                validatePhone(account) && validatePassword(password)

            EnumLogin.LOGIN_SMS ->
                validatePhone(account) && validateSmsCode(password)

            else -> false
        }
    }

    /**
     * 校验密码
     */
    private fun validatePassword(password: String?): Boolean {
        // Empty input fails before the length checks, so password!! below is non-null.
        if (StringUtils.isEmpty(password)) {
            liveMessage.value = getStringRes(R.string.passwordEmpty)
            return false
        }

        // For example 5 or 17 characters fail, while 6 and 16 pass.
        if (password!!.length < passwordMinLength) {
            liveMessage.value = getStringRes(R.string.guideRegisterTipPwdLength)
            return false
        }

        if (password.length > passwordMaxLength) {
            liveMessage.value = getStringRes(R.string.guideRegisterTipPwdSm)
            return false
        }

        return true
    }

    /**
     * 校验手机号
     */
    private fun validatePhone(phone: String?): Boolean {
        if (StringUtils.isEmpty(phone)) {
            liveMessage.value = getStringRes(R.string.guideRegTipEnterMobile)
            return false
        }

        // The caller passes the number with spaces already removed.
        if (!InputUtils.isPhoneNumber(phone)) {
            liveMessage.value = getStringRes(R.string.guideRegTipPwdError)
            return false
        }

        return true
    }
    /**
     * 校验验证码
     */
    private fun validateSmsCode(verificationCode: String?): Boolean {
        if (TextUtils.isEmpty(verificationCode)) {
            liveMessage.value = getStringRes(R.string.verificationCodeEmpty)
            return false
        }
        // Requires exactly 6 characters, whereas the login button needs only at least
        // smsCodeLength.
        if (verificationCode?.length != 6) {
            liveMessage.value = getStringRes(R.string.verificationCodeLengthErrorTips)
            return false
        }
        return true
    }

    /**
     * Receives LoginManager events for both login paths; onStart and onFinish toggle
     * loadingVisible, and results turn into registerResultCode values or liveMessage texts.
     */
    private val registerListener: AccountCallback = object : AccountCallbackAdapter() {
        override fun onRegisterFail(code: Int, desc: String) {
            Logger.debug("wenny", "loginPresenter 注册失败 result.type = $desc")
            liveMessage.value = desc
        }

        override fun onFinish(code: Int, desc: String) {
            loadingVisible.value = false

        }

        override fun onRegisterSuccess(code: Int) {
            super.onRegisterSuccess(code)
            Logger.debug("wenny", "loginPresenter 注册成功 result.type = $code")
            // A code equal to PHONE_REGITSTER's value ends here, leaving local data and
            // registerResultCode untouched.
            if (code == EnumRegisterType.PHONE_REGITSTER.`val`) {
                return
            }
            deleteLocalLoginUser()
            registerResultCode.value = 10
        }

        override fun onLoginFail(type: EnumRegisterType, desc: String, code: Int) {
            Logger.debug("owen", "trackRegisterResult fail:$code type:$type")
            // Failures are tracked with a create time of 0 and the type's name.
            SensorsTracker.getInstance().trackRegisterResult(false, 0, type.getName(), "", "")
            // Code 25 is passed on as registerResultCode 25 without showing desc; any other code
            // shows desc. Both paths hide the loading indicator.
            if (code == 25) {
                registerResultCode.value = 25
                //关闭旋转圈
                loadingVisible.value = false
            } else {
                liveMessage.value = desc
                loadingVisible.value = false
            }
        }

        override fun onStart(code: Int) {
            //开始旋转圈
            loadingVisible.value = true
        }

        override fun onLoginSuccess(type: EnumRegisterType) {
            Logger.error("owen", "trackRegisterResult onLoginSucc:$type")
            val info = UserManager.getInstance().getUserBase()
            // SMS logins are tracked with the literal "手机号" as the last argument and other types
            // with their name; createTime falls back to 0 when no user base is available.
            val earlierData = if (type == EnumRegisterType.SMS_LOGIN) "手机号" else type.getName()
            SensorsTracker.getInstance().trackRegisterResult(true, info?.createTime ?: 0, type.getName(), "", earlierData)
            //删除用户数据相关
            deleteLocalLoginUser()
            // Local data is deleted before 200 is posted, so observers react after cleanup.
            registerResultCode.value = 200
        }
    }

    /**
     * 删除本地登陆的用户数据
     */
    private fun deleteLocalLoginUser(){
        // Skips cleanup when the current user id equals 199999999, the same id the
        // LoginUserDBManager instances below are built with.
        if (UserManager.getInstance().getUserId() == 199999999){
            return
        }

        // Existence is checked on one manager instance, and deletion runs on a second one built
        // with a different middle argument.
        if (LoginUserDBManager(BaseApplication.mContext, 5,
                        199999999).isExist(LoginUser::class.java)){
            LoginUserDBManager(BaseApplication.mContext, 1,
                    199999999).delete(LoginUser::class.java)
        }

    }

    fun login() {
        submitting.value = true
        // Stops before tracking and validation while the agreement is unchecked; checkAgreement
        // has already signalled the view through agreementRequired.
        if (!checkAgreement()) return
        SensorsTracker.getInstance().trackLoginClick()
        val account: String? = phoneInput.value?.replace(" ", "")
        val password = passwordInput.value
        if (!validateLogin(account, password)) return
        //保存立即登录的手机号
        AppPrefs.setLoginedUserNumber(phoneInput.value)
        AppPrefs.setLoginTypeSwitched(true)
        // Login continues only once prepareLogin emits; the emitted string itself is unused.
        AccountService().prepareLogin().subscribe(object : SimpleDisposableObserver<String>(
            BaseApplication.mContext
        ) {
            override fun onNext(s: String) {
                // The !! assertions rely on validateLogin having rejected empty values. Password
                // mode requests auto login and SMS mode does not; any other loginType does
                // nothing.
                if (loginType == EnumLogin.LOGIN_PASSWORD) {
                    registerAccount(
                        account!!,
                        password!!,
                        EnumRegisterType.PHONE_REGITSTER,
                        autoLogin = true,
                        isNeedHiddenDialog = false
                    )
                } else if (loginType == EnumLogin.LOGIN_SMS) {
                    registerAccount(
                        account!!,
                        password!!,
                        EnumRegisterType.SMS_LOGIN,
                        autoLogin = false,
                        isNeedHiddenDialog = false
                    )
                }
            }

            override fun onError(e: Throwable) {
                Logger.debug("tubage", "onError e:${e.message}")
                submitting.value = false
                // HttpResultError messages are shown as they are. Other errors show a general tip.
                if (e is HttpResultError) {
                    liveMessage.value = e.message
                } else {
                    liveMessage.value = getStringRes(R.string.request_fail_check_network)
                }
            }
        })
    }

    /**
     * Only a check is persisted; unchecking changes the in-memory flag but leaves the stored
     * acceptance as it was.
     */
    fun onAgreementChanged(buttonView: CompoundButton, isChecked: Boolean) {
        isAgreementChecked = isChecked
        if (isChecked) {
            AccountPrefs.setAgreementAccepted(true)
        }
    }

    /**
     * SMS_LOGIN goes to loginBySms with a null third argument, and every other type goes to
     * loginByPassword with the flags and AccountConstants.DEFAULT_LOGIN_OPTION. Both report
     * through registerListener.
     */
    fun registerAccount(
        userName: String,
        passWord: String,
        type: EnumRegisterType,
        autoLogin: Boolean,
        isNeedHiddenDialog: Boolean
    ) {
        val manager = loginManager
        if (manager != null) {
            if (type == EnumRegisterType.SMS_LOGIN) { //短信登录
                manager.loginBySms(
                    userName,
                    passWord,
                    null,
                    registerListener
                )
            } else {
                manager.loginByPassword(
                    userName,
                    passWord,
                    type,
                    autoLogin,
                    isNeedHiddenDialog,
                    AccountConstants.DEFAULT_LOGIN_OPTION,
                    registerListener
                )
            }
        }
    }

    fun requestSmsCode() {
        // Becomes 1 even when the number is missing and the next line returns.
        loginResult.value = 1
        val account = phoneInput.value?.replace(" ", "") ?: return
        val accountService = AccountHttpService()
        SensorsTracker.getInstance()
            .trackSendCode("登陆", "手机号")
        // super.onNext and super.onError run first, so the base observer handles each event before
        // the values below are posted.
        accountService.sendSmsCode(account).subscribe(object:SimpleErrorToastDisposableObserver<HttpResponse<*>>(
            BaseApplication.mContext
        ){
            override fun onNext(httpResponse: HttpResponse<*>) {
                super.onNext(httpResponse)
                // A null result counts as failure: the network tip is shown, 3 is posted, and the
                // failure is tracked with that tip.
                if (httpResponse.result != null) {
                    //成功
                    loginResult.value = 2
                    SensorsTracker.getInstance()
                        .trackSendCodeResult(true, "登陆", "手机号", "")
                } else {
                    val tips = ResourceUtils.getString(R.string.request_fail_check_network)
                    liveMessage.value = tips
                    loginResult.value = 3
                    SensorsTracker.getInstance()
                        .trackSendCodeResult(false, "登陆", "手机号", tips)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Errors post 3 without tracking a send-code result.
                loginResult.value = 3
            }
        })
    }

    /**
     * Only loginType and its LiveData change; the button state is recomputed on the next text
     * change or refreshState().
     */
    fun switchToPasswordLogin() {
        loginType = EnumLogin.LOGIN_PASSWORD
        loginTypeLiveData.value = loginType
    }

    fun switchToSmsLogin() {
        loginType = EnumLogin.LOGIN_SMS
        loginTypeLiveData.value = loginType
    }

    /**
     * While the box is unchecked, returns false and asks the view to prompt through
     * agreementRequired.
     */
    fun checkAgreement(): Boolean {
        if (!isAgreementChecked) {
            agreementRequired.value = true
            return false
        }
        return true
    }

    fun resetCodeSend() {
        codeSendEnabled.value = false
    }

    fun resetAutoFill() {
        accountAutoFill.value = false
    }

    fun getAgreementChecked(): Boolean = isAgreementChecked

    /**
     * Sets the flag without persisting it, unlike onAgreementChanged.
     */
    fun setAgreementChecked(checked: Boolean) {
        isAgreementChecked = checked
    }


    /**
     *调转重置密码
     */
    fun forgetPassword() {
        // Works only in password mode with some phone text, which is passed as typed, spaces
        // included, along with the current activity.
        if (loginType != EnumLogin.LOGIN_PASSWORD) {
            return
        }
        val phoneText = phoneInput.value ?: return

        ForgetPasswordActivity.start(ActivityStack.getInstance().getCurrentActivity(), phoneText)
    }

}
