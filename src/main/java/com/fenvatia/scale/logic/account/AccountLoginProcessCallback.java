/*
 * Callback base class whose handlers are all empty, so a subclass overrides only the account,
 * user, message, login, register or bind updates it cares about.
 */
package com.fenvatia.scale.logic.account;

import com.fenvatia.haoqing.logic.bean.UserBase;

public abstract class AccountLoginProcessCallback {
    public void onStateChanged(AccountState parm) {

    }

    public void onUserStateChanged(UserBase base, AccountState parm) {

    }

    public void onMessage(String parm) {

    }

    public void onLoginStateChanged(AccountState parm) {

    }

    public void onRegisterStateChanged(AccountState parm) {

    }

    public void onBindStateChanged(AccountState parm) {

    }

    /**
     * Stages that the handlers above report, covering auth, register, login and account binding
     * results, plus start and none states.
     */
    public enum AccountState {
        ProcessStart,
        None,
        AuthFail,
        AuthSuccess,
        RegisterSuccess,
        RegisterFail,
        RegisterNone,
        RegisterWebNone,
        LoginStart,
        LoginFail,
        LoginSuccess,
        AccountBinding,
        AccountBindSuccess,
        AccountBindFail,
    }
}
