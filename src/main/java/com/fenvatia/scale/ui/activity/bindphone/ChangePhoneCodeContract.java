/*
 * Covers the SMS-code check for a phone change. The presenter sends a code and checks it by phone
 * number. The view runs the resend countdown and shows progress and toasts, and it is told through
 * checkSucc when the check succeeds.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

/*
 *  Title: 检验第一次短信
*/
public class ChangePhoneCodeContract {


    public interface ChangePhoneCodeView extends BaseView {
        /* 发送短信倒计时 **/
        void startSendSmsCountDown();

        void preSendSmsCountDown();

        void stopSendSmsCountDown();

        /* toast **/
        void showToast(String toast);

        Context getContext();

        void showLoadProgress(boolean isShow);

        void checkSucc();
    }

    public interface Presenter extends IBasePresenter{
        void requestSmsCode(String phone);


        void checkSmsCode(String phone, String code);

        void cancelCountDown();
    }
}
