/*
 * Declares the presenter and view sides of the change-phone screen: the presenter requests an SMS
 * code and submits the new number, and the view shows progress, toasts, success and the resend
 * countdown.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class BindPhoneContract2 {
    public interface Presenter extends BasePresenter2 {
        void clear();

        void sendSmsCode(String phone);
        void submitNewPhone(String phone,String smsCode);
    }

    public interface View2 {
        Context getContext();

        void showLoadProgress(boolean isShow);

        //サーバ請求失敗など
        void showToast(String msg);

        //検証成功
        void checkSucc();

        void startSendSmsCountDown();
        void stopSendSmsCountDown();
        void preSendSmsCountDown();

    }
}
