package app.scale.di;

import annotations.ClassList;
import androidx.annotation.NonNull;
import app.device.WeightRepository;
import com.fenvatia.haoqing.scale.di.WeightDbApi;
import components.ComponentModule;
import inject.BindsMarker;
import inject.ModuleMarker;

@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class DbModule {

    /**
     * Requests for WeightRepository are served by the WeightDbApi binding; no separate object is
     * built here.
     */
    @BindsMarker
    @NonNull
    public abstract WeightRepository bindDb(@NonNull WeightDbApi impl);
}
