/*
 * Sends the password reset through AccountApi and turns the outcome into view calls plus a
 * tracking event for the result. Success shows a toast and moves to the login screen, while each
 * failure path switches loading off and shows a message.
 */
package com.fenvatia.scale.ui.activity.resetpwd;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import api.AccountApi;
import analytics2.SensorsTracker;

public class ResetPasswordPresenter implements Contract.PasswordResetPresenterContract {
    private Contract.PasswordResetView view;
    AccountApi accountApi;

    /**
     * The view is held for the presenter's lifetime, and each presenter builds its own AccountApi.
     */
    public ResetPasswordPresenter(Contract.PasswordResetView view) {
        this.view = view;
        accountApi = new AccountApi();
    }

    @Override
    public void resetPassword(final String phone, String smsCode, final String password) {
        // Loading is switched on before the request. onError and a failed result switch it off;
        // on success the screen is left through startLoginActivity.
        view.showResetPasswordLoading(true);
        // The API takes password before smsCode, unlike this method's parameter order.
        accountApi.resetPassword(phone, password, smsCode).subscribe(new SimpleDisposableObserver<HttpResponse>(MainApplication.mContext) {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                // Success requires a result with code 0. Anything else counts as a failure and
                // shows the server's msgcn text when a result is present.
                boolean isSuccess = response.getResult() != null && response.getResult().getCode() == 0;
                if(isSuccess){
                    view.showToast(MainApplication.mContext.getString(R.string.reset_password_success));
                    view.startLoginActivity();
                    SensorsTracker.getInstance().onResetPasswordResult(true);
                }else {
                    view.showResetPasswordLoading(false);
                    // For example, a result with code 1 shows its msgcn text, while a missing
                    // result falls back to the generic error string.
                    view.showToast(response.getResult() != null ? response.getResult().getMsgcn() : MainApplication.mContext.getString(R.string.something_wrong));
                    SensorsTracker.getInstance().onResetPasswordResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showResetPasswordLoading(false);
                // Only an HttpResultError records a failed result and shows the server message;
                // any other error shows the generic text and records no tracking event.
                if (e instanceof HttpResultError) {
                    SensorsTracker.getInstance().onResetPasswordResult(false);
                    HttpResultError error = (HttpResultError) e;
                    view.showToast(error.getMsg());
                } else {
                    view.showToast(MainApplication.mContext.getString(R.string.something_wrong));
                }
            }
        });
    }
}
