package com.fenvatia.haoqing.ui.activity.setting;

import account.AccountChangeNotifier;

import dagger.internal.e;
import dagger.internal.k;
import dagger.internal.v;

import fa0.g;

@e
@v
public final class SettingActivity_MembersInjector implements g<SettingActivity> {
    public final dagger.internal.s<AccountChangeNotifier> loginManagerProvider;

    public SettingActivity_MembersInjector(dagger.internal.s<AccountChangeNotifier> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static g<SettingActivity> create(dagger.internal.s<AccountChangeNotifier> loginManagerProvider) {
        return new SettingActivity_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(SettingActivity settingActivity) {
        injectLoginManager(settingActivity, this.loginManagerProvider.get());
    }

    /**
     * Assigns the field directly, so it must stay non-private and keep the name given in the
     * annotation.
     */
    @k("com.fenvatia.haoqing.ui.activity.setting.SettingActivity.loginManager")
    public static void injectLoginManager(SettingActivity settingActivity, AccountChangeNotifier accountChangeNotifier) {
        settingActivity.loginManager = accountChangeNotifier;
    }
}
