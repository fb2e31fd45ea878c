package app.di2;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.ClassList;
import androidx.annotation.NonNull;
import app.callback.ViewCallback;
import components.ComponentModule;
import markers.BindsMarker;
import markers.ModuleMarker;

@ModuleMarker
@StabilityInferred(parameters = 1)
@ClassList({ ComponentModule.class})
public abstract class ActivityModule {

    // Declares AppMaintenanceImpl as the source for ViewCallback. Being abstract, this method has
    // no body.
    @BindsMarker
    @NonNull
    public abstract ViewCallback provideRepository(@NonNull AppMaintenanceImpl impl);
}
