/*
 * Supplies the application Context to Dagger by passing the Context from the injected provider to
 * AppContextProvider.provideContext. get() resolves that provider on every call, and create() and
 * the static provideContext let generated components build the factory or call the binding
 * directly.
 */
package app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationContextFactory implements Factory<Context> {
  public final AppContextProvider module;

  public final Provider<Context> contextProvider;

  public ApplicationContextFactory(AppContextProvider module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static ApplicationContextFactory create(AppContextProvider module,
      Provider<Context> contextProvider) {
    return new ApplicationContextFactory(module, contextProvider);
  }

  public static Context provideContext(AppContextProvider instance, Context context) {
    // A null result from the module fails here with an error instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
