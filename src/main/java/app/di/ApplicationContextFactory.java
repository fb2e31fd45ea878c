package app.di;

import android.content.Context;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.r;
import dagger.internal.s;
import dagger.internal.v;
import dagger.internal.w;

@w
@v("dagger.hilt.android.qualifiers.ApplicationContext")
@e
public final class ApplicationContextFactory implements h<Context> {
  public final AppContextProvider module;

  public final s<Context> contextProvider;

  public ApplicationContextFactory(AppContextProvider module, s<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static ApplicationContextFactory create(AppContextProvider module,
      s<Context> contextProvider) {
    return new ApplicationContextFactory(module, contextProvider);
  }

  public static Context provideContext(AppContextProvider instance, Context context) {
    return r.f(instance.provideContext(context));
  }
}
