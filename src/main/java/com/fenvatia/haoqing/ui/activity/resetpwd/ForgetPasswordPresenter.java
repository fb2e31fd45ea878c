/*
 * Runs the forgot-password flow for the view it is built with: sendVerifyCode requests a code and
 * drives the view's countdown, and verifyCode checks the entered code and, on success, passes
 * account and code to the reset-password screen. Each call builds a new AccountApi and picks the
 * phone endpoint or the other endpoint by isPhone. Both paths answer through
 * SimpleErrorToastDisposableObserver callbacks, which call super first and then update the view.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import api.AccountApi;
import analytics2.SensorsTracker;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.utils.common.StringUtils;

/**
 * description ：忘记密码页面Presenter层
 */

public class ForgetPasswordPresenter implements ForgetPasswordContract.Presenter {

    /**
     * Kept for the presenter's whole life; every callback writes to it whenever its response
     * arrives.
     */
    private ForgetPasswordContract.ForgetPasswordView view;

    public ForgetPasswordPresenter(ForgetPasswordContract.ForgetPasswordView view) {
        this.view = view;
    }

    @Override
    public void verifyCode(final String username,final String code ,final boolean isPhone) {
        // An empty code returns early, with no loading indicator and no request.
        if(StringUtils.isEmpty(code)){
            return;
        }
        // The loading indicator is turned off again in both onNext and onError of either branch.
        view.showNextLoading(true);
        AccountApi service = new AccountApi();
        if (isPhone) {
            service.checkSmsCode2(username, code).subscribe
                    (new SimpleErrorToastDisposableObserver<HttpResponse>(BaseApplication.mContext) {
                        @Override
                        public void onNext(HttpResponse response) {
                            super.onNext(response);
                            view.showNextLoading(false);
                            // Only result code 0 counts as accepted; a null response, a null
                            // result or any other code shows the generic network-failure text.
                            if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                                view.startResetPasswordActivity(username,code);
                            }else{
                                view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showNextLoading(false);
                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                        }
                    });

        } else {
            // This branch sends only the code, parsed with Integer.valueOf, so a non-numeric code
            // throws NumberFormatException here; username is still passed to the reset screen on
            // success.
            service.checkSmsCodeNew2(Integer.valueOf(code)).subscribe
                    (new SimpleErrorToastDisposableObserver<HttpResponse>(BaseApplication.mContext) {
                        @Override
                        public void onNext(HttpResponse response) {
                            super.onNext(response);
                            view.showNextLoading(false);
                            if (response != null && response.getResult() != null && response.getResult().getCode() == 0) {
                                view.startResetPasswordActivity(username,code);
                            }else{
                                view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showNextLoading(false);
                            view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                        }
                    });

        }
    }

    @Override
    public void sendVerifyCode(String username,final boolean isPhone) {
        // preCountDown runs before the request; startCountDown follows a non-null result and
        // stopCountDown follows a null result or an error, so the view leaves the pre-countdown
        // state either way.
        view.preCountDown();
        AccountApi service = new AccountApi();

        // The request and its outcome are recorded with the analytics tracker; a failure records
        // the shown tip as its reason.
        SensorsTracker.getInstance().trackVerifyCodeRequest("找回密码","手机号");

        SimpleErrorToastDisposableObserver loginObserver = new SimpleErrorToastDisposableObserver<HttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // Unlike verifyCode, the result code is not checked here; any non-null result
                // starts the countdown.
                if (response != null && response.getResult() != null) {
                    view.startCountDown();
                    SensorsTracker.getInstance().trackVerifyCodeResult(true,"找回密码","手机号","");
                }else{
                    String tips = ResourceUtils.getString(R.string.request_fail_check_network);
                    view.showToast(tips);
                    view.stopCountDown();
                    SensorsTracker.getInstance().trackVerifyCodeResult(false,"找回密码","手机号",tips);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.stopCountDown();

            }
        };

        if (isPhone) {
            service.sendSmsCode2(username).subscribe(loginObserver);
        } else {
            service.sendSmsCodeNew2().subscribe(loginObserver);
        }
    }
}
