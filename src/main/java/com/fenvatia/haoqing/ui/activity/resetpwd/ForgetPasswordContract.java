/*
 * Defines the forgot-password screen's two sides: the presenter sends and checks verification
 * codes by phone or another channel, and calls back into the view for countdown, loading, toasts
 * and navigation.
 */
package com.fenvatia.haoqing.ui.activity.resetpwd;

import com.fenvatia.haoqing.ui.base.IBasePresenter;

/**
 * description ：忘记密码页面分层模式
 */

public class ForgetPasswordContract {

    public interface Presenter extends IBasePresenter {

        void sendVerifyCode(String account, boolean isPhone);
        void verifyCode(String account, String code, boolean isPhone);
    }

    public interface ForgetPasswordView {

        void hideSoftInput();
        void preCountDown();
        void startCountDown();
        void stopCountDown();
        void startResetPasswordActivity(String account, String code);
        void showToast(String msg);
        void showNextLoading(boolean show);
        void clearEdtPhone();
    }
}
