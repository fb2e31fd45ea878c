/*
 * Each get asks the provider for a Context and then asks the module for a new database manager, so
 * no instance is shared between calls. The static create and provide methods allow construction
 * and provision without holding a factory. A null result from the module fails with a
 * NullPointerException instead of being injected.
 */
package app.zalvadex.di;

import android.content.Context;

import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Exposes DataModule.provideZalvaDexDBManager as a Factory and takes the Context from a
 * Provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZalvaDexDBManagerFactory implements Factory<ZalvaDexDBManager> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public ZalvaDexDBManagerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalvaDexDBManager get() {
    // The Context is resolved on each call, not captured at construction.
    return proxyProvideZalvaDexDBManager(module, contextProvider.get());
  }

  public static ZalvaDexDBManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new ZalvaDexDBManagerFactory(module, contextProvider);
  }

  public static ZalvaDexDBManager proxyProvideZalvaDexDBManager(DataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideZalvaDexDBManager(context));
  }
}
