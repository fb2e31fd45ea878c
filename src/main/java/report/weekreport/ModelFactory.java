/*
 * Dagger factory for WeekReportDelegate: get calls createModel, which builds a new delegate with
 * the no-argument constructor on every call. The single shared factory comes from the nested
 * Holder.
 */
package report.weekreport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata @DaggerGenerated
public final class ModelFactory implements Factory<WeekReportDelegate> {
  public static ModelFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static WeekReportDelegate createModel() {
    return new WeekReportDelegate();
  }

  @Override
  public WeekReportDelegate get() {
    return createModel();
  }

  public static final class Holder {
    public static final ModelFactory INSTANCE = new ModelFactory();
  }
}
