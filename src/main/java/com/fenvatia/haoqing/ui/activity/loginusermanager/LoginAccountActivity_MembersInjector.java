/*
 * Dagger injector that fills the two @Inject fields of LoginAccountActivity from providers.
 * injectMembers calls get once on each provider per activity and sets ymPushManager before
 * loginManager. The static inject methods assign the public fields directly, so they work without
 * an injector instance. create is the factory entry point that pairs the two providers in
 * constructor order.
 */
package com.fenvatia.haoqing.ui.activity.loginusermanager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.account.session.LoginSession;

import account.di.LoginManager;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class LoginAccountActivity_MembersInjector implements MembersInjector<LoginAccountActivity> {
    public final Provider<LoginSession> ymPushManagerProvider;
    public final Provider<LoginManager> loginManagerProvider;

    public LoginAccountActivity_MembersInjector(Provider<LoginSession> s, Provider<LoginManager> s2) {
        this.ymPushManagerProvider = s;
        this.loginManagerProvider = s2;
    }

    public static MembersInjector<LoginAccountActivity> create(Provider<LoginSession> s, Provider<LoginManager> s2) {
        return new LoginAccountActivity_MembersInjector(s, s2);
    }

    @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity.loginManager")
    public static void injectLoginManager(LoginAccountActivity loginAccountActivity, LoginManager loginManager) {
        loginAccountActivity.loginManager = loginManager;
    }

    @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.loginusermanager.LoginAccountActivity.ymPushManager")
    public static void injectYmPushManager(LoginAccountActivity loginAccountActivity, LoginSession loginSession) {
        loginAccountActivity.ymPushManager = loginSession;
    }

    /**
     * Each call asks the providers again, so whether two activities share instances depends on the
     * providers' scoping, not on this injector.
     */
    @Override
    public void injectMembers(LoginAccountActivity loginAccountActivity) {
        injectYmPushManager(loginAccountActivity, this.ymPushManagerProvider.get());
        injectLoginManager(loginAccountActivity, this.loginManagerProvider.get());
    }
}
