/*
 * Groups the view and presenter interfaces for the phone and SMS code step. The presenter sends
 * codes and submits them, and the view supplies the toast, keyboard, countdown, loading and
 * navigation callbacks that the presenter drives.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class ResetPasswordContract {
    public interface ForgetPasswordView {
        void showToast(String msg);

        void clearEdtPhone();

        void hideSoftInput();

        void startCountDown();

        void stopCountDown();

        void preCountDown();

        void showNextLoading(boolean isLoading);

        void startResetPasswordActivity(String phone, String smsCode);
    }

    public interface ForgetPasswordPresenter extends BasePresenter2 {
        void sendSmsCode(String phoneNumber, final boolean isInternational);

        void submitResetPassword(String phoneNumber, String canceLAuthCode, final boolean isInternational);
    }
}
