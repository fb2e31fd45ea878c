/*
 * Declares the view and presenter interfaces for confirming an account password: the presenter
 * checks the password, and the view offers progress, toast and success callbacks.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.IBasePresenter;

public class ChangePhonePasswordContract {
    public interface ChangePhonePasswordView {

        Context getContext();

        void checkSucc();

        void showToast(String msg);

        void showLoadProgress(boolean isShow);
    }

    public interface Presenter extends IBasePresenter {

        void verifyPassword(String account, String password);

        void clear();
    }
}
