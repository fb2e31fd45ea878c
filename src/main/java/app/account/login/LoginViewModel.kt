/*
 * Keeps the login screen's state in LiveData and runs phone login by password or by SMS code. Text
 * watchers on the phone and password fields copy input into phoneInput and passwordInput, undo
 * emoji input, and call refreshLoginButton after every edit. login() checks the agreement flag and
 * the inputs, stores the number, waits for the public-key request, and then calls doLogin. doLogin
 * hands the request to the injected loginService with registerCallback, whose overrides turn each
 * outcome into registerResult, loading and message values. loginType, set only by the two switch
 * methods, chooses which checks and which login path apply.
 */
package app.account.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.CompoundButton

import androidx.lifecycle.MutableLiveData

import app.login.AccountCallback
import app.login.LoginRegisterPresenter
import app.login.LoginViewAdapter

import app.logging.FileLogger

import app.storage.AlertFacade
import app.storage.UserDataFacade

import app.date.StringUtil

import app.util7.ResourceUtils
import app.util7.TextFormatUtils
import app.util7.UserInfoUtil

import app.base.BaseViewModel

import analytics2.SensorsTracker

import account.di.LoginManager

import api.AccountApi

import app.common.flags.LoginQualifier

import com.fenvatia.haoqing.account.R
import com.fenvatia.haoqing.account.login.EnumLogin
import com.fenvatia.haoqing.common.EnumRegisterType
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.logic.bean.LoginUser
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.db.LoginUserDBManager
import com.fenvatia.haoqing.service.AccountService
import com.fenvatia.haoqing.ui.activity.resetpwd.ForgetPasswordActivity
import com.fenvatia.lib.application.BaseApplication

import dagger.hilt.android.lifecycle.HiltViewModel

import com.fenvatia.haoqing.ui.ActivityStack

import javax.inject.Inject

/**
 * 登录对应的ViewModel类
 */
@HiltViewModel
class LoginViewModel @Inject constructor() : BaseViewModel() {


    //==========================================================
    // 公开成员
    //==========================================================


    /** 密码输入框清除按钮状态 */
    val clearEnabled = MutableLiveData<Boolean>()

    /** 是否有输入或已保存的账号 */
    val hasLoginUser = MutableLiveData<Boolean>()

    /** 格式化后的电话号码 */
    val phoneFormatted = MutableLiveData<String>()

    /** 最后一次操作时有效的字符串，一旦输入无效了，就用这个变量重设给输入框。*/
    val phoneLastValid = MutableLiveData<String>()

    /** 输入电话号码框中的输入字符串 */
    val phoneInput = MutableLiveData<String>()

    /** 账号，手机号码字符串 */
    val loginNumber = MutableLiveData<String>()

    /** 密码的input字符串 */
    val passwordInput = MutableLiveData<String>()

    /** 用于指示登录功能处理中 */
    val loading = MutableLiveData<Boolean>()

    /** 登录按钮是否启用 */
    val loginEnabled = MutableLiveData<Boolean>()

    /** true 说明需要提醒协议相关事项 */
    val agreementAlert = MutableLiveData<Boolean>()

    /**
     * 密码登录，短信登录用的。
     */
    val loginMode = MutableLiveData<EnumLogin>()

    /** 获取验证码的状态 1 请求中 2 成功 3 失败 */
    val loginStatus = MutableLiveData<Int>()

    /**
     * 注册的结果 value是Code
     *      200     登录成功
     *      10      注册成功
     *      25      失败，错误码25
     */
    val registerResult = MutableLiveData<Int>()


    /** true正在提交登录注册，防止多次提交 */
    val submitting = MutableLiveData<Boolean>()

    /** 密码最小长度 */
    val minPasswordLength = 6

    /** 验证码最小长度 */
    val minSmsLength = 6

    /** 密码最大长度 */
    val maxPasswordLength = ResourceUtils.getInteger2(R.integer.length_password_max)


    /** 电话号码输入框输入字符处理 */
    var phoneWatcher: TextWatcher = object : TextWatcher {

        // 记住最后的字符串
        private var lastText = ""

        // Keeps the text as it was before the edit, so onTextChanged can put it back if an emoji
        // was typed.
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // 保存输入前文本
            lastText = s.toString()
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The whole text is checked, not only the inserted part. On a hit, the previous text
            // goes to both phoneLastValid and phoneInput for the view to restore.
            if (StringUtil.containsEmoji(s.toString())) {
                // 不允许输入emoji表情符号
                message.value = BaseApplication.mContext.getString(R.string.no_emoji)
                // 如果输入了emoji，还原回以前的文本
                phoneLastValid.value = lastText
                phoneInput.value = lastText
            }
            // There is no return after the emoji branch, so formatting runs on every change. Its
            // result is only published through phoneFormatted; this method never writes it back to
            // the field.
            val newPhoneNumber =
                TextFormatUtils.formatWithSpaces(s.toString(), start, before)
            phoneFormatted.value = newPhoneNumber
        }

        override fun afterTextChanged(s: Editable) {
            // Runs after onTextChanged, so phoneInput ends up holding the field's current text
            // with its spaces. Spaces are removed only for the emptiness test: "138 0013" becomes
            // "1380013", which is non-empty, so hasLoginUser is true.
            phoneInput.value = s.toString()
            FileLogger.debug("kato", "afterTextChanged s :$s")
            val phone = s.toString().replace(" ", "")
            hasLoginUser.value = StringUtil.hasValue(phone)
            refreshLoginButton()
        }
    }

    /** 密码输入框输入字符处理 */
    var passwordWatcher: TextWatcher = object : TextWatcher {

        // 记住最后的字符串
        private var lastText = ""

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // 保存输入前文本
            lastText = s.toString()
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Same emoji rule as the phone field. Only passwordInput is reset here; the password
            // has no last-valid LiveData.
            if (StringUtil.containsEmoji(s.toString())) {
                message.value = getStringById(R.string.no_emoji)
                passwordInput.value = lastText // 如果输入了emoji，还原回以前的文本
            }
        }

        override fun afterTextChanged(s: Editable) {
            passwordInput.value = s.toString()
            // The clear button is enabled exactly when the field has text, so an empty field turns
            // it off.
            clearEnabled.value = StringUtil.hasValue(s.toString())
            refreshLoginButton()
        }
    }


    /**
     * Turns presenter events into LiveData changes. Every countdown tick sets loading to true
     * again.
     */
    val registerCallback: AccountCallback = object : LoginViewAdapter() {
        override fun onCountdownTick(tick: Int) {
            loading.value = true
        }

        override fun onMessageShown(flags: Int, message: String) {
            FileLogger.debug("mira", "loginPresenter 注册失败 result.type = $message")
            this@LoginViewModel.message.value = message
        }

        override fun onCodeSent(flags: Int) {
            super.onCodeSent(flags)
            FileLogger.debug(
                "mira",
                "loginPresenter 注册成功 result.type = $flags"
            )
            // The flags value is compared with the PHONE_REGITSTER enum's val converted to Int.
            // For that type nothing else happens. Any other flags value deletes the saved login
            // record and posts 10.
            if (flags == EnumRegisterType.PHONE_REGITSTER.`val`.toInt()) {
                return
            }
            deleteLoginUser()
            registerResult.value = 10
        }

        override fun onRegisterType(type: EnumRegisterType) {
            FileLogger.error("alex", "trackRegisterResult onLoginSucc:$type")
            val userBase: UserBase? = UserInfoUtil.getInstance().getCurrentUser()
            // SMS_LOGIN is reported with the literal label "手机号"; every other type is reported
            // with its enum name.
            val registerType =
                if (type === EnumRegisterType.SMS_LOGIN) "手机号" else type.getName()

            // createDuration falls back to 0 when there is no current user.
            val createDuration = if (userBase != null) userBase.getCreateTime() else 0L
            SensorsTracker.getInstance().trackRegisterResult(
                true,
                createDuration,
                type.getName(),
                "",
                registerType
            )
            // The success path deletes the stored login record before posting 200, so observers of
            // registerResult see the record already removed.
            deleteLoginUser()
            registerResult.value = 200
        }

        override fun onRegisterStep(type: EnumRegisterType, message: String, flags: Int) {
            FileLogger.debug("alex", "trackRegisterResult fail:$flags type:$type")

            SensorsTracker.getInstance().trackRegisterResult(
                false,
                0L,
                type.getName(),
                "",
                ""
            )
            // Code 25 goes to the view through registerResult with no message. Every other code
            // shows the presenter's message instead. Both branches clear loading, and the failure
            // is tracked with a 0 duration and empty labels.
            if (flags == 25) {
                registerResult.value = 25
                loading.value = false
            } else {
                this@LoginViewModel.message.value = message
                loading.value = false
            }
        }

        override fun onVerifyFailed(action: Int, message: String) {
            // Only clears loading; no message is posted for a failed verification.
            loading.value = false
        }
    }


    //==========================================================
    // 公开公用方法
    //==========================================================


    /** 刚开始处理时状态初始化都在这里 */
    fun initState() {
        // refreshLoginButton reads phoneInput and passwordInput, not loginNumber. On a fresh model
        // both are null, so the button starts disabled whatever number was stored.
        loadLoginUserNumber()
        refreshLoginButton()
    }

    /**
     * 协议勾选状态变化
     */
    fun onAgreementChanged(buttonView: CompoundButton, isChecked: Boolean) {
        agreementChecked = isChecked
        // Only checking records consent; unchecking changes agreementChecked but leaves the stored
        // consent as it is.
        if (isChecked) {
            UserDataFacade.setPrivacyConsent(true)
        }
    }

    /** 按资源id读取字符串 */
    fun getStringById(id: Int): String = ResourceUtils.getString(id)

    /**
     * 登录按钮点击处理
     */
    fun login() {
        // submitting is set before any check. Of the paths shown, only the onError handler below
        // sets it back to false.
        submitting.value = true
        if (!checkAgreement()) return

        SensorsTracker.getInstance().trackLoginButtonClick()
        // Spaces are stripped from the phone number ("138 0013 8000" gives "13800138000"), but the
        // password is used as typed.
        val username = phoneInput.value?.replace(" ", "")
        val password = passwordInput.value

        // On failure, checkInputs has already posted the reason to message.
        if (!checkInputs(username, password)) return

        // The number is saved with its display spaces, before the request is made.
        // loadLoginUserNumber later reads this same value back.
        AlertFacade.setLoginedUserNumber(phoneInput.value)
        AlertFacade.setNormalLogin(true)

        // Login starts only after the public key request emits. The emitted value is not passed
        // on, and errors other than HttpResultError show a general tip.
        AccountService().fetchPublicKeyObservable().subscribe(object :
            SimpleDisposableObserver<String>(BaseApplication.mContext) {
            override fun onNext(t: String) {
                // t is ignored. The !! assertions below depend on checkInputs having passed,
                // because checkPhone, checkPassword and checkSmsCode all reject null. Password
                // login passes rememberLogin true, SMS login passes false, and both pass autoLogin
                // false.
                if (loginType === EnumLogin.LOGIN_PASSWORD) {
                    doLogin(
                        username!!,
                        password!!,
                        EnumRegisterType.PHONE_REGITSTER,
                        true,
                        false
                    )
                } else if (loginType === EnumLogin.LOGIN_SMS) {
                    doLogin(username!!, password!!, EnumRegisterType.SMS_LOGIN, false, false)
                }
            }

            override fun onError(e: Throwable) {
                FileLogger.debug("kato", "onError e:" + e.message)
                submitting.value = false
                if (e is HttpResultError) {
                    this@LoginViewModel.message.value = e.message
                } else {
                    this@LoginViewModel.message.value = ResourceUtils.getString(R.string.request_fail_check_network)
                }
            }
        })
    }

    /** 重新读取存储值来成为登录帐号 */
    fun loadLoginUserNumber() {
        // A stored value of "0" counts as no saved number and becomes "".
        val userNumber =
            if (AlertFacade.getLoginedUserNumber() != "0") AlertFacade.getLoginedUserNumber() else ""
        loginNumber.value = userNumber
        // This only ever sets hasLoginUser to true; a missing number leaves its earlier value in
        // place.
        if (StringUtil.hasValue(userNumber)) {
            hasLoginUser.value = true
        }
    }

    /** 刷新登陆按钮的enabled状态 */
    fun refreshLoginButton() {
        // A null phoneInput gives a null length, which is not 11, so the result is false.
        val isPhoneInputComplete = phoneInput.value?.replace(" ", "")?.length == 11

        // Both minimums are 6, so the mode does not change the threshold at present: "12345"
        // disables the button and "123456" enables it. checkSmsCode later requires exactly 6
        // characters, while this test accepts 6 or more.
        val isEdtPasswordInputCorrect =
            passwordInput.value != null &&
                    passwordInput.value!!.length >= if (loginType === EnumLogin.LOGIN_PASSWORD) minPasswordLength else minSmsLength
        FileLogger.debug(
            "kato", "refreshBtnLoginEnable user isPhoneInputComplete:$isPhoneInputComplete" +
                    " isEdtPasswordInputCorrect:$isEdtPasswordInputCorrect"
        )

        loginEnabled.value = isPhoneInputComplete && isEdtPasswordInputCorrect
    }

    /**
     * 各种登录方式的统一入口
     *
     * @param username      去掉空格后的手机号
     * @param password      密码或验证码
     * @param type          登录类型
     */
    fun doLogin(
        username: String,
        password: String,
        type: EnumRegisterType,
        rememberLogin: Boolean,
        autoLogin: Boolean
    ) {
        // If injection left loginService null, the call does nothing and no callback fires.
        if (loginService != null) {
            if (type === EnumRegisterType.SMS_LOGIN) {
                // The SMS path ignores rememberLogin and autoLogin and passes null as its third
                // argument. Every other type goes through loginByRegisterType with STATE_LOADING.
                loginService!!.loginWithSms(username, password, null, registerCallback)
            } else {
                loginService!!.loginByRegisterType(
                    username,
                    password,
                    type,
                    rememberLogin,
                    autoLogin,
                    LoginRegisterPresenter.STATE_LOADING,
                    registerCallback
                )
            }
        }
    }

    /** 获取短信验证码 */
    fun sendSmsCode() {
        // loginStatus becomes 1 before the null check, so a null phoneInput returns with the
        // status still at 1 and sends no request.
        loginStatus.value = 1
        val username = phoneInput.value?.replace(" ", "") ?: return
        val accountApi = AccountApi()
        SensorsTracker.getInstance().trackGetCodeClick("登陆", "手机号")
        // No format check is done here; the stripped number is sent as it is.
        accountApi.sendSmsCode2(username).subscribe(object :
            SimpleErrorToastDisposableObserver<HttpResponse<*>>(BaseApplication.mContext) {
            override fun onNext(httpResponse: HttpResponse<*>) {
                super.onNext(httpResponse)
                // A response without a result counts as failure. The network-error text at index 2
                // is shown, the status becomes 3, and all three array entries are spread into
                // trackGetCodeResult after false.
                if (httpResponse.result != null) {
                    loginStatus.value = 2
                    SensorsTracker.getInstance().trackGetCodeResult(
                        true,
                        "登陆",
                        "手机号",
                        ""
                    )
                } else {
                    val errorMessages = arrayOf<String>(
                        "登陆",
                        "手机号",
                        ResourceUtils.getString(R.string.request_fail_check_network)
                    )
                    this@LoginViewModel.message.value = errorMessages[2]
                    loginStatus.value = 3
                    SensorsTracker.getInstance().trackGetCodeResult(
                        false,
                        *errorMessages
                    )
                }
            }

            override fun onError(e: Throwable) {
                // The parent observer handles the error first, then the status is set to 3.
                super.onError(e)
                loginStatus.value = 3
            }
        })
    }

    /** 将登陆模式设置成密码登陆 */
    fun switchToPasswordLogin() {
        // loginType drives the checks, and loginMode is the copy the view observes. Switching
        // modes does not call refreshLoginButton.
        loginType = EnumLogin.LOGIN_PASSWORD
        loginMode.value = loginType
    }

    /** 将登陆模式设置成短信验证码登陆 */
    fun switchToSmsLogin() {
        loginType = EnumLogin.LOGIN_SMS
        loginMode.value = loginType
    }

    /** 用于让清除按钮变灰 */
    fun disableClear() {
        clearEnabled.value = false
    }

    /** 用于清除上一次登录用户message */
    fun clearHasLoginUser() {
        hasLoginUser.value = false
    }

    /** 当前用户id不是 199999999 时，删除该id保存的登录记录 */
    fun deleteLoginUser() {
        // The stored uid is only compared with logoutUserId. Both database managers are built with
        // logoutUserId, so the record checked and deleted is the one keyed by that constant, not
        // by uid.
        val uid: Int = UserInfoUtil.getInstance().getStoredUId()
        val logoutUserId = 199999999
        if (uid != logoutUserId) {
            // 5 查询是否存在，1 删除
            val dbManagerOneline = LoginUserDBManager(
                BaseApplication.mContext,
                5, arrayOf<Any>(logoutUserId)
            )
            if (dbManagerOneline.isExist(LoginUser::class.java)) {
                val dbManagerDelete = LoginUserDBManager(
                    BaseApplication.mContext,
                    1, arrayOf<Any>(logoutUserId)
                )
                dbManagerDelete.delete(LoginUser::class.java)
            }
        }
    }

    /** 密码登录模式下跳转到忘记密码 */
    fun forgetPassword() {
        val username = phoneInput.value
        // Does nothing in SMS mode or when no number was typed. The number is passed on with its
        // display spaces.
        if (loginType === EnumLogin.LOGIN_PASSWORD && username != null) {
            ForgetPasswordActivity.start(ActivityStack.getInstance().getTopActivity(), username)
        }
    }


    /**
     * 各种check处理都在一起了
     *
     * @param number  账号
     * @param password 密码
     * @return true 合法
     */
    fun checkInputs(number: String?, password: String?): Boolean {
        // Any other loginType value fails with no message posted.
        when (loginType) {
            EnumLogin.LOGIN_PASSWORD -> return checkPhone(number) && checkPassword(password)
            EnumLogin.LOGIN_SMS -> return checkPhone(number) && checkSmsCode(password)
            else -> return false
        }
    }

    //检查一下用户协议有没有勾选,没有则弹出提示
    fun checkAgreement(): Boolean {
        if (!agreementChecked) {
            // Sets the alert flag but never clears it here; the view has to react to true.
            agreementAlert.value = true
            return false
        }
        return true
    }

    /** 检查电话号码是否合法 */
    fun checkPhone(phoneNumber: String?): Boolean {
        // login() passes the number after stripping spaces, so isMobileNumber sees digits only
        // there. A null or empty value is reported before the format check runs.
        when {
            StringUtil.isNullOrEmpty(phoneNumber) -> {
                message.value = getStringById(R.string.guideRegTipEnterMobile) //手机为空
                return false
            }

            !TextFormatUtils.isMobileNumber(phoneNumber) -> {
                message.value = getStringById(R.string.guideRegTipPwdError) //手机格式不正确
                return false
            }
        }
        return true
    }

    /** 检查密码是否合法 */
    fun checkPassword(password: String?): Boolean {
        when {
            StringUtil.isNullOrEmpty(password) -> {
                message.value = getStringById(R.string.passwordEmpty) //密码为空
                return false
            }

            // Accepted lengths run from minPasswordLength to maxPasswordLength inclusive. The
            // maximum is read from the resource once, when the model is built.
            password!!.length < minPasswordLength -> {
                message.value = getStringById(R.string.guideRegisterTipPwdLength) //密码太短
                return false
            }

            password.length > maxPasswordLength -> {
                message.value = getStringById(R.string.guideRegisterTipPwdSm) //密码太长
                return false
            }
        }
        return true
    }

    /** 检查验证码是否合法 */
    fun checkSmsCode(smsCode: String?): Boolean {
        when {
            TextUtils.isEmpty(smsCode) -> {
                message.value = getStringById(R.string.verificationCodeEmpty) //验证码为空
                return false
            }

            // Unlike the button test in refreshLoginButton, the code must be exactly
            // VERIFICATION_CODE_LENGTH characters: 5 fails and 7 also fails.
            smsCode!!.length != VERIFICATION_CODE_LENGTH -> {
                message.value = getStringById(R.string.verificationCodeLengthErrorTips) //验证码位数不对
                return false
            }
        }
        return true
    }


    /** 是否勾选了协议 */
    var agreementChecked: Boolean = false

    /** 登录方式 LOGIN_SMS 短信登录 LOGIN_PASSWORD密码登录 */
    var loginType: EnumLogin = EnumLogin.LOGIN_SMS

    /**
     * Hilt field injection with the LoginQualifier binding. The field is nullable, so doLogin
     * checks it before each call.
     */
    @JvmField
    @Inject
    @LoginQualifier
    var loginService: LoginManager? = null


    /**
     * checkSmsCode requires exactly VERIFICATION_CODE_LENGTH characters; refreshLoginButton uses
     * minSmsLength instead, and both are currently 6.
     */
    companion object {

        //==========================================================
        // 短信验证验证码输入框固定的长度
        //==========================================================

        const val VERIFICATION_CODE_LENGTH = 6
    }
}
