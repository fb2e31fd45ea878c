/*
 * Drives the find-password screen's SMS step: it asks the server to send a verification code, then
 * checks the code the user typed and reports back to the view. Each call builds a fresh AccountApi
 * and a one-shot observer, and the isOldAcount flag picks between two endpoints in both steps. The
 * view's countdown is put in a pre state before the send request, started once a result arrives,
 * and stopped on failure. A passed check hands the phone and code to the view so it can open the
 * reset-password screen.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.lib.application.BaseApplication;

import api.AccountApi;
import analytics2.SensorsTracker;
import app.date.StringUtil;
import app.util7.ResourceUtils;

/**
 * 找回密码.
 */
public class FindPasswordPresenter implements ResetPasswordContract.ForgetPasswordPresenter {

    private ResetPasswordContract.ForgetPasswordView view;

    public FindPasswordPresenter(ResetPasswordContract.ForgetPasswordView view) {
        this.view = view;
    }

    @Override
    public void sendSmsCode(String phone, boolean isOldAcount) {
        // Called before any network work so the view reacts to the tap at once; every outcome
        // below then either starts or stops the countdown.
        view.preCountDown();
        AccountApi api = new AccountApi();
        // 神策点击获取验证码打点
        SensorsTracker.getInstance().trackGetCode("找回密码", "手机号");

        SimpleErrorToastDisposableObserver observer = new SimpleErrorToastDisposableObserver<HttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // For sending, success means only that a result object came back; unlike the check
                // step, its code is not compared with 0.
                if (httpResponse == null || httpResponse.getResult() == null) {
                    String message = ResourceUtils.getString(R.string.request_fail_check_network);
                    view.showToast(message);
                    view.stopCountDown();
                    // 神策验证码发送结果：失败
                    SensorsTracker.getInstance().trackGetCodeResult(false, "找回密码", "手机号", message);
                    return;
                }
                view.startCountDown();
                SensorsTracker.getInstance().trackGetCodeResult(true, "找回密码", "手机号", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.stopCountDown();
            }
        };
        // Old accounts send to the given phone; the other endpoint takes no phone argument.
        if (isOldAcount) {
            api.sendSmsCode2(phone).subscribe(observer);
        } else {
            api.sendSmsCodeNew2().subscribe(observer);
        }

    }

    @Override
    public void submitResetPassword(final String phone, final String securiteCode, boolean isOldAcount) {
        // A null or empty code returns without showing loading or calling the view.
        if (StringUtil.isNullOrEmpty(securiteCode)) {
            return;
        }
        view.showNextLoading(true);
        AccountApi api = new AccountApi();
        SimpleErrorToastDisposableObserver observer = new SimpleErrorToastDisposableObserver<HttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                // Loading is hidden first on every response, and only a result code of 0 counts as
                // a pass.
                view.showNextLoading(false);
                if (httpResponse == null || httpResponse.getResult() == null || httpResponse.getResult().getCode() != 0) {
                    view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
                    return;
                }
                view.startResetPasswordActivity(phone, securiteCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showNextLoading(false);
                view.showToast(ResourceUtils.getString(R.string.request_fail_check_network));
            }
        };
        // Old accounts verify phone and code together; the other path parses the code to an int,
        // so "012345" is sent as 12345 and a non-digit code throws NumberFormatException before
        // any request.
        if (isOldAcount) {
            api.checkSmsCode2(phone, securiteCode).subscribe(observer);
        } else {
            // 请求服务器验证码校验接口
            api.checkSmsCodeNew2(Integer.valueOf(securiteCode)).subscribe(observer);
        }

    }
}
