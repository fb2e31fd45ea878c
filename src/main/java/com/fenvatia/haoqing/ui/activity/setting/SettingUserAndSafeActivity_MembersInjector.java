/*
 * Supplies a SettingUserAndSafeActivity with a LoginManager for Dagger. The injector keeps the
 * provider passed to create. Each injectMembers call fetches one LoginManager from it and passes
 * it to the static injectLoginManager, which stores it in the activity's accountHelper field.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import account.di.LoginManager;

@DaggerGenerated
@QualifierMetadata
public final class SettingUserAndSafeActivity_MembersInjector implements MembersInjector<SettingUserAndSafeActivity> {
    public final dagger.internal.Provider<LoginManager> loginManagerProvider;

    public SettingUserAndSafeActivity_MembersInjector(dagger.internal.Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<SettingUserAndSafeActivity> create(dagger.internal.Provider<LoginManager> loginManagerProvider) {
        return new SettingUserAndSafeActivity_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(SettingUserAndSafeActivity settingUserAndSafeActivity) {
        // The provider is asked on every call, so its binding decides whether one LoginManager is
        // reused across activities.
        injectLoginManager(settingUserAndSafeActivity, this.loginManagerProvider.get());
    }

    @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.setting.SettingUserAndSafeActivity.accountHelper")
    public static void injectLoginManager(SettingUserAndSafeActivity settingUserAndSafeActivity, LoginManager loginManager) {
        // This is a direct field write from another class, so accountHelper must stay visible to
        // this package.
        settingUserAndSafeActivity.accountHelper = loginManager;
    }
}
