package account.di

import android.content.Intent
import app.login.AccountCallback
import app.login.AccountView
import app.login.DefaultLoginAccount
import app.login.LoginRegisterPresenter
import app.login.QqAccount
import app.login.RegisterParams
import app.login.VerifyParams
import app.login.WeChatAccount
import app.login.WeiboAuth
import app.logging.FileLogger
import com.fenvatia.haoqing.common.EnumRegisterType
import javax.inject.Inject
import javax.inject.Singleton
import app.date.StringUtil

/**
 * Hilt-managed entry point for login flows.
 *
 * The actual login flows are driven through [AccountView] handlers; this class
 * creates the matching handler and keeps the active one.
 */
@Singleton
class LoginManager @Inject constructor() {

  val logTag = "LoginManager"

  /** Currently active login handler. */
  var currentLoginHandler: AccountView? = null

  /**
   * Sends [VerifyParams] for the given user through a new [DefaultLoginAccount] handler.
   */
  fun requestVerifyCode(
    userId: Int,
    authCode: String?,
    type: EnumRegisterType,
    callback: AccountCallback?
  ) {
    // Each request replaces the active handler, so only the newest handler receives
    // handleActivityResult.
    val handler = DefaultLoginAccount(callback)
    currentLoginHandler = handler
    VerifyParams().apply {
      setUserId(userId)
      setAuthCode(authCode)
      setRegisterType(type)
    }.let { handler.onEvent(it) }
  }

  /**
   * Logs in with [token] and [gtUid] through a new [LoginRegisterPresenter] handler.
   */
  fun loginWithGtToken(
    token: String,
    gtUid: String,
    accountListener: AccountCallback
  ) {
    // Starts in STATE_IDLE; token and gtUid are handed straight to onAccountError.
    val handler = LoginRegisterPresenter(accountListener, LoginRegisterPresenter.STATE_IDLE)
    currentLoginHandler = handler
    handler.onAccountError(token, gtUid)
  }

  /**
   * Login flow dispatcher: routes to the appropriate account handler based on
   * the [type] (phone / QQ / Weibo / WeChat).
   */
  fun loginByRegisterType(
    userName: String?,
    password: String?,
    type: EnumRegisterType,
    isFromReg: Boolean,
    switchChanged: Boolean,
    userId: Int,
    callback: AccountCallback?
  ) {
    // Register types other than these four create no handler and leave currentLoginHandler
    // unchanged.
    if (type == EnumRegisterType.PHONE_REGITSTER) {
      // If either field is null or empty, only an error is logged: the callback is never invoked
      // and the previous handler stays active.
      if (!StringUtil.isNullOrEmpty(userName) && !StringUtil.isNullOrEmpty(password)) {
        RegisterParams().apply {
          setUserName(userName)
          setPassword(password)
          setRegisterType(type)
        }.let {
          val handler = DefaultLoginAccount(callback)
          currentLoginHandler = handler
          handler.onEventReceived(it)
        }
      } else {
        FileLogger.error(logTag, "login userName or passWord is null!")
      }
    } else if (type == EnumRegisterType.QQ_REGITSTER) {
      // QQ, Weibo and WeChat ignore userName and password; each gets userId and the same isFromReg
      // and switchChanged pair.
      val handler = QqAccount(callback, userId)
      currentLoginHandler = handler
      handler.onSwitchChanged(isFromReg, switchChanged)
    } else if (type == EnumRegisterType.WEIBO_REGITSTER) {
      val handler = WeiboAuth(callback, userId)
      currentLoginHandler = handler
      handler.onSwitchChanged(isFromReg, switchChanged)
    } else if (type == EnumRegisterType.WEIXIN_REGITSTER) {
      val handler = WeChatAccount(callback, userId)
      currentLoginHandler = handler
      handler.onSwitchChanged(isFromReg, switchChanged)
    }
  }

  /**
   * SMS-based login: routes through the same [DefaultLoginAccount] handler path
   * as phone login, with [EnumRegisterType.SMS_LOGIN] register type.
   */
  fun loginWithSms(
    userName: String,
    passWord: String,
    authCode: String?,
    iLogin: AccountCallback?
  ) {
    // Unlike phone login there is no empty check here, and authCode travels as the valid code.
    RegisterParams().apply {
      setUserName(userName)
      setPassword(passWord)
      setValidCode(authCode)
      setRegisterType(EnumRegisterType.SMS_LOGIN)
    }.let {
      // Route through the same handler path as phone login (DefaultLoginAccount)
      val handler = DefaultLoginAccount(iLogin)
      currentLoginHandler = handler
      handler.onEventReceived(it)
    }
  }

  /**
   * Forward [onActivityResult] to the current login handler.
   */
  fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Does nothing when no login has started yet.
    currentLoginHandler?.onActivityResult(requestCode, resultCode, data)
  }
}
