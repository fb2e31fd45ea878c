package com.fenvatia.haoqing.ui.activity.loginusermanager;

import dagger.internal.k;
import dagger.internal.s;
import dagger.internal.v;

import app.account.session.LoginSession;

import account.di.LoginManager;

import fa0.g;

@dagger.internal.e
@v
public final class LoginAccountActivity_MembersInjector implements g<LoginAccountActivity> {
    public final s<LoginSession> ymPushManagerProvider;
    public final s<LoginManager> loginManagerProvider;

    public LoginAccountActivity_MembersInjector(s<LoginSession> s, s<LoginManager> s2) {
        this.ymPushManagerProvider = s;
        this.loginManagerProvider = s2;
    }

    public static g<LoginAccountActivity> create(s<LoginSession> s, s<LoginManager> s2) {
        return new LoginAccountActivity_MembersInjector(s, s2);
    }

    /**
     * Each static setter assigns one public field directly, so the fields must stay non-private.
     */
    @k("com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity.loginManager")
    public static void injectLoginManager(LoginAccountActivity loginAccountActivity, LoginManager loginManager) {
        loginAccountActivity.loginManager = loginManager;
    }

    @k("com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity.ymPushManager")
    public static void injectYmPushManager(LoginAccountActivity loginAccountActivity, LoginSession loginSession) {
        loginAccountActivity.ymPushManager = loginSession;
    }

    @Override
    public void injectMembers(LoginAccountActivity loginAccountActivity) {
        // ymPushManager is set before loginManager. Each call asks its provider afresh, so scope
        // decides whether the instance is shared.
        injectYmPushManager(loginAccountActivity, this.ymPushManagerProvider.get());
        injectLoginManager(loginAccountActivity, this.loginManagerProvider.get());
    }
}
