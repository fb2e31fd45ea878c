/*
 * Dagger-generated members injector that sets ExerciseHomeActivity.accountChange. create wraps a
 * provider in a new injector; injectMembers asks that provider for an instance on each call and
 * passes it to the static injectAccountChange, which writes the public field directly. The
 * InjectedFieldSignature annotation records which field the static method fills.
 */
package com.fenvatia.haoqing.ui.activity.main.exercise;

import account.AccountChangeNotifier;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ExerciseHomeActivity_MembersInjector implements MembersInjector<ExerciseHomeActivity> {
  public final Provider<AccountChangeNotifier> accountChangeProvider;

  public ExerciseHomeActivity_MembersInjector(Provider<AccountChangeNotifier> accountChangeProvider) {
    this.accountChangeProvider = accountChangeProvider;
  }

  public static MembersInjector<ExerciseHomeActivity> create(
      Provider<AccountChangeNotifier> accountChangeProvider) {
    return new ExerciseHomeActivity_MembersInjector(accountChangeProvider);
  }

  @Override
  public void injectMembers(ExerciseHomeActivity instance) {
    injectAccountChange(instance, accountChangeProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.main.exercise.ExerciseHomeActivity.accountChange")
  public static void injectAccountChange(ExerciseHomeActivity instance,
      AccountChangeNotifier accountChange) {
    instance.accountChange = accountChange;
  }
}
