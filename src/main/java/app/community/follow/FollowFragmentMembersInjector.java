/*
 * Fills BBSFollowFragment's one injected field. The provider given to create or to the constructor
 * supplies an AccountChangeNotifier, and injectMembers assigns it through the static
 * injectAccountManager. That direct assignment is why accountManager must stay non-private.
 */
package app.community.follow;

import account.AccountChangeNotifier;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class FollowFragmentMembersInjector implements dagger.MembersInjector<BBSFollowFragment> {
  public final Provider<AccountChangeNotifier> accountManagerProvider;

  public FollowFragmentMembersInjector(Provider<AccountChangeNotifier> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static dagger.MembersInjector<BBSFollowFragment> create(
      Provider<AccountChangeNotifier> accountManagerProvider) {
    return new FollowFragmentMembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(BBSFollowFragment instance) {
    // The provider is asked for a value on each call, so the fragment gets whatever instance the
    // provider returns at injection time.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.community.follow.BBSFollowFragment.accountManager")
  public static void injectAccountManager(BBSFollowFragment instance,
      AccountChangeNotifier accountManager) {
    instance.accountManager = accountManager;
  }
}
