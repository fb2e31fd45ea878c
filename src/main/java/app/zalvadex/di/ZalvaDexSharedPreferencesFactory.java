/*
 * Each get asks the provider for a Context and then asks the module for a new preferences helper,
 * so calls never share an instance. The static create and provide methods let callers build or
 * provide without holding a factory. A null result from the module fails with a
 * NullPointerException.
 */
package app.zalvadex.di;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.zalvadex.ZalvaDexSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Exposes DataModule.provideZalvaDexSharedPreferences as a Factory and takes the Context from
 * a Provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZalvaDexSharedPreferencesFactory implements Factory<ZalvaDexSharedPreferences> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public ZalvaDexSharedPreferencesFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalvaDexSharedPreferences get() {
    // The Context is resolved on each call, not captured when the factory is built.
    return proxyProvideZalvaDexSharedPreferences(module, contextProvider.get());
  }

  public static ZalvaDexSharedPreferencesFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new ZalvaDexSharedPreferencesFactory(module, contextProvider);
  }

  public static ZalvaDexSharedPreferences proxyProvideZalvaDexSharedPreferences(
      DataModule instance, Context context) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideZalvaDexSharedPreferences(context));
  }
}
