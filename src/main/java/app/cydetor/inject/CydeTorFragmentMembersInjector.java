/*
 * Dagger members injector that sets the account-notifier field on a CydeTorFragment. The provider
 * is stored at construction; each injectMembers call fetches one value from it and passes it to
 * the static setter, which assigns it directly to the fragment field.
 */
package app.cydetor.inject;

import account.AccountChangeNotifier;

import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata
public final class CydeTorFragmentMembersInjector implements MembersInjector<CydeTorFragment> {
  public final Provider<AccountChangeNotifier> accountManagerProvider;

  public CydeTorFragmentMembersInjector(Provider<AccountChangeNotifier> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<CydeTorFragment> create(
      Provider<AccountChangeNotifier> accountManagerProvider) {
    return new CydeTorFragmentMembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(CydeTorFragment instance) {
    // A value is fetched on every call, so two fragments share an instance only if the provider
    // returns the same one.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment.accountNotifier")
  public static void injectAccountManager(CydeTorFragment instance,
      @Nullable AccountChangeNotifier accountManager) {
    // The field is set from another package, so CydeTorFragment.accountNotifier must stay
    // public.
    instance.accountNotifier = accountManager;
  }
}
