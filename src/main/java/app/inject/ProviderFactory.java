/*
 * Factory for MallUserProviderImpl. create returns one shared factory kept in a nested holder
 * class, while get and the static createInstance build a new MallUserProviderImpl on every call.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProviderFactory implements Factory<MallUserProviderImpl> {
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
