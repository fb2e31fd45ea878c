package app.cydetor.inject;

import account.AccountChangeNotifier;

import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;

import fa0.g;

import annotations2.l_2;

@e
@v
public final class CydeTorFragmentMembersInjector implements g<CydeTorFragment> {
  public final s<AccountChangeNotifier> accountManagerProvider;

  /**
   * The provider is stored and queried only when injectMembers runs, not at construction.
   */
  public CydeTorFragmentMembersInjector(s<AccountChangeNotifier> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static g<CydeTorFragment> create(
      s<AccountChangeNotifier> accountManagerProvider) {
    return new CydeTorFragmentMembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(CydeTorFragment instance) {
    // get() is called on every injection, so each injection asks the provider again.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment.accountManager")
  public static void injectAccountManager(CydeTorFragment instance,
      @l_2 AccountChangeNotifier accountManager) {
    // The field is set from another package, so CydeTorFragment.accountManager must stay
    // public.
    instance.accountManager = accountManager;
  }
}
