package app.community.follow;

import account.AccountChangeNotifier;

import dagger.internal.k;
import dagger.internal.s;
import dagger.internal.v;

@dagger.internal.e
@v
public final class FollowFragmentMembersInjector implements fa0.g<BBSFollowFragment> {
  /**
   * Supplies the value for accountManager each time injectMembers runs.
   */
  public final s<AccountChangeNotifier> accountManagerProvider;

  public FollowFragmentMembersInjector(s<AccountChangeNotifier> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static fa0.g<BBSFollowFragment> create(
      s<AccountChangeNotifier> accountManagerProvider) {
    return new FollowFragmentMembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(BBSFollowFragment instance) {
    injectAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * Assigns the field directly, so accountManager must remain non-private.
   */
  @k("com.fenvatia.haoqing.community.follow.BBSFollowFragment.accountManager")
  public static void injectAccountManager(BBSFollowFragment instance,
      AccountChangeNotifier accountManager) {
    instance.accountManager = accountManager;
  }
}
