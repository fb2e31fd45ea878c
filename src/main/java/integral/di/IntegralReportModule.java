package integral.di;

import annotations.ClassList;

import androidx.annotation.NonNull;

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
    @NonNull
    public abstract IntegralTaskListener provideIntegralTaskListener(@NonNull IntegralReport integralReport);
}
