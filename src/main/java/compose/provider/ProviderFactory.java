/*
 * Dagger factory for CourseDataSourceImpl. create always returns the single factory held by
 * InstanceHolder, and that factory keeps no state. Each get call goes through provider and builds
 * a new instance.
 */
package compose.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ProviderFactory implements Factory<CourseDataSourceImpl> {

  public static ProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseDataSourceImpl provider() {
    return new CourseDataSourceImpl();
  }

  @Override
  public CourseDataSourceImpl get() {
    return provider();
  }

  /**
   * Holder-class idiom: INSTANCE is built when the holder class is first loaded, which happens on
   * the first create call.
   */
  public static final class InstanceHolder {
    public static final ProviderFactory INSTANCE = new ProviderFactory();
  }
}
