/*
 * Fills BBSHomeFragment's injected field. create() wraps a provider of AccountChangeNotifier.
 * injectMembers takes one value from that provider on each call and writes it into accountManager
 * through the static injectAccountManager, which can also be called directly with a ready value.
 */
package community.ui2;

import account.AccountChangeNotifier;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BBSHomeFragmentMembersInjector implements dagger.MembersInjector<BBSHomeFragment> {
  public final Provider<AccountChangeNotifier> accountManagerProvider;

  public BBSHomeFragmentMembersInjector(Provider<AccountChangeNotifier> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static dagger.MembersInjector<BBSHomeFragment> create(
      Provider<AccountChangeNotifier> accountManagerProvider) {
    return new BBSHomeFragmentMembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(BBSHomeFragment instance) {
    // Calls get() once per injection. Whether that returns a shared or a new notifier depends on
    // how the provider is bound.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.community.ui.BBSHomeFragment.accountManager")
  public static void injectAccountManager(BBSHomeFragment instance,
      AccountChangeNotifier accountManager) {
    instance.accountManager = accountManager;
  }
}
