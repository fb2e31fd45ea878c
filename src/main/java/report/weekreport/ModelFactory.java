package report.weekreport;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

@w("javax.inject.Singleton")
@v @e
public final class ModelFactory implements h<WeekReportDelegate> {
  public static ModelFactory getInstance() {
    return Holder.INSTANCE;
  }

  /**
   * Builds a new delegate on every call, and get() does not cache, so every get() returns a
   * distinct instance.
   */
  public static WeekReportDelegate createModel() {
    return new WeekReportDelegate();
  }

  @Override
  public WeekReportDelegate get() {
    return createModel();
  }

  /**
   * The nested holder is initialized on first access, giving one shared factory without locking.
   */
  public static final class Holder {
    public static final ModelFactory INSTANCE = new ModelFactory();
  }
}
