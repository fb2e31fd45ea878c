package community.ui2;

import ae.AccountChangeNotifier;

import dagger.internal.k;
import dagger.internal.s;
import dagger.internal.v;

@dagger.internal.e
@v
public final class BBSHomeFragmentMembersInjector implements fa0.g<BBSHomeFragment> {
  public final s<AccountChangeNotifier> accountManagerProvider;

  public BBSHomeFragmentMembersInjector(s<AccountChangeNotifier> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static fa0.g<BBSHomeFragment> create(
      s<AccountChangeNotifier> accountManagerProvider) {
    return new BBSHomeFragmentMembersInjector(accountManagerProvider);
  }

  /**
   * accountManagerProvider.get() is called once for each injected instance.
   */
  @Override
  public void injectMembers(BBSHomeFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * This writes the public field directly, so BBSHomeFragment.accountManager must stay
   * non-private.
   */
  @k("com.fenvatia.haoqing.community.ui.BBSHomeFragment.accountManager")
  public static void injectAccountManager(BBSHomeFragment instance,
      AccountChangeNotifier accountManager) {
    instance.accountManager = accountManager;
  }
}
