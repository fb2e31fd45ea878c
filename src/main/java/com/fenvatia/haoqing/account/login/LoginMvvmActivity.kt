/*
 * Runs the login screen. It binds a LoginViewModel to a data-bound layout, and it observes the
 * view model's LiveData to update the phone and code fields, the buttons, the SMS countdown and
 * two tip bubbles. Taps from the layout go through an inner click handler back into the view
 * model. On creation it reads the launch type from the intent, switches to SMS mode, animates the
 * third-party icons and checks privacy consent. Consent either calls onLoginSucceeded directly or
 * shows an auth dialog whose agree button calls it. Register results and the guest-user flow end
 * in startMainActivity, whose flags and bundle depend on fromType. EventBus registration and the
 * ToggleState flag are each set in onCreate and undone in onDestroy.
 */
package com.fenvatia.haoqing.account.login

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.account.R
import com.fenvatia.haoqing.account.databinding.ActivityMvvmLoginBinding
import com.fenvatia.haoqing.account.login.elogin.ELoginHelper
import com.fenvatia.haoqing.common.EnumRegisterType
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.db.AccountDBManager
import com.fenvatia.haoqing.online.OnlineEvents
import com.fenvatia.haoqing.online.OnlineParameterManager
import com.fenvatia.haoqing.AdParamsHelper
import com.fenvatia.haoqing.service.AccountService
import com.fenvatia.haoqing.ui.view.BubbleLayout
import com.fenvatia.haoqing.ui.view.CountDownView
import com.fenvatia.lib.application.BaseApplication

import account.di.LoginManager
import app.account.login.LoginViewModel
import app.account.session.LoginSession
import app.account.session.gateOf
import app.alert3.AlertService
import app.confirm.YesNoDialogs
import app.crash.CrashReporter
import app.dialog.PrivacyAuthDialog
import app.locator.AppRouter
import app.locator.RunStepCallback
import app.locator.getTService
import app.weight.sync.WeightSettings
import app.weight.sync.session
import app.logging.FileLogger
import app.music.MusicController
import app.report.MallUserService
import service.ServiceType
import service.getService
import app.di4.PlusMemberService
import app.di4.getRepository
import app.weight.sync.WeightSyncController
import app.weight.sync.controller
import service.PollRepository
import app.routing.WebViewNavigator
import app.storage.AlertFacade
import app.storage.UserDataFacade
import analytics2.SensorsAnalytics
import analytics2.SensorsTracker
import analytics2.ToggleState
import check.AppInstallChecker
import check.ThirdPartySdkInit
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import skin.SkinManager
import app.date.DensityUtils
import app.date.StringUtil
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import device.AndroidUtils
import com.fenvatia.haoqing.ui.ActivityStack
import flags.AppFlags
import app.event.AppEvents

/**
 * The three injected fields are nullable, and every call on them goes through a safe call. A
 * missing binding therefore skips that call instead of throwing.
 */
@dagger.hilt.android.AndroidEntryPoint
@Route(path = "/account/activity/userlogin")
class LoginMvvmActivity : Hilt_LoginMvvmActivity<LoginViewModel, ActivityMvvmLoginBinding>() {

    /**
     * Read from the "isFromELogin" extra. When true, it suppresses both the failed-login dialog
     * for fromType 3 and the hidden back icon for fromType 4.
     */
    private var fromELogin = false

    @Inject
    @JvmField
    var loginManager: LoginManager? = null

    /**
     * Built in onCreate. The agreementAlert observer builds it again if it is null and attaches it
     * to loginBubbleContainer on first use. hideBubbleTask hides it again.
     */
    private var privacyBubble : BubbleLayout? = null

    @Inject
    @JvmField
    var onlineModel: OnlineParameterManager? = null
    @Inject
    @JvmField
    var sportAlert: MusicController? = null

    /**
     * Attached to loginBubbleContainer when the icon animation ends, and only when a previous
     * login platform is recorded.
     */
    private var lastPlatformBubble : BubbleLayout? = null

    /**
     * Maximum length of edtPassword in SMS mode, applied through an InputFilter.LengthFilter in
     * switchLoginMode.
     */
    val LENGTH_SMS_CODE = 6
    /**
     * Makes onLoginSucceeded run its initialization only once. It is set after the SDK inits but
     * before the E-login pre-login and the step service init. If an init throws first, it stays
     * false and a later call starts again from the top.
     */
    var loginDone = false

    /**
     * Set when the auth dialog is shown and cleared by the dialog's dismiss listener. Repeated
     * protocol events therefore never stack a second dialog.
     */
    private var authDialogShowing = false

    /**
     * Stays -1 until a third-party button passes both its agreement and install checks.
     * onActivityResult forwards results to loginManager only when this equals the Weibo value.
     */
    private var pendingRegisterType = -1
    /**
     * Kept as one Runnable instance so that removeCallbacks can cancel an earlier pending hide
     * before a new one is posted. The isFinishing check leaves the view alone once the activity is
     * closing.
     */
    private val hideBubbleTask = Runnable { if (!isFinishing) privacyBubble?.visibility = View.GONE }
    /**
     * A property initializer, so it is read once when the activity object is built. It caps
     * edtPassword in password mode.
     */
    private val LENGTH_PASSWORD_MAX: Int = ResourceUtils.getInteger2(R.integer.length_password_max)
    /**
     * Null until the first switchLoginMode call. That null is why the call from onCreate is never
     * skipped by the equality check.
     */
    protected var currentLoginType: EnumLogin? = null
    /**
     * Launch source from the "key_from_type" extra, 1 when absent. Value 3 shows the failed dialog
     * and 4 hides the back icon (both only without E-login). Value 6 hides the visitor entry.
     * Values 2, 3, 5 and 6 trigger the mall logout and the check-dialog bundle in
     * startMainActivity. Value 1 records the alert slot state and makes back press finish.
     */
    var fromType: Int = 1

    /**
     * One handler instance serves both the main layout and the included other-way layout, so click
     * expressions in either layout reach the same methods.
     */
    override fun bind() {
        binding.viewModel = vm
        val clickProxy = LoginClickHandler()
        binding.click = clickProxy
        binding.includeOhterway.click = clickProxy
    }

    override fun viewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }

        FileLogger.debug("oskar", "LoginMvvmActivity login:$loginManager onlineModel:$onlineModel sportAlert:$sportAlert")
        // ViewModelProvider(this) returns the activity-scoped LoginViewModel instance, which is
        // written into the layout's viewModel variable again.
        binding.viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        StatusBarUtils.setFullScreenTransparent(this, true)
        // Disabled for the whole life of this screen; onDestroy re-enables it.
        ToggleState.getInstance().isEnabled = false

        // Both bubbles are built up front. The privacy bubble is only attached when the view model
        // raises agreementAlert; the last-platform bubble only when the icon animation ends.
        lastPlatformBubble = LoginTipBubbles.createTipBubble(this, getString(R.string.login_last_platform), true)
        privacyBubble = LoginTipBubbles.createTipBubble(this, getString(R.string.elogin_privacy_allow), false)
        // Before any input phoneInput is null, which counts as "" with length 0, so the send-code
        // button starts disabled.
        updateSendSmsEnabled()
        // The screen always opens in SMS mode. Because currentLoginType is still null, this call
        // is not skipped.
        switchLoginMode(EnumLogin.LOGIN_SMS)

        playPlatformIconAnimation()
        setupAgreementText(binding.tvServiceClause)
        handleProtocolState()

        // Example: fromType 3 without E-login shows the failed-login dialog, and fromType 4
        // without E-login hides the back icon. A missing extra leaves fromType at 1 and fromELogin
        // false.
        if (intent != null) {
            fromType = intent.getIntExtra("key_from_type", 1)
            fromELogin = intent.getBooleanExtra("isFromELogin", false)
            if (fromType == 3 && !fromELogin) {
                showLoginFailedDialog()
            } else if (fromType == 4 && !fromELogin) {
                binding.titleBar.setBackIconVisibility(View.GONE)
            }
        }

        binding.tvLoginVisitor.visibility = if (fromType == 6) View.GONE else View.VISIBLE

        binding.titleBar.setBackOnClickListener { onBackPressed() }

        observe(this, vm.message) { showToast(it) }
        // While a login is in flight, the login button, all three platform icons and
        // forget-password are disabled so a second login cannot start. btnLogin is also driven by
        // loginEnabled, and whichever observer fires last decides its state.
        observe(this, vm.loading) { loading ->
            binding.pbLoadingLogin.visibility = if (loading) View.VISIBLE else View.GONE
            binding.btnLogin.setEnabled(!loading)
            binding.includeOhterway.ivQq.setEnabled(!loading)
            binding.includeOhterway.ivWeibo.setEnabled(!loading)
            binding.includeOhterway.ivWechat.setEnabled(!loading)
            binding.tvForgetPassword.setEnabled(!loading)
        }
        // INVISIBLE rather than GONE keeps the layout from shifting. A false value also empties
        // the phone field.
        observe(this, vm.hasLoginUser) { it ->
            FileLogger.debug("oskar", "showClearPhone it:$it")
            binding.ivClearPhone.visibility = if (it) View.VISIBLE else View.INVISIBLE
            if (!it) {
                binding.edtPhone.editableText.clear()
            }
        }
        // Acts only in password mode. In SMS mode switchLoginMode keeps the clear icon INVISIBLE,
        // and this observer never empties the code field.
        observe(this, vm.clearEnabled) { it ->
            if (currentLoginType == EnumLogin.LOGIN_PASSWORD) {
                binding.ivClearPassword.visibility = if (it) View.VISIBLE else View.INVISIBLE
                if (!it) {
                    binding.edtPassword.editableText.clear()
                }
            }
        }
        // The !! throws if the view model posts null. switchLoginMode ignores a value equal to the
        // current mode.
        observe(this, vm.loginMode) { login ->
            switchLoginMode(login!!)
        }
        // The bubble is positioned under the agreement checkbox and attached only when it has no
        // parent, so repeated alerts do not add it twice.
        observe(this, vm.agreementAlert) {
            LoginTipBubbles.positionBubble(binding.loginServiceCheckbox, privacyBubble, false)
            if (privacyBubble == null) {
                privacyBubble = LoginTipBubbles.createTipBubble(this, getString(R.string.elogin_privacy_allow), false)
            }
            privacyBubble?.visibility = View.VISIBLE

            if (privacyBubble!!.parent == null) {
                binding.loginBubbleContainer.addView(privacyBubble)
            }

            // Removing the pending hide first restarts the 4000 ms timer. Each alert therefore
            // gets the full four seconds, even if an earlier hide was still queued.
            ActivityStack.getInstance().getHandler().removeCallbacks(hideBubbleTask)
            ActivityStack.getInstance().getHandler().postDelayed(hideBubbleTask, 4000)
        }
        observe(this, vm.loginEnabled) {
            FileLogger.debug("oskar", "loginEnable observe!!!!$it")
            val btnLogin = binding.btnLogin
            btnLogin.setEnabled(it!!)
        }
        observe(this, vm.phoneFormatted) {
            // Formatted text is written back only while the user is typing in the field. setText
            // resets the cursor, so it is moved to the end. Empty means the text is already
            // formatted (or cleared): writing it back would re-enter this observer without end.
            if (binding.edtPhone.isFocused && StringUtil.hasValue(it)) {
                binding.edtPhone.setText(it)
                binding.edtPhone.invalidate()
                binding.edtPhone.setSelection(binding.edtPhone.length())
            }
        }
        // Fills the phone field with a prefilled number when one is present. The cursor is moved
        // to the end either way.
        observe(this, vm.loginNumber) {
            if (StringUtil.hasValue(it)) {
                binding.edtPhone.setText(it)
            }
            binding.edtPhone.setSelection(binding.edtPhone.length())
        }

        // While the countdown runs, the button state is left to CountDownView. When counting ends,
        // onCountReset applies the same 11-digit rule as updateSendSmsEnabled.
        observe(this, vm.phoneInput) {
            if (!binding.tvSendSms.isCounting()) {
                updateSendSmsEnabled()
            }
        }
        // Unlike phoneFormatted, this writes back without checking focus or emptiness.
        observe(this, vm.phoneLastValid) {
            binding.edtPhone.setText(it)
        }

        // 200 opens the main screen on the health-assistant path and finishes this activity. 10
        // takes the other path, which closes every activity through ActivityStack.finishAll. 25
        // offers to switch to SMS login. Any other code is ignored.
        observe(this, vm.registerResult) {
            when (it) {
                200 -> {
                    startMainActivity(true)
                    finish()
                }
                10 -> {
                    startMainActivity(false)
                }
                25 -> {
                    showNoRegisterDialog()
                }
            }
        }

        // Any emission hides the keyboard, whatever the value.
        observe(this, vm.submitting) { hideSoftInput(this) }
        // Only the inner content view starts a send. The loginStatus observer in setupSmsCountdown
        // then drives the view through loading, countdown or reset.
        binding.tvSendSms.tvContent.setOnClickListener {
            vm.sendSmsCode()
        }
        setupSmsCountdown()
        vm.initState()
    }

    /**
     * Maps loginStatus onto CountDownView. 1 shows loading, 2 starts the countdown and 3 stops it;
     * other values do nothing. The listener restyles the view at each transition and re-checks the
     * phone when the countdown resets.
     */
    private fun setupSmsCountdown() {
        vm.loginStatus.observe(this, Observer { smsState ->
            when (smsState) {
                1 -> {
                    binding.tvSendSms.startLoading()
                }
                // 2: the code was sent, the wait before another starts; 3: sending failed, the
                // button is free again at once.
                2 -> {
                    binding.tvSendSms.startCountDown()
                }
                3 -> {
                    binding.tvSendSms.stopCountDown()
                }
            }
        });
        binding.tvSendSms.setCountStateListener(object  :CountDownView.CountStateListener{
            override fun onTick(countDownView: CountDownView) {

            }

            // During the countdown the view loses its background and its text is drawn in
            // theme_text_color_60.
            override fun onCountStart(countDownView: CountDownView) {
                countDownView.setBackgroundColor(Color.TRANSPARENT)
                countDownView.setTextColor(ResourceUtils.getAppColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color_60))
            }

            // Example: "123 4567 8901" has 11 digits after spaces are removed, so the button is
            // enabled; "123 4567" has 7 and stays disabled. A null phoneInput leaves the view as
            // CountDownView reset it.
            override fun onCountReset(countDownView: CountDownView) {
                val phone: String? = vm.phoneInput.value
                if (phone != null) {
                    val phoneLength = phone.replace(" ", "").length
                    var enableBtn: Boolean = phoneLength == 11
                    countDownView.setEnabled(enableBtn)
                    countDownView.setTextEnable(enableBtn)
                }
            }

            // Loading uses the selector color, so the text follows the view's enabled state.
            override fun onLoadingStart(countDownView: CountDownView) {
                countDownView.setTextColor(ResourceUtils.getAppColor(R.color.selector_login_custom_text_color));
                countDownView.setBackgroundColor(Color.TRANSPARENT)
            }
        })
    }

    /**
     * Only the Weibo flow is forwarded to loginManager. Results that arrive while
     * pendingRegisterType holds another value, or -1, are not passed on.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (pendingRegisterType == EnumRegisterType.WEIBO_REGITSTER.getVal().toInt()) {
            loginManager?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Unregisters from EventBus before super.onDestroy so no event is delivered during teardown.
     * It then re-enables ToggleState, which onCreate turned off.
     */
    override fun onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        ToggleState.getInstance().isEnabled = true
    }

    /**
     * If a login is loading when the screen pauses, it waits 500 ms and shows the background
     * notice only if the app is still in the background then. A quick return to the app shows
     * nothing.
     */
    override fun onPause() {
        super.onPause()
        if (vm.loading.value == true) {
            ActivityStack.getInstance().runDelayed({
                if (ActivityStack.getInstance().isBackground()) {
                    if (!isFinishing)
                        showToast(R.string.monitor_hannel_notify_backgroup_desc)
                }}, 500)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A protocol version change re-runs the consent check, which may show the auth dialog again.
     * The guard skips this for a closing or destroyed activity.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowProtocalNotifyEvent(event: OnlineEvents.ProtocolVersionChangedEvent) {
        if (!isFinishing && !isDestroyed) {
            handleProtocolState()
        }
    }

    /**
     * Activity.onTouchEvent receives only touches no view consumed. A tap on empty space hides the
     * keyboard and consumes the event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        hideSoftInput(this)
        return true
    }

    /**
     * Falls back to a new View when nothing has focus, so a null currentFocus does not throw.
     */
    fun hideSoftInput(activity: Activity) {
        val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    /**
     * Confirming switches the form to SMS mode, where an unregistered number can log in with a
     * code.
     */
    fun showNoRegisterDialog() {
        YesNoDialogs.showYesNoThen(com.fenvatia.haoqing.base.view.R.string.prompt, R.string.no_register_goto_smslogin_tips, R.string.btnYes) {
            switchLoginMode(EnumLogin.LOGIN_SMS)
        }
    }

    /**
     * Returns early when the mode is unchanged, so the field is not cleared on repeated emissions.
     * Otherwise it swaps the button text, the hint, the input type and the length cap, and clears
     * the field so text typed for one mode does not carry into the other. The links that switch
     * mode always show the opposite mode. Example: password mode gives text-password input capped
     * at LENGTH_PASSWORD_MAX, with forget-password shown and the send-code button gone.
     */
    fun switchLoginMode(login: EnumLogin) {
        if (currentLoginType == login) {
            return
        }

        currentLoginType = login

        // Holds the hint text for edtPassword.
        var toastMessage = ""
        binding.tvSendSms.visibility = if (login == EnumLogin.LOGIN_PASSWORD) View.GONE else View.VISIBLE
        binding.btnLogin.text = if (login == EnumLogin.LOGIN_PASSWORD) getString(R.string.guideFirstBtn) else getString(R.string.guideSmsFirstBtn)
        toastMessage = if (login == EnumLogin.LOGIN_PASSWORD) getString(R.string.hint_input_password_14) else getString(R.string.hint_input_sms_code_14)
        val spanedString = SpannableString(toastMessage)
        // dip=true sizes the hint at 14 dp across the whole string, independent of the field's own
        // text size.
        val absSizeSpan = AbsoluteSizeSpan(14, true)
        spanedString.setSpan(absSizeSpan, 0, toastMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.edtPassword.hint = spanedString
        binding.edtPassword.text.clear()

        binding.edtPassword.inputType = if (login == EnumLogin.LOGIN_PASSWORD) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD else InputType.TYPE_CLASS_NUMBER
        val lengthFilter: InputFilter = InputFilter.LengthFilter(LENGTH_PASSWORD_MAX)
        val smsCodeFilter: InputFilter = InputFilter.LengthFilter(LENGTH_SMS_CODE)
        // currentLoginType was already set to login above, so this follows the same mode as the
        // other checks.
        binding.edtPassword.filters = if (currentLoginType == EnumLogin.LOGIN_PASSWORD) arrayOf(lengthFilter) else arrayOf(smsCodeFilter)
        // In password mode the clear icon is left to the clearEnabled observer.
        if (login == EnumLogin.LOGIN_SMS) {
            binding.ivClearPassword.visibility = View.INVISIBLE
        }

        binding.tvForgetPassword.visibility = if (login == EnumLogin.LOGIN_PASSWORD) View.VISIBLE else View.GONE
        binding.tvSelectionSmsCode.visibility = if (login == EnumLogin.LOGIN_PASSWORD) View.VISIBLE else View.GONE
        binding.tvSelectionPassword.visibility = if (login == EnumLogin.LOGIN_PASSWORD) View.GONE else View.VISIBLE
    }

    /**
     * The icons are made visible after 700 ms, and the AnimatorSet's after(delayMs) delays the
     * slide by the same 700 ms. The icons appear and then slide over 200 ms: WeChat left and Weibo
     * right, each by 86 dp converted to pixels, while QQ stays put.
     */
    fun playPlatformIconAnimation() {
        ActivityStack.getInstance().runDelayed({showOtherLoginIcons()}, 700)

        val second: Long = 200;
        val delayMs: Long = 700;
        val distance: Int = DensityUtils.dp2px(BaseApplication.mContext, 86f)

        val objectAnimatorWechat: ObjectAnimator = ObjectAnimator.ofFloat(binding.includeOhterway.ivWechat, "translationX", 0f, 0f - distance)
        objectAnimatorWechat.duration = second
        val objectAnimatorWeibo: ObjectAnimator = ObjectAnimator.ofFloat(binding.includeOhterway.ivWeibo, "translationX", 0f, 0f + distance)
        objectAnimatorWeibo.duration = second

        val animatorSet: AnimatorSet = AnimatorSet();
        // after(long) inserts a delay before this play node, so the two slides start together once
        // it has passed.
        animatorSet.play(objectAnimatorWechat)
            .with(objectAnimatorWeibo)
            .after(delayMs);
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Point the "last used" bubble at the platform used for the previous login
                val loginPlatform = AlertFacade.getLoginedPlatform()
                FileLogger.log("=========loginPlatform$loginPlatform")
                var platformView : View? = null
                if (loginPlatform == EnumRegisterType.WEIXIN_REGITSTER.getVal().toInt()) platformView = binding.includeOhterway.ivWechat
                else if (loginPlatform == EnumRegisterType.QQ_REGITSTER.getVal().toInt()) platformView = binding.includeOhterway.ivQq
                else if (loginPlatform == EnumRegisterType.WEIBO_REGITSTER.getVal().toInt()) platformView = binding.includeOhterway.ivWeibo

                // Only a positive recorded platform that matches one of the three icons gets a
                // bubble. Any other value leaves the container unchanged.
                if (loginPlatform > 0 && platformView != null)
                {
                    LoginTipBubbles.positionBubble(platformView, lastPlatformBubble, true)
                    binding.loginBubbleContainer.addView(lastPlatformBubble)
                }
            }
        })
        animatorSet.start()
    }

    private fun showOtherLoginIcons(){
        binding.includeOhterway.ivQq.visibility = View.VISIBLE
        binding.includeOhterway.ivWechat.visibility = View.VISIBLE
        binding.includeOhterway.ivWeibo.visibility = View.VISIBLE
    }

    /**
     * Its methods are the click targets bound from both layouts in bind.
     */
    inner class LoginClickHandler {

        /**
         * Checks run in order: agreement, then click tracking, then whether the app is installed.
         * Only after all three does it record the pending platform and call doLogin with empty
         * account and password. The QQ and Weibo methods below follow the same order.
         */
        fun loginWithWeixin() {
            if (vm.checkAgreement()) {
                SensorsTracker.getInstance().trackLoginButtonClick();
                if (AppInstallChecker.isWeChatInstalled(applicationContext)) {
                    AlertFacade.setNormalLogin(true)
                    pendingRegisterType = EnumRegisterType.WEIXIN_REGITSTER.getVal().toInt();
                    vm.doLogin("", "", EnumRegisterType.WEIXIN_REGITSTER, true, false)
                } else {
                    showToast(com.fenvatia.haoqing.base.view.R.string.hotgroup_card_share_no_app)
                }
            }
        }

        fun loginWithQq() {
            if (vm.checkAgreement()) {
                SensorsTracker.getInstance().trackLoginButtonClick();
                if (AppInstallChecker.isQqInstalled(applicationContext)) {
                    AlertFacade.setNormalLogin(true)
                    pendingRegisterType = EnumRegisterType.QQ_REGITSTER.getVal().toInt();
                    vm.doLogin("", "", EnumRegisterType.QQ_REGITSTER, true, false)
                } else {
                    showToast(com.fenvatia.haoqing.base.view.R.string.hotgroup_card_share_no_app)
                }
            }
        }

        fun loginWithWeibo() {
            if (vm.checkAgreement()) {
                SensorsTracker.getInstance().trackLoginButtonClick();
                if (AppInstallChecker.isWeiboInstalled(applicationContext)) {
                    AlertFacade.setNormalLogin(true)
                    pendingRegisterType = EnumRegisterType.WEIBO_REGITSTER.getVal().toInt();
                    vm.doLogin("", "", EnumRegisterType.WEIBO_REGITSTER, true, false)
                } else {
                    showToast(com.fenvatia.haoqing.base.view.R.string.hotgroup_card_share_no_app)
                }
            }
        }

        /**
         * The per-user caches, skin, custom pages, services, member status, sport plan state and
         * analytics skin profiles are all reset before the agreement check, so they are cleared
         * even if the user has not agreed. The skin is cleared with the stored uid read at that
         * moment. Only after agreement is the loading dialog shown and the guest user stored.
         */
        fun logoutAndClearData() {
            WeightSettings.COMPANION.session.clear()
            SkinManager.getInstance().clearSkin(UserInfoUtil.getInstance().getStoredUId())
            AppFlags.customPageData = null
            AppFlags.customPageList = null
            AppFlags.customPageInfo = null
            AppFlags.customPagesLoaded = false
            getService(ServiceType.DEFAULT).release()
            PlusMemberService.getRepository().clearMemberStatus()
            WeightSyncController.COMPANION.controller.clearCache()
            PollRepository.getService().clear()

            sportAlert?.clearSportPlanState()

            SensorsTracker.getInstance().setSkinProfile(BaseApplication.mContext.getString(com.fenvatia.haoqing.res.common.R.string.classic_skin))
            SensorsTracker.getInstance().setWaterSkinProfile(BaseApplication.mContext.getString(com.fenvatia.haoqing.res.common.R.string.classic_skin))

            if (vm.checkAgreement()) {
                showLoadDialog(true)

                subscribeUserInfoSync()
            }
        }

        /**
         * The database work runs on the io scheduler, and LoginResultObserver receives the result
         * on the main thread. The guest user is marked for device and cloud sync. It then either
         * updates or keeps the stored row with the same userId, or inserts a new one. Every branch
         * that emits sets the current user and saves its identifiers first.
         */
        fun subscribeUserInfoSync() {
            // Store the guest user locally, creating it or refreshing the stored copy
            io.reactivex.Observable.create<Boolean> { emitter ->

                    var mcurrentUser: UserBase? = UserInfoUtil.createGuestUser()

                    mcurrentUser?.setSyncBle(true)
                    mcurrentUser?.setSyncCloud(true)
                    if (AccountDBManager(getApplicationContext(), 6, arrayOf<Any?>(mcurrentUser?.userId))
                            .isExist(UserBase::class.java)
                    ) {
                        val queryUser = AccountDBManager(
                            getApplicationContext(),
                            1,
                            arrayOf<Any?>(mcurrentUser?.userId)
                        ).queryOne(UserBase::class.java)
                        // The guest takes the stored row's id, so the later setId on queryUser
                        // keeps that row's id and update writes to it.
                        mcurrentUser?.setId(queryUser.id)
                        // The stored copy is overwritten only when it differs and the new guest
                        // user has a later updateTime. If the stored copy is equal or newer,
                        // it is kept and becomes the current user.
                        var updated = false
                        // Example: stored updateTime 100 and guest 200, with the two differing,
                        // means the fields are copied into the stored row and updated. Stored 200
                        // and guest 100, or two equal users, falls through to the !updated branch
                        // and keeps the stored row.
                        if (queryUser.compareTo(mcurrentUser) != 0) {
                            if (mcurrentUser != null && mcurrentUser.updateTime > queryUser.updateTime) {
                                queryUser.setAvatarUrl(mcurrentUser.avatarUrl)
                                queryUser.setBasisWeight(mcurrentUser.basisWeight)
                                queryUser.setBirthday(mcurrentUser.birthday)
                                queryUser.setDescription(mcurrentUser.description)
                                queryUser.setFirstFat(mcurrentUser.firstFat)
                                queryUser.setHeight(mcurrentUser.height)
                                queryUser.setId(mcurrentUser.id)
                                queryUser.setIndexImgUrl(mcurrentUser.indexImgUrl)
                                queryUser.setRealName(mcurrentUser.realName)
                                queryUser.setSex(mcurrentUser.sex)
                                queryUser.setUnit(mcurrentUser.unit)
                                queryUser.setUpdateTime(mcurrentUser.updateTime)
                                queryUser.setCreateTime(mcurrentUser.createTime)
                                queryUser.setIsSetPassword(mcurrentUser.isSetPassword)

                                // The database row is written first, then the in-memory current
                                // user, then the persisted identifiers, all before the single
                                // emission.
                                AccountDBManager(getApplicationContext()).update(queryUser)
                                UserInfoUtil.getInstance().setCurrentUser(queryUser)
                                FileLogger.error("lena", "getUserInfoChanged saveCurrentUser =  $mcurrentUser")
                                UserInfoUtil.getInstance().saveCurrentUser(
                                    mcurrentUser.userId, mcurrentUser.getPUId(),
                                    mcurrentUser.userName,
                                    mcurrentUser.realName, mcurrentUser.unit.toInt()
                                )
                                emitter.onNext(true)
                                emitter.onComplete()
                                updated = true
                            }
                        }
                        if (!updated) {
                            UserInfoUtil.getInstance().setCurrentUser(queryUser)
                            UserInfoUtil.getInstance().saveCurrentUser(
                                queryUser.userId, queryUser.getPUId(),
                                queryUser.userName,
                                queryUser.realName, queryUser.unit.toInt()
                            )
                            emitter.onNext(true)
                            emitter.onComplete()
                        }
                    } else {
                        // With no stored row, the guest is inserted. The current user is set only
                        // when create reports a positive result.
                        if (AccountDBManager(getApplicationContext()).create(mcurrentUser) > 0) {
                            UserInfoUtil.getInstance().setCurrentUser(mcurrentUser)
                            UserInfoUtil.getInstance()
                                .saveCurrentUser(
                                    mcurrentUser!!.userId,
                                    mcurrentUser!!.getPUId(),
                                    mcurrentUser!!.userName,
                                    mcurrentUser!!.realName,
                                    mcurrentUser!!.unit.toInt(), )

                            FileLogger.error("lena", "getUserInfoChanged create  =  $mcurrentUser")
                            emitter.onNext(true)
                            emitter.onComplete()
                        }
                    }
            }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(LoginResultObserver(applicationContext))
        }

        fun toggleServiceCheckbox() {
            binding.loginServiceCheckbox.setChecked(!binding.loginServiceCheckbox.isChecked)
        }


    }

    /**
     * Only a true value acts: it clears loading, posts the refresh event and leaves for the main
     * screen. The event is posted sticky, so a subscriber that registers after this activity
     * finishes still receives the latest one.
     */
    private inner class LoginResultObserver(context: Context)
        : SimpleDisposableObserver<Boolean>(context) {

        override fun onError(e: Throwable) {
        }

        override fun onNext(success: Boolean) {
            if (success) {
                vm.loading.setValue(false)
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(AppEvents.HealthAskRefreshEvent(false))

                startMainActivity(true)
                finish()
            }
        }
    }

    /**
     * Informational only; the confirm action is an empty lambda.
     */
    fun showLoginFailedDialog() {
        YesNoDialogs.showYesNoThen(
            R.string.login_user_failed_title,
            R.string.login_user_failed_desc,
            R.string.btnYes,
            {})
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its own buttons. Agreeing runs the
     * same one-time initialization as the consent path. The scenario comes from
     * AlertFacade.getAlertRepeatMode and is passed through to the dialog.
     */
    fun showAuthDialog(scenario: Int) {
        if (isFinishing || isDestroyed || authDialogShowing) return
        authDialogShowing = true

        val dialog = PrivacyAuthDialog()
        dialog.setCancelable(false)
        dialog.setDismissListener { authDialogShowing = false }
        dialog.setListener(scenario, object : PrivacyAuthDialog.AgreeListener {
            override fun onAgree() {
                onLoginSucceeded()
            }

            override fun onDismiss() {}
        })
        dialog.show(supportFragmentManager, "AuthDialogFragment")
    }

    fun onLoginSucceeded() {
        if (loginDone) return
        ELoginHelper.initSdk(applicationContext)

        val accountService = AccountService(this)
        accountService.fetchPublicKey()

        onlineModel?.initialize()

        AdParamsHelper.PlacementHolder.init(this)

        ThirdPartySdkInit.initShareSdks(applicationContext)

        SensorsAnalytics.initSensors(applicationContext)

        CrashReporter.initCrashReport(applicationContext)

        loginDone = true

        // The E-login pre-login runs only when E-login is enabled and isFirstLaunch is still true.
        // Clearing the flag before starting keeps it from running again for later calls.
        if (ELoginHelper.isEloginEnabled(this)) {
            if (BaseApplication.isFirstLaunch) {
                BaseApplication.isFirstLaunch = false
                ELoginHelper.getInstance().startLoginWithPreLogin(this, 1)
            }
        }

        RunStepCallback.INSTANCE.getTService().init(BaseApplication.mContext)
    }

    /**
     * Three cases. Consent given and the alert slot for this scenario inactive calls
     * onLoginSucceeded directly. Consent given with the slot active shows the dialog. No consent
     * turns off collection auth and then shows the dialog.
     */
    private fun handleProtocolState() {
        val scenario = AlertFacade.getAlertRepeatMode()
        val privacyConsent = UserDataFacade.isPrivacyConsent()
        if (!privacyConsent)
            // When privacyConsent is false, the session is marked logged out and the auth dialog is
            // always shown.
            LoginSession.gateOf().setCollectionAuth(false)
        // Skipping the dialog requires both privacyConsent and an inactive alert slot for this
        // scenario.
        if (privacyConsent && !AlertFacade.isAlertSlotActive(scenario)) {
            onLoginSucceeded()
        } else {
            // The dialog is not shown on a closing activity; showAuthDialog also checks
            // isDestroyed and the showing flag.
            if (isFinishing) return
            showAuthDialog(scenario)
        }
    }

    /**
     * Launch types 2, 3, 5 and 6 log out of the mall service. On both paths they also put
     * isCheckDialog and key_tab_to 13 into the bundle. Only the health-assistant path adds
     * key_isNeedReload, fetches alarms and marks the user logged in. The other path finishes every
     * activity in ActivityStack before opening the main screen.
     */
    fun startMainActivity(isHealthAssistant: Boolean) {
        if (fromType == 2 || fromType == 5 || fromType == 3 || fromType == 6) {
            MallUserService.getReport().logout()

        }
        if (isHealthAssistant) {
            FileLogger.error("lena", "loginSucc startMainActivity ")
            // Only launch type 1 records the alert slot state, keyed by the app's version code.
            if (fromType == 1) AlertFacade.setAlertSlotState(AndroidUtils.getVersionCode(BaseApplication.mContext), true)
            if (UserInfoUtil.getInstance().getStoredUId() != 199999999)
                AlertService().fetchAlarms(this, UserInfoUtil.getInstance().getEffectiveUId())

            val bundle = Bundle()
            bundle.putBoolean("key_isNeedReload", true)
            if (fromType == 2 || fromType == 5 || fromType == 3 || fromType == 6) {
                bundle.putBoolean("isCheckDialog", true)
                bundle.putInt("key_tab_to", 13)
            }
            AppRouter.openMainWithFlagsAndBundle(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, bundle)
            UserInfoUtil.getInstance().setLoggedIn(this.applicationContext, true)
        } else {
            ActivityStack.getInstance().finishAll()
            val bundle = Bundle()
            if (fromType == 2 || fromType == 5 || fromType == 3 || fromType == 6) {
                bundle.putBoolean("isCheckDialog", true)
                bundle.putInt("key_tab_to", 13)
            }
            AppRouter.openMainWithFlagsAndBundle(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, bundle)
        }
    }

    /**
     * Characters 0 to 4 and 7 to 11 of the resource string become underlined links in the theme
     * text color. LinkMovementMethod is what lets the TextView send taps to ClickableSpan. The
     * ranges are fixed, so a string shorter than 11 characters makes setSpan throw
     * IndexOutOfBoundsException, which is caught and printed, and the text is then never set.
     */
    private fun setupAgreementText(view: TextView) {
        var agreementColor : Int = 0
        agreementColor = getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color)
        try {
            val text: String = getString(R.string.guideRegTipAgreeRegisterDesc)
            val span = SpannableStringBuilder(text)
            span.setSpan(null, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(AgreementSpan(agreementColor), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(null, 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(PrivacySpan(agreementColor), 7, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            view.text = span
            view.setHighlightColor(Color.parseColor("#ffffffff"))
            view.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: "123 4567 8901" becomes 11 characters once spaces are removed, so sending is
     * enabled; a null or shorter value disables it.
     */
    fun updateSendSmsEnabled() {
        val phone = vm.phoneInput.value ?: ""
        val phoneTrimmed = phone.replace(" ", "").length
        val enable = phoneTrimmed == 11
        binding.tvSendSms.setEnabled(enable)
        binding.tvSendSms.setTextEnable(enable)
    }

    /**
     * Opens the agreement page in the app's web view with type 0. updateDrawState replaces the
     * default link color with the given color and keeps the underline.
     */
    private class AgreementSpan(private val color: Int) : ClickableSpan() {
        override fun onClick(view: View) {
            val context: Context = view.context
            WebViewNavigator.openMainWithType(context, "https://www.scaleapp.example/others/agreement/", 0)
        }

        override fun updateDrawState(ps: TextPaint) {
            ps.isUnderlineText = true
            ps.color = color
        }
    }

    /**
     * Same as AgreementSpan, but for the privacy page.
     */
    private class PrivacySpan(private val color: Int) : ClickableSpan() {
        override fun onClick(view: View) {
            val context: Context = view.context
            WebViewNavigator.openMainWithType(context, "https://www.scaleapp.example/others/privacy/", 0)
        }

        override fun updateDrawState(ps: TextPaint) {
            ps.isUnderlineText = true
            ps.color = color
        }
    }

    /**
     * Default handling runs first. For fromType 1 the activity is then finished explicitly whether
     * or not it came from E-login.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        if (fromType == 1) {
            if(fromELogin){
                finish()
            }else {
                finish()

            }
        }
    }

    companion object {
        val TAG: String = LoginMvvmActivity::class.java.name

        /**
         * Only the launch type is passed. isFromELogin is absent, so the new activity reads it as
         * false.
         */
        fun start(context: Context, fromType: Int) {
            val intent = Intent(context, LoginMvvmActivity::class.java)
            intent.putExtra("key_from_type", fromType)
            context.startActivity(intent)
        }
    }
}
