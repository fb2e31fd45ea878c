/*
 * Drives the login screen through the SMS-code request and the account login, and turns the
 * account layer's callbacks into view updates and tracking events. sendSmsCode puts the view into
 * a pre-send state before the request, then starts or stops the countdown based on the response.
 * login hands off to AccountLogicManager with the shared loginCallback. That callback later shows
 * or hides the loading state, opens the main screen, or shows the not-registered dialog. The view
 * passed to the constructor is held for the presenter's lifetime.
 */
package com.fenvatia.scale.ui.activity.login;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import api.AccountApi;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import analytics2.SensorsTracker;
import com.fenvatia.haoqing.ui.ActivityStack;

import app.login.AccountCallback;
import unnamed.AccountCallbackAdapter;
import app.registry.ServiceRegistry;
import unnamed.LoginSource;
import logging.Logger;

/**
 * 登陆
 */

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;

    public LoginPresenter(LoginContract.View loginView) {
        this.view = loginView;
        // Each time a presenter is built, the guide-skip setting is reset to false.
        ServiceRegistry.getInstance().getSettings().setSkipGuide(false);
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendSmsCode(String phone) {
        // The view is told before the request is sent, and each response or error below then
        // either starts or stops the countdown.
        view.preSendSmsCountDown();
        AccountApi accountApi = new AccountApi();
        SensorsTracker.getInstance().trackSendSmsClick("登陆", "手机号");
        accountApi.requestSmsCode(phone).subscribe(new SimpleErrorToastDisposableObserver<HttpResponse>(MainApplication.mContext) {
            @Override
            public void onNext(HttpResponse value) {
                super.onNext(value);
                // A null body and a null result both count as failure: the countdown stops, and
                // the failure is tracked with the same text that the toast shows.
                if (value == null || value.getResult() == null) {
                    String err = ResourceUtils.getString(R.string.request_fail_check_network);
                    view.showToast(err);
                    view.stopSendSmsCountDown();
                    SensorsTracker.getInstance().trackSendSmsResult(false, "登陆", "手机号", err);
                } else {
                    view.startSendSmsCountDown();
                    SensorsTracker.getInstance().trackSendSmsResult(true, "登陆", "手机号", "");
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
     * 登录
     */
    @Override
    public void login(String username, String pwd, EnumRegisterType type, boolean isSavePwd, boolean isAutoLogin) {
        // For SMS_LOGIN the pwd argument goes to loginWithSms, and isSavePwd and isAutoLogin are
        // not used. Every other type goes through loginByType with the default login source.
        if (type == EnumRegisterType.SMS_LOGIN) {
            //短信验证码登录方式
            AccountLogicManager.getInstance().loginWithSms(username, pwd, null, loginCallback);
        } else {
            AccountLogicManager.getInstance().loginByType(username, pwd, type, isSavePwd, isAutoLogin, LoginSource.DEFAULT_SOURCE, loginCallback);
        }
    }


    /**
     * 登录Callback:包括注册功能
     */
    private AccountCallback loginCallback = new AccountCallbackAdapter() {

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            // Unlike the other callbacks here, the error path posts its view update to the main
            // thread through ActivityStack.
            ActivityStack.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    view.hideLoginLoading();
                }
            });
        }

        @Override
        public void onLoginStart(int type) {
            view.showLoginLoading();
        }

        @Override
        public void onLoginSuccess(EnumRegisterType type) {
            Logger.i("teo", "trackRegisterResult onLoginSucc:" + type);
            // Tracking runs only when the type is known. The last field is the phone-number label
            // for SMS_LOGIN and the type's own name otherwise. createTime falls back to 0 when no
            // current user is loaded.
            if (type != null) {
                UserBase userBase = UserManager.getInstance().getCurrentUser();
                String name = type == EnumRegisterType.SMS_LOGIN ? "手机号" : type.getName();
                long createTime = userBase != null ? userBase.getCreateTime() : 0L;
                SensorsTracker.getInstance().trackRegisterResult(true, createTime, type.getName(), "", name);
            }
            view.deleteVisitor();
            view.startMainActivity(true);
            view.finishActivity();
        }

        @Override
        public void onLoginFailed(EnumRegisterType type, String msg, int code) {
            Logger.d("teo", "trackRegisterResult fail:" + code + " type:" + type);
            if (type != null) {
                SensorsTracker.getInstance().trackRegisterResult(false, 0L, type.getName(), "", "");
            }

            // Both branches hide the loading state. Only code 25 shows the dialog instead of a
            // toast with the server message.
            if (code == 25) {
                //账户不存在，去注册

                view.showNoReigsterDialog();
                view.hideLoginLoading();
            } else {
                view.showToast(msg);
                view.hideLoginLoading();
            }
        }

        @Override
        public void onRegisterSuccess(int type) {
            super.onRegisterSuccess(type);
            Logger.d("mira", "loginPresenter 注册成功 result.type = " + type);
            // A phone registration returns here without navigating. Any other type clears the
            // visitor and opens the main screen with false, and unlike login success it does not
            // finish this screen.
            if (type == EnumRegisterType.PHONE_REGITSTER.getVal()) {
                return;
            }
            view.deleteVisitor();
            view.startMainActivity(false);
        }

        @Override
        public void onRegisterFailed(int type, String msg) {
            Logger.d("mira", "loginPresenter 注册失败 result.type = " + msg);
            view.showToast(msg);
        }
    };

    /**
     * Left empty, so nothing held by this presenter is released on destroy.
     */
    @Override
    public void onDestroy() {

    }

}
