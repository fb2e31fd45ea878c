/*
 * Drives sign-in and registration, turning third-party, SMS, password, device and auth-code
 * attempts into account API calls and then into local state and listener callbacks. Every login
 * call ends in handleLoginResponse, which clears the previous user's caches and modules, parses
 * the returned userinfo, saves it as the current user, records analytics and a login history row,
 * and then posts the account-switch and sync events. Registration goes through onUserBaseUpdated,
 * which saves the new user in a similar way. Failures go to the optional listener through
 * onRegisterStep or onMessageShown, with -1 when there is no server code, and every use of the
 * listener is guarded by a null check.
 */
package app.login;

import observer.HttpObserver;

import android.content.Context;
import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;
import com.fenvatia.haoqing.base.view.R;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.LoginUser;
import com.fenvatia.haoqing.logic.bean.ThirdPartyAccessResult;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.logic.db.LoginUserDBManager;
import com.fenvatia.haoqing.logic.db.WeightInfoDBManager;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.haoqing.ui.activity.bindphone.NewBindPhoneActivity;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.EnumDateFormatter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.AccountApi;
import event.AppEvents;
import app.account.session.GateProvider;
import app.account.session.LoginSession;
import app.alert3.AlertService;
import app.callback.ViewCallback;
import app.crash.CrashReporter;
import app.di4.PlusMemberService;
import app.di4.RepositoryProvider;
import app.locator.HistoryLocator;
import app.locator.ReminderLocator;
import app.logging.FileLogger;
import app.music.MusicController;
import app.registry.ServiceRegistry;
import service.ServiceType;
import app.weight.sync.BleProvidersKt;
import app.weight.sync.WeightSyncController;
import app.storage.AlertFacade;
import app.storage.UserDataFacade;
import app.util7.UserInfoUtil;
import app.util7.UserJsonParser;
import analytics2.SensorsAnalytics;
import analytics2.SensorsTracker;
import toast.AppToast;
import schedulers.RxSchedulers;
import org.greenrobot.eventbus.EventBus;
import service.PollRepository;
import service.ServiceLocator;
import skin.SkinManager;
import app.date.DateUtils2;
import app.date.StringUtil;
import flags.AppFlags;
import device.AndroidUtils;

/**
 * 注册登录流程 login 与 register 统一处理
 */
public class LoginRegisterPresenter implements AccountView {

    /**
     * Read once when the class loads, so BaseApplication.mContext must already be set by then; it
     * is the fallback text whenever the server gives no message or no reply.
     */
    public static final String serviceErrorMessage = BaseApplication.mContext.getString(R.string.service_error_cn);
    public static int STATE_IDLE = 0;
    public static int STATE_LOADING = 1;
    public static int STATE_SUCCESS = 2;
    public static int STATE_FAILURE = 3;
    public static int STATE_CANCELLED = 4;

    /**
     * Optional receiver of progress and result callbacks; it may be null, and each call below
     * checks for that first.
     */
    public AccountCallback listener;
    /**
     * Set to the application context in the constructor, not the caller's context, so requests
     * that finish after a screen closes still have a context.
     */
    public Context context;

    public int loginType;

    /**
     * Used by handleLoginResponse to save the logged-in user and its bind info; the other methods
     * build their own AccountService instances.
     */
    public final AccountService accountService;

    /**
     * The type is only stored in loginType; the shown methods take the register type from their
     * own arguments.
     */
    public LoginRegisterPresenter(AccountCallback listener, int type) {
        this.listener = listener;
        this.context = BaseApplication.mContext;
        accountService = new AccountService(context);
        this.loginType = type;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSwitchChanged(boolean isChecked, boolean fromUser) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Entry point after a third-party sign-in: it sends the third-party id and register type to
     * checkIsRegister2. A reply with a result opens the bind-phone screen with a prepared
     * UserBase, and HTTP error code 43 turns into a login through onEventReceived instead.
     */
    @Override
    public void onRegisterResult(ThirdPartyAccessResult result, EnumRegisterType type) {

        AccountApi accountApi = new AccountApi();
        HashMap<String, String> params = new HashMap<>();
        // The third-party user id serves as the user name here and in both follow-up paths.
        params.put("userName", result.getUserId());
        params.put("registerType", String.valueOf(type.getVal()));
        // Union ids are sent only for QQ and WeChat; see isOpenLogin.
        if (isOpenLogin(type)) {
            params.put("openUnionId", result.getUnionId());
        }

        accountApi.checkIsRegister2(params).subscribe(new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse response) {
                // Any reply with a result object leads to bind-phone, whatever its code; a null
                // reply or result does nothing and reports nothing.
                if (response != null && response.getResult() != null) {

                    UserBase user = new UserBase();
                    user.setUserName(result.getUserId());
                    // Both userName and openId carry the third-party id, while realName and the
                    // avatar come from the third-party profile.
                    user.setOpenId(result.getUserId());
                    user.setRealName(result.getUserName());
                    user.setAvatarUrl(result.getUserHeadUrl());
                    user.setRegisterType(type.getVal());
                    user.setOpenType(String.valueOf(type.getVal()));

                    // 默认密码
                    String defaultPass = "acme";
                    // A fixed default password is stored together with isSetPassword 0; the
                    // code-43 branch below sends the same default when it logs in.
                    user.setPassword(defaultPass);
                    user.setIsSetPassword(0);
                    user.setOpenAccessToken(result.getAccessToken());
                    if (isOpenLogin(type)) {
                        user.setOpenUnionId(result.getUnionId());
                    }

                    FileLogger.debug("devlog", type.getName() + " 未注册 to bindPhoneActivity");
                    onUserBaseLoaded(user);

                }
            }

            @Override
            public void onError(Throwable e) {
                FileLogger.error("devlog", " thirdLoginOrRegister onError" + e.toString());
                if (e instanceof HttpResultError) {
                    HttpResultError resultError = (HttpResultError) e;
                    // With code 43 the same id, default password, register type, token and, for QQ
                    // and WeChat, the union id go to onEventReceived, which calls loginWithAccount
                    // unless the type is SMS_LOGIN.
                    if (resultError.getCode() == 43) {
                        RegisterParams params = new RegisterParams();
                        params.setUserName(result.getUserId());
                        String defaultPass = "acme";
                        params.setPassword(defaultPass);
                        params.setRegisterType(type);
                        params.setAccessToken(result.getAccessToken());
                        if (isOpenLogin(type)) {
                            params.setOpenUnionId(result.getUnionId());
                        }
                        onEventReceived(params);
                    } else {
                        // Other server errors only show the server message as a toast; no listener
                        // callback is made.
                        AppToast.INSTANCE.makeShortToast(resultError.getMsg());
                    }
                } else {
                    // Failures that are not HTTP errors are shown as the no-network text.
                    AppToast.INSTANCE.makeShortToast(context.getResources().getString(R.string.noNetwork));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Logs in through eLogin2 with the given register type, the phone and the device id. Unlike
     * the other calls here, it explicitly subscribes on io and observes on main. Every outcome is
     * reported under ELOGIN, whatever registerType was passed.
     */
    @Override
    public void onAccountError(String registerType, String phone) {

        AccountApi accountApi = new AccountApi();
        String deviceId = AndroidUtils.getDeviceId(BaseApplication.mContext);
        accountApi.eLogin2(registerType, phone, deviceId, 3).subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.main()).subscribe(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<String> response) {
                handleLoginResponse(response, EnumRegisterType.ELOGIN);
            }

            @Override
            public void onError(Throwable e) {
                // With no listener the error is dropped. An HTTP error passes its code and its
                // message, or the fallback if the message is empty; any other error passes the
                // fallback with -1.
                if (listener == null) {
                    return;
                }
                if (e instanceof HttpResultError) {
                    HttpResultError err = (HttpResultError) e;
                    listener.onRegisterStep(EnumRegisterType.ELOGIN, StringUtil.hasValue(err.getMsg()) ? err.getMsg() : serviceErrorMessage, err.getCode());
                } else {
                    listener.onRegisterStep(EnumRegisterType.ELOGIN, serviceErrorMessage, -1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onUserBaseLoaded(UserBase result) {
        // Only opens the bind-phone screen with the prepared user; nothing is saved locally at
        // this point.
        NewBindPhoneActivity.to(context,1,result);
    }

    /**
     * Auth-code login: tells the listener through onCountdownTick with the register type value,
     * then fetches the public key, and only when that fetch succeeds does it call verifyAuthCode.
     * A failed fetch reports the fallback message with -1.
     */
    @Override
    public void onEvent(VerifyParams verifyParams) {
        if (listener != null) {
            listener.onCountdownTick(verifyParams.getRegisterType().getVal());
        }
        AccountService accountService = new AccountService(context);
        accountService.fetchPublicKeyObservable().subscribe(new SimpleDisposableObserver<String>(context) {
            @Override
            public void onNext(String key) {
                verifyAuthCode(verifyParams.getUserId(), verifyParams.getAuthCode(), verifyParams.getRegisterType());
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onRegisterStep(verifyParams.getRegisterType(), serviceErrorMessage, -1);
                }
            }
        });
    }

    /**
     * Uses the same key-fetch gating as onEvent, then picks the login call from the register type.
     */
    @Override
    public void onEventReceived(RegisterParams registerParams) {
        if (listener != null) {
            listener.onCountdownTick(registerParams.getRegisterType().getVal());
        }

        AccountService accountService = new AccountService(context);

        accountService.fetchPublicKeyObservable().subscribe(new SimpleDisposableObserver<String>(context) {
            @Override
            public void onNext(String key) {
                // For SMS_LOGIN, userName holds the phone, password holds the area code and
                // validCode holds the SMS code; any other type becomes an account login with token
                // and union id.
                if (registerParams.getRegisterType() == EnumRegisterType.SMS_LOGIN) {
                    String phone = registerParams.getUserName();
                    String phoneAreaCode = registerParams.getPassword();
                    loginWithCode(phone, phoneAreaCode, registerParams.getValidCode(), registerParams.getRegisterType());
                } else {
                    loginWithAccount(registerParams.getUserName(), registerParams.getPassword(), registerParams.getRegisterType(), registerParams.getAccessToken(), registerParams.getOpenUnionId());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onRegisterStep(registerParams.getRegisterType(), serviceErrorMessage, -1);
                }
            }
        });
    }

    /**
     * 给用户注册信息
     * @param user
     */
    @Override
    public void onUserBaseUpdated(UserBase user) {
        FileLogger.debug("devlog", "注册 " );
        // The user goes to register2. On code 0 with data, the reply JSON fills in the id and
        // tokens and the user is saved, and only if that save succeeds are the session, analytics
        // and login history set up.
        AccountApi accountApi = new AccountApi();
        accountApi.register2(user).subscribe(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (response != null && response.getResult() != null) {
                    if (response.getResult().getCode() == 0 && response.getData() != null) {
                        // These defaults stay if the data is not JSON: userId 0 and null tokens.
                        int userId = 0;
                        String validCode = null;
                        String accessToken = null;
                        String refreshToken = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response.getData());
                            if (jsonObject.has("userId")) {
                                userId = jsonObject.optInt("userId");
                            }
                            // optString returns an empty string for a missing key, so once parsing
                            // gets this far the tokens are empty rather than null; randomKey ends
                            // up as the user's random key.
                            accessToken = jsonObject.optString("accessToken", "");
                            refreshToken = jsonObject.optString("refreshToken", "");
                            validCode = jsonObject.optString("randomKey", "");
                            // getString throws when validCode is missing, and the catch then skips
                            // only the bind-phone password. Example: data
                            // {"userId":7,"accessToken":"a"} gives userId 7, access token "a", an
                            // empty refresh token and random key, and no stored bind password.
                            FileLogger.logError(" devlog 注册成功 = validCode = " + jsonObject.getString("validCode"));
                            UserDataFacade.setBindPhonePassword(jsonObject.getString("validCode"));
                        } catch (JSONException e) {
                        }

                        user.setUserId(userId);
                        user.setAccessToken(accessToken);
                        user.setRefreshToken(refreshToken);
                        user.setRandomKey(validCode);
                        // A fresh registration starts with syncBle false, whereas the login path
                        // sets it true.
                        user.setSyncBle(false);
                        // 第三方注册暂无额外处理
                        if (user.getRegisterType() == EnumRegisterType.QQ_REGITSTER.getVal() ||
                                user.getRegisterType() == EnumRegisterType.WEIBO_REGITSTER.getVal() ||
                                user.getRegisterType() == EnumRegisterType.Baidu_REGISTER.getVal() ||
                                user.getRegisterType() == EnumRegisterType.WEIXIN_REGITSTER.getVal()) {
                        }
                        // Everything below needs saveUserBase to return true; on false nothing
                        // more happens and the listener hears nothing.
                        if (new AccountService(context).saveUserBase(user)) {
                            // The user id fills both of the first two slots, where the login path
                            // passes the parent id second.
                            UserInfoUtil.getInstance().saveCurrentUser(user.getUserId(), user.getUserId(), user.getUserName(), user.getRealName(), user.getUnit());

                            // Only phone registration fetches alarms for the effective user and
                            // records the phone number as the logged-in number.
                            if (user.getRegisterType() == EnumRegisterType.PHONE_REGITSTER.getVal()) {
                                AlertService alertService = new AlertService();
                                alertService.fetchAlarms(context, UserInfoUtil.getInstance().getEffectiveUId());
                                AlertFacade.setLoginedUserNumber(user.getUserName());

                            }

                            // openType holds the register type as text; the digit check guards
                            // parseInt.
                            if(StringUtil.isDigits(user.getOpenType())) {
                                AlertFacade.setLoginedPlatform(Integer.parseInt(user.getOpenType()));
                            }
                            UserInfoUtil.getInstance().setCurrentUser(user);
                            //------埋点 注册成功 --------
                            String shenceClientId = GateProvider.gateOf(LoginSession.Companion).getRegistrationId();
                            AccountApi api = new AccountApi();
                            api.bindShenceLogin();
                            SensorsAnalytics.login4(userId, shenceClientId);
                            FileLogger.debug("devlog", "注册成功 " + shenceClientId) ;
                            AccountSync2.syncUserSettings(userId);

                            CrashReporter.setUserId(userId);

                            String channel = AndroidUtils.getChannel(context);
                            SensorsAnalytics.registerSuperProperties2("App", true, false, channel);

                            //register_time 标注用户注册时间（秒）
                            try {
                                JSONObject profileJson = new JSONObject();
                                // The registration time is sent in whole seconds, e.g. 12345678 ms
                                // becomes 12345.
                                profileJson.put("register_time", System.currentTimeMillis() / 1000);
                                SensorsTracker.getInstance().setProfile(profileJson);
                            } catch (JSONException e) {
                            }


                            if (listener != null) {
                                // onCodeSent with the register type value is the listener's only
                                // success signal for registration.
                                listener.onCodeSent(user.getRegisterType());
                            }

                            LoginUser loginUser = new LoginUser();
                            loginUser.toLogUser(user);
                            // The manager built with the user id is used only to look up the last
                            // record. If one is found, the new row takes its id and overwrites it
                            // through a plain manager; otherwise a new row is created.
                            LoginUserDBManager loginUserDBManager = new LoginUserDBManager(context, 5, new Object[]{user.getUserId()});
                            LoginUser item = loginUserDBManager.queryLast(LoginUser.class);
                            if (item != null) {
                                loginUser.setId(item.getId());
                                loginUserDBManager = new LoginUserDBManager(context);
                                loginUserDBManager.update(loginUser);
                            } else {
                                loginUserDBManager = new LoginUserDBManager(context);
                                loginUserDBManager.create(loginUser);
                            }
                        }
                    } else {
                        if (listener != null) {
                            // A non-zero code or missing data shows getMsgcn text, or the fallback
                            // when that is empty.
                            listener.onMessageShown(user.getRegisterType(), StringUtil.hasValue(response.getResult().getMsgcn()) ? response.getResult().getMsgcn() : serviceErrorMessage);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onMessageShown(user.getRegisterType(), StringUtil.getStringRes(R.string.noNetwork, BaseApplication.mContext));
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                if (listener == null) {
                    return;
                }
                if (e instanceof HttpResultError) {
                    HttpResultError err = (HttpResultError) e;
                    // Error code 43 goes to onLoginFailed with the server message; other HTTP
                    // errors go to onMessageShown and fall back when the message is empty.
                    if (err.getCode() == 43) {
                        listener.onLoginFailed(user.getRegisterType(), err.getMsg());
                    } else {
                        listener.onMessageShown(user.getRegisterType(), StringUtil.hasValue(err.getMsg()) ? err.getMsg() : serviceErrorMessage);
                    }

                } else {
                    // Failures that are not HTTP errors show the no-network string.
                    listener.onMessageShown(user.getRegisterType(), StringUtil.getStringRes(R.string.noNetwork, BaseApplication.mContext));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shared end of every login call. On code 0 with data it first tears down the previous user's
     * state and then parses userinfo into the new current user. A success reply without userinfo
     * still clears that state but sends no listener callback. Any exception from parsing through
     * the final events is reported as onRegisterStep with -1, even if some steps have already run.
     */
    private void handleLoginResponse(HttpResponse<String> response, EnumRegisterType registerType) {
        if (response != null && response.getResult() != null) {
            if (response.getResult().getCode() == 0 && response.getData() != null) {

                // 切换账号，清除旧的皮肤
                SkinManager.getInstance().clearSkin(UserInfoUtil.getInstance().getStoredUId());
                //更换用户前清除用户缓存对象
                AppFlags.cachedUser = null;
                AppFlags.cachedAccount = null;
                AppFlags.cachedToken = null;

                AppFlags.needRefresh = false;

                // Release cached modules of the previous user
                ServiceType.getService(ServiceType.DEFAULT).release();
                RepositoryProvider.getRepository(PlusMemberService.DEFAULT).clearMemberStatus();
                BleProvidersKt.getController(WeightSyncController.COMPANION).clearCache();
                ServiceLocator.getService(PollRepository.DEFAULT).clear();
                HistoryLocator.resolve(MusicController.DEFAULT).clearSportPlanState();


                // ================神策用户切换================
                SensorsTracker.getInstance().setSkinProfile(BaseApplication.mContext.getString(com.fenvatia.haoqing.res.common.R.string.classic_skin));
                SensorsTracker.getInstance().setWaterSkinProfile(BaseApplication.mContext.getString(com.fenvatia.haoqing.res.common.R.string.classic_skin));

                try {
                    String result = response.getData();
                    JSONObject dataJson = new JSONObject(result);

                    // Everything after this needs a userinfo object; without one the method ends
                    // silently.
                    JSONObject infoJson = dataJson.optJSONObject("userinfo");
                    if (infoJson != null) {
                        UserBase user = UserJsonParser.parseUserBase(infoJson);
                        // A logged-in user is marked as synced with BLE and cloud, unlike a fresh
                        // registration.
                        user.setSyncBle(true);
                        user.setSyncCloud(true);
                        accountService.saveUserBase(user);
                        // This must come before uploadUserProfile, which reads the current user.
                        UserInfoUtil.getInstance().setCurrentUser(user);
                        // Stores the user id and the parent id from getPUId, together with name,
                        // real name and unit.
                        UserInfoUtil.getInstance().saveCurrentUser(user.getUserId(), user.getPUId(), user.getUserName(), user.getRealName(), user.getUnit());
                        ReminderLocator.resolve(ViewCallback.NO_OP).onStop();

                        String bindinfo = infoJson.optString("bindinfo");
                        String grantList = infoJson.optString("grantList");
                        // bindinfo and grantList are passed on as raw strings; optString gives
                        // empty strings when they are absent.
                        accountService.saveBindInfo(user, bindinfo,grantList);
                        //同步设置
                        AccountSync2.syncUserSettings(user.getUserId());

                        // Deletes the WeightInfo rows held by a manager built with this user id.
                        new WeightInfoDBManager(context, 1, user.getUserId()).delete(WeightInfo.class);

                        String clientId = GateProvider.gateOf(LoginSession.Companion).getRegistrationId();

                        FileLogger.debug("devtrace", "login clientId :"+clientId);
                        AccountApi api = new AccountApi();
                        api.bindShenceLogin();
                        SensorsAnalytics.login4(user.getUserId(), clientId);

                        CrashReporter.setUserId(user.getUserId());

                        // ================神策App================
                        String channel = AndroidUtils.getChannel(context);
                        // The third flag is true only when exitDevice is 1.
                        SensorsAnalytics.registerSuperProperties2("App", true, user.getExitDevice() == 1, channel);
                        SensorsAnalytics.setBirthday(user.getBirthday());

                        if (listener != null) {
                            // Success signal to the listener, sent before the platform, the
                            // profile upload, the history row and the switch events.
                            listener.onRegisterType(registerType);
                        }

                        AlertFacade.setLoginedPlatform(registerType.getVal());

                        LoginUser loginUser = new LoginUser();
                        loginUser.toLogUser(user);
                        loginUser.setLoginType(registerType.getVal());
                        // Uploads the profile at most once per user id; it depends on
                        // setCurrentUser above.
                        uploadUserProfile();
                        // Same lookup-then-update-or-create pattern as in registration, but the
                        // row also carries the login type.
                        LoginUserDBManager loginUserDBManager = new LoginUserDBManager(context, 5, new Object[]{user.getUserId()});
                        LoginUser item = loginUserDBManager.queryLast(LoginUser.class);
                        if (item != null) {
                            loginUser.setId(item.getId());
                            loginUserDBManager = new LoginUserDBManager(context);
                            loginUserDBManager.update(loginUser);
                        } else {
                            loginUserDBManager = new LoginUserDBManager(context);
                            loginUserDBManager.create(loginUser);
                        }

                        // ================用户状态切换================
                        EventBus.getDefault().post(new com.fenvatia.haoqing.account.export.AccountEvents.UserLoginSwitchEvent());
                        SyncEventPoster.postSyncEvent(true);

                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // The catch also covers failures in the saving, analytics and database
                        // steps, not only JSON parsing.
                        listener.onRegisterStep(registerType, serviceErrorMessage, -1);
                    }
                }

            } else {
                if (listener != null) {
                    // A non-zero code or null data passes getMsgcn text, or the fallback, along
                    // with the server code.
                    listener.onRegisterStep(registerType, StringUtil.hasValue(response.getResult().getMsgcn()) ? response.getResult().getMsgcn() : serviceErrorMessage, response.getResult().getCode());
                }
            }
        } else {
            if (listener != null) {
                // A null response or result passes the fallback with -1.
                listener.onRegisterStep(registerType, serviceErrorMessage, -1);
            }
        }
    }

    private boolean isOpenLogin(EnumRegisterType type) {
        // Only QQ and WeChat count as open logins that carry a union id; the comparison is by
        // value.
        return type.getVal() == EnumRegisterType.QQ_REGITSTER.getVal() ||
                type.getVal() == EnumRegisterType.WEIXIN_REGITSTER.getVal();
    }

    /**
     * Password or token login through login2. On any reply it initialises UMConfigure if that is
     * not yet done and then hands off to handleLoginResponse; errors use the same mapping as
     * onAccountError, but under the given type.
     */
    private void loginWithAccount(String userName, String password, EnumRegisterType type, String accessToken, String openUnionId) {
        AccountApi accountApi = new AccountApi();
        accountApi.login2(userName, password, type.getVal(), accessToken, openUnionId).subscribe(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (!UMConfigure.isInit)
                    UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
                handleLoginResponse(response, type);
            }

            @Override
            public void onError(Throwable e) {
                if (listener == null) {
                    return;
                }
                if (e instanceof HttpResultError) {
                    HttpResultError err = (HttpResultError) e;
                    listener.onRegisterStep(type, StringUtil.hasValue(err.getMsg()) ? err.getMsg() : serviceErrorMessage, err.getCode());
                } else {
                    listener.onRegisterStep(type, serviceErrorMessage, -1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * SMS login: the phone, area code and SMS code go to loginBySms2. Replies go straight to
     * handleLoginResponse, and errors are mapped as in loginWithAccount.
     */
    private void loginWithCode(String phone, String phoneAreaCode, String validCode, EnumRegisterType enumRegisterType) {
        AccountApi accountApi = new AccountApi();
        accountApi.loginBySms2(phone, phoneAreaCode, validCode).subscribe(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<String> response) {
                handleLoginResponse(response, enumRegisterType);
            }

            @Override
            public void onError(Throwable e) {
                if (listener == null) {
                    return;
                }
                if (e instanceof HttpResultError) {
                    HttpResultError err = (HttpResultError) e;
                    listener.onRegisterStep(enumRegisterType, StringUtil.hasValue(err.getMsg()) ? err.getMsg() : serviceErrorMessage, err.getCode());
                } else {
                    listener.onRegisterStep(enumRegisterType, serviceErrorMessage, -1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证登录
     *
     * @param uid
     * @param authCode
     */
    private void verifyAuthCode(int uid, String authCode, EnumRegisterType type) {
        // Sends the user id, auth code and device id to switchLogin2; replies and errors are
        // handled as in loginWithAccount, including the UMConfigure check.
        AccountApi accountApi = new AccountApi();
        String deviceId = AndroidUtils.getDeviceId(BaseApplication.mContext);
        accountApi.switchLogin2(uid, authCode, deviceId).subscribe(new HttpObserver<HttpResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<String> response) {
                if (!UMConfigure.isInit)
                    UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
                handleLoginResponse(response, type);
            }

            @Override
            public void onError(Throwable e) {
                if (listener == null) {
                    return;
                }
                if (e instanceof HttpResultError) {
                    HttpResultError err = (HttpResultError) e;
                    listener.onRegisterStep(type, StringUtil.hasValue(err.getMsg()) ? err.getMsg() : serviceErrorMessage, err.getCode());
                } else {
                    listener.onRegisterStep(type, serviceErrorMessage, -1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sends gender, birthday, birth year and height as the analytics profile at most once per user
     * id. It is skipped when there is no current user, when the id is 0 or less, or when the
     * profile was already sent.
     */
    private void uploadUserProfile() {
        UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
        if (userBase != null && userBase.getUserId() > 0
                && !ServiceRegistry.getInstance().getFenvatia().isLoginUserInfoTracked(userBase.getUserId())) {   // 用户资料只上传一次
            JSONObject mJSONObject = new JSONObject();
            try {
                if (userBase.getSex() > 0) {
                    // Sex 1 maps to 男 and any other positive value to 女; 0 or below leaves gender
                    // out.
                    mJSONObject.put("gender", userBase.getSex() == 1 ? "男" : "女");
                }
                if (userBase.getBirthday() > 0) {
                    // The birthday is sent as its number text, and the year comes from parsing
                    // that same number with DATE_NUM.
                    mJSONObject.put("birthday", userBase.getBirthday() + "");
                    mJSONObject.put("year_of_birth", DateUtils2.getYear(DateUtils2.parse2(String.valueOf(userBase.getBirthday()), EnumDateFormatter.DATE_NUM)) + "");
                }
                if (userBase.getHeight() > 0) {
                    mJSONObject.put("height", userBase.getHeight() + "");
                }
                SensorsTracker.getInstance().setProfile(mJSONObject);
                // The sent flag is set only after setProfile; a JSONException skips it, so the
                // next login tries again.
                ServiceRegistry.getInstance().getFenvatia().setLoginUserInfoTracked(userBase.getUserId(), true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
