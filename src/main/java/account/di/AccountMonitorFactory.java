/*
 * Supplies AccountMonitor instances for injection: each get() pulls a Context from the held
 * provider and passes it to newInstance, which calls the AccountMonitor constructor. The metadata
 * marks the context as the application context and the binding as singleton-scoped, but get()
 * itself keeps no instance.
 */
package account.di;

import android.content.Context;

import com.fenvatia.haoqing.account.login.manager.di.AccountMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AccountMonitorFactory implements Factory<AccountMonitor> {
  public final Provider<Context> contextProvider;

  public AccountMonitorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountMonitor get() {
    return newInstance(contextProvider.get());
  }

  public static AccountMonitorFactory create(Provider<Context> contextProvider) {
    return new AccountMonitorFactory(contextProvider);
  }

  public static AccountMonitor newInstance(Context context) {
    return new AccountMonitor(context);
  }
}
