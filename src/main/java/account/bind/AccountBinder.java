/*
 * Binds and unbinds third-party accounts for the current user and reports every outcome by posting
 * an AccountEvents.BindResultEvent on the default EventBus instead of returning a value.
 * bindAccount starts a third-party login through LoginManager, and authListener receives its
 * result; a successful login continues into checkBindAccount. checkBindAccount asks the server
 * whether the openId can be bound, and only from its onNext does bindUserAccount send the actual
 * bind request. On success the bind list, stored as a JSON string inside UserBase and mirrored to
 * UserDataFacade, is updated; unbind and removeBindInfo follow the same path in reverse.
 */
package account.bind;

import observer.HttpObserver;

import com.fenvatia.haoqing.account.export.AccountEvents;

import android.content.Context;

import api.AccountApi;

import app.logging.FileLogger;
import app.login.AccountCallback;
import app.login.LoginRegisterPresenter;
import app.login.LoginViewAdapter;
import app.storage.UserDataFacade;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import account.di.LoginManager;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.logic.bean.BindAccountInfo;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.thirdparty.ThirdPartyLogicManager;
import com.fenvatia.haoqing.service.AccountService;
import com.fenvatia.lib.application.BaseApplication;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AccountBinder {

    /**
     * Type passed to the most recent bindAccount call; it is static, so every instance shares it
     * and it keeps its value until the next call.
     */
    public static int lastBindType = 0;
    // Server error codes that report an existing binding
    public static final int CODE_ACCOUNT_CONFLICT = 90;
    public static final int CODE_ACCOUNT_OCCUPIED = 91;
    /**
     * Resolved once, when the class is initialised, and used as the message for failures that
     * carry no server text.
     */
    public static final String serverBusyMsg = ResourceUtils.getString(R.string.bindactivity_server_busy);
    public final int bindState = 0;
    /**
     * Created in the constructor; bindAccount does nothing when it is null.
     */
    public LoginManager registerLogic;
    public Context context;

    /**
     * Callback given to the login flow in bindAccount: a successful third-party login goes on to
     * checkBindAccount with the current user and the returned openId, while a verify failure posts
     * status 2 with the callback's int and message.
     */
    public AccountCallback authListener = new LoginViewAdapter(){
        @Override
        public void onLoginSuccess(int type, String openId, String avatar, String nikeName) {
            super.onLoginSuccess(type, openId, avatar, nikeName);
            UserBase userBase = UserInfoUtil.getInstance().getCurrentUser();
            FileLogger.debug("pike","  AuthSuccess。。。。。checkBindAccount.. openId = "+openId);
            checkBindAccount(type,userBase,openId,nikeName,avatar);
        }


        @Override
        public void onVerifyFailed(int i, String s) {
            super.onVerifyFailed(i, s);
            org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(i,2,s));
        }
    };

    public AccountBinder() {

        // The context comes from BaseApplication's static field and is used later to build
        // AccountService and to read string resources.
        context = BaseApplication.mContext;
        registerLogic = new LoginManager();
    }

    /**
     * Appends bindInfo to the stored list only if no entry has the same type, then writes the
     * whole list back as JSON. A duplicate type leaves both the user and the store untouched, so
     * an existing token is not replaced. Example: stored types [1,3]; adding type 3 changes
     * nothing, while adding type 2 stores [1,3,2].
     */
    public void addBindInfo(BindAccountInfo bindInfo, UserBase userBase) {

        List<BindAccountInfo> bindInfoList = ThirdPartyLogicManager.loadBindAccounts();

        boolean isBind = false;

        for (int i = 0; i < bindInfoList.size(); i++) {

            if (bindInfoList.get(i).getType() == bindInfo.getType()) {
                isBind = true;
            }
        }

        if (!isBind) {
            bindInfoList.add(bindInfo);

            // The user object and the persistent store get the same JSON string, so the two copies
            // stay in step.
            userBase.setBindInfo(JSON.toJSONString(bindInfoList));
            UserDataFacade.setBindInfo(userBase.getUserId(), userBase.getBindInfo());
        }
    }

    /**
     * Records the type and starts third-party login for it; the result arrives later through
     * authListener, not as a return value.
     */
    public void bindAccount(int type) {
        lastBindType = type;
        FileLogger.logDebug(" nolan   bindAccount ");
        if(registerLogic != null){
            registerLogic.loginByRegisterType(null, null,
                    EnumRegisterType.get(type), false,false, LoginRegisterPresenter.STATE_FAILURE, authListener);
        }
    }

    /**
     * Sends the bind request. A non-null result saves the local bind record, persists userBase,
     * makes it the current user and posts status 1. Any failure posts status 2 or 3.
     */
    public void bindUserAccount(final int type, String bUserId, final UserBase userBase, final String openId, final String token, String unionId) {
        // The map is built only for the debug log line, and the access token is masked in it.
        Map<String,Object> map = new HashMap<>();
        map.put("bindType",type);
        map.put("bUserId",bUserId);
        map.put("userBase",userBase);
        map.put("openId",openId);
        map.put("openAccessToken","***");
        map.put("openUnionId",unionId);
        FileLogger.debug("nolan"," bindUserAccount map = "+map.toString());
        new AccountApi().bindAccount2(type, openId, token, unionId).subscribe(new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                // A response whose result is null counts as failure and posts status 2 with the
                // server-busy message, even though no error was raised.
                if (httpResponse != null && httpResponse.getResult() != null) {
                    saveBindInfo(type, openId, token);

                    AccountService accountService = new AccountService(context);
                    accountService.saveUserBase(userBase);
                    UserInfoUtil.getInstance().setCurrentUser(userBase);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,1,"帐号绑定成功！"));
                } else {

                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,2, serverBusyMsg));
                }
            }

            @Override
            public void onError(Throwable e) {

                // HttpResultError carries the server's code and message; any other throwable, such
                // as a network failure, gets the generic busy message.
                if (e instanceof HttpResultError) {
                    HttpResultError dataError = (HttpResultError) e;

                    // Codes 90 and 91 post status 3 with no message, and the return stops the
                    // status 2 post below from also firing.
                    if (dataError.getCode() == CODE_ACCOUNT_CONFLICT
                            || dataError.getCode() == CODE_ACCOUNT_OCCUPIED) {

                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,3));
                        return;
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,2,dataError.getMsg()));

                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,2, serverBusyMsg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证第三方账号是否被其他账号绑定 （ 用于第三方账号是否 可进行下一步绑定的验证 ）
     */
    public void checkBindAccount(final int type, final UserBase userBase, final String openId, final String token,String unionId) {

        // The two requests run in sequence: bindUserAccount is called only from this onNext, with
        // an empty bUserId, once the server has accepted the openId.
        new AccountApi().checkIsBindAccount2(type, openId).subscribe(new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse != null && httpResponse.getResult() != null) {

                    bindUserAccount(type, "", userBase, openId, token,unionId);
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,2, serverBusyMsg));
                }
            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof HttpResultError) {
                    HttpResultError dataError = (HttpResultError) e;
                    // Codes 90 or 91 post status 3 with an empty message.
                    if (dataError.getCode() == CODE_ACCOUNT_CONFLICT
                            || dataError.getCode() == CODE_ACCOUNT_OCCUPIED) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,3, ""));
                    } else if(dataError.getCode() == CODE_ACCOUNT_OCCUPIED){
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,6, ""));
                    } else {
                        // Any other server code posts status 2 with the server's own message.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,2, dataError.getMsg()));
                    }

                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,2, serverBusyMsg));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void release() {
    }

    /**
     * Builds a bind record from the arguments and adds it to the active user's list through
     * addBindInfo, so an existing entry of the same type is kept as it is.
     */
    public void saveBindInfo(int type, String openId, String token) {
        BindAccountInfo info =  new BindAccountInfo();
        info.setType(type);
        info.setAccessToken(token);
        info.setOpenId(openId);
        addBindInfo(info,UserInfoUtil.getInstance().getActiveUser());
    }

    /**
     * Asks the server to drop the binding for this type, which is sent as a string. On success
     * removeBindInfo updates the local data and posts status 4. Failures post status 5 with the
     * server message or the no-network string.
     */
    public void unbind(int type, UserBase userBase) {
        new AccountApi().unBindAccount2(String.valueOf(type)).subscribe(new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse != null && httpResponse.getResult() != null) {
                    AccountService accountService = new AccountService(context);
                    removeBindInfo(userBase,accountService,type);
                    // Runs after removeBindInfo has already persisted userBase through
                    // AccountService.
                    UserInfoUtil.getInstance().setCurrentUser(userBase);
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,5, context.getResources().getString(com.fenvatia.haoqing.base.view.R.string.noNetwork)));
                }
            }

            @Override
            public void onError(Throwable e) {

                if (e instanceof HttpResultError) {
                    HttpResultError dataError = (HttpResultError) e;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,5, dataError.getMsg()));
                }else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,5, context.getResources().getString(com.fenvatia.haoqing.base.view.R.string.noNetwork)));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Removes the stored entry with this type and writes the list to userBase, UserDataFacade and
     * AccountService. If no entry matches, the unchanged list is still written and status 4 is
     * still posted.
     */
    public final void removeBindInfo(UserBase userBase, AccountService accountService,int type) {
        List<BindAccountInfo> bindInfoList = ThirdPartyLogicManager.loadBindAccounts();

        for (int i = 0; i < bindInfoList.size(); i++) {

            if (bindInfoList.get(i).getType() == type) {
                // Only the first match is removed; the break stops the loop right after removal,
                // so it never reads the shifted indexes.
                bindInfoList.remove(i);
                break;
            }
        }
        userBase.setBindInfo(JSON.toJSONString(bindInfoList));
        UserDataFacade.setBindInfo(userBase.getUserId(), userBase.getBindInfo());
        accountService.saveUserBase(userBase);

        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvents.BindResultEvent(type,4, ResourceUtils.getString(com.fenvatia.haoqing.base.view.R.string.bind_device_info_unbind_succ)));
    }
}
