package app.scale.di;

import annotations.ClassList;
import annotations2.NonNull2;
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
    @NonNull2
    public abstract WeightRepository bindDb(@NonNull2 WeightDbApi impl);
}
