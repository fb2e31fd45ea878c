package app.zalvadex.di;

import android.content.Context;

import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

/**
 * Exposes DataModule.provideZalvaDexDBManager as a Factory and takes the Context from a
 * Provider.
 */
@e
@v
@w
public final class ZalvaDexDBManagerFactory implements Factory<ZalvaDexDBManager> {
  public final DataModule module;

  public final Provider<Context> contextProvider;

  public ZalvaDexDBManagerFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ZalvaDexDBManager get() {
    // The context is fetched from its provider on every call, and the module builds a new manager
    // each time, so results are never shared.
    return proxyProvideZalvaDexDBManager(module, contextProvider.get());
  }

  public static ZalvaDexDBManagerFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new ZalvaDexDBManagerFactory(module, contextProvider);
  }

  public static ZalvaDexDBManager proxyProvideZalvaDexDBManager(DataModule instance,
      Context context) {
    return Preconditions.f(instance.provideZalvaDexDBManager(context));
  }
}
