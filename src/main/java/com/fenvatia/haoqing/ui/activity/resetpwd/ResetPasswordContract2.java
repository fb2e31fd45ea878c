package com.fenvatia.haoqing.ui.activity.resetpwd;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * Contract between the reset-password screen and its presenter. The presenter drives loading,
 * toasts, input clearing and the jump to login through View2.
 */
public class ResetPasswordContract2 {
    /**
     * One call submits the account, the new password and the code together.
     */
    public interface Presenter extends BasePresenter2 {
        /**
         * 重置密码.
         *
         * @param accountNameOrPhone  用户名或者手机号码.
         * @param password            新密码.
         * @param verificationCode    验证码.
         */
        void resetPassword(String accountNameOrPhone, String password, String verificationCode);
    }

    /**
     * 重置密码View.
     */
    public interface View2 {

        /**
         * 显示重置密码loading.
         *
         * @param show true:显示, false:不显示
         */
        void showResetPasswordLoading(boolean show);

        /**
         * 清空输入框1.
         */
        void clearPassword1();

        /**
         * 清空输入框2.
         */
        void clearPassword2();

        /**
         * 隐藏软键盘.
         */
        void hideSoftInput();

        /**
         * 跳转到登陆页面.
         */
        void startLoginActivity();

        /**
         * 显示吐司.
         *
         * @param message String
         */
        void showToast(String message);
    }
}
