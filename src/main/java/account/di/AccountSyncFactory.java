/*
 * Supplies AccountSync instances for injection: each get() pulls a Context from the held provider
 * and passes it to newInstance, which calls the AccountSync constructor. The metadata marks the
 * context as the application context and the binding as singleton-scoped, but get() itself caches
 * nothing.
 */
package account.di;

import android.content.Context;

import com.fenvatia.haoqing.account.login.manager.di.AccountSync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class AccountSyncFactory implements Factory<AccountSync> {
  public final Provider<Context> contextProvider;

  public AccountSyncFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountSync get() {
    return newInstance(contextProvider.get());
  }

  public static AccountSyncFactory create(Provider<Context> contextProvider) {
    return new AccountSyncFactory(contextProvider);
  }

  public static AccountSync newInstance(Context context) {
    return new AccountSync(context);
  }
}
