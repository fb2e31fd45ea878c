/*
 * Injects an AccountChangeNotifier into a SettingActivity for Dagger. create wraps the given
 * provider in a new injector. Each injectMembers call then takes one instance from that provider
 * and hands it to the static injectLoginManager, which writes it into the activity's
 * userActionLogger field.
 */
package com.fenvatia.haoqing.ui.activity.setting;

import account.AccountChangeNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    public final dagger.internal.Provider<AccountChangeNotifier> loginManagerProvider;

    public SettingActivity_MembersInjector(dagger.internal.Provider<AccountChangeNotifier> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<SettingActivity> create(dagger.internal.Provider<AccountChangeNotifier> loginManagerProvider) {
        return new SettingActivity_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(SettingActivity settingActivity) {
        // get() is called on every injection, so the provider's binding, not this class, decides
        // whether activities share one notifier.
        injectLoginManager(settingActivity, this.loginManagerProvider.get());
    }

    @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.setting.SettingActivity.userActionLogger")
    public static void injectLoginManager(SettingActivity settingActivity, AccountChangeNotifier accountChangeNotifier) {
        settingActivity.userActionLogger = accountChangeNotifier;
    }
}
