/*
 * Callbacks the presenter uses to drive the add-member screen: loading and toasts, the SMS
 * countdown button, and the results of local saves and registration requests.
 */
package com.fenvatia.haoqing.ui.activity.family;

import android.view.View;

import com.fenvatia.haoqing.logic.bean.UserBase;

public interface NewAddMemberView {
    View initView();

    void initData();

    void initEvent();

    void init();

    void showLoading();


    void showToast(String toast);

    /**
     * 更新短信
     * @param state
     */
    void updateCountdownState(int state);

    /**
     * 倒计时短信验证码
     */
    void refreshCountdown();

    void onUserSaved(UserBase userBase);

    /**
     * 注册结果回调
     * @param msg
     * @param code
     */
    void onRegisterResult(String msg, int code,UserBase ub);
}
