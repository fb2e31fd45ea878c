/*
 * Adapts PrimaryServiceModule to the Factory interface: get() calls providePrimaryService on the
 * held module, which creates one LoginManager under its lock on first use and returns that same
 * instance on later calls.
 */
package account.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrimaryServiceModuleFactory implements Factory<LoginManager> {
  public final PrimaryServiceModule module;

  public PrimaryServiceModuleFactory(PrimaryServiceModule module) {
    this.module = module;
  }

  @Override
  public LoginManager get() {
    return provideInstance(module);
  }

  public static PrimaryServiceModuleFactory create(PrimaryServiceModule module) {
    return new PrimaryServiceModuleFactory(module);
  }

  /**
   * Throws instead of returning null if the module method yields null.
   */
  public static LoginManager provideInstance(PrimaryServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePrimaryService());
  }
}
