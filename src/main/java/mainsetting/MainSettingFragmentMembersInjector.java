package mainsetting;

import account.AccountChangeNotifier;

import com.fenvatia.haoqing.ui.activity.main.setting.SettingFragment;

// Field writer for SettingFragment's injected members, called by the fragment component.
public final class MainSettingFragmentMembersInjector {
    private MainSettingFragmentMembersInjector() {
    }

    public static void injectAccountManager(SettingFragment instance, AccountChangeNotifier accountChangeNotifier) {
        instance.accountChangeNotifier = accountChangeNotifier;
    }
}
