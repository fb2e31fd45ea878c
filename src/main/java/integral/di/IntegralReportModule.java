package integral.di;

import annotations.ClassList;

import annotations2.NonNull2;

import components.ComponentModule;

import core.di.IntegralTaskListener;

import markers.BindsMarker;

import markers.ModuleMarker;

@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class IntegralReportModule {

    /**
     * Requests for IntegralTaskListener receive the IntegralReport binding.
     */
    @BindsMarker
    @NonNull2
    public abstract IntegralTaskListener provideIntegralTaskListener(@NonNull2 IntegralReport integralReport);
}
