/*
 * Binds a phone number to an account, either during registration or for a user already stored, and
 * requests the SMS code for it. bindPhone picks the path: the register path waits for a public
 * key, copies the user with the phone data filled in and hands it to DefaultLoginAccount, whose
 * callback drives the view. The other path posts number, code and stored user id and, on result
 * code 0, updates and saves the current user. toMainAfterBind is the one piece of state shared
 * between calls: registerPhone writes it and the login callback reads it later.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;

import app.login.AccountCallback;
import app.login.DefaultLoginAccount;
import app.login.LoginViewAdapter;
import app.logging.FileLogger;
import app.storage.UserDataFacade;
import app.util7.ResourceUtils;
import app.util7.UserInfoUtil;

import analytics2.SensorsTracker;

import api.AccountApi;

import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.service.AccountService;

import app.date.StringUtil;

public class BindPhonePresenter implements BindPhoneContract.PresenterApi {

    private final BindPhoneContract.ViewApi view;
    private final Context context;
    private final AccountApi repository;
    /**
     * Written by registerPhone once the public key arrives and read later by
     * bindCallback.onCodeSent; it is false until then.
     */
    private boolean toMainAfterBind;

    public BindPhonePresenter(BindPhoneContract.ViewApi view) {
        this.view = view;
        this.context = view.getContext();
        this.repository = new AccountApi();
    }

    /**
     * Outcome handler for the register path: each override first runs LoginViewAdapter's own
     * handling, then forwards to the view.
     */
    private final AccountCallback bindCallback = new LoginViewAdapter() {
        @Override
        public void onCodeSent(int code) {
            super.onCodeSent(code);
            if (toMainAfterBind) {
                view.toMainActivity();
            } else {
                view.bindSucc(true);
            }
        }

        @Override
        public void onLoginFailed(int errCode, String msg) {
            super.onLoginFailed(errCode, msg);

            // Every login failure on this path is shown as an already-bound phone, whatever
            // errCode holds.
            view.showPhoneHasBind();
        }

        @Override
        public void onMessageShown(int level, String msg) {
            super.onMessageShown(level, msg);

            view.showToast(msg);
        }
    };

    /**
     * The phone data goes onto a copy of user, and only after the key arrives; an empty phoneNo
     * leaves the copy's fields as they were, and a key failure shows the network toast without
     * registering.
     */
    @Override
    public void registerPhone(final UserBase user, final String phoneNo, final String code, final boolean toMainAfterBind) {

        AccountService accountService = new AccountService(view.getContext());

        accountService.fetchPublicKeyObservable()
                .subscribe(new SimpleDisposableObserver<String>(view.getContext()) {
                    @Override
                    public void onNext(String key) {

                        // Stored before the login call below, because bindCallback reads it when
                        // the code-sent event comes back.
                        BindPhonePresenter.this.toMainAfterBind = toMainAfterBind;

                        UserBase userBase = copyUser(user);

                        if (StringUtil.hasValue(phoneNo)) {
                            // The user name keeps the full number while the phone field holds the
                            // masked form, which is what the log line below prints.
                            userBase.setUserName(phoneNo);
                            userBase.setPhoneNo(maskPhoneNumber(phoneNo));
                            userBase.setSmsCode(code);
                            userBase.setRegisterType(EnumRegisterType.PHONE_REGITSTER.getVal());
                        }

                        FileLogger.debug("mira", "注册绑定手机号 phone = " + userBase.getPhoneNo());

                        new DefaultLoginAccount(bindCallback).onUserBaseUpdated(userBase);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    }
                });

    }

    /**
     * 手机号掩码：保留前三位和后四位，中间四位替换为 ****
     */
    private String maskPhoneNumber(String phone) {
        // Example: 12345678901 gives 123, then ****, then the characters from index 7, 8901, so
        // 123****8901; a ten-digit value comes back unchanged.
        if (StringUtil.hasValue(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7, 11);
        }
        return phone; // 不符合格式则原样返回
    }

    @Override
    public void clear() {

    }

    /**
     * A registering user goes through registerPhone with toMainAfterBind true, so success opens
     * the main screen; any other user goes through requestBindPhone, which ends in
     * bindSucc(false).
     */
    @Override
    public void bindPhone(final String phoneNo, final String code) {

        if (view.isRegister()) {
            registerPhone(view.getUserBase(), phoneNo, code, true);
        } else {
            requestBindPhone(phoneNo, code);
        }
    }

    /**
     * Progress is shown here, then hidden first thing in onNext and at the end of every onError
     * branch. Only result code 0 changes stored data; another code only hides the progress.
     */
    public void requestBindPhone(final String phoneNo, final String code) {
        FileLogger.debug("mira", "bindPhone response = " );
        this.view.showLoadProgress(true);

        int userId = UserInfoUtil.getInstance().getStoredUId();
        repository.bindPhone2(phoneNo, code, userId)
                .subscribe(new SimpleDisposableObserver<HttpResponse<JSONObject>>(view.getContext()) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> jsonObjectHttpResponse) {
                        view.showLoadProgress(false);

                        FileLogger.debug("mira", "bindPhone response = " + jsonObjectHttpResponse.toString());

                        int httpCode = jsonObjectHttpResponse.getResult().getCode();
                        FileLogger.debug("mira", "bindPhone code = " + httpCode);
                        if (httpCode == 0) {
                            // The fields are set on the object UserInfoUtil returns, and it is
                            // handed back to setCurrentUser only if the save below succeeds.
                            UserBase currentUser = UserInfoUtil.getInstance().getCurrentUser();
                            currentUser.setPhoneNo(phoneNo);
                            currentUser.setUserName(phoneNo);
                            currentUser.setRegisterType(EnumRegisterType.PHONE_REGITSTER.getVal());

                            // Success is tracked only for from-type 1, while onError tracks
                            // failures for types 1, 3 and 7.
                            if(view.getFromType() == 1){
                                SensorsTracker.getInstance().trackThirdBind(true, "");
                            }

                            JSONObject json = jsonObjectHttpResponse.getData();
                            // Without a validCode entry in the data, the stored bind-phone
                            // password is left untouched.
                            if (json != null && json.containsKey("validCode")) { //添加设备信息合法号
                                String validCode = json.getString("validCode");
                                UserDataFacade.setBindPhonePassword(validCode);
                            }

                            FileLogger.debug("mira", "bindPhone saveUserData = " );

                            AccountService accountService = new AccountService(context);
                            // The current user is set and bindSucc(false) is called only when the
                            // save returns true. If the save fails, a toast tells the user.
                            boolean isSucc = accountService.saveUserBase(currentUser);

                            FileLogger.debug("mira", "bindPhone saveUserData = " + isSucc);
                            if (isSucc) {
                                UserInfoUtil.getInstance().setCurrentUser(currentUser);

                                view.bindSucc( false);
                            } else {
                                view.showToast(ResourceUtils.getString(R.string.something_wrong));
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        FileLogger.debug("mira", "bindPhone onError = " + e.toString());
                        // A failure without a server answer (no network, timeout) carries no code.
                        if (!(e instanceof HttpResultError)) {
                            // Only this branch passes the error to the base observer; server
                            // errors are handled fully below.
                            super.onError(e);
                            view.showLoadProgress(false);
                            return;
                        }

                        HttpResultError errCode = (HttpResultError) e;

                        // Codes 43 and 40 are shown as an already-bound phone; any other code
                        // shows the server's message.
                        if (errCode.getCode() == 43 || errCode.getCode() == 40) {
                            view.showPhoneHasBind();
                        } else {
                            view.showToast(errCode.getMsg());
                        }

                        if(view.getFromType() == 1 || view.getFromType() == 3 || view.getFromType() == 7){
                            SensorsTracker.getInstance().trackThirdBind(false, errCode.getMsg());
                        }

                        view.showLoadProgress(false);
                    }
                });
    }

    /**
     * Any response with a non-null result starts the countdown, whatever its result code; a null
     * response or result shows the network toast and stops it, and both outcomes are tracked.
     */
    @Override
    public void sendSmsCode(String phoneNo) {
        new AccountApi().sendSmsCode2(phoneNo).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(view.getContext()) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                if (null != response && response.getResult() != null) {
                    view.startSendSmsCountDown();

                    SensorsTracker.getInstance().trackGetCodeResult(true,"绑定手机号","手机号","");
                }else {
                    view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    view.stopSendSmsCountDown();

                    SensorsTracker.getInstance().trackGetCodeResult(false,"绑定手机号","手机号",ResourceUtils.getString(R.string.request_fail_check_network));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.stopSendSmsCountDown();
            }
        });
    }


    /**
     * Copies the listed fields one by one into a new UserBase, so the setters registerPhone
     * applies to the copy leave n unchanged. Fields not listed, such as the SMS code, are not
     * carried over, and a null n throws NullPointerException.
     */
    public UserBase copyUser(UserBase n) {

        UserBase d = new UserBase();
        d.setId(n.getId());
        d.setUserId(n.getUserId());
        d.setUserName(n.getUserName());
        d.setPassword(n.getPassword());
        d.setStatus(n.getStatus());
        d.setRealName(n.getRealName());
        d.setPhoneNo(n.getPhoneNo());
        d.setRegisterType(n.getRegisterType());
        d.setAvatarUrl(n.getAvatarUrl());
        d.setAge(n.getAge());
        d.setLoginToken(n.getLoginToken());
        d.setAccessToken(n.getAccessToken());
        d.setBirthday(n.getBirthday());
        d.setOpenAccessToken(n.getOpenAccessToken());
        d.setOpenId(n.getOpenId());
        d.setCreateTime(n.getCreateTime());
        d.setOpenType(n.getOpenType());
        d.setOpenUnionId(n.getOpenUnionId());
        d.setRandomKey(n.getRandomKey());
        d.setSex(n.getSex());
        d.setRefreshToken(n.getRefreshToken());

        return d;
    }

}
