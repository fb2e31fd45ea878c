/*
 * Declares the presenter and view sides of old-phone verification: the presenter checks a number
 * with its SMS code, and the view shows progress, toasts and success.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class VerifyPhoneContract {
    public interface Presenter extends BasePresenter2 {
        void clear();

        void verifyPhone(String oldPhone,String smsCode);
    }

    public interface View2 {
        Context getContext();

        void showLoadProgress(boolean isShow);

        //サーバ請求失敗など
        void showToast(String msg);

        //検証成功
        void checkSucc();

    }
}
