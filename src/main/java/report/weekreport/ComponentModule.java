/*
 * Hilt module installed in the singleton component that maps WeekReportListener to
 * WeekReportDelegate, so injecting the listener yields the delegate; the abstract method is only
 * read by Dagger.
 */
package report.weekreport;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;

import dagger.hilt.InstallIn;

import org.jetbrains.annotations.NotNull;

import app.report3.WeekReportListener;

@StabilityInferred(parameters = 1)
@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class ComponentModule {
    public static final int $stable = 0;

    // Binds the delegate as the listener implementation.
    @dagger.Binds
    @NotNull
    public abstract WeekReportListener provideViewModel(@NotNull WeekReportDelegate delegate);

}
