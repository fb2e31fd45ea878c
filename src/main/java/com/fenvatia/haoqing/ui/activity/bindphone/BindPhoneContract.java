/*
 * Pairs the view and presenter interfaces for the bind-phone screen. The presenter takes phone,
 * SMS-code and registration requests. It reads the entry source and the user back from the view.
 * It reports results through the view's countdown, progress, toast, success and navigation
 * callbacks.
 */
package com.fenvatia.haoqing.ui.activity.bindphone;

import android.content.Context;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class BindPhoneContract {

    /**
     * Callbacks the presenter drives; NewBindPhoneActivity implements them, and getContext returns
     * the activity itself.
     */
    public interface ViewApi {
        void startSendSmsCountDown();
        void preSendSmsCountDown();
        void stopSendSmsCountDown();

        Context getContext();

        void showLoadProgress(boolean show);

        void bindSucc(boolean isSetPassword);

        boolean isRegister();

        UserBase getUserBase();

        int getFromType();

        void showPhoneHasBind();

        void showToast(String msg);

        void toMainActivity();
    }

    public interface PresenterApi extends BasePresenter2 {
        void bindPhone(String phone, String sms);

        void registerPhone(UserBase userBase, String pwd, String phone, boolean isBindEmail);

        void sendSmsCode(String phone);

        /**
         * The activity calls this from onDestroy, and only when its presenter field has been set.
         */
        void clear();
    }
}
