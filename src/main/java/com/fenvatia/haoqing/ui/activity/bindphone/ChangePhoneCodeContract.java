/*
 * Declares the view and presenter interfaces for checking a phone code: the presenter requests an
 * SMS code and verifies it, and the view supplies countdown, progress, toast and success
 * callbacks.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.IBasePresenter;

public class ChangePhoneCodeContract {
    public interface ChangePhoneCodeView {

        Context getContext();

        void preSendSmsCountDown();

        void startSendSmsCountDown();

        void stopSendSmsCountDown();

        void checkSucc();

        void showToast(String msg);

        void showLoadProgress(boolean isShow);
    }

    public interface Presenter extends IBasePresenter {
        void sendSmsCode(String phone);

        void verifyPhoneCode(String account, String code);

        void clear();
    }
}
