/*
 * Hilt entry point that exposes the application component's WeekReportListener binding outside
 * injection.
 */
package app.locator;

import app.report3.WeekReportListener;
import dagger.hilt.components.SingletonComponent;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(SingletonComponent.class)
public interface ScoreApi {
    @org.jetbrains.annotations.NotNull
    WeekReportListener getAppScore();
}
