/*
 * Dagger factory for NewTargetManager, which takes no dependencies: get() and newInstance() each
 * construct a new manager, and create() returns one shared factory.
 */
package newtarget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreProviderFactory implements Factory<NewTargetManager> {
  @Override
  public NewTargetManager get() {
    return newInstance();
  }

  public static CoreProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewTargetManager newInstance() {
    return new NewTargetManager();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this nested class.
   */
  public static final class InstanceHolder {
    public static final CoreProviderFactory INSTANCE = new CoreProviderFactory();
  }
}
