package app.inject;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@e
@v
@w("javax.inject.Singleton")
public final class ProviderFactory implements h<MallUserProviderImpl> {
  /**
   * Returns a new MallUserProviderImpl on every call; only the factory itself is shared, held in
   * ProviderHolder.
   */
  @Override
  public MallUserProviderImpl get() {
    return createInstance();
  }

  public static ProviderFactory create() {
    return ProviderHolder.INSTANCE;
  }

  public static MallUserProviderImpl createInstance() {
    return new MallUserProviderImpl();
  }

  public static final class ProviderHolder {
    public static final app.inject.ProviderFactory INSTANCE = new app.inject.ProviderFactory();
  }
}
