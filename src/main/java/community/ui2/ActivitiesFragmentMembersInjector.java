package community.ui2;

import ae.AccountChangeNotifier;

import dagger.internal.k;
import dagger.internal.s;
import dagger.internal.v;

@dagger.internal.e
@v
public final class ActivitiesFragmentMembersInjector implements fa0.g<ActivitiesFragment> {
  public final s<AccountChangeNotifier> loginManagerProvider;

  public ActivitiesFragmentMembersInjector(s<AccountChangeNotifier> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static fa0.g<ActivitiesFragment> create(
      s<AccountChangeNotifier> loginManagerProvider) {
    return new ActivitiesFragmentMembersInjector(loginManagerProvider);
  }

  /**
   * loginManagerProvider.get() is called once for each injected instance.
   */
  @Override
  public void injectMembers(ActivitiesFragment instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  /**
   * This writes the public field directly, so ActivitiesFragment.loginManager must stay
   * non-private.
   */
  @k("com.fenvatia.haoqing.community.ui.ActiviesFargment.loginManager")
  public static void injectLoginManager(ActivitiesFragment instance,
      AccountChangeNotifier loginManager) {
    instance.loginManager = loginManager;
  }
}
