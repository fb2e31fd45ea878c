package app.scale.di;

import annotations.ClassList;
import androidx.annotation.NonNull;
import app.device.ScaleBluetooth;
import components.ComponentModule;
import inject.BindsMarker;
import inject.ModuleMarker;

@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class ScaleBindingModule {

    /**
     * Any injection point that asks for ScaleBluetooth receives the ScaleBleController instance.
     */
    @BindsMarker
    @NonNull
    public abstract ScaleBluetooth bindScaleRepository(@NonNull ScaleBleController impl);
}
