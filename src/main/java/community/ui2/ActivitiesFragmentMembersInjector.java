/*
 * Fills ActivitiesFragment's injected field. create() wraps a provider of AccountChangeNotifier.
 * injectMembers takes one value from that provider on each call and writes it into loginManager
 * through the static injectLoginManager, which can also be called directly with a ready value.
 */
package community.ui2;

import account.AccountChangeNotifier;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ActivitiesFragmentMembersInjector implements dagger.MembersInjector<ActivitiesFragment> {
  public final Provider<AccountChangeNotifier> loginManagerProvider;

  public ActivitiesFragmentMembersInjector(Provider<AccountChangeNotifier> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static dagger.MembersInjector<ActivitiesFragment> create(
      Provider<AccountChangeNotifier> loginManagerProvider) {
    return new ActivitiesFragmentMembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(ActivitiesFragment instance) {
    // Calls get() once per injection. Whether that returns a shared or a new notifier depends on
    // how the provider is bound.
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.community.ui.ActiviesFargment.loginManager")
  public static void injectLoginManager(ActivitiesFragment instance,
      AccountChangeNotifier loginManager) {
    instance.loginManager = loginManager;
  }
}
