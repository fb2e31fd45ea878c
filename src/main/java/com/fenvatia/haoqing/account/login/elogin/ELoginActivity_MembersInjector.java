/*
 * Field injector for MyELoginActivity. It keeps one provider per injected dependency. When asked
 * to inject, it pulls a value from each provider and writes it straight into the activity's
 * fields. The static inject methods can also be called on their own to set a single field.
 */
package com.fenvatia.haoqing.account.login.elogin;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import account.di.LoginManager;
import com.fenvatia.haoqing.online.OnlineParameterManager;
import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ELoginActivity_MembersInjector implements MembersInjector<MyELoginActivity> {
  public final Provider<LoginManager> loginManagerProvider;

  public final Provider<OnlineParameterManager> onlineParameterProvider;

  public ELoginActivity_MembersInjector(Provider<LoginManager> loginManagerProvider,
      Provider<OnlineParameterManager> onlineParameterProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.onlineParameterProvider = onlineParameterProvider;
  }

  public static MembersInjector<MyELoginActivity> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<OnlineParameterManager> onlineParameterProvider) {
    return new ELoginActivity_MembersInjector(loginManagerProvider, onlineParameterProvider);
  }

  @Override
  public void injectMembers(MyELoginActivity instance) {
    // Each provider's get() is called once per injection, and the login manager is written before
    // the online parameters.
    injectLoginManager(instance, loginManagerProvider.get());
    injectOnlineParameters(instance, onlineParameterProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.account.login.elogin.MyELoginActivity.loginManager")
  public static void injectLoginManager(MyELoginActivity instance, LoginManager loginManager) {
    // The field is assigned directly, so it must be visible from this package, which means it
    // cannot be private.
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.account.login.elogin.MyELoginActivity.onlineParameter")
  public static void injectOnlineParameters(MyELoginActivity instance,
      OnlineParameterManager onlineParameter) {
    instance.onlineParameter = onlineParameter;
  }
}
