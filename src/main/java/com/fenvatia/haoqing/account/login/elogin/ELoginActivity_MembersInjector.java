package com.fenvatia.haoqing.account.login.elogin;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.e;
import dagger.internal.s;
import dagger.internal.v;

import account.di.LoginManager;
import com.fenvatia.haoqing.online.OnlineParameterManager;
import fa0.g;

@e
@v
public final class ELoginActivity_MembersInjector implements g<MyELoginActivity> {
  public final s<LoginManager> loginManagerProvider;

  public final s<OnlineParameterManager> onlineParameterProvider;

  public ELoginActivity_MembersInjector(s<LoginManager> loginManagerProvider,
      s<OnlineParameterManager> onlineParameterProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.onlineParameterProvider = onlineParameterProvider;
  }

  public static g<MyELoginActivity> create(
      s<LoginManager> loginManagerProvider,
      s<OnlineParameterManager> onlineParameterProvider) {
    return new ELoginActivity_MembersInjector(loginManagerProvider, onlineParameterProvider);
  }

  @Override
  public void injectMembers(MyELoginActivity instance) {
    // get() is called once per field on every injectMembers call, loginManager first.
    injectLoginManager(instance, loginManagerProvider.get());
    injectOnlineParameters(instance, onlineParameterProvider.get());
  }

  /**
   * This string must match the field name on MyELoginActivity. Renaming the field means updating
   * it here.
   */
  @InjectedFieldSignature("com.fenvatia.haoqing.account.login.elogin.MyELoginActivity.loginManager")
  public static void injectLoginManager(MyELoginActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.account.login.elogin.MyELoginActivity.onlineParameter")
  public static void injectOnlineParameters(MyELoginActivity instance,
      OnlineParameterManager onlineParameter) {
    instance.onlineParameter = onlineParameter;
  }
}
