package report.weekreport;

import androidx.compose.runtime.internal.StabilityInferred;

import fa0.h;

import annotations.e;

import annotations2.k;

import app.report3.WeekReportListener;

/**
 * Never instantiated. The class is abstract and only declares the binding.
 */
@StabilityInferred(parameters = 1)
@h
@e(wa0.a_2.class)
public abstract class ComponentModule {
    public static final int $stable = 0;

    // Binds the delegate as the listener implementation.
    @fa0.a_2
    @k
    public abstract WeekReportListener provideViewModel(@k WeekReportDelegate delegate);

}
