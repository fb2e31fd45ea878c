/*
 * Hilt entry point that gives code Hilt does not inject the ReportSink binding from the
 * application component.
 */
package app.locator;

import report.ReportSink;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface PlanApi {
    @org.jetbrains.annotations.NotNull
    ReportSink getPlanService();
}
