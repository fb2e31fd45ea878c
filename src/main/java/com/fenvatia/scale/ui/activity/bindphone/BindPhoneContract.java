/*
 * Lets the phone-binding screen and its presenter share an SMS-code flow. The presenter requests a
 * code and then binds the phone, or changes it, with that code. The view runs the resend
 * countdown, shows progress and toasts, and reports a successful bind or a phone that is already
 * bound.
 */
package com.fenvatia.scale.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BaseView;
import com.fenvatia.scale.ui.base.IBasePresenter;

/*
 *  Title: 绑定手机号码
*/
public class BindPhoneContract {
    public interface BindPhoneView extends BaseView {
        /* 发送短信倒计时 **/
        void startSendSmsCountDown();

        /**
         * The view's countdown is driven through three calls: pre, start and stop.
         */
        void preSendSmsCountDown();

        void stopSendSmsCountDown();

        UserBase getUserBase();

        boolean isRegister();

        /* toast **/
        void showToast(String toast);

        void bindSucc(boolean isRegister);

        /* 跳到mainActivity **/
        void toMainActivity();

        Context getContext();

        void showLoadProgress(boolean isShow);

        // 注册 - 手机号码已存在
        void showPhoneHasBind();
    }

    public interface Presenter extends IBasePresenter {
        void requestSmsCode(String phone);

        /**
         * 绑定详情接口
         *
         */
        void bindPhone(UserBase mUserBase, String phone, String code, boolean isRegister);

        /**
         * Unlike bindPhone, changing the phone takes no UserBase and no register flag.
         */
        void changePhone(String phone, String code);

        /**
         * Lets the view ask the presenter to end a running countdown.
         */
        void cancelCountDown();
    }
}
