/*
 * Dagger members injector that fills two fields of a NewAddMemberActivity: the account-change
 * notifier and the weight repository. It keeps one provider per dependency. On injectMembers it
 * takes one instance from each provider and passes it to the matching static inject method, which
 * assigns it to the activity field. The static methods can also be called on their own to set a
 * single field.
 */
package com.fenvatia.haoqing.ui.activity.family;

import account.AccountChangeNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import app.device.WeightRepository;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewAddMemberActivity_MembersInjector implements MembersInjector<NewAddMemberActivity> {
  // The provider is queried each time injectMembers runs, so every injected activity gets whatever
  // instance the provider hands out at that moment.
  private final Provider<AccountChangeNotifier> accountChangeProvider;

  private final Provider<WeightRepository> weightDataApiProvider;

  public NewAddMemberActivity_MembersInjector(
      Provider<AccountChangeNotifier> accountChangeProvider,
      Provider<WeightRepository> weightDataApiProvider) {
    this.accountChangeProvider = accountChangeProvider;
    this.weightDataApiProvider = weightDataApiProvider;
  }

  public static MembersInjector<NewAddMemberActivity> create(
      Provider<AccountChangeNotifier> accountChangeProvider,
      Provider<WeightRepository> weightDataApiProvider) {
    return new NewAddMemberActivity_MembersInjector(accountChangeProvider, weightDataApiProvider);
  }

  @Override
  public void injectMembers(NewAddMemberActivity instance) {
    // The account notifier is assigned before the weight repository, and both are set when this
    // returns.
    injectAccountChange(instance, accountChangeProvider.get());
    injectWeightDataApi(instance, weightDataApiProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity.accountChange")
  public static void injectAccountChange(NewAddMemberActivity instance,
      AccountChangeNotifier accountChange) {
    // Writes the package-visible accountNotifier field directly, so that field must stay
    // non-private.
    instance.accountNotifier = accountChange;
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.family.NewAddMemberActivity.weightDataApi")
  public static void injectWeightDataApi(NewAddMemberActivity instance,
      WeightRepository weightDataApi) {
    instance.weightRepository = weightDataApi;
  }
}
