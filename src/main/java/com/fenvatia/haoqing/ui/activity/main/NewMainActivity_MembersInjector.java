/*
 * Dagger members injector for NewMainActivity. It holds a LoginManager provider, and injectMembers
 * asks that provider for an instance and writes it into the activity's loginManager field. create
 * and the constructor both just store the provider. The static injectLoginManager can also be
 * called directly and accepts a null value.
 */
package com.fenvatia.haoqing.ui.activity.main;

import account.di.LoginManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.jetbrains.annotations.Nullable;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class NewMainActivity_MembersInjector implements MembersInjector<NewMainActivity> {
  public final Provider<LoginManager> loginManagerProvider;

  public NewMainActivity_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<NewMainActivity> create(
      Provider<LoginManager> loginManagerProvider) {
    return new NewMainActivity_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(NewMainActivity instance) {
    // Provider.get is called on every injection, so the provider's scope decides whether instances
    // are shared.
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.main.NewMainActivity.loginManager")
  public static void injectLoginManager(NewMainActivity instance, @Nullable LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
