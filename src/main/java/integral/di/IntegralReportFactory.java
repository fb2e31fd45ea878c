/*
 * Dagger factory for IntegralReport, which takes no dependencies: get() and newInstance() each
 * construct a new report, and create() returns one shared factory.
 */
package integral.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IntegralReportFactory implements Factory<IntegralReport> {
  @Override
  public IntegralReport get() {
    return newInstance();
  }

  public static IntegralReportFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntegralReport newInstance() {
    return new IntegralReport();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this nested class.
   */
  public static final class InstanceHolder {
    public static final IntegralReportFactory INSTANCE = new IntegralReportFactory();
  }
}
