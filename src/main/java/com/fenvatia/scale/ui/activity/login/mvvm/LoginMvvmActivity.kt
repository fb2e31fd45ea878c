/*
 * Drives a login screen that offers phone login by SMS code or password, QQ, WeChat and Weibo
 * login, and a visitor entry. Screen state reaches it through vm's streams, which onCreate
 * observes. onCreate builds the bubbles, starts in SMS mode, animates the third-party icons, sets
 * up the agreement links and runs the authorization check, which can start the one-time service
 * initialisation; vm.loadInitialData runs last, after every observer is attached.
 * LoginClickListener is bound to both layouts in bind() and either hands clicks to vm or, on the
 * visitor path, stores the current user off the main thread before opening the main screen.
 * fromType comes from the "isFrom" extra and chooses the extras and cleanup that startMainActivity
 * applies, while the pause, resume and destroy callbacks start and stop MonitorService around an
 * in-flight login.
 */
package com.fenvatia.scale.ui.activity.login.mvvm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.app.youzan.YouzanHelper
import com.fenvatia.scale.common.ContextSubscriber
import com.fenvatia.scale.common.CurrentUserHelper
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.common.EnumRegisterType
import app.util7.ResourceUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.component.DialogHelper
import com.fenvatia.scale.databinding.ActivityMvvmLoginBinding
import com.fenvatia.scale.logic.bean.UserBase
import com.fenvatia.scale.logic.httpmanager.HttpInitHelper
import com.fenvatia.scale.logic.login.AccountLogicManager
import com.fenvatia.scale.logic.sensors.SensorsInitHelper
import com.fenvatia.scale.logic.sensors.SensorsManager
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.login.LoginBubbleHelper
import com.fenvatia.scale.ui.activity.login.MonitorService
import com.fenvatia.scale.ui.activity.login.detui.DetuiGuideHelper
import com.fenvatia.scale.ui.activity.login.detui.DetuiInitHelper
import com.fenvatia.scale.ui.activity.main.NewMainActivity
import com.fenvatia.scale.ui.activity.main.presenter.NewMainConstant
import com.fenvatia.scale.ui.activity.messagepush.notify.NotifyHelper
import com.fenvatia.scale.ui.base.mvvm.BaseMvvmDataBindingActivity
import com.fenvatia.scale.ui.dialog.AuthDialogFragment
import com.fenvatia.scale.ui.view.BubbleLayout
import com.fenvatia.scale.ui.view.CountDownView
import com.fenvatia.skin.lib.SkinManager
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import org.greenrobot.eventbus.EventBus

import unnamed.AlarmContentStore
import unnamed.AnalyticsTracker
import appcontext.AppContextHolder
import unnamed.AppInitHelper
import unnamed.AppPreferences
import unnamed.DatabaseHelper
import unnamed.EventMessages
import unnamed.HuaweiHealthChecker
import unnamed.IoScheduler
import unnamed.LoginLogic
import unnamed.LoginTaskHelper
import logging.Logger
import unnamed.MainScheduler

class LoginMvvmActivity : BaseMvvmDataBindingActivity<LoginViewModel, ActivityMvvmLoginBinding>() {

    /**
     * Set from the "isFromELogin" extra. When true, onCreate neither shows the failed-login dialog
     * nor hides the back icon.
     */
    private var fromELogin = false
    /**
     * Reminder bubble beside the service checkbox. onCreate creates it, the observer recreates it
     * if it is null, and hidePrivacyBubbleTask hides it.
     */
    private var privacyBubble: BubbleLayout? = null
    /**
     * Bubble that marks the last-used third-party platform. It is attached only after the icon
     * animation ends.
     */
    private var loginPlatformBubble: BubbleLayout? = null
    /**
     * Makes initAppServices run its initialisation once per activity instance, whether it is
     * reached from checkAuthorization or from the auth dialog's confirm.
     */
    private var clientInitDone = false
    /**
     * Null until the first switchLoginMode call. switchLoginMode compares against it to skip
     * repeat work, and the password-clear observer reads it.
     */
    private var loginMode: EnumLogin? = null
    /**
     * Launch source, one of the companion FORM_TYPE/FROM_TYPE values. It stays FORM_TYPE_DEFAULT
     * until onCreate reads the intent.
     */
    private var fromType = FORM_TYPE_DEFAULT
    private val passwordMaxLength = 16
    /**
     * Length filter for SMS mode, also returned by getLENGTH_SMS_CODE.
     */
    private val smsCodeLength = 6
    /**
     * Held as a single Runnable instance so that removeCallbacks can cancel a pending hide before
     * a new one is posted.
     */
    private val hidePrivacyBubbleTask = Runnable { hidePrivacyBubble() }
    /**
     * Stays -1 until a third-party button is tapped, then holds that EnumRegisterType value for
     * onActivityResult to check.
     */
    private var thirdPartyType = -1

    /**
     * Bound as the click handler of both the main layout and the other-way include. Every login
     * handler checks vm.canClickLogin() before it acts.
     */
    inner class LoginClickListener {

        /**
         * Runs saveUserInfo on the IO scheduler and handles its result on the main thread. On
         * success it clears loading, posts LoginStateEvent(false), opens the main screen as a
         * login and finishes; on error it clears loading and shows the failure toast.
         */
        private fun saveUserInfoAsync() {
            val activity = this@LoginMvvmActivity
            Observable.create<Boolean> { emitter ->
                saveUserInfo(activity, emitter)
            }.subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(object : ContextSubscriber<Boolean>(activity.applicationContext) {
                    // saveUserInfo only ever emits true, so the false branch here is never taken
                    // in the shown flow.
                    fun handleLoginResult(emitter: Boolean) {
                        if (emitter) {
                            val owner = activity
                            owner.vm.loadingState().q(false)
                            EventBus.getDefault().post(EventMessages.LoginStateEvent(false))
                            owner.startMainActivity(true)
                            owner.finish()
                        }
                    }

                    override fun onNext(t: Boolean) {
                        handleLoginResult(t)
                    }

                    // An exception thrown inside saveUserInfo reaches this method through
                    // Observable.create, so a database failure ends in the toast.
                    override fun onError(e: Throwable) {
                        activity.vm.loadingState().q(false)
                        activity.showToast(R.string.login_user_failed_desc)
                    }
                })
        }

        /**
         * Emits true after a row is written or when the stored row is already current. A failed
         * insert returns with nothing emitted, so handleLoginResult never runs for that click.
         */
        private fun saveUserInfo(activity: LoginMvvmActivity, emitter: ObservableEmitter<Boolean>) {
            val userBase = CurrentUserHelper.getUser()
            // Marks the user for both BLE and cloud sync before either the update path or the
            // insert path stores it.
            userBase.setSyncBle(true)
            userBase.setSyncCloud(true)
            val userArg = arrayOf<Any>(userBase.userId)
            // The existence check is keyed on the userId and decides between updating the stored
            // row and inserting a new one.
            val dbHelper = DatabaseHelper(activity.applicationContext, 6, userArg)
            if (dbHelper.isExist(UserBase::class.java)) {
                val queryHelper = DatabaseHelper(activity.applicationContext, 1, arrayOf<Any>(userBase.userId))
                val dbUser = queryHelper.queryOne(UserBase::class.java)
                // Copies the stored row id onto the fetched user, so the comparison and the copy
                // below refer to the same row.
                userBase.setId(dbUser.getId())
                // Only overwrite the stored user when the fetched one differs and is newer
                if (dbUser.compareTo(userBase) == 0 || userBase.getUpdateTime() <= dbUser.getUpdateTime()) {
                    emitter.onNext(true)
                    emitter.onComplete()
                    return
                }
                // Only the listed profile fields are copied onto the stored row, so any other
                // columns keep their stored values.
                dbUser.setAvatarUrl(userBase.getAvatarUrl())
                dbUser.setBasisWeight(userBase.getBasisWeight())
                dbUser.setBirthday(userBase.getBirthday())
                dbUser.setDescription(userBase.getDescription())
                dbUser.setFirstFat(userBase.getFirstFat())
                dbUser.setHeight(userBase.getHeight())
                dbUser.setId(userBase.getId())
                dbUser.setIndexImgUrl(userBase.getIndexImgUrl())
                dbUser.setRealName(userBase.getRealName())
                dbUser.setSex(userBase.getSex())
                dbUser.setUnit(userBase.getUnit())
                dbUser.setUpdateTime(userBase.getUpdateTime())
                dbUser.setCreateTime(userBase.getCreateTime())
                dbUser.setIsSetPassword(userBase.getIsSetPassword())
                DatabaseHelper(activity.applicationContext).update(dbUser)
                // UserManager is first given the updated stored row, then has its identity fields
                // refreshed from the fetched user.
                UserManager.getInstance().saveCurrentUser(dbUser)
                Logger.logEvent("devlog", "getUserInfoChanged saveCurrentUser =  $userBase")
                UserManager.getInstance().updateCurrentUser(
                    userBase.getUserId(),
                    userBase.getPUId(),
                    userBase.getUserName(),
                    userBase.getRealName(),
                    userBase.getUnit()
                )
                emitter.onNext(true)
                emitter.onComplete()
                return
            }
            // No row exists yet for this userId. A create result above zero counts as success and
            // updates UserManager the same way as the update path.
            val createResult = DatabaseHelper(activity.applicationContext).create(userBase)
            if (createResult > 0) {
                UserManager.getInstance().saveCurrentUser(userBase)
                UserManager.getInstance().updateCurrentUser(
                    userBase.getUserId(),
                    userBase.getPUId(),
                    userBase.getUserName(),
                    userBase.getRealName(),
                    userBase.getUnit()
                )
                Logger.logEvent("devlog", "getUserInfoChanged create  =  $userBase")
                emitter.onNext(true)
                emitter.onComplete()
            }
        }

        fun toggleServiceCheckbox() {
            // Inverts the checked state of the service-terms checkbox.
            binding.loginServiceCheckbox.setChecked(!binding.loginServiceCheckbox.isChecked())
        }

        /**
         * QQ, WeChat and Weibo share this shape: track the click, check the app is installed, flag
         * third-party login, record the type for onActivityResult, then call vm.thirdPartyLogin
         * with empty strings. A missing app only shows a toast.
         */
        fun onQqLoginClick() {
            if (vm.canClickLogin()) {
                SensorsTracker.getInstance().trackLoginClick()
                if (HuaweiHealthChecker.isQqInstalled(applicationContext)) {
                    AnalyticsTracker.trackEvent("c_login_qq")
                    AlarmContentStore.setThirdPartyLogin(true)
                    thirdPartyType = EnumRegisterType.QQ_REGITSTER.getVal()
                    vm.thirdPartyLogin("", "", EnumRegisterType.QQ_REGITSTER, true, false)
                } else {
                    showToast(R.string.hotgroup_card_share_no_app)
                }
            }
        }

        /**
         * The skin reset, notification clearing and skin tracking run before the canClickLogin
         * check, so they happen even when the click is refused.
         */
        fun onVisitorLoginClick() {
            SkinManager.getInstance().setSkin(UserManager.getInstance().getUserId(), "")
            NotifyHelper.clearAll()
            SensorsTracker.getInstance().trackSkinChange(MainApplication.mContext.getString(R.string.classic_skin))
            if (vm.canClickLogin()) {
                // The loading dialog shown here is cleared through loadingState in the subscriber
                // of saveUserInfoAsync.
                showLoadDialog(true)
                saveUserInfoAsync()
            }
        }

        fun onWeChatLoginClick() {
            if (vm.canClickLogin()) {
                SensorsTracker.getInstance().trackLoginClick()
                if (HuaweiHealthChecker.isWeixinInstalled(applicationContext)) {
                    AnalyticsTracker.trackEvent("c_login_weixin")
                    AlarmContentStore.setThirdPartyLogin(true)
                    thirdPartyType = EnumRegisterType.WEIXIN_REGITSTER.getVal()
                    vm.thirdPartyLogin("", "", EnumRegisterType.WEIXIN_REGITSTER, true, false)
                } else {
                    showToast(R.string.hotgroup_card_share_no_app)
                }
            }
        }

        fun onWeiboLoginClick() {
            if (vm.canClickLogin()) {
                SensorsTracker.getInstance().trackLoginClick()
                if (HuaweiHealthChecker.isWeiboInstalled(applicationContext)) {
                    AnalyticsTracker.trackEvent("c_login_weibo")
                    AlarmContentStore.setThirdPartyLogin(true)
                    thirdPartyType = EnumRegisterType.WEIBO_REGITSTER.getVal()
                    vm.thirdPartyLogin("", "", EnumRegisterType.WEIBO_REGITSTER, true, false)
                } else {
                    showToast(R.string.hotgroup_card_share_no_app)
                }
            }
        }
    }

    /**
     * Exposes smsCodeLength (6) to callers.
     */
    fun getLENGTH_SMS_CODE(): Int {
        return smsCodeLength
    }

    /**
     * Shown from onCreate when the screen is launched with FORM_TYPE_USER_CHANGE_FAIL and not from
     * the e-login flow.
     */
    private fun showLoginFailedDialog() {
        DialogHelper.showConfirmDialog(
            R.string.login_user_failed_title,
            R.string.login_user_failed_desc,
            R.string.btnYes
        ) { onLoginFailedConfirm() }
    }

    private fun onLoginFailedConfirm() {
    }

    /**
     * Confirm action of the not-registered dialog.
     */
    private fun switchToSmsLogin() {
        switchLoginMode(EnumLogin.LOGIN_SMS)
    }

    /**
     * Makes the three icons visible after 700 ms. With the same delay, WeChat slides left and
     * Weibo slides right by 86 dp over 200 ms each, spreading the row out. When the set ends, the
     * last-used platform gets the bubble.
     */
    private fun animateThirdPartyIcons() {
        ActivityStack.getInstance().postDelayed({ showThirdPartyIcons() }, 700L)
        val offset = DensityUtil.dip2px(MainApplication.mContext, 86.0f)
        val wechatAnim = ObjectAnimator.ofFloat(
            binding.includeOhterway.ivWechat,
            "translationX",
            0.0f,
            (-offset).toFloat()
        )
        wechatAnim.duration = 200L
        val weiboAnim = ObjectAnimator.ofFloat(
            binding.includeOhterway.ivWeibo,
            "translationX",
            0.0f,
            offset.toFloat()
        )
        weiboAnim.duration = 200L
        val animatorSet = AnimatorSet()
        // after(700L) matches the 700 ms post above, so the slide starts about when the icons
        // appear.
        animatorSet.play(wechatAnim).with(weiboAnim).after(700L)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                val platform = AlarmContentStore.getLastLoginPlatform()
                Logger.log("=========loginPlatform$platform")
                var targetView: ImageView? = null
                // A stored platform of zero or below, or one that matches none of the three types,
                // leaves targetView null, and no bubble is shown.
                if (platform > 0) {
                    if (platform == EnumRegisterType.WEIXIN_REGITSTER.getVal()) {
                        targetView = binding.includeOhterway.ivWechat
                    } else if (platform == EnumRegisterType.QQ_REGITSTER.getVal()) {
                        targetView = binding.includeOhterway.ivQq
                    } else if (platform == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
                        targetView = binding.includeOhterway.ivWeibo
                    }
                }
                if (platform > 0 && targetView != null) {
                    LoginBubbleHelper.showBubble(targetView, loginPlatformBubble, true)
                    binding.loginBubbleContainer.addView(loginPlatformBubble)
                }
            }
        })
        animatorSet.start()
    }

    private fun showThirdPartyIcons() {
        binding.includeOhterway.ivQq.visibility = View.VISIBLE
        binding.includeOhterway.ivWechat.visibility = View.VISIBLE
        binding.includeOhterway.ivWeibo.visibility = View.VISIBLE
    }

    /**
     * The non-cancelable auth dialog is shown when privacy is not yet agreed, or when isAuthDone
     * reports true for the stored type, and is skipped if the activity is finishing. Otherwise
     * services are initialised at once. On the dialog path, services start only from its
     * onConfirm.
     */
    private fun checkAuthorization() {
        val authType = AlarmContentStore.getAuthType()
        if (!AppPreferences.isPrivacyAgreed() || AlarmContentStore.isAuthDone(authType)) {
            if (isFinishing) return
            showAuthDialog(authType)
        } else {
            initAppServices()
        }
    }

    /**
     * Runs 4 s after the privacy bubble is shown. The finishing check keeps it from touching the
     * view of a closing activity.
     */
    private fun hidePrivacyBubble() {
        if (!isFinishing) {
            privacyBubble?.visibility = View.GONE
        }
    }

    /**
     * Links vm's SMS count state to applySmsCountState and styles the countdown view. On reset,
     * the button is enabled only for a 13-character phone value, and a null value leaves it
     * unchanged.
     */
    private fun setupSmsCountdown() {
        vm.smsCountState().j(this) { state -> applySmsCountState(state) }
        binding.tvSendSms.setCountStateListener(object : CountDownView.CountDownListener {
            override fun onCountStart(countDownView: CountDownView) {
                countDownView.setBackgroundColor(0)
                countDownView.setTextColor(ResourceUtils.getColor(R.color.menstrual_desc_color_60))
            }

            override fun onDisabled(countDownView: CountDownView) {
                countDownView.setTextColor(
                    ResourceUtils.getColor(R.color.selector_login_custom_text_color)
                )
                countDownView.setBackgroundColor(0)
            }

            override fun onReset(countDownView: CountDownView) {
                val phoneNumber = vm.phoneNumber().f()
                if (phoneNumber != null) {
                    val isValid = phoneNumber.length == 13
                    countDownView.setEnabled(isValid)
                    countDownView.setTextEnable(isValid)
                }
            }

            override fun onTick(countDownView: CountDownView) {
            }
        })
    }

    /**
     * State 1 shows loading, 2 starts the countdown and 3 stops it; any other value, including
     * null, does nothing.
     */
    private fun applySmsCountState(state: Int?) {
        if (state == 1) {
            binding.tvSendSms.showLoading()
        } else if (state == 2) {
            binding.tvSendSms.startCountDown()
        } else if (state == 3) {
            binding.tvSendSms.stopCountDown()
        }
    }

    /**
     * Runs the SDK and helper initialisations in order, once, and then sets clientInitDone. The
     * guide is shown only while MainApplication.isFirstLaunch is true, and that flag is cleared
     * here, so the guide appears once per process.
     */
    private fun initAppServices() {
        if (!clientInitDone) {
            DetuiInitHelper.init(applicationContext)
            LoginLogic(this).start()
            HttpInitHelper().init()
            AnalyticsTracker.init(applicationContext)
            SensorsInitHelper.init(applicationContext)
            AppInitHelper.init(applicationContext)
            clientInitDone = true
            if (DetuiGuideHelper.shouldShow(this) && MainApplication.isFirstLaunch) {
                MainApplication.isFirstLaunch = false
                DetuiGuideHelper.getInstance(applicationContext).show(this, 1)
            }
        }
    }

    /**
     * Back-arrow handler: performs back, then reports the click to the auto-track helper.
     */
    private fun onTitleBackClick(v: View) {
        onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Send-SMS handler. The countdown display follows from vm's count state, not from this method.
     */
    private fun onSendSmsClick(v: View) {
        vm.sendSmsCode()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Posted 500 ms after onPause during an in-flight login. It toasts only if the app is still in
     * the background and this activity is alive.
     */
    private fun showBackgroundNotifyToast() {
        if (ActivityStack.getInstance().isInBackground && !isFinishing) {
            showToast(R.string.monitor_hannel_notify_backgroup_desc)
        }
    }

    /**
     * Shown as non-cancelable. onConfirm is the path that reaches initAppServices.
     */
    private fun showAuthDialog(type: Int) {
        val dialog = AuthDialogFragment()
        dialog.show(supportFragmentManager, "AuthDialogFragment")
        dialog.setCancelable(false)
        dialog.setAuthCallback(type, object : AuthDialogFragment.AuthCallback {
            override fun onDismiss() {
            }

            override fun onConfirm() {
                initAppServices()
            }
        })
    }

    /**
     * Shown for login result code 25. Confirming switches the form to SMS login.
     */
    private fun showNoReigsterDialog() {
        DialogHelper.showConfirmDialog(
            R.string.health_sign_in_tips_title,
            R.string.no_register_goto_smslogin_tips,
            R.string.btnYes
        ) { switchToSmsLogin() }
    }

    /**
     * Sets the button label, hint, input type, length limit and link visibility for the given
     * mode. A call with the mode already set returns early and leaves the field untouched. For
     * example, switching to LOGIN_SMS shows send-SMS, limits input to 6 characters, hides the
     * clear icon and forgot link, and shows the password link.
     */
    private fun switchLoginMode(mode: EnumLogin) {
        if (loginMode == mode) return
        loginMode = mode
        binding.tvSendSms.visibility = if (mode == EnumLogin.LOGIN_PASSWORD) View.GONE else View.VISIBLE
        binding.btnLogin.setText(if (mode == EnumLogin.LOGIN_PASSWORD) R.string.guideFirstBtn else R.string.guideSmsFirstBtn)
        val hintText = getString(if (mode == EnumLogin.LOGIN_PASSWORD) R.string.hint_input_password_14 else R.string.hint_input_sms_code_14)
        val hintString = SpannableString(hintText)
        // The true argument makes 14 a dip size rather than pixels.
        hintString.setSpan(AbsoluteSizeSpan(14, true), 0, hintText.length, 33)
        binding.edtPassword.setHint(hintString)
        // The field is emptied on every real switch, so text typed in one mode never carries over
        // to the other.
        binding.edtPassword.text.clear()
        // 129: text password, 2: number
        binding.edtPassword.setInputType(if (mode == EnumLogin.LOGIN_PASSWORD) 129 else 2)
        // loginMode already equals mode at this point, so the filter follows the new mode.
        binding.edtPassword.filters = arrayOf(
            if (loginMode == EnumLogin.LOGIN_PASSWORD) InputFilter.LengthFilter(passwordMaxLength)
            else InputFilter.LengthFilter(smsCodeLength)
        )
        if (mode == EnumLogin.LOGIN_SMS) {
            binding.ivClearPassword.visibility = View.INVISIBLE
        }
        binding.tvForgetPassword.visibility = if (mode == EnumLogin.LOGIN_PASSWORD) View.VISIBLE else View.GONE
        binding.tvSelectionSmsCode.visibility = if (mode == EnumLogin.LOGIN_PASSWORD) View.VISIBLE else View.GONE
        binding.tvSelectionPassword.visibility = if (mode == EnumLogin.LOGIN_PASSWORD) View.GONE else View.VISIBLE
    }

    /**
     * Makes characters 0–4 and 7–11 of guideRegTipAgreeRegisterDesc clickable links to the
     * agreement and privacy pages, underlined in menstrual_text_color. The ranges are fixed
     * positions, so every translation of that string must place its link words there. An exception
     * while building the text is caught and printed.
     */
    private fun setupAgreementText(agreementTextView: TextView) {
        val linkColor = resources.getColor(R.color.menstrual_text_color)
        try {
            val spannable = SpannableStringBuilder()
            spannable.append(getString(R.string.guideRegTipAgreeRegisterDesc))
            spannable.setSpan(null, 0, 4, 17)
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        DensityUtil2.openWebPage(
                            ActivityStack.getInstance().getCurrentActivity(),
                            "https://www.scale-app.example/others/agreement/",
                            0
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                        ds.color = linkColor
                    }
                },
                0, 4, 17
            )
            spannable.setSpan(null, 7, 11, 17)
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        DensityUtil2.openWebPage(
                            ActivityStack.getInstance().getCurrentActivity(),
                            "https://www.scale-app.example/others/privacy/",
                            0
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = true
                        ds.color = linkColor
                    }
                },
                7, 11, 17
            )
            agreementTextView.text = spannable
            agreementTextView.highlightColor = Color.parseColor("#ffffffff")
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            agreementTextView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Send-SMS is enabled only when the phone value is exactly 13 characters; a null value
     * disables it.
     */
    private fun updateSendSmsEnabled() {
        val phoneNumber = vm.phoneNumber().f()
        var enabled = phoneNumber != null && phoneNumber.length == 13
        binding.tvSendSms.isEnabled = enabled
        binding.tvSendSms.setTextEnable(enabled)
    }

    /**
     * One LoginClickListener instance serves both the main layout and the included other-way
     * layout.
     */
    override fun bind() {
        binding.viewModel = vm
        val clickListener = LoginClickListener()
        binding.click = clickListener
        binding.includeOhterway.click = clickListener
    }

    /**
     * Only after the Weibo button is activity results passed on to AccountLogicManager; QQ and
     * WeChat results are not passed on here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (thirdPartyType == EnumRegisterType.WEIBO_REGITSTER.getVal()) {
            AccountLogicManager.getInstance().onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * After the default back handling, a screen launched with FORM_TYPE_DEFAULT also calls finish;
     * other sources rely on super alone.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (fromType == FORM_TYPE_DEFAULT) {
            if (fromELogin) {
                finish()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyStatusBarStyle(this, true)
        // Set to false here and to true in onDestroy.
        SensorsManager.getInstance().setInLogin(false)
        val loginPlatformText = getString(R.string.login_last_platform)
        loginPlatformBubble = LoginBubbleHelper.createBubble(this, loginPlatformText, true)
        val privacyText = getString(R.string.elogin_privacy_allow)
        privacyBubble = LoginBubbleHelper.createBubble(this, privacyText, false)
        updateSendSmsEnabled()
        // loginMode starts null, so this first call always applies SMS mode.
        switchLoginMode(EnumLogin.LOGIN_SMS)
        animateThirdPartyIcons()
        val tvServiceClause = binding.tvServiceClause
        setupAgreementText(tvServiceClause)
        checkAuthorization()
        // An e-login launch gets neither the failed-login dialog nor the hidden back icon.
        if (intent != null) {
            fromType = intent.getIntExtra("isFrom", FORM_TYPE_DEFAULT)
            fromELogin = intent.getBooleanExtra("isFromELogin", false)
            if (fromType == FORM_TYPE_USER_CHANGE_FAIL && !fromELogin) {
                showLoginFailedDialog()
            } else if (fromType == FORM_TYPE_FROM_LOGOUT && !fromELogin) {
                binding.titleBar.setBackIconVisibility(View.GONE)
            }
        }
        // The visitor entry is hidden when the screen itself was opened for a visitor.
        binding.tvLoginVisitor.visibility = if (fromType == FROM_TYPE_VISITOR) View.GONE else View.VISIBLE
        binding.titleBar.setBackOnClickListener { view -> onTitleBackClick(view) }
        observe(this, vm.toastMessage()) { message -> showToast(message) }
        // While loading, the progress bar shows and the login, third-party and forgot-password
        // controls are disabled.
        observe(this, vm.loadingState()) { isLoading ->
            binding.pbLoadingLogin.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.btnLogin.isEnabled = !isLoading
            binding.includeOhterway.ivQq.isEnabled = !isLoading
            binding.includeOhterway.ivWeibo.isEnabled = !isLoading
            binding.includeOhterway.ivWechat.isEnabled = !isLoading
            binding.tvForgetPassword.isEnabled = !isLoading
        }
        // Hiding the phone clear icon also empties the phone field.
        observe(this, vm.phoneClearVisible()) { visible ->
            Logger.logDebug("devtrace", "showClearPhone it:$visible")
            binding.ivClearPhone.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (!visible) {
                binding.edtPhone.getEditableText().clear()
            }
        }
        // Ignored in SMS mode, where switchLoginMode keeps the password clear icon invisible.
        observe(this, vm.passwordClearVisible()) { visible ->
            if (loginMode == EnumLogin.LOGIN_PASSWORD) {
                binding.ivClearPassword.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                if (!visible) {
                    binding.edtPassword.getEditableText().clear()
                }
            }
        }
        observe(this, vm.loginModeLiveData()) { mode ->
            switchLoginMode(mode)
        }
        // Each emission shows the bubble, attaches it only if it has no parent, and restarts the 4
        // s auto-hide. Removing the pending task first means repeated triggers extend the display
        // instead of stacking hides.
        observe(this, vm.privacyBubbleVisible()) {
            LoginBubbleHelper.showBubble(binding.loginServiceCheckbox, privacyBubble, false)
            if (privacyBubble == null) {
                val privacyReminder = getString(R.string.elogin_privacy_allow)
                privacyBubble = LoginBubbleHelper.createBubble(this, privacyReminder, false)
            }
            privacyBubble?.setVisibility(View.VISIBLE)
            if (privacyBubble!!.getParent() == null) {
                binding.loginBubbleContainer.addView(privacyBubble)
            }
            ActivityStack.getInstance().getHandler().removeCallbacks(hidePrivacyBubbleTask)
            ActivityStack.getInstance().getHandler().postDelayed(hidePrivacyBubbleTask, 4000L)
        }
        observe(this, vm.loginEnabled()) { enabled ->
            Logger.logDebug("devtrace", "loginEnable observe!!!!$enabled")
            binding.btnLogin.isEnabled = enabled
        }
        // vm's text is written back only while the phone field has focus. The cursor is then moved
        // to the end, since setText resets the selection.
        observe(this, vm.phoneText()) { phoneText ->
            if (binding.edtPhone.isFocused()) {
                binding.edtPhone.setText(phoneText)
                binding.edtPhone.invalidate()
                binding.edtPhone.setSelection(binding.edtPhone.length())
            }
        }
        // A phone that is not valid is not written, but the cursor still moves to the end.
        observe(this, vm.phoneInput()) { phone ->
            if (StringUtils.isValidPhone(phone)) {
                binding.edtPhone.setText(phone)
            }
            binding.edtPhone.setSelection(binding.edtPhone.length())
        }
        // While the countdown runs, the button state is left to the countdown listener's onReset.
        observe(this, vm.phoneNumber()) {
            if (!binding.tvSendSms.isCounting()) {
                updateSendSmsEnabled()
            }
        }
        observe(this, vm.autoFillPhone()) { phone ->
            binding.edtPhone.setText(phone)
        }
        // 200 opens the main screen as a login and finishes; 10 opens it through the non-login
        // branch without finishing here; 25 shows the not-registered dialog; any other code is
        // ignored.
        observe(this, vm.loginResultCode()) { resultCode ->
            if (resultCode == 200) {
                startMainActivity(true)
                finish()
            } else if (resultCode == 10) {
                startMainActivity(false)
            } else if (resultCode == 25) {
                showNoReigsterDialog()
            }
        }
        // The listener goes on the inner content view that getTvContent returns.
        binding.tvSendSms.getTvContent().setOnClickListener { v -> onSendSmsClick(v) }
        setupSmsCountdown()
        vm.loadInitialData()
    }

    /**
     * Stops the monitor and sets SensorsManager's login flag back to true.
     */
    override fun onDestroy() {
        super.onDestroy()
        SensorsManager.getInstance().setInLogin(true)
        MonitorService.stop(this, getPackageName(), "com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity")
    }

    /**
     * Only while vm reports an in-flight login: starts MonitorService for this package and class,
     * and schedules the background toast check for 500 ms later.
     */
    override fun onPause() {
        super.onPause()
        if (vm.isInLoginFlow()) {
            MonitorService.start(this, getPackageName(), "com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity")
            ActivityStack.getInstance().postDelayed({ showBackgroundNotifyToast() }, 500L)
        }
    }

    /**
     * Stops the monitor each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        MonitorService.stop(this, getPackageName(), "com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity")
    }

    /**
     * A touch that no child consumes hides the keyboard; returning true consumes the event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        DensityUtil2.hideKeyboard(this)
        return true
    }

    /**
     * The add-user, reset-password, user-change-fail and visitor sources, which are all but
     * default and logout, clear the YouzanHelper session and ask NewMainActivity to check dialogs
     * and open the account tab. The login branch records the login for default launches, starts
     * LoginTaskHelper for any user id other than 199999999, and marks the user logged in. The
     * other branch first finishes all other activities.
     */
    fun startMainActivity(isFromLogin: Boolean) {
        if (fromType == FORM_TYPE_ADD_USER || fromType == FORM_TYPE_RESET_PASSWORD || fromType == FORM_TYPE_USER_CHANGE_FAIL || fromType == FROM_TYPE_VISITOR) {
            YouzanHelper.getInstance().clearSession()
        }
        if (isFromLogin) {
            Logger.logEvent("devlog", "loginSucc startMainActivity ")
            if (fromType == FORM_TYPE_DEFAULT) {
                AlarmContentStore.setLoginRecorded(AppContextHolder.resolve(MainApplication.mContext), true)
            }
            if (UserManager.getInstance().getUserId() != 199999999) {
                LoginTaskHelper().start(this, UserManager.getInstance().getAccount())
            }
            val intent = Intent(this, NewMainActivity::class.java)
            intent.putExtra("isNeedReload", true)
            if (fromType == FORM_TYPE_ADD_USER || fromType == FORM_TYPE_RESET_PASSWORD || fromType == FORM_TYPE_USER_CHANGE_FAIL || fromType == FROM_TYPE_VISITOR) {
                intent.putExtra("isCheckDialog", true)
                intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_LOGIN_ACCUNT)
            }
            // FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.addFlags(131072)
            startActivity(intent)
            UserManager.getInstance().setLoggedIn(applicationContext, true)
        } else {
            ActivityStack.getInstance().finishOthers()
            val intent = Intent(this, NewMainActivity::class.java)
            if (fromType == FORM_TYPE_ADD_USER || fromType == FORM_TYPE_RESET_PASSWORD || fromType == FORM_TYPE_USER_CHANGE_FAIL || fromType == FROM_TYPE_VISITOR) {
                intent.putExtra("isCheckDialog", true)
                intent.putExtra("tabTo", NewMainConstant.TabtoType.FROM_LOGIN_ACCUNT)
            }
            // FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.setFlags(131072)
            startActivity(intent)
        }
    }

    companion object {
        private const val activityClassName = "com.fenvatia.scale.ui.activity.login.mvvm.LoginMvvmActivity"
        /**
         * Values carried in the "isFrom" extra and held in fromType.
         */
        const val FORM_TYPE_DEFAULT = 1
        const val FORM_TYPE_ADD_USER = 2
        const val FORM_TYPE_USER_CHANGE_FAIL = 3
        const val FORM_TYPE_FROM_LOGOUT = 4
        const val FORM_TYPE_RESET_PASSWORD = 5
        const val FROM_TYPE_VISITOR = 6

        /**
         * Sets only "isFrom", so a screen opened this way always has fromELogin false.
         */
        fun start(context: Context, fromType: Int) {
            val starter = Intent(context, LoginMvvmActivity::class.java)
            starter.putExtra("isFrom", fromType)
            context.startActivity(starter)
        }
    }
}
