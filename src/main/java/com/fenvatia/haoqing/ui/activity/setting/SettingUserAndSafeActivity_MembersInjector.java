package com.fenvatia.haoqing.ui.activity.setting;

import dagger.internal.e;
import dagger.internal.k;
import dagger.internal.v;

import fa0.g;

import account.di.LoginManager;

@e
@v
public final class SettingUserAndSafeActivity_MembersInjector implements g<SettingUserAndSafeActivity> {
    public final dagger.internal.s<LoginManager> loginManagerProvider;

    public SettingUserAndSafeActivity_MembersInjector(dagger.internal.s<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static g<SettingUserAndSafeActivity> create(dagger.internal.s<LoginManager> loginManagerProvider) {
        return new SettingUserAndSafeActivity_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(SettingUserAndSafeActivity settingUserAndSafeActivity) {
        injectLoginManager(settingUserAndSafeActivity, this.loginManagerProvider.get());
    }

    /**
     * Assigns the field directly, so loginManager must stay non-private and reachable from this
     * package. The annotation names that exact field.
     */
    @k("com.fenvatia.haoqing.ui.activity.setting.SettingUserAndSafeActivity.loginManager")
    public static void injectLoginManager(SettingUserAndSafeActivity settingUserAndSafeActivity, LoginManager loginManager) {
        settingUserAndSafeActivity.loginManager = loginManager;
    }
}
