/*
 * Covers the password check for a phone change. The presenter submits a phone number and a
 * password, and cancelRequest drops the request. The view shows progress and toasts and is told
 * through checkSucc when the check succeeds.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

/*
 *  Title: 校验密码
*/
public class ChangePhonePasswordContract {

    public interface ChangePhonePasswordView extends BaseView {

        /* toast **/
        void showToast(String toast);

        Context getContext();

        void showLoadProgress(boolean isShow);

        void checkSucc();
    }

    public interface Presenter extends IBasePresenter{

        void changePassword(String phone, String password);

        void cancelRequest();
    }
}
