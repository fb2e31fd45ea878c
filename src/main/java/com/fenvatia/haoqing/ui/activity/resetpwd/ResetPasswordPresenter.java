/*
 * Submits a new password together with the account name or phone and the verification code, then
 * reports the outcome to the view and to analytics. One AccountApi built in the constructor serves
 * every call. A result code of 0 shows a success toast, sends the user to the login screen and
 * tracks a successful reset; any other code shows the server's message and tracks a failure.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.lib.application.BaseApplication;

import api.AccountApi;
import analytics2.SensorsTracker;

/**
 * 重置密码Presenter.
 */
public class ResetPasswordPresenter implements ResetPasswordContract2.Presenter {

    private ResetPasswordContract2.View2 view;
    private AccountApi api;

    public ResetPasswordPresenter(ResetPasswordContract2.View2 view) {
        this.view = view;
        api = new AccountApi();
    }

    @Override
    public void resetPassword(String accountNameOrPhone, String password, String verificationCode) {
        view.showResetPasswordLoading(true);
        // The API takes the verification code before the password, the reverse of this method's
        // parameter order.
        api.updatePassword2(accountNameOrPhone,verificationCode,password).subscribe(new SimpleDisposableObserver<HttpResponse>(BaseApplication.mContext) {
            @Override
            public void onNext(HttpResponse httpResponse) {
                super.onNext(httpResponse);
                if (httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0) {
                    view.showToast(BaseApplication.mContext.getString(R.string.reset_password_success));
                    view.startLoginActivity();
                    SensorsTracker.getInstance().trackForgetPassword(true);
                } else {
                    view.showToast(httpResponse.getResult().getMsgcn());
                    SensorsTracker.getInstance().trackForgetPassword(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showResetPasswordLoading(false);
                // Only an HttpResultError is tracked as a failed reset and shown with its own
                // message; any other error gets a generic toast and no tracking event.
                if(e instanceof HttpResultError){
                    SensorsTracker.getInstance().trackForgetPassword(false);
                    HttpResultError error = (HttpResultError) e;
                    view.showToast(error.getMsg());
                }else {
                    view.showToast(BaseApplication.mContext.getString(R.string.something_wrong));
                }
            }
        });
    }

}
