/*
 * Gives a weight-history activity its AccountChangeNotifier. The injector holds a provider, and
 * each injectMembers call takes one instance from it and writes it to the activity's
 * userActionHelper field. The static create and injectLoginManager let component code build the
 * injector or set the field directly.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history;

import account.AccountChangeNotifier;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewWeightHistoryActivityMembersInjector implements MembersInjector<NewWeightHistoryActivity> {
  /**
   * Kept unresolved, so the provider is consulted on each injection rather than once at
   * construction.
   */
  public final Provider<AccountChangeNotifier> loginManagerProvider;

  public NewWeightHistoryActivityMembersInjector(Provider<AccountChangeNotifier> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<NewWeightHistoryActivity> create(
      Provider<AccountChangeNotifier> loginManagerProvider) {
    return new NewWeightHistoryActivityMembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(NewWeightHistoryActivity instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.zalvadex.history.NewWeightHistoryActivity.userActionHelper")
  public static void injectLoginManager(NewWeightHistoryActivity instance,
      AccountChangeNotifier loginManager) {
    // Writes the field directly, so userActionHelper must stay visible from this package.
    instance.userActionHelper = loginManager;
  }
}
